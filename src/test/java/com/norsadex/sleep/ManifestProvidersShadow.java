/*
 * Replaces MyApplication.onCreate under Robolectric. It clears static state left by earlier tests,
 * creates each provider declared in the manifest and then runs the real onCreate. The order
 * matters: otherwise the providers and the app's own start-up would find the previous test's
 * instances. closeDatabase is static and can also be called on its own.
 */
package com.norsadex.sleep;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.impl.WorkManagerImpl;

import alarm.ringtone.AlarmRingtoneManager;

import app.ads.ConsentManager;

import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.utils.MyApplication;

import prefs.PrefsHolder;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part that Robolectric leaves out (robolectric/robolectric#8461): Android creates the
 * manifest's content providers (WorkManager's set-up, androidx.startup) before Application.onCreate.
 * Each test is a new process to the app, so the last one's process-wide singletons (WorkManager, the
 * database, the preferences holder, the consent manager, the player's context) are let go first.
 * Named in src/test/resources/robolectric.properties, so every test and the start command get it.
 */
@Implements(MyApplication.class)
public class ManifestProvidersShadow extends ShadowApplication {
    /**
     * The application instance that this shadow stands in for, used to read its package and to
     * call its real onCreate.
     */
    @RealObject private MyApplication application;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void onCreate() throws Exception {
        // Both WorkManager statics are cleared, so a provider can initialize it again without
        // hitting the already-initialized error.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // The database is closed, not only nulled, so its connection is released before a new
        // instance opens.
        closeDatabase();
        PrefsHolder.sharedPreferences = null;
        PrefsHolder.preferences = null;
        ConsentManager.instance = null;
        AlarmRingtoneManager.appContext = null;
        // Reads the providers declared for the app's own package; the array is null when the
        // manifest declares none.
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider is loaded by its declared class name. create attaches the ProviderInfo
            // and calls its onCreate, as the platform would. A class missing from the test
            // classpath throws ClassNotFoundException and fails the start-up.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // Calls the real MyApplication.onCreate; a plain call would come back into this shadow.
        reflector(Original.class, application).onCreate();
    }

    /** Closes and lets go the app's database, so the next getDatabase opens it afresh. */
    public static void closeDatabase() {
        // The null check makes the call do nothing when no database is open, so calling it twice
        // is harmless.
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            AlarmDatabase.INSTANCE = null;
        }
    }

    @ForType(MyApplication.class)
    interface Original {
        /**
         * Direct sends the call to the real method instead of the shadow.
         */
        @Direct
        void onCreate();
    }
}
