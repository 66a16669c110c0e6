/*
 * Handles taps on an alarm card by looking up the card's current alarm and acting through the
 * fragment that hosts the adapter's presenter. The action code fixed at construction picks the
 * behavior: 0 opens the alarm editor for that alarm, and any other value shows a bottom sheet
 * asking to confirm deletion. Both paths read the position at click time, so a recycled holder
 * acts on whatever alarm it now shows. Both do nothing while the holder has no adapter position.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import presenters.AlarmPresenter;

import app.alarm.db.AlarmData;

import app.binding.LanguageDialogBinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.screens.SelectionClickListener;

import app.paramsettings.listeners.BottomSheetDismissListener;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.fragments.MyAlarmFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AlarmClickListener implements View.OnClickListener {

    public final int action;
    public final AlarmViewHolder holder;
    public final AlarmCardAdapter adapter;

    public AlarmClickListener(AlarmViewHolder alarmViewHolder, AlarmCardAdapter alarmCardAdapter, int i) {
        this.action = i;
        this.holder = alarmViewHolder;
        this.adapter = alarmCardAdapter;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog alertDialogHolder;
        switch (this.action) {
            case 0:
                RecyclerView.ViewHolder viewHolderBase = this.holder;
                AlarmCardAdapter alarmCardAdapter = this.adapter;
                int position = viewHolderBase.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which is seen while the row is being removed or
                // the list is mid-update.
                if (position != -1) {
                    Object item = alarmCardAdapter.getItem(position);
                    AlarmData alarmData = (AlarmData) item;
                    AlarmPresenter alarmPresenter = alarmCardAdapter.presenter;
                    // The presenter's host must be a MyAlarmFragment; any other host fails this
                    // cast.
                    MyAlarmFragment myAlarmFragment = (MyAlarmFragment) alarmPresenter.host;
                    Intent intent = new Intent(myAlarmFragment.requireContext(), AlarmCreationActivity.class);
                    // Only the alarm's id is passed to the editor, under the key "alarmId".
                    intent.putExtra("alarmId", alarmData.id);
                    myAlarmFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                RecyclerView.ViewHolder viewHolderBase2 = this.holder;
                AlarmCardAdapter alarmCardAdapter2 = this.adapter;
                int position2 = viewHolderBase2.getAdapterPosition();
                if (position2 != -1) {
                    Object item2 = alarmCardAdapter2.getItem(position2);
                    AlarmData alarmData2 = (AlarmData) item2;
                    AlarmPresenter alarmPresenter2 = alarmCardAdapter2.presenter;
                    MyAlarmFragment myAlarmFragment2 = (MyAlarmFragment) alarmPresenter2.host;
                    alertDialogHolder = new BottomSheetDialog(myAlarmFragment2.requireContext());
                    LayoutInflater layoutInflater = myAlarmFragment2.getLayoutInflater();
                    // The sheet reuses the language dialog layout, and its title and message are
                    // replaced below.
                    LanguageDialogBinding dialogBinding = LanguageDialogBinding.inflate(layoutInflater);

                    alertDialogHolder.setContentView((ConstraintLayout) dialogBinding.root);

                    String title = myAlarmFragment2.getString(R.string.txt_delete_title);
                    ((TextView) dialogBinding.titleText).setText(title);
                    String message = myAlarmFragment2.getString(R.string.you_want_to_delete_this_alarm);
                    ((TextView) dialogBinding.messageText).setText(message);
                    // The confirm button's listener gets the fragment, the chosen alarm and the
                    // sheet itself.
                    SelectionClickListener selectionClickListener = new SelectionClickListener(myAlarmFragment2, alarmData2, alertDialogHolder, 1);
                    ((AppCompatButton) dialogBinding.confirmButton).setOnClickListener(selectionClickListener);
                    BottomSheetDismissListener bottomSheetDismissListener = new BottomSheetDismissListener(alertDialogHolder, 6);
                    ((AppCompatButton) dialogBinding.cancelButton).setOnClickListener(bottomSheetDismissListener);
                    // This listener removes nothing itself; it only shows the sheet.
                    alertDialogHolder.show();
                    return;
                }
                return;
        }
    }
}
