/*
 * fetch ignores the age limit and the headers and returns the task it was given unchanged, so
 * callers continue from the same result they passed in. metadata is only stored.
 */
package configstore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * The fetch step of the copied remote-config code. There is no config server here, so a fetch
 * hands back the task it continues from.
 */
public class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task fetch(Task previous, long minimumAgeSeconds, HashMap customHeaders) {
        return previous;
    }
}
