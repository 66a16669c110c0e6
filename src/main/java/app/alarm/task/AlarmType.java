/*
 * Six kinds, NONE plus five tasks; ordinals follow declaration order.
 */
package app.alarm.task;

public enum AlarmType {
    NONE,
    MEMORY,
    TYPING,
    MATH,
    SHAKE,
    STEP_COUNTER
}
