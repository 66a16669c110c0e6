/*
 * Returns one of three view-model support objects from the alarm-creation activity, chosen by the
 * kind given at construction. Each invoke reads the value from the activity again instead of
 * caching it.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final AlarmCreationActivity activity;

    public ActivityProvider(AlarmCreationActivity activity, int kind) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Object b = activity.getDefaultViewModelProviderFactory();
                return b;
            }

            case 1: {
                Object b = activity.getViewModelStore();
                return b;
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                Object b = activity.getDefaultViewModelCreationExtras();
                return b;
            }
        }
    }
}
