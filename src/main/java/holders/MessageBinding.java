/*
 * Plain mutable holder of four untyped View slots. Which view fills each slot depends on the
 * screen that sets them, and any slot left unset stays null.
 */
package holders;

import android.view.View;

/**
 * Holder of four views of a small screen, filled by the screen that inflates it: the after-call
 * message page (root, send row, reply group, message field) and the duration dialog (close button,
 * title row, set button, number picker).
 */
public final class MessageBinding {
    public View first;
    public View second;
    public View third;
    public View fourth;
}
