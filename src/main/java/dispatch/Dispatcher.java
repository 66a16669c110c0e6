/*
 * Holds one final int, the kind, fixed at construction.
 */
package dispatch;

/**
 * The dispatcher kind that app.connect.MainDispatcher keeps beside the main looper; its callers
 * only create it with a kind.
 */
public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
