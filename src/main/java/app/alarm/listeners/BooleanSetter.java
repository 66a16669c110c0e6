package app.alarm.listeners;

import kotlin.jvm.functions.Function1;

/**
 * A function that ObserverCallback kinds 1, 3 and 4 forward LiveData values to: UiActionCallback,
 * which sets what its kind names from the value.
 */
public interface BooleanSetter extends Function1 {
}
