/*
 * The field is read once from the layout when the delegate is built. Each updateState call then
 * recomputes the icon's visibility from the field's current text.
 */
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a TextInputLayout (Material keeps its own delegate package-private):
 * the field it clears, and updateState() to show the icon only while the field holds text.
 */
public class ClearTextDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public ClearTextDelegate(TextInputLayout layout) {
        this.layout = layout;
        // A field added to the layout after construction is not seen unless editText is assigned.
        this.editText = layout.getEditText();
    }

    public void updateState() {
        // A missing field or null text counts as empty and hides the icon.
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        layout.setEndIconVisible(hasText);
    }
}
