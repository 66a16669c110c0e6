/*
 * Static helpers for privacy SDK requests: one creates a topics request builder, another stamps a
 * fixed ads SDK name on it, and a third constructs a deletion request builder and drops it. The
 * two remaining hooks do nothing.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class PrivacySdkRequests {

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Returns the builder it was given, so further setters can be chained before build().
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void onGetTopics() { }
    public static void onGetAdServicesState() { }
}
