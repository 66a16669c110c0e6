package app.alarm.listeners;

import backpress.BackPressedCallback;
import functions.Lambda1;
import intrinsics.KotlinIntrinsics;
import lang.UnitValue;

/**
 * A back-press callback body that does nothing except reject a null receiver.
 */
public final class BackPressHandler implements Lambda1 {
    public BackPressHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        BackPressedCallback callback = (BackPressedCallback) obj;
        // A null callback throws here. Otherwise the press is consumed without any action.
        KotlinIntrinsics.checkNotNullParameter(callback, "$this$addCallback");
        return UnitValue.INSTANCE;
    }
}
