package unnamed;

import android.util.Log;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

/**
 * Callback to receive results from the backport service to query the system setting.
 */
public final class PermissionRevocationCallback extends IUnusedAppRestrictionsBackportCallback.Stub {
    /**
     * Connection whose future takes the result of the query.
     */
    public final UnusedAppRestrictionsConnection owner;

    public PermissionRevocationCallback(UnusedAppRestrictionsConnection connection) {
        this.owner = connection;
    }

    @Override
    public void onIsPermissionRevocationEnabledForAppResult(boolean isSupported,
            boolean isEnabled) {
        // When the backport is not supported, the future still completes, with 0, and isEnabled is
        // ignored.
        if (!isSupported) {
            this.owner.resolvableFuture.set(0);
            // Exactly one of the three branches sets the future on each callback.
            Log.e("PackageManagerCompat", "Unable to retrieve the permission revocation setting from the backport");
        } else if (isEnabled) {
            // Permission revocation is enabled.
            this.owner.resolvableFuture.set(3);
        } else {
            // Permission revocation is disabled.
            this.owner.resolvableFuture.set(2);
        }
    }
}
