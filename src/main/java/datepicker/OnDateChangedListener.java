package datepicker;

/**
 * Told by a DateTimePicker that its date changed; the picker's ChangeCallback hands the new date
 * (DateTimePicker.getDate()) to the owner this listener relays to.
 */
public interface OnDateChangedListener {
}
