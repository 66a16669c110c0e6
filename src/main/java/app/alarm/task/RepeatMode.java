/*
 * Each constant carries a fixed long array, and NONE's is empty. Writing into an array changes it
 * for every user of that constant.
 */
package app.alarm.task;

public enum RepeatMode {
    NONE(new long[0]),
    BASIC(new long[]{0, 200, 100, 200}),
    LONG_BUZZ(new long[]{0, 500, 100, 500}),
    HEARTBEAT(new long[]{0, 100, 100, 300, 100, 100}),
    ZIG_ZIG_ZIG(new long[]{0, 50, 100, 50, 100, 50}),
    SHORT_BEAT(new long[]{0, 100, 100, 100});

    public final long[] pattern;

    RepeatMode(long[] pattern) {
        this.pattern = pattern;
    }
}
