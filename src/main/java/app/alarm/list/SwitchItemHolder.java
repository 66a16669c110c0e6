/*
 * Holds one home-list alarm row and wires its three tap targets once. A row tap opens the editor
 * (AlarmActionListener 0), the toggle goes to AlarmSwitchListener 0, and the icon opens the
 * confirm sheet (AlarmActionListener 1).
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchItemBinding;

public final class SwitchItemHolder extends RecyclerView.ViewHolder {

    public final SwitchItemBinding binding;
    public final AlarmAdapter adapter;

    public SwitchItemHolder(AlarmAdapter adapter, SwitchItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        binding.root.setOnClickListener(new AlarmActionListener(this, adapter, 0));

        AlarmSwitchListener switchListener = new AlarmSwitchListener(this, adapter, 0);
        binding.toggle.setOnCheckedChangeListener(switchListener);

        AlarmActionListener iconListener = new AlarmActionListener(this, adapter, 1);
        binding.icon.setOnClickListener(iconListener);
    }
}
