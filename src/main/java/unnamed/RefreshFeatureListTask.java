/*
 * A Runnable whose run refetches the feature list through the utility API, keeps only the feature
 * beans, and sends them with a status through the static UtilityServiceSdk.dispatchCallBack rather
 * than through an instance call on the Sdk.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.UtilityServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.UtilityServiceSdk;
import com.melnofen.mobile.models.shared.utility.FeatureListResponse;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.List;

/**
 * Fetches the school's feature list again and answers REFRESH_FEATURE_LIST with its features; no answer from the core is an unknown error.
 */
public final class RefreshFeatureListTask implements Runnable {
    public final UtilityServiceSdk sdk;
    public final int requestId;

    public RefreshFeatureListTask(UtilityServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        FeatureListResponse response = UtilityServiceSdk.getUtilityApi(sdk).refreshFeatureList();
        // features stays null on a missing reply, so the Response then carries no list and an
        // SC_UNKNOWN_ERROR status with no message.
        List<FeatureBean> features = null;
        ResponseStatus status;
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            // A reply that is present may still carry an error code; the beans are passed on as
            // returned, whatever that code is.
            features = response.getFeatureBeans();
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        UtilityServiceSdk.dispatchCallBack(sdk, UtilityServiceCallbackActions.REFRESH_FEATURE_LIST, new Response<>(features, status), requestId, false);
    }
}
