/*
 * The container is made once and never replaced, so getCached always returns the same object;
 * cachedTask starts as null.
 */
package configstore;

import com.google.android.gms.tasks.Task;

/** A cached config set of the copied remote-config code, and the task that last produced it. */
public final class ConfigCache {
    public final ConfigContainer container = new ConfigContainer();
    public Task cachedTask;

    public ConfigContainer getCached() {
        return container;
    }
}
