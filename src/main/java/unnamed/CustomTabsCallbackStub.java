/*
 * Implements the Custom Tabs callback binder interface with every event callback left empty, so a
 * session bound with it receives events and discards them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;

public final class CustomTabsCallbackStub extends ICustomTabsCallback.Stub {

    @Override
    public void onMinimized(final Bundle bundle) {
    }

    @Override
    public void onMessageChannelReady(final Bundle extras) {
    }

    @Override
    public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
    }

    /**
     * Returns null, so a remote caller asking for an extra result always gets no Bundle back.
     */
    @Override
    public final Bundle extraCallbackWithResult(final String callbackName, final Bundle args) {
        return null;
    }

    @Override
    public void extraCallback(final String s, final Bundle bundle) {}

    @Override
    public void onWarmupCompleted(final Bundle args) {
    }

    @Override
    public void onUnminimized(final Bundle bundle) {
    }

    @Override
    public void onActivityLayout(final int left, final int top, final int right, final int bottom,
                                 final int visibleState, final Bundle extras) {
    }

    @Override
    public void onPostMessage(final String message, final Bundle extras) {
    }

    @Override
    public void onActivityResized(final int height, final int width, final Bundle extras) {
    }

    @Override
    public void onRelationshipValidationResult(final int relation, final Uri requestedOrigin,
                                               final boolean result, final Bundle extras) {
    }

    /**
     * Returning this works because a Stub is itself a Binder; this instance is the object passed
     * across the binder.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final int getInterfaceVersion() {
        // Version 1 is the value this stub reports when the remote side asks over the binder.
        return 1;
    }
}
