package p;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A session's user metadata: E holds the user id (marked when it changed), z is the store it is
 * written to.
 */
public class UserMetadata {
    public final AtomicMarkableReference<String> E = new AtomicMarkableReference<>(null, false);
    public final u5.MetadataStore z;

    public UserMetadata(u5.MetadataStore store) {
        this.z = store;
    }
}
