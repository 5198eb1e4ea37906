/*
 * Waits for connectivity broadcasts and, once the pending sync task reports a connection,
 * schedules that task at once on the scheduler's executor and unregisters itself. register must be
 * called first, and after one start the pending task is cleared so later broadcasts do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.TimeUnit;

public final class ConnectivityReceiver2 extends BroadcastReceiver {
   public final SyncTask owner;
   public SyncTask pendingTask;


   public ConnectivityReceiver2(SyncTask owner, SyncTask pendingTask) {
      this.owner = owner;
      this.pendingTask = pendingTask;
   }

   public final void register() {
      // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
      // this tag.
      if(Log.isLoggable("FirebaseMessaging", 3)) {
         LogInstrumentation.d("FirebaseMessaging", "Connectivity change received registered");
      }

      SyncTask owner = this.owner;
      ((Context)owner.context).registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
   }

   @Override
   public final synchronized void onReceive(Context context, Intent intent) {
      // The method is synchronized, and pendingTask is cleared below, so two broadcasts cannot
      // both schedule the same task.
      SyncTask task = this.pendingTask;
      if(task == null) {
         return;
      }

      if(task.isConnected()) {
         if(Log.isLoggable("FirebaseMessaging", 3)) {
            LogInstrumentation.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
         }

         SyncTask syncTask = this.pendingTask;
         ((MessagingScheduler)syncTask.scheduler).executor.schedule(syncTask, 0L, TimeUnit.SECONDS);
         context.unregisterReceiver(this);
         this.pendingTask = null;
      }
   }
}
