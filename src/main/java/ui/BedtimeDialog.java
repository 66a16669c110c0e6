/*
 * Builds a non-cancelable dialog that shows the bedtime sound name and image from shared
 * preferences, the time passed in by the caller, a moon toggle icon, and how long remains until
 * the given alarm. The constructor looks up every child view, bundles them into an ItemBinding,
 * fills them in, wires the three clickable views to DismissClickListener with indexes 0, 1 and 2,
 * and launches a TimeUpdateCoroutine on the main dispatcher. While the dialog is showing, a
 * StateReceiver listens for three broadcast actions. dismiss cancels the coroutine job and
 * unregisters that receiver. onStart and onStop switch the window's system bar colors.
 */
package ui;


import androidx.viewbinding.ViewBindings;
import app.alarm.db.AlarmData;
import app.ui.SleepActionReference;
import androidx.core.content.ContextCompat;
import com.norsadex.sleep.services.StateReceiver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import layouts.ItemBinding;
import prefs.PrefsHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BedtimeDialog extends Dialog {

    /**
     * Holds every view found in the constructor, in the order they are passed to ItemBinding.
     */
    public final ItemBinding binding;

    public final Context context;
    /**
     * Started once at the end of the constructor and cancelled only in dismiss.
     */
    public final Job updateJob;
    /**
     * Null whenever no receiver is registered. show checks this before registering, and dismiss
     * sets it back to null after unregistering.
     */
    public StateReceiver timeReceiver;
    public final SleepActionReference onPlayListener;
    public final SleepActionReference onStopListener;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat( "HH:mm a", Locale.getDefault());

    public BedtimeDialog(
            Context context, AlarmData alarmData, String currentTime,
            boolean toggleState, SleepActionReference onPlay,
            SleepActionReference onStop
    ) {
        // Uses the Dialog(Context, themeResId) constructor, so the dialog takes its look from a
        // theme resource.
        super(context, 2132017470);
        this.context = context;
        this.onPlayListener = onPlay;
        this.onStopListener = onStop;
        // Inflated with no parent, so this root becomes the dialog's whole content view.
        View root = getLayoutInflater().inflate(2131558613, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131362118;
        // Each lookup sets missingId before it runs, so on the first null result the exception
        // below names exactly that view.
        View topView = ViewBindings.findChildViewById(root, 2131362118);
        if (topView != null) {
            missingId = 2131362229;
            ImageView dismissButton = (ImageView) ViewBindings.findChildViewById(root, 2131362229);
            if (dismissButton != null) {
                missingId = 2131362237;
                ImageView moonButton = (ImageView) ViewBindings.findChildViewById(root, 2131362237);
                if (moonButton != null) {
                    missingId = 2131362241;
                    ShapeableImageView soundImage = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362241);
                    if (soundImage != null) {
                        missingId = 2131362522;
                        View dividerView = ViewBindings.findChildViewById(root, 2131362522);
                        if (dividerView != null) {
                            missingId = 2131362791;
                            TextView alarmTimeDuration = (TextView) ViewBindings.findChildViewById(root, 2131362791);
                            if (alarmTimeDuration != null) {
                                missingId = 2131362802;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362802);
                                if (titleText != null) {
                                    missingId = 2131362830;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(root, 2131362830);
                                    if (timeText != null) {
                                        missingId = 2131362831;
                                        TextView soundName = (TextView) ViewBindings.findChildViewById(root, 2131362831);
                                        if (soundName != null) {
                                            missingId = 2131362832;
                                            TextView stopText = (TextView) ViewBindings.findChildViewById(root, 2131362832);
                                            if (stopText != null) {
                                                // The layout's root view must be a ConstraintLayout,
                                                // or this cast throws.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                this.binding = new ItemBinding(layout, topView, dismissButton,
                                                        moonButton, soundImage, dividerView, alarmTimeDuration,
                                                        titleText, timeText, soundName, stopText);
                                                setContentView(layout);
                                                // Back presses and outside touches do not close the
                                                // dialog; only the buttons or an explicit dismiss
                                                // do.
                                                setCancelable(false);

                                                // Display sound name and photo
                                                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                                                // Falls back to the literal default name when no
                                                // sound has been saved.
                                                soundName.setText(sharedPreferences.getString( "BedtimeSoundName", "Deep Sleep"));


                                                // The photo is stored as a URI string. The default
                                                // points at a drawable resource URI inside the app
                                                // package.
                                                soundImage.setImageURI(
                                                        Uri.parse(sharedPreferences.getString( "BedtimeSoundPhoto",  "android.resource://com.norsadex.sleep/drawable/deep_sleep"))
                                                );

                                                // Set initial toggle icon
                                                if (toggleState) {
                                                    // toggleState only chooses which of two icon
                                                    // resources the moon button starts with.
                                                    moonButton.setImageResource(2131231034);
                                                } else {
                                                    moonButton.setImageResource(2131231036);
                                                }

                                                // Set current time
                                                timeText.setText(currentTime);

                                                // Button Listeners
                                                dismissButton.setOnClickListener(new DismissClickListener(this, 0));
                                                // One listener class serves all three views and
                                                // branches on the index passed here.
                                                moonButton.setOnClickListener(new DismissClickListener(this, 1));
                                                stopText.setOnClickListener(new DismissClickListener(this, 2));


                                                // Set time remaining until the alarm
                                                String alarmTimeText;
                                                // Without alarm data, a fixed string is shown
                                                // instead of a countdown.
                                                if (alarmData!= null) {
                                                    Calendar now = Calendar.getInstance();
                                                    // This is negative once the alarm time has passed.
                                                    long diffMillis = alarmData.alarmTime.getTimeInMillis() - now.getTimeInMillis();

                                                    // Anything under one minute, including negative
                                                    // differences, shows a single fixed string.
                                                    if (diffMillis < 60000) {
                                                        alarmTimeText =context. getString(2131951697);
                                                    } else {
                                                        // For example, 93,780,000 ms gives 1563 minutes,
                                                        // which is 1 day, (123 / 60) = 2 hours and 1563 % 60
                                                        // = 3 minutes, so the string with days is used.
                                                        long totalMinutes = diffMillis / 60000;
                                                        long days = totalMinutes / 1440;
                                                        long hours = (totalMinutes % 1440) / 60;
                                                        long minutes = totalMinutes % 60;

                                                        if (days > 0) {
                                                            alarmTimeText =  context.getString( 2131951799, days, hours, minutes);
                                                        } else if (hours > 0) {
                                                            alarmTimeText =  context.getString( 2131951859, hours, minutes);
                                                        } else {
                                                            Long longs=Long.valueOf(minutes);
                                                            alarmTimeText =  context.getString( 2131951951,longs );
                                                        }
                                                    }

                                                    alarmTimeDuration.setText(alarmTimeText);

                                                } else {
                                                    alarmTimeText = context.getString( 2131952041);
                                                    alarmTimeDuration.setText(alarmTimeText);
                                                }




                                                // The scope is created here and is not tied to the
                                                // dialog's lifecycle. The coroutine starts right
                                                // away, even before show, and stops only when
                                                // dismiss cancels updateJob or when it finishes.
                                                updateJob = BuildersKt.launch(
                                                        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        (scope, continuation) -> new TimeUpdateCoroutine(this).run(continuation)
                                                );
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the failing ID
        // into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call makes a new StateReceiver and overwrites timeReceiver. RECEIVER_NOT_EXPORTED keeps
     * broadcasts from other apps from reaching it.
     */
    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.ACTION_UPDATE_TIME");
        filter.addAction("com.example.ACTION_UPDATE_STATE");
        filter.addAction("com.example.ACTION_STOP_TIMER");
        timeReceiver= new StateReceiver(4,this);
        ContextCompat.registerReceiver(context, timeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void dismiss() {
        // The window is dismissed first, and the background work is torn down afterwards.
        super.dismiss();
        if (updateJob != null) {
            // Cancels with no cause. The coroutine stops at its next suspension point.
            updateJob.cancel(null);
        }
        try {
            if (timeReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered. Any exception is
                // caught below, and in that case timeReceiver stays non-null.
                context.unregisterReceiver(timeReceiver);
                timeReceiver = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void show() {

        super.show();
        // Registers only when no receiver reference is held.
        if (timeReceiver == null) {
            registerReceiver();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike show, this registers without checking timeReceiver, so it replaces whatever
        // reference is currently stored.
        registerReceiver();
        Window window = getWindow();
        if (window != null) {
            // The status bar color comes from a color resource while the dialog is visible.
            window.setStatusBarColor(ContextCompat.getColor( context, 2131099805));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Window window = getWindow();
        if (window != null) {
            // Both bars are reset to transparent once the dialog is no longer visible.
            window.setStatusBarColor(ContextCompat.getColor( context, android.R.color.transparent));
            window.setNavigationBarColor(ContextCompat.getColor( context, android.R.color.transparent));

            View mDecorView = window.getDecorView();
            // The mask applied next is ~0x2010 (8208 = 0x2000 + 0x10). Only those two bits are
            // cleared, and every other visibility flag is kept.
            int systemUiVisibility = mDecorView.getSystemUiVisibility();
            // Clear the light status bar and light navigation bar flags
            mDecorView.setSystemUiVisibility(systemUiVisibility & -8209);
        }
    }
}
