/*
 * An abstract holder of three volatile fields, so a value one thread writes is seen by readers on
 * other threads without a lock.
 */
package concurrent;

/**
 * The state of a future that AlarmRingtoneManager's compare-and-set helpers (swapValue,
 * swapListeners, swapWaiters) update: its result, its listener list and its waiter list.
 */
public abstract class PendingFuture {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
