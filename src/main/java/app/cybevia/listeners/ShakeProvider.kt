/*
 * Produces one of two objects on demand for the shake mission, chosen by mode. Mode 0 inflates the
 * activity_shake layout and checks that every required child exists before building an
 * ActivityShakeBinding. Any other mode returns the activity's SensorManager. The result type is
 * Any, so the caller must cast it to whichever type its mode returns.
 */
package app.cybevia.listeners

import android.content.Context
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActivityShakeBinding
import com.norsadex.sleep.R
import com.norsadex.sleep.activities.missions.ShakeActivity
import androidx.viewbinding.ViewBindings
class ShakeProvider(val activity: ShakeActivity , val mode : Int) : () -> Any {
    override fun invoke() : Any {
        with(activity){
            return when(mode) {
                0 -> {
                    // Inflated with no parent and not attached, so the returned root stands alone
                    // until the activity sets it as its content.
                    val view = layoutInflater.inflate(R.layout.activity_shake, null, false)
                    // id always holds the view being looked up, so the exception below names the
                    // first required child that is missing.
                    var id = R.id.auth_shake_progress
                    val progressBar = ViewBindings.findChildViewById(view, R.id.auth_shake_progress) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.shakeIcon
                        val shakeIcon = ViewBindings.findChildViewById(view, R.id.shakeIcon) as ImageView?
                        if (shakeIcon != null) {
                            id = R.id.shakeView
                            // shakeView, attemptView and shakeProgress must exist, but only their
                            // presence is checked; none of them is passed to the binding.
                            if (ViewBindings.findChildViewById(view, R.id.shakeView) as RelativeLayout? != null) {
                                val root = view as ConstraintLayout
                                id = R.id.shakeSubmitContainer
                                val btnContainer = ViewBindings.findChildViewById(view, R.id.shakeSubmitContainer) as LinearLayout?
                                if (btnContainer != null) {
                                    id = R.id.attemptView
                                    if (ViewBindings.findChildViewById(view, R.id.attemptView) as RelativeLayout? != null) {
                                        id = R.id.shakeProgress
                                        if (ViewBindings.findChildViewById(view, R.id.shakeProgress) as TextView? != null) {
                                            id = R.id.timerText
                                            // The timerText view is passed into the binding's
                                            // instruction slot, and shakeTimer goes into the timer
                                            // slot.
                                            val shakeInstruction = ViewBindings.findChildViewById(view, R.id.timerText) as TextView?
                                            if (shakeInstruction != null) {
                                                id = R.id.shakeTimer
                                                val shakeTimer = ViewBindings.findChildViewById(view, R.id.shakeTimer) as TextView?
                                                if (shakeTimer != null) {
                                                    return ActivityShakeBinding(
                                                        root,
                                                        progressBar,
                                                        shakeIcon,
                                                        btnContainer,
                                                        shakeInstruction,
                                                        shakeTimer,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when one of the eight lookups returned null; the
                    // message gives that view's resource name.
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }

                else -> {
                    // Any mode other than 0 returns the sensor service, cast to SensorManager.
                    getSystemService(Context.SENSOR_SERVICE) as SensorManager
                }
            }
        }
    }
}
