/*
 * Inflates the memory-tile mission layout and collects its views as final fields, with the grid
 * and the timer bar each reachable under two names. inflate looks the views up one at a time
 * inside a labelled block. Each lookup first stores its id, and any null breaks out of the block.
 * The code after the block then turns that id, the first missing view's, into a resource name for
 * the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the memory-tile mission (layout memory_tile, 0x7f0d0024). gridLayout/tileGrid and
 * progressBar/timerProgress are the two names its callers use for the same views.
 */
public final class MemoryTileBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final GridLayout gridLayout;
  @NonNull public final GridLayout tileGrid;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ProgressBar timerProgress;
  @NonNull public final ImageView skipButton;
  @NonNull public final LinearLayout gridContainer;
  @NonNull public final LinearLayout missionDoneLayout;
  @NonNull public final TextView roundText;
  @NonNull public final TextView statusText;
  @NonNull public final TextView titleText;

  /**
   * Takes nine views and fills eleven fields, because tileGrid copies gridLayout and timerProgress
   * copies progressBar. Each pair is one object, so changing either name changes the view both
   * refer to.
   */
  public MemoryTileBinding(@NonNull ConstraintLayout root, @NonNull GridLayout gridLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView skipButton,
      @NonNull LinearLayout gridContainer, @NonNull LinearLayout missionDoneLayout,
      @NonNull TextView roundText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.root = root;
    this.gridLayout = gridLayout;
    this.tileGrid = gridLayout;
    this.progressBar = progressBar;
    this.timerProgress = progressBar;
    this.skipButton = skipButton;
    this.gridContainer = gridContainer;
    this.missionDoneLayout = missionDoneLayout;
    this.roundText = roundText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @NonNull
  public static MemoryTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add rootView to its window or
    // container itself.
    View rootView = inflater.inflate(2131558436, null, false);
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, if the ProgressBar is missing, the break happens with id holding the
    // value set just before that lookup, and the GridLayout check has already passed.
    missingId: {
      id = 2131362167;
      GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      id = 2131362183;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = 2131362244;
      ImageView skipButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = 2131362261;
      LinearLayout gridContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }
      id = 2131362281;
      RelativeLayout gridFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }
      id = 2131362398;
      LinearLayout missionDoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionDoneLayout == null) {
        break missingId;
      }
      id = 2131362592;
      TextView roundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }
      id = 2131362761;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = 2131362816;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Reached only when every lookup in the block returned a view; the root cast assumes a
      // ConstraintLayout root.
      return new MemoryTileBinding((ConstraintLayout) rootView, gridLayout, progressBar, skipButton,
          gridContainer, missionDoneLayout, roundText, statusText, titleText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same way the other inflating
    // bindings report it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
