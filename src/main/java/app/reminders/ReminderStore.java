/*
 * Both roles share the same fields: kind only records which role an instance plays, and the
 * constructor chosen decides which methods can work. The Context constructor opens the writable
 * reminder database for getAll and insert. The (kind, owner) constructor leaves database null and
 * keeps the owner that onEdit and onDelete cast to IntroBedSoundFragment. The sound actions also
 * read and write preferences through PrefsHolder and use the shared player of
 * AlarmRingtoneManager.
 */
package app.reminders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norsadex.sleep.R;
import com.norsadex.sleep.intro.IntroBedSoundFragment;

import java.util.ArrayList;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.list.ItemActionCallbacks;
import app.contact.ContactRecord;
import app.data.ReminderDbHelper;
import app.paramsettings.listeners.BottomSheetDismissListener;
import app.screens.SelectionClickListener;
import app.sleepdata.SleepSoundEntity;
import databinding.ConfirmDialogBinding;
import prefs.PrefsHolder;

/**
 * One class for two roles, picked by kind:
 * 2 = the store of the caller reminders, the Reminder table (ReminderDbHelper): the reminder page
 * lists it, ReminderDialog adds to it and the page's delete button removes from it through
 * database;
 * 9 = the row actions of the intro's bedtime-sound list (owner: IntroBedSoundFragment): a tap
 * previews and chooses the sound, the remove button asks before the sound is deleted.
 */
public final class ReminderStore implements ItemActionCallbacks {
    public static final String DATABASE_NAME = "ReminderDB";
    public static final int DATABASE_VERSION = 1;

    public final int kind;
    /**
     * The Context constructor stores the context here; kind 9 needs the fragment, because both row
     * actions cast to it.
     */
    public final Object owner;
    /** Kind 2: the open reminder database. */
    public SQLiteDatabase database;

    public ReminderStore(Context context, int kind) {
        this.kind = kind;
        this.owner = context;
        // Opened eagerly, so this constructor does database work on the calling thread.
        this.database = new ReminderDbHelper(context, DATABASE_NAME, null, DATABASE_VERSION).getWritableDatabase();
    }

    public ReminderStore(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Kind 2: every reminder, oldest first, as ContactRecord(id, title, time, colour, number). */
    public ArrayList getAll() {
        ArrayList<ContactRecord> reminders = new ArrayList<>();
        // Columns are read by position, so the projection order must match the getters: 0 id, 1
        // title, 2 time, 3 colour, 4 number. Ordering by "_time" ascending gives the earliest
        // first; an empty table yields an empty list.
        Cursor cursor = database.query("Reminder", new String[]{"_id", "_title", "_time", "_color", "_mobileNumber"},
                null, null, null, null, "_time");
        try {
            while (cursor.moveToNext()) {
                reminders.add(new ContactRecord(cursor.getInt(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getInt(3), cursor.getString(4)));
            }
        } finally {
            // Closed in finally, so a failed row read does not leak the cursor.
            cursor.close();
        }
        return reminders;
    }

    /** Kind 2: stores a reminder and returns its row id. */
    public int insert(String title, long time, int color, String mobileNumber) {
        ContentValues values = new ContentValues();
        values.put("_title", title);
        values.put("_time", time);
        values.put("_color", color);
        values.put("_mobileNumber", mobileNumber);
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure; the cast keeps
        // only the low 32 bits.
        return (int) database.insert("Reminder", null, values);
    }

    /**
     * Kind 9: a tap on the current sound starts or stops its preview; a tap on another sound stops
     * any preview and plays that one. Either way the tapped sound becomes the bedtime sound.
     */
    @Override
    public void onEdit(SleepSoundEntity sound) {
        IntroBedSoundFragment fragment = (IntroBedSoundFragment) owner;
        // The saved bedtime sound, or a bundled default when none is saved; it decides between
        // toggling and switching.
        String current = PrefsHolder.sharedPreferences.getString("BedtimeSound", "android.resource://com.norsadex.sleep/raw/deep_sleep");
        MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
        boolean playing = player != null && player.isPlaying();
        // Example: A current and playing, tapping A stops it; A idle, tapping A previews it;
        // tapping B stops A if it plays and previews B.
        if (sound.soundUri.equals(current)) {
            if (playing) {
                AlarmRingtoneManager.stopRingtone();
            } else {
                AlarmRingtoneManager.playPreview(sound.soundUri);
            }
        } else {
            if (playing) {
                AlarmRingtoneManager.stopRingtone();
            }
            AlarmRingtoneManager.playPreview(sound.soundUri);
        }
        // Stored whatever the preview did, so stopping the current sound still rewrites the same
        // choice before the adapter marks it selected.
        PrefsHolder.setBedtimeSound(sound.soundUri);
        PrefsHolder.setBedtimeSoundTitle(sound.title);
        PrefsHolder.setBedtimeSoundCover(sound.coverUri);
        fragment.adapter.selectItem(sound);
    }

    /** Kind 9: asks in a bottom sheet; its confirm button deletes the sound (SelectionClickListener). */
    @Override
    public void onDelete(SleepSoundEntity sound) {
        IntroBedSoundFragment fragment = (IntroBedSoundFragment) owner;
        // requireContext throws when the fragment is detached, so the sheet can only be built
        // while it is attached.
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext());
        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(fragment.getLayoutInflater());
        sheet.setContentView((ConstraintLayout) binding.root);
        ((TextView) binding.titleView).setText(fragment.getString(R.string.delete_sound_title));
        ((TextView) binding.messageView).setText(fragment.getString(R.string.delete_sound_message));
        ((AppCompatButton) binding.confirmButton).setOnClickListener(new SelectionClickListener(fragment, sound, sheet, 2));
        ((AppCompatButton) binding.cancelButton).setOnClickListener(new BottomSheetDismissListener(sheet, 5));
        sheet.show();
    }
}
