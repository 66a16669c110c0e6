/*
 * Wraps an AsyncDifferConfig in a final field, so the settings stay fixed for the differ's life.
 */
package diff;

import androidx.recyclerview.widget.AsyncDifferConfig;

/**
 * A list differ's settings: config.diffCallback compares the items.
 */
public class ListDiffer {
    public final AsyncDifferConfig config;

    public ListDiffer(AsyncDifferConfig config) {
        this.config = config;
    }
}
