package com.facebook.login;

import android.app.Dialog;
import android.view.View;

/**
 * The SDK's device-login dialog fragment, as the copied listener code names it (facebook-login is not
 * on the class path): d0() is what its cancel button runs, g0() what its polling task runs; c0 builds
 * the dialog's content view, J0 is the shown dialog, Y0 the pending request that j0 resumes.
 */
public abstract class i_2 {
    public Dialog J0;
    public p_2 Y0;

    public abstract void d0();

    public abstract void g0();

    public abstract View c0(boolean waitingForCode);

    public abstract void j0(p_2 request);
}
