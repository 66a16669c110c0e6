/*
 * Bundles unrelated callbacks behind one class: object factories whose result depends on kind, a
 * straight-line edge drawer that PointedEdgeTreatment overrides, app-event helpers for the
 * Facebook SDK, settings and permission JSON parsers, a Dynamite module version policy, a
 * stack-trace trimmer and two lazily created SDK managers. Only create() and construct() read
 * kind; the other instance methods ignore it. The static app-event helpers share the
 * AppEventsLoggerState lock and flags and guard each SDK access with CrashShieldHandler, so a
 * class flagged as crashing is skipped instead of called. The manager fields are static, so every
 * instance shares them.
 */
package app.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.facebook.LoggingBehavior;
import com.facebook.ProfileManager;
import com.google.android.gms.internal.ads.It;
import com.google.gson.internal.ObjectConstructor;
import com.google.android.material.shape.ShapePath;

import app.ads2.AdConfig;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.load.Option.CacheKeyUpdater;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import crash.StackTraceTrimmer;
import app.db.AdsConnectionHelper;
import com.google.android.ump.FormError;
import app.db.SqlDatabase;
import app.db.SqlOpenHelperFactory;
import entries.PooledEntry;
import events.EventListener;
import failure.Failure;
import failure.FailureHandler;
import jobs.PeriodicJob;
import logging.LogHelper;
import measurement.ItemAdapter;
import media.MediaSessionImpl;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.bumptech.glide.util.pool.FactoryPools;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.material.resources.MaterialResources;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import settings.AlarmPresenter;
import settings.FeatureFlags;
import settings.SettingsData;
import settings.SettingsJsonParser;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import sqlite.SqlOpenHelper;
import tasks.DispatchTask;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.facebook.AccessTokenCache;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.ProfileCache;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookRequestErrorClassification;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Logger;
import com.google.android.material.R;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeFactory implements SettingsJsonParser, CacheKeyUpdater, StackTraceTrimmer, OnConsentFormLoadFailureListener, SqlOpenHelperFactory, IVersions, VersionPolicy, ObjectConstructor, EventListener, FactoryPools.Factory, FailureHandler {
    public static MultiTypeFactory sharedInstance;
    /** The implicit events that may be processed on the device (the SDK keeps this set private). */
    private static final Set<String> ALLOWED_IMPLICIT_EVENTS = new HashSet<>(Arrays.asList(AppEventsConstants.EVENT_NAME_PURCHASED, AppEventsConstants.EVENT_NAME_START_TRIAL, AppEventsConstants.EVENT_NAME_SUBSCRIBE));
    /** The access-token and profile managers made by getInstance2 and getSharedInstance. */
    private static AccessTokenManager accessTokenManager;
    private static ProfileManager profileManager;

    /**
     * Chooses what create() and construct() return. PointedEdgeTreatment passes 0 and
     * createFromStyle passes 21.
     */
    public final int kind;

    public MultiTypeFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns 1 whatever the arguments, so edges are never scaled.
     */
    public float getEdgeScale(float start, float end) {
        return 1.0f;
    }

    /**
     * True only for PointedEdgeTreatment instances.
     */
    public boolean isPointed() {
        return this instanceof PointedEdgeTreatment;
    }

    /**
     * Default edge: one straight segment from the path's current point to (maxShadowSize, 0) along
     * the x axis. The other three arguments are ignored here.
     */
    public void drawEdge(float maxShadowSize, float shadowRadius, float rotation, ShapePath shapePath) {
        shapePath.lineTo(maxShadowSize, 0.0f);
    }

    /**
     * Kind 2 gives a new ArrayList; every other kind, including 0 and 21, gives a new PooledEntry.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 2:
                return new ArrayList();
            default:
                return new PooledEntry();
        }
    }

    /**
     * Kind 22 gives an ArrayDeque and 23 a ConcurrentHashMap; any other kind falls back to a
     * LinkedTreeMap built with true.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 22:
                return new ArrayDeque();
            case 23:
                return new ConcurrentHashMap();
            default:
                return new com.google.gson.internal.LinkedTreeMap(true);
        }
    }

    /**
     * Sorts each entry of permissions.data into granted, declined or expired by its status. It
     * throws JSONException when "permissions" or its "data" array is absent, and an empty array
     * yields three empty lists. For example,
     * [{permission:"email",status:"granted"},{permission:"installed",status:"granted"},{permission:"x",status:"pending"}]
     * gives granted=[email] and empty declined and expired.
     */
    public static final It parsePermissions(JSONObject object) throws JSONException {
        int next;
        JSONArray permissions = object.getJSONObject("permissions").getJSONArray("data");
        ArrayList granted = new ArrayList();
        ArrayList declined = new ArrayList();
        ArrayList expired = new ArrayList();
        int length = permissions.length();
        // The loop body runs once per index from 0 to length-1, and only when the array is
        // non-empty.
        if (length > 0) {
            int index = 0;
            while (true) {
                next = index + 1;
                JSONObject entry = permissions.optJSONObject(index);
                String permission = entry.optString("permission");
                // Entries with an empty permission name or the name "installed" are skipped
                // entirely.
                if (permission.length() != 0 && !permission.equals("installed")) {
                    String status = entry.optString("status");
                    if (status != null) {
                        // The hash is only a prefilter: each branch confirms with equals, so any
                        // status other than the three known words lands in no list.
                        int hashCode = status.hashCode();
                        if (hashCode != -1309235419) {
                            if (hashCode != 280295099) {
                                if (hashCode == 568196142 && status.equals("declined")) {
                                    declined.add(permission);
                                }
                            } else if (status.equals("granted")) {
                                granted.add(permission);
                            }
                        } else if (status.equals("expired")) {
                            expired.add(permission);
                        }
                    }
                }
                if (next >= length) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        // The result is created with 11, and the three lists are stored in z, A and B in granted,
        // declined, expired order.
        It it = new It(11);
        it.z = granted;
        it.A = declined;
        it.B = expired;
        return it;
    }

    /**
     * Runs three independent stages. First it queues the event on the AppEventQueueRunner
     * executor. Then, if on-device post-install processing is on, it dispatches it there too.
     * Last, for explicit events only, it tracks whether the activate-app event has been seen. Each
     * stage is skipped when CrashShieldHandler flags its class as crashing, and a throwable inside
     * a stage is passed to handleThrowable, so one stage failing does not stop the next.
     */
    public static final void logAppEvent(AppEvent event, AccessTokenAppIdPair accessTokenAppId) {
        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventQueueRunner.class)) {
            try {
                com.facebook.appevents.AppEventQueueRunner.executor.execute(new DispatchTask(accessTokenAppId, 15, event));
            } catch (Throwable error) {
                CrashShieldHandler.handleThrowable(error, com.facebook.appevents.AppEventQueueRunner.class);
            }
        }
        boolean onDeviceProcessing = FeatureManager.isEnabled(FeatureManager.Feature.OnDevicePostInstallEventProcessing);
        String eventName = event.getName();
        boolean implicit = event.getIsImplicit();
        // Both the feature flag and the manager's own switch must be on before anything is sent
        // for on-device processing.
        if (onDeviceProcessing && OnDeviceProcessingManager.isOnDeviceProcessingEnabled()) {
            String appId = accessTokenAppId.getApplicationId();
            if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                try {
                    OnDeviceProcessingManager processor = OnDeviceProcessingManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(processor)) {
                        // implicit events are only sent when they are on the allowed list
                        boolean allowed = true;
                        if (implicit) {
                            try {
                                allowed = ALLOWED_IMPLICIT_EVENTS.contains(eventName);
                            } catch (Throwable error) {
                                CrashShieldHandler.handleThrowable(error, processor);
                                // A lookup failure counts as not allowed, so the event is not
                                // dispatched.
                                allowed = false;
                            }
                        }
                        if (allowed) {
                            // The task goes to the SDK's general executor, not the queue runner
                            // used above, keyed by application id instead of the token/app pair.
                            FacebookSdk.getExecutor().execute(new DispatchTask(appId, 12, event));
                        }
                    }
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(error, OnDeviceProcessingManager.class);
                }
            }
        }
        // Implicit events never touch the activate-app flag and never trigger the warning.
        if (!implicit) {
            boolean activateRequested = false;
            if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventsLoggerState.class)) {
                try {
                    activateRequested = com.facebook.appevents.AppEventsLoggerState.isActivateAppEventRequested;
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(error, com.facebook.appevents.AppEventsLoggerState.class);
                }
            }
            // Once the flag is set, later events skip this block. Until then, an activate-app
            // event sets the flag, and every other explicit event logs the warning.
            if (!activateRequested) {
                if ("fb_mobile_activate_app".equals(eventName)) {
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventsLoggerState.class)) {
                        try {
                            com.facebook.appevents.AppEventsLoggerState.isActivateAppEventRequested = true;
                        } catch (Throwable error) {
                            CrashShieldHandler.handleThrowable(error, com.facebook.appevents.AppEventsLoggerState.class);
                        }
                    }
                } else {
                    Logger.log(LoggingBehavior.APP_EVENTS, "AppEvents", "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.");
                }
            }
        }
    }

    /**
     * Writes nothing to the digest, so this option adds nothing to a cache key.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves this
     * method without a throws clause at the call site. The declared return type only lets callers
     * write "throw rethrow(x)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Never returns: the failure itself is thrown and passed on unchanged through rethrow.
     */
    @Override
    public Object handle(Failure failure) {
        try {
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * For types 6, 7 and 8 the payload is cast to Throwable, so a payload of another type raises
     * ClassCastException. All other types are ignored.
     */
    @Override
    public void onEvent(int type, Serializable serializable) {
        if (type == 6 || type == 7 || type == 8) {
            Throwable error = (Throwable) serializable;
        }
    }

    /**
     * Each missing key falls back to a default: cache duration 3600 s, upload rate 10.0 per
     * minute, backoff base 1.2, step 60 s, 8 custom exception events when "session" is absent, and
     * report collection on with ANR and build-id collection off. "features" itself is required,
     * and its absence throws JSONException.
     */
    @Override
    public SettingsData parseSettings(ItemAdapter loopbackListenAddress, JSONObject json) throws JSONException {
        long expiresAt;
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        MediaSessionImpl mediaSessionImpl;
        if (json.has("session")) {
            mediaSessionImpl = new MediaSessionImpl(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 1);
        } else {
            mediaSessionImpl = new MediaSessionImpl(new JSONObject().optInt("max_custom_exception_events", 8), 1);
        }
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // Without an explicit expiry, the cache duration is turned into an absolute time. For
            // example, 3600 gives now + 3,600,000 ms. The 1000L keeps the product in long
            // arithmetic, so large durations do not overflow int.
            expiresAt = (cacheDuration * 1000L) + System.currentTimeMillis();
        }
        return new SettingsData(expiresAt, mediaSessionImpl, featureFlags, uploadRate, backoffBase, backoffStepDuration);
    }

    @Override
    public SqlDatabase create(AdsConnectionHelper config) {
        // Maps the helper's fields onto the open-helper constructor by cast: client as Context,
        // config as the database name string, lock as the callback. A field holding another type
        // raises ClassCastException.
        return new SqlOpenHelper((Context) config.client, (String) config.config, (SupportSQLiteOpenHelper.Callback) config.lock, config.connected, config.connectionRequested);
    }

    /**
     * Rejects a style id of 0 before touching resources. It reads the four inset offsets
     * (attribute indices 0, 2, 1, 3 as left, top, right, bottom, each defaulting to 0) and checks
     * that none is negative. It returns a kind-21 factory, so create() gives a PooledEntry and
     * construct() a LinkedTreeMap.
     */
    public static MultiTypeFactory createFromStyle(Context context, int styleResId) {
        boolean nonZero = true;
        if (styleResId == 0) {
            nonZero = false;
        }
        AdConfig.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", nonZero);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor);
        MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel.builder(context, attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Every attribute read has to come before this recycle; the TypedArray must not be used
        // afterwards.
        attributes.recycle();
        MultiTypeFactory multiTypeFactory = new MultiTypeFactory(21);
        // The negativity checks run on the already-built Rect, after the attributes have been
        // released.
        AdConfig.checkNonNegative(rect.left);
        AdConfig.checkNonNegative(rect.top);
        AdConfig.checkNonNegative(rect.right);
        AdConfig.checkNonNegative(rect.bottom);
        return multiTypeFactory;
    }

    /**
     * Under the shared static lock, returns null when AppEventsLoggerState is flagged as crashing
     * and AUTO otherwise.
     */
    public static AppEventsLogger.FlushBehavior getDefaultFlushBehavior() {
        synchronized (com.facebook.appevents.AppEventsLoggerState.getStaticLock()) {
            AppEventsLogger.FlushBehavior flushBehavior = null;
            if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventsLoggerState.class)) {
                return null;
            }
            try {
                return AppEventsLogger.FlushBehavior.AUTO;
            } catch (Throwable error) {
                CrashShieldHandler.handleThrowable(error, com.facebook.appevents.AppEventsLoggerState.class);
                return flushBehavior;
            }
        }
    }

    /**
     * Starts a referrer lookup only while the "is_referrer_updated" preference is false, and
     * ignores any exception from starting the connection. It then reads the stored
     * "install_referrer" right away without waiting for the connection, so it returns whatever is
     * already saved, or null if nothing is.
     */
    public static String getInstallReferrer() {
        LogHelper callback = new LogHelper(19);
        if (!FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("is_referrer_updated", false)) {
            Context context = FacebookSdk.getApplicationContext();
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            AlarmPresenter alarmPresenter = new AlarmPresenter(referrerClient, 19, callback);
            try {
                referrerClient.startConnection(alarmPresenter);
            } catch (Exception ignored) {
            }
        }
        return FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("install_referrer", null);
    }

    /**
     * The lock ensures only one executor is ever created. A call that finds one already present
     * returns without scheduling, so the daily job is scheduled only by the call that created the
     * executor. The job first runs immediately and then every 86,400 s, which is one day.
     */
    public static void scheduleFlushTimer() {
        synchronized (com.facebook.appevents.AppEventsLoggerState.getStaticLock()) {
            if (com.facebook.appevents.AppEventsLoggerState.getBackgroundExecutor() != null) {
                return;
            }
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
            if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventsLoggerState.class)) {
                try {
                    com.facebook.appevents.AppEventsLoggerState.backgroundExecutor = scheduledThreadPoolExecutor;
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(error, com.facebook.appevents.AppEventsLoggerState.class);
                }
            }
        }
        PeriodicJob job = new PeriodicJob(17);
        ScheduledThreadPoolExecutor executor = com.facebook.appevents.AppEventsLoggerState.getBackgroundExecutor();
        // If the crash shield blocked storing the new executor, it reads back as null here and the
        // call throws IllegalStateException instead of scheduling.
        if (executor == null) {
            throw new IllegalStateException("Required value was null.");
        }
        executor.scheduleAtFixedRate(job, 0L, 86400L, TimeUnit.SECONDS);
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        "Failed to load and cache a form, error=".concat(String.valueOf(error.getMessage()));
    }

    @Override
    public int zza(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    @Override
    public int zzb(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }

    /**
     * The remote lookup forces staging only when there is no local version. Worked cases: local 0
     * and remote 0 gives selection 0, meaning no module; local 3 and remote 5 gives 1, remote;
     * local 5 and remote 5 gives -1, local, since ties keep the local copy.
     */
    @Override
    public SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws DynamiteModule.LoadingException {
        SelectionResult result = new SelectionResult();
        int localVersion = versions.zza(context, moduleId);
        result.localVersion = localVersion;
        int remoteVersion;
        if (localVersion != 0) {
            remoteVersion = versions.zzb(context, moduleId, false);
            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = versions.zzb(context, moduleId, true);
            result.remoteVersion = remoteVersion;
        }
        if (result.localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // the local module wins unless the remote one is newer
        if (result.localVersion >= remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }

    /**
     * Compresses recursion-style repeats. When a frame was last seen at p and the window of the
     * next index−p frames matches the one starting at p, that window is a repeat and is copied
     * only while runLength is below 10. A new frame resets the count. Example: twelve identical
     * frames X followed by Y (13 in all) keep ten X plus Y, giving 11 elements.
     */
    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        HashMap<StackTraceElement, Integer> lastIndices = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int runLength = 1;
        int trimmedLength = 0;
        int lastIndex;
        for (int index = 0; index < elements.length; index = lastIndex + 1) {
            StackTraceElement element = elements[index];
            Integer previousIndex = lastIndices.get(element);
            boolean repeats = false;
            if (previousIndex != null) {
                int windowSize = index - previousIndex;
                // A window that would run past the end of the array is never treated as a repeat.
                if (index + windowSize <= elements.length) {
                    repeats = true;
                    for (int offset = 0; offset < windowSize; offset++) {
                        if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                            repeats = false;
                            break;
                        }
                    }
                }
            }
            if (repeats) {
                int windowSize = index - previousIndex;
                // a repeated sequence is copied for at most ten runs in a row
                if (runLength < 10) {
                    System.arraycopy(elements, index, trimmed, trimmedLength, windowSize);
                    trimmedLength += windowSize;
                    runLength++;
                }
                // After a repeat, scanning resumes just past the whole window, whether or not it
                // was copied.
                lastIndex = index + windowSize - 1;
            } else {
                trimmed[trimmedLength] = elements[index];
                trimmedLength++;
                runLength = 1;
                lastIndex = index;
            }
            // Only the frame at the start of each step is indexed; frames inside a skipped window
            // keep their older positions.
            lastIndices.put(element, index);
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // When nothing was dropped, the caller gets the original array back, not a copy.
        return trimmedLength < elements.length ? result : elements;
    }

    public synchronized FacebookRequestErrorClassification getConfig() {
        // Reads only settings that are already available for the current app id. When none are, it
        // falls back to the default classification.
        FetchedAppSettings appSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId());
        if (appSettings == null) {
            return FacebookRequestErrorClassification.Companion.getDefaultErrorClassification();
        }
        return appSettings.getErrorClassification();
    }

    /**
     * Double-checked lazy creation of the static manager: the fast path returns an existing
     * instance without locking, and the check is repeated under the lock so that callers racing
     * through that lock create only one. The manager is built from the app-context
     * LocalBroadcastManager and a new AccessTokenCache.
     */
    public AccessTokenManager getInstance2() {
        AccessTokenManager instance = accessTokenManager;
        if (instance == null) {
            AccessTokenManager created;
            synchronized (this) {
                created = accessTokenManager;
                if (created == null) {
                    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext());
                    AccessTokenCache dialogAction = new AccessTokenCache();
                    created = new AccessTokenManager(broadcasts, dialogAction);
                    accessTokenManager = created;
                }
            }
            return created;
        }
        return instance;
    }

    /**
     * Creates the shared ProfileManager on first call and returns the same one afterwards. The
     * whole method is synchronized, so concurrent first calls still produce a single manager.
     */
    public synchronized ProfileManager getSharedInstance() {
        if (profileManager == null) {
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext());
            profileManager = new ProfileManager(broadcasts, new ProfileCache());
        }
        return profileManager;
    }
}
