/*
 * Holds the ringtone picker's root, back button, ad frame, tab row and pager as public final
 * fields, set once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the ringtone picker (layout activity_sound_picker, 0x7f0d002a), built by
 * ViewBindingFactory kind 5: the Local and Online tabs over their pager.
 */
public final class SoundPickerBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final FrameLayout adFrame;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Nothing here links tabLayout to viewPager; tabs and pages follow each other only once the
     * caller joins them.
     */
    public SoundPickerBinding(ConstraintLayout rootLayout, ImageView backButton, FrameLayout adFrame, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.adFrame = adFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
