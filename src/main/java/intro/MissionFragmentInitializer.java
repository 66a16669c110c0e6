/*
 * Supplies two lazily computed values for an IntroMissionSetFragment, selected by $r8$classId:
 * with 0 the activity-scoped NewAlarmViewModel, and with any other value an IntroMissionSetBinding
 * built from a freshly inflated layout. The binding branch checks eight child ids in a fixed
 * order. It keeps only the RadioGroup, one RadioButton and the ConstraintLayout root; the other
 * views only have to be present.
 */
package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import databinding.IntroMissionSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsadex.sleep.intro.IntroMissionSetFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class MissionFragmentInitializer implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroMissionSetFragment f$0;

    public /* synthetic */ MissionFragmentInitializer(IntroMissionSetFragment introMissionSetFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introMissionSetFragment;
    }

    @Override // S6.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                final IntroMissionSetFragment introMissionSetFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introMissionSetFragment, "this$0");
                // Because the activity rather than the fragment is the owner, the view model
                // outlives this fragment and is shared with the other intro screens of that
                // activity.
                FragmentActivity viewModelOwner = introMissionSetFragment.requireActivity();
                ViewModelStore viewModelStore = viewModelOwner.getViewModelStore();
                ViewModelProvider.Factory viewModelFactory = viewModelOwner.getDefaultViewModelProviderFactory();
                CreationExtras defaultExtras = viewModelOwner.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                ViewModelProvider nz = new ViewModelProvider(viewModelStore, viewModelFactory, defaultExtras);
                final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                // A class without a qualified name, such as a local or anonymous one, cannot form
                // the store key, so the lookup stops with IllegalArgumentException.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The provider returns the instance already stored under this key, or creates one
                // through the activity's default factory and extras and stores it.
                return (NewAlarmViewModel) nz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            default:
                IntroMissionSetFragment introMissionSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introMissionSetFragment2, "this$0");
                // The root must be a ConstraintLayout; otherwise the cast when the binding is
                // built throws ClassCastException.
                View viewInflate = introMissionSetFragment2.getLayoutInflater().inflate(2131558488, (ViewGroup) null, false);
                // Each lookup sets i first, so if 2131362554 is absent while the first two ids
                // exist, i still holds 2131362554 when the chain ends.
                int i = 2131362535;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, 2131362535);
                if (radioGroup != null) {
                    i = 2131362553;
                    if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362553)) != null) {
                        i = 2131362554;
                        // This RadioButton and the RadioGroup are the only child views handed to
                        // the binding, in the order button, group, root.
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362554);
                        if (radioButton != null) {
                            i = 2131362557;
                            if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362557)) != null) {
                                i = 2131362560;
                                if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362560)) != null) {
                                    i = 2131362562;
                                    if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362562)) != null) {
                                        i = 2131362564;
                                        if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362564)) != null) {
                                            i = 2131362731;
                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                                                return new IntroMissionSetBinding(radioButton, radioGroup, (ConstraintLayout) viewInflate);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed check ends here; getResourceName turns the id into its resource
                // name, and it throws if that id has no resource.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
