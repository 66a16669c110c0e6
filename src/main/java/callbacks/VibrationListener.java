/*
 * Implemented by whatever stores the chosen pattern; the dialog only uses this one method.
 */
package callbacks;

import app.alarm.task.RepeatMode;

/**
 * Receives the vibration pattern picked in the pattern dialog (TimePickerDialog with a RepeatMode);
 * the alarm editor's DelegatingHolder takes it through setRepeatMode.
 */
public interface VibrationListener {
    void setRepeatMode(RepeatMode repeatMode);
}
