/*
 * Adds no behaviour to RelativeLayout; it only gives the overlay root its own type. The three
 * standard constructors let it be created in code, or inflated from XML with or without a default
 * style.
 */
package com.callerid.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the after-call overlay (layout after_call_overlay). PhoneStateReceiver puts it in its own
 * window and moves that window with OverlayDragListener, which it attaches to this view and to each
 * of its buttons, so the overlay can be dragged from anywhere on it.
 */
public class DraggableRelativeLayout extends RelativeLayout {

    public DraggableRelativeLayout(Context context) {
        super(context);
    }

    public DraggableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
