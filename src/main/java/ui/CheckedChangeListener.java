/*
 * Keeps the analog and digital radio buttons of the clock-type dialog mutually exclusive. Type 0
 * unchecks digitalRadio and any other type unchecks analogRadio.
 */
package ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.binding.ClockTypeDialogBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {


    public final int type;
    public final ClockTypeDialogBinding binding;


    public CheckedChangeListener(ClockTypeDialogBinding binding, int type) {
        this.type= type;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type){
           case 0:
               // Only checking triggers a change; the uncheck it causes fires the other listener
               // with false, which does nothing, so the two cannot loop.
               if (isChecked) {
                   ((RadioButton) binding.digitalRadio).setChecked(false);
               }
               break;
            default:
                if (isChecked) {
                    ((RadioButton) binding.analogRadio).setChecked(false);

                }
                break;

        }

    }
}
