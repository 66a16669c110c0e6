/*
 * Adapts a Play services task success callback to a Kotlin function.
 */
package mainui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of MainActivity's update check (kind 0): hands the AppUpdateInfo to the
 * callback that decides whether to start the update flow.
 */
public final class OnUpdateInfoListener implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public OnUpdateInfoListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object info) {
        // The raw result is passed on untouched; the callback must cast it to the type it needs.
        callback.invoke(info);
    }
}
