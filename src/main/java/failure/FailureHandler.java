/*
 * One method maps a failure to the result callers continue with.
 */
package failure;

/** Decides what a failure turns into: a value to go on with, or a throw. */
public interface FailureHandler {
    Object handle(Failure failure);
}
