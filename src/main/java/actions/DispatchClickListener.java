/*
 * The radio state is read at click time, so the choice at that moment wins; listener is cast to
 * Function1 on every click and must accept a String.
 */
package actions;

import android.view.View;

import app.binding.ClockTypeDialogBinding;
import kotlin.jvm.functions.Function1;
import ui.TimePickerDialog;

/**
 * Save button of the clock-face dialog (kind 8, the one the app builds): hands "analog" or
 * "digital", whichever radio is checked, to the dialog's listener, then closes the dialog.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final ClockTypeDialogBinding binding;
    public final int kind;
    public final TimePickerDialog dialog;

    public DispatchClickListener(ClockTypeDialogBinding binding, int kind, TimePickerDialog dialog) {
        this.binding = binding;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Anything but a checked analog radio, including neither radio checked, counts as digital.
        String clockType = binding.analogRadio.isChecked() ? "analog" : "digital";
        ((Function1) dialog.listener).invoke(clockType);
        // Dismissing after the call means the listener runs while the dialog is still showing.
        dialog.dismiss();
    }
}
