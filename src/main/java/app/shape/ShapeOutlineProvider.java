/*
 * Gives a view an outline that follows the shape model of a ShapeableImageView, so the system can
 * clip or shadow the view to that shape. Each outline request builds a MaterialShapeDrawable from
 * the model on first use and fits it to the view's padded area. It then copies that drawable's
 * outline into the Outline it was passed.
 */
package app.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();
    /** The drawn area of the view: its bounds less the padding. */
    public final RectF destination = new RectF();
    /** The shaped drawable whose outline is handed out, built from the view's shape model. */
    public MaterialShapeDrawable shadowDrawable;

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With no shape model, the outline is left as the caller passed it.
        if (this.shapeView.getShapeAppearanceModel() == null) {
            return;
        }

        // Created on the first call only; later calls reuse it for as long as the field stays set.
        if (this.shadowDrawable == null) {
            this.shadowDrawable = new MaterialShapeDrawable(this.shapeView.getShapeAppearanceModel());
        }

        // Example: a 100x80 view with 10 padding on every side gives the area (10, 10, 90, 70).
        this.destination.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        // setBounds takes integer bounds, so the float area is rounded into the reused Rect first.
        this.destination.round(this.bounds);
        this.shadowDrawable.setBounds(this.bounds);
        this.shadowDrawable.getOutline(outline);
    }
}
