/*
 * Keeps a layout's root, two FrameLayouts and a BottomNavigationView as public final fields,
 * exactly as passed to the constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding {
    public final ConstraintLayout root;
    public final FrameLayout content;
    public final BottomNavigationView bottomNav;
    public final FrameLayout overlayContainer;

    /**
     * The first FrameLayout argument becomes content and the second becomes overlayContainer.
     */
    public MainNavigationBinding(ConstraintLayout root2, FrameLayout frameLayout, BottomNavigationView bottomNavigationView, FrameLayout frameLayout2) {
        this.root = root2;
        this.content = frameLayout;
        this.bottomNav = bottomNavigationView;
        this.overlayContainer = frameLayout2;
    }
}
