/*
 * Immutable holder of the page's typed views, built by whoever inflates the layout and passes each
 * view in. The constructor performs no lookups and no null checks. root is the page's top-level
 * LinearLayout. Each of the six option rows is its own LinearLayout, held alongside one icon and
 * one label.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the after-call "more options" page (layout fragment_caller_more). */
public final class MoreOptionBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout calendarLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout addContactLayout;
    public final LinearLayout messageLayout;
    public final LinearLayout mailLayout;
    public final LinearLayout webLayout;

    public MoreOptionBinding(LinearLayout root, ImageView icon, TextView label, LinearLayout calendarLayout,
            LinearLayout settingsLayout, LinearLayout addContactLayout, LinearLayout messageLayout,
            LinearLayout mailLayout, LinearLayout webLayout) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.calendarLayout = calendarLayout;
        this.settingsLayout = settingsLayout;
        this.addContactLayout = addContactLayout;
        this.messageLayout = messageLayout;
        this.mailLayout = mailLayout;
        this.webLayout = webLayout;
    }
}
