package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the alarm tab (layout fragment_my_alarm), built by AlarmBindingProvider. The text at the
 * top shows the time left until the next alarm, or that there is none.
 */
public final class MyAlarmBinding {
  @NonNull
  public final ConstraintLayout root;

  /** The add-alarm button. */
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView remainingTime;

  /** The picture shown while there is no alarm. */
  @NonNull
  public final Group emptyState;

  /** The date and time of the next alarm. */
  @NonNull
  public final TextView nextAlarmTime;

  public MyAlarmBinding(@NonNull ConstraintLayout root, @NonNull ImageView actionButton,
      @NonNull RecyclerView alarmList, @NonNull TextView emptyText, @NonNull Group emptyState,
      @NonNull TextView nextAlarmTime) {
    this.root = root;
    this.actionButton = actionButton;
    this.alarmList = alarmList;
    this.emptyText = emptyText;
    this.remainingTime = emptyText;
    this.emptyState = emptyState;
    this.nextAlarmTime = nextAlarmTime;
  }
}
