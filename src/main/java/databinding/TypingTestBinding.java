/*
 * inflate builds the mission's view tree without a parent, then finds each required child by id in
 * a fixed order. It stops at the first id it can't find and throws with that resource's name. The
 * constructor stores each view once under every name its callers use, so a change made through one
 * name of a pair shows through the other. A labelled block sends every missing-view case to the
 * one error path, with id still holding the id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * View binding of the typing mission (layout typing_test). promptText/sentenceLayout,
 * inputField/answerInput and progressBar/timerProgress are the two names its callers use for the
 * same views.
 */
public final class TypingTestBinding {
  /**
   * Every field can be NonNull because inflate throws before construction if any view is missing.
   */
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView pulseView;
  @NonNull public final TextView counterText;
  @NonNull public final TextView hintView;
  @NonNull public final TextView promptText;
  @NonNull public final TextView sentenceLayout;
  @NonNull public final EditText inputField;
  @NonNull public final EditText answerInput;
  @NonNull public final Button submitButton;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ProgressBar timerProgress;
  @NonNull public final TextView resultText;

  public TypingTestBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView pulseView,
      @NonNull TextView counterText, @NonNull TextView hintView, @NonNull TextView promptText,
      @NonNull EditText inputField, @NonNull Button submitButton,
      @NonNull ProgressBar progressBar, @NonNull TextView resultText) {
    this.rootLayout = rootLayout;
    this.pulseView = pulseView;
    this.counterText = counterText;
    this.hintView = hintView;
    this.promptText = promptText;
    // Same TextView as promptText, so text set through either field shows on the one view.
    this.sentenceLayout = promptText;
    this.inputField = inputField;
    this.answerInput = inputField;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    // timerProgress and progressBar are one ProgressBar, so a max or progress set through one is
    // what the other reports.
    this.timerProgress = progressBar;
    this.resultText = resultText;
  }

  @NonNull
  public static TypingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached; the caller has to add or set rootView itself.
    View rootView = inflater.inflate(R.layout.typing_test, null, false);
    int id;
    // Each step sets id before its lookup so that, after a break, id names the view that was
    // missing.
    missingId: {
      id = R.id.typingPulse;
      ImageView pulseView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }
      id = R.id.typingCounter;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.typingSkip;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.typingSentence;
      TextView promptText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }
      id = R.id.typingInput;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.typingSubmit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.typingProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.typingResult;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }
      // Reached only when all eight views were found. The root is cast, so the layout's root has
      // to be a ConstraintLayout.
      return new TypingTestBinding((ConstraintLayout) rootView, pulseView, counterText, hintView,
          promptText, inputField, submitButton, progressBar, resultText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // typingInput is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
