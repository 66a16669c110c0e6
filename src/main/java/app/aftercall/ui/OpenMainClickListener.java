/*
 * Starts MainActivity from the stored context when a view is clicked. Both switch branches do the
 * same work, so the mode value never changes the result.
 */
package app.aftercall.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;

public final class OpenMainClickListener
        implements
        View.OnClickListener {
    public final Context context;
    public final int mode;

    public OpenMainClickListener(
            Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // Reading this static field starts PhoneStateReceiver's class initialization if it
                // has not run. Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity
                // context start the screen.
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                context.startActivity((new Intent(context, MainActivity.class)).setFlags(268435456));
                return;
            default:
                windowManager = PhoneStateReceiver.windowManager;
                context.startActivity((new Intent(context, MainActivity.class)).setFlags(268435456));
        }
    }
}
