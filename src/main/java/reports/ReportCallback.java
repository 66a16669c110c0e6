/*
 * Upload callback that deletes stored reports only after the server confirms success. The kind
 * decides how reports is cast, so the kind and the object passed in must match.
 */
package reports;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import errors.ErrorReport;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What happens once stored SDK reports are uploaded: when the server answers success, the sent
 * reports are deleted. Kind 0 holds one analysis report (InstrumentData), kind 1 a list of crash
 * reports (InstrumentData), kind 2 a list of error reports (ErrorReport).
 */
public final class ReportCallback implements GraphRequest.Callback {
    public final int kind;
    public final Object reports;

    public ReportCallback(int kind, Object reports) {
        this.kind = kind;
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            JSONObject json = response.getJSONObject();
            // A transport error, an empty body or a success value other than true leaves the
            // reports untouched. A missing or non-boolean success field throws JSONException,
            // which is handled the same way.
            if (response.getError() != null || json == null || !json.getBoolean("success")) {
                return;
            }
        } catch (JSONException e) {
            return;
        }
        switch (kind) {
            case 0:
                ((InstrumentData) reports).clear();
                return;
            case 1:
                for (Object report : (List<?>) reports) {
                    ((InstrumentData) report).clear();
                }
                return;
            // Every kind other than 0 and 1 lands here and is treated as a list of error reports.
            default:
                for (Object report : (List<?>) reports) {
                    ((ErrorReport) report).clear();
                }
        }
    }
}
