/*
 * Holds a constant empty Pool and one mutable, shared static Pool.
 */
package app.coroutine;

import app.pool.Pool;

public abstract class PoolHolder {

      public static final Pool EMPTY = new Pool(null, null, null, 5);

        public static Pool pool;

}
