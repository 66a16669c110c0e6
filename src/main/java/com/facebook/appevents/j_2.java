package com.facebook.appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The static state of the copied SDK logger (MultiTypeFactory), which the SDK's AppEventsLoggerImpl
 * keeps private: f tells whether "fb_mobile_activate_app" was logged, c is the background
 * executor (b() reads it) and c() the lock that guards it.
 */
public final class j_2 {
    private static final Object staticLock = new Object();
    public static boolean f;
    public static ScheduledThreadPoolExecutor c;

    private j_2() {
    }

    public static ScheduledThreadPoolExecutor b() {
        return c;
    }

    public static Object c() {
        return staticLock;
    }
}
