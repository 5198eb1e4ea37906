/*
 * An accessor interface for an Android Context, a Clock, and three Google Play services
 * measurement objects of types zzae, zzgu and zzhz.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;

public interface MeasurementComponent
{
  Context zzaZ();
  
  Clock zzba();
  
  zzae zzaV();
  
  zzgu zzaW();
  
  zzhz zzaX();
}
