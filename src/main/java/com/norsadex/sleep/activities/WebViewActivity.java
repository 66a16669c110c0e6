/*
 * Displays a single web page full screen: the address comes from the launching intent's newsUrl
 * extra and is loaded into the web view of a lazily built view binding, which also supplies the
 * content root.
 */
package com.norsadex.sleep.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.listeners.ViewBindingFactory;
import app.binding.WebViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows one news item: loads the page named by the "newsUrl" extra in the screen's web view.
 */
public final class WebViewActivity extends AppCompatActivity {
    /**
     * Built on the first getValue call, so the binding exists only once onCreate asks for it.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(9, this));

    public final WebViewBinding getBinding() {
        return (WebViewBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        WebView webView = getBinding().webView;
        // Links inside the article open in this web view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("newsUrl");
        // With no extra the web view stays empty instead of loading anything.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
