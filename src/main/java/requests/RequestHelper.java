/*
 * Gathers the crash reports stored on disk, keeps the valid ones, sorts them and uploads at most
 * five. The loaded list goes to a ReportCallback of kind 1, which clears reports after a
 * successful answer.
 */
package requests;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import reports.ReportCallback;

/** Uploads of the SDK's stored reports. */
public final class RequestHelper {
    /** At most this many crash reports go into one upload. */
    public static final int MAX_CRASH_REPORTS = 5;

    private RequestHelper() {
    }

    /**
     * Sends the stored crash reports, newest first, and deletes them once the server has them;
     * nothing is sent while data processing is restricted.
     */
    public static void flushReports() {
        if (Utility.isDataProcessingRestricted()) {
            return;
        }
        List<InstrumentData> reports = new ArrayList<>();
        for (File file : InstrumentUtility.listExceptionReportFiles()) {
            InstrumentData report = InstrumentData.Builder.load(file);
            // Files that load as invalid are left out here and are not cleared by this method.
            if (report.isValid()) {
                reports.add(report);
            }
        }
        Collections.sort(reports, (first, second) -> first.compareTo(second));
        JSONArray crashLogs = new JSONArray();
        // Both bounds apply: with 8 valid reports only indexes 0 to 4 are sent, and with 3 reports
        // all three are sent.
        for (int i = 0; i < reports.size() && i < MAX_CRASH_REPORTS; i++) {
            crashLogs.put(reports.get(i));
        }
        InstrumentUtility.sendReports("crash_reports", crashLogs, new ReportCallback(1, reports));
    }
}
