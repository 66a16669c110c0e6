/*
 * Base activity that applies the saved language after creation. onCreate reads languageCode,
 * defaulting to "en", builds a Locale from it and pushes it, with its layout direction, into the
 * activity's resources. PrefsHolder.sharedPreferences must be set before any subclass is created.
 */
package app.alarm.listeners;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleActivity extends AppCompatActivity {

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        String lang = PrefsHolder.sharedPreferences.getString("languageCode", "en");

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        android.util.DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLayoutDirection(locale);
        configuration.locale = locale;
        // The locale is applied after super.onCreate, so only resources read from this point on
        // use it.
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
