/*
 * Lifecycle callbacks that follow one activity instance, given at construction, and ignore every
 * event except onActivityDestroyed. When that instance is destroyed, the reference to it is
 * dropped and the destroyed flag is set. Events for any other activity change nothing.
 */
package relaunch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being relaunched (ActivityRecreator's lifecycle check): once the instance
 * whose token is being recreated is destroyed, it is no longer stopped by hand.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private boolean destroyed;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // The comparison is by identity, so another instance of the same class never matches.
        // After a match the field is null, so later events cannot match again.
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
