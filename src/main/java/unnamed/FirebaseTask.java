/*
 * Runs one of two deferred jobs on a FirebaseMessaging instance, chosen by kind. Kind 0 sets up
 * proxy notification handling with the instance's context and passes the result of g() to
 * LongArrayOps.setProxyRetention. When g() is true, it also fetches proxied notification data and
 * handles it with a SuccessListener on the instance's g field. Any other kind calls h(), but only
 * when auto-init is enabled.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                Context context = firebaseMessaging.c;
                StartIconUtils.initProxyNotification(context);
                MessagingRpcClient rpcClient = firebaseMessaging.d;
                LongArrayOps.setProxyRetention(context, rpcClient, firebaseMessaging.g());
                // The fetch runs only under the same g() condition that was just passed to
                // setProxyRetention; g() is called again here rather than reusing the earlier
                // value.
                if (firebaseMessaging.g()) {
                    rpcClient.rpc.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new SuccessListener(firebaseMessaging, 0));
                    return;
                }
                return;
            default:
                String str = FirebaseMessaging.INSTANCE_ID_SCOPE;
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.h();
                    return;
                }
                return;
        }
    }
}
