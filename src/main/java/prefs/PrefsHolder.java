/*
 * Every read and write goes through the static sharedPreferences field, so all methods other than
 * init and getInstance throw NullPointerException until init has run. Writes use apply, which
 * updates the in-memory store at once and saves to disk in the background. The reminder calendar
 * and the wallpaper list are stored as Gson JSON strings. Several methods are plain aliases that
 * share the same keys.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.OptionItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The app's one preferences holder. The code reads the store from the static fields
 * sharedPreferences and preferences (both the same store), so init must run at application start
 * (MyApplication.onCreate). The store is the file named after the package, which
 * CallerInfoActivity also opens.
 */
public final class PrefsHolder {
    public static SharedPreferences sharedPreferences;
    /**
     * The same object as sharedPreferences once init has run; before that, both are null.
     */
    public static SharedPreferences preferences;

    /** Set when the after-call timer must start once the overlay permission comes back. */
    public static boolean pendingTimerStart;

    /** Ad clicks between interstitials, from the remote config (AdsResponse.adsClick). */
    public static int adsClick;

    private PrefsHolder() {
    }

    /**
     * Synchronized and guarded by the null check, so the store is opened once per process; later
     * calls with other contexts change nothing.
     */
    public static synchronized void init(Context context) {
        if (sharedPreferences == null) {
            // The application context is preferred so the static field holds no activity; a
            // context that returns no application context is used as it is.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sharedPreferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
            preferences = sharedPreferences;
        }
    }

    /** Makes sure the store is open and returns it. */
    public static SharedPreferences getInstance(Context context) {
        init(context);
        return sharedPreferences;
    }

    public static void setAfterCallActive(boolean active) {
        // apply makes the value visible to the next read at once, but it reaches disk later, so a
        // process killed right afterwards can lose it.
        sharedPreferences.edit().putBoolean("isAfterCallActive", active).apply();
    }

    /** The bedtime reminder time, stored as Gson JSON under "BedtimeReminderCalendar"; now when unset. */
    public static Calendar getReminderCalendar() {
        String json = sharedPreferences.getString("BedtimeReminderCalendar", null);
        // Gson rebuilds the Calendar from its stored fields; a value it cannot parse throws
        // instead of falling back.
        Calendar calendar = json == null ? null : new Gson().fromJson(json, Calendar.class);
        // The fallback is a new Calendar.getInstance on every call, so an unset reminder reads as
        // the current moment and moves forward with each call.
        return calendar != null ? calendar : Calendar.getInstance();
    }

    /**
     * Alias of getReminderCalendar, with the same key and fallback.
     */
    public static Calendar getCalendar() {
        return getReminderCalendar();
    }

    /**
     * Also an alias of getReminderCalendar.
     */
    public static Calendar getBedtime() {
        return getReminderCalendar();
    }

    /**
     * Sound, title and cover use three separate keys, each with its own editor and apply, so
     * setting all three means three writes.
     */
    public static void setBedtimeSound(String uri) {
        sharedPreferences.edit().putString("BedtimeSound", uri).apply();
    }

    public static void setBedtimeSoundTitle(String title) {
        sharedPreferences.edit().putString("BedtimeSoundName", title).apply();
    }

    public static void setBedtimeSoundCover(String coverUri) {
        sharedPreferences.edit().putString("BedtimeSoundPhoto", coverUri).apply();
    }

    /**
     * Alias; writes the same key as setBedtimeSound.
     */
    public static void setSoundUri(String uri) {
        setBedtimeSound(uri);
    }

    /**
     * Alias; writes the same key as setBedtimeSoundTitle.
     */
    public static void setSoundTitle(String title) {
        setBedtimeSoundTitle(title);
    }

    /**
     * Alias; writes the same key as setBedtimeSoundCover.
     */
    public static void setSoundCover(String coverUri) {
        setBedtimeSoundCover(coverUri);
    }

    /** The alarm screen wallpaper picked from the gallery; null clears it. */
    public static void setCustomWallpaperUri(String uri) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Null removes the key rather than storing null, so a later read gets its default value.
        if (uri == null) {
            editor.remove("alarmWallPaperUri");
        } else {
            editor.putString("alarmWallPaperUri", uri);
        }
        editor.apply();
    }

    /** The built-in alarm screen wallpaper (a drawable id); null clears it (read back as -1). */
    public static void setWallpaperResource(Integer resId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (resId == null) {
            editor.remove("alarmWallPaperRes");
        } else {
            // Unboxing happens only on this branch, so a null never reaches putInt.
            editor.putInt("alarmWallPaperRes", resId);
        }
        editor.apply();
    }

    /**
     * Alias of setCustomWallpaperUri.
     */
    public static void saveWallpaperPath(String path) {
        setCustomWallpaperUri(path);
    }

    /**
     * Alias of setWallpaperResource.
     */
    public static void saveWallpaperResource(Integer resId) {
        setWallpaperResource(resId);
    }

    /** Keeps the wallpapers the user added (picked images) of the given list, as JSON uris. */
    public static void saveWallpapers(List<?> wallpapers) {
        ArrayList<String> uris = new ArrayList<>();
        for (Object item : wallpapers) {
            // Every element must be an OptionItem; any other type throws ClassCastException.
            OptionItem wallpaper = (OptionItem) item;
            // Items without a uri are skipped. Example: items with uris null, a and b store the
            // JSON ["a","b"].
            if (wallpaper.uri != null) {
                uris.add(wallpaper.uri);
            }
        }
        // The new list replaces the stored one; an empty list stores [] rather than removing the
        // key.
        sharedPreferences.edit().putString("userWallpapers", new Gson().toJson(uris)).apply();
    }

    /**
     * Alias of saveWallpapers.
     */
    public static void saveWallpaperSelection(List<?> wallpapers) {
        saveWallpapers(wallpapers);
    }

    /** The wallpapers the user added earlier, to show after the built-in ones. */
    public static ArrayList<OptionItem> getSavedWallpapers() {
        ArrayList<OptionItem> wallpapers = new ArrayList<>();
        String json = sharedPreferences.getString("userWallpapers", null);
        // With nothing saved, the result is an empty list, never null.
        if (json != null) {
            // The TypeToken keeps the String element type available at run time, which fromJson
            // needs to build a generic list.
            List<String> uris = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
            for (String uri : uris) {
                // Each rebuilt item carries only the stored uri, with null as its first argument
                // and true as its third.
                wallpapers.add(new OptionItem(null, uri, true));
            }
        }
        return wallpapers;
    }
}
