/*
 * Lets the user pick the app language from a fixed list of eight entries. onCreate fills a
 * LanguageAdapter, selects the entry matching the stored languageCode and keeps that code in the
 * languageCode field. It sets the continue button text and the bottom panel's visibility from the
 * isLanguageShown flag, then wires two click listeners and a native ad. Unlike the other screens,
 * it extends AppCompatActivity directly and has no component manager.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.UiActionCallback;
import app.alarm.listeners.LanguageClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.list.LanguageAdapter;

import kotlin.collections.CollectionsKt;

import app.ads.AdHelper;
import app.ads.NativeAdType;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import items.ChipItem;

import app.binding.LanguageBinding;

import app.ads2.AdConfig;

import utils.ToastUtils;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.List;

public final class LanguageActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    public LanguageAdapter adapter;
    public String languageCode;
    /**
     * Built by ViewBindingFactory with index 1 on the first getBinding call, and reused afterward.
     */
    public final Lazy binding;

    public LanguageActivity() {
        this.binding = LazyKt.lazy(new ViewBindingFactory(1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootLayout);

        // Each item holds a display label, a drawable id and a language code. Only the English
        // entry is built with true as its last argument.
        List languages = CollectionsKt.listOf(new ChipItem[]{
                new ChipItem("English (English)", 2131230969, "en", true),
                new ChipItem("Arabic (عربي)", 2131230967, "ar", false),
                new ChipItem("Spanish (Española)", 2131230968, "es", false),
                new ChipItem("German (Deutsch)", 2131230963, "de", false),
                new ChipItem("French (Français)", 2131230962, "fr", false),
                new ChipItem("Hindi (हिंदी)", 2131230964, "hi", false),
                new ChipItem("Portuguese (Português)", 2131230966, "pt", false),
                new ChipItem("Italian (Italiana)", 2131230965, "it", false)
        });

        this.adapter = new LanguageAdapter(this, new UiActionCallback(0, this));

        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().languageList.setAdapter(this.adapter);

        LanguageAdapter adapter = this.adapter;
        adapter.submitList(languages);

        // Mark selected language
        LanguageAdapter adapter2 = this.adapter;
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        // Defaults to "en" when nothing is stored, and checkNotNull guards the nullable platform
        // return.
        String currentLanguage = prefs.getString("languageCode", "en");
        Intrinsics.checkNotNull(currentLanguage);
        List currentList = adapter2.getCurrentList();
        // A linear search for the stored code. With "fr" stored the loop breaks at index 4, so row
        // 4 is selected; a code not in the list leaves index at -1, and no selection is set.
        Iterator it = currentList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (((ChipItem) it.next()).code.equals(currentLanguage)) {
                break;
            }
            index++;
        }
        Integer intOrNull = index != -1 ? Integer.valueOf(index) : null;
        if (intOrNull != null) {
            adapter2.setSelectedPosition(intOrNull.intValue());
        }

        SharedPreferences prefs2 = PrefsHolder.sharedPreferences;
        String defaultLanguage = prefs2.getString("languageCode", "en");
        Intrinsics.checkNotNull(defaultLanguage);
        // Starts as the stored code, or "en" when none is stored.
        this.languageCode = defaultLanguage;

        SharedPreferences prefs3 = PrefsHolder.sharedPreferences;
        Intrinsics.checkNotNull(prefs3.getString("languageCode", "en"));

        // Initialize visibility and text based on whether the language screen was shown before
        SharedPreferences prefs4 = PrefsHolder.sharedPreferences;
        // On a first visit the continue button gets one string and the bottom panel is hidden.
        // Once isLanguageShown is true, the button gets another string and the panel is shown.
        if (!prefs4.getBoolean("isLanguageShown", false)) {
            getBinding().continueButton.setText(getString(2131952032));
            ToastUtils.hide(getBinding().bottomPanel);
        } else {
            getBinding().continueButton.setText(getString(2131951817));
            ToastUtils.show(getBinding().bottomPanel);
        }

        getBinding().continueButton.setOnClickListener(new LanguageClickListener(this, 0));
        getBinding().bottomPanel.setOnClickListener(new LanguageClickListener(this, 1));

        // Here the last argument is AdHelper.TAG rather than the activity's name, as the other
        // screens pass.
        AdConfig.showNativeAd(this, getBinding().nativeContainer, NativeAdType.LARGE_NATIVE, AdConfig.loadAdsResponse().getGoogleNativeLanguage(), AdHelper.TAG);
    }

    public final LanguageBinding getBinding() {
        return (LanguageBinding) this.binding.getValue();
    }
}
