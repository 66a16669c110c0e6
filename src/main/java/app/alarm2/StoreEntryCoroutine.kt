package app.alarm2

import androidx.room.CoroutinesRoom
import app.sleepdata.DatabaseTask
import app.sleepdata.SleepSoundEntity
import kotlinx.coroutines.CoroutineScope

class StoreEntryCoroutine(
    private val viewModel: SleepMusicViewModel,
    private val entity: SleepSoundEntity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Deletes the entity (a sound row's remove button) and posts nothing back.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutinesRoom.execute(viewModel.repository.database.database, true, DatabaseTask(viewModel.repository.database, entity, 1))
    }
}
