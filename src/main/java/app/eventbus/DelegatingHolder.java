package app.eventbus;

import recyclerview.BoundsCallback;
import recyclerview.RecyclerLayoutManager;
import recyclerview.RecyclerLayoutParams;

import app.alarm.list.ItemActionCallbacks;
import app.alarm.list.SoundSelectAdapter;

import app.alarm.task.RepeatMode;

import app.binding.MySleepBinding;

import viewcore.InsetsListener;
import viewcore.ViewSupport;
import viewcore.WindowInsetsImpl;
import viewcore.WindowInsetsWrapper;

import app.alarm2.AlarmDraft;
import app.alarm2.SleepMusicLoadContinuation;
import app.alarm2.SleepMusicViewModel;
import app.alarm2.StoreEntryCoroutine;

import app.alarm.callbacks.ActivityCallback;
import app.alarm.listeners.DateChangeRelay;

import app.sleepdata.SleepSoundEntity;

import alarm.ringtone.AlarmRingtoneManager;

import accessibility.NodeInfo;
import accessibility.ProviderWrapper;
import accessibility.ProviderWrapperApi26;

import appcompat.DelegateImpl;
import appcompat.PanelState;
import app.wrap.TaggedDelegate;

import builders.MapBuilder;

import callbacks.ChangeCallback;

import contextual.ContextHelper;

import coordinator.CoordinatorLayoutParams;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherRegistry;

import crashshield.CrashGuard;

import datedialog.DateDialogState;

import datepicker.OnDateChangedListener;

import deviceid.AppDeviceIds;

import futures.FutureCompleter;
import futures.FutureResolver;

import glidemodel.AssetFetcherFactory;
import glidemodel.AssetLoader;
import glidemodel.LoaderFactory;
import glidemodel.LoaderRegistry;
import glidemodel.ModelLoaderBase;
import glidemodel.UriFetcherFactory;
import glidemodel.UriLoader;

import glidestream.UrlLoader;

import gmstasks.ResultConsumer;
import gmstasks.ResultHolder;
import common.ValueSupplier;

import inputcontent.ContentInfoImpl;

import ktfunctions.KotlinFunction;

import ktinternal.KotlinIntrinsics;
import ktinternal.LambdaBase;

import lifecyclescope.CloseableScope;

import measurementapi.OnEventListener;

import menu.MenuCallback;
import menu.MenuModel;

import prefs.PrefsHolder;

import reminder.BedtimeReminder;

import scheduler.IoDispatcher;

import ui.OnTimeSetListener;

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
import androidx.lifecycle.S_2;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.callerid.aftercall.others.DateTimePicker;
import com.facebook.appevents.q_2;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.p0_2;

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

/**
 * One object serving many callback roles: kind picks the role, and target holds the object that
 * role's methods cast to. Calling a method that belongs to a different role casts target to the
 * wrong type and throws ClassCastException.
 */
public class DelegatingHolder implements InsetsListener, ItemActionCallbacks, BoundsCallback, WheelScrollListener, OnTimeSetListener, ChangeCallback, ResultConsumer, FutureResolver, MenuCallback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {
    // Selects which of the delegate roles below this instance serves.
    public final int kind;
    /**
     * Its type depends on kind. For kind 19 it stays null unless assigned later.
     */
    public Object target;

    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 starts an empty HashMap for the session-map methods. Kind 19 leaves target unset.
     * Kind 28 gets a TaggedDelegate, which createLoader's default branch expects. Every other kind
     * gets an accessibility provider that calls back into this holder: the API 26+ variant on
     * newer devices.
     */
    public DelegatingHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new HashMap();
                return;
            case 19:
                return;
            case 28:
                this.target = new TaggedDelegate(2);
                return;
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
        // Copies the builder's entries into a new HashMap before wrapping it, so later changes to
        // the builder never show through. values must be a HashMap or the cast throws.
        this.target = Collections.unmodifiableMap(new HashMap((HashMap) mapBuilder.values));
    }

    public DelegatingHolder(Context context) {
        this.kind = 22;
        this.target = new ContextHelper(context);
    }

    public DelegatingHolder(KotlinFunction kotlinFunction) {
        this.kind = 20;
        this.target = (LambdaBase) kotlinFunction;
    }

    public DelegatingHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 13;
        // The same three values go to ContentInfoImpl on API 25+ and to the older implementation
        // below that.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoImpl(uri, clipDescription, linkUri);
        } else {
            this.target = new It(uri, clipDescription, linkUri, 9, false);
        }
    }

    /**
     * Always returns false, so no custom action is ever reported as handled.
     */
    public boolean onCustomAction(int action, int extra, Bundle bundle) {
        return false;
    }

    @Override
    public int getAvailableCount() {
        // Width minus right padding, e.g. width 1080 and paddingRight 32 give 1048.
        RecyclerLayoutManager layoutManager = (RecyclerLayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback callback;
        // Only the root menu reports onMenuOpened. Submenus skip it. The callback also needs an
        // action bar, a window callback and a delegate that is not destroyed. The result is true
        // either way.
        if (menu == menu.getRootMenu()) {
            DelegateImpl delegate = (DelegateImpl) this.target;
            if (delegate.hasActionBar && (callback = delegate.window.getCallback()) != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Slides the [lowerBound, upperBound] window by one stepSize when position leaves it. With
     * bounds 0..9 and step 10, position 12 moves them to 10..19. A jump of more than one step
     * still leaves position outside after this call.
     */
    @Override
    public void onScrolled(int position) {
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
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
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        // sharedPreferences must be initialized before any sound is edited.
        if (sharedPreferences == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // This default applies when no bedtime sound has been saved yet.
        String string = sharedPreferences.getString("BedtimeSound", "android.resource://com.norsadex.sleep/raw/deep_sleep");
        KotlinIntrinsics.checkNotNull(string);
        String str = sleepSoundEntity.soundUri;
        // Tapping the current sound toggles its preview. Tapping another sound stops any playing
        // preview first, so two never overlap.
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
        // The sound is persisted and the adapter selection updated even when the preview was only
        // stopped.
        PrefsHolder.setBedtimeSound(str);
        PrefsHolder.setBedtimeSoundTitle(sleepSoundEntity.title);
        PrefsHolder.setBedtimeSoundCover(sleepSoundEntity.coverUri);
        // The adapter must be initialized, or this throws after the preferences were already
        // written.
        SoundSelectAdapter soundSelectAdapter = ((SleepSoundSelectionActivity) this.target).adapter;
        if (soundSelectAdapter != null) {
            soundSelectAdapter.selectItem(sleepSoundEntity);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onStoreEntry(SleepSoundEntity sleepSoundEntity) {
        int selectionState = SleepSoundSelectionActivity.selectionState;
        // Starts the store and then the reload as two separate IO coroutines. This method does not
        // wait for the store to finish before the reload starts.
        SleepSoundSelectionActivity activity = (SleepSoundSelectionActivity) this.target;
        SleepMusicViewModel viewModel = (SleepMusicViewModel) activity.viewModelLazy.getValue();
        CloseableScope scope = S_2.i(viewModel);
        IoDispatcher ioDispatcher = DispatcherRegistry.io;
        CoroutineLauncher.launch(scope, ioDispatcher, new StoreEntryCoroutine(viewModel, sleepSoundEntity, null), 2);
        MediaPlayer mediaPlayer = AlarmRingtoneManager.ringtonePlayer;
        // Releases the player only while it is playing. The static reference is cleared afterwards
        // so no later call touches a released MediaPlayer.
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
        SleepMusicViewModel reloadViewModel = (SleepMusicViewModel) activity.viewModelLazy.getValue();
        ActivityCallback callback = new ActivityCallback(activity, 2);
        CoroutineLauncher.launch(S_2.i(reloadViewModel), ioDispatcher, new SleepMusicLoadContinuation(reloadViewModel, callback, null), 2);
    }

    @Override
    public int getDecoratedLeft(View view) {
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((RecyclerLayoutManager) this.target).getClass();
        // Left edge including the decoration inset and margin, e.g. left 100, inset 8, margin 4
        // give 88.
        return view.getLeft() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public void notifyDateChanged() {
        DateTimePicker dateTimePicker = (DateTimePicker) this.target;
        // Does nothing without a listener. The listener must be a DateChangeRelay whose owner is a
        // DateDialogState.
        OnDateChangedListener listener = dateTimePicker.onDateChangedListener;
        if (listener != null) {
            long date = dateTimePicker.getDate();
            ((DateDialogState) ((DateChangeRelay) listener).owner).selectedDate = date;
        }
    }

    @Override
    public ModelLoaderBase createLoader(LoaderRegistry registry) {
        // Kind 26 needs an AssetManager target. Any kind other than 26 or 27 needs a
        // TaggedDelegate target, as kind 28 creates.
        switch (this.kind) {
            case 26:
                return new AssetLoader((AssetManager) this.target, 0, this);
            case 27:
                return new UriLoader(this);
            default:
                return new UrlLoader((TaggedDelegate) this.target);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k(assetManager, str, 1);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        // Requires target to be a ContentResolver.
        return new com.bumptech.glide.load.data.a((ContentResolver) this.target, uri, 1);
    }

    @Override
    public int getDecoratedRight(View view) {
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((RecyclerLayoutManager) this.target).getClass();
        // Right edge including the decoration inset and margin, e.g. right 500, inset 8, margin 4
        // give 512.
        return view.getRight() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public void onTimeSet(Calendar calendar) {
        // The calendar is stored as JSON. apply() writes asynchronously, so the value is in memory
        // before the reminder is scheduled below.
        String json = new com.google.gson.a().g(calendar);
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("BedtimeReminderCalendar", json);
        edit.apply();
        MySleepFragment fragment = (MySleepFragment) this.target;
        fragment.getBinding().reminderSwitch.setChecked(true);
        MySleepBinding binding = fragment.getBinding();
        binding.reminderTime.setText(fragment.timeFormat.format(calendar.getTime()));
        SimpleDateFormat dateFormat = BedtimeReminder.dateFormat;
        // Scheduling comes last, after the preference and the UI are updated.
        BedtimeReminder.schedule(fragment.requireContext());
    }

    public void hideSoftKeyboard() {
        View view = (View) this.target;
        // A null target makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Acts only on changed insets, so repeated identical dispatches cause no relayout.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            // The status bar background is drawn only with a positive top inset. willNotDraw stays
            // false while either that or a background drawable exists.
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsImpl insetsImpl = insets.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged, without consuming them.
        return insets;
    }

    @Override
    public void updateMenuPanel(MenuModel menu, boolean allMenusAreClosing) {
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        // A submenu's close is handled through the root menu's panel.
        if (isSubMenu) {
            menu = rootMenu;
        }
        DelegateImpl delegate = (DelegateImpl) this.target;
        PanelState[] panels = delegate.panels;
        // A null panels array is treated as empty, and no matching panel means nothing is closed.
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
            // For a submenu the panel-closed callback receives the root menu, and the panel is
            // closed with true.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Merges persisted events into per-key sessions. Events whose key gets no session are dropped.
     */
    public synchronized void flushEvents(com.facebook.appevents.p_2 persistedEvents) {
        Set<Map.Entry> set = null;
        if (!CrashGuard.isObjectCrashing(persistedEvents)) {
            try {
                Set entrySet = persistedEvents.y.entrySet();
                KotlinIntrinsics.checkNotNullExpressionValue(entrySet, "events.entries");
                set = entrySet;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(persistedEvents, th);
            }
        }
        for (Map.Entry entry : set) {
            q_2 session = getOrCreateSession((com.facebook.appevents.b_2) entry.getKey());
            if (session != null) {
                for (com.facebook.appevents.e_2 event : (List<com.facebook.appevents.e_2>) entry.getValue()) {
                    session.a(event);
                }
            }
        }
    }

    public synchronized q_2 getSessionForKey(com.facebook.appevents.b_2 accessTokenAppIdPair) {
        // Requires target to be the kind-16 HashMap. A null key is rejected.
        KotlinIntrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (q_2) ((HashMap) this.target).get(accessTokenAppIdPair);
    }

    /**
     * Locks each session while reading its size. A session flagged as crashing, or one whose read
     * throws, counts as 0.
     */
    public synchronized int getTotalEventCount() {
        int total = 0;
        for (q_2 session : (Collection<q_2>) ((HashMap) this.target).values()) {
            int size = 0;
            synchronized (session) {
                if (!CrashGuard.isObjectCrashing(session)) {
                    try {
                        size = session.c.size();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(session, th);
                    }
                }
            }
            total += size;
        }
        return total;
    }

    // Returns the stored session for the key, creating and storing one when attribution identifiers are available.
    public synchronized q_2 getOrCreateSession(com.facebook.appevents.b_2 accessTokenAppIdPair) {
        q_2 session = (q_2) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (session == null) {
            Context context = com.facebook.s_2.a();
            com.facebook.internal.b_2 identifiers = com.facebook.internal.f_2.b(context);
            if (identifiers != null) {
                session = new q_2(identifiers, AppDeviceIds.getAnonymousId(context));
            }
        }
        // Nothing is stored when identifiers are unavailable, so a later call tries again.
        if (session == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, session);
        return session;
    }

    public synchronized Set getKeys() {
        Set keySet;
        // Returns the map's live key view rather than a copy. Iterating it happens outside this
        // method's lock.
        keySet = ((HashMap) this.target).keySet();
        KotlinIntrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Always returns null.
     */
    public NodeInfo createItemDecoration(int virtualViewId) {
        return null;
    }

    /**
     * Always returns null.
     */
    public NodeInfo getChildOverlayAt(int focus) {
        return null;
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerLayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getItemCount() {
        return ((RecyclerLayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public Object getWrappedValue() {
        // Throws IllegalStateException when no supplier is set.
        ValueSupplier supplier = (ValueSupplier) this.target;
        if (supplier != null) {
            return supplier.getValue();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object lookupValue(FutureCompleter completer) {
        return ((KotlinFunction) (LambdaBase) this.target).invoke(completer);
    }

    /**
     * Replaces any earlier result. Only the latest one is kept.
     */
    @Override
    public void setValue(ResultHolder resultHolder) {
        ((AtomicReference) this.target).set(resultHolder);
    }

    public void addEventListener(OnEventListener listener) {
        h0_2 measurement = (h0_2) this.target;
        measurement.getClass();
        ArrayList listeners = measurement.e;
        f0_2 wrapper;
        // Listeners equal to one already added are ignored. The list is checked and extended under
        // its own lock.
        synchronized (listeners) {
            for (int index = 0; index < measurement.e.size(); index++) {
                if (listener.equals(((Pair) measurement.e.get(index)).first)) {
                    return;
                }
            }
            wrapper = new f0_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // Registration runs outside the list lock. Any listed failure, or no service, leaves the
        // wrapper for queued registration.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
                // Falls through to the queued registration below.
            }
        }
        measurement.f(new p0_2(measurement, wrapper));
    }

    public MeasurementLogger buildRepository() {
        // The logger is initialized before it is returned.
        MeasurementLogger logger = MeasurementConfig.create((Service) this.target, null, null).logger;
        MeasurementConfig.ensureInitialized(logger);
        return logger;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        AlarmDraft observableAlarm = ((AlarmCreationActivity) this.target).observableAlarm;
        if (observableAlarm == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("observableAlarm");
            throw null;
        }
        // Notifies observers only on an actual change, so setting the same mode twice fires
        // nothing.
        if (observableAlarm.repeatMode != repeatMode) {
            observableAlarm.repeatMode = repeatMode;
            observableAlarm.notifyPropertyChanged(14);
        }
    }
}
