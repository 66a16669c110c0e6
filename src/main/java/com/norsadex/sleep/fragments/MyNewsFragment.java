/*
 * Lists news for a region chosen in preferences. onViewCreated reads the stored newsCountry value
 * (default US), labels the country button, gets a NewsViewModel, and connects a WallpaperPrefs
 * adapter with three callbacks to a vertical RecyclerView fed by the view model's items LiveData.
 * Each onResume checks the active network's capabilities. It then shows either the list and
 * country button or the no-internet layout.
 */
package com.norsadex.sleep.fragments;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ObserverCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.list.WallpaperPrefs;

import app.binding.NewsBinding;

import app.ui.NewsFragmentAction;
import app.ui.NewsActionHandler;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import app.alarm2.NewsViewModel;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

public final class MyNewsFragment extends Fragment {

    public MyNewsFragment() {
        super();
        NewsFragmentAction bindingProducer = new NewsFragmentAction(this,0);
        // Built on the first getBinding call, which onCreateView makes. The same object is
        // returned on every later call.
        this.binding = LazyKt.lazy(bindingProducer);
    }

    public NewsViewModel viewModel;
    public WallpaperPrefs adapter;
    public final Lazy binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root,"getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,"view");

        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        // The preferences holder must be initialised before this view is created. Otherwise
        // Kotlin's uninitialised-property error is thrown, and the throw null after it is never
        // reached.
        if (prefs==null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else {
            // getString returns US when the key is absent, so the not-null check below only guards
            // the platform return type.
            String lastSelectedCategory = prefs.getString("newsCountry", "US");

            Intrinsics.checkNotNull(lastSelectedCategory);
            updateCountryLabel(lastSelectedCategory);

            // A ViewModelProvider keyed on this fragment returns the same NewsViewModel for every
            // view created while the fragment lives, so items survive view recreation.
            viewModel = (NewsViewModel) new ViewModelProvider(this).get(NewsViewModel.class);

            adapter = new WallpaperPrefs(
                    requireContext(),
                    new NewsFragmentAction(this,1),
                    new NewsActionHandler(this,0),
                    new NewsActionHandler(this,1)
            );

            this.getBinding().newsList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            this.getBinding().newsList.setAdapter(adapter);

            // Bound to the view lifecycle, so the observer is removed when the view is destroyed
            // and a new one registers with the next view.
            viewModel.items.observe(getViewLifecycleOwner(), new ObserverCallback(5, new NewsActionHandler(this, 2)));
            getBinding().countryButton.setOnClickListener(new GenericActionClickListener(19, this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.requireContext().getSystemService("connectivity");
        boolean hasInternet = false;
        // A missing service, no active network or no capabilities object all leave hasInternet
        // false and show the offline layout.
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    hasInternet = capabilities.hasCapability(16);
                }
            }
        }

        // Checked on every resume, so the screen reflects connectivity each time the user returns.
        // The country button is hidden with the list while offline.
        if (hasInternet) {
            this.getBinding().noInternetLayout.setVisibility(View.GONE);
            this.getBinding().newsList.setVisibility(View.VISIBLE);
            this.getBinding().countryButton.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().noInternetLayout.setVisibility(View.VISIBLE);
            this.getBinding().newsList.setVisibility(View.GONE);
            this.getBinding().countryButton.setVisibility(View.GONE);
        }
    }

    public final NewsBinding getBinding() {
        Object value = this.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(value,"getValue(...)");
        return (NewsBinding)value;
    }

    public final void updateCountryLabel(String country) {
        // Maps stored codes to button labels; for example, UK becomes United Kingdom. A value not
        // listed leaves the button's current text unchanged.
        switch (country) {
            case "US":
                getBinding().countryButton.setText("United States");
                break;
            case "Africa":
                getBinding().countryButton.setText("Africa");
                break;
            case "UK":
                getBinding().countryButton.setText("United Kingdom");
                break;
            case "India":
                getBinding().countryButton.setText("India");
                break;
            case "Australia":
                getBinding().countryButton.setText("Australia");
                break;
            case "Europe":
                getBinding().countryButton.setText("Europe");
                break;
        }
    }
}
