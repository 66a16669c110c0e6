/*
 * Implementations decide what the click does; nothing here ties it to a particular icon.
 */
package textfield;

/** An end-icon delegate of a TextInputLayout whose click is handled by handleClick(). */
public interface IconClickDelegate {
    void handleClick();
}
