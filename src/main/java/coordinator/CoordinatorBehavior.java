/*
 * Base class for the per-child behaviors that CoordinatorLayoutParams creates from XML. Each hook
 * defaults to doing nothing, returning false, or handing back its input unchanged, so a subclass
 * overrides only the events it handles. Saved state defaults to the empty marker, and
 * nested-scroll deltas default to being reported as fully consumed.
 */
package coordinator;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public abstract class CoordinatorBehavior {
    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public void onViewRemoved(View child) {
    }

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void resetState() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec) {
        return false;
    }

    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
        // Insets are handed back unchanged, so none are consumed by default.
        return insets;
    }

    public boolean isNestedScrollable(View child) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx,
                                  int dy, int[] consumed, int type) {
    }

    public void onNestedScrollDelta(CoordinatorLayout parent, View child, int type, int dxUnconsumed, int dyUnconsumed,
                                    int[] consumed) {
        // Adds all the unconsumed distance to consumed, which must have at least two slots. For
        // example, consumed {0, 0} with dx 5 and dy -12 becomes {5, -12}.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onViewDetached(CoordinatorLayout parent, View child) {
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // Returning the empty marker means the behavior saves nothing of its own.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(View child, View target, int type) {
    }

    public boolean onTouchEvent(MotionEvent event, View child) {
        return false;
    }
}
