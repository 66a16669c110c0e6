package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/**
 * The SDK's web dialog, as the copied listener code names it (facebook-common, not on the class
 * path): a Dialog that its close button cancels.
 */
public class P_2 extends Dialog {
    public P_2(Context context) {
        super(context);
    }
}
