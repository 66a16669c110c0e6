/*
 * Bundles the views of the clock-face dialog as final fields, so the dialog code can read and set
 * the two choices without further lookups. It does no inflation or checks of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the clock-face dialog (layout dialog_clock_type, 0x7f0d007c), filled in by
 * ui.TimePickerDialog: the analog and digital choices, each as a picture, a radio button and a
 * label, the divider line and the save button.
 */
public final class ClockTypeDialogBinding {
    public final ConstraintLayout root;
    public final ImageView analogImage;
    public final ImageView digitalImage;
    public final View line;
    public final RadioButton analogRadio;
    public final RadioButton digitalRadio;
    public final AppCompatButton saveButton;
    public final TextView analogText;
    public final TextView digitalText;

    /**
     * The parameter order decides which view lands in which field. In each image and radio pair
     * the analog view comes before its digital twin, and the two label texts come after
     * saveButton. The pairs share a type, so a swap compiles unnoticed.
     */
    public ClockTypeDialogBinding(ConstraintLayout root, ImageView analogImage, ImageView digitalImage, View line,
            RadioButton analogRadio, RadioButton digitalRadio, AppCompatButton saveButton, TextView analogText,
            TextView digitalText) {
        this.root = root;
        this.analogImage = analogImage;
        this.digitalImage = digitalImage;
        this.line = line;
        this.analogRadio = analogRadio;
        this.digitalRadio = digitalRadio;
        this.saveButton = saveButton;
        this.analogText = analogText;
        this.digitalText = digitalText;
    }
}
