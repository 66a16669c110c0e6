/*
 * Supplies two lazily computed values for an IntroSnoozeSetFragment, chosen by $r8$classId: with 0
 * the activity-scoped NewAlarmViewModel, and with any other value an IntroSnoozeSetBinding. The
 * binding branch inflates the fragment's layout and walks thirteen child ids in one nested chain:
 * two LinearLayouts, a NumberPicker, seven RadioButtons, two RadioGroups and a TextView. Eight
 * references reach the binding, the ConstraintLayout root plus seven children. Five RadioButtons
 * and the TextView are only tested for presence.
 */
package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import databinding.IntroSnoozeSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsadex.sleep.intro.IntroSnoozeSetFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SnoozeFragmentInitializer implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroSnoozeSetFragment f$0;

    public /* synthetic */ SnoozeFragmentInitializer(IntroSnoozeSetFragment introSnoozeSetFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introSnoozeSetFragment;
    }

    @Override // S6.Function0
    public final Object invoke() {
        // The id is fixed at construction; 0 yields a view model and anything else a binding, so
        // the caller's cast must agree with the id.
        switch (this.$r8$classId) {
            case 0:
                final IntroSnoozeSetFragment introSnoozeSetFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introSnoozeSetFragment, "this$0");
                // requireActivity ties the lookup to the hosting activity and throws
                // IllegalStateException when the fragment is not attached.
                FragmentActivity viewModelOwner = introSnoozeSetFragment.requireActivity();
                ViewModelStore viewModelStore = viewModelOwner.getViewModelStore();
                ViewModelProvider.Factory viewModelFactory = viewModelOwner.getDefaultViewModelProviderFactory();
                CreationExtras defaultExtras = viewModelOwner.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                // The provider reads from the activity's ViewModelStore and, if nothing is stored,
                // creates the instance through the activity's default factory with its default
                // extras.
                ViewModelProvider nz = new ViewModelProvider(viewModelStore, viewModelFactory, defaultExtras);
                final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                // Only a class with a qualified name can form the key; a local or anonymous class
                // stops here.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // This is the same key string the other intro initializers use,
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified name, so
                // there is one shared NewAlarmViewModel per activity.
                return (NewAlarmViewModel) nz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            default:
                IntroSnoozeSetFragment introSnoozeSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introSnoozeSetFragment2, "this$0");
                // Inflated with no parent and not attached, so the root is returned without being
                // added to any view.
                View viewInflate = introSnoozeSetFragment2.getLayoutInflater().inflate(2131558492, (ViewGroup) null, false);
                // i is set before every lookup, so on failure it holds the missing id; e.g. if the
                // NumberPicker is absent, i is 2131362475 when the chain falls through.
                int i = 2131362258;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362258);
                if (linearLayout != null) {
                    i = 2131362259;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362259);
                    if (linearLayout2 != null) {
                        i = 2131362475;
                        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(viewInflate, 2131362475);
                        if (numberPicker != null) {
                            i = 2131362543;
                            if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362543)) != null) {
                                i = 2131362544;
                                // Of the seven buttons, only this RadioButton and the one at
                                // 2131362565 are kept; the others are checked and dropped.
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362544);
                                if (radioButton != null) {
                                    i = 2131362545;
                                    if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362545)) != null) {
                                        i = 2131362546;
                                        if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362546)) != null) {
                                            i = 2131362548;
                                            if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362548)) != null) {
                                                // This id and 2131362565 are the two ids
                                                // NewsPreferenceListener compares against.
                                                i = 2131362555;
                                                if (((RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362555)) != null) {
                                                    i = 2131362565;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(viewInflate, 2131362565);
                                                    if (radioButton2 != null) {
                                                        i = 2131362580;
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, 2131362580);
                                                        if (radioGroup != null) {
                                                            i = 2131362581;
                                                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(viewInflate, 2131362581);
                                                            if (radioGroup2 != null) {
                                                                i = 2131362731;
                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                                                                    // The arguments follow the IntroSnoozeSetBinding
                                                                    // constructor: root, both LinearLayouts,
                                                                    // NumberPicker, the two kept RadioButtons, then both
                                                                    // RadioGroups; swapping two of the same type would
                                                                    // still compile but bind the wrong view.
                                                                    return new IntroSnoozeSetBinding((ConstraintLayout) viewInflate, linearLayout, linearLayout2, numberPicker, radioButton, radioButton2, radioGroup, radioGroup2);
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
                // Reaching this line means a required view was missing; getResourceName itself
                // throws if the id is unknown to the resources.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
