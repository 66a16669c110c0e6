/*
 * Records the thread that constructs it, so a node has to be made on the thread that will wait;
 * both fields are volatile so other threads see changes.
 */
package concurrent;

/**
 * A node of a future's waiter list: the thread blocked in get() and the next waiter, set through
 * AlarmRingtoneManager.setWaiterThread and linkWaiter.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }
}
