/*
 * Settings screen fragment that fills its rows from stored preferences and wires each row to a
 * click handler picked by an index. The view binding is built lazily on the first getBinding()
 * call, which is in onCreateView, and later calls reuse that same instance. onViewCreated reads
 * PrefsHolder.sharedPreferences for the news toggle, theme, clock type and language, and reads the
 * app version from the package manager. refreshAdsState reads the cached ads JSON from
 * AdConfig.preferences to decide whether the after-call row is shown and which toggle image and
 * text it has. It runs on view creation and again on every resume.
 */
package com.norsadex.sleep.fragments;

import app.ads2.AdConfig;

import app.alarm.listeners.ViewBindingFactory;

import app.binding.SettingsBinding;

import app.ui.ActivityResultCallback;
import app.ui.SettingsClickHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import utils.ToastUtils;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.admodule.AdsResponse;

import com.google.gson.Gson;

public final class SettingsFragment extends Fragment {
    public final Lazy binding;
    /**
     * Launchers are registered as field initializers, during construction, because the Activity
     * Result API requires registration before the fragment reaches CREATED. All four share one
     * callback class, told apart by index 0 to 3.
     */
    public final ActivityResultLauncher firstLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 0));
    /**
     * Only this launcher requests a runtime permission; the other three start an activity for a
     * result.
     */
    public final ActivityResultLauncher secondLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback(this, 1));
    public final ActivityResultLauncher thirdLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 2));
    public final ActivityResultLauncher fourthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 3));

    public SettingsFragment() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(21, this);
        // Deferring the factory means no binding exists until getBinding() first runs in
        // onCreateView.
        this.binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding's root layout becomes the fragment's view, so later getBinding() calls in
        // onViewCreated and refreshAdsState work on this same view tree.
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the after-call row reflects the stored ads config and flag
        // after returning from another screen.
        refreshAdsState();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first four rows share one handler class, told apart by index 0 to 3; indexes 4 to 8
        // are wired after the text fields are filled.
        getBinding().firstOption.setOnClickListener(new SettingsClickHandler(this, 0));
        getBinding().secondOption.setOnClickListener(new SettingsClickHandler(this, 1));
        getBinding().thirdOption.setOnClickListener(new SettingsClickHandler(this, 2));
        getBinding().fourthOption.setOnClickListener(new SettingsClickHandler(this, 3));
        SettingsBinding newsBinding = getBinding();
        SharedPreferences newsPreferences = PrefsHolder.sharedPreferences;
        // Kotlin lateinit guard: it throws if PrefsHolder has not set its preferences yet, so the
        // null assignment after it is never reached. The same guard comes before each preferences
        // read below, so this screen needs that setup done first.
        if (newsPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            newsPreferences = null;
        }
        // openNewsAfterDismiss defaults to false when never saved, which picks the second image,
        // the same one the after-call toggle uses when its flag is false.
        newsBinding.openNewsToggle.setImageResource(newsPreferences.getBoolean("openNewsAfterDismiss", false) ? 2131231059 : 2131231058);
        refreshAdsState();
        String themeName;
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences = null;
        }
        // ThemeType defaults to -1 when unset; 1 and 2 each pick their own label, and any other
        // value, including -1, falls through to the third label.
        int themeType = sharedPreferences.getInt("ThemeType", -1);
        if (themeType == 1) {
            themeName = getResources().getString(2131951887);
        } else if (themeType == 2) {
            themeName = getResources().getString(2131951798);
        } else {
            themeName = getResources().getString(2131952177);
        }
        getBinding().themeText.setText(themeName);
        try {
            // The text is the localized prefix, a space, then versionName from the package
            // manager; if the lookup throws, the stack trace is printed and the text keeps its
            // layout value.
            String versionName = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            getBinding().versionText.setText(getResources().getString(2131952210) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences2 = null;
        }
        // A missing clockType reads as digital; any stored value other than exactly digital shows
        // the alternate label.
        String string = sharedPreferences2.getString("clockType", "digital");
        Intrinsics.checkNotNull(string);
        getBinding().clockTypeText.setText(string.equals("digital") ? getString(2131951813) : getString(2131951699));
        // Indexes 4 to 8 continue the numbering started for the first four rows.
        getBinding().fifthOption.setOnClickListener(new SettingsClickHandler(this, 4));
        getBinding().sixthOption.setOnClickListener(new SettingsClickHandler(this, 5));
        getBinding().seventhOption.setOnClickListener(new SettingsClickHandler(this, 6));
        getBinding().eighthOption.setOnClickListener(new SettingsClickHandler(this, 7));
        getBinding().afterCallOption.setOnClickListener(new SettingsClickHandler(this, 8));
        TextView textView = getBinding().languageText;
        SharedPreferences sharedPreferences3 = PrefsHolder.sharedPreferences;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences3 = null;
        }
        String string2 = sharedPreferences3.getString("languageCode", "en");
        Intrinsics.checkNotNull(string2);
        // Saved language shown in its own name, English when unknown
        String languageName = "English";
        // The hashCode switch narrows the candidates, and the cases re-check equals so that
        // another string with the same hash keeps the English fallback. For example, ar hashes to
        // 97*31+114 = 3121, passes equals and sets its own name.
        switch (string2.hashCode()) {
            case 3121:
                if (string2.equals("ar")) {
                    languageName = "\u0639\u0631\u0628\u064a";
                }
                break;
            case 3201:
                if (string2.equals("de")) {
                    languageName = "Deutsch";
                }
                break;
            case 3241:
                languageName = "English";
                break;
            case 3246:
                if (string2.equals("es")) {
                    languageName = "Española";
                }
                break;
            case 3276:
                if (string2.equals("fr")) {
                    languageName = "française";
                }
                break;
            case 3329:
                if (string2.equals("hi")) {
                    languageName = "\u0939\u093f\u0902\u0926\u0940";
                }
                break;
            case 3371:
                if (string2.equals("it")) {
                    languageName = "Italiano";
                }
                break;
            case 3588:
                if (string2.equals("pt")) {
                    languageName = "Português";
                }
                break;
        }
        textView.setText(languageName);
    }

    /**
     * Parses the ads config stored under adsDataV1 with Gson, or uses a default AdsResponse when
     * nothing is stored, then shows or hides the after-call row by its shouldShowAfterCall flag.
     */
    public final void refreshAdsState() {
        SharedPreferences sharedPreferences = AdConfig.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences = null;
        }
        String string = sharedPreferences.getString("adsDataV1", null);
        AdsResponse adsResponse = null;
        // A null string means no config was ever saved, so the default-constructed AdsResponse
        // decides visibility.
        if (string != null) {
            Object parsed = new Gson().fromJson(string, AdsResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            adsResponse = (AdsResponse) parsed;
        } else {
            adsResponse = new AdsResponse();
        }
        if (adsResponse.getShouldShowAfterCall()) {
            ToastUtils.show(getBinding().afterCallOption);
            SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
            String text = null;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                sharedPreferences2 = null;
            }
            TextView textView = null;
            // isAfterCallActive defaults to false, so a flag that was never saved shows the same
            // image as an unset news toggle, along with the second text.
            if (sharedPreferences2.getBoolean("isAfterCallActive", false)) {
                getBinding().afterCallToggle.setImageResource(2131231059);
                textView = getBinding().afterCallText;
                text = getResources().getString(2131952069);
            } else {
                getBinding().afterCallToggle.setImageResource(2131231058);
                textView = getBinding().afterCallText;
                text = getResources().getString(2131952059);
            }
            textView.setText(text);
        } else {
            ToastUtils.hide(getBinding().afterCallOption);
        }
    }

    /**
     * Returns the single binding built on first access; the not-null check throws if the factory
     * produced null.
     */
    public final SettingsBinding getBinding() {
        Object value = this.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SettingsBinding) value;
    }
}
