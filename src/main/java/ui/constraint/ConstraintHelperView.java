/*
 * Lets a ConstraintHelper copy its visibility to the views it references, and add its elevation to
 * theirs. init() scans the layout attributes to decide which of the two features apply.
 * onAttachedToWindow then pushes the helper's current values to each referenced view found in the
 * parent ConstraintLayout. setVisibility and setElevation re-run the layout features after each
 * change.
 */
package ui.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;

/**
 * Helper that can pass its own visibility and elevation on to the views it references.
 */
public abstract class ConstraintHelperView extends ConstraintHelper {
  /**
   * Both flags stay false when no attributes are given or neither index appears. Only init() sets
   * them.
   */
  public boolean hasVisibilityTarget = false;
  public boolean hasElevationTarget = false;

  public ConstraintHelperView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout container) {
    // Constraint-set application reuses applyLayoutFeatures(container) with no extra handling.
    applyLayoutFeatures(container);
  }

  public abstract void onMeasure(androidx.constraintlayout.core.widgets.VirtualLayout metrics, int i, int i2);

  @Override
  public void init(AttributeSet attrs) {
    // The base helper processes the attributes first; the scan below only sets the two flags.
    super.init(attrs);
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
      int n = a.getIndexCount();
      for (int i = 0; i < n; i++) {
        int attr = a.getIndex(i);
        // index 6 marks a visibility target, index 22 an elevation target
        if (attr == 6) {
          hasVisibilityTarget = true;
        } else if (attr == 22) {
          hasElevationTarget = true;
        }
      }
      // A TypedArray is a pooled resource and must be recycled once it has been read.
      a.recycle();
    }
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (hasVisibilityTarget || hasElevationTarget) {
      ViewParent parent = getParent();
      // Outside a ConstraintLayout the ids cannot be resolved, so nothing is applied.
      if (!(parent instanceof ConstraintLayout)) {
        return;
      }
      ConstraintLayout layout = ((ConstraintLayout) parent);
      int visibility = getVisibility();
      float elevation = getElevation();
      // mCount and mIds come from ConstraintHelper; ids with no matching view are skipped.
      for (int i = 0; i < mCount; i++) {
        int id = mIds[i];
        View v = layout.getViewById(id);
        if (v == null) {
          continue;
        }
        if (hasVisibilityTarget) {
          v.setVisibility(visibility);
        }
        if (hasElevationTarget && elevation > 0) {
          // Elevation is added to the view's current translationZ, not assigned, and only when
          // positive. Example: helper elevation 4 and view translationZ 2 give 6.
          v.setTranslationZ(v.getTranslationZ() + elevation);
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    // Layout features are reapplied after the superclass stores the new elevation, so they use the
    // updated value.
    applyLayoutFeatures();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Visibility follows the same order: the new value is stored before the layout features are
    // reapplied.
    applyLayoutFeatures();
  }
}
