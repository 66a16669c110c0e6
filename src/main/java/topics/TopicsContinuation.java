/*
 * Holds the suspended state of TopicsRequestBase.getTopics between resumptions.
 */
package topics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsContinuation extends ContinuationImpl {
    public TopicsRequestBase caller;
    public final TopicsRequestBase owner;
    public Object result;
    public int label;
    public TopicsContinuation(TopicsRequestBase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the value it was resumed with and sets the high bit of label, then calls
        // getTopics again with a null request and this continuation, so that call can carry on
        // from the saved label.
        this.result = value;
        this.label |= 0x80000000;
        return TopicsRequestBase.getTopics(this.owner, null, this);
    }
}
