/*
 * The final owner reference keeps the dialog reachable for as long as the picker holds this relay.
 */
package app.alarm.listeners;

import datepicker.OnDateChangedListener;

/**
 * The date listener a ReminderDialog sets on its DateTimePicker: owner is the dialog, whose
 * selectedDate the picker's ChangeCallback (DelegatingHolder.notifyDateChanged) sets.
 */
public final class DateChangeRelay implements OnDateChangedListener {
    public final Object owner;

    public DateChangeRelay(Object owner) {
        this.owner = owner;
    }
}
