package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here): a request carries nothing; every request loads the test ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
