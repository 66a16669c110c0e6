/*
 * Theme chooser that reads the saved ThemeType preference and checks the matching radio button. It
 * wires back, selection-change and apply actions to listener objects and shows a small native ad.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.CheckedChangeListener;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.ThemeSelectionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.NativeAdType;

import app.binding.ThemeSelectionBinding;

import prefs.PrefsHolder;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdConfig;

public final class ThemeSelectionActivity extends AppCompatActivity {
    public static final int MODE_DEFAULT = -1;
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(6, this));

    /**
     * Holds the ThemeType read in onCreate; -1 means no stored choice.
     */
    public int savedThemeType = -1;

    public final ThemeSelectionBinding getBinding() {
        return (ThemeSelectionBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);

        SharedPreferences preferences = PrefsHolder.sharedPreferences;
        this.savedThemeType = preferences.getInt("ThemeType", -1);
        // -1, which is also the result when ThemeType is absent, checks system default; 1 checks
        // light and 2 checks dark. Any other stored value leaves no button checked.
        if (this.savedThemeType == -1) {
            getBinding().systemDefaultRadio.setChecked(true);
        } else if (this.savedThemeType == 1) {
            getBinding().lightRadio.setChecked(true);
        } else if (this.savedThemeType == 2) {
            getBinding().darkRadio.setChecked(true);
        }

        getBinding().backButton.setOnClickListener(new ThemeSelectionClickListener(this, 0));
        getBinding().themeRadioGroup.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        getBinding().applyButton.setOnClickListener(new ThemeSelectionClickListener(this, 1));
        AdConfig.showNativeAd(this, getBinding().adFrame, NativeAdType.SMALL_NATIVE,
                AdConfig.loadAdsResponse().getGoogleNative(), "ThemeSelectionActivity");
    }
}
