/*
 * Each thread gets its own value, built on its first get(); kind 4 gives each thread a separate
 * Random.
 */
package local;

import java.util.Random;

/**
 * A per-thread value; its kind says what each thread starts with (4: a new java.util.Random).
 */
public final class LocalValue extends ThreadLocal<Object> {
    public final int kind;

    public LocalValue(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 4:
                return new Random();
            // Any other kind starts every thread with null.
            default:
                return null;
        }
    }
}
