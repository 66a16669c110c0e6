/*
 * Reacts to the first SplashScreenView added under the NewSplash decor view. It builds an empty
 * WindowInsets, has the splash view's root compute system window insets into a Rect spanning the
 * whole int range, and then unregisters itself from the decor view. SplashScreenAttacher creates
 * one listener and registers it in install, so once the splash view arrives the decor view has no
 * hierarchy listener left.
 */
package R;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.norsadex.sleep.activities.NewSplash;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final NewSplash activity;
    public final SplashScreenAttacher attacher;

    public SplashHierarchyListener(SplashScreenAttacher splashScreenAttacher, NewSplash newSplash) {
        this.attacher = splashScreenAttacher;
        this.activity = newSplash;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        // Children of any other type are ignored, and the listener stays registered until a splash
        // view is added.
        if (view2 instanceof SplashScreenView) {
            SplashScreenView view3 = (SplashScreenView) view2;
            SplashScreenAttacher attacher = this.attacher;
            attacher.getClass();
            Intrinsics.checkNotNullParameter(view3, "child");
            WindowInsets build = new WindowInsets.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            // The computed insets and the rect check are not used further.
            if (build == view3.getRootView().computeSystemWindowInsets(build, rect)) {
                rect.isEmpty();
            }
            // The splash view was seen once; stop listening.
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
    }
}
