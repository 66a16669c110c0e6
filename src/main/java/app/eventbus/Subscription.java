/*
 * Pairs a CallerInfoActivity subscriber with one SubscriberMethod. active starts true and is
 * volatile, so a change made on one thread is seen by others.
 */
package app.eventbus;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

public final class Subscription {
    public final CallerInfoActivity subscriber;
    public volatile boolean active;
    public final SubscriberMethod subscriberMethod;

    public Subscription(CallerInfoActivity subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof app.eventbus.Subscription) {
            app.eventbus.Subscription subscription = (app.eventbus.Subscription) other;
            // The subscriber is compared by identity and the method by SubscriberMethod.equals.
            return this.subscriber == subscription.subscriber && this.subscriberMethod.equals(subscription.subscriberMethod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires the method string to be built already, as SubscriberMethod.equals or
        // checkMethodString does; until then it is null.
        return this.subscriber.hashCode() + this.subscriberMethod.methodString.hashCode();
    }
}
