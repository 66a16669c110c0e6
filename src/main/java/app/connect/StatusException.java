/*
 * Checked exception holding a Status; its message is "code: message", and a null status message
 * gives just "code: ".
 */
package app.connect;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
