/*
 * Shows a picker of bedtime sound durations from 5 to 100 in steps of 5, starting at the value
 * saved under "BedtimeSoundDuration" (default 10). The constructor checks that six child views
 * exist, keeps four of them in a MessageBinding, and fills the NumberPicker with the twenty
 * labels. The set button and the close icon get DurationClickListener with indexes 0 and 1. The
 * listener saves the selection by turning the picker index back into minutes.
 */
package ui;


import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import holders.MessageBinding;
import prefs.PrefsHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

public final class DurationPickerDialog extends Dialog {

    /**
     * first is the close icon, second is an unnamed action view, third is the set button, and
     * fourth is the NumberPicker. Listeners read the picker through fourth.
     */
    public final MessageBinding views;


    public DurationPickerDialog( Context context) {
        super( context);
        View root = getLayoutInflater().inflate(2131558621, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131362225;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, 2131362225);
        if (closeButton != null) {
            missingId = 2131362270;
            View actionItem = ViewBindings.findChildViewById(root, 2131362270);
            if (actionItem != null) {
                missingId = 2131362602;
                AppCompatButton setButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362602);
                if (setButton != null) {
                    missingId = 2131362651;
                    NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(root, 2131362651);
                    if (picker != null) {
                        missingId = 2131362731;
                        // These two text views are only checked for presence and are not kept.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131362731) != null) {
                            missingId = 2131362813;
                            if ((TextView) ViewBindings.findChildViewById(root, 2131362813) != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                MessageBinding messageBinding = new MessageBinding();
                                messageBinding.first = closeButton;
                                messageBinding.second = actionItem;
                                messageBinding.third = setButton;
                                messageBinding.fourth = picker;
                                this.views = messageBinding;


                                setContentView(layout);
                                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                                int duration = sharedPreferences.getInt("BedtimeSoundDuration",10);

                                // Choices from 5 to 100 in steps of 5
                                String[] values =new String[20];
                                for (int index = 0; index < 20; index++) {
                                    values[index] = String.valueOf((index + 1) * 5);
                                }

                                // Reverses (index + 1) * 5. The default of 10 gives index 1.
                                // Values saved by DurationClickListener are always multiples of 5
                                // from 5 to 100, so they map back exactly.
                                int selectedValueIndex=(duration / 5) - 1;
                                ((NumberPicker) views.fourth).setMinValue(0);
                                ((NumberPicker) views.fourth).setMaxValue(19);
                                ((NumberPicker) views.fourth).setDisplayedValues(values);
                                ((NumberPicker) views.fourth).setValue(selectedValueIndex);

                                ((AppCompatButton) views.third).setOnClickListener(new DurationClickListener(this,0));
                                ((ImageView) views.first).setOnClickListener(new DurationClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
