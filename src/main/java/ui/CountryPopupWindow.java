/*
 * PopupWindow subclass that adds no behaviour; both constructors pass straight to the platform
 * ones.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class CountryPopupWindow extends PopupWindow {

    public CountryPopupWindow() {
        super();
    }
    public CountryPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
