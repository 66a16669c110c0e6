/*
 * Handles the OK and close buttons of the time-picker form of TimePickerDialog. Type 0 turns the
 * picked hour and minute into the next future moment and reports it to the OnTimeSetListener; any
 * other type only dismisses.
 */
package ui;

import android.view.View;
import android.widget.TimePicker;

import app.binding.TimePickerDialogBinding;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {

    public final int type;
    public final TimePickerDialog owner;

    public TimePickerClickListener(TimePickerDialog owner, int i2) {
        this.type = i2;
        this.owner = owner;
    }



    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                TimePickerDialog dialog = owner;
                Calendar now = Calendar.getInstance();
                Calendar selectedTime = Calendar.getInstance();
                // The cast assumes the dialog was built by its OnTimeSetListener constructor; the
                // other constructors store other binding types.
                TimePickerDialogBinding binding = (TimePickerDialogBinding) dialog.binding;
                selectedTime.set(Calendar.HOUR_OF_DAY, ((TimePicker) binding.timePicker).getHour());

                selectedTime.set(Calendar.MINUTE, ((TimePicker) binding.timePicker).getMinute());

                // Seconds and milliseconds are zeroed so the result falls exactly on the chosen
                // minute.
                selectedTime.set(Calendar.SECOND, 0);
                selectedTime.set(Calendar.MILLISECOND, 0);

                // Example: at 22:30, picking 07:00 gives today 07:00, which is before now, so it
                // moves to tomorrow; picking 23:00 stays today. Picking the current minute after
                // some seconds have passed also moves it to tomorrow.
                if (selectedTime.before(now)) {
                    selectedTime.add(Calendar.DAY_OF_MONTH, 1);
                }

                ((ui.OnTimeSetListener) dialog.listener).onTimeSet(selectedTime);
                dialog.dismiss();
                break;
            }
            default: {
                TimePickerDialog dialog = owner;
                dialog.dismiss();
                break;
            }
        }
    }

}
