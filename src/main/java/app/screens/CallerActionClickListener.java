/*
 * Click handler for the caller-info screen whose action is fixed by the kind passed at
 * construction: kind 0 opens the phone dialer, while kind 1 and every other kind open MainActivity
 * and then close the caller screen. Failures to start an activity are caught and printed, not
 * thrown.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.aftercall.CallerInfoActivity;

import contacts.TransliterationTable;

import java.util.HashMap;

public final class CallerActionClickListener
implements View.OnClickListener {
    public final int kind;
    public final CallerInfoActivity activity;

    /**
     * Arguments arrive as activity, then kind. The activity is both the Context that starts the
     * intents and the screen that gets finished.
     */
    public CallerActionClickListener(CallerInfoActivity callerInfoActivity, int n8) {
        this.kind = n8;
        this.activity = callerInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        CallerInfoActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CallerInfoActivity instance = CallerInfoActivity.instance;
                activity.getClass();
                HashMap table = TransliterationTable.LETTER_TO_DIGIT;
                try {
                    // ACTION_DIAL carries no number here, so the dialer opens empty, and the
                    // caller screen stays open behind it.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                CallerInfoActivity instance = CallerInfoActivity.instance;
                activity.getClass();
                try {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if starting MainActivity threw, so the caller screen closes either
                // way.
                activity.finish();
                return;
            }
        }
        CallerInfoActivity instance = CallerInfoActivity.instance;
        activity.getClass();
        try {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
