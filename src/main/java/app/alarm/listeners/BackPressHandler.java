/*
 * Acts as a Kotlin one-argument function that receives an OnBackPressedCallback. It only
 * null-checks that receiver and returns Unit, so a back press handled through it does nothing
 * more.
 */
package app.alarm.listeners;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BackPressHandler implements Function1 {
    public BackPressHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
