/*
 * Handles the two buttons of the language screen, chosen by type. Type 0 saves the selected
 * language code, or "en" when none is chosen, and marks the language screen as shown. It then
 * reads the cached ad settings to decide whether the intro or the main screen comes next. Any
 * other type just closes the activity. Both preference stores must be initialized before a click,
 * or an uninitialized-property exception is thrown.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.norsadex.sleep.activities.IntroActivity;
import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.gson.Gson;
import app.ads2.AdConfig;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {

    public final int type;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {

        LanguageActivity activity = this.activity;
        switch (type) {

            case 0: {

                int i = LanguageActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null code means no language was picked, so English is stored as the default.
                if (activity.languageCode != null) {

                    SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;

                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putString("languageCode", activity.languageCode);
                    // apply writes to disk asynchronously, but the value is visible in memory
                    // right away for later reads.
                    editor.apply();


                } else {
                    SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("languageCode", "en");
                    editor.apply();
                }
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored no matter which language was chosen.
                editor.putBoolean("isLanguageShown", true);

                editor.apply();


                SharedPreferences preferences = AdConfig.preferences;


                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }


                // The ad settings come from a separate preference store, as a JSON string under
                // the key adsDataV1.
                String json = preferences.getString("adsDataV1", null);

                AdsResponse adsResponse;

                // With nothing cached, a fresh AdsResponse supplies the default for
                // shouldShowIntro.
                if (json == null) {

                    adsResponse = new AdsResponse();


                } else {
                    Object fromJson = new Gson().fromJson(json, AdsResponse.class);
                    // The check throws if Gson yields null, such as for an empty stored string.
                    Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                    adsResponse = (AdsResponse) fromJson;
                }


                if (adsResponse.getShouldShowIntro()) {


                    SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;

                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // The intro opens only if it has not been shown before; otherwise the user
                    // goes straight to the main screen.
                    if (!sharedPreferences2.getBoolean("isIntroShown", false)) {

                        Intent intent = new Intent(activity, IntroActivity.class);


                        activity.startActivity(intent);
                        // Finishing here removes the language screen from the back stack, so
                        // pressing back on the intro does not return to it.
                        activity.finish();

                    } else {


                        Intent intent2 = new Intent(activity, MainActivity.class);
                        intent2.putExtra("openMainFromBedTimeNotification", false);
                        // In this branch the language activity is not finished, so it stays below
                        // the main screen.
                        activity.startActivity(intent2);
                    }
                } else {


                    SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;

                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    // When the ad settings turn the intro off, the intro is recorded as already
                    // shown, so later checks of isIntroShown treat it as done.
                    editor2.putBoolean("isIntroShown", true);
                    editor2.apply();
                    Intent intent3 = new Intent(activity, MainActivity.class);
                    intent3.putExtra("openMainFromBedTimeNotification", false);
                    activity.startActivity(intent3);
                    activity.finish();
                }

                break;
            }
            // Any type other than 0 closes the screen with no preference changes.
            default: {

                int i = LanguageActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();

                break;
            }
        }
    }
}
