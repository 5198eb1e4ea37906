/*
 * Service connection that, once connected, asks the backport service whether permission revocation
 * is enabled for the app. The answer goes to a PermissionRevocationCallback holding this
 * connection. resolvableFuture must be set before the connection arrives.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsConnection implements ServiceConnection {
   public IUnusedAppRestrictionsBackportService service = null;
   public final Context mContext;
   public boolean bound = false;
   public ResolvableFuture resolvableFuture;

   public UnusedAppRestrictionsConnection(Context context) {
      this.mContext = context;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder iBinder) {
      this.service = IUnusedAppRestrictionsBackportService.Stub.asInterface(iBinder);

      try {
         this.service.isPermissionRevocationEnabledForApp(new PermissionRevocationCallback(this));
      } catch (RemoteException e) {
         // A failed remote call completes the future with 0 straight away, so waiters are not left
         // pending.
         this.resolvableFuture.set(0);
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      // Only the service reference is cleared; bound and the future keep their values.
      this.service = null;
   }
}
