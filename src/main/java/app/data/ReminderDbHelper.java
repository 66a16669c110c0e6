/*
 * Creates and maintains a SQLite Reminder table through SQLiteOpenHelper's create and upgrade
 * hooks. Each row holds an autoincrement id, a required title, a time, a color and a mobile
 * number.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ReminderDbHelper extends SQLiteOpenHelper {
    public ReminderDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS Reminder(_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT NOT NULL, _time LONG, _color Int, _mobileNumber TEXT);");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("Drop table IF EXISTS Reminder");
        db.execSQL("create table IF NOT EXISTS Reminder(_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT NOT NULL, _time LONG, _color Int, _mobileNumber TEXT);");
    }
}
