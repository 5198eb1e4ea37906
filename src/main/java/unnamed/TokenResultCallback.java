/*
 * Callback that completes a pending token result. A non-null token is wrapped in a zzbv result;
 * null instead produces a zzbv carrying Status code 3006.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzbd;
import com.google.android.gms.internal.auth.zzbv;

public final class TokenResultCallback
        extends zzbd
{
    public final TokenPendingResult pendingResult;

    public TokenResultCallback(TokenPendingResult pendingResult)
    {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void zzc(String token)
    {
        if (token != null)
        {
            pendingResult.setResult(new zzbv(token));
            return;
        }

        pendingResult.setResult(new zzbv(new Status(3006)));
    }
}
