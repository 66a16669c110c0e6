/*
 * Adapts one object to many unrelated callback interfaces, among them RecyclerView bounds, menu
 * presenter, window insets, Glide model loaders, a date wheel, sleep-sound list actions and
 * event-session storage. The kind field picks the role, and target holds the object that role acts
 * on. Each method casts target to the type it needs, so calling a method on a holder built for
 * another role fails at that cast. Only build(MultiModelLoaderFactory) branches on kind itself.
 * The session methods share one HashMap target and lock on the holder.
 */
package app.eventbus;

import recyclerview.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.ItemActionCallbacks;
import app.alarm.list.SoundSelectAdapter;

import app.alarm.task.RepeatMode;

import app.binding.MySleepBinding;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.alarm2.AlarmDraft;
import app.alarm2.SleepMusicLoadContinuation;
import app.alarm2.SleepMusicViewModel;
import app.alarm2.StoreEntryCoroutine;

import app.alarm.callbacks.ActivityCallback;
import app.alarm.listeners.DateChangeRelay;

import app.sleepdata.SleepSoundEntity;

import alarm.ringtone.AlarmRingtoneManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.ProviderWrapper;
import accessibility.ProviderWrapperApi26;

import appcompat.DelegateImpl;
import appcompat.PanelState;
import app.wrap.TaggedDelegate;

import builders.MapBuilder;

import callbacks.ChangeCallback;

import contextual.ContextHelper;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorLayoutParams;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import dialogs.ReminderDialog;

import datepicker.OnDateChangedListener;

import com.facebook.appevents.AppEventsLogger;

import futures.FutureCompleter;
import futures.FutureResolver;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UriLoader;

import com.bumptech.glide.load.model.UrlUriLoader;

import gmstasks.ResultConsumer;
import gmstasks.ResultHolder;
import common.ValueSupplier;

import inputcontent.ContentInfoImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import measurementapi.OnEventListener;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

import prefs.PrefsHolder;

import app.scheduling.AlarmScheduler;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.OnTimeSetListener;
import callbacks.VibrationListener;

import wheel.WheelScrollListener;

import android.app.Service;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.callerid.aftercall.others.DateTimePicker;
import com.facebook.appevents.SessionEventsState;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.facebook.internal.AttributionIdentifiers;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineStart;
import java.lang.reflect.Field;
import inputcontent.ContentInfoBaseImpl;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementServiceClient;
import com.google.android.gms.internal.measurement.RegisterListenerRunnable;

import measurement.service.MeasurementConfig;
import measurement.service.MeasurementLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class DelegatingHolder implements OnApplyWindowInsetsListener, ItemActionCallbacks, BoundsCallback, WheelScrollListener, OnTimeSetListener, ChangeCallback, ResultConsumer, FutureResolver, MenuPresenter.Callback, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, VibrationListener {
    // Selects which of the delegate roles below this instance serves.
    public final int kind;
    /**
     * Role-dependent object. Its runtime type must match the casts in whichever methods this
     * holder's role calls, and it is set only by the constructors here.
     */
    public Object target;

    /**
     * Takes kind and target as given, with no check that they agree. For example, kind 26 expects
     * an AssetManager target for build(MultiModelLoaderFactory).
     */
    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Empty store mapping AccessTokenAppIdPair keys to SessionEventsState values, as the
            // synchronized session methods below use it.
            case 16:
                this.target = new HashMap();
                return;
            // Target stays null. Of the methods here, only hideSoftKeyboard and getWrappedValue
            // test target for null.
            case 19:
                return;
            case 28:
                this.target = new TaggedDelegate(2);
                return;
            // Every other kind gets an accessibility provider wrapper bound to this holder. The
            // API 26 variant is chosen on Android 8.0 and up.
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ProviderWrapperApi26(this);
                    return;
                } else {
                    this.target = new ProviderWrapper(this);
                    return;
                }
        }
    }

    public DelegatingHolder(MapBuilder mapBuilder) {
        this.kind = 15;
        // Copies the builder's values into a fresh HashMap before wrapping it as unmodifiable, so
        // later changes to the builder do not show through.
        this.target = Collections.unmodifiableMap(new HashMap((HashMap) mapBuilder.values));
    }

    public DelegatingHolder(Context context) {
        this.kind = 22;
        this.target = new ContextHelper(context);
    }

    public DelegatingHolder(Function1 kotlinFunction) {
        this.kind = 20;
        // The cast requires a Kotlin Lambda subclass. lookupValue later invokes it.
        this.target = (Lambda) kotlinFunction;
    }

    public DelegatingHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 13;
        // API 25 and up use ContentInfoImpl and older releases use ContentInfoBaseImpl, both given
        // the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoImpl(uri, clipDescription, linkUri);
        } else {
            this.target = new ContentInfoBaseImpl(uri, clipDescription, linkUri);
        }
    }

    /**
     * Declines every action by returning false.
     */
    public boolean onCustomAction(int action, int extra, Bundle bundle) {
        return false;
    }

    @Override
    public int getAvailableCount() {
        // Right edge of the usable area, found as width minus right padding. For example, width
        // 1080 and padding 24 give 1056.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        // Submenus are not reported. A root menu reaches the window callback only while the action
        // bar flag is on, a callback exists and the delegate is not destroyed. The result is true
        // in every case.
        if (menu == menu.getRootMenu()) {
            DelegateImpl delegate = (DelegateImpl) this.target;
            if (delegate.hasActionBar && (callback = delegate.window.getCallback()) != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onScrolled(int position) {
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
        // Slides the bounds window one step when position leaves it. With bounds 0..10 and step 5,
        // position 12 gives 5..15 and position -1 gives -5..5. Positions inside the inclusive
        // range change nothing, and a jump past several steps still moves only one step per call.
        int upperBound = dateTimePicker.upperBound;
        if (position > upperBound) {
            int stepSize = dateTimePicker.stepSize;
            dateTimePicker.upperBound = upperBound + stepSize;
            dateTimePicker.lowerBound += stepSize;
            return;
        }
        int lowerBound = dateTimePicker.lowerBound;
        if (position < lowerBound) {
            int stepSize = dateTimePicker.stepSize;
            dateTimePicker.upperBound = upperBound - stepSize;
            dateTimePicker.lowerBound = lowerBound - stepSize;
        }
    }

    @Override
    public void onEdit(SleepSoundEntity sleepSoundEntity) {
        // Throws if the preferences holder was never initialized.
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Falls back to a bundled raw sound when no bedtime sound is stored, so the string is
        // non-null.
        String string = sharedPreferences.getString("BedtimeSound", "android.resource://com.norsadex.sleep/raw/deep_sleep");
        Intrinsics.checkNotNull(string);
        String str = sleepSoundEntity.soundUri;
        // Tapping the current sound toggles its preview. Tapping another sound stops any playing
        // preview and starts the new one.
        if (string.equals(str)) {
            MediaPlayer mediaPlayer = AlarmRingtoneManager.ringtonePlayer;
            if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
                AlarmRingtoneManager.stopRingtone();
            } else {
                AlarmRingtoneManager.playPreview(str);
            }
        } else {
            MediaPlayer mediaPlayer2 = AlarmRingtoneManager.ringtonePlayer;
            if (mediaPlayer2 != null ? mediaPlayer2.isPlaying() : false) {
                AlarmRingtoneManager.stopRingtone();
            }
            AlarmRingtoneManager.playPreview(str);
        }
        // The choice is saved whether the preview was started or stopped.
        PrefsHolder.setBedtimeSound(str);
        PrefsHolder.setBedtimeSoundTitle(sleepSoundEntity.title);
        PrefsHolder.setBedtimeSoundCover(sleepSoundEntity.coverUri);
        // The adapter must be set up before any item callback, or this throws.
        SoundSelectAdapter soundSelectAdapter = ((SleepSoundSelectionActivity) this.target).soundAdapter;
        if (soundSelectAdapter != null) {
            soundSelectAdapter.selectItem(sleepSoundEntity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onDelete(SleepSoundEntity sleepSoundEntity) {
        int selectionState = SleepSoundSelectionActivity.selectionState;
        SleepSoundSelectionActivity activity = (SleepSoundSelectionActivity) this.target;
        // Launches StoreEntryCoroutine for the entry on the IO dispatcher without waiting for it.
        SleepMusicViewModel viewModel = (SleepMusicViewModel) activity.viewModel.getValue();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, ioDispatcher, CoroutineStart.DEFAULT, new StoreEntryCoroutine(viewModel, sleepSoundEntity));
        MediaPlayer mediaPlayer = AlarmRingtoneManager.ringtonePlayer;
        // Stops and releases a playing preview and clears the shared player, so later checks see
        // no player.
        if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
            MediaPlayer currentPlayer = AlarmRingtoneManager.ringtonePlayer;
            if (currentPlayer != null) {
                if (currentPlayer.isPlaying()) {
                    currentPlayer.stop();
                }
                currentPlayer.release();
                AlarmRingtoneManager.ringtonePlayer = null;
            }
        }
        // Separately launches a reload on the IO dispatcher that reports back through an
        // ActivityCallback for the activity. Neither launch is awaited.
        SleepMusicViewModel reloadViewModel = (SleepMusicViewModel) activity.viewModel.getValue();
        ActivityCallback callback = new ActivityCallback(activity, 2);
        BuildersKt.launch(ViewModelKt.getViewModelScope(reloadViewModel), ioDispatcher, CoroutineStart.DEFAULT, new SleepMusicLoadContinuation(reloadViewModel, callback, null));
    }

    @Override
    public int getDecoratedLeft(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Left edge including the item decoration and margin. For example, left 100, decoration 8
        // and margin 12 give 80.
        return view.getLeft() - layoutManager.getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    @Override
    public void notifyDateChanged() {
        // Requires the listener to be a DateChangeRelay owned by a ReminderDialog, and copies the
        // picker's current date into that dialog. Without a listener nothing happens.
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
        OnDateChangedListener listener = dateTimePicker.onDateChangedListener;
        if (listener != null) {
            long date = dateTimePicker.getDate();
            ((ReminderDialog) ((DateChangeRelay) listener).owner).selectedDate = date;
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 26 wraps target as an AssetManager and uses this holder as the asset fetcher
        // factory. Kind 27 uses this holder as the local URI fetcher factory, whose build(Uri)
        // needs a ContentResolver target. Any other kind wraps target as the URL model loader.
        switch (this.kind) {
            case 26:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 27:
                return new UriLoader(this);
            default:
                return new UrlUriLoader((ModelLoader) this.target);
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Uses the asset manager passed in, not target.
        return new StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Target must be a ContentResolver, as for kind 27.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public int getDecoratedRight(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Right edge including the decoration and margin. For example, right 500, decoration 8 and
        // margin 12 give 520.
        return view.getRight() + layoutManager.getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    @Override
    public void onTimeSet(Calendar calendar) {
        // Stores the whole Calendar as Gson JSON under the reminder key. apply updates the
        // in-memory preferences at once and writes to disk in the background.
        String json = new Gson().toJson(calendar);
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("BedtimeReminderCalendar", json);
        edit.apply();
        MySleepFragment fragment = (MySleepFragment) this.target;
        // The switch is turned on and the formatted time is shown before scheduling runs.
        fragment.getBinding().reminderSwitch.setChecked(true);
        MySleepBinding binding = fragment.getBinding();
        binding.reminderTime.setText(fragment.timeFormat.format(calendar.getTime()));
        SimpleDateFormat dateFormat = AlarmScheduler.dateFormat;
        // Scheduling runs after the preference write, so any read of that preference in this
        // process already sees the new value.
        AlarmScheduler.schedule(fragment.requireContext());
    }

    public void hideSoftKeyboard() {
        // A null target makes this a no-op. Otherwise the input method service is asked to hide
        // the keyboard for the view's window token with flags 0.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // All work is skipped when the insets equal the last ones seen, which avoids a layout pass
        // for identical dispatches.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            // Stored before dispatch, so the next identical insets hit the equality check above.
            setLayoutField(coordinatorLayout, "mLastInsets", insets);
            // A positive top inset turns on status bar background drawing. For example, top 63
            // gives true and keeps drawing enabled, while top 0 with no background lets the layout
            // skip drawing.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            setLayoutField(coordinatorLayout, "mDrawStatusBarBackground", hasTopInset);
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat insetsImpl = insets;
            // Children are offered insets in index order, but only if they fit system windows and
            // have a behavior. Each later child sees what the earlier behaviors returned, and the
            // first behavior that consumes the insets stops the loop.
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null) {
                        CoordinatorBehavior behavior = ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior;
                        insetsImpl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insetsImpl);
                        if (insetsImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if no child consumed them.
            coordinatorLayout.requestLayout();
        }
        // Returns the insets as received, not what the behaviors returned.
        return insets;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Panels are matched by root menu, so a submenu is replaced by its root before the search.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        DelegateImpl delegate = (DelegateImpl) this.target;
        PanelState[] panels = delegate.panels;
        // A null panel array counts as empty, so no panel is found and nothing closes.
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int index = 0; index < length; index++) {
            PanelState candidate = panels[index];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            // Closing from a submenu reports the panel closed with the root menu and then closes
            // it fully. Closing a root menu passes allMenusAreClosing through.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Appends each key's persisted events to that key's session, creating sessions as needed. Keys
     * that get no session because attribution identifiers are unavailable are skipped along with
     * their events. The holder lock is held throughout, and getOrCreateSession re-enters it.
     */
    public synchronized void flushEvents(PersistedEvents persistedEvents) {
        Set<Map.Entry> set = null;
        // The entry set is read only when the crash shield has not flagged the persisted events.
        if (!CrashShieldHandler.isObjectCrashing(persistedEvents)) {
            try {
                Set entrySet = persistedEvents.entrySet();
                Intrinsics.checkNotNullExpressionValue(entrySet, "events.entries");
                set = entrySet;
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, persistedEvents);
            }
        }
        for (Map.Entry entry : set) {
            SessionEventsState session = getOrCreateSession((AccessTokenAppIdPair) entry.getKey());
            if (session != null) {
                for (AppEvent event : (List<AppEvent>) entry.getValue()) {
                    session.addEvent(event);
                }
            }
        }
    }

    /**
     * Looks up without creating, so an unknown key returns null. A null key throws.
     */
    public synchronized SessionEventsState getSessionForKey(AccessTokenAppIdPair accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (SessionEventsState) ((HashMap) this.target).get(accessTokenAppIdPair);
    }

    /**
     * Sums accumulated counts, locking each session while reading it. A session flagged by the
     * crash shield, or whose read throws, counts as 0. For example, sessions with 3 and 5 events
     * give 8.
     */
    public synchronized int getTotalEventCount() {
        int total = 0;
        for (SessionEventsState session : (Collection<SessionEventsState>) ((HashMap) this.target).values()) {
            int size = 0;
            synchronized (session) {
                if (!CrashShieldHandler.isObjectCrashing(session)) {
                    try {
                        size = session.getAccumulatedEventCount();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, session);
                    }
                }
            }
            total += size;
        }
        return total;
    }

    // Returns the stored session for the key, creating and storing one when attribution identifiers are available.
    public synchronized SessionEventsState getOrCreateSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        SessionEventsState session = (SessionEventsState) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (session == null) {
            Context context = FacebookSdk.getApplicationContext();
            AttributionIdentifiers identifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
            if (identifiers != null) {
                // A new session needs attribution identifiers and the anonymous device GUID.
                // Without identifiers the caller gets null and nothing is stored.
                session = new SessionEventsState(identifiers, AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context));
            }
        }
        if (session == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, session);
        return session;
    }

    public synchronized Set getKeys() {
        Set keySet;
        // Returns the map's live key view, not a copy. The lock covers only this call, and later
        // map changes show through the returned set.
        keySet = ((HashMap) this.target).keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * No virtual node is offered for any id.
     */
    public AccessibilityNodeInfoCompat createItemDecoration(int virtualViewId) {
        return null;
    }

    /**
     * No node is returned for any focus value.
     */
    public AccessibilityNodeInfoCompat getChildOverlayAt(int focus) {
        return null;
    }

    @Override
    public View getChildAt(int index) {
        // Delegates to the layout manager's child at that index.
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getItemCount() {
        // Returns the layout manager's left padding, the left edge of the usable area that pairs
        // with the right edge from getAvailableCount.
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public Object getWrappedValue() {
        // A missing supplier throws IllegalStateException instead of returning null.
        ValueSupplier supplier = (ValueSupplier) this.target;
        if (supplier != null) {
            return supplier.get();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object lookupValue(FutureCompleter completer) {
        // Passes the completer to the stored Kotlin function and returns whatever it returns.
        return ((Function1) (Lambda) this.target).invoke(completer);
    }

    /**
     * Publishes the holder atomically. A later call replaces it, so the last value set wins.
     */
    @Override
    public void setValue(ResultHolder resultHolder) {
        ((AtomicReference) this.target).set(resultHolder);
    }

    public void addEventListener(OnEventListener listener) {
        MeasurementServiceClient measurement = (MeasurementServiceClient) this.target;
        // Fails fast with NullPointerException when target is null.
        measurement.getClass();
        ArrayList listeners = measurement.eventListeners;
        EventListenerWrapper wrapper;
        // Under the list lock, a listener already present by equals is ignored, so each listener
        // is wrapped and stored at most once.
        synchronized (listeners) {
            for (int index = 0; index < measurement.eventListeners.size(); index++) {
                if (listener.equals(((Pair) measurement.eventListeners.get(index)).first)) {
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            measurement.eventListeners.add(new Pair(listener, wrapper));
        }
        // Registration runs outside the lock. With no service, or when direct registration throws
        // one of the listed exceptions, it is queued to run on connection instead.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
                // Falls through to the queued registration below.
            }
        }
        measurement.runWhenConnected(new RegisterListenerRunnable(measurement, wrapper));
    }

    public MeasurementLogger buildRepository() {
        // Builds the config from the service target with the other two arguments null, and makes
        // sure its logger is initialized before returning it.
        MeasurementLogger logger = MeasurementConfig.create((Service) this.target, null, null).logger;
        MeasurementConfig.ensureInitialized(logger);
        return logger;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        AlarmDraft observableAlarm = ((AlarmCreationActivity) this.target).alarmEditor;
        // Throws if the activity's alarm editor was never initialized.
        if (observableAlarm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
            throw null;
        }
        // Only a real change sets the mode and notifies observers, so setting the same mode twice
        // fires one notification at most.
        if (observableAlarm.repeatMode != repeatMode) {
            observableAlarm.repeatMode = repeatMode;
            observableAlarm.notifyPropertyChanged(14);
        }
    }

    /** Nothing to release when Glide drops this loader factory. */
    @Override
    public void teardown() {
    }

    /**
     * Sets one of CoordinatorLayout's own insets fields, which the layout keeps private while this
     * listener (the layout's insets listener) has to update them.
     */
    private static void setLayoutField(CoordinatorLayout layout, String name, Object value) {
        // Reflection failures are rethrown as IllegalStateException, so callers need not handle
        // checked exceptions. The field is looked up again on every call.
        try {
            Field field = CoordinatorLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(layout, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
