/*
 * Inflates the mission picker layout and exposes its banner frame, save icon, radio group and six
 * radio buttons. Each radio button also has one or two alias names, so callers can use either the
 * position name or the mission name. inflate follows the labelled-block pattern: each lookup
 * records its id first and a null breaks out, so the exception names the first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the mission picker (layout mission, 0x7f0d0025). The six radio buttons follow the
 * mission type order NONE, MEMORY, TYPING, MATH, SHAKE, STEP_COUNTER; the radio* and *Radio fields
 * are the names other callers use for the same buttons.
 */
public final class MissionBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final FrameLayout bannerContainer;
  @NonNull public final ImageView saveButton;
  @NonNull public final RadioGroup typeGroup;
  /**
   * optionOne to optionSix are positional, and the aliases give them mission meanings in the order
   * above. A change to the layout's button order therefore changes which mission each alias refers
   * to.
   */
  @NonNull public final RadioButton optionOne;
  @NonNull public final RadioButton optionTwo;
  @NonNull public final RadioButton optionThree;
  @NonNull public final RadioButton optionFour;
  @NonNull public final RadioButton optionFive;
  @NonNull public final RadioButton optionSix;
  @NonNull public final RadioButton radioNone;
  @NonNull public final RadioButton radioMemory;
  @NonNull public final RadioButton radioTyping;
  @NonNull public final RadioButton radioMath;
  @NonNull public final RadioButton radioShake;
  @NonNull public final RadioButton radioStep;
  @NonNull public final RadioButton noneRadio;
  @NonNull public final RadioButton stepCounterRadio;

  /**
   * Takes ten views and sets eighteen fields, and every alias is an existing object. For example,
   * radioNone and noneRadio both hold optionOne, so checking that button shows through all three
   * names.
   */
  public MissionBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView saveButton, @NonNull RadioGroup typeGroup, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RadioButton optionFour, @NonNull RadioButton optionFive,
      @NonNull RadioButton optionSix) {
    this.root = root;
    this.bannerContainer = bannerContainer;
    this.saveButton = saveButton;
    this.typeGroup = typeGroup;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.radioNone = optionOne;
    this.radioMemory = optionTwo;
    this.radioTyping = optionThree;
    this.radioMath = optionFour;
    this.radioShake = optionFive;
    this.radioStep = optionSix;
    // Only optionOne and optionSix get a third name; the middle four buttons have two names each.
    this.noneRadio = optionOne;
    this.stepCounterRadio = optionSix;
  }

  @NonNull
  public static MissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds rootView where it belongs.
    View rootView = inflater.inflate(2131558437, null, false);
    int id;
    // The lookups run banner, save icon, group, then the six radios in option order, and the first
    // absent view stops the rest.
    missingId: {
      id = 2131361950;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = 2131362244;
      ImageView saveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = 2131362535;
      RadioGroup typeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }
      id = 2131362553;
      RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }
      id = 2131362554;
      RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }
      id = 2131362557;
      RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }
      id = 2131362560;
      RadioButton optionFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }
      id = 2131362562;
      RadioButton optionFive = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }
      id = 2131362564;
      RadioButton optionSix = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned views. The root cast assumes the layout's root
      // is a ConstraintLayout.
      return new MissionBinding((ConstraintLayout) rootView, bannerContainer, saveButton, typeGroup,
          optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix);
    }
    // After a break, id holds the failed lookup's id. For example, a missing optionThree leaves id
    // at the value set just before its lookup, and getResourceName turns that into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
