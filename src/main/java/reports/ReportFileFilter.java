/*
 * File-name filter for stored report files: kind 2 selects the analysis prefix, and every other
 * kind selects the error prefix.
 */
package reports;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the stored SDK report files of one type by name: kind 2 the exception analysis reports,
 * kind 4 the error reports ("<prefix><number>.json").
 */
public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = kind == 2 ? InstrumentUtility.ANALYSIS_REPORT_PREFIX : InstrumentUtility.ERROR_REPORT_PREFIX;
        // The whole name must be the prefix, one or more digits and .json, so names with another
        // suffix or with no number are rejected.
        return name.matches("^" + prefix + "[0-9]+\\.json$");
    }
}
