/*
 * getTopics drives the whole call: it builds the platform request, waits on fetchTopics and
 * converts the answer. fetchTopics turns the platform's callback API into a coroutine wait through
 * a cancellable continuation. Across the suspension, the state object carries the owner. The
 * second entry into getTopics therefore resumes at label 1, with the platform response in the
 * state's result.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import androidx.core.os.OutcomeReceiverKt;

import java.util.ArrayList;
import java.util.List;

import app.measurement.PrivacySdkRequests;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Reads the ad topics from the platform's TopicsManager (the common part of the privacy-sandbox
 * topics client; TopicsRequestFactory builds the request for each platform version). getTopics is
 * a suspend function written out as its state machine, which TopicsContinuation resumes.
 */
public class TopicsRequestBase {
    public final TopicsManager manager;

    public TopicsRequestBase(TopicsManager manager) {
        this.manager = manager;
    }

    /** The platform request: the ads SDK name only. */
    public GetTopicsRequest buildRequest(TopicsRequest request) {
        return PrivacySdkRequests.withAdsSdkName(PrivacySdkRequests.createTopicsRequestBuilder()).build();
    }

    /** The topics of the platform response, as a TopicList. */
    public TopicList convertResponse(GetTopicsResponse response) {
        List<Topic> topics = new ArrayList<>();
        // Keeps the platform's order; an empty response gives an empty TopicList.
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTopicId(), topic.getTaxonomyVersion(), topic.getModelVersion()));
        }
        return new TopicList(topics);
    }

    /** Asks the platform for the topics; suspends until its receiver answers. */
    public Object fetchTopics(GetTopicsRequest request, Continuation continuation) {
        // The intercepted continuation makes the answer resume on the caller's dispatcher rather
        // than on the platform's callback thread.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before getResult, so that cancelling the caller's job also cancels this wait.
        cancellable.initCancellability();
        // Runnable::run delivers the outcome on the thread the platform calls back on; an error
        // outcome resumes the continuation with that exception.
        manager.getTopics(request, Runnable::run, OutcomeReceiverKt.asOutcomeReceiver(cancellable));
        // Returns the response if the receiver has already answered, otherwise
        // COROUTINE_SUSPENDED.
        return cancellable.getResult();
    }

    /** The topics for the request (a TopicList), or COROUTINE_SUSPENDED while the platform answers. */
    public static Object getTopics(TopicsRequestBase owner, TopicsRequest request, Continuation completion) {
        TopicsContinuation state;
        // The top bit of label marks a state object that is re-entering after a resume. Clearing
        // it leaves the plain state number for the switch.
        if (completion instanceof TopicsContinuation && (((TopicsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (TopicsContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            // First entry: a fresh state that records the caller's completion, to be resumed
            // later.
            state = new TopicsContinuation(owner, completion);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                // On a fresh call the result slot holds no failure, so this only throws if the
                // state was resumed with an error.
                ResultKt.throwOnFailure(result);
                GetTopicsRequest platformRequest = owner.buildRequest(request);
                state.caller = owner;
                // Set before the call, so that a later resume lands in case 1.
                state.label = 1;
                result = owner.fetchTopics(platformRequest, state);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // The platform receiver will resume state, which calls getTopics again with
                    // the response.
                    return result;
                }
                break;
            case 1:
                // Takes the owner saved before suspending.
                owner = state.caller;
                // A platform error arrives here as a failure and is thrown to the caller.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 exist, so any other value is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both on the direct path and after a resume, with result holding the platform
        // response.
        return owner.convertResponse((GetTopicsResponse) result);
    }
}
