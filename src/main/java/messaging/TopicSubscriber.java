/*
 * Each subscriber instance has its own store; pending requests are looked up by topic name.
 */
package messaging;

import collection.KeyedStore;

/** The copied topics subscriber: requests still pending, keyed by topic. */
public final class TopicSubscriber {
    public final KeyedStore pendingRequests = new KeyedStore();
}
