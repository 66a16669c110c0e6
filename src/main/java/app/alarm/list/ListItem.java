/*
 * Common base type that lets header rows, child rows and other row kinds share one list.
 */
package app.alarm.list;

public abstract class ListItem {
}
