/*
 * Holds one radio-button row of the ringtone picker. A tap on the radio button goes to a
 * ReminderClickListener built with the adapter, code 5 and this holder. SoundPickerAdapter fills
 * in the button's text and checked state.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.ResponseCallback;

import reminder.list.ReminderClickListener;

public final class SoundOptionHolder extends RecyclerView.ViewHolder {

    public final ResponseCallback binding;

    public SoundOptionHolder(SoundPickerAdapter adapter, ResponseCallback binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        ReminderClickListener listener = new ReminderClickListener(adapter, 5, this);
        ((RadioButton) binding.radioButton).setOnClickListener(listener);
    }
}
