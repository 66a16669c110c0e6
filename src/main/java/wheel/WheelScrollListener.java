/*
 * Implementations receive only the new position, not the previous one.
 */
package wheel;

/** Told the position a DateTimePicker's day wheel has scrolled to (days from today). */
public interface WheelScrollListener {
    void onScrolled(int position);
}
