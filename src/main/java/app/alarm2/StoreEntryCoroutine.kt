package app.alarm2

import app.sleepdata.SleepSoundEntity
import kotlinx.coroutines.CoroutineScope

class StoreEntryCoroutine(
    private val viewModel: SleepMusicViewModel,
    private val entity: SleepSoundEntity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Inserts the entity and posts nothing back.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.database.insert(entity)
    }
}
