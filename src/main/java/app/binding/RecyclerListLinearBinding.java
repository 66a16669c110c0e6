/*
 * Keeps final references to a LinearLayout root, the ConstraintLayout list inside it and a
 * RecyclerView, all passed in by the caller and never replaced.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListLinearBinding {
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListLinearBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout list, @NonNull RecyclerView recyclerView) {
    this.list = list;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
