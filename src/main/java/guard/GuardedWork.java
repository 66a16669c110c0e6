/*
 * Single-method callback whose execute call does the work and returns an Object result.
 */
package guard;

/** Work that the copied transport code runs inside its synchronization guard. */
public interface GuardedWork {
    Object execute();
}
