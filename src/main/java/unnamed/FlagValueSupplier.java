/*
 * Gives out flag values through zza, with the int kind, fixed at construction, choosing which
 * static accessor on zzags or zzaic to read. The shared QUERY_n instances each hold one kind, and
 * each call reads the accessor again, so nothing is cached here. Kinds 0, 19, 22 and 23 return an
 * Integer made by an int cast of the accessor's result, and the others return the accessor's
 * result as is.
 */
package unnamed;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

public final class FlagValueSupplier implements Supplier2, zzb {
    /**
     * QUERY_n holds kind n and is shared by all users, since the object carries no other state.
     */
    public static final FlagValueSupplier QUERY_0 = new FlagValueSupplier(0);
    public static final FlagValueSupplier QUERY_1 = new FlagValueSupplier(1);
    public static final FlagValueSupplier QUERY_2 = new FlagValueSupplier(2);
    public static final FlagValueSupplier QUERY_3 = new FlagValueSupplier(3);
    public static final FlagValueSupplier QUERY_4 = new FlagValueSupplier(4);
    public static final FlagValueSupplier QUERY_5 = new FlagValueSupplier(5);
    public static final FlagValueSupplier QUERY_6 = new FlagValueSupplier(6);
    public static final FlagValueSupplier QUERY_7 = new FlagValueSupplier(7);
    public static final FlagValueSupplier QUERY_8 = new FlagValueSupplier(8);
    public static final FlagValueSupplier QUERY_9 = new FlagValueSupplier(9);
    public static final FlagValueSupplier QUERY_10 = new FlagValueSupplier(10);
    public static final FlagValueSupplier QUERY_11 = new FlagValueSupplier(11);
    public static final FlagValueSupplier QUERY_12 = new FlagValueSupplier(12);
    public static final FlagValueSupplier QUERY_13 = new FlagValueSupplier(13);
    public static final FlagValueSupplier QUERY_14 = new FlagValueSupplier(14);
    /**
     * No QUERY_15 exists and the switch has no case 15; a supplier built with 15 would fall to the
     * default branch.
     */
    public static final FlagValueSupplier QUERY_16 = new FlagValueSupplier(16);
    public static final FlagValueSupplier QUERY_17 = new FlagValueSupplier(17);
    public static final FlagValueSupplier QUERY_18 = new FlagValueSupplier(18);
    public static final FlagValueSupplier QUERY_19 = new FlagValueSupplier(19);
    public static final FlagValueSupplier QUERY_20 = new FlagValueSupplier(20);
    public static final FlagValueSupplier QUERY_21 = new FlagValueSupplier(21);
    public static final FlagValueSupplier QUERY_22 = new FlagValueSupplier(22);
    public static final FlagValueSupplier QUERY_23 = new FlagValueSupplier(23);
    public static final FlagValueSupplier QUERY_24 = new FlagValueSupplier(24);
    public static final FlagValueSupplier QUERY_25 = new FlagValueSupplier(25);
    public static final FlagValueSupplier QUERY_26 = new FlagValueSupplier(26);
    public static final FlagValueSupplier QUERY_27 = new FlagValueSupplier(27);
    public static final FlagValueSupplier QUERY_28 = new FlagValueSupplier(28);
    /**
     * Kind 29 has no case of its own and is served by the default branch, reading zzaic.zze.
     */
    public static final FlagValueSupplier QUERY_29 = new FlagValueSupplier(29);
    /**
     * Read-only after construction; it alone selects the switch branch in zza.
     */
    public final int kind;

    /**
     * Any int is accepted; values not listed as cases, negative ones included, all take the
     * default branch rather than failing.
     */
    public FlagValueSupplier(int i) {
        this.kind = i;
    }

    // Each branch reads zzfy.a first, which makes sure its class is initialized.
    @Override
    public Object zza() {
        // Branches return directly, so there is no fall-through between cases.
        switch (kind) {
            case 0: {
                List flags = zzfy.a;
                // The int cast narrows the accessor's value before boxing, so callers of kind 0
                // receive an Integer.
                return Integer.valueOf((int) zzags.zzQ());
            }
            case 1: {
                List flags = zzfy.a;
                // Branches without a cast return whatever object the accessor yields, typed only
                // as Object here, so callers must cast to the type they expect.
                return zzags.zzU();
            }
            case 2: {
                List flags = zzfy.a;
                return zzags.zzT();
            }
            case 3: {
                List flags = zzfy.a;
                return zzags.zzS();
            }
            case 4: {
                List flags = zzfy.a;
                return zzags.zzK();
            }
            case 5: {
                List flags = zzfy.a;
                return zzags.zzf();
            }
            case 6: {
                List flags = zzfy.a;
                return zzags.zzah();
            }
            case 7: {
                List flags = zzfy.a;
                return zzags.zzax();
            }
            case 8: {
                List flags = zzfy.a;
                return zzags.zzaj();
            }
            case 9: {
                List flags = zzfy.a;
                return zzags.zzG();
            }
            case 10: {
                List flags = zzfy.a;
                return zzags.zzi();
            }
            case 11: {
                List flags = zzfy.a;
                return zzags.zzB();
            }
            case 12: {
                List flags = zzfy.a;
                return zzags.zzA();
            }
            case 13: {
                List flags = zzfy.a;
                return zzags.zzX();
            }
            case 14: {
                List flags = zzfy.a;
                return zzags.zzH();
            }
            case 16: {
                List flags = zzfy.a;
                return zzags.zzai();
            }
            case 17: {
                List flags = zzfy.a;
                return zzags.zzh();
            }
            case 18: {
                List flags = zzfy.a;
                return zzags.zzav();
            }
            case 19: {
                List flags = zzfy.a;
                // Like kind 0, kind 19 is narrowed to int and boxed.
                return Integer.valueOf((int) zzags.zzau());
            }
            case 20: {
                List flags = zzfy.a;
                return zzags.zzar();
            }
            case 21: {
                List flags = zzfy.a;
                return zzags.zzo();
            }
            case 22: {
                List flags = zzfy.a;
                // Kinds 22 and 23 are the other two int-cast branches; a value beyond int range
                // would not survive the cast unchanged.
                return Integer.valueOf((int) zzags.zzq());
            }
            case 23: {
                List flags = zzfy.a;
                return Integer.valueOf((int) zzags.zzv());
            }
            case 24: {
                List flags = zzfy.a;
                return zzags.zzI();
            }
            case 25: {
                List flags = zzfy.a;
                return zzags.zzJ();
            }
            case 26: {
                List flags = zzfy.a;
                // Kinds 26 and 27 read zzaic instead of zzags, as does the default branch.
                return zzaic.zza();
            }
            case 27: {
                List flags = zzfy.a;
                return zzaic.zzf();
            }
            case 28: {
                List flags = zzfy.a;
                return zzags.zzg();
            }
            // Reached for kind 29 and for any kind without a case, such as 15.
            default: {
                List flags = zzfy.a;
                return zzaic.zze();
            }
        }
    }
}
