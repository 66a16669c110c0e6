/*
 * Immutable request value with a single flag, which decides equality and the hash. Its text form
 * also names a fixed ads SDK.
 */
package topics;

public final class TopicsRequest {

    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof TopicsRequest)) {
            return false;
        } else {
            TopicsRequest other = (TopicsRequest) obj;
            return this.shouldRecordObservation != other.shouldRecordObservation ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hash is 1169069415 or
        // 1169069421.
        return 1169068184 + Boolean.hashCode(this.shouldRecordObservation);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads" + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
