/*
 * getStaticLock always returns the one object created at class load, so every caller that
 * synchronizes on it shares the same monitor. The public fields have no locking of their own.
 * backgroundExecutor is null until something assigns it, and getBackgroundExecutor returns it as
 * it is, null included.
 */
package com.facebook.appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The static state of the copied SDK logger (MultiTypeFactory), which the SDK's AppEventsLoggerImpl
 * keeps private: isActivateAppEventRequested tells whether "fb_mobile_activate_app" was logged,
 * backgroundExecutor is the background executor (getBackgroundExecutor() reads it) and
 * getStaticLock() the lock that guards it.
 */
public final class AppEventsLoggerState {
    private static final Object staticLock = new Object();
    public static boolean isActivateAppEventRequested;
    public static ScheduledThreadPoolExecutor backgroundExecutor;

    private AppEventsLoggerState() {
    }

    public static ScheduledThreadPoolExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static Object getStaticLock() {
        return staticLock;
    }
}
