/*
 * Wraps each of 30 measurement flag reads in a supplier instance chosen by id, so a caller can
 * pass a flag read around and evaluate it later through get(). FLAG_n holds id n. get() switches
 * on the id and calls the matching static accessor on every invocation, so nothing is cached here.
 * Ids 0 to 25 first read zzfy.a, while ids 26 to 29 go straight to their accessor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagv;
import com.google.android.gms.internal.measurement.zzahk;
import com.google.android.gms.internal.measurement.zzahn;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzahw;
import com.google.android.gms.internal.measurement.zzahz;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzaii;
import com.google.android.gms.internal.measurement.zzail;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzair;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajd;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

public final class FlagSupplier implements Supplier2 {
    /**
     * Shared instances for ids 0 to 29, so callers can reuse them instead of creating a new
     * FlagSupplier for each read.
     */
    public static final FlagSupplier FLAG_0;
    public static final FlagSupplier FLAG_1;
    public static final FlagSupplier FLAG_2;
    public static final FlagSupplier FLAG_3;
    public static final FlagSupplier FLAG_4;
    public static final FlagSupplier FLAG_5;
    public static final FlagSupplier FLAG_6;
    public static final FlagSupplier FLAG_7;
    public static final FlagSupplier FLAG_8;
    public static final FlagSupplier FLAG_9;
    public static final FlagSupplier FLAG_10;
    public static final FlagSupplier FLAG_11;
    public static final FlagSupplier FLAG_12;
    public static final FlagSupplier FLAG_13;
    public static final FlagSupplier FLAG_14;
    public static final FlagSupplier FLAG_15;
    public static final FlagSupplier FLAG_16;
    public static final FlagSupplier FLAG_17;
    public static final FlagSupplier FLAG_18;
    public static final FlagSupplier FLAG_19;
    public static final FlagSupplier FLAG_20;
    public static final FlagSupplier FLAG_21;
    public static final FlagSupplier FLAG_22;
    public static final FlagSupplier FLAG_23;
    public static final FlagSupplier FLAG_24;
    public static final FlagSupplier FLAG_25;
    public static final FlagSupplier FLAG_26;
    public static final FlagSupplier FLAG_27;
    public static final FlagSupplier FLAG_28;
    public static final FlagSupplier FLAG_29;
    /**
     * Selects the branch in get(). Values above 29, and negative values, fall through to the
     * default branch, which reads zzaio.zza().
     */
    public final int id;

    static {
        // Each constant's id equals its suffix, so FLAG_27.get() reaches case 27 and returns
        // zzaht.zzb().
        FLAG_0 = new FlagSupplier(0);
        FLAG_1 = new FlagSupplier(1);
        FLAG_2 = new FlagSupplier(2);
        FLAG_3 = new FlagSupplier(3);
        FLAG_4 = new FlagSupplier(4);
        FLAG_5 = new FlagSupplier(5);
        FLAG_6 = new FlagSupplier(6);
        FLAG_7 = new FlagSupplier(7);
        FLAG_8 = new FlagSupplier(8);
        FLAG_9 = new FlagSupplier(9);
        FLAG_10 = new FlagSupplier(10);
        FLAG_11 = new FlagSupplier(11);
        FLAG_12 = new FlagSupplier(12);
        FLAG_13 = new FlagSupplier(13);
        FLAG_14 = new FlagSupplier(14);
        FLAG_15 = new FlagSupplier(15);
        FLAG_16 = new FlagSupplier(16);
        FLAG_17 = new FlagSupplier(17);
        FLAG_18 = new FlagSupplier(18);
        FLAG_19 = new FlagSupplier(19);
        FLAG_20 = new FlagSupplier(20);
        FLAG_21 = new FlagSupplier(21);
        FLAG_22 = new FlagSupplier(22);
        FLAG_23 = new FlagSupplier(23);
        FLAG_24 = new FlagSupplier(24);
        FLAG_25 = new FlagSupplier(25);
        FLAG_26 = new FlagSupplier(26);
        FLAG_27 = new FlagSupplier(27);
        FLAG_28 = new FlagSupplier(28);
        FLAG_29 = new FlagSupplier(29);
    }

    /**
     * The constructor is public, so an id outside 0 to 29 can be built, and it then behaves like
     * id 29.
     */
    public FlagSupplier(int i) {
        this.id = i;
    }

    /**
     * The runtime type of the returned Object depends on the branch: primitive results are boxed,
     * ids 2, 9, 13 and 24 cast their value to int and return an Integer, and ids 26 to 29 return a
     * Boolean.
     */
    @Override
    public final Object get() {
        // Set only by ids 26 and above; those cases break out of the switch and share the single
        // return at the end.
        Boolean bool;
        // reading zzfy.a makes sure that class is initialized before the flag is read
        List flags;

        // Each case from 0 to 25 returns directly, so its zzfy.a read always happens just before
        // its accessor call.
        switch (this.id) {
            case 0:
                flags = zzfy.a;
                return zzags.zzj();
            case 1:
                flags = zzfy.a;
                return zzags.zzk();
            case 2:
                flags = zzfy.a;
                // Example: FLAG_2.get() reads zzfy.a, calls zzags.zzak(), casts the result to int
                // and returns it boxed as an Integer.
                return (int) zzags.zzak();
            case 3:
                flags = zzfy.a;
                return zzahn.zzc();
            case 4:
                flags = zzfy.a;
                return zzahn.zzb();
            case 5:
                flags = zzfy.a;
                return zzahn.zzd();
            case 6:
                flags = zzfy.a;
                return zzahw.zza();
            case 7:
                flags = zzfy.a;
                return zzaja.zzb();
            case 8:
                flags = zzfy.a;
                return zzajd.zza();
            case 9:
                flags = zzfy.a;
                return (int) zzagv.zza();
            case 10:
                flags = zzfy.a;
                return zzahk.zzb();
            case 11:
                flags = zzfy.a;
                return zzahk.zzc();
            case 12:
                flags = zzfy.a;
                return zzair.zzb();
            case 13:
                flags = zzfy.a;
                return (int) zzags.zzao();
            case 14:
                flags = zzfy.a;
                return zzaix.zza();
            case 15:
                flags = zzfy.a;
                return zzaif.zze();
            case 16:
                flags = zzfy.a;
                return zzaif.zzb();
            case 17:
                flags = zzfy.a;
                return zzaif.zzg();
            case 18:
                flags = zzfy.a;
                return zzaif.zzf();
            case 19:
                flags = zzfy.a;
                return zzaif.zzd();
            case 20:
                flags = zzfy.a;
                return zzaii.zza();
            case 21:
                flags = zzfy.a;
                return zzaif.zzc();
            case 22:
                flags = zzfy.a;
                return zzail.zzb();
            case 23:
                flags = zzfy.a;
                return zzail.zza();
            case 24:
                flags = zzfy.a;
                return (int) zzags.zzap();
            case 25:
                flags = zzfy.a;
                return zzags.zza();
            case 26:
                // Ids 26 to 28 skip the zzfy.a read that ids 0 to 25 perform.
                bool = zzaht.zza();
                break;
            case 27:
                bool = zzaht.zzb();
                break;
            case 28:
                bool = zzahz.zza();
                break;
            // The default branch handles id 29 and every id not listed above.
            default:
                bool = zzaio.zza();
                break;
        }

        // Returned as a Boolean object without unboxing, so a null from an accessor comes back as
        // null.
        return bool;
    }
}
