package app.alarm.listeners;

import com.norsadex.sleep.activities.NewSplash;

import kotlinx.coroutines.CoroutineScope;
import callables.ConfigCallable;
import components.AppComponents;
import config.ConfigSettings;
import config.FetchActivator;
import config.RemoteConfig;
import config.RemoteConfigRegistry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dispatch.TaskFailureDispatcher;
import executors.InlineExecutor;
import fetch.FetchContinuation;
import fetch.FetchHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.startup.StartupHook;
import tasks.PendingTask;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * A coroutine body for the splash screen. It applies Remote Config settings, fetches and activates
 * the config, then hands the result to SplashConsentCallback.
 */
public final class RemoteConfigFetchCoroutine extends SuspendLambda implements Function2 {
    public final NewSplash splash;

    public RemoteConfigFetchCoroutine(NewSplash splash, Continuation continuation) {
        super(2, continuation);
        this.splash = splash;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation builds a new instance through create and runs its body once. Unit is
        // passed as the resume value.
        RemoteConfigFetchCoroutine continuation = (RemoteConfigFetchCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RemoteConfigFetchCoroutine(splash, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.s(obj);
        SplashConsentCallback callback = new SplashConsentCallback(splash);
        // This uses the default Remote Config instance from the component registry, and a missing
        // instance fails the not-null check.
        RemoteConfig instance = ((RemoteConfigRegistry) AppComponents.getInstance().get(RemoteConfigRegistry.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // Settings with the default minimum fetch interval
        ConfigSettings builder = new ConfigSettings();
        // The default interval is kept in a local because it also serves as the fallback for the
        // stored interval below.
        long defaultInterval = builder.minimumFetchInterval = FetchHandler.DEFAULT_FETCH_INTERVAL;
        ConfigSettings settings = new ConfigSettings();
        settings.minimumFetchInterval = builder.minimumFetchInterval;
        // The settings are applied on the config executor and are not awaited. The fetch below
        // does not depend on them finishing first.
        ConfigCallable task = new ConfigCallable(instance, 1, settings);
        Executor executor = instance.executor;
        TaskFailureDispatcher.call(executor, task);
        FetchHandler configFetch = instance.fetchHandler;
        // The stored "minimum_fetch_interval_in_seconds" value takes precedence. The default is
        // used only when nothing has been stored.
        long j = configFetch.metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied so the fetch-type header is added only for this fetch and is not
        // placed in customHeaders.
        HashMap hashMap = new HashMap<>(configFetch.customHeaders);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask t = configFetch.configCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(configFetch, j, hashMap);
        // The order is: read the cached config, fetch, run StartupHook(20) inline, then activate
        // on the config executor. Each later step runs only if the one before it succeeded.
        PendingTask t2 = t.chain(configFetch.executor, fetchContinuation);
        PendingTask t3 = t2.thenOnSuccess(InlineExecutor.INSTANCE, new StartupHook(20));
        PendingTask t4 = t3.thenOnSuccess(executor, new FetchActivator(instance));
        DispatchAdapter dispatchAdapter = new DispatchAdapter(instance, 1, callback);
        // The listener is attached to the last task in the chain, so it hears the result of the
        // whole chain, including a failure at any step.
        t4.addCompleteListener(dispatchAdapter);
        return Unit.INSTANCE;
    }
}
