/*
 * A single method, so it can be given as a lambda; both sides are plain Object.
 */
package transport;

/** Turns a value into the payload that is sent for it. */
public interface PayloadTransformer {
    Object apply(Object value);
}
