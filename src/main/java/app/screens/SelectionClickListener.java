/*
 * Confirm-button handler for bottom sheets shown by three fragments, chosen by kind. Kinds 0 and 1
 * cancel the alarm in the payload through the AlarmViewModel of HomeFragment or MyAlarmFragment.
 * Any other kind saves the chosen bed sound for IntroBedSoundFragment, stops the shared ringtone
 * player and reloads the sleep music. The work is launched on the IO dispatcher in the view
 * model's scope, and every branch dismisses the sheet without waiting for it. The owner and
 * payload types must match the kind, or the casts throw ClassCastException.
 */
package app.screens;

import app.alarm.db.AlarmData;
import app.alarm2.AlarmViewModel;
import app.alarm2.CancelAlarmContinuation;
import app.alarm2.SleepMusicLoadContinuation;
import app.alarm2.SleepMusicViewModel;
import app.alarm2.StoreEntryCoroutine;
import alarm.ringtone.AlarmRingtoneManager;
import app.sleepdata.SleepSoundEntity;
import intro.SoundPlayerCallback;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDialog;

import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SelectionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final BottomSheetDialog dialog;
    public final Fragment owner;

    /**
     * Arguments come in the order owner, payload, sheet, kind, which differs from the field order.
     */
    public SelectionClickListener(Fragment fragment, Object object, BottomSheetDialog sheet, int n8) {
        this.kind = n8;
        this.owner = fragment;
        this.payload = object;
        this.dialog = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            {
                HomeFragment homeFragment = (HomeFragment) this.owner;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AlarmData alarmData = (AlarmData) this.payload;
                AppCompatDialog dialog = this.dialog;
                AlarmViewModel alarmViewModel = (AlarmViewModel) homeFragment.viewModel.getValue();
                // launch returns at once, so the sheet closes before the cancellation has run.
                BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelAlarmContinuation(alarmViewModel, alarmData, null));
                dialog.dismiss();
                return;
            }
            case 1:
            {
                MyAlarmFragment myAlarmFragment = (MyAlarmFragment) this.owner;
                Intrinsics.checkNotNullParameter(myAlarmFragment, "this$0");
                AlarmData alarmData = (AlarmData) this.payload;
                AppCompatDialog dialog = this.dialog;
                AlarmViewModel alarmViewModel = (AlarmViewModel) myAlarmFragment.viewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelAlarmContinuation(alarmViewModel, alarmData, null));
                dialog.dismiss();
                // Re-subscribes MyAlarmFragment to the alarm list; the cancel coroutine may still
                // be running at that point.
                myAlarmFragment.observeAlarms();
                return;
            }
        }
        // Reached by every kind other than 0 and 1.
        IntroBedSoundFragment fragment = (IntroBedSoundFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SleepSoundEntity bedSound = (SleepSoundEntity) this.payload;
        AppCompatDialog dialog = this.dialog;
        ViewModelLazy viewModel = fragment.viewModel;
        SleepMusicViewModel sleepMusicViewModel = (SleepMusicViewModel) viewModel.getValue();
        CoroutineScope scope = ViewModelKt.getViewModelScope(sleepMusicViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new StoreEntryCoroutine(sleepMusicViewModel, bedSound));
        MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
        // A null or idle player is left untouched. Only a playing one is stopped, released and
        // cleared from the shared static, so later reads see no player.
        if (player != null ? player.isPlaying() : false) {
            MediaPlayer current = AlarmRingtoneManager.ringtonePlayer;
            if (current != null) {
                if (current.isPlaying()) {
                    current.stop();
                }
                current.release();
                AlarmRingtoneManager.ringtonePlayer = null;
            }
        }
        // The same lazy yields the same SleepMusicViewModel. The load is a separate IO launch, so
        // nothing here orders it after the store, and its result goes to SoundPlayerCallback kind
        // 1.
        SleepMusicViewModel reloadViewModel = (SleepMusicViewModel) viewModel.getValue();
        SoundPlayerCallback callback = new SoundPlayerCallback(fragment, 1);
        BuildersKt.launch(ViewModelKt.getViewModelScope(reloadViewModel), dispatcher, CoroutineStart.DEFAULT, new SleepMusicLoadContinuation(reloadViewModel, callback, null));
        dialog.dismiss();
    }
}
