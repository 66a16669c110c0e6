/*
 * Forwards child add and remove events from a CoordinatorLayout to the listener stored in its
 * mOnHierarchyChangeListener, and skips the forward when that field is null. On a removal, the
 * layout first runs onChildViewsChanged(2), so it has reacted to the change before the outside
 * listener is called.
 */
package coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.layout.mOnHierarchyChangeListener;
        if(listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.layout;
        // Runs before the forward, and runs even when no outside listener is set.
        layout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = layout.mOnHierarchyChangeListener;
        if(listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
