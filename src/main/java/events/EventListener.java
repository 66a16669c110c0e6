/*
 * The type number decides how the serializable value is to be read.
 */
package events;

import java.io.Serializable;

/** Hears a numbered event with its value (types 6 to 8 carry a Throwable). */
public interface EventListener {
    void onEvent(int type, Serializable serializable);
}
