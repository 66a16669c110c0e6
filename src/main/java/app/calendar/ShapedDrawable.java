/*
 * Builds a MaterialShapeDrawable from a DrawableState by passing the state's shape to the
 * superclass and then copying its paint, tint, alpha, elevation and shadow settings one by one.
 */
package app.calendar;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A shaped drawable made from a DrawableState: the state's shape, colours, tint, alpha,
 * elevation, paint style, shadow colour and padding.
 */
public class ShapedDrawable extends MaterialShapeDrawable {
    /**
     * Set by DrawableState.newDrawable; the shape path of a new drawable is built on its first
     * draw in any case.
     */
    public boolean shapeDirty;

    public ShapedDrawable(DrawableState state) {
        super(state.shapeAppearance);
        setFillColor(state.fillColors);
        setStrokeColor(state.strokeColors);
        setTintList(state.tintColors);
        setTintMode(state.tintMode);
        setAlpha(state.alpha);
        setElevation(state.elevation);
        setPaintStyle(state.paintStyle);
        setShadowColor(state.shadowColor);
        // A null padding leaves the drawable's default padding in place; otherwise all four sides
        // are copied from the state.
        if (state.padding != null) {
            setPadding(state.padding.left, state.padding.top, state.padding.right, state.padding.bottom);
        }
    }
}
