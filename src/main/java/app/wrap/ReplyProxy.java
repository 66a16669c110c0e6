/*
 * Holds the WebView reply boundary as a plain Object, so callers can pass it on without knowing
 * its type.
 */
package app.wrap;

/**
 * The app-side proxy through which a web page's message is answered; it wraps the WebView's reply
 * boundary.
 */
public class ReplyProxy {
    public final Object boundary;

    public ReplyProxy(Object boundary) {
        this.boundary = boundary;
    }
}
