/*
 * Builds, once at class load, two lookup tables from enum ordinal to a 1-based case number, one
 * for AlarmType and one for RepeatMode, each sized to its enum's values(). A switch can index a
 * table with ordinal() and branch on the small int it gets back.
 */
package app.alarm2;

import app.alarm.task.AlarmType;
import app.alarm.task.RepeatMode;

// Maps enum ordinals to switch case numbers
public abstract class AlarmEnumMappings {
    public static final int[] $SwitchMap$app$database$AlarmType;
    public static final int[] $SwitchMap$app$database$RepeatMode;

    static {
        // Slots not assigned below stay 0.
        int[] alarmTypes = new int[AlarmType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from one entry skips only that
        // entry and leaves the rest of the table filled.
        try {
            alarmTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alarmTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alarmTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            alarmTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 4 and 5 are set in swapped order, so ordinal 5 maps to 5 and ordinal 4 to
            // 6; every other ordinal n maps to n + 1.
            alarmTypes[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            alarmTypes[4] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$database$AlarmType = alarmTypes;
        int[] repeatModes = new int[RepeatMode.values().length];
        try {
            repeatModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            repeatModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            repeatModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            repeatModes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            repeatModes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            repeatModes[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$database$RepeatMode = repeatModes;
    }
}
