/*
 * Runs one of two Firebase Installations jobs, chosen by mode. Mode 0 only calls a with
 * forceRefresh. Any other mode takes the entry from c and replaces it with the result of f if it
 * is errored or unregistered, or of b if a refresh is forced or its token has expired. Otherwise
 * it stops. The new entry goes to d and listeners hear of a changed ID. The run ends by passing
 * either an exception to g or the entry to h.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationsRunnable implements Runnable {
   public final int mode;
   public final FirebaseInstallations installations;
   public final boolean forceRefresh;

   public InstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean forceRefresh, int mode) {
      this.mode = mode;
      this.installations = firebaseInstallations;
      this.forceRefresh = forceRefresh;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            this.installations.a(this.forceRefresh);
            return;
         default:
            PersistedInstallationEntry p = this.installations.c();
            PersistedInstallationEntry p2;

            try {
               if (!p.isErrored() && !p.isUnregistered()) {
                  // If the entry is usable, its token has not expired and no refresh is forced,
                  // the run stops here and none of d, g or h is called.
                  if (this.forceRefresh || this.installations.d.isAuthTokenExpired(p)) {
                      p2 = this.installations.b(p);
                  } else {
                     return;
                  }
               } else {
                  p2 = this.installations.f(p);
               }
            } catch (FirebaseInstallationsException exception) {
               this.installations.g(exception);
               return;
            }

            this.installations.d(p2);
            // Listeners are called under the installations lock, only when the set is not empty
            // and the IDs differ by TextUtils.equals, which accepts nulls.
            synchronized(this.installations) {
               if (this.installations.k.size() != 0 && !TextUtils.equals(p.getFirebaseInstallationId(), p2.getFirebaseInstallationId())) {
                  for (FidListener fidListener : (HashSet<FidListener>) this.installations.k) {
                     fidListener.onFidChanged(p2.getFirebaseInstallationId());
                  }
               }
            }

            if (p2.isRegistered()) {
               String firebaseInstallationId = p2.getFirebaseInstallationId();
               synchronized(this.installations) {
                  this.installations.j = firebaseInstallationId;
               }
            }

            // An errored entry becomes a BAD_CONFIG exception and a not-generated entry an
            // IOException, and both go to g; every other entry goes to h.
            if (p2.isErrored()) {
                this.installations.g(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
               return;
            } else if (p2.isNotGenerated()) {
                this.installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
               return;
            } else {
                this.installations.h(p2);
               return;
            }
      }
   }
}
