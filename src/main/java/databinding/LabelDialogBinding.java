/*
 * Holds the label dialog's five views as final fields. There is no inflate here, so the caller has
 * to find each view in the layout first.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the label dialog (layout dialog_label, 0x7f0d004d), filled in by LabelDialog:
 * the label field, the divider line and the cancel and save texts.
 */
public final class LabelDialogBinding {
    public final ConstraintLayout root;
    public final EditText labelInput;
    public final View line;
    public final TextView cancelText;
    public final TextView saveText;

    /**
     * cancelText and saveText are both TextViews, so swapping them still compiles; cancel comes
     * before save.
     */
    public LabelDialogBinding(ConstraintLayout root, EditText labelInput, View line, TextView cancelText, TextView saveText) {
        this.root = root;
        this.labelInput = labelInput;
        this.line = line;
        this.cancelText = cancelText;
        this.saveText = saveText;
    }
}
