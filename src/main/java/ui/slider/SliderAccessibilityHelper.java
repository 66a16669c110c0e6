/*
 * Presents each value of a material Slider to accessibility services as a virtual view whose id is
 * that value's index. Hit testing and node bounds both come from u(index, tempRect). An action
 * either sets a value from the set-progress argument or moves it by a step clamped to
 * getValueFrom..getValueTo. Only when s(...) accepts the new value does the helper call v(),
 * redraw and invalidate that node.
 */
package ui.slider;

import accessibility.VirtualViewHelper;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessibilityHelper extends VirtualViewHelper {
    /**
     * Scratch rect reused by every bounds lookup and passed to u before each read, so it is never
     * allocated per call.
     */
    public final Rect tempRect = new Rect();
    public final Slider slider;

    public SliderAccessibilityHelper(Slider slider) {
        super(slider);
        this.slider = slider;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // The first index whose rect contains the point wins, and -1 means no value was hit;
        // coordinates are truncated to int before the test.
        for (int i = 0; i < this.slider.getValues().size(); i++) {
            this.slider.u(i, this.tempRect);
            if (this.tempRect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void getVisibleVirtualViewIds(ArrayList arrayList) {
        for (int i = 0; i < this.slider.getValues().size(); i++) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (!this.slider.isEnabled()) {
            return false;
        }
        // 4096 and 8192 are the platform scroll-forward and scroll-backward action ids; any other
        // action must be set-progress with a value that s accepts.
        if (action != 4096 && action != 8192) {
            if (action != android.R.id.accessibilityActionSetProgress) {
                return false;
            }
            if (arguments == null || !arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE") || !this.slider.s(virtualViewId, arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE"))) {
                return false;
            }
            this.slider.v();
            this.slider.postInvalidate();
            invalidateVirtualView(virtualViewId);
            return true;
        }
        Slider slider = this.slider;
        float step = slider.w0;
        // A zero w0 is treated as 1 to avoid dividing by zero. Example: with s0 - r0 = 100 and w0
        // = 1, stepCount is 100, so step becomes 1 × round(5) = 5.
        if (step == 0.0f) {
            step = 1.0f;
        }
        float stepCount = (slider.s0 - slider.r0) / step;
        // Ranges with many steps move in coarser increments, about 20 per range
        if (!(stepCount <= 20)) {
            step *= Math.round(stepCount / 20);
        }
        // A backward action moves the value down; when k() is true the sign flips once more, so a
        // backward action then moves it up.
        if (action == 8192) {
            step = -step;
        }
        if (slider.k()) {
            step = -step;
        }
        float newValue = slider.getValues().get(virtualViewId) + step;
        float valueFrom = this.slider.getValueFrom();
        float valueTo = this.slider.getValueTo();
        // Clamps to the slider's range: a value of 98 plus a step of 5, with valueTo 100, becomes
        // 100.
        if (newValue < valueFrom) {
            newValue = valueFrom;
        } else if (newValue > valueTo) {
            newValue = valueTo;
        }
        if (this.slider.s(virtualViewId, newValue)) {
            this.slider.v();
            this.slider.postInvalidate();
            invalidateVirtualView(virtualViewId);
            return true;
        }
        return false;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, NodeInfoWrapper node) {
        node.addAction(NodeAction.SET_PROGRESS);
        Slider slider = this.slider;
        List<Float> values = slider.getValues();
        Float value = values.get(i);
        float floatValue = value;
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();
        // Backward and forward actions are offered only while the slider is enabled and the value
        // can still move that way, so at valueFrom only 4096 is added.
        if (slider.isEnabled()) {
            if (floatValue > valueFrom) {
                node.addActionId(8192);
            }
            if (floatValue < valueTo) {
                node.addActionId(4096);
            }
        }
        AccessibilityNodeInfo.RangeInfo rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue);
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        accessibilityNodeInfo.setRangeInfo(rangeInfo);
        node.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (slider.getContentDescription() != null) {
            sb.append(slider.getContentDescription());
            sb.append(",");
        }
        // Whole numbers print without decimals and others with two, so 3.0 gives "3" and 2.5 gives
        // "2.50"; formatting uses the default locale.
        String format = String.format((int) floatValue == floatValue ? "%.0f" : "%.2f", value);
        String valueLabel = slider.getContext().getString(2131951927);
        // With several values, the last and first indexes get their own resource labels and the
        // middle ones get an empty label; a single value uses valueLabel.
        String string = values.size() > 1
                ? i == slider.getValues().size() - 1 ? slider.getContext().getString(2131951925)
                : i == 0 ? slider.getContext().getString(2131951926) : "" : valueLabel;
        Locale locale = Locale.US;
        accessibilityNodeInfo.setContentDescription(sb.append(string + ", " + format).toString());
        slider.u(i, this.tempRect);
        accessibilityNodeInfo.setBoundsInParent(this.tempRect);
    }
}
