/*
 * Keeps the sleep tab's views in final fields set once by the constructor, which takes eleven
 * views and fills seventeen fields by giving five of them extra names. Aliased fields point at the
 * same object, so a change through one name, such as hiding a view or setting its text, shows
 * under every other name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the sleep tab (layout fragment_my_sleep), built by ViewBindingFactory kind 20. Callers
 * name some views under two or three names; those fields hold the same view.
 */
public final class MySleepBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bedtimeCard;

  @NonNull
  public final TextView startSoundButton;

  @NonNull
  public final View soundCard;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ShapeableImageView soundImage;

  @NonNull
  public final ShapeableImageView backgroundImage;

  /** The duration and start row, hidden while the bedtime sound plays. */
  @NonNull
  public final View optionsLayout;

  @NonNull
  public final View timerGroup;

  @NonNull
  public final SwitchCompat reminderSwitch;

  @NonNull
  public final SwitchCompat bedtimeReminderSwitch;

  @NonNull
  public final TextView bedtimeText;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final TextView bedtimeReminderTime;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView soundNameText;

  public MySleepBinding(@NonNull ConstraintLayout root, @NonNull View bedtimeCard,
      @NonNull TextView startSoundButton, @NonNull View soundCard,
      @NonNull ImageView playPauseButton, @NonNull ShapeableImageView soundImage,
      @NonNull View optionsLayout, @NonNull SwitchCompat reminderSwitch,
      @NonNull TextView bedtimeText, @NonNull TextView durationText,
      @NonNull TextView soundNameText) {
    this.root = root;
    this.bedtimeCard = bedtimeCard;
    this.startSoundButton = startSoundButton;
    this.soundCard = soundCard;
    this.playPauseButton = playPauseButton;
    // playIcon is playPauseButton, so an image set through one name is what the other shows.
    this.playIcon = playPauseButton;
    this.soundImage = soundImage;
    this.backgroundImage = soundImage;
    this.optionsLayout = optionsLayout;
    // timerGroup is optionsLayout, so hiding it hides the duration and start row.
    this.timerGroup = optionsLayout;
    this.reminderSwitch = reminderSwitch;
    // bedtimeReminderSwitch is reminderSwitch: they share one checked state, and a listener set
    // through either name replaces the one set through the other.
    this.bedtimeReminderSwitch = reminderSwitch;
    this.bedtimeText = bedtimeText;
    // bedtimeText, reminderTime and bedtimeReminderTime are one TextView, so the last text written
    // through any of the three is the one shown.
    this.reminderTime = bedtimeText;
    this.bedtimeReminderTime = bedtimeText;
    this.durationText = durationText;
    this.soundNameText = soundNameText;
  }
}
