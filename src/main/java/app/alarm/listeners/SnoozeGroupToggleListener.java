/*
 * Shows or hides parts of the snooze settings screen when a radio choice changes. With action 0,
 * the minutes group is passed to ToastUtils.show when one particular button is checked, and to
 * ToastUtils.hide for any other id. Any other action does the same for the limit group, keyed on a
 * different button id.
 */
package app.alarm.listeners;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import com.norsadex.sleep.activities.SnoozeSelectionActivity;

import kotlin.jvm.internal.Intrinsics;
import utils.ToastUtils;

public final class SnoozeGroupToggleListener
implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 controls the minutes group and every other value controls the limit group.
     */
    public final int action;
    public final SnoozeSelectionActivity activity;

    public SnoozeGroupToggleListener(SnoozeSelectionActivity snoozeSelectionActivity, int n) {
        this.action = n;
        this.activity = snoozeSelectionActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, final int n) {
        SnoozeSelectionActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                final int defaultValue = SnoozeSelectionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only this one id reveals the minutes group. Any other checked button hides it
                // again.
                if (n == 2131362062) {
                    Group minutesGroup = activity.getBinding().minutesGroup;
                    Intrinsics.checkNotNullExpressionValue(minutesGroup, "minutesGroup");
                    ToastUtils.show(minutesGroup);
                    return;
                }
                Group minutesGroup = activity.getBinding().minutesGroup;
                Intrinsics.checkNotNullExpressionValue(minutesGroup, "minutesGroup");
                ToastUtils.hide(minutesGroup);
                return;
            }
            default: {
                final int defaultValue = SnoozeSelectionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only this one id reveals the limit group. Every other id hides it.
                if (n == 2131362063) {
                    Group limitGroup = activity.getBinding().limitGroup;
                    Intrinsics.checkNotNullExpressionValue(limitGroup, "limitGroup");
                    ToastUtils.show(limitGroup);
                    return;
                }
                Group limitGroup = activity.getBinding().limitGroup;
                Intrinsics.checkNotNullExpressionValue(limitGroup, "limitGroup");
                ToastUtils.hide(limitGroup);
                return;
            }
        }
    }
}
