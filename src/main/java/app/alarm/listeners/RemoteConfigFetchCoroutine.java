package app.alarm.listeners;

import com.norsadex.sleep.activities.NewSplash;

import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * A coroutine body for the splash screen. It applies Remote Config settings, fetches and activates
 * the config, then hands the result to SplashConsentCallback.
 */
public final class RemoteConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        RemoteConfigFetchCoroutine continuation = (RemoteConfigFetchCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteConfigFetchCoroutine(splash, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashConsentCallback callback = new SplashConsentCallback(splash);
        // This uses the default Remote Config instance from the component registry, and a missing
        // instance fails the not-null check.
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // Settings with the default minimum fetch interval
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        // The settings are applied on the config executor and are not awaited. The fetch below
        // does not depend on them finishing first.
        instance.setConfigSettingsAsync(settings);
        DispatchAdapter dispatchAdapter = new DispatchAdapter(instance, 1, callback);
        // The stored "minimum_fetch_interval_in_seconds" value takes precedence. The default is
        // used only when nothing has been stored.
        // The headers are copied so the fetch-type header is added only for this fetch and is not
        // placed in customHeaders.
        // The order is: read the cached config, fetch, run StartupHook(20) inline, then activate
        // on the config executor. Each later step runs only if the one before it succeeded.
        // The listener is attached to the last task in the chain, so it hears the result of the
        // whole chain, including a failure at any step.
        instance.fetchAndActivate().addOnCompleteListener(dispatchAdapter);
        return Unit.INSTANCE;
    }
}
