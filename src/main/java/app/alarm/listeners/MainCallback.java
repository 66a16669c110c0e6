package app.alarm.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.SharedPreferences;

import com.norsadex.sleep.activities.MainActivity;

import prefs.PrefsHolder;

import toasts.ToastUtils;

import ui.RatingDialog;

import callbacks.DialogAction;

public final class MainCallback implements S6.l {
    public final int kind;
    public final MainActivity mainActivity;

    public MainCallback(MainActivity activity, int i) {
        this.kind = i;
        this.mainActivity = activity;
    }

    @Override
    public final Object g(Object info) {
        H6.m_2 unitValue = H6.m_2.a;
        switch (this.kind) {
            case 0:
                T4.a appUpdateInfo = (T4.a) info;
                int i = MainActivity.defaultValue;
                MainActivity activity = this.mainActivity;
                T6.i_2.e(activity, "this$0");
                T6.i_2.e(appUpdateInfo, "appUpdateInfo");
                // When update availability is 2, the update flow is started, but only once per
                // info object, because d is set before launching.
                if (appUpdateInfo.a == 2) {
                    T4.l.a();
                    PendingIntent pendingIntent = appUpdateInfo.c;
                    if (pendingIntent != null) {
                        try {
                            T6.i_2.b(activity.appUpdateManager);
                            T4.l.a();
                            if (pendingIntent != null && !appUpdateInfo.d) {
                                appUpdateInfo.d = true;
                                // Request code 11 is the code the activity result handler sees for
                                // this update flow.
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 11, null, 0, 0, 0, null);
                            }
                            return unitValue;
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            return unitValue;
                        }
                    }
                }
                // Install status 11 marks a downloaded update that still needs the user to trigger
                // install.
                if (appUpdateInfo.b == 11) {
                    activity.showInstallSnackbar();
                }
                return unitValue;
            default:
                // Back press: double tap to exit, or ask for a rating first.
                e.v_2 addCallback = (e.v_2) info;
                int i2 = MainActivity.defaultValue;
                MainActivity activity2 = this.mainActivity;
                T6.i_2.e(activity2, "this$0");
                T6.i_2.e(addCallback, "$this$addCallback");
                // A null prefs holder ends in T6.i_2.i and throw null, so no back press is handled
                // before prefs exist.
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences != null) {
                    if (sharedPreferences.getBoolean("isAppRated", false)) {
                        // Exit happens only when the second press comes within 2000 ms of the
                        // first; for example, presses at 10000 and 11500 ms exit.
                        if (activity2.lastTimestamp + 2000 > System.currentTimeMillis()) {
                            activity2.finishAffinity();
                        } else {
                            ToastUtils.showToast(activity2, "Tap again to exit!!");
                            activity2.lastTimestamp = System.currentTimeMillis();
                        }
                    } else if (activity2.adShown) {
                        if (activity2.lastTimestamp + 2000 > System.currentTimeMillis()) {
                            activity2.finishAffinity();
                        } else {
                            ToastUtils.showToast(activity2, "Tap again to exit!!");
                            activity2.lastTimestamp = System.currentTimeMillis();
                        }
                    } else {
                        // The rating dialog is shown in place of the exit toast, and lastTimestamp
                        // is left unchanged.
                        RatingDialog ratingDialog = new RatingDialog(activity2, new DialogAction(2, activity2));
                        ratingDialog.setOnDismissListener(new DismissListener(1, activity2));
                        ratingDialog.show();
                    }
                    return unitValue;
                }
                T6.i_2.i("sharedPreferences");
                throw null;
        }
    }
}
