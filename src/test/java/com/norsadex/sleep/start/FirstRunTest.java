/*
 * Walks the app's first start under Robolectric: application onCreate, splash, language screen,
 * intro, and the main screen's alarm list. Screens are never chained automatically. launch()
 * builds the activity an intent names, and next() takes the intent the previous screen started and
 * checks its class, so each test moves one hop at a time. The route depends on PrefsHolder's
 * shared preferences: 'isLanguageShown', 'isIntroShown', and the JSON 'adsDataV1' with
 * 'shouldShowIntro'. Alarms are saved and loaded off the main thread, so checks poll with 50 ms
 * sleeps plus looper idling, for up to about 5 s.
 */
package com.norsadex.sleep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.IntroActivity;
import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.NewSplash;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.intro.IntroRepeatSetFragment;
import com.norsadex.sleep.intro.IntroTimeSetFragment;
import com.norsadex.sleep.utils.MyApplication;

import app.ads2.AdConfig;
import app.aftercall.ui.StatsVerifierScheduler;
import app.alarm.db.AlarmData;
import prefs.PrefsHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The first run of the app: process start, splash, language choice, intro and the main screen's alarm list. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Robolectric's application, expected to be MyApplication.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    // Room refuses queries on the main thread.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void stopIo() {
        // Stops the database thread after each test.
        io.shutdown();
    }

    /** MyApplication.onCreate opens the preference holders and enqueues the unique periodic "stats_verifier" work once. */
    @Test
    public void processStartOpensPreferencesAndEnqueuesStatsVerifier() throws Exception {
        // onCreate should set MyApplication.instance and analytics, and give PrefsHolder and
        // AdConfig the same SharedPreferences object, named after the package.
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.instance);
        assertNotNull(MyApplication.analytics);
        SharedPreferences store = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        assertSame(store, PrefsHolder.sharedPreferences);
        assertSame(store, AdConfig.preferences);

        // statsVerifier() also requires exactly one work entry under the unique name.
        WorkInfo work = statsVerifier();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertTrue(work.getTags().contains("stats_verifier"));
        assertEquals(TimeUnit.MINUTES.toMillis(1000), work.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());

        // A later start enqueues again under the same name: KEEP leaves the first request in place.
        StatsVerifierScheduler.scheduleStatsVerifier(app);
        // Same id means the second enqueue replaced nothing.
        assertEquals(work.getId(), statsVerifier().getId());
    }

    /**
     * Online first run: splash -> (2 s) language screen; a language chosen and continue clicked with
     * the intro switched off by the stored ads config -> main screen listing the seeded 08:00 "New Alarm".
     */
    @Test
    public void firstRunWithIntroOffGoesFromSplashThroughLanguageToAlarmList() throws Exception {
        // The shadow ConnectivityManager reports internet on its active network, so the splash
        // takes its online path, which waits before moving on.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        // The launcher intent comes from the manifest, which must point at NewSplash.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NewSplash.class.getName(), launcher.getComponent().getClassName());
        Activity splash = launch(launcher);
        // At 1.5 s the splash has started nothing; by 2.5 s it has opened the language screen.
        idle(1500);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        idle(1000);
        Activity language = launch(next(splash, LanguageActivity.class));

        RecyclerView list = language.findViewById(R.id.rvLanguages);
        // The third row is Spanish, and its first text is the label checked.
        assertEquals("Spanish (Española)", texts(list.getChildAt(2)).get(0));
        list.getChildAt(2).performClick();
        // Stored after a language is picked and before continue, so the continue handler sees the
        // intro turned off. commit() writes at once.
        PrefsHolder.sharedPreferences.edit().putString("adsDataV1", "{\"shouldShowIntro\":false}").commit();
        language.findViewById(R.id.btnContinue).performClick();
        // idle(0) runs what the click posted to the main looper.
        idle(0);
        assertEquals("es", PrefsHolder.sharedPreferences.getString("languageCode", null));
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isLanguageShown", false));
        // isIntroShown is set even though the intro was skipped.
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isIntroShown", false));
        Intent mainIntent = next(language, MainActivity.class);
        assertTrue(language.isFinishing());

        Activity main = launch(mainIntent);
        List<String> shown = new ArrayList<>();
        // The list fills off the main thread, so each pass sleeps 50 ms, idles 100 ms, then
        // gathers every text under the container. It gives up after 100 passes.
        for (int i = 0; i < 100 && !shown.contains("New Alarm"); i++) {
            Thread.sleep(50);
            idle(100);
            shown = texts(main.findViewById(R.id.itemMyAlarmContainer));
        }
        assertTrue(shown.toString(), shown.contains("New Alarm"));
        // The seeded alarm's time text starts with 08:00.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("08:00")));
    }

    /** With the intro on, continue opens the intro; its steps end in the main screen with the 07:00 alarm saved. */
    @Test
    public void introStepsSaveTheirAlarmAndOpenMain() throws Exception {
        // No action at any step keeps every intro default, which is expected to save a 07:00
        // alarm.
        AlarmData built = walkIntro(step -> { }, 7);
        assertTrue(built.isEnabled);
    }

    /** A time still ahead today, picked on the time step with the step's own 07:00 passed, stays today and is armed. */
    @Test
    public void introKeepsAOneTimeAlarmLaterTodayToday() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Local midday, whenever the test runs.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // Sets the default zone so the local hour is 12. For example, at 09:xx UTC the offset
            // is 12 - 9 = +3, giving "GMT+03:00"; %+03d keeps the sign and two digits. The finally
            // block restores the zone.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
            AlarmData built = walkIntro(step -> {
                // On the time step the picker is set to 14 and its minute left alone, which at()
                // expects to be 0.
                if (step instanceof IntroTimeSetFragment) {
                    ((IntroTimeSetFragment) step).getBinding().timePicker.setHour(14);
                }
            }, 14);
            // Local time is about 12:xx, so 14:00 is still ahead and keeps today's date.
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), built.alarmTime.get(Calendar.DAY_OF_YEAR));
            assertFalse(built.isRepeatEnabled);
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            // Scheduling happens off the main thread, so the next alarm is polled for up to about
            // 5 s.
            for (int i = 0; i < 100 && shadowOf(alarms).peekNextScheduledAlarm() == null; i++) {
                Thread.sleep(50);
                idle(0);
            }
            // The trigger time must equal the saved alarm time to the millisecond.
            assertEquals(built.alarmTime.getTimeInMillis(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Custom repeat with Monday and Wednesday ticked saves a repeating alarm on those days. */
    @Test
    public void introCustomRepeatSavesTheTickedDays() throws Exception {
        AlarmData built = walkIntro(step -> {
            // atEachStep can receive the same step more than once. The unchecked-radio guard ticks
            // the days only on the first visit, so later passes do not click them again.
            if (step instanceof IntroRepeatSetFragment && !((RadioButton) step.requireView().findViewById(R.id.radioCustom)).isChecked()) {
                step.requireView().findViewById(R.id.radioCustom).performClick();
                step.requireView().findViewById(R.id.dayMonday).performClick();
                step.requireView().findViewById(R.id.dayWednesday).performClick();
            }
        }, 7);
        assertTrue(built.isRepeatEnabled);
        // repeatDays holds Calendar day constants, in this order.
        assertEquals(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY), built.repeatDays);
    }

    /** Language, then the intro's steps (each handed to the given action before going on) to the main screen; the alarm built at the hour. */
    private AlarmData walkIntro(Consumer<Fragment> atEachStep, int hour) throws Exception {
        // Continuing with no language picked opens the intro and finishes the language screen.
        Activity language = launch(new Intent(app, LanguageActivity.class));
        language.findViewById(R.id.btnContinue).performClick();
        IntroActivity intro = (IntroActivity) launch(next(language, IntroActivity.class));
        assertTrue(language.isFinishing());

        // Each pass hands the current fragment to the action, presses the main button and idles 1
        // s for the page change. It stops once the intro starts an activity, with 30 clicks as a
        // cap.
        int clicks = 0;
        while (shadowOf(intro).peekNextStartedActivity() == null && clicks < 30) {
            atEachStep.accept(IntroActivity.getCurrentFragment(intro));
            intro.findViewById(R.id.main_cta_button).performClick();
            clicks++;
            idle(1000);
        }
        next(intro, MainActivity.class);
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isIntroShown", false));

        AlarmDatabase database = AlarmDatabase.getDatabase(app);
        List<AlarmData> alarms = new ArrayList<>();
        // getAllAlarms runs on io and is polled until both the seeded 08:00 alarm and the intro's
        // alarm are saved.
        for (int i = 0; i < 100 && alarms.size() < 2; i++) {
            Thread.sleep(50);
            alarms = io.submit(database.alarmDao()::getAllAlarms).get();
        }
        assertEquals(2, alarms.size());
        assertTrue(alarms.stream().anyMatch(a -> at(a, 8) && "New Alarm".equals(a.name)));
        // findFirst().get() throws if no alarm sits at the requested hour, failing the test.
        return alarms.stream().filter(a -> at(a, hour)).findFirst().get();
    }

    /** NewSplash.navigateNext (offline: at once): language shown -> intro unless it was shown or the config turns it off. */
    @Test
    public void splashSkipsLanguageAndIntroOnceDone() {
        // With no network set, NewSplash moves on without its online wait.
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        prefs.edit().putBoolean("isLanguageShown", true).putBoolean("isIntroShown", true).commit();
        assertSplashOpens(MainActivity.class);

        // adsDataV1 is not stored yet in this test, so an unshown intro opens.
        prefs.edit().putBoolean("isIntroShown", false).commit();
        assertSplashOpens(IntroActivity.class);

        // The config turning the intro off skips it even though isIntroShown is false.
        prefs.edit().putString("adsDataV1", "{\"shouldShowIntro\":false}").commit();
        assertSplashOpens(MainActivity.class);
    }

    private void assertSplashOpens(Class<? extends Activity> expected) {
        Activity splash = launch(new Intent(app, NewSplash.class));
        // 2.5 s covers the splash's wait in either mode.
        idle(2500);
        next(splash, expected);
        assertTrue(splash.isFinishing());
    }

    private WorkInfo statsVerifier() throws Exception {
        // Looks up the unique work by name and waits up to 10 s on WorkManager's future.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("stats_verifier").get(10, TimeUnit.SECONDS);
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /**
     * Only on-the-hour alarms match: 07:00 matches hour 7, but 07:05 does not.
     */
    private static boolean at(AlarmData alarm, int hour) {
        return alarm.alarmTime.get(Calendar.HOUR_OF_DAY) == hour && alarm.alarmTime.get(Calendar.MINUTE) == 0;
    }

    /**
     * Builds whichever activity class the intent names, via reflection, then runs setup and one
     * idle. The cast is unchecked, and a missing class becomes a test failure.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen can be taken
     * only once, unlike the peek calls.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Collects every non-empty TextView text under a view, depth first with the view itself first.
     * Buttons are TextViews, so their labels are included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
