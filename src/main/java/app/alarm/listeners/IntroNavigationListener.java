/*
 * Keeps the intro screen's progress indicator in step with navigation. Each time the destination
 * changes, its id is matched against a fixed list and updateProgress is called with a three-part
 * position. The first number climbs from 1 to 7, then the second climbs to 3, then the third to 4,
 * so later screens fill later stages. Any destination not in the list leaves the progress
 * unchanged.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.IntroActivity;
import androidx.navigation.NavDestination;
import android.os.Bundle;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class IntroNavigationListener implements NavController.OnDestinationChangedListener {
    public final IntroActivity activity;

    public IntroNavigationListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {


        int i = IntroActivity.DEFAULT_VALUE;

        final IntroActivity this$0 = this.activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The controller is only null-checked; the position depends on the destination alone.
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");

        // The id is read once and compared in order; the first match wins, so each listed id maps
        // to exactly one position.
        int destId = destination.getId();
        if (destId == 2131362213) {
            this$0.updateProgress(1, 0, 0);
        } else if (destId == 2131362206) {
            this$0.updateProgress(2, 0, 0);
        } else if (destId == 2131362209) {
            this$0.updateProgress(3, 0, 0);
        } else if (destId == 2131362207) {
            this$0.updateProgress(4, 0, 0);
        } else if (destId == 2131362210) {
            this$0.updateProgress(5, 0, 0);
        } else if (destId == 2131362214) {
            this$0.updateProgress(6, 0, 0);
        } else if (destId == 2131362211) {
            this$0.updateProgress(7, 0, 0);
        } else if (destId == 2131362204) {
            this$0.updateProgress(7, 1, 0);
        } else if (destId == 2131362202) {
            this$0.updateProgress(7, 2, 0);
        } else if (destId == 2131362203) {
            this$0.updateProgress(7, 3, 0);
        } else if (destId == 2131362205) {

            this$0.updateProgress(7, 3, 1);

        } else if (destId == 2131362212) {
            this$0.updateProgress(7, 3, 2);
        } else if (destId == 2131362215) {
            this$0.updateProgress(7, 3, 3);
        } else if (destId == 2131362208) {
            this$0.updateProgress(7, 3, 4);
        }
    }
}
