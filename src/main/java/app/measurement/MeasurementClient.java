package app.measurement;

import H6.m_2;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import c7.g_2;

public final class MeasurementClient {

    public final MeasurementManager manager;

    /**
     * Fails through Intrinsics.e when context is null; the manager is fetched once and reused for every
     * call.
     */
    public MeasurementClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRecords(final ReservedStub deletionRequest, K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        PrivacySdkRequests.createDeletionRequestBuilder();
        // Unsupported here: always throws.
        throw null;
    }

    /**
     * The value returned is whatever P.d_2 resumes the continuation with, or COROUTINE_SUSPENDED.
     */
    public Object fetchApiStatus(K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        this.manager.getMeasurementApiStatus(new DirectExecutor(0), new P.d_2(safeContinuation));
        return safeContinuation.t();
    }

    /**
     * Returns COROUTINE_SUSPENDED while the registration is pending; otherwise the result is
     * replaced by the unit value m_2.a.
     */
    public Object registerSource(final Uri uri, final InputEvent inputEvent, K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        this.manager.registerSource(uri, inputEvent, new DirectExecutor(0), new P.d_2(safeContinuation));
        Object result = safeContinuation.t();
        return result == L6.a.COROUTINE_SUSPENDED ? result : m_2.a;
    }

    public Object registerTrigger(final Uri uri, K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        this.manager.registerTrigger(uri, new DirectExecutor(0), new P.d_2(safeContinuation));
        Object result = safeContinuation.t();
        return result == L6.a.COROUTINE_SUSPENDED ? result : m_2.a;
    }

    public Object getTopics(final TopicsRequest topicsRequest, K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        PrivacySdkRequests.onGetTopics();
        // Unsupported here: always throws.
        throw null;
    }

    public Object getAdServicesState(final AdServicesStateRequest adServicesStateRequest, K6.f_2 frame) {
        g_2 safeContinuation = new g_2(1, a7.d_2.k(frame));
        safeContinuation.u();
        PrivacySdkRequests.onGetAdServicesState();
        // Unsupported here: always throws.
        throw null;
    }

}
