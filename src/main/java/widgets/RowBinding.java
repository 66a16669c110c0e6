/*
 * The constructor takes the row's seven views and exposes two of them again under a second name.
 * Either field can be used because both refer to the same view.
 */
package widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of one bedtime sound row (layout item_sleep_sound). The option icon is the remove
 * button of a sound the user added (removeButton); the title scrolls as a marquee (titleView).
 */
public final class RowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconOption;
    public final ImageView iconSelected;
    public final ShapeableImageView imagePlaying;
    public final LottieAnimationView playingAnimation;
    public final ShapeableImageView soundImage;
    public final TextView soundTitle;
    /**
     * The same ImageView object as iconOption, so a listener or visibility change made through
     * either field affects one view.
     */
    public final ImageView removeButton;
    /**
     * The same TextView object as soundTitle, so text or marquee settings made through either
     * field apply to one view.
     */
    public final TextView titleView;

    public RowBinding(ConstraintLayout root, ImageView iconOption, ImageView iconSelected, ShapeableImageView imagePlaying,
            LottieAnimationView playingAnimation, ShapeableImageView soundImage, TextView soundTitle) {
        this.root = root;
        this.iconOption = iconOption;
        this.iconSelected = iconSelected;
        this.imagePlaying = imagePlaying;
        this.playingAnimation = playingAnimation;
        this.soundImage = soundImage;
        this.soundTitle = soundTitle;
        // The aliases come from the same parameters as the fields they mirror, and both are final,
        // so they can never point at different views.
        this.removeButton = iconOption;
        this.titleView = soundTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
