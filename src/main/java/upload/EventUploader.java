/*
 * Both stores are final plain Objects, so their types are fixed only where they are used.
 */
package upload;

/** The uploader of the copied transport code: the event store and the store its drop counts go to. */
public final class EventUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public EventUploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
