/*
 * Runs once the activity's context is available and does per-activity setup chosen by the kind
 * number. Kinds 0 through 6 each cast the held activity to one specific activity class. On the
 * first call only, they mark that activity injected and fetch its generated component. Kind 0 must
 * hold an AlarmActivity, kind 1 an AlarmCreationActivity and so on, or the cast throws
 * ClassCastException. Any other kind installs the appcompat view factory and restores the
 * delegate's saved state. The injected flag lives on the activity, so repeated callbacks for the
 * same activity do nothing after the first.
 */
package app.alarm.listeners;

import android.view.LayoutInflater;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.IntroActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.aftercall.CallerInfoActivity;
import android.content.Context;
import app.screens.CallerInfoComponent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.savedstate.SavedStateRegistry;
import sleepsound.SleepSoundComponent;
import listeners.ActivityInjector;

public final class ContextListener implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable; for kinds 0 to 6 it must agree with the activity's
     * runtime class.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ContextListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        switch (kind) {
            case 0: {

                AlarmActivity alarmActivity = (AlarmActivity) activity;

                if (!alarmActivity.injected) {
                    // The flag is set before the component is fetched, so a second callback skips
                    // this block.
                    alarmActivity.injected = true;
                    ActivityInjector alarmActivity_GeneratedInjector = (ActivityInjector) alarmActivity.generatedComponent();
                    // getClass throws NullPointerException when the component is null, so a
                    // missing component fails here.
                    alarmActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 1: {

                AlarmCreationActivity alarmCreationActivity = (AlarmCreationActivity) activity;

                if (!alarmCreationActivity.injected) {
                    alarmCreationActivity.injected = true;
                    AlarmCreationComponent alarmCreationActivity_GeneratedInjector = (AlarmCreationComponent) alarmCreationActivity.generatedComponent();
                    alarmCreationActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 2: {

                IntroActivity introActivity = (IntroActivity) activity;

                if (!introActivity.injected) {
                    introActivity.injected = true;
                    IntroComponent introActivity_GeneratedInjector = (IntroComponent) introActivity.generatedComponent();
                    introActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 3: {

                MainActivity mainActivity = (MainActivity) activity;

                // MainActivity keeps its guard under a different field name, componentInjected,
                // but it serves the same once-only purpose.
                if (!mainActivity.componentInjected) {
                    mainActivity.componentInjected = true;
                    ActionCallback mainActivity_GeneratedInjector = (ActionCallback) mainActivity.generatedComponent();
                    mainActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 4: {

                SoundPickerActivity noti = (SoundPickerActivity) activity;

                if (!noti.injected) {
                    noti.injected = true;
                    // Same once-only pattern; here the component is cast to Marker.
                    Marker soundPickerActivity_GeneratedInjector = (Marker) noti.generatedComponent();
                    soundPickerActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 5: {

                SleepSoundSelectionActivity noti = (SleepSoundSelectionActivity) activity;

                if (!noti.injected) {
                    noti.injected = true;
                    SleepSoundComponent soundSelectionActivity_GeneratedInjector = (SleepSoundComponent) noti.generatedComponent();
                    soundSelectionActivity_GeneratedInjector.getClass();
                }

                break;
            }
            case 6: {

                CallerInfoActivity callerInfoActivity = (CallerInfoActivity) activity;

                if (!callerInfoActivity.injected) {
                    callerInfoActivity.injected = true;
                    CallerInfoComponent callerInfoActivity_GeneratedInjector = (CallerInfoComponent) callerInfoActivity.generatedComponent();
                    callerInfoActivity_GeneratedInjector.getClass();
                }

                break;
            }
            // Any kind above 6 sets up the appcompat theme delegate for any AppCompatActivity.
            default: {

                AppCompatActivity hostActivity = activity;

                AppCompatDelegate themeUtils = hostActivity.getDelegate();
                // Installed ahead of the delegate's onCreate so the factory is in place before any
                // layout is inflated.
                themeUtils.installViewFactory();

                SavedStateRegistry savedStateRegistry = hostActivity.getSavedStateRegistry();
                String key = "androidx:appcompat";
                // consumeRestoredStateForKey returns the bundle saved under this key, or null on a
                // first start. It also removes the bundle, so a second consume gets null.
                themeUtils.onCreate(savedStateRegistry.consumeRestoredStateForKey(key));

                break;
            }
        }
    }
}
