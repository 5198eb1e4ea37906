/*
 * A Runnable that runs one of four jobs on a zzpg owner, chosen by mode, so one class can be
 * posted to an executor for each job. Mode 0 calls owner.b(). Mode 1 builds a request for a
 * phenotype/all_accounts.pb file, reads it through a lazily created shared storage object and
 * attaches a FutureListener. Mode 2 runs a FILE-kind operation with ConfigFlagResetter. Any other
 * mode builds a request from the owner's token holder, sends it and hands zzmk failures to
 * AsyncDispatchFunction. Every mode draws its services and executors from the owner's zzlk field
 * b.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabz;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzmb;
import com.google.android.gms.internal.measurement.zzmc;
import com.google.android.gms.internal.measurement.zzmd;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqn;
import com.google.android.gms.internal.measurement.zzrz;
import com.google.android.gms.internal.measurement.zzsa;
import com.google.android.gms.internal.measurement.zztq;
import com.google.android.gms.internal.measurement.zztr;
import com.google.android.gms.internal.measurement.zztt;
import com.google.android.gms.internal.measurement.zztu;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzvb;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConfigSyncTask implements Runnable {
    public final int mode;
    public final zzpg owner;

    public ConfigSyncTask(zzpg owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.b();
                return;
            case 1:
                zzpg readOwner = this.owner;
                zzlk env = readOwner.b;
                String str = readOwner.c;
                zzvb schema = zzpu.a;
                zztq requestBuilder = zztr.zzh();
                // The file location starts from env.zzc() and adds the "phenotype" and
                // "all_accounts.pb" parts in that order before it is built into the request.
                zzrz uriBuilder = zzsa.zza(env.zzc());
                uriBuilder.zzb("phenotype");
                uriBuilder.zzc("all_accounts.pb");
                requestBuilder.zza(uriBuilder.zzd());
                requestBuilder.zzb(zznu.zzb());
                requestBuilder.zzc(zzpu.a);
                requestBuilder.zzf(false);
                zztr request = requestBuilder.zzg();
                // zzpu.c is a static cache shared by all runs. Double-checked locking on zzpu.b
                // creates it at most once, so concurrent runs reuse a single storage object.
                zztt storage = zzpu.c;
                if (storage == null) {
                    synchronized (zzpu.b) {
                        // Read again inside the lock because another thread may have created the
                        // storage after the first check.
                        storage = zzpu.c;
                        if (storage == null) {
                            zztu builder = new zztu();
                            builder.zza(env.zzg());
                            builder.zzb(env.zzi());
                            builder.zzc(zzui.zza());
                            storage = builder.zzd();
                            zzpu.c = storage;
                        }
                    }
                }
                // The read result is transformed by MultiStepFunction(1, str), and both that step
                // and the listener run on env.zzg().
                ListenableFuture readFuture = storage.zza(request).zzb(new MultiStepFunction(1, str), env.zzg());
                // FutureListener receives the owner and the transformed future, with mode 0.
                readFuture.addListener(new FutureListener(readOwner, readFuture, 0), env.zzg());
                return;
            case 2:
                zzpg resetOwner = this.owner;
                resetOwner.b.zzf().zza(zzabz.FILE, resetOwner.e, ConfigFlagResetter.INSTANCE);
                return;
            default:
                zzpg updateOwner = this.owner;
                // The holder supplies both a String token and a TokenPayload, and the branches
                // below use either or both.
                AuthTokenHolder tokenHolder = updateOwner.a();
                String token = (String) tokenHolder.token;
                zzlk env2 = updateOwner.b;
                zzqn config = env2.zzd().zzc(false);
                ListenableFuture future;
                // When config.zze() holds, a structured zzme request is built. Otherwise only the
                // raw token is sent through zzb.
                if (config.zze()) {
                    // Nothing is sent when there is no token and config.zzd() is false, because
                    // the request would then carry only the payload.
                    if (Strings.isNullOrEmpty(token) && !config.zzd()) {
                        Futures.immediateVoidFuture();
                        return;
                    }
                    zzmb builder2 = zzme.zzb();
                    TokenPayload payload = (TokenPayload) tokenHolder.payload;
                    int i = payload.type;
                    zzmc payloadBuilder = zzmd.zza();
                    payloadBuilder.zza(i);
                    payloadBuilder.zzb(payload.value);
                    builder2.zzb((zzmd) payloadBuilder.zzbd());
                    // In this branch the token is optional and is set only when it is non-empty.
                    if (!Strings.isNullOrEmpty(token)) {
                        builder2.zza(token);
                    }
                    // The owner's c value is added only when config.zzd() holds.
                    if (config.zzd()) {
                        builder2.zzc(updateOwner.c);
                    }
                    future = env2.zzh().zzc((zzme) builder2.zzbd());
                } else if (Strings.isNullOrEmpty(token)) {
                    Futures.immediateVoidFuture();
                    return;
                } else {
                    future = env2.zzh().zzb(token);
                }
                // Only zzmk failures of the send are passed to AsyncDispatchFunction(0,
                // updateOwner) on env2.zzg(). Other exception types pass through unchanged.
                Futures.catchingAsync(future, zzmk.class, new AsyncDispatchFunction(0, updateOwner), env2.zzg());
                return;
        }
    }
}
