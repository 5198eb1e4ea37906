/*
 * Stateless adapter that implements several library callback interfaces at once. isValidUtf8
 * checks a byte range against UTF-8 encoding rules. then turns a completed task's result into a
 * zzmg message, copying its scalar fields, an optional byte payload, and each group's typed flags
 * and tags. zza reports zzaiu.zza() as a boxed Boolean.
 */
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzaiu;
import com.google.android.gms.internal.measurement.zzbt;
import com.google.android.gms.internal.measurement.zzjf;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzmf;
import com.google.android.gms.internal.measurement.zzmg;
import com.google.android.gms.internal.measurement.zzmh;
import com.google.android.gms.internal.measurement.zzmi;
import com.google.android.gms.internal.measurement.zzmt;
import com.google.android.gms.internal.measurement.zzqj;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SharedAdapter implements Supplier2, zzh, zze, RemoteCall, Continuation, zzmt, zzbt, zzqj {
    /**
     * Five distinct instances of one stateless class; no method reads instance state, so only
     * identity tells them apart.
     */
    public static final SharedAdapter INSTANCE_A = new SharedAdapter();
    public static final SharedAdapter INSTANCE_B = new SharedAdapter();
    public static final SharedAdapter INSTANCE_C = new SharedAdapter();
    public static final SharedAdapter INSTANCE_D = new SharedAdapter();
    public static final SharedAdapter INSTANCE_E = new SharedAdapter();

    /**
     * Checks bytes from index up to, but not including, limit and returns true when they form
     * well-formed UTF-8. The caller must keep index <= limit <= bytes.length. Example: {0x41,
     * 0xC3, 0xA9} passes, because the first loop skips 0x41, 0xC3 (-61) is a two-byte lead and
     * 0xA9 (-87) is a continuation, which leaves index at 3.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Java bytes are signed, so bytes 0x00 to 0x7F are exactly the non-negative ones, and this
        // loop skips the leading ASCII run.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // A range that is all ASCII or empty is valid.
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int nextIndex = index + 1;
            int byte0 = bytes[index];
            if (byte0 < 0) {
                // Below -32 (0xE0) the byte is either a stray continuation byte (0x80 to 0xBF) or
                // a two-byte lead; only leads from -62 (0xC2) up pass, which rejects the overlong
                // 0xC0 and 0xC1.
                if (byte0 < -32) {
                    if (nextIndex >= limit) {
                        return false;
                    }
                    if (byte0 >= -62) {
                        index += 2;
                        // -65 is 0xBF, so <= -65 means the byte lies in the continuation range
                        // 0x80 to 0xBF.
                        if (bytes[nextIndex] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (byte0 < -16) {
                    // This branch handles three-byte leads 0xE0 to 0xEF; when fewer than three
                    // bytes remain, Utf8Utils.decodeSequence judges the incomplete tail, and the
                    // range is valid only when it returns 0.
                    if (nextIndex >= limit - 1) {
                        return Utf8Utils.decodeSequence(bytes, nextIndex, limit) == 0;
                    }
                    int next2Index = index + 2;
                    int byte1 = bytes[nextIndex];
                    // After 0xE0 the second byte must be at least 0xA0 (-96) to avoid an overlong
                    // form, and after 0xED it must stay below 0xA0 so that surrogate code points
                    // are refused.
                    if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96)) {
                        if (byte0 != -19 || byte1 < -96) {
                            index += 3;
                            if (bytes[next2Index] <= -65) {
                                continue;
                            }
                        }
                    }
                    return false;
                } else if (nextIndex >= limit - 2) {
                    return Utf8Utils.decodeSequence(bytes, nextIndex, limit) == 0;
                } else {
                    int next2Index = index + 2;
                    int byte1 = bytes[nextIndex];
                    if (byte1 <= -65) {
                        // Adding 112 and combining with the shifted lead packs the range test into
                        // one expression: >> 30 gives zero only for 0xF0 with 0x90 to 0xBF, 0xF1
                        // to 0xF3 with any continuation, and 0xF4 with 0x80 to 0x8F, so leads from
                        // 0xF5 up always fail. Example: 0xF0 then 0x80 gives -128 + 112 = -16, and
                        // -16 >> 30 is -1, so the overlong form is rejected.
                        byte1 += 112;
                        if (((byte0 << 28) + byte1) >> 30 == 0) {
                            int next3Index = index + 3;
                            if (bytes[next2Index] <= -65) {
                                index += 4;
                                if (bytes[next3Index] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            // An ASCII byte met after a multi-byte sequence advances the index by one.
            index = nextIndex;
        }
        return true;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object t, Object u) {
        TaskCompletionSource completionSource = (TaskCompletionSource) u;
        zzku client = (zzku) t;
        int flag = zzkk.zza;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        zzjh result = (zzjh) task.getResult();
        zzmf builder = zzmg.zzh();
        builder.zza(result.zza);
        builder.zzc(result.zzc);
        builder.zzf(result.zzf);
        builder.zzg(result.zzg);
        byte[] bytes = result.zzb;
        // When the payload is null, the builder field stays unset.
        if (bytes != null) {
            builder.zzb(zzacr.zzj(bytes, 0, bytes.length));
        }
        // result.zzd and each group's zzb are iterated without null checks, so both must be
        // present. Flags are added in group order, and each group's tags follow its flags.
        for (zzjf group : result.zzd) {
            for (zzjo flag : group.zzb) {
                int flagType = flag.zzg;
                zzmi value;
                // zzg picks the typed setter: types 1 to 4 pass flag.zza() to flag.zzd() into zzb
                // to zze, and type 5 copies the bytes from flag.zze() into zzf. Every type also
                // sets the key from the field flag.zza.
                switch (flagType) {
                    case 1:
                        {
                            zzmh valueBuilder = zzmi.zzh();
                            valueBuilder.zza(flag.zza);
                            valueBuilder.zzb(flag.zza());
                            value = (zzmi) valueBuilder.zzbd();
                            break;
                        }
                    case 2:
                        {
                            zzmh valueBuilder = zzmi.zzh();
                            valueBuilder.zza(flag.zza);
                            valueBuilder.zzc(flag.zzb());
                            value = (zzmi) valueBuilder.zzbd();
                            break;
                        }
                    case 3:
                        {
                            zzmh valueBuilder = zzmi.zzh();
                            valueBuilder.zza(flag.zza);
                            valueBuilder.zzd(flag.zzc());
                            value = (zzmi) valueBuilder.zzbd();
                            break;
                        }
                    case 4:
                        {
                            zzmh valueBuilder = zzmi.zzh();
                            valueBuilder.zza(flag.zza);
                            valueBuilder.zze(flag.zzd());
                            value = (zzmi) valueBuilder.zzbd();
                            break;
                        }
                    case 5:
                        {
                            zzmh valueBuilder = zzmi.zzh();
                            valueBuilder.zza(flag.zza);
                            byte[] flagBytes = flag.zze();
                            zzacr defaultValue = zzacr.zza;
                            valueBuilder.zzf(zzacr.zzj(flagBytes, 0, flagBytes.length));
                            value = (zzmi) valueBuilder.zzbd();
                            break;
                        }
                    default:
                        {
                            // The capacity is the digit count plus 24, the length of the message
                            // prefix; for example type 7 gives 25, which exactly fits
                            // "Unrecognized flag type: 7".
                            int capacity = String.valueOf(flagType).length() + 24;
                            String message = StringBuilderUtil.appendIntAndBuild(new StringBuilder(capacity), "Unrecognized flag type: ", flagType);
                            throw new IllegalArgumentException(message);
                        }
                }
                builder.zzd(value);
            }
            String[] tags = group.zzc;
            // A null tag array adds nothing for that group.
            if (tags != null) {
                for (int tagIndex = 0; tagIndex < tags.length; tagIndex++) {
                    builder.zze(tags[tagIndex]);
                }
            }
        }
        return (zzmg) builder.zzbd();
    }

    @Override
    public Object zza() {
        // zzaiu.zza() is read again on every call, so nothing is cached.
        boolean zza = zzaiu.zza();
        return Boolean.valueOf(zza);
    }
}
