/*
 * Reacts to phone-state broadcasts when the "isAfterCallActive" preference is on. It tracks how a
 * call moves between idle, ringing and off-hook using static flags and lastState, because each
 * broadcast may reach a different receiver object. Ringing, or going off-hook straight from idle,
 * shows a floating overlay, and a native ad is preloaded first when the network is validated.
 * Returning to idle works out the call type and calls finishCall(true), which opens
 * CallerInfoActivity with the call details and resets the flags. Instance fields such as the
 * overlay views live only on the receiver that ran showOverlay, while window-related fields are
 * static.
 */
package com.norsadex.sleep.aftercall.workScheduler;

import app.ads.AdHelper;

import app.aftercall.ui.CallOverlayClickListener;
import app.aftercall.ui.OpenMainClickListener;
import app.aftercall.ui.OverlayDragListener;
import app.aftercall.ui.CleanupRunnable;

import app.ads2.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHolder;

import clicks.IndexedClickListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsadex.sleep.admodule.AdsResponse;
import com.norsadex.sleep.aftercall.CallerInfoActivity;
import com.norsadex.sleep.utils.MyApplication;
import com.callerid.aftercall.others.DraggableRelativeLayout;

import tasks.OverlayTimerTask;

import java.util.Date;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * phoneNumber is taken from each broadcast and may be null. callType is recomputed on every
     * off-hook broadcast and again on each qualifying state change.
     */
    public String phoneNumber, callType;
    /**
     * Set at the start of every onReceive; showOverlay and finishCall read it from this field
     * rather than from a parameter.
     */
    public Context context;
    public RelativeLayout contentLayout, footerLayout;
    public LinearLayout actionRow, horizontalActions, verticalActionsTop, verticalActionsMiddle, verticalActionsBottom;
    public DraggableRelativeLayout draggableLayout;
    public ImageView
            profileImage, avatarImage, closeButton,
            iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven,
            callButton, messageButton, speakerButton, muteButton, endCallButton;
    public TextView durationView;

    // Call state flags.
    public static boolean isRinging, isIncoming, isCallEnded, isOutgoing = false;
    /**
     * Copied from the overlay's duration text in finishCall and sent as the "duration" extra.
     */
    public static String lastDuration;
    /**
     * Static so that finishCall can read it on whatever receiver object handles the idle
     * broadcast; showOverlay sets it.
     */
    public static TextView durationText;
    public static ViewGroup popupRoot;
    public static View backgroundView;

    // start date of the call.
    public static Date startDate = new Date();
    /**
     * Uptime in milliseconds when the overlay was built; it does not move with wall-clock changes.
     */
    public long startUptime;
    public float downRawX;
    public float downRawY;
    public float lastRawY;
    /**
     * Replaced on every showOverlay; finishCall removes the pending timer task from it.
     */
    public static Handler handler;
    public static OverlayTimerTask timeoutTask;
    /**
     * Starts at IDLE, so the first RINGING or OFFHOOK broadcast counts as a change. It is updated
     * only when the state differs.
     */
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    /**
     * Static and fetched lazily, so showOverlay and finishCall share the same window manager
     * across receiver objects.
     */
    public static WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View divider;
    /**
     * The overlay's click and drag listeners read the views above under the part of the overlay
     * they are: the expanded card (content, which holds the footer), the collapsed form (avatar,
     * time text and the row of quick actions), the drag hint (hidden on collapsing too, where it is
     * read as expandedDetailView), the image left when the overlay is dropped on the dismiss
     * target, and the collapsed form's mute button. showOverlay sets them.
     */
    public View expandedView, expandedDetailView, collapsedIconView, collapsedTextView, collapsedActionView, hintView, minimizedView;
    public ImageView collapsedMuteButton;


    /**
     * Each view gets its own OverlayDragListener together with a new, empty Rect. Because the
     * listener sits on every child as well as the root, dragging can start from any part of the
     * card.
     */
    public final void attachDragListener(View view) {
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Rect allowedBounds = new Rect();

        view.setOnTouchListener(new OverlayDragListener(this, allowedBounds));
    }

    
    
    
    
    /**
     * Builds and shows the overlay. It inflates the card and a background view, chooses horizontal
     * or vertical actions from preferences, wires drag and click listeners, and starts the timer
     * task. The windows are added only if overlay permission is granted; otherwise
     * isOverlayShowing stays false, so the next qualifying broadcast tries again.
     */
    public final void showOverlay(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        try {
            popupRoot = (ViewGroup) View.inflate(context, 2131558534, null);
        } catch (Exception e) {
            String errorMsg = e.getMessage();
        }
        backgroundView = LayoutInflater.from(context).inflate(2131558625, null);



        // Apps drawing over others must use TYPE_APPLICATION_OVERLAY from Android 8.0; older
        // releases use TYPE_SYSTEM_ALERT.
        int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        // WRAP_CONTENT keeps the window only as large as the card, so touches outside it go to
        // whatever is underneath.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParamsType,
                6815912,
                -3);


        // Position
        layoutParams.gravity = Gravity.END;
        // The format set here replaces the one passed to the constructor above.
        layoutParams.format = PixelFormat.RGBA_8888;

        profileImage = popupRoot.findViewById(2131362307);
        horizontalActions = popupRoot.findViewById(2131362323);
        draggableLayout = popupRoot.findViewById(2131362359);
        verticalActionsTop = popupRoot.findViewById(2131362327);
        verticalActionsMiddle = popupRoot.findViewById(2131362260);
        verticalActionsBottom = popupRoot.findViewById(2131362256);
        divider = popupRoot.findViewById(2131362361);

        avatarImage = popupRoot.findViewById(2131362294);
        contentLayout = popupRoot.findViewById(2131362342);
        actionRow = popupRoot.findViewById(2131362321);

        // Duration
        RelativeLayout durationLayout = popupRoot.findViewById(2131362340);
        durationView = popupRoot.findViewById(2131362349);
        durationText = popupRoot.findViewById(2131362353);
        iconOne = popupRoot.findViewById(2131362296);
        iconTwo = popupRoot.findViewById(2131362308);
        iconThree = popupRoot.findViewById(2131362312);
        iconFour = popupRoot.findViewById(2131362310);
        iconFive = popupRoot.findViewById(2131362291);
        iconSix = popupRoot.findViewById(2131362302);
        iconSeven = popupRoot.findViewById(2131362303);

        endCallButton = popupRoot.findViewById(2131362295);
        footerLayout = popupRoot.findViewById(2131362343);
        RelativeLayout newFooterLayout = popupRoot.findViewById(2131362341);
        callButton = popupRoot.findViewById(2131362297);
        messageButton = popupRoot.findViewById(2131362309);
        speakerButton = popupRoot.findViewById(2131362313);
        muteButton = popupRoot.findViewById(2131362311);
        closeButton = popupRoot.findViewById(2131362293);
        expandedView = contentLayout;
        expandedDetailView = verticalActionsBottom;
        collapsedIconView = avatarImage;
        collapsedTextView = durationView;
        collapsedActionView = actionRow;
        hintView = verticalActionsBottom;
        minimizedView = profileImage;
        collapsedMuteButton = iconFour;

        // Uses the context field that onReceive set before calling this method.
        PrefsHolder.getInstance(this.context);
        // Horizontal is the default when the preference was never saved. Horizontal mode hides
        // iconSeven and the vertical rows, while vertical mode hides iconSix and the horizontal
        // row.
        boolean isHorizontal = PrefsHolder.preferences.getBoolean("isHorizontalPopup", true);
        if (isHorizontal) {
            horizontalActions.setVisibility(View.VISIBLE);
            iconSeven.setVisibility(View.GONE);
            verticalActionsTop.setVisibility(View.GONE);
            verticalActionsMiddle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

        } else {
            horizontalActions.setVisibility(View.GONE);
            iconSix.setVisibility(View.GONE);
            verticalActionsTop.setVisibility(View.VISIBLE);
            verticalActionsMiddle.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);


        }

        attachDragListener(popupRoot);
        attachDragListener(profileImage);
        profileImage.setOnClickListener(new IndexedClickListener(2, this));

        attachDragListener(avatarImage);
        avatarImage.setOnClickListener(new CallOverlayClickListener(this, context, 0));
        attachDragListener(contentLayout);
        contentLayout.setOnClickListener(
                new CallOverlayClickListener(this, context, 9));

        attachDragListener(actionRow);
        actionRow.setOnClickListener(new CallOverlayClickListener(this, context, 10));

        attachDragListener(iconOne);
        iconOne.setOnClickListener(new CallOverlayClickListener(this, context, 11));
        attachDragListener(iconTwo);
        iconTwo.setOnClickListener(new CallOverlayClickListener(this, context, 12));
        attachDragListener(iconThree);
        iconThree.setOnClickListener(new CallOverlayClickListener(this, context, 1));
        attachDragListener(iconFour);
        iconFour.setOnClickListener(new CallOverlayClickListener(this, context, 2));
        attachDragListener(iconFive);
        // iconFive and closeButton use OpenMainClickListener with indices 0 and 1; the other views
        // share CallOverlayClickListener, told apart by their index.
        iconFive.setOnClickListener(new OpenMainClickListener(context, 0));
        attachDragListener(endCallButton);
        endCallButton.setOnClickListener(new CallOverlayClickListener(this, context, 3));
        attachDragListener(footerLayout);
        footerLayout.setOnClickListener(new CallOverlayClickListener(this, context, 4));
        attachDragListener(callButton);
        callButton.setOnClickListener(new CallOverlayClickListener(this, context, 5));
        attachDragListener(messageButton);
        messageButton.setOnClickListener(new
                CallOverlayClickListener(this, context, 6));
        attachDragListener(speakerButton);
        speakerButton.setOnClickListener(new CallOverlayClickListener(this, context, 7));
        attachDragListener(muteButton);
        muteButton.setOnClickListener(new CallOverlayClickListener(this, context, 8));
        attachDragListener(closeButton);
        closeButton.setOnClickListener(new OpenMainClickListener(context, 1));


        startUptime = SystemClock.uptimeMillis();
        if (handler != null) {
            handler = null;
        }
        // new Handler() binds to the calling thread's looper; onReceive runs on the main thread,
        // so the task runs there.
        handler = new Handler();
        if (timeoutTask != null) {
            timeoutTask = null;
        }
        timeoutTask = new OverlayTimerTask(this, context, 6, false);
        // A zero delay runs the task on the next pass of the looper, once showOverlay has
        // returned.
        handler.postDelayed(timeoutTask, 0L);
        // Without overlay permission, addView would fail, so the windows are added only when it is
        // granted.
        if (Settings.canDrawOverlays(context)) {

            // The background spans the full width at the bottom of the screen and never takes
            // focus; it is added and then hidden at once.
            WindowManager.LayoutParams backgroundLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layoutParamsType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            backgroundLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

            windowManager.addView(backgroundView, backgroundLayoutParams);
            windowManager.addView(popupRoot, layoutParams);
            // onReceive checks this flag so that a second qualifying change does not stack another
            // overlay.
            MyApplication.isOverlayShowing = true;
            backgroundView.setVisibility(View.GONE);
        }

    }


    /**
     * Saves the shown duration and stops the timer task. With true, it schedules CleanupRunnable
     * 10 ms later on the main looper, opens CallerInfoActivity and clears the number and every
     * call flag. With false, it removes both windows directly.
     */
    public final void finishCall(boolean showCallerInfo) {
        lastDuration = durationText.getText().toString();
        if (handler != null) {
            OverlayTimerTask task = timeoutTask;
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
        if (showCallerInfo) {

            // Posted to the main looper so it runs on the UI thread even when called from
            // elsewhere.
            new Handler(Looper.getMainLooper()).postDelayed(new CleanupRunnable(0), 10L);

            String phoneNumber = this.phoneNumber;
            Context applicationContext = context;
            // The static start date, set on ringing or off-hook, becomes the StartTime extra;
            // EndTime is taken now.
            Date startDate = this.startDate;
            Date endDate = new Date();

            Intent launchIntent = new Intent(MyApplication.instance, CallerInfoActivity.class);
            launchIntent.putExtra("mobile_number", phoneNumber);
            launchIntent.putExtra("StartTime", startDate.getTime());
            launchIntent.putExtra("EndTime", endDate.getTime());
            launchIntent.putExtra("CallType", callType);
            launchIntent.putExtra("duration", lastDuration);
            launchIntent.setFlags(343932932);
            applicationContext.startActivity(launchIntent);
            // Clearing these lets the next call begin from a clean state; lastState is left for
            // onReceive to update.
            this.phoneNumber = null;
            PhoneStateReceiver.isCallEnded = false;
            PhoneStateReceiver.isIncoming = false;
            PhoneStateReceiver.isOutgoing = false;
            PhoneStateReceiver.isRinging = false;


        } else {
            // Guarded on popupRoot, and popupRoot is set to null after removal, so a repeat call
            // with false removes nothing twice.
            if (popupRoot != null) {
                windowManager.removeView(popupRoot);
                if (backgroundView != null) {
                    windowManager.removeView(backgroundView);
                }
                MyApplication.isOverlayShowing = false;
                popupRoot = null;

            }



        }
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;


        if (context != null) {
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            // With the screen off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen
            // on, and a partial lock keeps the CPU running. Both have a 10000 ms timeout, so they
            // release themselves.
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE |
                                PowerManager.FULL_WAKE_LOCK, "MyLock");

                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "LockCpu");

                wl_cpu.acquire(10000);
            }
        }
        if (windowManager == null)
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        SharedPreferences preferences = PrefsHolder.preferences;
        if (preferences == null) {
            // This throw sits outside the try below, so missing preferences escape onReceive
            // instead of being logged.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // With the feature off (the default), nothing beyond waking the screen happens.
        boolean isAfterCallActive = preferences.getBoolean("isAfterCallActive", false);
        if (isAfterCallActive) {
            try {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

                // Absent from broadcasts without the number, which leaves phoneNumber null; a
                // number is saved under "number" only when present.
                phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (phoneNumber != null) {

                    PrefsHolder.getInstance(context);
                    SharedPreferences.Editor editor = PrefsHolder.preferences.edit();
                    editor.putString("number", phoneNumber);
                    editor.apply();
                }


                // A broadcast with no state is treated as idle, so it can end a call.
                if (state == null) {
                    state = TelephonyManager.EXTRA_STATE_IDLE;
                }
                // Handle the state of the call
                switch (state) {
                    // Runs on every OFFHOOK broadcast and resets startDate. RINGING followed by
                    // OFFHOOK leaves isRinging true, so the call is marked incoming ("Incoming");
                    // OFFHOOK with no ringing first is marked "Outgoing".
                    case "OFFHOOK": { // TelephonyManager.EXTRA_STATE_OFFHOOK
                        startDate = new Date();
                        if (!isRinging)
                            isOutgoing = true;
                        else
                            isIncoming = true;
                        callType = isOutgoing ? "Outgoing" : isIncoming ? "Incoming" : "Missed Call";


                        break;
                    }
                }


                if (!state.equals(lastState)) {
                    // Qualifies only for a new ringing call or for off-hook straight from idle (an
                    // outgoing call); answering, which goes from RINGING to OFFHOOK, does not show
                    // the overlay again.
                    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) ||
                            ((state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) && lastState.equals(TelephonyManager.EXTRA_STATE_IDLE)))) {

                        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                            // Incoming call
                            isRinging = true;
                            isIncoming = true;


                        } else {
                            // Outgoing call
                            isRinging = false;
                            isOutgoing = true;

                        }


                        callType = isOutgoing ? "Outgoing" : isIncoming ? "Incoming" : "Missed Call";
                        startDate = new Date();

                        AdsResponse adsResponse = new AdsResponse();
                        String googleNativeAfterCall = adsResponse.getGoogleNativeAfterCall();

                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        boolean isConnected = false;

                        if (connectivityManager != null) {
                            Network network = connectivityManager.getActiveNetwork();
                            if (network != null) {
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                if (capabilities != null) {
                                    // VALIDATED means the system confirmed working internet
                                    // access, not just a connected link.
                                    isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                                }
                            }
                        }

                        // The ad is requested only when online with a non-empty unit id.
                        if (isConnected && !googleNativeAfterCall.isEmpty()) {
                            AdConfig.loadNativeAd(context, googleNativeAfterCall, AdHelper.afterCallNativeKey);
                        }


                        // The overlay is shown only if none is already on screen.
                        if (!MyApplication.isOverlayShowing)
                            showOverlay(context);

                    }
                }


                // Kept apart from the block above so lastState is updated only after both blocks
                // have compared against the old value.
                if (!state.equals(lastState)) {


                    if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                        // Missed call: RINGING followed directly by IDLE sets isCallEnded and
                        // clears isIncoming, so the line below gives "Missed Call". An answered
                        // call (RINGING, OFFHOOK, IDLE) keeps isIncoming and gives "Incoming". An
                        // outgoing call (IDLE, OFFHOOK, IDLE) gives "Outgoing".
                        if (isRinging && TelephonyManager.EXTRA_STATE_RINGING.equals(lastState)) {
                            isCallEnded = true;
                            isIncoming = false;
                            isOutgoing = false;

                        }

                        callType = isIncoming ? "Incoming" : !isCallEnded ? "Outgoing" : "Missed Call";
                        // Every return to idle from another state opens the caller-info screen,
                        // whatever the call type.
                        finishCall(true);
                    }

                    lastState = state;
                }


            } catch (Exception e) {
                // Errors inside the try are printed and swallowed, so one bad broadcast does not
                // crash the receiver.
                e.printStackTrace();
            }
        }
    }
}
