/*
 * Checked exception that carries the HTTP status and the server's own error code next to the
 * message; both are fixed at construction.
 */
package remoteconfig;

/** An error answer of the config server (the copied remote-config code): HTTP status and code. */
public class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
