/*
 * Builds the matrix that maps a view's local coordinates into a CoordinatorLayout's coordinates.
 */
package coordinator;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixUtils {

    public static final ThreadLocal tempMatrix = new ThreadLocal();
    public static final ThreadLocal tempInverseMatrix = new ThreadLocal();


    /**
     * Recurses up the ancestor views first, so the outermost ancestor's offset comes first in the
     * matrix. Each parent's scroll is undone, then the child's left and top offset and any own
     * transform are added. For a child at (10, 20) in a direct child of the layout at (5, 0) with
     * scrollY 30, all with identity matrices, point (0, 0) maps to (15, -10). If the parent is the
     * layout itself or not a View, only the child's own part is applied.
     */
    public static void transformMatrixToLayout(CoordinatorLayout layout, View child, Matrix matrix) {
        ViewParent viewParent = child.getParent();
        if((viewParent instanceof View) && viewParent != layout) {
            View parent = ((View)viewParent);
            ViewMatrixUtils.transformMatrixToLayout(layout, parent, matrix);
            matrix.preTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
        }

        matrix.preTranslate(((float)child.getLeft()), ((float)child.getTop()));
        if(!child.getMatrix().isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }

}
