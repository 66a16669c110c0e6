/*
 * Routes callbacks from task, storage, config, review and consent interfaces to one of several
 * behaviours, chosen by the kind number given to the constructor. The owner and payload fields
 * carry the two objects each behaviour needs, and each branch casts them to the types it expects.
 * Several behaviours serve a remote-config pipeline: fetch outcomes are saved as status codes in
 * preferences, activated and default values are merged, and a realtime connection's response code
 * decides between backoff bookkeeping, an error report and a reconnect. Other behaviours delete or
 * load batches of stored events with their metadata, launch an in-app review flow, or save ad
 * settings as JSON before the splash goes on. Nothing checks that kind, owner and payload match,
 * so a wrong pairing fails with ClassCastException at the first cast.
 */
package app.alarm.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.admodule.AdsResponse;
import com.facebook.UserSettings;
import com.facebook.LibraryVersionExtractor;
import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedSettings;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import collection.KeyedStore;
import prefs.PrefsHolder;
import common.InstallReporter;
import common.ReportTask;
import components.ComponentEntry;
import components.InstanceFactory;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigValue;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import configstore.RealtimeConnection;
import configstore.ValueResolver;
import download.FileCallback;
import events.Event;
import events.EventBuilder;
import events.EventContext;
import eventstore.DatabaseFunction;
import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import guard.GuardedWork;
import handlers.IndexedListener;
import helpers.DownloadSlave;
import helpers.DownloadSource;
import messaging.IntentHandler;
import messaging.TopicSubscriber;
import metrics.DropReason;
import playreview.ReviewClient;
import priority.EventPriority;
import providers.ProviderHandler;
import providers.ProviderRef;
import registry.DependencyLookup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remoteconfig.ServerException;
import remoteconfig.ThrottledException;
import reviewinfo.ReviewDataImpl;
import reviewinfo.ReviewResultReceiver;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import startup.DelayedAction;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.text.StringsKt;
import utils.ToastUtils;
import upload.EventUploader;
import versions.VersionInfo;

/**
 * The same kind value means different things in each switch: kind 0 is the review flow in
 * onComplete but falls to the traced factory default in create. The methods apply, handle,
 * then(Object), onFile, scheduleDeferredInit and onConsentInfoUpdateSuccess never read kind and
 * use owner and payload directly.
 */
public final class DispatchAdapter implements OnCompleteListener, Continuation, FileCallback, InstanceFactory,
        SuccessContinuation, ProviderHandler, GuardedWork, DatabaseFunction, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Read by the switches in create, execute, onComplete and then(Task); a value with no matching
     * case goes to that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen behaviour, cast per branch to a type such as FetchHandler,
     * EventStore, ReviewClient or RealtimeConnection.
     */
    public final Object owner;
    /**
     * Second argument of the behaviour, such as a Date, an id list, an event filter, an Intent or
     * a callback, also cast per branch.
     */
    public final Object payload;

    public DispatchAdapter(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Saves a fetch task's outcome as a status code: -1 plus the fetch time in milliseconds on
     * success, 2 for a ThrottledException and 1 for any other exception. A failed task whose
     * exception is null leaves the stored status as it was. The task itself is returned unchanged,
     * so the caller can pass it on as a continuation result.
     */
    private Object recordFetchStatus(Task task) {
        FetchHandler handler = (FetchHandler) owner;
        Date date = (Date) payload;
        // getClass() makes a null owner fail here with NullPointerException before anything is
        // written.
        handler.getClass();
        if (task.isSuccessful()) {
            FetchMetadata metadata = handler.metadata;
            // Each preferences edit is made while holding metadata.lock, so it cannot interleave
            // with other code that synchronizes on the same lock.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    FetchMetadata metadata = handler.metadata;
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    FetchMetadata metadata = handler.metadata;
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final Object create(DependencyLookup t) {
        // Kind 7 builds a VersionInfo from a context value chosen by source.kind; every other kind
        // runs the entry's factory inside a trace section.
        switch (kind) {
        case 7 :
            Context context = (Context) t.get(Context.class);
            LibraryVersionExtractor source = (LibraryVersionExtractor) payload;
            Integer integer = source.kind;
            // The empty string is what VersionInfo receives when no branch finds a value, for
            // example on a device that has none of the features checked in case 13.
            String installer = "";
            // Unboxing source.kind here throws NullPointerException if it is null.
            switch (integer) {
                case 12: {
                    ApplicationInfo ai = context.getApplicationInfo();
                    if (ai != null) {
                        // The minimum SDK level is turned into decimal text, so 21 becomes "21"; a
                        // null ApplicationInfo keeps the empty string.
                        installer = String.valueOf(ai.minSdkVersion);
                    }
                    break;
                }
                case 13: {
                    // The television, watch and automotive checks run in that order, and the first
                    // match wins, so a device reporting both television and watch gives "tv". The
                    // embedded feature is only checked from API 26, so older devices fall through
                    // to the empty string.
                    int sdk = Build.VERSION.SDK_INT;
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                        installer = "tv";
                    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        installer = "watch";
                    } else if (context.getPackageManager()
                            .hasSystemFeature("android.hardware.type.automotive")) {
                        installer = "auto";
                    } else if (sdk >= 26 && context.getPackageManager().hasSystemFeature(
                            "android.hardware.type.embedded")) {
                        installer = "embedded";
                    }
                    break;
                }
                case 11: {
                    ApplicationInfo ai = context.getApplicationInfo();
                    if (ai != null) {
                        // Same as case 12 but with the target SDK level.
                        installer = String.valueOf(ai.targetSdkVersion);
                    }
                    break;
                }
                default: {
                    // The installer package name of this app is used, with spaces and slashes
                    // replaced by underscores, so "a b/c" becomes "a_b_c". When the platform
                    // returns null because the installer is unknown, the empty string is kept.
                    String installerPackage = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    if (installerPackage != null) {
                        installer = installerPackage.replace(' ', '_').replace('/', '_');
                    }
                    break;
                }
            }
            // The owner string becomes the first VersionInfo argument, paired with the derived
            // value.
            return new VersionInfo((String) owner, installer);
        default:
            String str = (String) owner;
            ComponentEntry entry = (ComponentEntry) payload;
            try {
                // The trace section is named after the owner string. The finally block ends it
                // even when the factory throws, which keeps begin and end paired on this thread.
                Trace.beginSection(str);
                return entry.factory.create(t);
            } finally {
                Trace.endSection();
            }
        }
    }

    @Override
    public final Object execute() {
        // Kind 15 deletes stored events by id; every other kind records dropped-event entries in
        // the metrics store.
        switch (kind) {
        case 15:
            EventStore storage = (EventStore) ((EventUploader) owner).eventStore;
            // getClass() turns a null event store into an immediate NullPointerException.
            storage.getClass();
            Iterable iterable = (Iterable) payload;
            // An empty id list sends no SQL at all.
            if (iterable.iterator().hasNext()) {
                // The joined ids are placed straight into the statement text after "in", so
                // joinIds must produce a complete parenthesised list for the statement to parse.
                String ids = EventStore.joinIds(iterable);
                String sql = "DELETE FROM events WHERE _id in " + ids;
                SQLiteDatabase db = storage.getDatabase();
                SQLiteStatement statement = db.compileStatement(sql);
                statement.execute();
            }
            return null;
        default:
            EventUploader fac = (EventUploader) owner;
            fac.getClass();
            // Each map entry pairs a String key with an Integer value. The value is widened to
            // long and passed with the key to recordDropped, with the reason INVALID_PAYLOD.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                long time = ((Integer) entry.getValue()).intValue();

                DropReason reason = DropReason.INVALID_PAYLOD;

                String sessionId = (String) entry.getKey();
                ((EventStore) fac.metricsStore).recordDropped(time, reason, sessionId);

            }
            return null;
        }
    }

    @Override
    public final Object apply(Object object) {
        SQLiteDatabase db = (SQLiteDatabase) object;
        EventStore store = (EventStore) owner;
        StoreConfig config = store.config;
        int limit = config.loadBatchSize;
        EventContext oldFilter = (EventContext) payload;
        ArrayList eventsFromDB = store.loadEvents(db, oldFilter, limit);
        EventContext newFilter;
        for (EventPriority priority: EventPriority.values()) {
            // The requested priority was already loaded before the loop, so it is skipped here.
            if (priority == oldFilter.priority) {
                continue;
            }
            int limitFromDb = eventsFromDB.size();
            int limitFromUp = config.loadBatchSize - limitFromDb;
            // Stops as soon as no room is left, so later priorities are not queried.
            if (limitFromUp <= 0) {
                break;
            }
            newFilter = oldFilter.withPriority(priority);
            eventsFromDB.addAll(store.loadEvents(db, newFilter, limitFromUp));
        }
        HashMap metaData = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)" from the loaded ids. A comma goes only
        // between ids, so there is none after the last one.
        StringBuilder ids = new StringBuilder("event_id IN (");
        for (int i = 0; i < eventsFromDB.size(); i++) {
            ids.append(((StoredEvent) eventsFromDB.get(i)).id);
            if (i < eventsFromDB.size() - 1) {
                ids.append(',');
            }
        }
        ids.append(')');
        final String eventID = "event_id";
        final String name = "name";
        final String value= "value";
        Cursor cursor =
                db.query("event_metadata", new String[]{eventID, name, value}, ids.toString(), null, null, null,
                        null);
        // Rows are grouped into one set per event id. The finally block closes the cursor even if
        // reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) metaData.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    metaData.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events that have metadata are replaced in place through the list iterator, so the batch
        // order is kept. Each rebuilt event keeps its id and destination and gains its name/value
        // pairs.
        ListIterator iterator = eventsFromDB.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metaData.containsKey(event.id)) {
                continue;
            }
            EventBuilder builder = event.event.toBuilder();
            long eventId = event.id;
            Set<MetadataEntry> metadataForEventId = (Set<MetadataEntry>) metaData.get(eventId);
            for (MetadataEntry metadata : metadataForEventId) {
                builder.addMetadata(metadata.name, metadata.value);
            }
            Event newEvent = builder.build();
            iterator.set(new StoredEvent(eventId, event.destination, newEvent));
        }
        return eventsFromDB;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
        // in-app review flow
        case 0:
            ReviewClient client = (ReviewClient) owner;
            MainActivity activity = (MainActivity) payload;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(task, "task");
            // On a successful review-info request, a no-op review completes at once with null.
            // Otherwise the confirmation intent, the activity's system UI visibility flags and a
            // result receiver are passed to the wrapper activity. The receiver is built on the
            // client's handler around a TaskCompletionSource, and that source's task becomes the
            // flow.
            if (task.isSuccessful()) {
                ReviewDataImpl info = (ReviewDataImpl) task.getResult();
                Intrinsics.checkNotNull(info);
                ReviewDataImpl reviewData = (ReviewDataImpl) info;
                Task flow;
                if (reviewData.isNoOp) {
                    flow = Tasks.forResult(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewData.confirmationIntent);
                    intent.putExtra("window_flags",
                            activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource source = new TaskCompletionSource();
                    Handler handler = (Handler) client.handler;
                    intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                    activity.startActivity(intent);
                    flow = source.getTask();
                }
                Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");

                // A listener is attached to the flow's completion; nothing else here reads the
                // flow's result.
                IndexedListener listener = new IndexedListener(3);
                flow.addOnCompleteListener(listener);
            } else {
                // A failed request shows a toast with a string resource and does not start a
                // review.
                String string = activity.getString(2131952157);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(activity, string);
            }
            return;
        // ads manager
        case 1 :
            FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) owner;
            SplashConsentCallback callback = (SplashConsentCallback) payload;
            Intrinsics.checkNotNullParameter(task, "it");
            // Only a successful task saves ad settings and lets the splash go on; a failed task
            // returns without calling the callback.
            if (task.isSuccessful()) {
                ValueResolver resolver = ValueResolver.of(remoteConfig);
                // Keys from the activated and default configs are merged into one set and each key
                // is resolved. An activated value is tagged with source 2, otherwise a default
                // value with source 1, otherwise an empty value with source 0.
                HashSet<String> httpFallbackKeys = new HashSet<>();
                ConfigCache httpConfig = resolver.activated;
                httpFallbackKeys.addAll(ValueResolver.keysOf(httpConfig));
                ConfigCache defaultConfig = resolver.defaults;
                httpFallbackKeys.addAll(ValueResolver.keysOf(defaultConfig));
                HashMap allConfigs = new HashMap();
                for (String key : httpFallbackKeys) {
                    String value = ValueResolver.lookup(httpConfig, key);
                    ConfigValue config;
                    if (value != null) {
                        // Each activated value that is read is also reported to the resolver
                        // together with the cached container.
                        resolver.onActivatedValue(key, httpConfig.getCached());
                        config = new ConfigValue(value, 2);
                    } else {
                        String defaultConfigValue = ValueResolver.lookup(defaultConfig, key);
                        if (defaultConfigValue != null) {
                            config = new ConfigValue(defaultConfigValue, 1);
                        } else {
                            config = new ConfigValue("", 0);
                        }
                    }
                    allConfigs.put(key, config);
                }
                // Every resolved key is printed to standard output; values with source 0 are
                // printed as empty.
                Iterator it = allConfigs.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    ConfigValue config = (ConfigValue) entry.getValue();
                    String value = config.value;
                    int i = config.source;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Key: ");
                    sb.append(key);
                    sb.append(", Value: ");
                    sb.append(i == 0 ? "" : value);
                    String log = sb.toString();
                    System.out.println(log);
                }
                String key = "Ads_click";
                String key2 = "Ads_Status";
                String key3 = "Appopen_Splash";
                String key6 = "Interstitial_All";
                String key7 = "Native_Language";
                String key10 = "Inter_Interval";
                String key12 = "InterPrSession";
                AdsResponse.Companion companion = AdsResponse.Companion;
                companion.getClass();
                Integer adsClick;
                Integer interPerSession;
                Integer interInterval;
                // Numeric keys fall back when they are missing or not integers: Ads_click to 6,
                // InterPrSession to 2 and Inter_Interval to 45. For example, "abc" for
                // Inter_Interval gives 45, while "30" gives 30. The remaining fields are taken
                // from remote config strings and booleans.
                AdsResponse newAdsResponse =
                        new AdsResponse((adsClick = StringsKt.toIntOrNull(remoteConfig.getString(key))) != null
                                ? adsClick.intValue() : 6, remoteConfig.getBoolean(key2),
                                remoteConfig.getBoolean("Intro_show"), remoteConfig.getBoolean("ShowAfterCall"),
                                remoteConfig.getString("Ads_Redirect"),
                                (interPerSession = StringsKt.toIntOrNull(remoteConfig.getString(key12))) != null
                                        ? interPerSession.intValue() : 2,
                                (interInterval = StringsKt.toIntOrNull(remoteConfig.getString(key10))) != null
                                        ? interInterval.intValue() : 45, remoteConfig.getString("Appopen_Resume"),
                                remoteConfig.getString(key3), remoteConfig.getString("Banner_All"),
                                remoteConfig.getString(key6), remoteConfig.getString("Interstitial_After_Alarm"),
                                remoteConfig.getString("Native_All"), remoteConfig.getString("Native_Banner_All"), "",
                                remoteConfig.getString(key7), "<NATIVE_AFTER_CALL_AD_UNIT_ID>",
                                "<BANNER_AFTER_CALL_AD_UNIT_ID>");

                // The click value is kept in the static holder. The whole response is stored as
                // JSON under adsDataV1, which MainActivityCallback later reads back.
                PrefsHolder.adsClick = newAdsResponse.getAdsClick();
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences != null) {
                    SharedPreferences
                            .Editor edit = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(newAdsResponse);
                    edit.putString("adsDataV1", json);
                    edit.apply();
                } else {
                    // If the preference holder was never set, this throws, and the callback is
                    // never reached, so PrefsHolder.sharedPreferences must be set before this
                    // branch runs.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                newAdsResponse.toString();
                // The splash goes on only after the JSON is saved; the two delayed actions then
                // follow 4 and 8 seconds later on the main looper.
                callback.proceedAfterConsent();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(0), 4000L);
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(1), 8000L);
            }
            return;
        default:
            // Every other kind passes the Intent payload to handleIntent, whatever the task's
            // outcome.
            IntentHandler intentHandler = (IntentHandler) owner;
            Intent intent = (Intent) payload;
            intentHandler.handleIntent(intent);
            return;
        }
    }

    @Override
    public final void handle(ProviderRef ref) {
        // Runs the owner handler first, then the payload handler. If the first one throws, the
        // second is not called.
        ProviderHandler first = (ProviderHandler) owner;

        first.handle(ref);

        ProviderHandler second = (ProviderHandler) payload;

        second.handle(ref);
    }

    @Override
    public final Object then(Task task) {
        // Kind 5 clears a pending topic request, kind 9 starts a fetch, kind 10 records the fetch
        // status, and any other kind handles a realtime connection task.
        switch (kind) {
        // TopicsSubscriber
        case 5 :
            TopicSubscriber subscriber = (TopicSubscriber) owner;
            String topicKey = (String) payload;

            // The pending request is removed while holding the subscriber's monitor; the incoming
            // task is returned as it is.
            synchronized (subscriber) {
                ((KeyedStore) subscriber.pendingRequests).remove(topicKey);
            }
            return task;

        // Configs fetch handler
        case 9 :
            HashMap supportedPrefixMap = (HashMap) payload;
            // The fetch receives the previous task, 0L and the payload map; the task it returns
            // takes this step's place in the chain.
            return ((FetchHandler) owner).fetch(task, 0L, supportedPrefixMap);

        // Configs fetch status recorder
        case 10 :
            // The fetch status is written to preferences, then the same task is passed on.
            recordFetchStatus(task);
            return task;

        // Configs response handler
        default:
            RealtimeConnection listener = (RealtimeConnection) owner;
            Task configsTask = (Task) payload;
            listener.getClass();
            HttpURLConnection connection = null;
            Integer responseCode = null;
            try {
                // inProgress is true while the connection is used. On HTTP 200 the retry count
                // resets to 8, backoff is cleared and the stream handler listens. The finally
                // block runs only after listen returns.
                if (configsTask.isSuccessful()) {
                    synchronized (listener) {
                        listener.inProgress = true;
                    }
                    HttpURLConnection urlConnection = (HttpURLConnection) configsTask.getResult();
                    connection = urlConnection;
                    responseCode = urlConnection.getResponseCode();
                    final int OK = 200;
                    if (responseCode == OK) {
                        synchronized (listener) {
                            listener.retriesRemaining = 8;
                        }
                        FetchMetadata fetchedConfigsCache = listener.fetchMetadata;
                        int attempts = 0;
                        fetchedConfigsCache.setBackoff(attempts, FetchMetadata.NO_BACKOFF_TIME);
                        listener.createStreamHandler(connection).listen();
                    }
                } else {
                    // A failed connect task is wrapped in an IOException and caught below, which
                    // leaves responseCode null.
                    IOException e = new IOException(configsTask.getException());
                    throw e;
                }
            } catch (IOException e) {
                // handled below through the response code
            } finally {
                // Runs on every exit: it closes the connection and clears inProgress.
                RealtimeConnection.closeConnection(connection);
                synchronized (listener) {
                    listener.inProgress = false;
                }
                // The flag is true when no response code was read or when the code counts as
                // retryable; in that case the backoff metadata is updated with the current time.
                boolean successful = responseCode == null || RealtimeConnection.isRetryableStatus(responseCode);
                if (successful) {
                    listener.clock.getClass();
                    Date now = new Date(System.currentTimeMillis());
                    listener.updateBackoffMetadata(now);
                }
                // A code that is not retryable and not 200 builds an error message, which is
                // replaced by the server's error body for 403, and then reports a connection
                // error. All other outcomes, including 200 and retryable codes, schedule a
                // reconnect.
                if (!successful && responseCode != 200) {
                    String message = String.format(
                            "Unable to connect to " +
                                    "the server. Try" +
                                    " again in a few " +
                                    "minutes. HTTP " +
                                    "status code: %d",
                            responseCode);
                    final int FORBIDDEN = 403;
                    if (responseCode == FORBIDDEN) {
                        // A response code is only set after connection is assigned, so connection
                        // is never null here.
                        String serverResponse = RealtimeConnection.readErrorBody(connection.getErrorStream());
                        message = serverResponse;
                    }
                    new ServerException(responseCode, 0, message);

                    listener.onConnectionError();
                } else {
                    listener.scheduleReconnect();
                }
            }
            // Reached when nothing other than an IOException escaped the try; the continuation
            // then completes with null.
            Task noResult = Tasks.forResult(null);
            return noResult;
        }
    }

    @Override
    public final Task then(Object obj) {
        ConfigCache configFetchHandler = (ConfigCache) owner;
        ConfigContainer container = (ConfigContainer) payload;
        Void nothing = (Void) obj;
        synchronized (configFetchHandler) {
            configFetchHandler.cachedTask = Tasks.forResult((Object) container);
        }
        return Tasks.forResult((Object) container);
    }

    @Override
    public void onFile(File file) {
        DownloadSlave frameProvider = (DownloadSlave) owner;
        DownloadSource downloadListener = (DownloadSource) payload;
        frameProvider.source = downloadListener;
        frameProvider.file = file;
        Runnable cb = frameProvider.onFileReady;
        if (cb != null) cb.run();
    }

    // Starts the one-time install report when the app settings and user data handling allow it.
    public void scheduleDeferredInit() {
        String appId = (String) payload;
        if (!CrashShieldHandler.isObjectCrashing(InstallReporter.class)) {
            FetchedSettings settings = (FetchedSettings) owner;
            try {
                // A null settings object counts as not tracking.
                boolean shouldTrack = settings != null && settings.g;
                FacebookSdk sdk = FacebookSdk.INSTANCE;
                UserSettings udhManager = UserSettings.INSTANCE;
                boolean udhEnabled;
                // If the settings class is flagged as crashing, or loading it throws, the
                // user-data flag counts as false, which blocks the report.
                if (!CrashShieldHandler.isObjectCrashing(UserSettings.class)) {
                    try {
                        UserSettings manager = UserSettings.INSTANCE;
                        manager.ensureLoaded();
                        udhEnabled = UserSettings.g.getValue();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, UserSettings.class);
                        udhEnabled = false;
                    }
                } else {
                    udhEnabled = false;
                }
                if (shouldTrack && udhEnabled) {
                    InstallReporter senderV2 = InstallReporter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(senderV2)) {
                        try {
                            // The static started flag is set before the task is submitted, so
                            // later calls that see it skip the report.
                            if (!InstallReporter.started) {
                                InstallReporter.started = true;
                                Executor cachedExecutor = FacebookSdk.getExecutor();
                                // The report runs on the SDK executor with the payload app id.
                                cachedExecutor.execute(new ReportTask(appId, 0));
                            }
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, senderV2);
                        }
                    }
                }
            } catch (Throwable th3) {
                // Any throwable here is passed to the crash handler and does not reach the caller.
                CrashShieldHandler.handleThrowable(th3, InstallReporter.class);
            }
        }
    }

    /**
     * Kind 2: the consent information of the splash is up to date; the consent form is shown if
     * one is required, and once it is closed (or when none is needed) the splash goes on.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        final SplashConsentCallback callback = (SplashConsentCallback) payload;
        // The callback runs with whatever form error it receives, so the splash goes on whether
        // the form succeeded or failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((android.app.Activity) owner, formError -> callback.proceedAfterConsent());
    }
}
