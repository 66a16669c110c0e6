/*
 * Owner and payload are plain objects that are cast only inside run, so the kind fixes which types
 * must be passed. The payload is always the event. The owner is a String app id for kind 12 and an
 * AccessTokenAppIdPair for any other kind.
 */
package tasks;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.Collections;

/**
 * The app-event runnables of the copied SDK logger (MultiTypeFactory.logAppEvent), picked by kind:
 * 12 = sends the event (payload) of the app id (owner) to the on-device processing service;
 * 15 = queues the event (payload) for its access token and app id (owner).
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public DispatchTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // The single event is wrapped in a one-item list, since the service takes a batch.
                RemoteServiceWrapper.sendCustomEvents((String) owner, Collections.singletonList((AppEvent) payload));
                return;
            default:
                // Every kind except 12 ends up here.
                AppEventQueue.add((AccessTokenAppIdPair) owner, (AppEvent) payload);
        }
    }
}
