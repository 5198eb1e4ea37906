/*
 * Back-callback helper that wraps a MaterialBackHandler in a BackInvokedCallbackImpl, which also
 * receives this helper.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackFactory extends BackCallbackHelper {
    @Override
    public final OnBackInvokedCallback createCallback(MaterialBackHandler handler) {
        return new BackInvokedCallbackImpl(this, handler);
    }
}
