/*
 * Callback interface with one method that receives an Event.
 */
package app.listener;

public interface Listener {

    void onEvent(Event event);
}
