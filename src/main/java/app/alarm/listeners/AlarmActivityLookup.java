/*
 * Returns one of three view-model plumbing objects from the stored AlarmActivity when invoked,
 * chosen by the kind given at construction: 0 yields the default factory, 1 the view-model store,
 * and any other value the default creation extras.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.AlarmActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlarmActivityLookup extends Lambda implements Function0 {
    public final int kind;
    public final AlarmActivity activity;

    public AlarmActivityLookup(AlarmActivity alarmActivity, int kind) {
        // Arity zero matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = alarmActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
