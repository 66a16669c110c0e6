/*
 * Runs the app's main screen. onCreate first does the base activity setup and sets the bound
 * layout. It then takes one startup path: the intro dialog, the notification dialog, or an
 * after-call branch driven by saved ads settings, overlay access and phone-state access, which may
 * show the permission dialog or start the countdown timer. After that it wires the bottom
 * navigation bar to the navigation controller and picks a tab from intent extras and the network
 * country, which onNewIntent repeats. The lifecycle methods share the timer, the banner slot named
 * "main" and the saved-state holder, and Play in-app update results can end in an install
 * snackbar.
 */
package com.norsadex.sleep.activities;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.alarm.listeners.ActionClickListener;
import app.alarm.listeners.ActivityCountDownTimer;
import app.alarm.listeners.AppUpdateListener;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.DialogClickListener;
import app.alarm.listeners.MainActivityCallback;
import app.alarm.listeners.MainCallback;
import app.alarm.listeners.MainViewProvider;
import mainui.OnUpdateInfoListener;
import mainui.PermissionDialogListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.AdHelper;

import androidx.appcompat.app.AlertDialog;

import app.ads2.AdConfig;

import app.binding.MainNavigationBinding;

import app.events.SdkUtils;

import prefs.PrefsHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.internal.Reflection;

import helpers.PermissionUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.alarm2.AlarmViewModel;

import androidx.activity.OnBackPressedDispatcherKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.navigation.NavController;

import navselection.NavItemSelectedListener;

import navdestination.DestinationListener;

import utils.ToastUtils;

import com.google.android.material.snackbar.Snackbar;

import snackbaractions.SnackbarActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implementing GeneratedComponentManager lets Hilt reach this activity's component through
 * generatedComponent, which builds it on first use.
 */
public final class MainActivity extends LocaleActivity implements GeneratedComponentManager {
    public static final int defaultValue = 0;
    /**
     * Assigned only in setupAdManager, and only when the application is a
     * GeneratedComponentManager; otherwise it stays null, which is why onDestroy checks it before
     * clearing.
     */
    public SavedStateHandleHolder adManager;
    public boolean adShown;
    /**
     * Created in onCreate before any branch can start it. Each start path clears
     * SdkUtils.isEnabledDefault first, so while that static flag stays false, later onCreate calls
     * in the same process do not start it again; onPause cancels it.
     */
    public ActivityCountDownTimer afterCallTimer;
    public AppUpdateManager appUpdateManager;
    /**
     * Inflated on the first getBinding call, which onCreate makes just before setContentView, so
     * every later access returns the same views.
     */
    public final Lazy binding = LazyKt.lazy(new MainViewProvider(this, 0));
    /**
     * volatile is required for the double-checked locking in getComponentManager, so a thread that
     * skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public Dialog introDialog;
    /**
     * Registered with the update manager in onCreate, before update info is requested, so
     * install-state changes after that point reach it.
     */
    public final AppUpdateListener installStateListener = new AppUpdateListener(this);
    public long lastTimestamp;
    public final Object lock = new Object();
    /**
     * Resolved on first getValue, which onCreate does only after setContentView has attached the
     * layout.
     */
    public final Lazy navController;
    /**
     * Despite the name, the only launch in this class asks for POST_NOTIFICATIONS; its result goes
     * to MainActivityCallback with index 0.
     */
    public final ActivityResultLauncher phonePermissionLauncher;
    public final ActivityResultLauncher audioLauncher;
    public final ActivityResultLauncher callPermissionLauncher;
    public Dialog overlayPermissionDialog;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher storageLauncher;
    public Dialog updateDialog;
    public boolean componentInjected = false;

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock on every call after the manager exists.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check stops two threads that both passed the first one from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels for this activity, with the
        // default factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public MainActivity() {
        // Context-available listeners run once the activity has a context, before the body of
        // onCreate continues.
        addOnContextAvailableListener(new ContextListener(this, 3));
        Reflection.getOrCreateKotlinClass(AlarmViewModel.class);
        this.navController = LazyKt.lazy(new MainViewProvider(this, 1));
        // All five launchers are registered in the constructor, because the Activity Result API
        // rejects registration once the activity has reached STARTED. The second
        // MainActivityCallback argument tells the five handlers apart.
        this.phonePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityCallback(this, 0));
        this.callPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityCallback(this, 1));
        this.overlayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this, 2));
        this.storageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this, 3));
        this.audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this, 4));
    }

    public final MainNavigationBinding getBinding() {
        return (MainNavigationBinding) this.binding.getValue();
    }

    public final void showPermissionDialog() {
        // Inflates the layout, then checks each required child in turn. i always holds the ID
        // being checked, so if, say, the third lookup returns null, the exception names that third
        // resource.
        View inflate = getLayoutInflater().inflate(2131558476, null, false);
        int i = 2131361986;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361986);
        if (textView != null) {
            i = 2131361988;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361988);
            if (textView2 != null) {
                i = 2131362235;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362235);
                if (imageView != null) {
                    i = 2131362236;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362236);
                    if (imageView2 != null) {
                        i = 2131362270;
                        if (ViewBindings.findChildViewById(inflate, 2131362270) != null) {
                            i = 2131362726;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362726)) != null) {
                                i = 2131362731;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362731)) != null) {
                                    i = 2131362818;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362818)) != null) {
                                        i = 2131362819;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362819)) != null) {
                                            i = 2131362823;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362823)) != null) {
                                                i = 2131362824;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362824)) != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    // Not cancelable, so back and outside taps leave it
                                                    // open and the user must answer through one of its
                                                    // two buttons.
                                                    this.overlayPermissionDialog = new Dialog(this, 2132018003);
                                                    Dialog dialog = this.overlayPermissionDialog;
                                                    dialog.setCancelable(false);
                                                    Dialog dialog2 = this.overlayPermissionDialog;
                                                    dialog2.setContentView(constraintLayout);
                                                    Dialog dialog3 = this.overlayPermissionDialog;
                                                    Window window = dialog3.getWindow();
                                                    if (window != null) {
                                                        // -2 is WRAP_CONTENT, so the window takes the size
                                                        // of the layout in both directions.
                                                        window.setLayout(-2, -2);
                                                    }
                                                    // Checked / unchecked icons reflect the granted permissions
                                                    if (Settings.canDrawOverlays(this)) {
                                                        imageView.setImageResource(2131231059);
                                                    } else {
                                                        imageView.setImageResource(2131231058);
                                                    }
                                                    // The second icon follows the phone-state permission
                                                    // the same way the first follows overlay access, so
                                                    // the dialog shows which of the two are still
                                                    // missing.
                                                    if (PermissionUtils.hasPhoneStatePermission(this)) {
                                                        imageView2.setImageResource(2131231059);
                                                    } else {
                                                        imageView2.setImageResource(2131231058);
                                                    }
                                                    // The two action texts get DialogClickListener
                                                    // indices 1 and 2. The remaining looked-up views are
                                                    // only checked for presence.
                                                    textView.setOnClickListener(new DialogClickListener(this, 1));
                                                    textView2.setOnClickListener(new DialogClickListener(this, 2));
                                                    // Showing a dialog on a finishing or destroyed
                                                    // activity can fail because its window is gone, so
                                                    // the show and the flag write are both skipped then.
                                                    if (!isFinishing() && !isDestroyed()) {
                                                        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                                        // Once this flag is stored, later onCreate calls
                                                        // take the else-if branch and never open this dialog
                                                        // again, even if permissions are still missing.
                                                        edit.putBoolean("isAfterDialogDisplayed", true);
                                                        edit.apply();
                                                        Dialog dialog4 = this.overlayPermissionDialog;
                                                        dialog4.show();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup returned null; getResourceName turns the ID
        // held in i into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Despite the name, onCreate calls this when exact alarms are allowed but notification
     * permission is missing. It builds its dialog with the same checked-inflate pattern and the
     * same theme as the other dialogs.
     */
    public final void showUpdateDialog() {
        View inflate = getLayoutInflater().inflate(2131558479, null, false);
        int i = 2131361986;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361986);
        if (textView != null) {
            i = 2131362224;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362224)) != null) {
                i = 2131362731;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362731)) != null) {
                    i = 2131362805;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362805)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.updateDialog = new Dialog(this, 2132018003);
                        Dialog dialog = this.updateDialog;
                        dialog.setCancelable(false);
                        Dialog dialog2 = this.updateDialog;
                        dialog2.setContentView(constraintLayout);
                        // Only the first text view gets a click handler, index 0; the dialog
                        // cannot be cancelled, so this is its one way to respond.
                        textView.setOnClickListener(new DialogClickListener(this, 0));
                        Dialog dialog3 = this.updateDialog;
                        dialog3.show();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs super.onCreate, so it must be the first call in onCreate. Calling it from anywhere else
     * would run the base creation a second time.
     */
    public final void setupAdManager(Bundle bundle) {
        super.onCreate(bundle);
        // Hand the default creation extras to a holder that has none yet
        if (getApplication() instanceof GeneratedComponentManager && (this.adManager = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.adManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The same flag sets whether the dialog can be cancelled and goes to the cancel listener, so
     * the listener knows which kind of dialog it is handling.
     */
    public final void showGrantPermissionDialog(boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Grant Permission");
        builder.setCancelable(cancelable);
        builder.setMessage("Please allow necessary permission");
        // Without cancel, a non-cancelable dialog can only be left through this Allow button.
        builder.setPositiveButton("Allow", new ActionClickListener(0, this));
        builder.setOnCancelListener(new PermissionDialogListener(cancelable, this));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before setContentView, since it contains the base onCreate.
        setupAdManager(bundle);
        setContentView(getBinding().root);
        this.adShown = false;
        this.afterCallTimer = new ActivityCountDownTimer(this);
        // The label lets the intro-dialog path break out past the exception below, which is thrown
        // only when a required child is missing.
        bindIntro:
        if (!PermissionUtils.canScheduleExactAlarms(this)) {
            View inflate = getLayoutInflater().inflate(2131558478, null, false);
            int i = 2131361986;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361986);
            if (textView != null) {
                i = 2131362246;
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362246)) != null) {
                    i = 2131362695;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362695)) != null) {
                        i = 2131362731;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362731)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.introDialog = new Dialog(this, 2132018003);
                            Dialog dialog = this.introDialog;
                            dialog.setCancelable(false);
                            Dialog dialog2 = this.introDialog;
                            dialog2.setContentView(constraintLayout);
                            textView.setOnClickListener(new DialogClickListener(this, 3));
                            Dialog dialog3 = this.introDialog;
                            dialog3.show();
                            break bindIntro;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else if (!PermissionUtils.hasNotificationPermission(this)) {
            showUpdateDialog();
        } else {
            // Ads settings are read from JSON stored under "adsDataV1"; when nothing is stored, a
            // default-constructed AdsResponse is used. Malformed JSON makes Gson throw here.
            SharedPreferences sharedPreferences = AdConfig.preferences;
            String string = sharedPreferences.getString("adsDataV1", null);
            AdsResponse adsResponse;
            if (string == null) {
                adsResponse = new AdsResponse();
            } else {
                adsResponse = (AdsResponse) new Gson().fromJson(string, AdsResponse.class);
            }
            // Outcomes: feature off means inactive plus timer. On, first time, with overlay and
            // phone-state access means active plus timer. On, first time, missing either
            // permission means the permission dialog and no timer. On, dialog already seen, with
            // both permissions means active plus timer; missing either means inactive plus timer.
            // For example, on a later launch with overlay granted but phone state denied, the flag
            // is set false and the timer still starts.
            if (adsResponse.getShouldShowAfterCall()) {
                SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
                if (!sharedPreferences2.getBoolean("isAfterDialogDisplayed", false)) {
                    if (PermissionUtils.hasPhoneStatePermission(this) && Settings.canDrawOverlays(this)) {
                        PrefsHolder.setAfterCallActive(true);
                        // The static flag is cleared before the start so the timer starts once per
                        // flag setting; the null check guards the field even though onCreate has
                        // just assigned it.
                        if (SdkUtils.isEnabledDefault) {
                            SdkUtils.isEnabledDefault = false;
                            CountDownTimer countDownTimer = this.afterCallTimer;
                            if (countDownTimer != null) {
                                countDownTimer.start();
                            }
                        }
                    } else {
                        showPermissionDialog();
                    }
                } else if (PermissionUtils.hasPhoneStatePermission(this) && Settings.canDrawOverlays(this)) {
                    PrefsHolder.setAfterCallActive(true);
                    if (SdkUtils.isEnabledDefault) {
                        SdkUtils.isEnabledDefault = false;
                        CountDownTimer countDownTimer2 = this.afterCallTimer;
                        if (countDownTimer2 != null) {
                            countDownTimer2.start();
                        }
                    }
                } else {
                    PrefsHolder.setAfterCallActive(false);
                    if (SdkUtils.isEnabledDefault) {
                        SdkUtils.isEnabledDefault = false;
                        CountDownTimer countDownTimer3 = this.afterCallTimer;
                        if (countDownTimer3 != null) {
                            countDownTimer3.start();
                        }
                    }
                }
            } else {
                // The inactive state is written directly under the key "isAfterCallActive" with
                // apply, so the write finishes in the background.
                SharedPreferences sharedPreferences3 = PrefsHolder.sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences3.edit();
                edit.putBoolean("isAfterCallActive", false);
                edit.apply();
                if (SdkUtils.isEnabledDefault) {
                    SdkUtils.isEnabledDefault = false;
                    CountDownTimer countDownTimer4 = this.afterCallTimer;
                    if (countDownTimer4 != null) {
                        countDownTimer4.start();
                    }
                }
            }
        }
        BottomNavigationView bottomNavigationView = getBinding().bottomNav;
        NavController controller = (NavController) this.navController.getValue();
        // Bottom-bar selections are forwarded to the navigation controller.
        bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(9, controller));
        // A WeakReference does not keep the bottom bar from being garbage collected, even though
        // the listener holding it is registered on the longer-lived controller.
        WeakReference weakReference = new WeakReference<>(bottomNavigationView);
        controller.addOnDestinationChangedListener(new DestinationListener(weakReference, controller));
        // Runs after both listeners are attached, so its navigate calls and item selections go
        // through the wiring above.
        selectTabFromIntent();
        // A null owner ties the back callback to the dispatcher instead of a lifecycle, and it
        // starts enabled.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new MainCallback(this, 1));
        // The update manager is created, and its listener registered, only when
        // ToastUtils.isAvailable returns true; otherwise appUpdateManager stays null.
        if (ToastUtils.isAvailable(this)) {
            AppUpdateManager updateManagerHolder = AppUpdateManagerFactory.create(this);
            this.appUpdateManager = updateManagerHolder;
            AppUpdateListener appUpdateListener = this.installStateListener;
            updateManagerHolder.registerListener(appUpdateListener);
            AppUpdateManager updateManagerHolder2 = this.appUpdateManager;
            Task task;
            task = updateManagerHolder2.getAppUpdateInfo();
            MainCallback mainCallback2 = new MainCallback(this, 0);
            OnUpdateInfoListener onUpdateInfoListener = new OnUpdateInfoListener(0, mainCallback2);
            // The success listener runs on the main thread, so its callback can touch views. No
            // failure listener is attached, so a failed query has no effect here.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onUpdateInfoListener);
        }
    }

    @Override
    public final void onDestroy() {
        // The base destroy runs first; the holder is cleared afterwards, and only if
        // setupAdManager assigned it.
        super.onDestroy();
        SavedStateHandleHolder holder = this.adManager;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // selectTabFromIntent reads getIntent(), so the new intent replaces the one that started us.
        setIntent(intent);
        BaseBundle extras = intent.getExtras();
        // Only a true extra sets the static flag; missing extras or false leave it unchanged.
        if (extras != null ? extras.getBoolean("isBedtimeSoundServicePlaying") : false) {
            // selectTabFromIntent reads this flag and clears it, so one bedtime intent causes one
            // tab switch.
            SdkUtils.isLoggingEnabled = true;
        }
        selectTabFromIntent();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only cancels; nothing in onResume restarts the timer, so it runs again only through
        // onCreate while SdkUtils.isEnabledDefault is true.
        CountDownTimer countDownTimer = this.afterCallTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Uses the same "main" key that onResume loads and resumes.
        AdHelper.pauseBanner("main");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A banner is loaded into the content container on every resume, before resume is called
        // on the same key.
        AdConfig.loadBannerAd(this, "main", getBinding().content);
        AdHelper.resumeBanner("main");
    }

    public final void selectTabFromIntent() {
        // Country codes are upper case, so the network ISO code is upper-cased with Locale.ROOT to
        // avoid locale-specific case rules; for example "in" becomes "IN" and matches.
        List list = Arrays.asList(new String[]{"US", "GB", "IN", "NG", "ZA", "KE", "EG", "FR", "DE", "IT", "ES", "AU"});
        // getSystemService can return null, in which case the empty string makes contains false.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
        String networkCountryIso;
        if (telephonyManager != null) {
            networkCountryIso = telephonyManager.getNetworkCountryIso();
        } else {
            networkCountryIso = "";
        }
        // contains is false for an empty code and for any code not in the list.
        boolean contains = !TextUtils.isEmpty(networkCountryIso) && list.contains(networkCountryIso.toUpperCase(Locale.ROOT));
        BaseBundle extras = getIntent().getExtras();
        boolean openSettings = extras != null ? extras.getBoolean("openSettings") : false;
        BaseBundle extras2 = getIntent().getExtras();
        boolean bedtimeSoundPlaying = extras2 != null ? extras2.getBoolean("isBedtimeSoundServicePlaying") : false;
        // The promotion tab is only offered in the listed countries
        if (!contains) {
            getBinding().bottomNav.getMenu().removeItem(2131362452);
        }
        Lazy lazyValue = this.navController;
        // Navigation here happens only while the static flag is still true, and the flag is
        // cleared first, so a later intent in the same process does not repeat it.
        if (contains && SdkUtils.isUnusedFlag) {
            SdkUtils.isUnusedFlag = false;
            getBinding().bottomNav.setSelectedItemId(2131362452);
            ((NavController) lazyValue.getValue()).navigate(2131362452, null);
        }
        // Both the extra and the flag set in onNewIntent must be true.
        if (bedtimeSoundPlaying && SdkUtils.isLoggingEnabled) {
            SdkUtils.isLoggingEnabled = false;
            getBinding().bottomNav.setSelectedItemId(2131362650);
            ((NavController) lazyValue.getValue()).navigate(2131362650, null);
        }
        // openSettings has no one-shot flag, so every intent carrying it switches tabs. Because it
        // comes last, it wins when several conditions hold; with both bedtime and settings set,
        // the screen ends on the settings item.
        if (openSettings) {
            getBinding().bottomNav.setSelectedItemId(2131362637);
            ((NavController) lazyValue.getValue()).navigate(2131362637, null);
        }
    }

    public final void showInstallSnackbar() {
        // Walks up from the view found by this ID to find a parent for the snackbar.
        View findViewById = findViewById(2131362855);
        ViewGroup viewGroup = null;
        while (true) {
            // A CoordinatorLayout ends the search at once.
            if (findViewById instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) findViewById;
                break;
            }
            // A FrameLayout is kept as a fallback while the walk continues; the activity's content
            // frame ends the search.
            if (findViewById instanceof FrameLayout) {
                if (findViewById.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) findViewById;
                    break;
                }
                viewGroup = (ViewGroup) findViewById;
            }
            // Moves to the parent. A parent that is not a View, such as the view root, ends the
            // loop.
            if (findViewById != null) {
                ViewParent parent = findViewById.getParent();
                findViewById = parent instanceof View ? (View) parent : null;
            }
            if (findViewById == null) {
                break;
            }
        }
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            // Created as indefinite, so it stays until it is acted on or dismissed.
            Snackbar snackbar = Snackbar.make(viewGroup, "New app is ready!", -2);
            // A value of -2 means the snackbar is indefinite.
            DialogClickListener installListener = new DialogClickListener(this, 4);
            // The action button is taken from the snackbar view's first child, which is cast to
            // SnackbarContentLayout; a different layout would make the cast throw.
            Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
            if (TextUtils.isEmpty("Install")) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("Install");
                // The install handler, index 4, is wrapped in a SnackbarActionListener along with
                // the snackbar itself.
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, 7, installListener));
            }
            int color = getColor(2131099715);
            snackbar.setActionTextColor(color);
            snackbar.show();
            return;
        }
        // Thrown when the walk finds neither a CoordinatorLayout nor a FrameLayout, including when
        // the starting lookup returns null.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    /**
     * A refused permission (notifications, or phone state when fromPhoneState) offers the
     * grant dialog, whose button opens this app's system settings.
     */
    public final void onPermissionDenied(boolean fromPhoneState) {
        // The flag becomes the dialog's cancelable setting: true lets back or an outside tap
        // dismiss it, false leaves Allow as the only way out.
        showGrantPermissionDialog(fromPhoneState);
    }

    public final void requestOverlayPermission() {
        // The package URI limits the overlay settings screen to this app; the result goes to
        // callback index 2.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", android.net.Uri.parse("package:" + getPackageName()));
        this.overlayLauncher.launch(intent);
    }

    public final void requestNotificationPermission() {
        // The permission string is passed to the RequestPermission contract, and the granted or
        // denied result goes to callback index 0.
        this.phonePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }
}
