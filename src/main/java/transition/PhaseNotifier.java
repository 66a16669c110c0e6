/*
 * A single method, so a lambda can choose which PhaseListener callback runs.
 */
package transition;

/** Tells a listener one step of an animated change; reverse says the change runs backwards. */
public interface PhaseNotifier {
    void handleEvent(PhaseListener listener, Phase phase, boolean reverse);
}
