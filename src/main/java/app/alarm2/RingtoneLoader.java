/*
 * Coroutine body that reads the device's ringtone list through RingtoneManager and returns it as
 * GroupItem pairs of title and URI string. Unlike the Unit-returning bodies here, invoke returns
 * that list, so the caller gets the ringtones as the coroutine's result.
 */
package app.alarm2;

import android.database.Cursor;
import android.media.RingtoneManager;

import com.norsadex.sleep.utils.MyApplication;

import app.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RingtoneLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public RingtoneLoader(MyApplication myApplication, Continuation continuation) {
        super(2, continuation);
        this.application = myApplication;
    }

    public final MyApplication application;

    @Override
    public final Object invokeSuspend(Object result) {
        List list = new ArrayList();
        RingtoneManager manager = new RingtoneManager(application);
        // Type 1 is RingtoneManager.TYPE_RINGTONE, so alarm and notification sounds are left out.
        manager.setType(1);
        Cursor cursor = manager.getCursor();
        while (cursor.moveToNext()) {
            // column 1 holds the ringtone title
            String title = cursor.getString(1);
            // getRingtoneUri takes the cursor's current row position, so it has to be called while
            // the cursor is still on that row; a device with no ringtones gives an empty list.
            list.add(new GroupItem(title, manager.getRingtoneUri(cursor.getPosition()).toString()));
        }
        cursor.close();
        return list;
    }

    @Override
    public final Continuation create(Object value, Continuation create) {
        return new RingtoneLoader(application, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RingtoneLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
