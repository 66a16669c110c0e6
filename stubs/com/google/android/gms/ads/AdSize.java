package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here): a width and a height in dp. */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed here; the real SDK picks it from the device's screen.
        return new AdSize(width, 50);
    }
}
