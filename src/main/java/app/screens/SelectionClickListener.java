package app.screens;

import app.alarm.data.AlarmData;
import app.alarm2.AlarmViewModel;
import app.alarm2.CancelAlarmContinuation;
import app.alarm2.SleepMusicLoadContinuation;
import app.alarm2.SleepMusicViewModel;
import app.alarm2.StoreEntryCoroutine;
import app.media.MediaPlayerHolder;
import app.sleepdata.SleepSoundEntity;
import app.sound.SoundPlayerCallback;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.S_2;
import androidx.fragment.app.Fragment;
import j.w_2;

import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;

import android.media.MediaPlayer;
import android.view.View;

/**
 * One listener class for three confirm dialogs; kind picks the owner type, and the payload and
 * dialog casts must match that owner.
 */
public final class SelectionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final u4.f_2 dialog;
    public final Fragment owner;

    public SelectionClickListener(Fragment fragment, Object object, u4.f_2 sheet, int n8) {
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
                T6.i_2.e(homeFragment, "this$0");
                AlarmData alarmData = (AlarmData) this.payload;
                w_2 dialog = this.dialog;
                AlarmViewModel alarmViewModel = (AlarmViewModel) homeFragment.viewModel.getValue();
                // Cancellation runs in the view model's scope, so it outlives the dialog dismissed
                // right after.
                c7.w_2.m(S_2.i(alarmViewModel), Dispatchers.getIO(), new CancelAlarmContinuation(alarmViewModel, alarmData, null), 2);
                dialog.dismiss();
                return;
            }
            case 1:
            {
                MyAlarmFragment myAlarmFragment = (MyAlarmFragment) this.owner;
                T6.i_2.e(myAlarmFragment, "this$0");
                AlarmData alarmData = (AlarmData) this.payload;
                w_2 dialog = this.dialog;
                AlarmViewModel alarmViewModel = (AlarmViewModel) myAlarmFragment.viewModel.getValue();
                c7.w_2.m(S_2.i(alarmViewModel), Dispatchers.getIO(), new CancelAlarmContinuation(alarmViewModel, alarmData, null), 2);
                dialog.dismiss();
                // Reloads the list at once; the cancel coroutine may still be running, so this can
                // show the list before the cancel lands.
                myAlarmFragment.observeAlarms();
                return;
            }
        }
        // Every kind other than 0 and 1 is handled as the bed sound choice, so a wrong kind fails
        // on the owner cast.
        IntroBedSoundFragment fragment = (IntroBedSoundFragment) this.owner;
        T6.i_2.e(fragment, "this$0");
        SleepSoundEntity bedSound = (SleepSoundEntity) this.payload;
        w_2 dialog = this.dialog;
        A1.i_2 viewModel = fragment.viewModel;
        SleepMusicViewModel sleepMusicViewModel = (SleepMusicViewModel) viewModel.getValue();
        t0.a scope = S_2.i(sleepMusicViewModel);
        j7.c_2 dispatcher = Dispatchers.getIO();
        c7.w_2.m(scope, dispatcher, new StoreEntryCoroutine(sleepMusicViewModel, bedSound, null), 2);
        MediaPlayer player = MediaPlayerHolder.player;
        // The player is stopped and released only if it is playing; a player that exists but is
        // paused stays held in MediaPlayerHolder.
        if (player != null ? player.isPlaying() : false) {
            MediaPlayer current = MediaPlayerHolder.player;
            if (current != null) {
                if (current.isPlaying()) {
                    current.stop();
                }
                current.release();
                // Cleared after release so nothing reuses the released player.
                MediaPlayerHolder.player = null;
            }
        }
        SleepMusicViewModel reloadViewModel = (SleepMusicViewModel) viewModel.getValue();
        SoundPlayerCallback callback = new SoundPlayerCallback(fragment, 1);
        // Reload starts in parallel with the store coroutine above; both use the same dispatcher,
        // but the shown code does not order them.
        c7.w_2.m(S_2.i(reloadViewModel), dispatcher, new SleepMusicLoadContinuation(reloadViewModel, callback, null), 2);
        dialog.dismiss();
    }
}
