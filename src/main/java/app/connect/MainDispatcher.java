/*
 * Wraps a Dispatcher; one shared instance, built with Dispatcher(9) and the main Looper, is
 * created when the class loads.
 */
package app.connect;

import android.os.Looper;

import dispatch.Dispatcher;

public final class MainDispatcher {
    public static final MainDispatcher mainInstance = new MainDispatcher(new Dispatcher(9), Looper.getMainLooper());
    public final Dispatcher dispatcher;

    public MainDispatcher(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }

}
