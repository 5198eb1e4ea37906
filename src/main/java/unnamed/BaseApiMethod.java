/*
 * Passes the Api and GoogleApiClient straight to BaseImplementation.ApiMethodImpl and leaves the
 * actual call behaviour to subclasses.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class BaseApiMethod extends BaseImplementation.ApiMethodImpl {
  public BaseApiMethod(Api api, GoogleApiClient apiClient) {
    super(api, apiClient);
  }
}
