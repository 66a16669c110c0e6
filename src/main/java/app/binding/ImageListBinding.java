/*
 * Holds a ConstraintLayout root, an image view and a RecyclerView of backgrounds, all set once by
 * the constructor from views the caller has already found.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView listBackgrounds;

  @NonNull
  public final ConstraintLayout rootView;

  public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView listBackgrounds) {
    this.rootView = rootView;
    this.image = image;
    this.listBackgrounds = listBackgrounds;
  }
}
