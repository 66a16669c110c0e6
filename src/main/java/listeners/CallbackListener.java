/*
 * Holds one owner object for two intro-screen callbacks: a number-picker change rewrites the draft
 * alarm held in the view model's LiveData, and an activity result adds a chosen image to the
 * wallpaper list. Each callback casts owner to the fragment type it expects, so the owner passed
 * to the constructor must match the callback that will fire.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.alarm.db.AlarmData;
import app.alarm2.NewAlarmViewModel;
import app.model.OptionItem;

import com.norsadex.sleep.intro.IntroSnoozeSetFragment;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Listener of two intro steps; kind picks the role: 13 = the snooze picker of
 * IntroSnoozeSetFragment (the picked minutes become the draft alarm's snooze interval),
 * 14 = the image picked for IntroWallpaperSetFragment (added to its wallpapers and selected).
 */
public final class CallbackListener implements NumberPicker.OnValueChangeListener, ActivityResultCallback {
    public final int kind;
    /**
     * The fragment the callback acts on; if it is the wrong type, the cast in the callback throws
     * ClassCastException.
     */
    public final Object owner;

    public CallbackListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        NewAlarmViewModel viewModel = ((IntroSnoozeSetFragment) owner).getViewModel();
        AlarmData a = (AlarmData) viewModel.alarmLiveData.getValue();
        // A null value means no draft alarm is loaded yet, so the change is dropped and no alarm
        // is created.
        if (a == null) {
            return;
        }
        // AlarmData is replaced, not mutated: the copy keeps every field and puts newValue in the
        // snooze interval slot, so setValue notifies observers. Example: moving the picker from 5
        // to 10 gives a copy with 10 there.
        viewModel.alarmLiveData.setValue(a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays,
                a.isSnoozeEnabled, a.totalSnoozeCounts, newValue, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri,
                a.volume, a.vibrationPattern, a.missionType, a.missionParameters));
    }

    @Override
    public final void onActivityResult(Object result) {
        IntroWallpaperSetFragment fragment = (IntroWallpaperSetFragment) owner;
        Uri uri = (Uri) result;
        // null: the picker was closed without a choice.
        if (uri == null) {
            return;
        }
        // A provider that offers no persistable grant throws SecurityException; it is swallowed so
        // the image is still added and selected.
        try {
            // Keeps read access to the picked image after a restart.
            fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
        }
        OptionItem item = new OptionItem(null, uri.toString(), true);
        fragment.wallpapers.add(item);
        // The list is refreshed before selection, so the adapter already has the new row when
        // selectWallpaper marks it.
        fragment.wallpaperAdapter.notifyDataSetChanged();
        fragment.selectWallpaper(item);
    }
}
