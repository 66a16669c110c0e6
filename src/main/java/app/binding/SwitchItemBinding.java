/*
 * Abstract data binding base for one alarm row: it holds final references to the row's views plus
 * the mutable mData alarm, while a concrete subclass copies mData into those views. A second set
 * of fields names the same views again, so either name reaches one object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;
import app.alarm.db.AlarmData;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  /**
   * May be null, so callers must check it before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Alarm the row shows; null until a subclass setter stores one, and read again on each rebind.
   */
  @Nullable
  public AlarmData mData;

  /**
   * The same views under the ids of the row layout: the root, the time (title), the repeat days
   * (value), the label (summary), the on/off switch (toggle) and the delete icon (icon).
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final ImageView deleteButton;

  static {
    DEFAULT_STATE = 0;
  }

  public SwitchItemBinding(View view, ImageView icon, TextView title, @Nullable View divider,
      TextView subtitle, SwitchCompat toggle, TextView value, TextView summary) {
    // No binding component and zero observable local fields are passed, so nothing inside mData is
    // watched and the views refresh only when the subclass marks itself dirty.
    super(null, view, 0);
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
    this.toggle = toggle;
    this.value = value;
    this.summary = summary;
    this.root = view;
    this.timeText = title;
    this.repeatText = value;
    this.labelText = summary;
    this.alarmSwitch = toggle;
    this.deleteButton = icon;
  }
}
