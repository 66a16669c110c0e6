/*
 * Each interface method casts owner to the type its kind uses, so an instance must be registered
 * only for the callback that matches its kind, or the cast throws ClassCastException.
 */
package app.alarm.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.norsadex.sleep.activities.PreviewAlarmActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener shared by several screens; kind picks the role and owner is the object it acts on:
 * 1 = the mission result of PreviewAlarmActivity, 2 = the tab titles of SoundListAdapter,
 * 11 = the consent-update failure of the splash (SplashConsentCallback).
 */
public final class MultiListener implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object owner;

    public MultiListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        PreviewAlarmActivity activity = (PreviewAlarmActivity) owner;
        // Fails fast on a null owner; any result code other than -1, such as 0 for a cancel,
        // leaves the alarm untouched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is RESULT_OK: the mission was solved, so the preview alarm stops and the screen closes.
        if (((ActivityResult) result).getResultCode() == -1) {
            activity.stopAlarm();
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SoundListAdapter adapter = (SoundListAdapter) owner;
        // position must be below the size of entries, or get throws IndexOutOfBoundsException; for
        // example, with three titles, tab 2 gets the third.
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The adapter keeps one title per page, in the same order as its fragments.
        tab.setText((CharSequence) adapter.entries.get(position));
    }

    /**
     * For this kind, owner must be a SplashConsentCallback.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A failed consent update still lets the splash go on, as a completed one does.
        ((SplashConsentCallback) owner).proceedAfterConsent();
    }
}
