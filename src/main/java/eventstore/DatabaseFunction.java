/*
 * Takes the database object and returns the work's result, both untyped.
 */
package eventstore;

/** Work run on the event database of the copied transport code. */
public interface DatabaseFunction {
    Object apply(Object database);
}
