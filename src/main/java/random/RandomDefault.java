/*
 * Base for random sources: subclasses supply raw ints and bits, and nextInt(from, until) turns
 * them into a uniform value in [from, until). The static impl is chosen once: StandardRandom when
 * the API level is unknown or 34 and above, ThreadLocalRandomImpl below that.
 */
package random;

import platform.ApiLevel;

import randomimpl.StandardRandom;

public abstract class RandomDefault {
    public static final RandomBase defaultRandom = new RandomBase();

    public static final AbstractRandom impl;

    static {
        AbstractRandom platformRandom;
        Integer apiLevel = ApiLevel.current;
        if (apiLevel == null || apiLevel.intValue() >= 34) {
            platformRandom = new StandardRandom();
        } else {
            platformRandom = new ThreadLocalRandomImpl();
        }
        impl = platformRandom;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public int nextInt(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int value;
        int bits;
        int range = until - from;
        // Example: from -10 with until Integer.MAX_VALUE gives a negative difference and loops; a
        // difference of exactly 2^31 wraps to MIN_VALUE and is handled below as a power of two.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // the range overflowed int, so draw until the value lands inside it
            do {
                value = nextInt();
            } while (from > value || value >= until);
            return value;
        }
        // For a power of two the top bits suffice; range 8 draws nextBits(3).
        if ((-range & range) == range) {
            bits = nextBits(31 - Integer.numberOfLeadingZeros(range));
        } else {
            int candidate;
            // Rejects the last partial block of 31-bit candidates, detected when candidate - bits
            // + range - 1 overflows, so every remainder is equally likely.
            do {
                candidate = nextInt() >>> 1;
                bits = candidate % range;
            } while (((range - 1) + (candidate - bits)) < 0);
        }
        return from + bits;
    }
}
