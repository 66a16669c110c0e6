/*
 * Page-change callback for a ViewPager2 whose scroll callbacks do nothing. Mode is 0 from the
 * no-argument constructor and 1 from the callback constructor. On page selection, mode 0 creates a
 * Bundle that is then discarded, and mode 1 does nothing.
 */
package app.screens;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerListener
extends ViewPager2.OnPageChangeCallback {
    public final int mode;

    public PagerListener() {
        this.mode = 0;
    }

    private final void onPageSelectedPrivate(int n8) {
    }

    private final void onPageScrolledPrivate(int n8, float f8, int n9) {
    }

    private final void onPageScrollStateChangedPrivate(int n8) {
    }

    @Override
    public void onPageScrollStateChanged(int n8) {
    }

    @Override
    public void onPageScrolled(int n8, float f8, int n9) {
    }

    @Override
    public final void onPageSelected(int n8) {
        switch (this.mode) {
            case 0: {
                new Bundle();
                return;
            }
        }
    }

    public PagerListener(ViewPager2.OnPageChangeCallback callback) {
        this.mode = 1;
    }
}
