/*
 * Lists three field value kinds: array, boolean and integer.
 */
package app.events;

public enum FieldType {
    ARRAY,
    BOOL,
    INT
}
