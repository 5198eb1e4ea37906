/*
 * Adapts the held activity to the Disposable contract: disposing it finishes that activity, so
 * whoever owns the disposable closes that screen.
 */
package unnamed;

import pl.brightinventions.slf4android.NotifyDeveloperDialogDisplayActivity;

public final class ActivityDisposable implements Disposable {
   public final NotifyDeveloperDialogDisplayActivity activity;

   public ActivityDisposable(NotifyDeveloperDialogDisplayActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void dispose() {
      this.activity.finish();
   }
}
