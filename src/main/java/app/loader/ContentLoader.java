/*
 * A single-method contract; callers pass the feed url of the chosen category.
 */
package app.loader;

/**
 * Loads the feed of a news category into the news list (the section below the tabs).
 */
public interface ContentLoader {
    void load(String url);
}
