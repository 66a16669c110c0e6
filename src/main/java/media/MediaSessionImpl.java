/*
 * A pair of int limits set once at construction; there are no range checks, so zero or negative
 * values are stored as given.
 */
package media;

/**
 * The session limits of the crash-report settings: how many custom exception events one session
 * keeps, and how many complete sessions are kept.
 */
public final class MediaSessionImpl {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public MediaSessionImpl(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
