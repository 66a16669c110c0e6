package app.alarm.list;

import app.alarm.model.ListItem;
import app.databinding.ShimmerItemBinding;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder for a loading placeholder; its bind behaves the same as ShimmerStartHolder.
 */
public final class ShimmerRestartHolder extends BaseViewHolder {
    public final ShimmerItemBinding binding;

    public ShimmerRestartHolder(ShimmerItemBinding binding) {
        super((ShimmerFrameLayout) binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item) {
        // Starts the shimmer animation once the drawable is attached.
        ShimmerDrawable shimmerDrawable = ((ShimmerFrameLayout) binding.shimmerLayout).z;
        ValueAnimator valueAnimator = shimmerDrawable.e;
        // Running or detached animations are left as they are.
        if (valueAnimator != null && !valueAnimator.isStarted() && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.e.start();
        }
    }
}
