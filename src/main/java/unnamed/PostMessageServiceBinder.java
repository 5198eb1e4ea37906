/*
 * Binder stub for the Custom Tabs postMessage service that forwards each message and the
 * channel-ready notice straight to the supplied callback and reports interface version 1. Remote
 * exceptions from the callback propagate to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.IPostMessageService;

public final class PostMessageServiceBinder extends IPostMessageService.Stub {

    @Override
    public final void onPostMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
        callback.onPostMessage(message, extras);
    }

    @Override
    public final void onMessageChannelReady(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
        callback.onMessageChannelReady(extras);
    }

    @Override
    public final int getInterfaceVersion() {
        return 1;
    }
}
