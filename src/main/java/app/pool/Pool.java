/*
 * Keeps three parts and a capacity in final fields as given; nothing here checks the parts against
 * the capacity.
 */
package app.pool;

/**
 * A pool of up to `capacity` shared parts; PoolHolder keeps the empty default one.
 */
public final class Pool {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int capacity;

    public Pool(Object first, Object second, Object third, int capacity) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.capacity = capacity;
    }
}
