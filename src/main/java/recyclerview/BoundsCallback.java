/*
 * Read-only queries used by a bounds check. Example: left padding 16 gives a start edge of 16, and
 * width 400 with right padding 16 gives an end edge of 384. A child whose decorated left and right
 * lie within those edges fits.
 */
package recyclerview;

import android.view.View;

/**
 * What a bounds check of a RecyclerView layout manager reads (RecyclerView's ViewBoundsCheck
 * callback, which the library keeps package-private): the parent's inner edges and each child's
 * decorated edges.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    /** The parent's start edge: its left padding. */
    int getItemCount();

    /** The parent's end edge: its width less its right padding. */
    int getAvailableCount();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
