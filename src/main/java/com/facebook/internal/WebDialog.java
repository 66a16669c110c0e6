/*
 * A plain Dialog subclass that adds only the Context constructor, so Dialog's own show, cancel and
 * dismiss apply unchanged.
 */
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/**
 * The SDK's web dialog, as the copied listener code names it (facebook-common, not on the class
 * path): a Dialog that its close button cancels.
 */
public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
