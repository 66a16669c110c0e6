/*
 * Looks up one sleep_music row by a fixed title with a pooled Room query and reads it through
 * QueryCallable. It then switches to the main dispatcher to hand the first row, or null, to the
 * caller's callback.
 */
package app.alarm2;

import androidx.room.RoomSQLiteQuery;

import java.util.List;

import app.alarm.task.QueryCallable;
import app.sleepdata.SleepSoundEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine job that reloads the default "Deep Sleep" track after a sound was deleted
 * (SelectionClickListener, DelegatingHolder.onDelete), launched in the view model's scope on the
 * IO dispatcher: reads the row (QueryCallable kind 2), then hands it, or null when there is none,
 * to the callback on the main thread.
 */
public final class SleepMusicLoadContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SleepMusicViewModel viewModel;
    public final Function1 onDataLoaded;

    public SleepMusicLoadContinuation(SleepMusicViewModel viewModel, Function1 onDataLoaded, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.onDataLoaded = onDataLoaded;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // acquire takes a statement from Room's pool sized for one argument. It must be released
        // after use, which the finally below does even when call throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sleep_music WHERE title = ? LIMIT 1", 1);
        query.bindString(1, "Deep Sleep");
        List rows;
        try {
            rows = (List) new QueryCallable(viewModel.repository.database, 2, query).call();
        } finally {
            query.release();
        }
        // LIMIT 1 gives at most one row, and an empty list yields null, so the callback has to
        // accept null.
        SleepSoundEntity music = rows.isEmpty() ? null : (SleepSoundEntity) rows.get(0);
        // withContext suspends until the callback has run on the main thread and then resumes with
        // the callback's result.
        return BuildersKt.withContext(Dispatchers.getMain(), (s, c) -> onDataLoaded.invoke(music), continuation);
    }
}
