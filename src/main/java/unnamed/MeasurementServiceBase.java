/*
 * Base class that passes its zzic instance up to the superclass, checks it for null, and makes zzg
 * call zzu.zzaX().zzg().
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzic;

public abstract class MeasurementServiceBase extends com.google.android.gms.measurement.internal.q {
  public MeasurementServiceBase(zzic instance) {
    super(instance);
    Preconditions.checkNotNull(instance);
  }

  @Override
  public final void zzg() {
    zzu.zzaX().zzg();
  }
}
