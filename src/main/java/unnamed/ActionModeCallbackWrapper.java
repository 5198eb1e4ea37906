/*
 * Wraps another action-mode callback: creating the mode and clicking its items are forwarded
 * unchanged, and the owning activity's state is updated around the other two steps. Prepare first
 * requests a new insets pass and then delegates. Destroy delegates first. It then removes a
 * pending runnable and fades out a view when those activity fields are set, tells the activity's
 * listener that the support action mode finished, clears the stored mode, requests insets again
 * and calls the activity's follow-up method.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.e;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
   public final ActionMode.Callback wrappedCallback;
   public final e activity;

   public ActionModeCallbackWrapper(e activity, ActionMode.Callback callback) {
      this.activity = activity;
      this.wrappedCallback = callback;
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      return this.wrappedCallback.onCreateActionMode(mode, menu);
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      ViewCompat.requestApplyInsets(this.activity.G);
      return this.wrappedCallback.onPrepareActionMode(mode, menu);
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return this.wrappedCallback.onActionItemClicked(mode, item);
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
      this.wrappedCallback.onDestroyActionMode(mode);
      if(this.activity.B != null) {
         this.activity.q.getDecorView().removeCallbacks(this.activity.C);
      }

      if(this.activity.A != null) {
         if(this.activity.D != null) {
            this.activity.D.cancel();
         }

         // Any earlier animation in this field is cancelled just above, so the new fade to alpha 0
         // replaces it instead of running alongside it.
         this.activity.D = ViewCompat.animate(this.activity.A).alpha(0.0F);
         this.activity.D.setListener(new SwitchingAnimationListener(1, this));
      }

      if(this.activity.s != null) {
         this.activity.s.onSupportActionModeFinished(this.activity.z);
      }

      // The mode is cleared only after the listener has been given it, so the listener still
      // receives the finished mode and not null.
      this.activity.z = null;
      ViewCompat.requestApplyInsets(this.activity.G);
      this.activity.A();
   }
}
