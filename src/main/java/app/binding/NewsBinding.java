/*
 * Holds the news tab's root, country button, list and no-network group as final fields, set once
 * by the constructor from views the caller has already found.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the news tab (layout fragment_news), built by NewsFragmentAction kind 0.
 */
public final class NewsBinding {
  @NonNull
  public final ConstraintLayout root;

  /** Shows the chosen news country and opens the country popup. */
  @NonNull
  public final TextView countryButton;

  @NonNull
  public final RecyclerView newsList;

  /** Shown instead of the list while there is no validated network. */
  @NonNull
  public final Group noInternetLayout;

  public NewsBinding(@NonNull ConstraintLayout root, @NonNull TextView countryButton,
      @NonNull RecyclerView newsList, @NonNull Group noInternetLayout) {
    this.root = root;
    this.countryButton = countryButton;
    this.newsList = newsList;
    this.noInternetLayout = noInternetLayout;
  }
}
