/*
 * Computes the next upload time for a measurement service as exponential backoff: a base delay is
 * doubled once for each step of multiplier above one, capped at a maximum, then added to the
 * service clock's current time.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzpg;

public final class BackoffTimer {
  public final zzpg measurementService;
  public int multiplier;
  public long nextUploadTime;

  public BackoffTimer(zzpg measurementService) {
    this.measurementService = measurementService;
    this.multiplier = 1;
    // multiplier must be set first because computeBackoffTime reads it; with 1 the loop never
    // runs, so the first value is base plus now.
    this.nextUploadTime = computeBackoffTime();
  }

  public final long computeBackoffTime() {
    zzpg serviceMeasurement = this.measurementService;
    Preconditions.checkNotNull(serviceMeasurement);
    long baseUploadTime = zzfy.zzu.zzb((Object)null);
    long maxUploadTime = zzfy.zzv.zzb((Object)null);
    // With multiplier 3, base 10 and max 100, the loop doubles twice to 40; reaching or passing
    // max stops it early.
    for (int i = 1; i < multiplier; i++) {
      if ((baseUploadTime += baseUploadTime) >= maxUploadTime) {
        break;
      }
    }
    // The last doubling can overshoot max, so min clamps it before the current time is added.
    return Math.min(baseUploadTime, maxUploadTime) + serviceMeasurement.zzba().currentTimeMillis();
  }
}
