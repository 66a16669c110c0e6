/*
 * Immutable record of a throwable together with the event and the CallerInfoActivity involved,
 * each set once by the constructor.
 */
package app.eventbus;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

public final class SubscriberExceptionEvent {
    public final Object causingEvent;
    public final CallerInfoActivity causingSubscriber;
    public final Throwable throwable;

    public SubscriberExceptionEvent(Throwable th, Object obj, CallerInfoActivity callerInfoActivity) {
        this.throwable = th;
        this.causingEvent = obj;
        this.causingSubscriber = callerInfoActivity;
    }
}
