/*
 * Room callback that starts ScheduleDefaultAlarmTask on a coroutine when the database is first
 * created.
 */
package app.alarm.task;

import androidx.room.RoomDatabase.Callback;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PrepopulateCallback extends Callback {
    public final Context application;

    public PrepopulateCallback(Context application) {
        this.application = application;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // launch returns immediately, so onCreate does not wait for the task, which runs on the IO
        // dispatcher. The task receives only the application Context, not db.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ScheduleDefaultAlarmTask(this.application, null));
    }
}
