package com.facebook.login;

/**
 * The device-login request state that the dialog fragment (i_2) keeps and resumes: the user code
 * shown, and the interval at which the code is polled.
 */
public class p_2 {
    public String userCode;
    public long interval;
}
