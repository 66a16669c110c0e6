/*
 * Runs one of several database or measurement operations chosen by kind. owner is the object acted
 * on and argument is its input. Kinds 0 and 2 turn cursor rows from a RoomSQLiteQuery into entity
 * lists, and kind 1 bulk-inserts sleep sounds in one transaction. Kinds 3 and 4 fetch through a
 * MeasurementManager delegate, and every other kind returns an app instance id only when consent
 * allows. owner and argument are cast per kind, so a mismatched pair throws ClassCastException
 * when call runs.
 */
package app.alarm.task;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.common.internal.Preconditions;

import android.database.Cursor;

import app.sleepdata.DaoHolder;
import app.sleepdata.SleepSoundEntity;

import app.utils.AppUtils;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import kotlin.Unit;

import measurement.AnalyticsCore;
import measurement.service.AppEvent;
import measurement.AppInstanceClient;
import measurement.service.AppInstanceInfo;
import measurement.service.AppMetadata;
import measurement.ConsentType;
import measurement.MeasurementManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // Selects which query or task call() runs.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public QueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                AlarmDatabase_Impl alarmDatabase_Impl = ((RingtoneDao) this.owner).database;
                // Column indexes are looked up by name once before the loop, so the order of the
                // selected columns does not matter.
                Cursor arduinoCursor = alarmDatabase_Impl.query(query, null);
                try {
                    int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(arduinoCursor, "id");
                    int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(arduinoCursor, "name");
                    int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(arduinoCursor, "uri");
                    // The list is presized to the row count, and an empty result returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(arduinoCursor.getCount());
                    while (arduinoCursor.moveToNext()) {
                        int ringtoneId = arduinoCursor.getInt(columnIndexOrThrow);
                        // A NULL name or uri is read as null, and RingtoneEntity's constructor
                        // rejects null, so such a row throws. The finally block still closes the
                        // cursor.
                        String name = arduinoCursor.isNull(columnIndexOrThrow2) ? null : arduinoCursor.getString(columnIndexOrThrow2);
                        String uri = arduinoCursor.isNull(columnIndexOrThrow3) ? null : arduinoCursor.getString(columnIndexOrThrow3);
                        arrayList.add(new RingtoneEntity(ringtoneId, name, uri));
                    }
                    return arrayList;
                } finally {
                    arduinoCursor.close();
                }
            case 1:
                DaoHolder daoHolder = (DaoHolder) this.owner;
                RoomDatabase database = daoHolder.database;
                // setTransactionSuccessful runs only after every insert. If any insert throws,
                // endTransaction in the finally block rolls back the whole batch. An empty list
                // commits nothing and returns Unit.
                database.beginTransaction();
                try {
                    EntityInsertAdapter entityInsertAdapter = daoHolder.sleepSoundDao;
                    List list = (List) this.argument;
                    entityInsertAdapter.getClass();
                    // One statement is acquired and reused for all rows, rebound for each entity.
                    // It is released on both the success and failure paths, before the exception
                    // is rethrown.
                    SupportSQLiteStatement statementAcquire = entityInsertAdapter.acquire();
                    try {
                        for (Object obj : list) {
                            entityInsertAdapter.bind(statementAcquire, obj);
                            statementAcquire.executeInsert();
                        }
                        entityInsertAdapter.release(statementAcquire);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        entityInsertAdapter.release(statementAcquire);
                        throw th;
                    }
                } finally {
                    database.endTransaction();
                }
            case 2:
                RoomSQLiteQuery query2 = (RoomSQLiteQuery) this.argument;
                RoomDatabase sleepDatabase = ((DaoHolder) this.owner).database;
                Cursor arduinoCursor2 = sleepDatabase.query(query2, null);
                try {
                    int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "id");
                    int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "title");
                    int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "coverUri");
                    int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "soundUri");
                    int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "isDefault");
                    int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(arduinoCursor2, "isAvailable");
                    ArrayList arrayList2 = new ArrayList(arduinoCursor2.getCount());
                    while (arduinoCursor2.moveToNext()) {
                        // Sleep sound ids are read as long here, while kind 0 reads ringtone ids
                        // as int.
                        long soundId = arduinoCursor2.getLong(columnIndexOrThrow4);
                        String title = arduinoCursor2.isNull(columnIndexOrThrow5) ? null : arduinoCursor2.getString(columnIndexOrThrow5);
                        String coverUri = arduinoCursor2.isNull(columnIndexOrThrow6) ? null : arduinoCursor2.getString(columnIndexOrThrow6);
                        String soundUri = arduinoCursor2.isNull(columnIndexOrThrow7) ? null : arduinoCursor2.getString(columnIndexOrThrow7);
                        // Flags are stored as integers, so any nonzero value such as 1 or 2 reads
                        // as true and 0 reads as false.
                        boolean isDefault = arduinoCursor2.getInt(columnIndexOrThrow8) != 0;
                        boolean isAvailable = arduinoCursor2.getInt(columnIndexOrThrow9) != 0;
                        SleepSoundEntity sleepSoundEntity = new SleepSoundEntity(soundId, title, coverUri, soundUri, isDefault, isAvailable);
                        arrayList2.add(sleepSoundEntity);
                    }
                    return arrayList2;
                } finally {
                    arduinoCursor2.close();
                }
            case 3:
                MeasurementManager measurementManager = (MeasurementManager) this.owner;
                measurementManager.delegate.ensureInitialized();
                return new AppInstanceInfo(measurementManager.delegate.fetchAppInstanceInfo(((AppMetadata) this.argument).appInstanceId));
            case 4:
                MeasurementManager measurementManager2 = (MeasurementManager) this.owner;
                measurementManager2.delegate.ensureInitialized();
                AppInstanceClient appInstanceClient = measurementManager2.delegate.client;
                AnalyticsCore.checkNotNull(appInstanceClient);
                return appInstanceClient.fetchByAppId((String) this.argument);
            default:
                AppMetadata appMetadata = (AppMetadata) this.argument;
                String appInstanceId = appMetadata.appInstanceId;
                // Throws for a null or empty id, so that case fails before any consent lookup.
                Preconditions.checkNotEmpty(appInstanceId);
                AnalyticsCore analyticsCore = (AnalyticsCore) this.owner;
                AppEvent consent = analyticsCore.consentFor(appInstanceId);
                // Both the stored consent for this id and the consent built from the metadata
                // timestamp must include ANALYTICS_STORAGE. If either lacks it, a warning is
                // logged and null is returned instead of an id.
                if (!consent.hasType(ConsentType.ANALYTICS_STORAGE) || !AppEvent.of(100, appMetadata.timestamp).hasType(ConsentType.ANALYTICS_STORAGE)) {
                    analyticsCore.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                } else {
                    // Only this branch calls fetchAppInstanceId, so denied consent never reaches
                    // it.
                    appInstanceId = analyticsCore.fetchAppInstanceId(appMetadata).getAppInstanceId();
                }
                return appInstanceId;
        }
    }

    /**
     * Kinds 0 and 2 hold a RoomSQLiteQuery as argument and close it here; other kinds fall through
     * to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).close();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).close();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
