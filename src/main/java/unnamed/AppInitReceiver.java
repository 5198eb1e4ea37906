/*
 * Receives a single broadcast: it calls c() on every FirebaseApp in the static map l while holding
 * the FirebaseApp.k monitor, then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInitReceiver extends BroadcastReceiver {
   public static final AtomicReference pending = new AtomicReference<>();
   public final Context context;

   public AppInitReceiver(Context context) {
      this.context = context;
   }

   @Override
   public final void onReceive(Context receiverContext, Intent intent) {
      synchronized(FirebaseApp.k) {
         for (FirebaseApp app : (Collection<FirebaseApp>)FirebaseApp.l.values()) {
            app.c();
         }
      }
      // It unregisters through the constructor's context rather than receiverContext, so the
      // receiver must have been registered on that same context, or Android throws
      // IllegalArgumentException.
      this.context.unregisterReceiver(this);
   }
}
