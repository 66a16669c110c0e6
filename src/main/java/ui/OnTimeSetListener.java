package ui;

import java.util.Calendar;

/**
 * Receiver for the time chosen in the picker dialog.
 */
public interface OnTimeSetListener {
	/**
	 * Callback when user saves new time.
	 *
	 * @param calendar the new time
	 */
	void onTimeSet(Calendar calendar);
}
