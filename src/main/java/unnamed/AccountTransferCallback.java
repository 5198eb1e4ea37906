/*
 * Turns an account-transfer callback into the outcome of the task held by an ApiRequest. zzd fails
 * that task with an AccountTransferException built from the status, and zze completes it with a
 * null result.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzan;

public final class AccountTransferCallback extends zzan {
    public final ApiRequest taskSource;

    public AccountTransferCallback(ApiRequest apiRequest) {
        this.taskSource = apiRequest;
    }

    @Override
    public final void zzd(Status status) {
        this.taskSource.completionSource.setException(new AccountTransferException(status));
    }

    @Override
    public final void zze() {
        this.taskSource.completionSource.setResult(null);
    }
}
