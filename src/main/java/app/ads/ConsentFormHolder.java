/*
 * Wraps a SplashConsentCallback; show only forwards to its proceedAfterConsent and displays
 * nothing itself.
 */
package app.ads;

import app.alarm.listeners.SplashConsentCallback;

public final class ConsentFormHolder {
    public final SplashConsentCallback form;

    public ConsentFormHolder(SplashConsentCallback splashConsentCallback) {
        this.form = splashConsentCallback;
    }

    public final void show() {
        this.form.proceedAfterConsent();
    }
}
