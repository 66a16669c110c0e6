/*
 * Checked exception that carries only a message and no status fields.
 */
package remoteconfig;

/** A config fetch refused because fetches came too often (the copied remote-config code). */
public class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
