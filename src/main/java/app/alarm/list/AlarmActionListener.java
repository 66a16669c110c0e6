/*
 * Handles taps on an alarm row in the home list, with kind choosing the action. Kind 0 opens
 * AlarmCreationActivity and passes the alarm's id as the "alarmId" extra. Any other kind shows a
 * bottom-sheet confirm dialog for that alarm. Both actions read the row's position at tap time and
 * reach the hosting HomeFragment through the adapter's DialogAction listener. That listener must
 * therefore be set, and its fragment must be a HomeFragment.
 */
package app.alarm.list;

import app.alarm.db.AlarmData;

import databinding.ConfirmDialogBinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.activities.AlarmCreationActivity;

import app.screens.HomeFragment;

import app.screens.SelectionClickListener;

import app.paramsettings.listeners.BottomSheetDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import actions.DialogAction;

public final class AlarmActionListener implements View.OnClickListener {

    /**
     * Chooses the action: 0 opens the editor and any other value opens the confirm sheet.
     * SwitchItemHolder passes 0 for the whole row and 1 for the icon.
     */
    public final int kind;
    public final SwitchItemHolder holder;
    public final AlarmAdapter adapter;

    public AlarmActionListener(SwitchItemHolder holder, AlarmAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                SwitchItemHolder sHolder = this.holder;
                AlarmAdapter sAdapter = this.adapter;

                // The position is read at tap time rather than stored, so a recycled holder acts
                // on the row it now shows. A value of -1 means the holder has no row, for example
                // while it is being removed, and the tap is dropped.
                int pos = sHolder.getAdapterPosition();
                if (pos != -1) {
                    AlarmData alarm = (AlarmData) sAdapter.getItem(pos);

                    DialogAction listener = sAdapter.listener;
                    HomeFragment currentFragment = (HomeFragment) listener.fragment;
                    Intent intent = new Intent(currentFragment.requireContext(), AlarmCreationActivity.class);
                    intent.putExtra("alarmId", alarm.id);
                    currentFragment.startActivity(intent);
                }
            }

            default -> {
                SwitchItemHolder sHolder = this.holder;
                AlarmAdapter sAdapter = this.adapter;

                int pos = sHolder.getAdapterPosition();
                if (pos != -1) {
                    AlarmData alarm = (AlarmData) sAdapter.getItem(pos);

                    DialogAction listener = sAdapter.listener;
                    HomeFragment currentFragment = (HomeFragment) listener.fragment;

                    BottomSheetDialog picker = new BottomSheetDialog(currentFragment.requireContext());
                    ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(currentFragment.getLayoutInflater());
                    picker.setContentView((ConstraintLayout) binding.root);

                    String title = currentFragment.getString(2131951805);
                    ((TextView) binding.titleView).setText(title);
                    String subtitle = currentFragment.getString(2131951806);
                    ((TextView) binding.messageView).setText(subtitle);

                    // The confirm button's listener gets the fragment, the alarm and this sheet,
                    // so it can act on the alarm and reach the same sheet.
                    SelectionClickListener clickListener = new SelectionClickListener(currentFragment, alarm, picker, 0);
                    ((AppCompatButton) binding.confirmButton).setOnClickListener(clickListener);

                    // The cancel button's listener gets only the sheet.
                    BottomSheetDismissListener dismissListener = new BottomSheetDismissListener(picker, 5);
                    ((AppCompatButton) binding.cancelButton).setOnClickListener(dismissListener);

                    picker.show();
                }
            }
        }
    }
}
