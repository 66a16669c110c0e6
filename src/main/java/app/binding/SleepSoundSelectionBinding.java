/*
 * Keeps the sleep sound screen's seven views as public final fields, set once by the constructor
 * from views the caller passes in; the class finds, inflates and checks nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the sleep sound screen (layout activity_sleep_sound_selection, 0x7f0d0028), built
 * by ViewBindingFactory kind 18: the sound list, the buttons that reset, choose a file and close,
 * the duration text and the banner container.
 */
public final class SleepSoundSelectionBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView resetButton;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final View chooseButton;
    public final TextView durationText;

    public SleepSoundSelectionBinding(ConstraintLayout root, FrameLayout adContainer, ImageView resetButton,
            ImageView closeButton, RecyclerView recyclerView, View chooseButton, TextView durationText) {
        this.root = root;
        this.adContainer = adContainer;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.chooseButton = chooseButton;
        this.durationText = durationText;
    }
}
