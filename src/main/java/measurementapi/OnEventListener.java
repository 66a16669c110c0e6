/*
 * One call per event, with the origin first and the time in milliseconds.
 */
package measurementapi;

import android.os.Bundle;

/** Told of each analytics event the measurement service logs. */
public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
