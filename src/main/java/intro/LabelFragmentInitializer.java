/*
 * Supplies two lazily computed values for an IntroLabelSetFragment, with $r8$classId choosing
 * which. With 0 it fetches the NewAlarmViewModel held by the fragment's activity, so every caller
 * in that activity that asks with the same key shares one instance. With any other value it
 * inflates the fragment's layout and wraps it in an IntroLabelSetBinding, after checking that two
 * required child views exist.
 */
package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import app.binding.IntroLabelSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsadex.sleep.intro.IntroLabelSetFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class LabelFragmentInitializer implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroLabelSetFragment f$0;

    public /* synthetic */ LabelFragmentInitializer(IntroLabelSetFragment introLabelSetFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introLabelSetFragment;
    }

    @Override // S6.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                final IntroLabelSetFragment introLabelSetFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introLabelSetFragment, "this$0");
                // requireActivity throws if the fragment is not attached, so this branch must run
                // only while it is.
                FragmentActivity viewModelOwner = introLabelSetFragment.requireActivity();
                ViewModelStore viewModelStore = viewModelOwner.getViewModelStore();
                ViewModelProvider.Factory viewModelFactory = viewModelOwner.getDefaultViewModelProviderFactory();
                CreationExtras defaultExtras = viewModelOwner.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                ViewModelProvider nz = new ViewModelProvider(viewModelStore, viewModelFactory, defaultExtras);
                // The store key joins the default-key prefix and the class's qualified name, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.alarm2.NewAlarmViewModel";
                // the mission, repeat, ringtone and snooze initializers build the same key, so
                // they reach the same view model within one activity.
                final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (NewAlarmViewModel) nz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            default:
                IntroLabelSetFragment introLabelSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introLabelSetFragment2, "this$0");
                // Inflated with no parent and without attaching, so the root is returned without
                // being added to any view.
                View viewInflate = introLabelSetFragment2.getLayoutInflater().inflate(2131558487, (ViewGroup) null, false);
                // i is updated before each lookup, so the exception below names the first id that
                // was missing.
                int i = 2131361909;
                EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, 2131361909);
                if (editText != null) {
                    i = 2131362731;
                    // The TextView only has to exist; the binding keeps just the root and the
                    // EditText.
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                        return new IntroLabelSetBinding((ConstraintLayout) viewInflate, editText);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
