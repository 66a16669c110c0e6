/*
 * toString builds JSON from only the timestamp and the message; the file name stays out of it.
 * clear() hands the name to InstrumentUtility.deleteFile.
 */
package errors;

import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored SDK error report: its file name, when it happened and the message. In an upload it
 * stands as its JSON text; clear() deletes its file once it is sent.
 */
public final class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;

    public void clear() {
        InstrumentUtility.deleteFile(fileName);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a report with no timestamp or
            // message leaves that key out.
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
