/*
 * Holds one tinted alarm card and wires its three controls once, when the holder is created.
 * Tapping the card uses AlarmClickListener action 0, the delete button uses action 1, and the
 * switch uses an AlarmSwitchListener. The click listeners keep this holder and resolve the alarm
 * at tap time, so a recycled card needs no rewiring.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchItemTintBinding;

public final class AlarmViewHolder extends RecyclerView.ViewHolder {

    public final AlarmCardAdapter adapter;
    public final SwitchItemTintBinding binding;

    public AlarmViewHolder(AlarmCardAdapter alarmCardAdapter, SwitchItemTintBinding switchItemTintBinding) {
        super(switchItemTintBinding.root);
        this.adapter = alarmCardAdapter;
        this.binding = switchItemTintBinding;
        switchItemTintBinding.root.setOnClickListener(new AlarmClickListener(this, alarmCardAdapter, 0));
        AlarmSwitchListener switchChangeListener = new AlarmSwitchListener(this, alarmCardAdapter, 1);
        switchItemTintBinding.alarmSwitch.setOnCheckedChangeListener(switchChangeListener);
        AlarmClickListener alarmClickListener = new AlarmClickListener(this, alarmCardAdapter, 1);
        switchItemTintBinding.deleteButton.setOnClickListener(alarmClickListener);
    }
}
