/*
 * Unsupported-operation error that keeps the missing Feature and reports it as "Missing " plus its
 * string form, so a null feature reads "Missing null".
 */
package app.connect;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature featureInfo;

    public MissingFeatureException(Feature featureInfo) {
        this.featureInfo = featureInfo;
    }

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.featureInfo);

        return "Missing ".concat(valueOf);
    }
}
