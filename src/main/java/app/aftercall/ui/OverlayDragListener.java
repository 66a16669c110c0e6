/*
 * Lets the user drag the call overlay up and down and drop it on a dismiss target to minimize it.
 * Touch-down stores the start coordinates on the shared PhoneStateReceiver. Each move shifts the
 * overlay window's y and shows the target. Touch-up tests the overlay against the target's
 * on-screen rectangle. A gesture that never moved more than 20 pixels from the down point is
 * passed on as a click to the touched view.
 */
package app.aftercall.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;
import com.norsadex.sleep.utils.MyApplication;

public final class OverlayDragListener
        implements
        View.OnTouchListener {
    public final PhoneStateReceiver receiver;
    /**
     * A Rect supplied by the caller and overwritten on every touch-up with the target's screen
     * bounds.
     */
    public final Rect bounds;
    /**
     * Set once the finger moves more than 20 pixels from the down point, and cleared only by the
     * next down, so moving back to the start does not turn the gesture into a click.
     */
    public boolean dragged;

    public OverlayDragListener(
            PhoneStateReceiver phoneStateReceiver, Rect rect) {
        this.receiver = phoneStateReceiver;
        this.bounds = rect;
        this.dragged = false;
    }

    @Override
    public final boolean onTouch(
            View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        PhoneStateReceiver receiver = this.receiver;
        // Actions 0, 1 and 2 are MotionEvent down, up and move. Down is handled at the end of the
        // method. Any other action, such as cancel, returns false and leaves the target as it is.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float deltaX = (float) motionEvent.getRawX() - receiver.downRawX;
                    float deltaY = (float) motionEvent.getRawY() - receiver.downRawY;
                    // Straight-line distance from the down point: a move of (12, 16) gives 20.0,
                    // which is not a drag, while (15, 16) gives about 21.9, which is.
                    double distance = Math.sqrt((double) (deltaX * deltaX + deltaY * deltaY));
                    if (distance > 20.0) {
                        dragged = true;
                    }
                    // Only the vertical step since the previous event moves the window, and this
                    // listener never changes params.x, so the overlay slides only up and down.
                    float deltaPosition = (float) motionEvent.getRawY() - receiver.lastRawY;
                    receiver.lastRawY = (float) motionEvent.getRawY();
                    WindowManager.LayoutParams params = receiver.layoutParams;
                    params.y = (int) ((float) params.y + deltaPosition);
                    WindowManager windowManager = PhoneStateReceiver.windowManager;
                    windowManager.updateViewLayout(PhoneStateReceiver.popupRoot, params);
                    receiver.lastRawY = (float) motionEvent.getRawY();
                    // The target appears on any move, even one still under the drag threshold.
                    PhoneStateReceiver.backgroundView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }

            // If the overlay is no longer attached there is nothing to measure, so the event is
            // consumed without a click.
            if (PhoneStateReceiver.popupRoot.getWindowToken() == null) {
                return true;
            }
            // Dropping the overlay on the dismiss target hides it
            int[] location = new int[2];
            PhoneStateReceiver.backgroundView.getLocationOnScreen(location);
            int ovalLeft = location[0];
            int ovalTop = location[1];
            int ovalRight = PhoneStateReceiver.backgroundView.getWidth() + ovalLeft;
            int ovalBottom = location[1] + PhoneStateReceiver.backgroundView.getHeight();

            bounds.set(ovalLeft, ovalTop, ovalRight, ovalBottom);

            int[] location2 = new int[2];
            PhoneStateReceiver.popupRoot.getLocationOnScreen(location2);
            int spriteLeft = location2[0];
            int spriteTop = location2[1];
            int spriteRight = PhoneStateReceiver.popupRoot.getWidth() + spriteLeft;
            int spriteBottom = location2[1] + PhoneStateReceiver.popupRoot.getHeight();

            Rect intersectionRect = new Rect(spriteLeft, spriteTop, spriteRight, spriteBottom);
            // While the collapsed icon and text both show, any overlap between the overlay and the
            // target is enough. Otherwise the finger itself must be inside the target, e.g. a
            // target at (100,1800)-(300,2000) with the finger at (200,1900) dismisses.
            if (receiver.collapsedIconView.getVisibility() == 0
                    && receiver.collapsedTextView.getVisibility() == 0) {
                if (Rect.intersects(bounds, intersectionRect)) {
                    receiver.expandedView.setVisibility(View.GONE);
                    receiver.hintView.setVisibility(View.GONE);
                    receiver.collapsedIconView.setVisibility(View.GONE);
                    receiver.collapsedTextView.setVisibility(View.GONE);
                    receiver.collapsedActionView.setVisibility(View.GONE);
                    // Dismissing hides every overlay layout except minimizedView and clears the
                    // app-wide showing flag; the overlay window itself stays attached.
                    MyApplication.isOverlayShowing = false;
                    receiver.minimizedView.setVisibility(View.VISIBLE);
                    WindowManager windowManager = PhoneStateReceiver.windowManager;
                    if (PhoneStateReceiver.backgroundView.getWindowToken() != null)
                        windowManager.removeView(PhoneStateReceiver.backgroundView);
                } else {
                    // Missing the target only hides it again until the next drag.
                    PhoneStateReceiver.backgroundView.setVisibility(View.GONE);
                }
            } else if (bounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                receiver.expandedView.setVisibility(View.GONE);
                receiver.hintView.setVisibility(View.GONE);
                receiver.collapsedIconView.setVisibility(View.GONE);
                receiver.collapsedTextView.setVisibility(View.GONE);
                MyApplication.isOverlayShowing = false;
                receiver.collapsedActionView.setVisibility(View.GONE);
                receiver.minimizedView.setVisibility(View.VISIBLE);
                WindowManager windowManager = PhoneStateReceiver.windowManager;
                if (PhoneStateReceiver.backgroundView.getWindowToken() != null)
                    windowManager.removeView(PhoneStateReceiver.backgroundView);
            } else {
                PhoneStateReceiver.backgroundView.setVisibility(View.GONE);
            }
            // Runs even after a dismiss if the finger barely moved, so the view's own click
            // listener still fires.
            if (!dragged) {
                v.performClick();
            }
            return true;
        }

        // Down records the start point used by the drag threshold and the last y used for
        // step-by-step moves, and clears the drag flag.
        receiver.lastRawY = (float) motionEvent.getRawY();
        receiver.downRawX = motionEvent.getRawX();
        receiver.downRawY = (float) motionEvent.getRawY();
        dragged = false;
        return true;
    }
}
