/*
 * Holds the vibration dialog's views in final fields set once by the constructor. Each of the six
 * radio buttons is stored twice, under its position and under its pattern name, and the radio
 * group under two names, so code written against either naming reaches the same widgets and the
 * same checked state.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the vibration-pattern dialog (layout dialog_vibration), built by ViewBindingFactory
 * kind 19. The six options follow the order of the vibration patterns (none, basic, long buzz,
 * heartbeat, zig zag, short beat); callers name them by position or by pattern.
 */
public final class OptionsDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioButton thirdOption;

  @NonNull
  public final RadioButton fourthOption;

  @NonNull
  public final RadioButton fifthOption;

  @NonNull
  public final RadioButton sixthOption;

  @NonNull
  public final RadioButton noneButton;

  @NonNull
  public final RadioButton basicButton;

  @NonNull
  public final RadioButton longBuzzButton;

  @NonNull
  public final RadioButton heartbeatButton;

  @NonNull
  public final RadioButton zigZagButton;

  @NonNull
  public final RadioButton shortBeatButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioGroup vibrationGroup;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Ten views come in and seventeen fields go out; changing the order of the option parameters
   * would change which pattern name each button answers to.
   */
  public OptionsDialogBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioButton thirdOption, @NonNull RadioButton fourthOption,
      @NonNull RadioButton fifthOption, @NonNull RadioButton sixthOption,
      @NonNull RadioGroup optionGroup, @NonNull AppCompatButton actionButton) {
    this.root = root;
    this.divider = divider;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    // Pattern names follow position: noneButton is firstOption, basicButton is secondOption, and
    // so on to shortBeatButton as sixthOption.
    this.noneButton = firstOption;
    this.basicButton = secondOption;
    this.longBuzzButton = thirdOption;
    this.heartbeatButton = fourthOption;
    this.zigZagButton = fifthOption;
    this.shortBeatButton = sixthOption;
    this.optionGroup = optionGroup;
    // vibrationGroup is optionGroup, so a button checked through one shows as the checked id of
    // the other.
    this.vibrationGroup = optionGroup;
    this.actionButton = actionButton;
  }
}
