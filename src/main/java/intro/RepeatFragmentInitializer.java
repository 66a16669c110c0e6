/*
 * Supplies two lazily computed values for an IntroRepeatSetFragment, picked by $r8$classId: with 0
 * the NewAlarmViewModel kept in the activity's ViewModelStore, and with any other value an
 * IntroRepeatSetBinding. The binding branch inflates the fragment's layout, then walks fourteen
 * child ids in a fixed nested order: a Flow, seven CheckBoxes, four RadioButtons, a RadioGroup and
 * a TextView. Only the Flow, the RadioGroup and the ConstraintLayout root reach the binding. The
 * other views only have to exist, and the first one missing stops the chain.
 */
package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import databinding.IntroRepeatSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsadex.sleep.intro.IntroRepeatSetFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class RepeatFragmentInitializer implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroRepeatSetFragment f$0;

    public /* synthetic */ RepeatFragmentInitializer(IntroRepeatSetFragment introRepeatSetFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introRepeatSetFragment;
    }

    @Override // S6.Function0
    public final Object invoke() {
        // Any id other than 0 selects the binding branch, so the return type depends on the id
        // given at construction and callers must cast to match.
        switch (this.$r8$classId) {
            case 0:
                final IntroRepeatSetFragment introRepeatSetFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introRepeatSetFragment, "this$0");
                // Throws IllegalStateException if the fragment is detached, so this must run only
                // while it is attached to an activity.
                FragmentActivity viewModelOwner = introRepeatSetFragment.requireActivity();
                ViewModelStore viewModelStore = viewModelOwner.getViewModelStore();
                ViewModelProvider.Factory viewModelFactory = viewModelOwner.getDefaultViewModelProviderFactory();
                CreationExtras defaultExtras = viewModelOwner.getDefaultViewModelCreationExtras();
                // The factory is checked for null before the provider is built, so a missing
                // default factory fails here by name rather than inside the provider.
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                ViewModelProvider nz = new ViewModelProvider(viewModelStore, viewModelFactory, defaultExtras);
                final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // For this class the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                // followed by its qualified name. The label, mission, ringtone and snooze
                // initializers build the same string against the activity store, so all of them
                // return one shared instance within an activity.
                return (NewAlarmViewModel) nz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            default:
                IntroRepeatSetFragment introRepeatSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introRepeatSetFragment2, "this$0");
                // With no parent given and attach set to false, no parent layout params are
                // applied at inflation and the view is not added anywhere here.
                View viewInflate = introRepeatSetFragment2.getLayoutInflater().inflate(2131558490, (ViewGroup) null, false);
                // i always holds the id currently being looked up, so when a check fails the
                // exception names exactly that id.
                int i = 2131362149;
                Flow flow = (Flow) ViewBindings.findChildViewById(viewInflate, 2131362149);
                if (flow != null) {
                    i = 2131362158;
                    if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362158)) != null) {
                        i = 2131362401;
                        if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362401)) != null) {
                            i = 2131362500;
                            if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362500)) != null) {
                                i = 2131362501;
                                if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362501)) != null) {
                                    i = 2131362502;
                                    if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362502)) != null) {
                                        i = 2131362503;
                                        if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362503)) != null) {
                                            i = 2131362574;
                                            // The RadioGroup is captured because the binding keeps
                                            // it; the CheckBox and RadioButton results around it
                                            // are discarded after the null test.
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, 2131362574);
                                            if (radioGroup != null) {
                                                i = 2131362600;
                                                if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362600)) != null) {
                                                    i = 2131362699;
                                                    if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362699)) != null) {
                                                        i = 2131362731;
                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                                                            i = 2131362748;
                                                            if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362748)) != null) {
                                                                i = 2131362785;
                                                                if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362785)) != null) {
                                                                    i = 2131362872;
                                                                    if (((CheckBox) ViewBindings.findChildViewById(viewInflate, 2131362872)) != null) {
                                                                        // The arguments go in the order root, Flow,
                                                                        // RadioGroup, matching the IntroRepeatSetBinding
                                                                        // constructor.
                                                                        return new IntroRepeatSetBinding((ConstraintLayout) viewInflate, flow, radioGroup);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed check lands here with the id of the first missing view; a layout
                // with all fourteen views present never reaches it.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
