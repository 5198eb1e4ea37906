/*
 * Binder stub that passes each extra callback from the remote side on to the wrapped
 * TrustedWebActivityCallback.
 */
package unnamed;

import android.os.Bundle;
import android.support.customtabs.trusted.ITrustedWebActivityCallback;

import androidx.browser.trusted.TrustedWebActivityCallback;

/**
 * An implementation of ITrustedWebActivityCallback, this wraps  a {@link TrustedWebActivityCallback}.
 */
public final class TrustedWebCallbackBinder extends ITrustedWebActivityCallback.Stub {
    public final TrustedWebActivityCallback callback;

    public TrustedWebCallbackBinder(TrustedWebActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * Version of the ITrustedWebActivityCallback interface.
     *
     * @return 1
     */
    @Override
    public final int getInterfaceVersion() {
        return 1;
    }

    @Override
    public final void onExtraCallback(String callbackName, Bundle args) {
        // The name and bundle are passed through as received with no checks, so how null is
        // handled is left to the wrapped callback.
        callback.onExtraCallback(callbackName, args);
    }
}
