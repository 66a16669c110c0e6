/*
 * Reacts to each global layout pass of an activity's view tree by running a DispatchTask on the
 * main thread. It holds the activity only weakly, so the listener does not keep it alive. Every
 * entry point is wrapped in the crash shield. The shield skips the work for an object already
 * marked as crashing and hands any throwable to the handler instead of letting it propagate.
 */
package app.tasks;

import app.alarm.listeners.DispatchTask;

import android.app.Activity;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlobalLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap instances = new HashMap();
    public final WeakReference<Activity> activityRef;
    public final Handler mainHandler;
    public final AtomicBoolean scheduled;

    public GlobalLayoutTracker(Activity view) {
        this.activityRef = new WeakReference(view);
        // Bound to the main looper, so posted tasks run on the main thread whichever thread built
        // the tracker.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scheduled = new AtomicBoolean(false);
    }

    @Override
    public void onGlobalLayout() {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                checkLayout();
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, this);
            }
        }
    }

    public final void checkLayout() {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                // A new task is created on each call; on the main thread it runs synchronously
                // before checkLayout returns.
                final Runnable task = new DispatchTask(16, this);
                // Run on the main thread, posting there when called from elsewhere.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    task.run();
                } else {
                    this.mainHandler.post(task);
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, this);
            }
        }
    }
}
