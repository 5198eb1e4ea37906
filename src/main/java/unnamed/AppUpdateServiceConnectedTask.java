/*
 * Completes a service connection once its binder arrives: it stores the binder's interface on the
 * owner's connector as m and registers service.j through linkToDeath. It then resets g, runs every
 * runnable in the connector's list d in list order, and empties that list.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zze;
import com.google.android.play.core.appupdate.internal.zzf;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.appupdate.internal.zzn;
import com.google.android.play.core.appupdate.internal.zzx;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppUpdateServiceConnectedTask extends zzn {
  public final AppUpdateTaskHost owner;
  public final IBinder binder;

  public AppUpdateServiceConnectedTask(AppUpdateTaskHost appUpdateTaskHost, IBinder iBinder) {
    super();
    owner = appUpdateTaskHost;
    binder = iBinder;
  }

  @Override
  public final void zza() {
    zzx service = (zzx) owner.serviceConnector;
    zzm logger;
    service.m = (zzf) zze.zzb(binder);
    logger = service.b;
    logger.zzd("linkToDeath");
    // A failed linkToDeath is only logged, so the queued runnables still run.
    try {
      service.m.asBinder().linkToDeath(service.j, 0);
    } catch (RemoteException e) {
      logger.zzc(e, "linkToDeath failed");
    }
    service.g = false;
    ArrayList mLocal3 = (ArrayList<Runnable>) service.d;
    Iterator mLocalIterator3 = mLocal3.iterator();

    while(mLocalIterator3.hasNext()) {
      Runnable runnable2 = (Runnable)mLocalIterator3.next();
      runnable2.run();
    }
    // Clearing happens after the loop, so a runnable that throws leaves every entry in the list,
    // including those already run.
    mLocal3 = (ArrayList<Runnable>) service.d;
    mLocal3.clear();
  }
}
