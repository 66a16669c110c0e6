package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import alarm.AlarmType;
import databinding.FieldObservable;
import model.AlarmData;
import ui.UIUtils;
import app.utils.AppUtils;

public final class SwitchItemBindingImpl extends SwitchItemBinding {
  /**
   * Maps two view ids to binding indexes for views that carry an id but are not bound to data.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362097, 6);
    sViewsWithIds.put(2131361906, 7);
  }

  public long mDirtyFlags;

  public SwitchItemBindingImpl(View root, ImageView icon, TextView title, View divider,
      TextView subtitle, SwitchCompat toggle, TextView value, TextView summary) {
    super(root, icon, title, divider, subtitle, toggle, value, summary);
  }

  /**
   * Only the read of mDirtyFlags is locked, so a result can be stale if another thread dirties the
   * flags right after.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(FieldObservable observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags together, so a change marked during this pass is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AlarmData data = mData;
    Calendar dataTime;
    String dataSummary;
    AlarmType dataType;
    boolean dataToggle;

    // Bits 0x1 and 0x3 cover the data variable; with null data every view gets null, false or
    // empty defaults.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      // read data.time
      dataTime = data.time;
      // read data.summary
      dataSummary = data.summary;
      // read data.type
      dataType = data.type;
      // read data.toggle
      dataToggle = data.toggle;
    } else {
      dataTime = null;
      dataToggle = false;
      dataSummary = null;
      dataType = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AppUtils.setTimeText(this.title, dataTime);
      AppUtils.setRepeatText(this.subtitle, dataType);
      SwitchCompat toggle = this.toggle;
      if (toggle.isChecked() != dataToggle) {
        toggle.setChecked(dataToggle);
      }
      // Receives the whole AlarmData, which may be null when no alarm is set.
      AppUtils.setDaysText(this.value, data);
      UIUtils.bindText(this.summary, dataSummary);
    }
  }
}
