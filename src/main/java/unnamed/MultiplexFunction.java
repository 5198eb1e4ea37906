/*
 * A Guava Function whose behaviour depends on mode. Modes 1 to 4 have shared static instances,
 * while mode 0 is reached only through the constructor. The modes read an AtomicLong, pass a
 * Context to zzagr, return an empty string, convert a zzmg snapshot into a zzqv built from zzqx
 * flag entries, or recover from one zzmk error code. Each mode casts its input to its own type, so
 * an input of the wrong kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzmg;
import com.google.android.gms.internal.measurement.zzmi;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zznh;
import com.google.android.gms.internal.measurement.zzni;
import com.google.android.gms.internal.measurement.zznn;
import com.google.android.gms.internal.measurement.zzno;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzqu;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzqw;
import com.google.android.gms.internal.measurement.zzqx;
import com.google.common.base.Function;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiplexFunction implements Function {
  public static final MultiplexFunction CONTEXT_LOOKUP = new MultiplexFunction(1);
  public static final MultiplexFunction EMPTY_STRING = new MultiplexFunction(2);
  public static final MultiplexFunction SNAPSHOT_CONVERTER = new MultiplexFunction(3);
  public static final MultiplexFunction ERROR_RECOVERY = new MultiplexFunction(4);
  public final int mode;

  public MultiplexFunction(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object obj) {
    zzno result;
    switch (this.mode) {
      case 0:
        return Long.valueOf(((AtomicLong) obj).get());
      case 1:
        return zzagr.zzb((Context) obj);
      case 2:
        zzpe ignored = zzpg.i;
        return "";
      case 3:
        zzmg snapshot = (zzmg) obj;
        zzqu builder = zzqv.zzh();
        // A null snapshot yields an empty built zzqv instead of an error.
        if (snapshot == null) {
          return (zzqv) builder.zzbd();
        }
        Iterator it = snapshot.zze().iterator();
        while (it.hasNext()) {
          zzmi flag = (zzmi) it.next();
          zzqw flagBuilder = zzqx.zzh();
          flagBuilder.zza(flag.zza());
          // zzq() counts from 1, so subtracting 1 maps its values 1 to 5 onto cases 0 to 4. For
          // example, a value of 3 selects case 2 and copies zzd.
          switch (flag.zzq() - 1) {
            case 0:
              flagBuilder.zzb(flag.zzb());
              break;
            case 1:
              flagBuilder.zzc(flag.zzc());
              break;
            case 2:
              flagBuilder.zzd(flag.zzd());
              break;
            case 3:
              flagBuilder.zze(flag.zze());
              break;
            case 4:
              flagBuilder.zzf(flag.zzf());
              break;
            default:
              // Any other type value, including 0, aborts the whole conversion rather than
              // skipping that flag.
              throw new IllegalStateException("No known flag type");
          }
          builder.zze((zzqx) flagBuilder.zzbd());
        }
        builder.zzc(snapshot.zzd());
        builder.zza(snapshot.zza());
        builder.zzd(snapshot.zzf());
        // zzc is copied only when zzb() is true; otherwise that builder field is left unset.
        if (snapshot.zzb()) {
          builder.zzb(snapshot.zzc());
        }
        return (zzqv) builder.zzbd();
      default:
        zzmk exception = (zzmk) obj;
        // Only error code 29514 is recovered: it yields a new zzno whose zzni carries the current
        // wall-clock time in milliseconds. Every other zzmk is rethrown.
        if (exception.zza() == 29514) {
          zznn stateBuilder = zzno.zzd();
          zznh timestampBuilder = zzni.zzo();
          timestampBuilder.zza(System.currentTimeMillis());
          stateBuilder.zza(timestampBuilder);
          result = (zzno) stateBuilder.zzbd();
        } else {
          throw exception;
        }
    }
    // Only the recovery path reaches this line; every other case returns or throws inside the
    // switch.
    return result;
  }
}
