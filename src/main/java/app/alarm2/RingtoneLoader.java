package app.alarm2;

import android.database.Cursor;
import android.media.RingtoneManager;

import com.norsadex.sleep.utils.MyApplication;

import app.items.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine that lists the device's ringtones as title and URI pairs.
 */
public final class RingtoneLoader extends M6.g_2 implements S6.p_2 {
    public RingtoneLoader(MyApplication myApplication, K6.f_2 continuation) {
        super(2, continuation);
        this.application = myApplication;
    }

    public final MyApplication application;

    @Override
    public final Object m(Object result) {
        List list = new ArrayList();
        RingtoneManager manager = new RingtoneManager(application);
        // Type 1 limits the cursor to ringtones, excluding notification and alarm sounds.
        manager.setType(1);
        Cursor cursor = manager.getCursor();
        while (cursor.moveToNext()) {
            // column 1 holds the ringtone title
            String title = cursor.getString(1);
            // The URI is fetched by cursor position, so it must be read before the cursor moves
            // on.
            list.add(new GroupItem(title, manager.getRingtoneUri(cursor.getPosition()).toString()));
        }
        // The cursor is closed only after the loop; an exception inside the loop leaves it open.
        cursor.close();
        return list;
    }

    @Override
    public final K6.f_2 k(K6.f_2 create, Object value) {
        return new RingtoneLoader(application, create);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((RingtoneLoader) k((K6.f_2) p2, p1)).m(H6.m_2.a);
    }
}
