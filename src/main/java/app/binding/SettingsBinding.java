/*
 * Holds the settings tab's views as final fields set once by the constructor. The options are
 * named by number in the order the class comment gives, and two views also carry a second name, so
 * code using either name works on the same widget.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the settings tab (layout fragment_settings), built by ViewBindingFactory kind 21. The
 * options are numbered as SettingsClickHandler numbers its kinds: first wallpaper, second rate,
 * third share, fourth privacy, fifth language, sixth theme, seventh clock type, eighth news.
 */
public final class SettingsBinding {
  /**
   * Named rootLayout here, unlike root in the other tab bindings.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View firstOption;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final TextView thirdOption;

  @NonNull
  public final TextView fourthOption;

  @NonNull
  public final TextView fifthOption;

  @NonNull
  public final View sixthOption;

  @NonNull
  public final View seventhOption;

  @NonNull
  public final View eighthOption;

  @NonNull
  public final RelativeLayout afterCallOption;

  @NonNull
  public final ImageView afterCallToggle;

  @NonNull
  public final ImageView newsToggle;

  @NonNull
  public final ImageView openNewsToggle;

  @NonNull
  public final TextView afterCallText;

  @NonNull
  public final TextView clockTypeText;

  @NonNull
  public final TextView clockTypeView;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters do not come in field order: seventhOption, afterCallOption and eighthOption come
   * before sixthOption, and the text options come as fifth, fourth, second, third. Views must be
   * passed in this parameter order, since swapping two views of the same type compiles without
   * error.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootLayout, @NonNull View firstOption,
      @NonNull View seventhOption, @NonNull RelativeLayout afterCallOption,
      @NonNull View eighthOption, @NonNull ImageView afterCallToggle,
      @NonNull ImageView newsToggle, @NonNull View sixthOption, @NonNull TextView afterCallText,
      @NonNull TextView clockTypeText, @NonNull TextView languageText,
      @NonNull TextView fifthOption, @NonNull TextView fourthOption,
      @NonNull TextView secondOption, @NonNull TextView thirdOption, @NonNull TextView themeText,
      @NonNull TextView versionText) {
    this.rootLayout = rootLayout;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.seventhOption = seventhOption;
    this.eighthOption = eighthOption;
    this.afterCallOption = afterCallOption;
    this.afterCallToggle = afterCallToggle;
    this.newsToggle = newsToggle;
    // openNewsToggle is newsToggle, so an image set through either name is the one shown.
    this.openNewsToggle = newsToggle;
    this.afterCallText = afterCallText;
    this.clockTypeText = clockTypeText;
    // clockTypeView is clockTypeText: one TextView under two names.
    this.clockTypeView = clockTypeText;
    this.languageText = languageText;
    this.themeText = themeText;
    this.versionText = versionText;
  }
}
