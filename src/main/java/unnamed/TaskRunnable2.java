/*
 * Runnable that holds several unrelated deferred actions: kind picks the branch in run, and the
 * four Object fields are cast to whatever that branch needs. Each creator must pair a kind with
 * objects of the matching types, or run fails with ClassCastException. The branches close a popup
 * menu and perform an item, post-process and display a cached bitmap, assemble queued measurement
 * upload batches for a remote callback, forward two service calls, unregister a direct-boot
 * receiver after cancellation, log through a chained log API, and build an automatic event for a
 * SmartTask's manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.UserManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzky;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.common.util.concurrent.SettableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class TaskRunnable2 implements Runnable
{
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final Object data;

    public TaskRunnable2(int kind, Object owner, Object payload, Object extra, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Argument order differs from the other constructor: the first four arguments go to payload,
     * extra, data and owner, in that order. The boolean only tells the overloads apart and is
     * never read.
     */
    public TaskRunnable2(Object owner, Object payload, Object extra, Object data, int kind, boolean x) {
        this.kind = kind;
        this.payload = owner;
        this.extra = payload;
        this.data = extra;
        this.owner = data;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        // Kinds 0 to 6 have their own branch; any other value falls to default, which expects a
        // SmartTask owner.
        switch (kind) {
            case 0: {
                AnimatorHolder holder = (AnimatorHolder) owner;
                MenuItem item = (MenuItem) extra;
                MenuPopupWrapper popup = (MenuPopupWrapper) payload;
                // A null popup skips closing; F on the cascading popup is true only for the
                // duration of the close call.
                if (popup != null) {
                    ((CascadingMenuPopup) holder.cascadingPopup).F = true;
                    popup.menu.close(false);
                    ((CascadingMenuPopup) holder.cascadingPopup).F = false;
                }
                if (!item.isEnabled() || !item.hasSubMenu()) {
                    return;
                }
                MenuBuilder menuBuilder = (MenuBuilder)data;
                // Reached only for an enabled item that has a submenu; it is performed on the
                // MenuBuilder in data with flag value 4.
                menuBuilder.performItemAction(item, 4);
                return;
            }
            case 1: {
                ImageDisplayInfo item = (ImageDisplayInfo) data;
                L.d("PostProcess image before displaying [%s]", item.imageKey);
                DisplayImageOptions options = item.options;
                // The post-processed bitmap, not the original in extra, is the one displayed; the
                // task is marked as loaded from the memory cache and run with options.s and the
                // Handler in owner.
                Bitmap bitmap = options.getPostProcessor().process((Bitmap) extra);
                LoadAndDisplayImageTask.runTask(new BitmapDisplayTask(bitmap, item, (ImageLoadDispatcher) payload, LoadedFrom.MEMORY_CACHE), options.s, (Handler) owner, (ImageLoadDispatcher) payload);
                return;
            }
            case 2: {
                zzjd worker = (zzjd) payload;
                String appId = (String) extra;
                zzoo uploadFilter = (zzoo) data;
                zzgh callback = (zzgh) owner;
                zzpg manager = worker.a;
                // P, zzaX().zzg() and Y run on the manager before any queued row is read.
                manager.P();
                manager.zzaX().zzg();
                manager.Y();
                // Fetches queued rows for appId and uploadFilter, passing the zzfy.zzA flag value.
                List queued = manager.zzj().b(appId, uploadFilter, (Integer) zzfy.zzA.zzb(null));
                ArrayList batches = new ArrayList();
                for (zzpj queuedBatch : (List<zzpj>) queued) {
                    // A row whose destination fails manager.n is logged and left out of the
                    // result.
                    if (!manager.n(appId, queuedBatch.zze())) {
                        manager.zzaW().zzk().zzd("[sgtm] batch skipped due to destination in backoff. appId, rowId, url", appId, queuedBatch.zzc(), queuedBatch.zze());
                    } else {
                        int retryCount = queuedBatch.zzi();
                        // A row retried more times than the zzfy.zzy flag allows is left out; a
                        // first attempt, with retryCount 0 or less, always passes.
                        if (retryCount <= 0 || retryCount <= ((Integer) zzfy.zzy.zzb(null)).intValue()) {
                            // exponential backoff, capped, only applies after a failed attempt
                            long min = retryCount > 0 ? Math.min(((Long) zzfy.zzw.zzb(null)).longValue() * (1L << (retryCount - 1)), ((Long) zzfy.zzx.zzb(null)).longValue()) : 0L;
                            // Delay is zzw × 2^(retryCount−1), capped at zzx. For example, with
                            // zzw 1000 and zzx 10000, retries 1, 3 and 5 wait 1000, 4000 and 10000
                            // ms after the time from zzh.
                            if (retryCount <= 0 || manager.zzba().currentTimeMillis() >= queuedBatch.zzh() + min) {
                                zzom batch = queuedBatch.zzb();
                                try {
                                    // Parses the stored bytes, calls zzs with the current time on
                                    // every bundle, then serializes the builder back into
                                    // batch.zzb.
                                    zzhz batchBuilder = (zzhz) zzpk.F(zzib.zzi(), batch.zzb);
                                    for (int i = 0; i < batchBuilder.zzb(); i++) {
                                        zzic bundleBuilder = (zzic) batchBuilder.zzc(i).zzco();
                                        bundleBuilder.zzs(manager.zzba().currentTimeMillis());
                                        batchBuilder.zzd(i, bundleBuilder);
                                    }
                                    batch.zzb = ((zzib) batchBuilder.zzbd()).zzcd();
                                    // Level 2 is Log.VERBOSE; only at that level is batch.zzg
                                    // filled from zzp().v.
                                    if (Log.isLoggable(manager.zzaW().zzn(), 2)) {
                                        batch.zzg = manager.zzp().v((zzib) batchBuilder.zzbd());
                                    }
                                    batches.add(batch);
                                } catch (zzaeh e) {
                                    manager.zzaW().zze().zzb("Failed to parse queued batch. appId", appId);
                                }
                            } else {
                                manager.zzaW().zzk().zzd("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId, queuedBatch.zzc(), queuedBatch.zzh());
                            }
                        } else {
                            manager.zzaW().zzk().zzd("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId, queuedBatch.zzc(), queuedBatch.zzh());
                        }
                    }
                }
                // The callback receives every eligible batch, possibly none; a RemoteException
                // from it is logged and not rethrown.
                zzoq uploadBatches = new zzoq(batches);
                try {
                    callback.zze(uploadBatches);
                    manager.zzaW().zzk().zzc("[sgtm] Sending queued upload batches to client. appId, count", appId, uploadBatches.zza.size());
                    return;
                } catch (RemoteException e2) {
                    manager.zzaW().zzb().zzc("[sgtm] Failed to return upload batches for app", appId, e2);
                    return;
                }
            }
            // Branches 3 and 6 differ only in the method called on owner.a.zzt(): zzN with a zzbh
            // in extra here, and zzs with a String in extra there.
            case 3: {
                ((AppMeasurementDynamiteService) owner).a.zzt().zzN((zzcs) payload, (zzbh) extra, (String) data);
                return;
            }
            case 4: {
                SettableFuture future = (SettableFuture) payload;
                AtomicBoolean atomicBoolean = (AtomicBoolean) extra;
                Context smartTask = (Context) data;
                DirectBootReceiver directBootReceiver = (DirectBootReceiver) owner;
                UserManager userManager = zzky.a;
                // compareAndSet lets only the first run after cancellation unregister the
                // receiver, so repeated runs never unregister it twice; while the future is not
                // cancelled, nothing happens.
                if (future.isCancelled() && atomicBoolean.compareAndSet(false, true)) {
                    try {
                        smartTask.unregisterReceiver(directBootReceiver);
                        return;
                    } catch (IllegalArgumentException e) {
                        LogInstrumentation.w("DirectBootUtils", "Failed to unregister receiver", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 5: {
                // Builds the entry from the Level in payload and the Throwable in extra, passes a
                // fixed class, method, line and file name to zzn, then formats data with the
                // argument array in owner.
                zzxp logApi = (zzxp) ((zzxp) LogTags.TAG.zze((Level) payload).zzo((Throwable) extra)).zzn("com/google/android/libraries/phenotype/client/Phlogger", "logInternal", 44, "Phlogger.java");
                logApi.zzp(((String)data), ((Object[])owner));
                break;
            }
            case 6: {
                ((AppMeasurementDynamiteService) owner).a.zzt().zzs((zzcs) payload, (String) extra, (String) data);
                return;
            }
            default: {
                SmartTask smartTask2 = (SmartTask) owner;
                zzpg manager = smartTask2.manager;
                zzpp utils = manager.zzt();
                long currentTimeMillis = manager.zzba().currentTimeMillis();
                // Stays 0 unless zzd().zzp(null, zzfy.zzbe) returns true.
                long elapsedRealtime = 0;
                if (manager.zzd().zzp(null, zzfy.zzbe)) {
                    elapsedRealtime = manager.zzba().elapsedRealtime();
                }
                String eventName = (String) extra;
                String appId = (String) payload;
                // z builds the event from the name in extra, the Bundle in data and the string
                // "auto". checkNotNull throws NullPointerException if z returns null, before
                // manager.c is called with the appId in payload.
                manager.c(Preconditions.checkNotNull(utils.z(eventName, (Bundle) data, "auto", currentTimeMillis, elapsedRealtime, false)), appId);
                return;
            }
        }
    }
}
