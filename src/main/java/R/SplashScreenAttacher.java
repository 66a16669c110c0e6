/*
 * Installs splash handling on a NewSplash activity: install applies the activity's theme through
 * the inherited applyTheme, then registers its SplashHierarchyListener on the decor view, which
 * removes itself once the splash view appears.
 */
package R;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.norsadex.sleep.activities.NewSplash;

import splashscreen.ReminderStore;

public final class SplashScreenAttacher extends ReminderStore {
    public final SplashHierarchyListener hierarchyListener;

    public SplashScreenAttacher(NewSplash newSplash) {
        super(8, newSplash);
        // One listener per attacher, bound back to this attacher and to the same activity.
        this.hierarchyListener = new SplashHierarchyListener(this, newSplash);
    }

    @Override
    public final void install() {
        NewSplash newSplash = (NewSplash) this.activity;
        Resources.Theme theme = newSplash.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "activity.theme");
        applyTheme(theme, new TypedValue());
        ((ViewGroup) newSplash.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
}
