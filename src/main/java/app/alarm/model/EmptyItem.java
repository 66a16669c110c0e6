/*
 * The private constructor leaves INSTANCE as the only object, so callers can test with ==.
 */
package app.alarm.model;

import app.alarm.list.ListItem;

/**
 * A loading placeholder after the tabs while a category feed loads (a singleton).
 */
public final class EmptyItem extends ListItem {

    public static final EmptyItem INSTANCE = new EmptyItem();

    private EmptyItem() {
    }

    @Override
    public final String toString() {
        return "EmptyItem";
    }
}
