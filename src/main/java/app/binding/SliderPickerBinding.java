/*
 * Binds the slider-and-picker layout: inflate builds the view tree with no parent, finds each
 * required child by id in a fixed order and passes the found views to the constructor. Any absent
 * child stops the search and raises NullPointerException carrying that child's resource name, so a
 * binding returned by inflate has every field set to a found view. The constructor stores nineteen
 * views, then points a second set of final fields at the same objects, so either name reaches one
 * shared view. The binding keeps no other state.
 */
package app.binding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.slider.Slider;
import com.shawnlin.numberpicker.NumberPicker;

public final class SliderPickerBinding {
  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references, so
   * hiding it hides them all at once.
   */
  @NonNull
  public final Group groupSlider;

  @NonNull
  public final Slider rangeSlider;

  @NonNull
  public final ImageView sliderIconStart;

  @NonNull
  public final ImageView sliderIconEnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wheel-style number picker; the fields picker and countSlider refer to this same object.
   */
  @NonNull
  public final NumberPicker wheelPicker;

  @NonNull
  public final TextView snoze1;

  @NonNull
  public final TextView snoze2;

  @NonNull
  public final TextView snoze3;

  @NonNull
  public final TextView snoze4;

  @NonNull
  public final TextView snoze5;

  // The names the parameter screens and their listeners use for the same views.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final NumberPicker countSlider;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Slider difficultySlider;

  @NonNull
  public final Group sliderGroup;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Stores references only; it makes no lookups and checks no argument, so calling it directly
   * skips the missing-view check that inflate performs.
   */
  public SliderPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull Group groupSlider,
      @NonNull Slider rangeSlider, @NonNull ImageView sliderIconStart,
      @NonNull ImageView sliderIconEnd, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull NumberPicker wheelPicker, @NonNull TextView snoze1, @NonNull TextView snoze2,
      @NonNull TextView snoze3, @NonNull TextView snoze4, @NonNull TextView snoze5) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupSlider = groupSlider;
    this.rangeSlider = rangeSlider;
    this.sliderIconStart = sliderIconStart;
    this.sliderIconEnd = sliderIconEnd;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.wheelPicker = wheelPicker;
    this.snoze1 = snoze1;
    this.snoze2 = snoze2;
    this.snoze3 = snoze3;
    this.snoze4 = snoze4;
    this.snoze5 = snoze5;
    // From here each field is a second name for a view stored above, not a new view: picker and
    // countSlider both hold wheelPicker, slider and difficultySlider both hold rangeSlider, so a
    // value set through one name shows through the other.
    this.rootLayout = rootView;
    this.titleText = tvTitle;
    this.secondView = tvValue;
    this.labelOne = snoze1;
    this.labelTwo = snoze2;
    this.labelThree = snoze3;
    this.labelFour = snoze4;
    this.labelFive = snoze5;
    this.title = snoze1;
    this.subtitle = snoze5;
    this.picker = wheelPicker;
    this.countSlider = wheelPicker;
    this.slider = rangeSlider;
    this.difficultySlider = rangeSlider;
    this.sliderGroup = groupSlider;
    this.iconStart = sliderIconStart;
    this.iconEnd = sliderIconEnd;
    this.primaryButton = btnPrimary;
    this.secondaryButton = btnSecondary;
  }

  @NonNull
  public static SliderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached from any hierarchy; the
    // caller must add rootView to a parent or set it as content itself.
    View rootView = inflater.inflate(2131558435, null, false);
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Success leaves this block only through the return at its end; a failed lookup breaks out
    // with id still set to the missing view's id, which the two lines after the block report.
    missingId: {
      id = 2131361996;
      Button btnPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = 2131361997;
      Button btnSecondary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = 2131362051;
      // The dividers are fetched as plain View with no cast, so any widget type under these ids
      // passes; only presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362052;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131362087;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131362084;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131362085;
      Group groupSlider = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSlider == null) {
        break missingId;
      }

      id = 2131362086;
      Slider rangeSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = 2131362244;
      ImageView sliderIconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderIconStart == null) {
        break missingId;
      }

      id = 2131362245;
      ImageView sliderIconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderIconEnd == null) {
        break missingId;
      }

      id = 2131362278;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131362285;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A cast of the root itself, not a lookup: the layout's root element must be a
      // ConstraintLayout, or ClassCastException is thrown before the remaining children are
      // checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = 2131362387;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362394;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362475;
      NumberPicker wheelPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = 2131362591;
      Group wheelViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (wheelViewGroup == null) {
        break missingId;
      }

      id = 2131362840;
      // The five snoze text views are looked up last, so their absence is reported only when every
      // view before them was found.
      TextView snoze1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snoze1 == null) {
        break missingId;
      }

      id = 2131362841;
      TextView snoze2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snoze2 == null) {
        break missingId;
      }

      id = 2131362843;
      TextView snoze3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snoze3 == null) {
        break missingId;
      }

      id = 2131362845;
      TextView snoze4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snoze4 == null) {
        break missingId;
      }

      id = 2131362848;
      TextView snoze5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snoze5 == null) {
        break missingId;
      }

      // The root goes in as the cast ConstraintLayout, and the constructor also stores it as
      // rootLayout.
      return new SliderPickerBinding(constraintRoot, btnPrimary, btnSecondary, divider,
          divider1, divider2, divider3, groupSlider, rangeSlider, sliderIconStart, sliderIconEnd,
          tvTitle, tvValue, wheelPicker, snoze1, snoze2, snoze3, snoze4, snoze5);
    }
    // Example: with both buttons and the first divider present but divider1 absent, id still holds
    // divider1's id, so getResourceName yields its package:type/name string for the message and
    // nothing after divider1 was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
