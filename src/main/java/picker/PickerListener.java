/*
 * Neither callback returns anything, so an implementation can only react.
 */
package picker;

/**
 * Told by a date picker when the scrolled position changes and when the date should be passed on.
 */
public interface PickerListener {
    void onPositionChanged(int position);

    void syncDate();
}
