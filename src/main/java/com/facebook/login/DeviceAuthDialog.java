/*
 * An abstract contract with public, mutable state: J0 and request are plain fields that stay null
 * until assigned. initializeContentView is told whether the code is still awaited, and startLogin
 * gets the request to continue from.
 */
package com.facebook.login;

import android.app.Dialog;
import android.view.View;

/**
 * The SDK's device-login dialog fragment, as the copied listener code names it (facebook-login is not
 * on the class path): onCancel() is what its cancel button runs, poll() what its polling task runs;
 * initializeContentView builds the dialog's content view, J0 is the shown dialog, request the
 * pending request that startLogin resumes.
 */
public abstract class DeviceAuthDialog {
    public Dialog J0;
    public LoginRequest request;

    public abstract void onCancel();

    public abstract void poll();

    public abstract View initializeContentView(boolean waitingForCode);

    public abstract void startLogin(LoginRequest request);
}
