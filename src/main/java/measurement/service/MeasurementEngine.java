/*
 * Holds the state that event runnables change: a locked list of logged events, the current consent
 * setting, the last processing time and the session start. processEvent and notifyEventChanged are
 * static helpers that take the engine as a parameter. The listener is optional; when it is null,
 * no one is told.
 */
package measurement.service;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement side that LogEventRunnable and ProcessEventRunnable run on: it keeps the logged
 * events, the current consent setting (AppEvent) with when it was last applied, and the session
 * start, and tells its listener when the consent setting changes.
 */
public class MeasurementEngine {
    /** Told the new and the previous consent setting. */
    public interface EventChangeListener {
        void onEventChanged(AppEvent event, AppEvent previous);
    }

    /** The MeasurementConfig this engine belongs to. */
    public final Object owner;
    public final List<RawEvent> loggedEvents = new ArrayList<>();
    public AppEvent currentEvent;
    public long lastProcessedTime;
    public long sessionStart;
    public EventChangeListener listener;

    public MeasurementEngine(MeasurementConfig owner) {
        this.owner = owner;
    }

    public void logEvent(String name, String origin, long timestamp, Bundle params, boolean internal, boolean persist, boolean fromUser) {
        synchronized (loggedEvents) {
            // The list is locked so that events added from several threads are not lost.
            loggedEvents.add(new RawEvent(name, params, origin, timestamp));
        }
    }

    public void setCurrentEvent(AppEvent event) {
        currentEvent = event;
    }

    /** Starts a session at the given time when forced or when none is running. */
    public void updateSession(boolean force, long time) {
        // Zero means no session, so the first call starts one and later unforced calls keep that
        // start. Example: updateSession(false, 500) sets 500, a following updateSession(false,
        // 900) leaves 500, and updateSession(true, 900) sets 900.
        if (force || sessionStart == 0) {
            sessionStart = time;
        }
    }

    public static void processEvent(MeasurementEngine engine, AppEvent event, long time, boolean updateCurrent, boolean onDemand) {
        // The time is recorded even when the event does not replace the current setting.
        engine.lastProcessedTime = time;
        if (updateCurrent) {
            engine.currentEvent = event;
        }
    }

    public static void notifyEventChanged(MeasurementEngine engine, AppEvent event, AppEvent previous) {
        // With no listener set, this call does nothing.
        if (engine.listener != null) {
            engine.listener.onEventChanged(event, previous);
        }
    }
}
