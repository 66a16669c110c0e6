/*
 * Appends each call's arguments as one Object array, in call order; the list grows without bound
 * and is not synchronized.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the internal events logged through it (origin, name, parameters, time).
 */
public class EventLogger {
    public final List<Object[]> events = new ArrayList<>();

    public void logInternalEvent(String origin, String name, Bundle params, boolean foreground, boolean trigger, long timestamp) {
        events.add(new Object[]{origin, name, params, foreground, trigger, timestamp});
    }
}
