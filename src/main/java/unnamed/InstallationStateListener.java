/*
 * Completes a pending task with the installation ID once a persisted entry reaches a settled
 * state: unregistered, registered or errored. Entries in any other state return false, and every
 * exception is declined with false.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationStateListener implements StateListener2 {
   public final TaskCompletionSource taskSource;

   public InstallationStateListener(TaskCompletionSource taskSource) {
      super();
      this.taskSource = taskSource;
   }

   @Override
   public final boolean handleException(Exception ex) {
      return false;
   }

   @Override
   public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
      if (!persistedInstallationEntry.isUnregistered() && !persistedInstallationEntry.isRegistered() && !persistedInstallationEntry.isErrored()) {
         return false;
      } else {
         // trySetResult does not throw if the source is already complete, so a later settled entry
         // leaves the first result in place.
         this.taskSource.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
         return true;
      }
   }
}
