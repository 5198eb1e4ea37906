/*
 * A Runnable that delays one call on the given service object until it runs. The call receives the
 * timestamp captured when the task was constructed.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzd;

public final class MeasurementTask2 implements Runnable {
   public final long timestamp;
   public final zzd service;

   public MeasurementTask2(zzd service, long timestamp) {
      this.timestamp = timestamp;
      this.service = service;
   }

   @Override
   public final void run() {
      this.service.c(this.timestamp);
   }
}
