/*
 * A Function1 whose kind selects one of two steps; the two shared instances cover both kinds. A
 * caller applying them in turn can walk from a view up through its parents. It tests each view for
 * a controller tag until one is found or the parent is no longer a view.
 */
package navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * The two steps of the navigation library's view walk (androidx.navigation.Navigation's private
 * findViewNavController lambdas), which IntroBindingProvider runs itself: NEXT_PARENT gives a view's
 * parent while that parent is a view, FIND_CONTROLLER gives the NavController a NavHostFragment set
 * on a view (as a tag, held directly or weakly), or null.
 */
public final class NavViewLookup implements Function1 {
    public static final NavViewLookup NEXT_PARENT = new NavViewLookup(0);
    public static final NavViewLookup FIND_CONTROLLER = new NavViewLookup(1);

    public final int kind;

    public NavViewLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds expect a View argument; any other type fails this cast.
        View view = (View) obj;
        if (kind == 0) {
            ViewParent parent = view.getParent();
            // The root view's parent is the window's ViewRootImpl, which is not a View, so the
            // walk gets null there.
            return parent instanceof View ? (View) parent : null;
        }
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        // A weakly held controller that has been collected yields null, the same as a missing tag.
        if (tag instanceof WeakReference) {
            return (NavController) ((WeakReference) tag).get();
        }
        return tag instanceof NavController ? (NavController) tag : null;
    }
}
