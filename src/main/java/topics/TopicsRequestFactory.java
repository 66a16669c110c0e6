/*
 * Builds the platform GetTopicsRequest in a way chosen by kind. Kind 1 uses the PrivacySdkRequests
 * helpers to create a builder with the ads SDK name set, then copies shouldRecordObservation from
 * the request. Kind 0, and any other value, uses the base class's construction. The TopicsManager
 * goes straight to the base class.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import app.measurement.PrivacySdkRequests;

public final class TopicsRequestFactory extends TopicsRequestBase {
    public final int kind;
    @Override
    public GetTopicsRequest buildRequest(TopicsRequest request) {
        switch(kind) {
            case 0: {
                return super.buildRequest(request);
            }
            case 1: {
                // Throws on a null request before any builder is made.
                Intrinsics.checkNotNullParameter(request, "request");
                GetTopicsRequest.Builder builder = PrivacySdkRequests.createTopicsRequestBuilder();
                GetTopicsRequest.Builder namedBuilder = PrivacySdkRequests.withAdsSdkName(builder);
                namedBuilder.setShouldRecordObservation(request.shouldRecordObservation);
                GetTopicsRequest built = namedBuilder.build();
                // Throws if build returns null; the quoted string is only the text used in that
                // error.
                Intrinsics.checkNotNullExpressionValue(built, "Builder()\n            .s\u2026ion)\n            .build()");
                return built;
            }
        }
        return super.buildRequest(request);
    }

    public TopicsRequestFactory(TopicsManager manager, int kind) {
        super(manager);
        this.kind = kind;
    }

}
