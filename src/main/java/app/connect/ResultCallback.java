package app.connect;

import common.ResolutionStatus;

/**
 * Single-method listener that is handed a ResolutionStatus result.
 */
public interface ResultCallback {
    void onResult(ResolutionStatus result);
}
