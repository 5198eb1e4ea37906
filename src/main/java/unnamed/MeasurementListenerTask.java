/*
 * Task run against a zzez instance. It registers the listener on that instance's f when index is 0
 * and unregisters it for any other index.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class MeasurementListenerTask extends com.google.android.gms.internal.measurement.g {
  public final OnMeasurementEventListener listener;

  public final int index;

  public final zzez service;

  public MeasurementListenerTask(zzez zzez, OnMeasurementEventListener onMeasurementEventListener, int index) {
    super(zzez, true);
    this.index = index;
    this.listener = onMeasurementEventListener;
    this.service = zzez;
  }

  @Override
  public final void a() throws RemoteException {
    switch (index) {
      case 0:
        // checkNotNull throws NullPointerException when f is null, before any registration takes
        // place.
        Preconditions.checkNotNull(service.f).registerOnMeasurementEventListener(listener);
        break;
      // Every index other than 0 unregisters, so index values are never range-checked.
      default:
        Preconditions.checkNotNull(service.f).unregisterOnMeasurementEventListener(listener);
        break;
    }
  }
}
