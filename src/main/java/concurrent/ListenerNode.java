/*
 * A node of a singly linked list. task and executor are fixed at construction, while next stays
 * mutable so a node can be linked in front of an existing list.
 */
package concurrent;

/**
 * A node of a future's listener list (the listener run on completion, its executor and the next
 * node), as swapped by AlarmRingtoneManager.swapListeners.
 */
public final class ListenerNode {
    public final Runnable task;
    public final java.util.concurrent.Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, java.util.concurrent.Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
