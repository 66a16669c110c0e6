package app.alarm.list;

import app.alarm.model.ListItem;
import app.databinding.ShimmerItemBinding;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder for a loading placeholder whose shimmer starts on bind.
 */
public final class  ShimmerStartHolder extends BaseViewHolder {
    public final ShimmerItemBinding binding;

    public ShimmerStartHolder(ShimmerItemBinding binding) {
        super((ShimmerFrameLayout) binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item) {
        // Starts the shimmer animation once the drawable is attached.
        ShimmerDrawable shimmerDrawable = ((ShimmerFrameLayout) binding.shimmerLayout).z;
        ValueAnimator valueAnimator = shimmerDrawable.e;
        // Starts only when an animator exists, is not running yet and the drawable has a callback,
        // so repeated binds do not restart it.
        if (valueAnimator != null && !valueAnimator.isStarted() && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.e.start();
        }
    }
}
