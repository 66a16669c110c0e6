/*
 * Stores the language screen's root, continue button, back arrow, native ad frame and language
 * list as final non-null fields handed in by the caller. It does no lookup or inflation of its
 * own.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the language screen (layout activity_language), built by ViewBindingFactory kind 1.
 */
public final class LanguageBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** The continue / done button at the bottom. */
  @NonNull
  public final TextView continueButton;

  /** The back arrow, shown only when the screen is opened again from the settings. */
  @NonNull
  public final ImageView bottomPanel;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final RecyclerView languageList;

  /**
   * The five arguments all have different types, so a misordered call fails to compile instead of
   * wiring a wrong view.
   */
  public LanguageBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView continueButton,
      @NonNull ImageView bottomPanel, @NonNull FrameLayout nativeContainer,
      @NonNull RecyclerView languageList) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.bottomPanel = bottomPanel;
    this.nativeContainer = nativeContainer;
    this.languageList = languageList;
  }
}
