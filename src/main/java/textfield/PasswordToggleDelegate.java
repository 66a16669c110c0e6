/*
 * The state is taken from the field's transformation method rather than from a stored flag, so it
 * always matches the masking actually in place.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon of a TextInputLayout (Material keeps its own delegate
 * package-private): the field it masks, and updateState() to mark the icon checked while the
 * text is shown.
 */
public class PasswordToggleDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public PasswordToggleDelegate(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void updateState() {
        // Shown means any transformation other than PasswordTransformationMethod, including none
        // at all; a missing field counts as hidden.
        boolean shown = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        layout.setEndIconCheckable(true);
        // The icon view is looked up by Material's id; if it is not Checkable, only the drawable
        // state and description below change.
        View endIcon = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        if (endIcon instanceof Checkable) {
            ((Checkable) endIcon).setChecked(shown);
        }
        // Makes a state-list icon drawable pick up the new checked state.
        layout.refreshEndIconDrawableState();
        // The description names the action a click would take, which is the opposite of the
        // current state.
        layout.setEndIconContentDescription(shown ? "Hide password" : "Show password");
    }
}
