/*
 * Function0 producers for the activity's view model: one class for three roles, chosen by kind.
 * Each invoke asks the activity again rather than caching the result.
 */
package sleepsound;

import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The three producers of SleepSoundSelectionActivity's view model (a ViewModelLazy): kind 0 gives
 * the factory, 1 the store and any other kind the creation extras.
 */
public final class ViewModelComponentSupplier extends Lambda implements Function0 {
    public final SleepSoundSelectionActivity activity;
    public final int kind;

    public ViewModelComponentSupplier(SleepSoundSelectionActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching the empty parameter list of invoke.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Every kind above 1 also gives the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
