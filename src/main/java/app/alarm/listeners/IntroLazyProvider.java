/*
 * Returns view-model support objects from the intro activity, chosen by the kind number. Kinds 0
 * to 2 return, in order, the provider factory, the view-model store and the creation extras. Kinds
 * 3 and above return the same three values in the same order.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.IntroActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntroLazyProvider extends Lambda implements Function0 {

    public final int kind;
    public final IntroActivity activity;

    public IntroLazyProvider(IntroActivity introActivity, int i) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = introActivity;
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


            case 2: {
                Object b = activity.getDefaultViewModelCreationExtras();
                return b;
            }


            case 3: {
                Object b = activity.getDefaultViewModelProviderFactory();
                return b;
            }


            case 4: {
                Object b = activity.getViewModelStore();
                return b;
            }


            // Any kind of 5 or more, and any negative kind, returns the creation extras.
            default: {
                Object b = activity.getDefaultViewModelCreationExtras();
                return b;
            }
        }
    }
}
