/*
 * A one-method interface, so a lambda or the picker's callback holder can implement it.
 */
package callbacks;

/** Told after a DateTimePicker's day or time changed, so the new date can be handed on. */
public interface ChangeCallback {
    void notifyDateChanged();
}
