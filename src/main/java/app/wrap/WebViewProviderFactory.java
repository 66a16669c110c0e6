/*
 * The contract for the WebView provider: it lists the feature names it supports, makes a provider
 * boundary for a given WebView and gives access to the global statics boundary.
 */
package app.wrap;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView provider as the app sees it: its features, a provider per WebView and its statics.
 */
public interface WebViewProviderFactory {
    String[] getWebViewFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView view);

    StaticsBoundaryInterface getStatics();
}
