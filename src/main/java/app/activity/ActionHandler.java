/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package app.activity;

/** The receiver of SleepActionReference's other actions (ids above 1): run() performs it. */
public interface ActionHandler {
    void run();
}
