/*
 * Exposes an UnusedAppRestrictionsBackportService over binder. Each incoming permission-revocation
 * query wraps the caller's binder callback in an UnusedAppRestrictionsBackportCallback and passes
 * that to the service's isPermissionRevocationEnabled.
 */
package unnamed;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;
import androidx.core.content.UnusedAppRestrictionsBackportCallback;
import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsServiceStub
        extends IUnusedAppRestrictionsBackportService.Stub {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsServiceStub(
            final UnusedAppRestrictionsBackportService service) {
        this.service = service;
    }

    @Override
    public final void isPermissionRevocationEnabledForApp(
            final IUnusedAppRestrictionsBackportCallback callback) {
        // A null callback leaves nothing to reply through, so the query is dropped without
        // reaching the service.
        if (callback == null) {
            return;
        }

        final UnusedAppRestrictionsBackportCallback backportCallback = new UnusedAppRestrictionsBackportCallback(
                callback);
        this.service.isPermissionRevocationEnabled(backportCallback);
    }
}
