/*
 * Coroutine body that hands one SleepSoundEntity to a DatabaseTask with kind 0. It lets Room's
 * CoroutinesRoom.execute run that task, suspending until the task completes.
 */
package app.alarm2;

import androidx.room.CoroutinesRoom;

import app.sleepdata.DaoHolder;
import app.sleepdata.DatabaseTask;
import app.sleepdata.SleepSoundEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine job of the bed-sound picker (BedSoundPickerCallback), launched in the view model's
 * scope on the IO dispatcher: stores the picked sound as a new sleep_music row (DatabaseTask kind
 * 0, the insert, in a transaction) and posts nothing back; the list follows through sleepMusic.
 */
public final class SleepMusicClearContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SleepMusicViewModel viewModel;
    public final SleepSoundEntity music;

    public SleepMusicClearContinuation(SleepMusicViewModel viewModel, SleepSoundEntity music, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.music = music;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        DaoHolder dao = viewModel.repository.database;
        // true asks Room to run the task in a transaction. Whatever execute returns, the result or
        // the suspension marker, becomes this body's own result.
        return CoroutinesRoom.execute(dao.database, true, new DatabaseTask(dao, music, 0), continuation);
    }
}
