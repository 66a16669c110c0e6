/*
 * Holds the time dialog's root, close button, divider line, OK button and time picker as public
 * final fields, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the time dialog (layout dialog_time_picker, 0x7f0d0034), filled in by
 * ui.TimePickerDialog: the close button, the divider line, the OK button and the time picker.
 */
public final class TimePickerDialogBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final View line;
    public final AppCompatButton okButton;
    public final TimePicker timePicker;

    /**
     * The constructor only stores what it is given; it finds, inflates and checks nothing, so the
     * caller supplies views already found in the inflated layout.
     */
    public TimePickerDialogBinding(ConstraintLayout root, ImageView closeButton, View line, AppCompatButton okButton,
            TimePicker timePicker) {
        this.root = root;
        this.closeButton = closeButton;
        this.line = line;
        this.okButton = okButton;
        this.timePicker = timePicker;
    }
}
