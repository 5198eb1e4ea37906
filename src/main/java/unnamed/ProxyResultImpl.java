/*
 * A proxy call result that holds a Status and, on success, the ProxyResponse.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class ProxyResultImpl implements ProxyApi.ProxyResult
{
    public final Status status;
    public ProxyResponse response;

    /**
     * Failure path: response stays null, so getResponse returns null for a result built this way.
     */
    public ProxyResultImpl(Status status)
    {
        this.status = status;
    }

    public ProxyResultImpl(ProxyResponse response)
    {
        this.response = response;
        // A result built from a response always reports success.
        this.status = Status.RESULT_SUCCESS;
    }

    @Override
    public final ProxyResponse getResponse()
    {
        return this.response;
    }

    @Override
    public final Status getStatus()
    {
        return this.status;
    }
}
