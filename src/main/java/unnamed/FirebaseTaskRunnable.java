/*
 * Runnable that does one blocking Firebase Messaging job on the calling thread and reports the
 * outcome through a TaskCompletionSource. Kind 0 sets the result of messaging.a(), kind 1 calls
 * deleteToken with the sender id and "FCM", and any other kind sends a delete request and then
 * removes a saved entry. Each branch catches every Exception and passes it to setException, so a
 * failure reaches whoever waits on the source's Task instead of escaping run.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTaskRunnable implements Runnable
{
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource taskSource;
    
    public FirebaseTaskRunnable(final FirebaseMessaging messaging, final TaskCompletionSource taskSource, final int kind) {
        super();
        this.kind = kind;
        this.messaging = messaging;
        this.taskSource = taskSource;
    }
    
    @Override
    public final void run() {
        // Although default is listed first, Java still matches 0 and 1 by label, so this branch
        // runs only for other values.
        switch (this.kind) {
            default: {
                final FirebaseMessaging messaging = this.messaging;
                final TaskCompletionSource taskSource = this.taskSource;
                try {
                    final RegistrationTokenFetcher fetcher = messaging.d;
                    final Bundle bundle = new Bundle();
                    // The request carries the "delete" flag and the "*" scope; Tasks.await blocks
                    // until the response task ends and rethrows its failure into the catch.
                    // Tasks.await throws if called on the main thread, so this must run on a
                    // background thread.
                    bundle.putString("delete", "1");
                    Tasks.await(fetcher.handleResponse(fetcher.sendRequest(MessagingMetadata.getSenderId(fetcher.app), "*", bundle)));
                    final TokenStore store = FirebaseMessaging.c(messaging.c);
                    final String subtype = messaging.d();
                    final String senderId = MessagingMetadata.getSenderId(messaging.a);
                    // Locking the store keeps this edit from interleaving with other code
                    // synchronized on it, and commit writes synchronously, so the entry is gone
                    // before the result is set.
                    synchronized (store) {
                        final String key = TokenStore.buildTagKey(subtype, senderId);
                        final SharedPreferences.Editor edit = ((SharedPreferences)store.store).edit();
                        edit.remove(key);
                        edit.commit();
                    }
                    // The result is null; only success or failure is reported.
                    taskSource.setResult(null);
                }
                catch (final Exception ex) {
                    taskSource.setException(ex);
                }
                break;
            }
            case 1: {
                final FirebaseMessaging messaging2 = this.messaging;
                final TaskCompletionSource taskSource2 = this.taskSource;
                try {
                    messaging2.b.deleteToken(MessagingMetadata.getSenderId(messaging2.a), "FCM");
                    taskSource2.setResult(null);
                }
                catch (final Exception ex2) {
                    taskSource2.setException(ex2);
                }
                break;
            }
            case 0: {
                final FirebaseMessaging messaging3 = this.messaging;
                final TaskCompletionSource taskSource3 = this.taskSource;
                try {
                    taskSource3.setResult(messaging3.a());
                }
                catch (final Exception ex3) {
                    taskSource3.setException(ex3);
                }
                break;
            }
        }
    }
}
