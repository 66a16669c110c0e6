/*
 * Inflates the rating dialog's layout and keeps its root, five star images, submit text and close
 * image in final fields. inflate looks up each child by id, fails at once if any is missing, and
 * only then builds the binding, so a binding that exists always has every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * Views of the rating dialog (layout dialog_rating): five stars, submit and close.
 */
public final class RatingDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ImageView closeButton;

  public RatingDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView submitButton, @NonNull ImageView closeButton) {
    this.root = root;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.submitButton = submitButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes; without
    // a parent, the root's own layout parameters are not applied.
    View root = inflater.inflate(R.layout.dialog_rating, null, false);
    ImageView star1 = ViewBindings.findChildViewById(root, R.id.star1);
    ImageView star2 = ViewBindings.findChildViewById(root, R.id.star2);
    ImageView star3 = ViewBindings.findChildViewById(root, R.id.star3);
    ImageView star4 = ViewBindings.findChildViewById(root, R.id.star4);
    ImageView star5 = ViewBindings.findChildViewById(root, R.id.star5);
    TextView submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
    ImageView closeButton = ViewBindings.findChildViewById(root, R.id.closeButton);
    // One check covers all seven lookups, since findChildViewById returns null for an id not in
    // the tree; the message names the layout but not which view was missing.
    if (star1 == null || star2 == null || star3 == null || star4 == null || star5 == null
        || submitButton == null || closeButton == null) {
      throw new NullPointerException("Missing required view in dialog_rating");
    }
    // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
    // ClassCastException here.
    return new RatingDialogBinding((ConstraintLayout) root, star1, star2, star3, star4, star5,
        submitButton, closeButton);
  }
}
