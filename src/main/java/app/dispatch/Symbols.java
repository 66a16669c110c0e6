/*
 * The private constructor keeps the class uninstantiable; CLAIMED has only identity equality, and
 * its toString just names it in logs.
 */
package app.dispatch;

/**
 * Marker states of a ReusableContinuation.
 */
public final class Symbols {
    /** A resume holds the continuation. */
    public static final Object CLAIMED = new Object() {
        @Override
        public String toString() {
            return "REUSABLE_CLAIMED";
        }
    };

    private Symbols() {
    }
}
