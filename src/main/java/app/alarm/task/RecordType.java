/*
 * Five difficulty levels, easiest first; the records parcel them by constant name.
 */
package app.alarm.task;

public enum RecordType {
    VERY_EASY,
    EASY,
    NORMAL,
    HARD,
    VERY_HARD
}
