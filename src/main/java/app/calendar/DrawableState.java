/*
 * Holds the shared settings a ShapedDrawable draws from: shape model, fill, stroke and tint
 * colors, shadow offsets and color, elevation, alpha, scale, translation and optional padding.
 * newDrawable builds a drawable over this state, and the copy constructor makes an independent
 * state from another one.
 */
package app.calendar;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class DrawableState extends Drawable.ConstantState {
    public float elevation;
    public ColorStateList fillColors;
    public Paint.Style paintStyle;
    public ShapeAppearanceModel shapeAppearance;
    public int shadowColor;
    public int shadowDx;
    public ElevationOverlayProvider shadowSettings;
    public int shadowDy;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public ColorStateList strokeColors = null;
    public ColorStateList tintColors = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;


    /**
     * Starts with no fill colors, zero shadow color and offsets, fill-and-stroke painting and no
     * shadow settings; scale 1, alpha 255 and no translation come from the field initializers.
     */
    public DrawableState(ShapeAppearanceModel shapeModel) {
        this.fillColors = null;
        this.shadowColor = 0;
        this.shadowDx = 0;
        this.shadowDy = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeModel;
        this.shadowSettings = null;
    }

    @Override
    public int getChangingConfigurations() {
        // Reports no configuration-dependent values.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapedDrawable drawable = new ShapedDrawable(this);
        // The new drawable is marked shape-dirty before it is handed out, so its shape is treated
        // as not yet computed.
        drawable.shapeDirty = true;
        return drawable;
    }

    /**
     * Every field is first reset to the same defaults as the other constructor, then overwritten
     * from the source. Colors, shape model and shadow settings are shared references, not copies.
     */
    public DrawableState(DrawableState drawableState) {
        this.fillColors = null;
        this.shadowColor = 0;
        this.shadowDx = 0;
        this.shadowDy = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = drawableState.shapeAppearance;
        this.shadowSettings = drawableState.shadowSettings;
        this.elevation = drawableState.elevation;
        this.fillColors = drawableState.fillColors;
        this.strokeColors = drawableState.strokeColors;
        this.tintMode = drawableState.tintMode;
        this.tintColors = drawableState.tintColors;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.shadowDy = drawableState.shadowDy;
        this.shadowColor = drawableState.shadowColor;
        this.scaleY = drawableState.scaleY;
        this.translationX = drawableState.translationX;
        this.translationY = drawableState.translationY;
        this.shadowDx = drawableState.shadowDx;
        this.paintStyle = drawableState.paintStyle;
        // Padding is the one field given a new Rect, so later edits to one state's padding leave
        // the other untouched; a null padding stays null.
        if (drawableState.padding != null) {
            this.padding = new Rect(drawableState.padding);
        }
    }
}
