package app.connect;

import common.FeatureInfo;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final FeatureInfo featureInfo;

    public MissingFeatureException(FeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
    }

    /**
     * A null featureInfo gives "Missing null" rather than throwing.
     */
    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.featureInfo);

        return "Missing ".concat(valueOf);
    }
}
