/*
 * The batch size is a final int, fixed when the config is created.
 */
package eventstore;

/** Limits of the copied event store: at most loadBatchSize events are loaded at once. */
public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
