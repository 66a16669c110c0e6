package app.alarm.listeners;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.norsadex.sleep.activities.AlarmActivity;

import app.alarm.db.AlarmData;
import app.prefs.PrefsHolder;
import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Coroutine body that fills the alarm screen from loaded alarm data. A null state leaves the
 * screen and alarmHelper untouched.
 */
public final class AlarmStateLoader extends M6.g_2 implements Function2 {
    public final AlarmData state;
    public final AlarmActivity activity;

    public AlarmStateLoader(AlarmData alarmData, AlarmActivity alarmActivity, K6.f_2 continuation) {
        super(2, continuation);
        this.state = alarmData;
        this.activity = alarmActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        c7.v_2 scope = (c7.v_2) obj;
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once.
        AlarmStateLoader loader = (AlarmStateLoader) k((K6.f_2) obj2, scope);
        Unit unit = Unit.INSTANCE;
        loader.m(unit);
        return unit;
    }

    @Override
    public final K6.f_2 k(K6.f_2 continuation, Object obj) {
        return new AlarmStateLoader(this.state, this.activity, continuation);
    }

    @Override
    public final Object m(Object obj) {
        com.bumptech.glide.d_2.s(obj);
        AlarmData alarmData = this.state;
        if (alarmData != null) {
            AlarmActivity alarmActivity = this.activity;
            // Kept on the activity so later handlers on this screen act on the same alarm.
            alarmActivity.alarmHelper = alarmData;
            alarmActivity.getBinding().dateText.setText(alarmActivity.dateFormat.format(new Date()));
            TextView textView = alarmActivity.getBinding().labelText;
            String str = alarmData.name;
            // An empty alarm name shows a label from a string resource instead.
            if (str.length() == 0) {
                str = alarmActivity.getString(2131951704);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            textView.setText(str);
            // The snooze hint shows only while snooze is enabled and uses remain. For example, 2
            // of 3 snoozes used shows it, and 3 of 3 hides it.
            if (!alarmData.isSnoozeEnabled || alarmData.currentSnoozeCount >= alarmData.totalSnoozeCounts) {
                ToastUtils.hide(alarmActivity.getBinding().snoozeText);
            } else {
                ToastUtils.show(alarmActivity.getBinding().snoozeText);
                alarmActivity.getBinding().snoozeText.setText(alarmActivity.getString(2131952102, Integer.valueOf(alarmData.snoozeIntervalTime)));
            }
            SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccess("sharedPreferences");
                throw null;
            }
            // Any value other than exactly "analog" selects the digital clock, including a missing
            // key, which reads as "digital".
            String string = sharedPreferences.getString("clockType", "digital");
            Intrinsics.checkNotNull(string);
            if (string.equals("analog")) {
                ToastUtils.show(alarmActivity.getBinding().analogClock);
                ToastUtils.hide(alarmActivity.getBinding().digitalClock);
            } else {
                ToastUtils.hide(alarmActivity.getBinding().analogClock);
                ToastUtils.show(alarmActivity.getBinding().digitalClock);
            }
            if (!alarmData.isSnoozeEnabled || alarmData.currentSnoozeCount >= alarmData.totalSnoozeCounts) {
                ToastUtils.hide(alarmActivity.getBinding().snoozeText);
            } else {
                ToastUtils.show(alarmActivity.getBinding().snoozeText);
            }
        }
        return Unit.INSTANCE;
    }
}
