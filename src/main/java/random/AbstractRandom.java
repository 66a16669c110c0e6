/*
 * Draws random ints from the Random that subclasses supply.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomDefault {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // The mask makes zero bits return 0; bitCount 3 keeps the top three bits, giving 0 to 7.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
