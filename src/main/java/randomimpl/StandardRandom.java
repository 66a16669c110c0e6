/*
 * Each call fetches the current thread's generator, so no state is shared between threads. nextInt
 * returns from inclusive up to until exclusive, and throws IllegalArgumentException when from is
 * not below until.
 */
package randomimpl;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.AbstractRandom;

/**
 * Random numbers from the platform's per-thread generator (ThreadLocalRandom).
 */
public final class StandardRandom extends AbstractRandom {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }

    @Override
    public final int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
