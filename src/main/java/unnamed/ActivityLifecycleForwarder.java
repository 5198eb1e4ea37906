/*
 * Wraps each Activity lifecycle callback in a task object and hands it to the zzez listener's a
 * method, so the listener decides where and when the work runs. Start, resume, pause, stop and
 * destroy all use ActivityLifecycleEvent and differ only in the event code, from 0 for start to 4
 * for destroy. Create and save-state use ActivityStateTask instead. Save-state is the only
 * callback that waits for a reply, and it merges what comes back into the outgoing bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
   public final zzez listener;

   public ActivityLifecycleForwarder(zzez listener) {
      this.listener = listener;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // Create passes the incoming bundle to the task, while save-state passes a result holder for
      // the task to fill.
      ActivityStateTask task = new ActivityStateTask(this, bundle, activity);
      this.listener.a(task);
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // Event codes follow lifecycle order: started 0, resumed 1, paused 2, stopped 3, destroyed
      // 4.
      ActivityLifecycleEvent event = new ActivityLifecycleEvent(this, activity, 4);
      this.listener.a(event);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      ActivityLifecycleEvent event = new ActivityLifecycleEvent(this, activity, 2);
      this.listener.a(event);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      ActivityLifecycleEvent event = new ActivityLifecycleEvent(this, activity, 1);
      this.listener.a(event);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      // The task fills the zzcm holder, and this thread reads it back below.
      zzcm result = new zzcm();
      ActivityStateTask task = new ActivityStateTask(this, activity, result);
      this.listener.a(task);
      // Waits up to 50 ms for the state bundle.
      Bundle saved = result.zze(50L);
      // With a null result the outgoing bundle is left as it was, and nothing is merged.
      if (saved != null) {
         bundle.putAll(saved);
      }

   }

   @Override
   public final void onActivityStarted(Activity activity) {
      ActivityLifecycleEvent event = new ActivityLifecycleEvent(this, activity, 0);
      this.listener.a(event);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      ActivityLifecycleEvent event = new ActivityLifecycleEvent(this, activity, 3);
      this.listener.a(event);
   }
}
