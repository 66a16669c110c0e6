/*
 * Declares the edit and delete callbacks that RowClickListener calls on a sound list's source.
 */
package app.alarm.list;

import app.sleepdata.SleepSoundEntity;

public interface ItemActionCallbacks {

    void onEdit(SleepSoundEntity sound);

    void onDelete(SleepSoundEntity sound);
}
