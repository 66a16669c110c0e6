/*
 * Works on one SQLite database. loadEvents pages stored events for a backend and priority,
 * recordDropped adds a dropped-count row, and joinIds builds a parenthesised id list.
 */
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import events.Event;
import events.EventContext;
import metrics.DropReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The event database of the copied transport code: table events (_id, backend_name, priority,
 * name, payload) with event_metadata rows, and a log_event_dropped count per reason.
 */
public final class EventStore {
    public final SQLiteDatabase database;
    public final StoreConfig config;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** "(1,2,3)" from the given ids. */
    public static String joinIds(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        // With no ids the result is "()"; with a single id, e.g. 5, it is "(5)".
        return builder.append(')').toString();
    }

    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList events = new ArrayList();
        // Priority is matched by ordinal and limit becomes the SQL LIMIT, so at most that many
        // rows come back. With no orderBy, their order is whatever SQLite returns.
        Cursor cursor = db.query("events", new String[]{"_id", "name", "payload"}, "backend_name = ? and priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is _id, 1 is name and 2 is payload. Each
                // event gets a fresh metadata map and the caller's context as destination.
                events.add(new StoredEvent(cursor.getLong(0), context, new Event(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return events;
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        // The reason is stored by ordinal, so reordering the DropReason constants would change
        // what existing rows mean.
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        // Each call adds a new row; counts for the same reason and source are not merged here.
        database.insert("log_event_dropped", null, values);
    }
}
