/*
 * Holds the shake mission's views as final references handed in by the caller: the timer bar,
 * icon, button container, instruction and countdown text. Nothing is inflated or checked here, so
 * the caller must find every view first.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the shake mission (layout activity_shake), built by ShakeProvider mode 0.
 */
public final class ActivityShakeBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ProgressBar timerProgress;
  @NonNull public final ImageView shakeIcon;
  @NonNull public final LinearLayout btnContainer;
  @NonNull public final TextView shakeInstruction;
  @NonNull public final TextView shakeTimer;

  public ActivityShakeBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar timerProgress,
      @NonNull ImageView shakeIcon, @NonNull LinearLayout btnContainer,
      @NonNull TextView shakeInstruction, @NonNull TextView shakeTimer) {
    this.root = root;
    this.timerProgress = timerProgress;
    this.shakeIcon = shakeIcon;
    this.btnContainer = btnContainer;
    this.shakeInstruction = shakeInstruction;
    this.shakeTimer = shakeTimer;
  }
}
