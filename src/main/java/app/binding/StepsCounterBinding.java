/*
 * Holds the step-count mission's views as final fields set once by the constructor: a timer bar,
 * the close button, three layouts for the mission's stages, the start button and two texts.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the step-count mission (layout steps_counter, 0x7f0d002c), built by
 * ViewBindingFactory case 12. llPrepare holds the start button; rlStep shows the running count.
 */
public final class StepsCounterBinding {
  /**
   * All nine fields are final, so each names one view for the binding's whole life.
   */
  @NonNull public final ConstraintLayout root;
  @NonNull public final ProgressBar timerProgress;
  @NonNull public final ImageView closeButton;
  @NonNull public final LinearLayout llPrepare;
  @NonNull public final LinearLayout missionDoneLayout;
  @NonNull public final RelativeLayout rlStep;
  @NonNull public final AppCompatButton startButton;
  @NonNull public final TextView resultText;
  @NonNull public final TextView stepCountText;

  /**
   * llPrepare and missionDoneLayout are both LinearLayouts, and resultText and stepCountText both
   * TextViews, so their order matters and a swap would still compile.
   */
  public StepsCounterBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar timerProgress,
      @NonNull ImageView closeButton, @NonNull LinearLayout llPrepare,
      @NonNull LinearLayout missionDoneLayout, @NonNull RelativeLayout rlStep,
      @NonNull AppCompatButton startButton, @NonNull TextView resultText,
      @NonNull TextView stepCountText) {
    this.root = root;
    this.timerProgress = timerProgress;
    this.closeButton = closeButton;
    this.llPrepare = llPrepare;
    this.missionDoneLayout = missionDoneLayout;
    this.rlStep = rlStep;
    this.startButton = startButton;
    this.resultText = resultText;
    this.stepCountText = stepCountText;
  }
}
