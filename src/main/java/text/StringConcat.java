/*
 * The private constructor keeps this a static helper. concat puts the prefix first, although it
 * takes the value as its first argument.
 */
package text;

/** String building shared by error messages. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the value, e.g. concat(7, "Unknown visibility ") gives "Unknown visibility 7". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
