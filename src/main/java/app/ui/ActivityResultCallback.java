/*
 * Routes the results of SettingsFragment's activity-result launchers by kind. A theme result
 * rebuilds the activity. A granted phone-state or overlay permission runs the after-call switch
 * again through a SettingsClickHandler of kind 8.
 */
package app.ui;

import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import com.norsadex.sleep.fragments.SettingsFragment;

/**
 * Results of SettingsFragment's launchers: kind 0 = the theme screen (a theme was applied, so the
 * screen is rebuilt in it); kind 1 = the phone-state permission, kinds 2 and 3 = the return from
 * the overlay-permission settings: once granted, the after-call switch is tried again.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final SettingsFragment fragment;
    public final int kind;

    public ActivityResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // -1 is RESULT_OK: ThemeSelectionActivity saved and applied a theme.
                if (((ActivityResult) result).getResultCode() == -1) {
                    fragment.requireActivity().recreate();
                }
                return;
            case 1:
                // The permission launcher gives a Boolean, and Boolean.TRUE.equals treats a null
                // result the same as a denial.
                if (Boolean.TRUE.equals(result)) {
                    // Kinds from 8 up run the after-call switch.
                    new SettingsClickHandler(fragment, 8).onClick(null);
                }
                return;
            default:
                // The result object is not read here. The overlay permission itself is checked
                // after the return, and nothing happens while it is still off.
                if (Settings.canDrawOverlays(fragment.requireContext())) {
                    new SettingsClickHandler(fragment, 8).onClick(null);
                }
        }
    }
}
