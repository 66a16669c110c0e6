/*
 * Coroutine body that fills the ringing-alarm screen from a loaded AlarmData. invoke builds a
 * fresh instance through create and runs invokeSuspend once. That run stores the alarm on the
 * activity and sets the date, label, snooze button and clock style from it. A null alarm leaves
 * the screen unchanged.
 */
package app.alarm.listeners;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.norsadex.sleep.activities.AlarmActivity;

import app.alarm.db.AlarmData;
import prefs.PrefsHolder;
import utils.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AlarmStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmData state;
    public final AlarmActivity activity;

    public AlarmStateLoader(AlarmData alarmData, AlarmActivity alarmActivity, Continuation continuation) {
        super(2, continuation);
        this.state = alarmData;
        this.activity = alarmActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        AlarmStateLoader loader = (AlarmStateLoader) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the body finishes within this call and invoke
        // can return Unit directly.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmStateLoader(this.state, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AlarmData alarmData = this.state;
        if (alarmData != null) {
            AlarmActivity alarmActivity = this.activity;
            alarmActivity.alarmHelper = alarmData;
            alarmActivity.getBinding().tvDate.setText(alarmActivity.dateFormat.format(new Date()));
            TextView textView = alarmActivity.getBinding().tvGrabText;
            String str = alarmData.name;
            // An empty alarm name is replaced by a string resource before display.
            if (str.length() == 0) {
                str = alarmActivity.getString(2131951704);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            textView.setText(str);
            // The snooze button is offered only while snoozing is enabled and snoozes remain: with
            // totalSnoozeCounts 3, a currentSnoozeCount of 2 shows it and 3 hides it.
            if (!alarmData.isSnoozeEnabled || alarmData.currentSnoozeCount >= alarmData.totalSnoozeCounts) {
                ToastUtils.hide(alarmActivity.getBinding().btnStop);
            } else {
                ToastUtils.show(alarmActivity.getBinding().btnStop);
                // The button text is formatted with snoozeIntervalTime as its single argument.
                alarmActivity.getBinding().btnStop.setText(alarmActivity.getString(2131952102, Integer.valueOf(alarmData.snoozeIntervalTime)));
            }
            SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // Defaults to digital; only the exact value analog switches to the analog clock, and
            // any other stored value shows the text time.
            String string = sharedPreferences.getString("clockType", "digital");
            Intrinsics.checkNotNull(string);
            if (string.equals("analog")) {
                ToastUtils.show(alarmActivity.getBinding().clock);
                ToastUtils.hide(alarmActivity.getBinding().tvTime);
            } else {
                ToastUtils.hide(alarmActivity.getBinding().clock);
                ToastUtils.show(alarmActivity.getBinding().tvTime);
            }
            // Same snooze condition as above, applied again after the clock setup, so the final
            // visibility matches the first check.
            if (!alarmData.isSnoozeEnabled || alarmData.currentSnoozeCount >= alarmData.totalSnoozeCounts) {
                ToastUtils.hide(alarmActivity.getBinding().btnStop);
            } else {
                ToastUtils.show(alarmActivity.getBinding().btnStop);
            }
        }
        return Unit.INSTANCE;
    }
}
