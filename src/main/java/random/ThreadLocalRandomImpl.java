/*
 * Supplies its Random by reading the threadLocal field on every call, casting the value and
 * throwing if it is null.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import local.LocalValue;

public final class ThreadLocalRandomImpl extends AbstractRandom {
    public final LocalValue threadLocal = new LocalValue(4);

    @Override
    public final Random getRandom() {
        Object value = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
