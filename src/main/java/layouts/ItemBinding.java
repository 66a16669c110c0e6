/*
 * Immutable holder of eleven typed views, handed in ready-made by its creator. It does not
 * implement ViewBinding and has no inflate, so the creator must look up every view itself. Final
 * fields tie one instance to the views of one inflated dialog, so inflating again needs a new
 * binding.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the full-screen bedtime dialog (layout dialog_bedtime, 0x7f0d00d5), filled in
 * by ui.BedtimeDialog: the sound card with its cover and name, the play/pause (moon) and dismiss
 * buttons, the sound's remaining time, the clock, the time left until the next alarm and the stop
 * text.
 */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final View topView;
    public final ImageView dismissButton;
    public final ImageView moonButton;
    public final ShapeableImageView soundImage;
    public final View dividerView;
    public final TextView alarmTimeDuration;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView soundName;
    public final TextView stopText;

    /**
     * Arguments are stored in the order given, with no null checks. Four are TextViews, so swapped
     * arguments would still compile.
     */
    public ItemBinding(ConstraintLayout root, View topView, ImageView dismissButton, ImageView moonButton,
            ShapeableImageView soundImage, View dividerView, TextView alarmTimeDuration, TextView titleText,
            TextView timeText, TextView soundName, TextView stopText) {
        this.root = root;
        this.topView = topView;
        this.dismissButton = dismissButton;
        this.moonButton = moonButton;
        this.soundImage = soundImage;
        this.dividerView = dividerView;
        this.alarmTimeDuration = alarmTimeDuration;
        this.titleText = titleText;
        this.timeText = timeText;
        this.soundName = soundName;
        this.stopText = stopText;
    }
}
