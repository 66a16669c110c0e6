/*
 * inflate builds the row from item_shimmer without attaching it to the parent, then wraps it. The
 * layout's root must itself be a ShimmerFrameLayout, or the cast throws ClassCastException. root
 * and shimmerLayout are the same object, so starting or stopping the shimmer through either field
 * affects the same row.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsadex.sleep.R;

/**
 * View binding of the shimmering placeholder row of the news list (layout item_shimmer); the root
 * is the shimmer layout itself.
 */
public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(ShimmerFrameLayout root) {
        this.root = root;
        this.shimmerLayout = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ShimmerBinding((ShimmerFrameLayout) inflater.inflate(R.layout.item_shimmer, parent, false));
    }
}
