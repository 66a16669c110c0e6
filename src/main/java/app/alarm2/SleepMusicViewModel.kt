/*
 * loadMusic queries sleep_music on an IO coroutine for the row titled "Deep Sleep", builds a
 * SleepSoundEntity from the first row if there is one, and passes it, or null, to the callback on
 * the main thread. clearMusic hands the given entity, wrapped in a DatabaseTask, to J0.d_2.b on an
 * IO coroutine and does not report back.
 */
package app.alarm2

import app.sleepdata.DatabaseTask
import app.sleepdata.SleepSoundEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepMusicViewModel(@JvmField val repository: MusicRepository) {

    // Loads the "Deep Sleep" track and passes it to the callback on the main thread.
    fun loadMusic(onDataLoaded: (SleepSoundEntity?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dao = repository.dao
            val statement = J0.y_2.f(1, "SELECT * FROM sleep_music WHERE title = ? LIMIT 1")
            statement.c(1, "Deep Sleep")
            val database = dao.database
            database.b()
            val cursor = database.m(statement, null)
            val music: SleepSoundEntity?
            try {
                // These results are used as the column positions for the cursor getters below.
                val idIndex = X3.g_2.f(cursor, "id")
                val titleIndex = X3.g_2.f(cursor, "title")
                val coverIndex = X3.g_2.f(cursor, "coverUri")
                val soundIndex = X3.g_2.f(cursor, "soundUri")
                val defaultIndex = X3.g_2.f(cursor, "isDefault")
                val availableIndex = X3.g_2.f(cursor, "isAvailable")
                // Title, cover and sound stay null when the column is NULL; both flags are true
                // for any non-zero integer. With no row, null is passed to the callback.
                music = if (cursor.moveToFirst()) {
                    SleepSoundEntity(
                        cursor.getLong(idIndex),
                        if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                        if (cursor.isNull(coverIndex)) null else cursor.getString(coverIndex),
                        if (cursor.isNull(soundIndex)) null else cursor.getString(soundIndex),
                        cursor.getInt(defaultIndex) != 0,
                        cursor.getInt(availableIndex) != 0
                    )
                } else {
                    null
                }
            } finally {
                // The finally block closes the cursor and runs statement.g() even when reading a
                // row throws.
                cursor.close()
                statement.g()
            }
            withContext(Dispatchers.Main) {
                // The callback always runs on the main thread, even when the result is null.
                onDataLoaded(music)
            }
        }
    }

    fun clearMusic(music: SleepSoundEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            val dao = repository.dao
            J0.d_2.b(
                dao.database,
                DatabaseTask(dao, music, 0)
            )
        }
    }
}
