/*
 * Wraps the platform MeasurementManager as Kotlin suspend-style calls. Each method builds a
 * cancellable continuation from the caller's frame and, where the manager is used, hands it over
 * as an outcome receiver run by an inline DirectExecutor, then returns its result or the
 * suspension marker. fetchApiStatus, registerSource and registerTrigger all go through the one
 * manager looked up in the constructor.
 */
package app.measurement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.CancellableContinuationImpl;

import topics.TopicsRequest;

public final class MeasurementClient {

    /**
     * Set once in the constructor; the not-null check there fails first when the system service is
     * absent.
     */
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

    public Object deleteRecords(final ReservedStub deletionRequest, Continuation frame) {
        // Mode 1 makes the continuation cancellable, and initCancellability must run before the
        // continuation is handed out so a cancelled caller is noticed.
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        PrivacySdkRequests.createDeletionRequestBuilder();
        // Unsupported here: always throws.
        throw null;
    }

    /**
     * The value returned is whatever the outcome receiver resumes the continuation with, or COROUTINE_SUSPENDED.
     */
    public Object fetchApiStatus(Continuation frame) {
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        // DirectExecutor(0) runs the receiver on the thread that delivers the platform callback,
        // with no extra hop; a failure resumes the continuation with that exception.
        this.manager.getMeasurementApiStatus(new DirectExecutor(0), OutcomeReceiverKt.asOutcomeReceiver(safeContinuation));
        return safeContinuation.getResult();
    }

    /**
     * Returns COROUTINE_SUSPENDED while the registration is pending; otherwise the result is
     * replaced by the unit value.
     */
    public Object registerSource(final Uri uri, final InputEvent inputEvent, Continuation frame) {
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        this.manager.registerSource(uri, inputEvent, new DirectExecutor(0), OutcomeReceiverKt.asOutcomeReceiver(safeContinuation));
        Object result = safeContinuation.getResult();
        // The success value is dropped: a call that has already finished returns Unit, and one
        // still pending returns the marker so the coroutine resumes later.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object registerTrigger(final Uri uri, Continuation frame) {
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        // Follows the same pattern as registerSource, without an input event.
        this.manager.registerTrigger(uri, new DirectExecutor(0), OutcomeReceiverKt.asOutcomeReceiver(safeContinuation));
        Object result = safeContinuation.getResult();
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Object getTopics(final TopicsRequest topicsRequest, Continuation frame) {
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        PrivacySdkRequests.onGetTopics();
        // Unsupported here: always throws.
        throw null;
    }

    public Object getAdServicesState(final AdServicesStateRequest adServicesStateRequest, Continuation frame) {
        CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        safeContinuation.initCancellability();
        PrivacySdkRequests.onGetAdServicesState();
        // Unsupported here: always throws.
        throw null;
    }

}
