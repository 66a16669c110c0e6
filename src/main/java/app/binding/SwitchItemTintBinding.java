package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import databinding.BaseDataBinding;
import model.AlarmData;

/**
 * Same row layout as SwitchItemBinding, with text colors following the switch state in its
 * implementation.
 */
public abstract class SwitchItemTintBinding extends BaseDataBinding {
  public static final int DEFAULT_STATE;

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
   * The alarm shown by this row; null yields default text and the unchecked color.
   */
  @Nullable
  public AlarmData mData;

  static {
    DEFAULT_STATE = 0;
  }

  public SwitchItemTintBinding(View view, ImageView icon, TextView title, @Nullable View divider,
      TextView subtitle, SwitchCompat toggle, TextView value, TextView summary) {
    // No observed local fields, matching an onFieldChange that always returns false.
    super(view, 0);
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
    this.toggle = toggle;
    this.value = value;
    this.summary = summary;
  }
}
