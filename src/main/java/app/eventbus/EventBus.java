/*
 * Keeps its own subscriber registry but takes no posts itself: the constructor registers a Bridge
 * on the library's default bus, and that Bridge hands every event posted there to dispatch.
 * Dispatch snapshots the matching subscriptions under this bus's monitor, postToSubscription picks
 * the thread from each method's mode, and invokeSubscriber calls the method reflectively. Both
 * maps are shared state guarded by that monitor.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

/**
 * The event bus of the caller screen: the part of greenrobot's EventBus that CallerInfoActivity
 * drives itself (its onStart finds its @Subscribe methods and subscribes them here, its onStop
 * removes them). Events come from the library's default bus, where the app posts them
 * (NativeAdEvent): a bridge registered there hands each event on to the subscriptions of its type,
 * in the thread their mode asks for. A sticky subscription gets the library bus's sticky event of
 * its type at once.
 */
public final class EventBus {
    /**
     * Built lazily by getDefault with double-checked locking; volatile makes the fully constructed
     * bus visible to threads that skip the lock.
     */
    private static volatile EventBus defaultInstance;

    /**
     * Guarded by this bus's monitor: dispatch reads it inside synchronized (this), and subscribe
     * expects its caller to hold the lock.
     */
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Logger logger;
    private final org.greenrobot.eventbus.EventBus source;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private EventBus(org.greenrobot.eventbus.EventBus source) {
        this.source = source;
        this.logger = source.getLogger();
        // Bridge's onEvent takes Object, and the library matches posted events by class hierarchy
        // by default, so every post reaches dispatch on the posting thread.
        source.register(new Bridge(this));
    }

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                // Re-read under the lock; without it two threads could each build a bus and
                // register two Bridges, doubling every delivery.
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus(org.greenrobot.eventbus.EventBus.getDefault());
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    /** Adds the subscription in priority order; called with this bus locked. */
    public void subscribe(CallerInfoActivity subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        // Inserts before the first entry of strictly lower priority, so equal priorities keep
        // registration order. Example: priorities [5, 0] plus a new 0 fall through to i == size
        // and append, giving [5, 0, 0]; a new 3 stops at i = 1, giving [5, 3, 0].
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
        // The library's latest sticky event of exactly this type is delivered at once, still
        // inside subscribe; if none is stored, nothing is posted.
        if (subscriberMethod.sticky) {
            Object stickyEvent = source.getStickyEvent(eventType);
            if (stickyEvent != null) {
                postToSubscription(newSubscription, stickyEvent, Looper.getMainLooper() == Looper.myLooper());
            }
        }
    }

    /** Hands an event posted on the library bus to the subscriptions of its class and supertypes. */
    void dispatch(Object event) {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        List<Subscription> targets = new ArrayList<>();
        // Targets are copied under the monitor and delivered after it is released, so subscriber
        // code reached from dispatch runs without the bus lock. isInstance also matches supertypes
        // and interfaces; the HashMap order across several matching keys is unspecified, so
        // priority orders deliveries only within one type.
        synchronized (this) {
            for (Map.Entry<Class<?>, CopyOnWriteArrayList<Subscription>> entry : subscriptionsByEventType.entrySet()) {
                if (entry.getKey().isInstance(event)) {
                    targets.addAll(entry.getValue());
                }
            }
        }
        for (Subscription subscription : targets) {
            postToSubscription(subscription, event, isMainThread);
        }
    }

    private void postToSubscription(Subscription subscription, Object event, boolean isMainThread) {
        ThreadMode threadMode = subscription.subscriberMethod.threadMode;
        // POSTING runs in place; MAIN runs in place only on the main thread and is queued
        // otherwise; MAIN_ORDERED is always queued, even from the main thread, so it runs after
        // the current main-thread work.
        switch (threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    enqueue(subscription, event);
                }
                break;
            case MAIN_ORDERED:
                enqueue(subscription, event);
                break;
            // BACKGROUND stays on a non-main caller but moves off the main thread to the cached
            // pool, where several deliveries can run at once; ASYNC always uses the pool.
            case BACKGROUND:
                if (isMainThread) {
                    executor.execute(() -> invokeSubscriber(subscription, event));
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                executor.execute(() -> invokeSubscriber(subscription, event));
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + threadMode);
        }
    }

    /** Queues the delivery on the main thread. */
    private void enqueue(Subscription subscription, Object event) {
        // The runnable copies the pair into locals and clears the fields before it returns the
        // object to the pool: another post may reuse the object as soon as it is back, and cleared
        // fields keep the pool from holding events alive.
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        mainHandler.post(() -> {
            Object pendingEvent = pendingPost.event;
            Subscription pendingSubscription = pendingPost.subscription;
            pendingPost.event = null;
            pendingPost.subscription = null;
            pendingPost.next = null;
            synchronized (PendingPost.pendingPostPool) {
                // Once the pool holds 10000 objects, any further one is left to the garbage
                // collector.
                if (PendingPost.pendingPostPool.size() < 10000) {
                    PendingPost.pendingPostPool.add(pendingPost);
                }
            }
            // A subscription removed in between (onStop) gets nothing.
            if (pendingSubscription.active) {
                invokeSubscriber(pendingSubscription, pendingEvent);
            }
        });
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), cause);
            // A failure is logged and reposted on the library bus as SubscriberExceptionEvent,
            // which the Bridge brings back here; skipping events that already are one keeps a
            // failing handler of that type from looping.
            if (!(event instanceof SubscriberExceptionEvent)) {
                source.post(new SubscriberExceptionEvent(cause, event, subscription.subscriber));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** Subscriber of the library bus that receives every event posted there. */
    public static final class Bridge {
        private final EventBus target;

        Bridge(EventBus target) {
            this.target = target;
        }

        @Subscribe
        public void onEvent(Object event) {
            target.dispatch(event);
        }
    }
}
