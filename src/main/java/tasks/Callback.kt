/*
 * The arguments are untyped and cast only when the post runs, so a wrong pairing fails with a
 * ClassCastException at that moment.
 */
package tasks

import android.app.Application

/**
 * The two posts around an activity relaunch (ActivityRecreator): kind 1 marks the token being
 * recreated on the lifecycle callbacks, kind 2 unregisters the callbacks from the application.
 */
class Callback(private val first: Any, private val kind: Int, private val second: Any) : Runnable {
    override fun run() {
        // Any kind other than 1 takes the unregister branch.
        if (kind == 1) {
            (first as relaunch.ActivityCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as relaunch.ActivityCallbacks)
        }
    }
}
