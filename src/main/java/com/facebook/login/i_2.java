package com.facebook.login;

/**
 * The SDK's login dialog fragment, as the copied listener code names it (facebook-login is not on
 * the class path): d0() is what its cancel button runs, g0() what its polling task runs.
 */
public abstract class i_2 {
    public abstract void d0();

    public abstract void g0();
}
