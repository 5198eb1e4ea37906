package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Api method call whose failed result is the failure {@link Status} itself.
 */
public abstract class StatusResultCall extends BaseApiMethod {
    public StatusResultCall(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    /**
     * A failed call yields the failure Status itself, which is a Result, so callers read the error
     * from the result.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
