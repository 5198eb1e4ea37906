/*
 * Supplies flag values by index. Each instance holds a fixed index, and zza() switches on it to
 * call one static getter on zzaic or zzags and return that result as an Object. The shared
 * instances are built once when the class loads and never change, so any of them can be handed out
 * and called repeatedly. The index alone decides which getter runs, and no state passes between
 * calls.
 */
package unnamed;

import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

/**
 * index is the only state and is final, so an instance always returns the value of the same
 * getter.
 */
public final class FlagSupplier2 implements FlagValueSupplier, zzd {
    /**
     * There are twenty-nine shared instances, one for each index from 0 to 29 except 12. Index 12
     * has no constant of its own but is still handled, by the default case.
     */
    public static final FlagSupplier2 SUPPLIER_0;
    public static final FlagSupplier2 SUPPLIER_1;
    public static final FlagSupplier2 SUPPLIER_10;
    public static final FlagSupplier2 SUPPLIER_11;
    public static final FlagSupplier2 SUPPLIER_13;
    public static final FlagSupplier2 SUPPLIER_14;
    public static final FlagSupplier2 SUPPLIER_15;
    public static final FlagSupplier2 SUPPLIER_16;
    public static final FlagSupplier2 SUPPLIER_17;
    public static final FlagSupplier2 SUPPLIER_18;
    public static final FlagSupplier2 SUPPLIER_19;
    public static final FlagSupplier2 SUPPLIER_2;
    public static final FlagSupplier2 SUPPLIER_20;
    public static final FlagSupplier2 SUPPLIER_21;
    public static final FlagSupplier2 SUPPLIER_22;
    public static final FlagSupplier2 SUPPLIER_23;
    public static final FlagSupplier2 SUPPLIER_24;
    public static final FlagSupplier2 SUPPLIER_25;
    public static final FlagSupplier2 SUPPLIER_26;
    public static final FlagSupplier2 SUPPLIER_27;
    public static final FlagSupplier2 SUPPLIER_28;
    public static final FlagSupplier2 SUPPLIER_29;
    public static final FlagSupplier2 SUPPLIER_3;
    public static final FlagSupplier2 SUPPLIER_4;
    public static final FlagSupplier2 SUPPLIER_5;
    public static final FlagSupplier2 SUPPLIER_6;
    public static final FlagSupplier2 SUPPLIER_7;
    public static final FlagSupplier2 SUPPLIER_8;
    public static final FlagSupplier2 SUPPLIER_9;
    /**
     * Selects the getter in zza(). Values outside the listed cases are not rejected; they fall
     * through to the default case.
     */
    public final int index;

    static {
        SUPPLIER_0 = new FlagSupplier2(0);
    }

    /**
     * The constructor is public and accepts any int, so callers can create instances for indices
     * that have no constant.
     */
    public FlagSupplier2(int i) {
        this.index = i;
    }

    static {
        SUPPLIER_1 = new FlagSupplier2(1);
        SUPPLIER_2 = new FlagSupplier2(2);
        SUPPLIER_3 = new FlagSupplier2(3);
        SUPPLIER_4 = new FlagSupplier2(4);
        SUPPLIER_5 = new FlagSupplier2(5);
        SUPPLIER_6 = new FlagSupplier2(6);
        SUPPLIER_7 = new FlagSupplier2(7);
        SUPPLIER_8 = new FlagSupplier2(8);
        SUPPLIER_9 = new FlagSupplier2(9);
        SUPPLIER_10 = new FlagSupplier2(10);
        SUPPLIER_11 = new FlagSupplier2(11);
        SUPPLIER_13 = new FlagSupplier2(13);
        SUPPLIER_14 = new FlagSupplier2(14);
        SUPPLIER_15 = new FlagSupplier2(15);
        SUPPLIER_16 = new FlagSupplier2(16);
        SUPPLIER_17 = new FlagSupplier2(17);
        SUPPLIER_18 = new FlagSupplier2(18);
        SUPPLIER_19 = new FlagSupplier2(19);
        SUPPLIER_20 = new FlagSupplier2(20);
        SUPPLIER_21 = new FlagSupplier2(21);
        SUPPLIER_22 = new FlagSupplier2(22);
        SUPPLIER_23 = new FlagSupplier2(23);
        SUPPLIER_24 = new FlagSupplier2(24);
        SUPPLIER_25 = new FlagSupplier2(25);
        SUPPLIER_26 = new FlagSupplier2(26);
        SUPPLIER_27 = new FlagSupplier2(27);
        SUPPLIER_28 = new FlagSupplier2(28);
        SUPPLIER_29 = new FlagSupplier2(29);
    }

    @Override // com.google.android.gms.internal.common.zzd
    public final Object zza() {
        // Each case first reads zzfy.a. That read ensures zzfy has been initialized before the
        // getter runs, and its value plays no part in the result.
        switch (this.index) {
            case 0: {
                List flags = zzfy.a;
                return zzaic.zzb();
            }
            case 1: {
                List flags = zzfy.a;
                // The int cast boxes the result as an Integer. Callers get an Integer for indices
                // 1, 3 to 6, 9 to 12, 21 and 23 to 26, and the getter's own boxed type for the
                // rest. If a getter returns a long, the cast keeps only its low 32 bits.
                return (int) zzaic.zzd();
            }
            case 2: {
                List flags = zzfy.a;
                return zzaic.zzc();
            }
            case 3: {
                List flags = zzfy.a;
                return (int) zzags.zzu();
            }
            case 4: {
                List flags = zzfy.a;
                return (int) zzags.zzw();
            }
            case 5: {
                List flags = zzfy.a;
                return (int) zzags.zzs();
            }
            case 6: {
                List flags = zzfy.a;
                return (int) zzags.zzd();
            }
            case 7: {
                List flags = zzfy.a;
                return zzags.zzaf();
            }
            case 8: {
                List flags = zzfy.a;
                return zzags.zzag();
            }
            case 9: {
                List flags = zzfy.a;
                return (int) zzags.zzal();
            }
            case 10: {
                List flags = zzfy.a;
                return (int) zzags.zzz();
            }
            case 11: {
                List flags = zzfy.a;
                return (int) zzags.zzr();
            }
            // Index 12 and every unmatched index land here. For example, index 29 has no case of
            // its own, so SUPPLIER_29.zza() returns the same (int) zzags.zzD() as index 12.
            case 12:
            default: {
                List flags = zzfy.a;
                return (int) zzags.zzD();
            }
            // Cases placed after default still match: a switch jumps straight to the label equal
            // to index, so 13 to 28 reach their own cases.
            case 13: {
                List flags = zzfy.a;
                return zzags.zzae();
            }
            case 14: {
                List flags = zzfy.a;
                return zzags.zzaa();
            }
            case 15: {
                List flags = zzfy.a;
                return zzags.zzac();
            }
            case 16: {
                List flags = zzfy.a;
                return zzags.zzl();
            }
            case 17: {
                List flags = zzfy.a;
                return zzags.zzF();
            }
            case 18: {
                List flags = zzfy.a;
                return zzags.zzay();
            }
            case 19: {
                List flags = zzfy.a;
                return zzags.zzm();
            }
            case 20: {
                List flags = zzfy.a;
                return zzags.zzad();
            }
            case 21: {
                List flags = zzfy.a;
                return (int) zzags.zzat();
            }
            case 22: {
                List flags = zzfy.a;
                return zzags.zzab();
            }
            case 23: {
                List flags = zzfy.a;
                return (int) zzags.zzY();
            }
            case 24: {
                List flags = zzfy.a;
                return (int) zzags.zzZ();
            }
            case 25: {
                List flags = zzfy.a;
                return (int) zzags.zzy();
            }
            case 26: {
                List flags = zzfy.a;
                return (int) zzags.zzx();
            }
            case 27: {
                List flags = zzfy.a;
                return zzags.zzc();
            }
            case 28: {
                List flags = zzfy.a;
                return zzags.zzE();
            }
        }
    }
}
