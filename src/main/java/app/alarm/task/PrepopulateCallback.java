package app.alarm.task;

import persistence.Callback;

import kotlinx.coroutines.Dispatchers;
import coroutines.WorkerScope;

import com.norsadex.sleep.utils.MyApplication;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PrepopulateCallback extends Callback {
    public final MyApplication application;

    public PrepopulateCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // The default-alarm task is launched on an IO-dispatcher scope, so it runs apart from the
        // thread that calls onCreate.
        WorkerScope.launch(WorkerScope.scope(Dispatchers.getIO()), null, new ScheduleDefaultAlarmTask(this.application, null), 3);
    }
}
