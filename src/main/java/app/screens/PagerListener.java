package app.screens;

import android.os.Bundle;

/**
 * Page callbacks do nothing; mode only changes c, where mode 0 builds a Bundle that is thrown
 * away.
 */
public final class PagerListener
extends Z0.h_2 {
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
    public void a(int n8) {
    }

    @Override
    public void b(int n8, float f8, int n9) {
    }

    @Override
    public final void c(int n8) {
        switch (this.mode) {
            case 0: {
                new Bundle();
                return;
            }
        }
    }

    /**
     * The callback is not kept.
     */
    public PagerListener(Z0.g_2 callback) {
        this.mode = 1;
    }
}
