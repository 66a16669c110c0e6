/*
 * Deferred step on the caller-info screen. Kind 0 loads the saved "number" preference into the
 * screen's mobile number, using an empty string when it is absent. Any other kind moves the view
 * pager to the intent's "pos" extra, which defaults to page 0.
 */
package app.screens;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

public final class CallerInfoRunnable
implements Runnable {
    public final int kind;
    public final CallerInfoActivity activity;

    public CallerInfoRunnable(CallerInfoActivity callerInfoActivity, int n8) {
        this.kind = n8;
        this.activity = callerInfoActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.activity.setMobileNumber(this.activity.getPrefs().getString("number", ""));
                return;
            }
        }
        CallerInfoActivity callerInfoActivity = this.activity;
        callerInfoActivity.getViewPager().setCurrentItem(callerInfoActivity.getIntent().getIntExtra("pos", 0));
    }
}
