/*
 * Only INSTANCE can exist, given the private constructor, so identity checks work; toString
 * returns a constant name.
 */
package app.alarm.model;

import app.alarm.list.ListItem;

/**
 * A loading placeholder between the header and the tabs while the top stories load (a singleton).
 */
public final class FooterItem extends ListItem {

    public static final FooterItem INSTANCE = new FooterItem();

    private FooterItem() {
    }

    @Override
    public final String toString() {
        return "FooterItem";
    }
}
