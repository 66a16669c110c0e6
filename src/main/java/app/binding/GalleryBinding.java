/*
 * Holds seven views of one layout, from its root ConstraintLayout down to a RecyclerView, as
 * public final fields; the caller must find and pass them all.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class GalleryBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final ShapeableImageView avatarImage;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ShapeableImageView thumbnailImage;
    public final RecyclerView recyclerView;

    /**
     * Arguments fill the fields in order. The first ShapeableImageView becomes avatarImage and the
     * second thumbnailImage, so swapping them swaps the fields.
     */
    public GalleryBinding(ConstraintLayout root2, FrameLayout frameLayout, ShapeableImageView shapeableImageView, ImageView imageView, TextView textView, ShapeableImageView shapeableImageView2, RecyclerView recyclerView) {
        this.root = root2;
        this.frameContainer = frameLayout;
        this.avatarImage = shapeableImageView;
        this.iconImage = imageView;
        this.titleText = textView;
        this.thumbnailImage = shapeableImageView2;
        this.recyclerView = recyclerView;
    }
}
