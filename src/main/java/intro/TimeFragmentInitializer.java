/*
 * Implements Function0 so that one class can back two lazy properties, told apart by kind. The
 * view-model branch needs an attached activity, while the binding branch only needs the fragment's
 * layout inflater. Because the view model comes from the activity's store, every step fragment of
 * that activity gets the same instance.
 */
package intro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.alarm2.NewAlarmViewModel;

import com.norsadex.sleep.R;
import com.norsadex.sleep.intro.IntroTimeSetFragment;

import databinding.IntroTimeSetBinding;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for IntroTimeSetFragment. Kind 0 gives the NewAlarmViewModel shared through the
 * activity's store (the draft alarm every intro step fills in), any other kind the inflated binding.
 */
public final class TimeFragmentInitializer implements Function0 {
    public final IntroTimeSetFragment fragment;
    public final int kind;

    public TimeFragmentInitializer(IntroTimeSetFragment fragment, int kind) {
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
        // With a null parent and no attaching, the root is created outside any hierarchy, and the
        // caller must place it.
        View root = fragment.getLayoutInflater().inflate(R.layout.intro_time_set, (ViewGroup) null, false);
        TimePicker timePicker = ViewBindings.findChildViewById(root, R.id.timePicker);
        // The time picker is required. If the layout lacks it, the exception names the missing
        // id's resource name.
        if (timePicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.timePicker)));
        }
        // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new IntroTimeSetBinding((ConstraintLayout) root, timePicker);
    }
}
