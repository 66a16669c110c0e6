/*
 * Delegates every draw to RandomDefault.impl and serializes as RandomDefaultSerialized.instance,
 * which resolves back to RandomDefault.defaultRandom.
 */
package random;

import java.io.Serializable;

public final class RandomBase extends RandomDefault implements Serializable {
    /**
     * Because of this replacement on write, reading the object back gives the shared default
     * instance, not a new copy.
     */
    private final Object writeReplace() {
        return RandomDefaultSerialized.instance;
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomDefault.impl.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomDefault.impl.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return RandomDefault.impl.nextInt(from, until);
    }
}
