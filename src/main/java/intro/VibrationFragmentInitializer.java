/*
 * Function0 implementation backing two lazy properties of the vibration step, told apart by kind.
 * The view-model branch needs the fragment attached to an activity. The binding branch inflates
 * the layout and requires both radio views before building the binding.
 */
package intro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.alarm2.NewAlarmViewModel;

import com.norsadex.sleep.R;
import com.norsadex.sleep.intro.IntroVibrationSetFragment;

import databinding.IntroVibrationSetBinding;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for IntroVibrationSetFragment. Kind 0 gives the NewAlarmViewModel shared through
 * the activity's store, any other kind the inflated binding (the "no vibration" option and the
 * pattern group).
 */
public final class VibrationFragmentInitializer implements Function0 {
    public final IntroVibrationSetFragment fragment;
    public final int kind;

    public VibrationFragmentInitializer(IntroVibrationSetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            // requireActivity throws IllegalStateException while the fragment is detached, so this
            // lazy must not be read before attachment.
            FragmentActivity owner = fragment.requireActivity();
            return new ViewModelProvider(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras()).get(NewAlarmViewModel.class);
        }
        // Inflated detached from any parent, so the caller is responsible for placing the root.
        View root = fragment.getLayoutInflater().inflate(R.layout.intro_vibration_set, (ViewGroup) null, false);
        // id tracks the view currently being looked up. The exception below then names exactly the
        // missing one: noVibration if it is absent, otherwise vibrationGroup.
        int id = R.id.noVibration;
        RadioButton noVibration = ViewBindings.findChildViewById(root, id);
        if (noVibration != null) {
            id = R.id.vibrationGroup;
            RadioGroup vibrationGroup = ViewBindings.findChildViewById(root, id);
            if (vibrationGroup != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new IntroVibrationSetBinding((ConstraintLayout) root, noVibration, vibrationGroup);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
