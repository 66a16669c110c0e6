package p;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A session's user metadata: E holds the user id (marked when it changed), z is the store it is
 * written to.
 */
public class c1_2 {
    public final AtomicMarkableReference<String> E = new AtomicMarkableReference<>(null, false);
    public final u5.MetadataStore z;

    public c1_2(u5.MetadataStore store) {
        this.z = store;
    }
}
