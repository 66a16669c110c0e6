/*
 * Pools nodes that pair an event with a subscription and can link to a next node.
 * obtainPendingPost takes the last pooled node under the pool's lock and refills it, or allocates
 * a new one when the pool is empty.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {
    /**
     * Shared across threads, so every access here synchronizes on this list.
     */
    public static final ArrayList<PendingPost> pendingPostPool = new ArrayList<>();
    public app.eventbus.PendingPost next;
    public Object event;
    public app.eventbus.Subscription subscription;

    public static app.eventbus.PendingPost obtainPendingPost(app.eventbus.Subscription subscription, Object event) {
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Removing from the end avoids shifting the remaining elements.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                // Clears the old link so a recycled node does not carry a stale chain.
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // Allocated outside the lock. A fresh node's next is already null.
        PendingPost pendingPost = new app.eventbus.PendingPost();
        pendingPost.event = event;
        pendingPost.subscription = subscription;
        return pendingPost;
    }
}
