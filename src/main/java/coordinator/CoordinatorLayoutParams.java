/*
 * Layout parameters for CoordinatorLayout children: gravity, anchor, keyline, inset edges, and an
 * optional behavior. The XML constructor reads these by index from the coordinator's styleable
 * array. It resolves the behavior class name, looks up or caches its (Context, AttributeSet)
 * constructor per thread, creates the instance, and then calls its onAttachedToLayoutParams. The
 * copy constructors keep only the margin and size data and reset every coordinator field to its
 * default, so no behavior is carried over. The anchor views and the blocking flags are runtime
 * fields, updated outside these constructors.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.attrs.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The package that a bare behaviour class name is resolved in: the coordinator's own. */
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    /** Per-thread cache of behaviour constructors by class name. */
    public static final ThreadLocal<Map<String, Constructor>> sConstructors = new ThreadLocal<>();
    /** The parameter types that a behaviour constructor takes: (Context, AttributeSet). */
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    public int anchorGravity;
    public int gravity;
    public CoordinatorBehavior behavior;
    public int keyline;
    public int insetEdge;
    public final Rect dodgeRectRaw;
    public boolean didBlockNestedScroll;
    public int insetTop;
    public int insetLeft;
    public boolean didBlockInteractionBelow;
    public int dodgeInsetEdges;
    public View anchorDirectChild;
    public View anchorView;
    /**
     * Set by the XML constructor whenever the behavior attribute is present, even when its value
     * is empty and no behavior is made.
     */
    public boolean behaviorResolved = false;
    /**
     * Stays -1 when no anchor attribute is given.
     */
    public int anchorId = -1;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.dodgeRectRaw = new Rect();
    }

    /**
     * Type 0 reads the interaction-blocking flag, type 1 the nested-scroll flag, and any other
     * type returns false.
     */
    public final boolean isBlockingInteraction(int type) {
        switch (type) {
            case 0: {
                return this.didBlockInteractionBelow;
            }
            case 1: {
                return this.didBlockNestedScroll;
            }
            default: {
                return false;
            }
        }
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.dodgeRectRaw = new Rect();
        // Each attribute is read by its index, falling back to 0, or to -1 for the anchor and
        // keyline, when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        this.behaviorResolved = a.hasValue(3);
        if(this.behaviorResolved) {
            String name = a.getString(3);
            CoordinatorBehavior parsed;
            // An empty attribute value leaves behavior null.
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // A leading dot is relative to the app package, a bare name to the widget package
                if (name.startsWith(".")) {
                    // For example, ".Pull" in app package "a.b" becomes "a.b.Pull", a bare "Pull"
                    // becomes the widget package plus ".Pull", and "x.Pull" is used as written.
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String widgetPackage = WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread by class name
                    ThreadLocal constructorCache = sConstructors;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // The class is loaded without being initialized, and it must declare a
                        // public constructor with exactly these two parameter types.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsed = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException(Intrinsics.stringPlus("Could not inflate Behavior subclass ", name), e);
                }
            }
            this.behavior = parsed;
        }

        // The typed array is recycled after the last read and before the behavior's callback runs.
        a.recycle();
        if(this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(((CoordinatorLayoutParams)this));
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        // Copies only the MarginLayoutParams data; the source's behavior, anchor and gravity
        // values are not taken.
        super(source);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.dodgeRectRaw = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.dodgeRectRaw = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.dodgeRectRaw = new Rect();
    }

}
