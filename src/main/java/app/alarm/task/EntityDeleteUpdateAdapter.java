/*
 * Room deletion/update adapter whose SQL and bindings are chosen by kind. Three kinds delete one
 * row by integer id from ringtone, alarms or sleep_music. Any other kind rewrites every column of
 * a WorkSpec row. Room prepares the statement from createQuery and calls bind once per entity. The
 * indices bound in bind must therefore match the ? order in the matching SQL, and the entity
 * passed must be the class that kind expects, or the cast throws ClassCastException.
 */
package app.alarm.task;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.alarm.db.AlarmData;

import app.sleepdata.SleepSoundEntity;

import kotlin.NoWhenBranchMatchedException;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Constraints;
import androidx.work.Data;

import androidx.work.impl.model.WorkTypeConverters;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 ringtone, 1 alarms, 2 sleep_music delete; anything else updates a WorkSpec row.
    public final int kind;

    public EntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Any kind outside 0 to 2, including negative values, selects the WorkSpec update. Its 28
     * placeholders are 27 SET columns plus the WHERE id.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ringtone` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `alarms` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `sleep_music` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Deletes bind only the primary key at index 1; other entity fields are ignored.
                statement.bindLong(1, ((RingtoneEntity) entity).id);
                return;
            case 1:
                statement.bindLong(1, ((AlarmData) entity).id);
                return;
            case 2:
                statement.bindLong(1, ((SleepSoundEntity) entity).id);
                return;
            default:
                WorkSpec workSpec = (WorkSpec) entity;
                String id = workSpec.id;
                int outOfQuotaValue = 1;
                // id is bound twice, at 1 for SET and at 28 for WHERE, so the row keeps its key. A
                // null id binds NULL in both places, and WHERE id = NULL matches no row.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // State is stored as the int from WorkTypeConverters.stateToInt, so reading it
                // back needs the inverse converter.
                statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state));
                String workerClassName = workSpec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                // A null result from Data.toByteArrayInternal is stored as SQL NULL rather than an
                // empty blob.
                byte[] inputBytes = Data.toByteArrayInternal(workSpec.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = Data.toByteArrayInternal(workSpec.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                // Durations and times are bound as longs without conversion, keeping whatever
                // units WorkSpec holds.
                statement.bindLong(7, workSpec.initialDelay);
                statement.bindLong(8, workSpec.intervalDuration);
                statement.bindLong(9, workSpec.flexDuration);
                statement.bindLong(10, workSpec.runAttemptCount);
                // Only converter results 0 and 1 are accepted, and they are stored unchanged. Any
                // other value throws NoWhenBranchMatchedException before column 11 is bound,
                // leaving the statement partly bound.
                int backoffOrdinal = WorkTypeConverters.backoffPolicyToInt(workSpec.backoffPolicy);
                int backoffValue;
                if (backoffOrdinal != 0) {
                    if (backoffOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    backoffValue = 1;
                } else {
                    backoffValue = 0;
                }
                statement.bindLong(11, backoffValue);
                statement.bindLong(12, workSpec.backoffDelayDuration);
                statement.bindLong(13, workSpec.lastEnqueueTime);
                statement.bindLong(14, workSpec.minimumRetentionDuration);
                statement.bindLong(15, workSpec.scheduleRequestedAt);
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
                statement.bindLong(16, workSpec.expedited ? 1L : 0L);
                int quotaOrdinal = WorkTypeConverters.outOfQuotaPolicyToInt(workSpec.outOfQuotaPolicy);
                // outOfQuotaValue starts at 1, so a converter result of 1 keeps 1, a result of 0
                // sets 0, and anything else throws.
                if (quotaOrdinal == 0) {
                    outOfQuotaValue = 0;
                } else if (quotaOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                statement.bindLong(17, outOfQuotaValue);
                statement.bindLong(18, workSpec.getPeriodCount());
                statement.bindLong(19, workSpec.getGeneration());
                Constraints constraints = workSpec.constraints;
                // With no Constraints object, all eight constraint columns 20 to 27 are bound NULL
                // together. With one, each column is filled from its getter, and the content URI
                // triggers go in as a blob.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
                    statement.bindLong(21, constraints.requiresCharging() ? 1L : 0L);
                    statement.bindLong(22, constraints.requiresDeviceIdle() ? 1L : 0L);
                    statement.bindLong(23, constraints.requiresBatteryNotLow() ? 1L : 0L);
                    statement.bindLong(24, constraints.requiresStorageNotLow() ? 1L : 0L);
                    statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
                    statement.bindBlob(27, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // id is read again for the WHERE clause; index 28 is the last placeholder in the
                // update SQL.
                String whereId = workSpec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                    return;
                } else {
                    statement.bindString(28, whereId);
                    return;
                }
        }
    }
}
