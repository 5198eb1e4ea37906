/*
 * Static factories for Android ad-services builders: custom audiences, requests to leave a custom
 * audience, trusted bidding data and measurement deletion requests. Each call returns a new,
 * unconfigured builder, so callers set its fields and call build themselves.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;

public abstract class AdServicesBuilders {
    public static CustomAudience.Builder customAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder leaveCustomAudienceRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder trustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder deletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
