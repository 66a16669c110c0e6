/*
 * Handles clicks in DurationPickerDialog. Index 0 saves the chosen duration to preferences and
 * closes the dialog, and any other index just closes it.
 */
package ui;

import holders.MessageBinding;
import prefs.PrefsHolder;

import android.content.SharedPreferences;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

public final class DurationClickListener implements View.OnClickListener {
    public final int index;
    public final DurationPickerDialog dialog;

    public DurationClickListener( DurationPickerDialog durationPickerDialog, int i) {
        this.index = i;
        this.dialog = durationPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DurationPickerDialog durationPickerDialog = this.dialog;
                MessageBinding itemBinding = durationPickerDialog.views;
                // The picker holds an index from 0 to 19, and (index + 1) * 5 turns it back into
                // minutes. For example, index 3 gives 20.
                int value = ((((NumberPicker) itemBinding.fourth).getValue() + 1) * 5);
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("BedtimeSoundDuration", value);
                // apply writes the value in the background without blocking the click handler.
                editor.apply();
                durationPickerDialog.dismiss();
                return;
            default:
                DurationPickerDialog pickerDialog = this.dialog;
                pickerDialog.dismiss();
                return;
        }
    }
}
