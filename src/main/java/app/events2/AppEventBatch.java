/*
 * Holds one batch of events for an app id and token, plus a listener set shared by all batches.
 * Each accessor first asks the crash shield whether the class or object is disabled and returns
 * null if so. Any throwable inside an accessor is passed to the shield and also yields null, so
 * callers must handle null results.
 */
package app.events2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AppEventBatch {
    /**
     * CopyOnWriteArraySet lets listeners be added or removed while others iterate, and each
     * iteration works over a snapshot.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final List events;
    public final String appId;
    public final String token;

    public AppEventBatch(String appId, String token, List events) {
        this.appId = appId;
        this.token = token;
        this.events = events;
    }

    /**
     * Returns the live shared set, not a copy. Returns null when the crash shield has disabled this
     * class.
     */
    public static final CopyOnWriteArraySet getListeners() {
        if (CrashShieldHandler.isObjectCrashing(AppEventBatch.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppEventBatch.class);
            return null;
        }
    }

    /**
     * Shallow copy: callers may change the returned list without affecting events, but the event
     * objects themselves are shared.
     */
    public final ArrayList getEventsCopy() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return new ArrayList(this.events);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final String getAppId() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.appId;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }
}
