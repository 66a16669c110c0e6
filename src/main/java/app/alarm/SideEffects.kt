/*
 * Each helper builds its lambda with a null completion and calls invoke(this, null) at once, so
 * the effect runs on the calling scope's thread before the helper returns, and the result is
 * dropped. @file:JvmName lets Java call them as static SideEffects methods, with the scope as the
 * first argument.
 */
@file:JvmName("SideEffects")

package app.alarm

import android.content.Context
import app.alarm.db.AlarmData
import com.norsadex.sleep.services.MyAlarmService
import kotlinx.coroutines.CoroutineScope

/*
 * The main-thread steps of the alarm actions. Each one runs its side-effect lambda
 * (ClearAlarmSideEffect, ...) in the scope of the action's withContext(Dispatchers.Main) block;
 * none of the lambdas suspends.
 */

internal fun CoroutineScope.clearAlarmSideEffect(context: Context, alarm: AlarmData?) {
    // A null alarm is passed through unchanged; the lambda decides what null means.
    ClearAlarmSideEffect(context, alarm, null).invoke(this, null)
}

internal fun CoroutineScope.loadAlarmSideEffect(alarm: AlarmData?) {
    LoadAlarmSideEffect(alarm, null).invoke(this, null)
}

internal fun CoroutineScope.notifyAlarmSideEffect(context: Context, alarm: AlarmData?) {
    NotifyAlarmSideEffect(context, alarm, null).invoke(this, null)
}

internal fun CoroutineScope.reloadAlarmsSideEffect(context: Context, alarms: List<*>, alarm: AlarmData?) {
    ReloadAlarmsSideEffect(context, alarms, alarm, null).invoke(this, null)
}

internal fun CoroutineScope.showAlarmSideEffect(service: MyAlarmService, alarm: AlarmData?) {
    ShowAlarmSideEffect(service, alarm, null).invoke(this, null)
}
