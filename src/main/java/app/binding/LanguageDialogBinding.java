/*
 * Inflates the two-button dialog layout and wraps its title, message and two buttons as final
 * fields, failing early if any of them is absent. The root inflate returns is not attached to any
 * parent, so the caller places it in a dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * Views of the two-button dialog layout dialog_language (a title, a message, confirm and cancel).
 */
public final class LanguageDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  public LanguageDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton cancelButton) {
    this.root = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back detached, and layout params
    // set on the root in XML are not applied.
    View root = inflater.inflate(R.layout.dialog_language, null, false);
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    TextView messageText = ViewBindings.findChildViewById(root, R.id.messageText);
    AppCompatButton confirmButton = ViewBindings.findChildViewById(root, R.id.confirmButton);
    AppCompatButton cancelButton = ViewBindings.findChildViewById(root, R.id.cancelButton);
    // The four views are checked together, so the exception message does not say which one was
    // missing.
    if (titleText == null || messageText == null || confirmButton == null || cancelButton == null) {
      throw new NullPointerException("Missing required view in dialog_language");
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new LanguageDialogBinding((ConstraintLayout) root, titleText, messageText,
        confirmButton, cancelButton);
  }
}
