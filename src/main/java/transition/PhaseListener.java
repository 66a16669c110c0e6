/*
 * Start, end and cancel receive the change; pause and resume receive no argument.
 */
package transition;

/** Told how an animated change (Phase) goes on. */
public interface PhaseListener {
    void onStart(Phase phase);

    void onEnd(Phase phase);

    void onCancel(Phase phase);

    void onPause();

    void onResume();
}
