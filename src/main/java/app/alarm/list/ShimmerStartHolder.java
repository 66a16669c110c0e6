package app.alarm.list;

import layouts.ShimmerBinding;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder for a loading placeholder whose shimmer starts on bind.
 */
public final class  ShimmerStartHolder extends BaseViewHolder {
    public final ShimmerBinding binding;

    public ShimmerStartHolder(ShimmerBinding binding) {
        super((ShimmerFrameLayout) binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item) {
        // Starts the shimmer animation once the drawable is attached.
        // Starts only when an animator exists, is not running yet and the drawable has a callback,
        // so repeated binds do not restart it.
        ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
    }
}
