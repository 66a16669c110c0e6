package app.alarm.list;

import layouts.ShimmerBinding;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder for a loading placeholder; its bind behaves the same as ShimmerStartHolder.
 */
public final class ShimmerRestartHolder extends BaseViewHolder {
    public final ShimmerBinding binding;

    public ShimmerRestartHolder(ShimmerBinding binding) {
        super((ShimmerFrameLayout) binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item) {
        // Starts the shimmer animation once the drawable is attached.
        // Running or detached animations are left as they are.
        ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
    }
}
