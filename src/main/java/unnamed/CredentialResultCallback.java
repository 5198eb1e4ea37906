/*
 * Receives credential results through the two zbd overrides. Each result is wrapped in a zbe
 * together with its Status and stored in the pending result held by future.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbd;
import com.google.android.gms.internal.auth_api.zbe;

public final class CredentialResultCallback extends zbd {

    public final CredentialPendingResult future;

    public CredentialResultCallback(CredentialPendingResult pendingResult) {
        this.future = pendingResult;
    }

    @Override
    public final void zbb(Status status, Credential credential) {
        zbe result = new zbe(status, credential);
        this.future.setResult(result);
    }

    @Override
    public final void zbc(Status status) {
        // The status-only callback stores a null Credential next to the status.
        zbe result = new zbe(status, null);
        this.future.setResult(result);
    }
}
