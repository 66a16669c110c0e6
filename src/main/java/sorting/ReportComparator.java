/*
 * Orders error reports by timestamp and casts both arguments, so any other type throws
 * ClassCastException.
 */
package sorting;

import errors.ErrorReport;

import java.util.Comparator;

/**
 * Orders stored SDK reports; kind 3 orders error reports newest first, those without a timestamp
 * first of all.
 */
public final class ReportComparator implements Comparator<Object> {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long timestamp = ((ErrorReport) first).timestamp;
        if (timestamp == null) {
            return ((ErrorReport) second).timestamp == null ? 0 : -1;
        }
        Long other = ((ErrorReport) second).timestamp;
        if (other == null) {
            return 1;
        }
        // The order is reversed: timestamps 5 and 9 give 9.compareTo(5) = 1, so 9 sorts first. A
        // null timestamp against 9 gives -1, so it sorts before it.
        return other.compareTo(timestamp);
    }
}
