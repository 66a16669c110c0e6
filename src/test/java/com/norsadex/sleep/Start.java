/*
 * Runs the app from the command line inside Robolectric, with no device. `main` passes its
 * arguments through a system property to a single JUnit test. That test launches the launcher
 * activity, lets the main looper run and prints every visible text. It then follows any activity
 * the screen started, and when none is pending it spends one click per round. Each click therefore
 * lands on the screen most recently launched. The process exits 0 only when the test passed.
 */
package com.norsadex.sleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, with Robolectric as the host: the application class from the
 * manifest, then the manifest's launcher activity, following each activity it starts and printing what
 * every screen shows. Arguments name views (by id) to click on the screen reached, in turn; "id:N" clicks
 * the N-th child of that view (a list row).
 *
 * <pre>java -Drobolectric.usePreinstrumentedJars=false -cp "$(cat target/test-classpath.txt)" com.norsadex.sleep.Start btnContinue</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // The arguments travel through a system property because JUnitCore builds the test
        // instance itself and passes it nothing. They are joined with spaces here and split again
        // in `run`.
        System.setProperty("start.clicks", String.join(" ", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Each failure's trace is printed first, and exit status 1 lets a calling shell script see
        // that the run failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        // This is null when the package declares no launcher activity.
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Splitting a blank property gives one empty string, which the next line removes. For
        // example "" becomes [""] and then []. After `trim`, "a  b" splits into exactly [a, b].
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.clicks", "").trim().split("\\s+")));
        clicks.remove("");
        Activity activity = null;
        // Each round either launches the pending intent or makes one click, then reads what the
        // screen started. A pending launch always comes before the next click. With the arguments
        // "a b", if clicking a starts a new screen, b is clicked on that new screen.
        while (next != null || !clicks.isEmpty()) {
            if (next != null) {
                activity = launch(next);
            } else {
                click(activity, clicks.remove(0));
            }
            next = settle(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit. The unchecked cast holds only when that class is an Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // `setup()` takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the screen's queued and delayed work run, prints it, and gives the activity it started, if any. */
    private static Intent settle(Activity activity) {
        // Five one-second steps move the paused main looper's clock forward 5 seconds in total.
        // Every posted or delayed message that falls due in that time is run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // " (finished)" marks a screen that called `finish()`.
        System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // This returns the oldest intent the activity started that has not been read yet. It is
        // null when nothing was started, and the loop then ends once no clicks remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view skips its whole subtree. `isShown` also needs every ancestor to be
        // visible.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are left out. Order is depth-first, a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void click(Activity activity, String name) {
        String[] parts = name.split(":");
        // `getIdentifier` gives 0 for an unknown name, so 0 is tested before `findViewById` is
        // called.
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + parts[0] + " on " + activity.getClass().getSimpleName());
        }
        // For "list:2", view "list" is found and its child at index 2 (counting from 0) is
        // clicked. The view must be a ViewGroup and the index must name an existing child.
        if (parts.length > 1) {
            view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[1]));
        }
        System.out.println("click: " + name);
        // `performClick` runs the listener at once. Work the listener posts is run by the `settle`
        // that follows.
        view.performClick();
    }
}
