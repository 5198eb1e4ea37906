/*
 * A measurement task that, when its action runs, calls setSessionTimeoutDuration on the service's
 * f field with the timeout captured at construction.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class SetSessionTimeoutTask extends com.google.android.gms.internal.measurement.g {
   public final long sessionTimeout;
   public final zzez service;

   public SetSessionTimeoutTask(zzez service, long sessionTimeout) {
      super(service, true);
      this.sessionTimeout = sessionTimeout;
      this.service = service;
   }

   @Override
   public final void a() throws RemoteException {
      // checkNotNull throws NullPointerException instead of making the call when the field is
      // null. A RemoteException from the call propagates to whoever invoked a.
      Preconditions.checkNotNull(this.service.f).setSessionTimeoutDuration(this.sessionTimeout);
   }
}
