/*
 * userId starts null and unmarked. AtomicMarkableReference updates the value and its mark
 * together, so a reader never sees one without the other.
 */
package p;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A session's user metadata: userId holds the user id (marked when it changed), store is the store
 * it is written to.
 */
public class UserMetadata {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final u5.MetadataStore store;

    public UserMetadata(u5.MetadataStore store) {
        this.store = store;
    }
}
