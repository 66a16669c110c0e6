/*
 * Written in place of RandomBase; readResolve turns it back into the shared
 * RandomDefault.defaultRandom on reading.
 */
package random;

import java.io.Serializable;

public final class RandomDefaultSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    public static final RandomDefaultSerialized instance = new RandomDefaultSerialized();

    private final Object readResolve() {
        return RandomDefault.defaultRandom;
    }
}
