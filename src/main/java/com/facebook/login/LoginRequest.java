/*
 * Mutable state with public fields and no checks: userCode is null and interval 0 until set.
 */
package com.facebook.login;

/**
 * The device-login request state that the dialog fragment (DeviceAuthDialog) keeps and resumes
 * (startLogin): the user code shown, and the interval at which the code is polled.
 */
public class LoginRequest {
    public String userCode;
    public long interval;
}
