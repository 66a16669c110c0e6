package t3;

/**
 * Runs critical sections on the event store one at a time.
 */
public class i_2 {
    public synchronized void l(Runnable criticalSection) {
        criticalSection.run();
    }
}
