/*
 * Click handling for the theme selection screen: kind 0 closes it, and any other kind saves the
 * chosen theme and applies it. The save path persists savedThemeType under ThemeType, switches the
 * app-wide night mode to the same value and finishes with RESULT_OK. That value must therefore be
 * one of AppCompatDelegate's night-mode constants.
 */
package app.alarm.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.norsadex.sleep.activities.ThemeSelectionActivity;

import app.ads2.AdConfig;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeSelectionActivity activity;

    public ThemeSelectionClickListener(ThemeSelectionActivity themeSelectionActivity, int kind) {
        this.kind = kind;
        this.activity = themeSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ThemeSelectionActivity themeSelectionActivity = this.activity;
                int defaultMode = ThemeSelectionActivity.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(themeSelectionActivity, "this$0");
                themeSelectionActivity.finish();
                return;
            default:
                ThemeSelectionActivity themeSelectionActivity2 = this.activity;
                int defaultMode2 = ThemeSelectionActivity.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(themeSelectionActivity2, "this$0");
                // Sets the shared AdConfig.interstitialShown flag before the theme is saved.
                AdConfig.interstitialShown = true;
                int savedType = themeSelectionActivity2.savedThemeType;
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("ThemeType", savedType);
                    // apply() writes to disk asynchronously, but the in-memory preferences already
                    // hold the new value for later reads.
                    edit.apply();
                    AppCompatDelegate.setDefaultNightMode(themeSelectionActivity2.savedThemeType);
                    // -1 is Activity.RESULT_OK, telling the caller that a theme was saved.
                    themeSelectionActivity2.setResult(-1);
                    themeSelectionActivity2.finish();
                    return;
                }
                // PrefsHolder.sharedPreferences must be initialised before this click; otherwise
                // nothing is saved and the intrinsic throws.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");

                throw null;
        }
    }
}
