package app.shape;

import drawable.ShapedDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Supplies a view outline from the image view's shape, reusing one Rect across calls.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Without a shape model there is no outline to produce, so the outline is left untouched.
        if (this.shapeView.J == null) {
            return;
        }

        // The shaped drawable is created lazily once and cached on the view.
        if (this.shapeView.I_3 == null) {
            this.shapeView.I_3 = new ShapedDrawable(this.shapeView.J);
        }

        // Rounds the view's float bounds to integer pixels before sizing the drawable.
        this.shapeView.C.round(this.bounds);
        this.shapeView.I_3.setBounds(this.bounds);
        this.shapeView.I_3.getOutline(outline);
    }
}
