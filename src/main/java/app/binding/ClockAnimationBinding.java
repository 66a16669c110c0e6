/*
 * Inflates the clock animation layout and gathers its root and nine child views into final fields,
 * so callers reach them without their own lookups. The static inflate method inflates the layout
 * with no parent, finds each child by id, casts the root to ConstraintLayout and hands everything
 * to the constructor. When a required child is absent it throws NullPointerException naming that
 * resource rather than returning a partial binding. The constructor only stores references, so it
 * can also be called with views found elsewhere.
 */
package app.binding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norsadex.sleep.utils.CustomAnalogClock;

public final class ClockAnimationBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final CustomAnalogClock clock;

  @NonNull
  public final ImageView imgClockFace;

  @NonNull
  public final ImageView imgSun;

  /**
   * Same object that inflate inflated; every other field points at a view inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tableLayout12;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrabText;

  @NonNull
  public final TextView tvTime;

  public ClockAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnStop,
      @NonNull CustomAnalogClock clock, @NonNull ImageView imgClockFace, @NonNull ImageView imgSun,
      @NonNull FrameLayout tableLayout12, @NonNull TextView tvDate, @NonNull TextView tvGrabText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnStop = btnStop;
    this.clock = clock;
    this.imgClockFace = imgClockFace;
    this.imgSun = imgSun;
    this.tableLayout12 = tableLayout12;
    this.tvDate = tvDate;
    this.tvGrabText = tvGrabText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ClockAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, and the root
    // element's layout_ attributes are not applied until a caller adds it to a parent.
    View rootView = inflater.inflate(2131558438, null, false);
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every successful lookup falls through to the return at the end of this block, so the code
    // after it runs only when a break fires; since id is assigned just before each lookup, it then
    // holds the id that was not found.
    missingId: {
      id = 2131361995;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361998;
      AppCompatButton btnStop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = 2131362024;
      Barrier buttonSeparator = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = 2131362060;
      CustomAnalogClock clock = (CustomAnalogClock) ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = 2131362128;
      ImageView imgClockFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClockFace == null) {
        break missingId;
      }

      id = 2131362243;
      ImageView imgSun = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSun == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the earlier lookups have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = 2131362433;
      FrameLayout tableLayout12 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableLayout12 == null) {
        break missingId;
      }

      id = 2131362788;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131362792;
      TextView tvGrabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrabText == null) {
        break missingId;
      }

      id = 2131362794;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ClockAnimationBinding(rootView_, animationView, btnStop, clock,
          imgClockFace, imgSun, tableLayout12, tvDate, tvGrabText, tvTime);
    }
    // Example: if the clock view is absent, the lookups before it have passed and id still holds
    // the clock's id, so the message ends with that full resource name and the later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
