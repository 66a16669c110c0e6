/*
 * Holds a LinearLayout root, a ConstraintLayout list and a RecyclerView, which the constructor
 * stores as final references to views the caller has already found.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout list,
      @NonNull RecyclerView recyclerView) {
    this.list = list;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }
}
