/*
 * Holds a ConstraintLayout root and the WebView inside it, both set once by the constructor.
 */
package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }
}
