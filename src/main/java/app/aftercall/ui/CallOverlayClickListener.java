/*
 * Handles taps on the floating call overlay owned by a PhoneStateReceiver, with one listener class
 * serving several buttons through an integer mode chosen at construction. Each mode does one of
 * three things: it flips the overlay between its expanded and collapsed layouts and stores the new
 * state through OverlaySettings, it collapses the overlay and opens CallerInfoActivity with a
 * given "pos" extra, or it toggles the system microphone mute and restyles the two mute buttons to
 * match. All view state lives in the receiver's fields, so those views must be set before any
 * click arrives.
 */
package app.aftercall.ui;

import androidx.core.content.res.ResourcesCompat;

import settings.OverlaySettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;

import com.norsadex.sleep.aftercall.CallerInfoActivity;
import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;

import java.util.Date;

/**
 * Holds nothing but its three final fields, so one instance per button can be built once and
 * reused for every click.
 */
public final class CallOverlayClickListener
        implements
        View.OnClickListener {
    /**
     * Used to read settings and system services and to start CallerInfoActivity; launches set the
     * new-task flag, so this need not be an Activity.
     */
    public final Context context;
    /**
     * Owner of every view and call field this listener reads or changes; the listener never
     * replaces it.
     */
    public final PhoneStateReceiver receiver;
    /**
     * Selects the branch in onClick: 0, 3, 4, 9 and 10 toggle expansion, 2 and 8 toggle the
     * microphone, and 1, 5, 6, 7, 11 and every other value open CallerInfoActivity.
     */
    public final int mode;

    /**
     * The argument order differs from the field order: the receiver comes first and the mode last,
     * e.g. new CallOverlayClickListener(receiver, ctx, 2) makes a mute toggle.
     */
    public CallOverlayClickListener(
            PhoneStateReceiver phoneStateReceiver,
            Context context, int i) {
        this.mode = i;
        this.receiver = phoneStateReceiver;
        this.context = context;
    }

    /**
     * Copies both fields into locals once and dispatches on mode. Only the activity-launch
     * branches catch exceptions, so a failure in a toggle or mute branch propagates out of onClick
     * to the caller.
     */
    @Override
    public final void onClick(final View view) {
        PhoneStateReceiver receiver = this.receiver;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // A visibility of 0 is View.VISIBLE, so an expanded overlay is collapsed, and any
                // other state (INVISIBLE or GONE) is expanded.
                if (receiver.expandedView.getVisibility() == 0) {
                    // Collapsing hides both expanded views and shows the three collapsed ones;
                    // hintView is left as it is.
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    // The settings instance is fetched before the static save, so any setup
                    // getInstance does with the context happens first; getClass() throws
                    // NullPointerException if that instance is null.
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean falseValue = Boolean.FALSE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(falseValue);
                } else {
                    // Expanding shows expandedView but not expandedDetailView, which keeps
                    // whatever visibility it had, and hides the hint along with the collapsed row.
                    receiver.expandedView.setVisibility(View.VISIBLE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean trueValue = Boolean.TRUE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(trueValue);
                }
                return;
            // Switches the overlay to its collapsed layout, then opens CallerInfoActivity with pos
            // 2.
            case 1: {
                // Reading this static field forces PhoneStateReceiver's class initialization if it
                // has not run yet.
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                // getClass() throws NullPointerException for a null receiver here, before the try,
                // so that case is not caught below.
                receiver.getClass();
                // Everything from the view changes to startActivity sits in one try, so a failure
                // partway through keeps the earlier steps, e.g. collapsed views with no new
                // screen.
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    // A running CallerInfoActivity, found through its static instance field, is
                    // finished first, so the new intent starts a fresh screen instead of leaving
                    // the old one behind it.
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    // The number and call type are read from the receiver at click time, not when
                    // this listener was built.
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    // StartTime and EndTime come from two separate readings of the current time,
                    // so they are equal or only slightly apart, and the activity receives a call
                    // span of about zero.
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    // pos is the only extra that differs between launch modes: 2 here and for mode
                    // 7, 0 for modes 5 and 11, and 1 for mode 6 and the default.
                    intent.putExtra("pos", 2);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an
                    // activity from a context that is not an Activity; setFlags replaces any flags
                    // already on the intent.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    // Errors are only printed, and the click still returns normally.
                    exception.printStackTrace();
                }
                return;
            }
            // Toggles the microphone. The current state is read from AudioManager on each click
            // rather than stored here, so the buttons follow the system flag.
            case 2: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                // "audio" is Context.AUDIO_SERVICE; each branch looks up the AudioManager again.
                if (((AudioManager) context.getSystemService("audio")).isMicrophoneMute()) {
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    // Mute is changed only while the audio mode is 2 or 3 (in a call or in a
                    // communication session). In any other mode the system flag stays as it was,
                    // yet the buttons below are restyled anyway.
                    if (audioManager.getMode() == 2 || audioManager.getMode() == 3) {
                        audioManager.setMicrophoneMute(false);
                    }
                    // The unmuted look is no styling at all: background and tint are cleared on
                    // both the expanded and the collapsed mute button.
                    receiver.muteButton.setBackground(null);
                    receiver.muteButton.setImageTintList(null);
                    receiver.collapsedMuteButton.setImageTintList(null);
                    receiver.collapsedMuteButton.setBackground(null);
                } else {
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    if (audioManager.getMode() == 2 || audioManager.getMode() == 3) {
                        audioManager.setMicrophoneMute(true);
                    }
                    View muteView = receiver.muteButton;
                    Resources resources = context.getResources();
                    // The muted look applies the same drawable resource as background and the same
                    // color resource as tint to both buttons, so the two buttons always look
                    // alike.
                    Drawable background = ResourcesCompat.getDrawable(resources, 2131230865, null);
                    muteView.setBackground(background);
                    receiver.collapsedMuteButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230865, null));
                    // ColorStateList.valueOf wraps the single color, so the tint is the same in
                    // every view state.
                    receiver.collapsedMuteButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(2131099829)));
                    receiver.muteButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(2131099829)));
                }
                return;
            }
            // Same toggle and saved flag as mode 0; whichever of these buttons is tapped, only the
            // expanded view's current visibility decides the direction.
            case 3:
                if (receiver.expandedView.getVisibility() == 0) {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean falseValue = Boolean.FALSE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(falseValue);
                } else {
                    receiver.expandedView.setVisibility(View.VISIBLE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean trueValue = Boolean.TRUE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(trueValue);
                }
                return;
            // Identical to mode 0: the first tap on a collapsed overlay expands it and stores
            // TRUE, and the next tap collapses it and stores FALSE.
            case 4:
                if (receiver.expandedView.getVisibility() == 0) {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean falseValue = Boolean.FALSE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(falseValue);
                } else {
                    receiver.expandedView.setVisibility(View.VISIBLE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean trueValue = Boolean.TRUE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(trueValue);
                }
                return;
            // Same launch sequence as mode 1; the only difference is pos 0.
            case 5: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    intent.putExtra("pos", 0);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // Launch path with pos 1; apart from the mode value it matches the default branch
            // exactly.
            case 6: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    intent.putExtra("pos", 1);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // Launch path with the same pos 2 as mode 1, so modes 1 and 7 behave the same.
            case 7: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    intent.putExtra("pos", 2);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // Same microphone toggle as mode 2 and updates the same two mute buttons, so a tap on
            // either button flips the one shared system state.
            case 8: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                if (((AudioManager) context.getSystemService("audio")).isMicrophoneMute()) {
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    if (audioManager.getMode() == 2 || audioManager.getMode() == 3) {
                        audioManager.setMicrophoneMute(false);
                    }
                    receiver.muteButton.setBackground(null);
                    receiver.muteButton.setImageTintList(null);
                    receiver.collapsedMuteButton.setImageTintList(null);
                    receiver.collapsedMuteButton.setBackground(null);
                } else {
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    if (audioManager.getMode() == 2 || audioManager.getMode() == 3) {
                        audioManager.setMicrophoneMute(true);
                    }
                    View muteView = receiver.muteButton;
                    Resources resources = context.getResources();
                    Drawable background = ResourcesCompat.getDrawable(resources, 2131230865, null);
                    muteView.setBackground(background);
                    receiver.collapsedMuteButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230865, null));
                    receiver.collapsedMuteButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(2131099829)));
                    receiver.muteButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(2131099829)));
                }
                return;
            }
            // Same toggle as mode 0; two quick taps bring the overlay back to its starting layout
            // and leave the saved flag matching it.
            case 9:
                if (receiver.expandedView.getVisibility() == 0) {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean falseValue = Boolean.FALSE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(falseValue);
                } else {
                    receiver.expandedView.setVisibility(View.VISIBLE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean trueValue = Boolean.TRUE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(trueValue);
                }
                return;
            // Same toggle as mode 0. Collapsing never restores hintView, so once an expand has
            // hidden it, it stays hidden.
            case 10:
                if (receiver.expandedView.getVisibility() == 0) {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean falseValue = Boolean.FALSE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(falseValue);
                } else {
                    receiver.expandedView.setVisibility(View.VISIBLE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    OverlaySettings armController = OverlaySettings.getInstance(context);
                    Boolean trueValue = Boolean.TRUE;
                    armController.getClass();
                    OverlaySettings.saveExpanded(trueValue);
                }
                return;
            // Launch path with pos 0, the same as mode 5.
            case 11: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    intent.putExtra("pos", 0);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // Every mode not listed above, including negative values, ends up here and launches
            // with pos 1.
            default: {
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                receiver.getClass();
                try {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.expandedDetailView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.VISIBLE);
                    receiver.collapsedTextView.setVisibility(View.VISIBLE);
                    receiver.collapsedActionView.setVisibility(View.VISIBLE);
                    Activity callerInfo = CallerInfoActivity.instance;
                    if (callerInfo != null) {
                        callerInfo.finish();
                    }
                    Intent intent = new Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", receiver.phoneNumber);
                    intent.putExtra("StartTime", (new Date()).getTime());
                    intent.putExtra("EndTime", (new Date()).getTime());
                    intent.putExtra("CallType", receiver.callType);
                    intent.putExtra("pos", 1);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
