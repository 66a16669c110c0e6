/*
 * One class stands in for many small callbacks, and the kind passed to the constructor picks what
 * each switching method does. It builds components for a dependency lookup and serializes session
 * events to bytes. It stores preference values when a task completes and when a number picker
 * changes. It reacts to feature checks by setting event flags, uploading crash or error reports,
 * or starting ANR monitoring. It also forwards transition phases to a listener. Methods that do
 * not switch on kind behave the same for every instance.
 */
package app.startup;

import anr.AnrDetector;
import anr.AnrReporter;

import app.alarm.listeners.ActivityCountDownTimer;

import app.ads.OnAdDismissListener;

import registry.DependencyLookup;

import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import components.InstanceFactory;

import crash.CrashCatcher;

import dispatch.TaskFailureDispatcher;

import encoding.StreamEncoder;

import errors.ErrorReport;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import com.facebook.internal.instrument.InstrumentData;

import com.shawnlin.numberpicker.NumberPicker;

import platform.UserAgentSource;
import versions.VersionInfo;
import platform.VersionRegistry;

import prefs.PrefsHolder;

import com.facebook.GraphRequestAsyncTask;
import reports.ReportCallback;
import reports.ReportFileFilter;

import requests.RequestHelper;

import results.LoadResult;

import serialization.EventSerializer;

import session.SessionEvent;

import com.facebook.internal.FeatureManager;

import sorting.ReportComparator;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;

import tracking.EventFlags;

import transition.Phase;
import transition.PhaseListener;
import transition.PhaseNotifier;

import transport.PayloadTransformer;

import com.google.android.gms.tasks.Tasks;

import com.norsadex.sleep.activities.MainActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StartupHook implements InstanceFactory, OnCompleteListener, OnAdDismissListener, NumberPicker.OnValueChangeListener, PhaseNotifier, Continuation, PayloadTransformer, FeatureManager.Callback, SuccessContinuation {
    /**
     * A value that a method does not list falls to that method's default branch. So an instance
     * built for one method still runs something when another method is called.
     */
    public final int kind;

    public StartupHook(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        StreamEncoder encoder = EventSerializer.encoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // An IOException is swallowed, and the bytes written before the failure are returned,
        // which may be an empty array.
        try {
            encoder.encode(event, stream);
        } catch (IOException ignored) {
        }
        return stream.toByteArray();
    }

    @Override
    public Object create(DependencyLookup languageDialogBinding) {
        // Kinds not listed here, such as 3 or 20, fall to the default FirebaseSessionsRegistrar
        // factory.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(languageDialogBinding);
            case 1:
                return TransportRegistrar.b(languageDialogBinding);
            case 2:
                return TransportRegistrar.a(languageDialogBinding);
            case 5:
                return FirebaseInstallationsRegistrar.a(languageDialogBinding);
            case 19: {
                // Wraps the looked-up VersionInfo in a one-element set for the user-agent source.
                Set versions = Collections.singleton(languageDialogBinding.get(VersionInfo.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Lazy creation of the shared registry. The unlocked read skips the lock once the
                // registry exists, and the second read under the lock stops two threads from each
                // creating one.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentSource(versions, registry);
            }
            case 24:
                return FirebaseSessionsRegistrar.f(languageDialogBinding);
            case 25:
                return FirebaseSessionsRegistrar.e(languageDialogBinding);
            case 26:
                return FirebaseSessionsRegistrar.d(languageDialogBinding);
            case 27:
                return FirebaseSessionsRegistrar.c(languageDialogBinding);
            default:
                return FirebaseSessionsRegistrar.a(languageDialogBinding);
        }
    }

    @Override
    public void onDismiss() {
        int mode = ActivityCountDownTimer.DEFAULT_MODE;
    }

    @Override
    public void onComplete(Task it) {
        int value = MainActivity.defaultValue;
        // Marks the app as rated whenever the task completes, whether it succeeded or failed.
        // apply writes the change in the background.
        PrefsHolder.sharedPreferences.edit().putBoolean("isAppRated", true).apply();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int duration) {
        // Turns the picker's new value into a duration in steps of five: value 0 gives 5, and
        // value 3 gives (3+1)*5 = 20. oldVal plays no part.
        PrefsHolder.sharedPreferences.edit().putInt("BedtimeSoundDuration", (duration + 1) * 5).apply();
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (this.kind) {
            case 18:
                // Copies the result into EventFlags.enabled. The write is skipped once EventFlags
                // is marked as crashing, and any throwable goes to CrashShieldHandler instead of
                // propagating.
                if (!enabled) {
                    EventFlags flags = EventFlags.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(EventFlags.class)) {
                        try {
                            EventFlags.enabled.set(false);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, EventFlags.class);
                        }
                    }
                } else {
                    EventFlags flags = EventFlags.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(EventFlags.class)) {
                        try {
                            EventFlags.enabled.set(true);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, EventFlags.class);
                        }
                    }
                }
                break;
            case 21:
                // Case 21 does nothing when the feature is disabled.
                if (enabled) {
                    // The lock makes sure the crash handler is installed at most once. The new
                    // catcher is given the previous default handler when it is built.
                    synchronized (CrashCatcher.lock) {
                        FacebookSdk sdk = FacebookSdk.INSTANCE;
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            RequestHelper.flushReports();
                        }
                        if (CrashCatcher.instance == null) {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashCatcher.instance = new CrashCatcher(defaultUncaughtExceptionHandler);
                            Thread.setDefaultUncaughtExceptionHandler(CrashCatcher.instance);
                        }
                    }
                    FeatureManager features = FeatureManager.INSTANCE;
                    // Reports are uploaded only when CrashShield is on, auto logging is enabled
                    // and data processing is not restricted. CrashShieldHandler.enable runs
                    // whenever CrashShield is on, even when the upload is skipped.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        TaskFailureDispatcher.enabled = true;
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                            File reportDir = InstrumentUtility.getInstrumentReportDir();
                            // A missing directory and a failed listing both become an empty array,
                            // so the loop runs zero times.
                            File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(new ReportFileFilter(2));
                            if (listFiles == null) {
                                listFiles = new File[0];
                            }
                            ArrayList requests = new ArrayList();
                            for (File file : listFiles) {
                                InstrumentData report = InstrumentData.Builder.load(file);
                                // Invalid reports are skipped. Each valid one becomes a POST
                                // carrying the report text under crash_shield, and a JSON error
                                // drops only that report.
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        String str = GraphRequest.TAG;
                                        String applicationId = FacebookSdk.getApplicationId();
                                        // For an application id of 123, this builds the path
                                        // 123/instruments.
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{applicationId}, 1));
                                        requests.add(GraphRequest.newPostRequest(null, format, jSONObject, new ReportCallback(0, report)));
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // All requests are sent as one batch on the SDK executor, and nothing
                            // is sent when no valid report was found.
                            if (!requests.isEmpty()) {
                                GraphRequestBatch batch = new GraphRequestBatch(requests);
                                String str2 = GraphRequest.TAG;
                                Validate.notEmptyAndContainsNoNulls(batch, "requests");
                                new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                            }
                        }
                        CrashShieldHandler.enable();
                    }
                    FeatureManager threadCheckFeatures = FeatureManager.INSTANCE;
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
                }
                break;
            case 22:
                // Case 22 collects error reports only when the feature is enabled, auto logging is
                // on and data processing is not restricted.
                if (enabled) {
                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                        File reportDir = InstrumentUtility.getInstrumentReportDir();
                        File[] reportFiles = reportDir == null ? new File[0] : reportDir.listFiles(new ReportFileFilter(4));
                        ArrayList reports = new ArrayList();
                        int length = reportFiles.length;
                        int index = 0;
                        while (index < length) {
                            File file = reportFiles[index];
                            index++;
                            ErrorReport report = new ErrorReport();
                            String name = file.getName();
                            report.fileName = name;
                            // Each file is read by its name. A file that gives no JSON, or whose
                            // JSON lacks error_message, is dropped. timestamp falls back to 0, so
                            // it is set whenever JSON was read.
                            JSONObject json = InstrumentUtility.readFile(name, true);
                            if (json != null) {
                                report.timestamp = Long.valueOf(json.optLong("timestamp", 0L));
                                report.errorMessage = json.optString("error_message", null);
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report);
                            }
                        }
                        ReportComparator comparator = new ReportComparator(3);
                        // Sorting runs only for two or more reports. At most the first 1000 go
                        // into the array, but the callback receives the whole list.
                        if (reports.size() > 1) {
                            Collections.sort(reports, comparator);
                        }
                        JSONArray jSONArray = new JSONArray();
                        for (int i = 0; i < reports.size() && i < 1000; i++) {
                            jSONArray.put(reports.get(i));
                        }
                        // The kept reports are sent under the key error_reports.
                        InstrumentUtility.sendReports("error_reports", jSONArray, new ReportCallback(2, reports));
                    }
                }
                break;
            default:
                // Any other kind starts ANR monitoring when enabled.
                if (enabled) {
                    AtomicBoolean started = AnrReporter.started;
                    Class<AnrReporter> reporterClass = AnrReporter.class;
                    // The class lock and getAndSet on started together make sure only the first
                    // enabled call sends pending ANR reports and schedules the check. The check
                    // runs every 500 ms, starting at once.
                    synchronized (reporterClass) {
                        if (!CrashShieldHandler.isObjectCrashing(reporterClass)) {
                            try {
                                if (!AnrReporter.started.getAndSet(true)) {
                                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                        ANRHandler.sendANRReports();
                                    }
                                    int mode = AnrDetector.mode;
                                    if (!CrashShieldHandler.isObjectCrashing(AnrDetector.class)) {
                                        try {
                                            AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            CrashShieldHandler.handleThrowable(th, AnrDetector.class);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, reporterClass);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Ignores the task and returns 403 for kind 13 and -1 for every other kind.
     */
    @Override
    public Object then(Task result) {
        switch (this.kind) {
            case 13:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Task then(Object obj) {
        // The cast throws ClassCastException for any other type. The result is an already
        // completed task holding null.
        LoadResult it = (LoadResult) obj;
        return Tasks.forResult(null);
    }

    @Override
    public void handleEvent(PhaseListener listener, Phase phase, boolean reverse) {
        // Kinds 7, 8 and 9 pass the phase on, kind 10 pauses, and any other kind resumes.
        switch (this.kind) {
            case 7:
                listener.onStart(phase);
                return;
            case 8:
                listener.onEnd(phase);
                return;
            case 9:
                listener.onCancel(phase);
                return;
            case 10:
                listener.onPause();
                return;
            default:
                listener.onResume();
                return;
        }
    }
}
