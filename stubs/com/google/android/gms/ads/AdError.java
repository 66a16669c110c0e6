package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here). */
public class AdError {
    private final int code;
    private final String message;

    /**
     * The domain argument is dropped in this stub, unlike Google Mobile Ads, whose AdError keeps
     * it for getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
