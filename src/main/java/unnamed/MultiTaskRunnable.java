/*
 * Packs many unrelated jobs into one Runnable. The constructor fixes taskType, and run() switches
 * on it, casting target, payload and extra to whatever that case expects. The jobs cover badge
 * placement, image loading, app bar fling animation, view screenshots, crash report sending with
 * back-off, lifecycle replay, measurement event handling and future forwarding. Several cases
 * block the running thread on a future, a latch or Thread.sleep, while others touch views
 * directly. Case 3 reposts the same instance on each animation frame until its scroller finishes.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import pl.brightinventions.slf4android.MakeScreenShotAsyncTask;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Chooses the branch in run(). Any value outside 0 to 13 takes the default future-forwarding
     * branch.
     */
    public final int taskType;
    /**
     * The roles of payload, extra and target change with taskType. An argument of the wrong type
     * only shows up as a ClassCastException inside run().
     */
    public       Object payload;
    public       Object extra;
    public       Object target;

    public MultiTaskRunnable() {
        this.taskType = 6;
    }

    public MultiTaskRunnable(Object target, Object payload, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // The boolean only distinguishes this argument order from the constructor above.
    public MultiTaskRunnable(Object payload, Object extra, Object target, int taskType, boolean reordered) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    public MultiTaskRunnable(ImageManager imageManager, Uri uri, AssetFileDescriptor assetFileDescriptor) {
        this.taskType = 7;

        // Rejects a null ImageManager when the task is built, rather than when run() later reads
        // its handler.
        Objects.requireNonNull(imageManager);
        this.target = imageManager;
        this.payload = uri;

        this.extra = assetFileDescriptor;
    }

    public MultiTaskRunnable(AppBarDragBehavior behavior, CoordinatorLayout coordinatorLayout, View view) {
        this.taskType = 3;

        // Case 3 reads the behavior from target, the CoordinatorLayout from extra and the
        // AppBarLayout view from payload.
        this.target = behavior;
        this.extra = coordinatorLayout;
        this.payload = view;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            // Repositions the badge against the anchor view in payload, with the FrameLayout in
            // extra as its custom parent.
            case 0: {
                ((BadgeDrawable) this.target).updateBadgeCoordinates((View) this.payload, (FrameLayout) extra);
            }
            break;
            case 1: {
                String text = (String) this.payload;
                ImageTextHolder imageTextHolder = (ImageTextHolder) extra;
                // Goes on only if the text view still shows the text this task was created for. If
                // the holder has since been bound to other text, the result is discarded.
                if (TextUtils.equals(text, imageTextHolder.textView.getText())) {
                    Bitmap bitmap = null;
                    try {
                        // Blocks until the future completes. A failed or interrupted wait leaves
                        // bitmap null, which hides the image below.
                        bitmap = (Bitmap) ((ListenableFuture) this.target).get();
                    } catch (ExecutionException | InterruptedException ignored) {
                    }
                    if (bitmap != null) {
                        imageTextHolder.imageView.setVisibility(View.VISIBLE);
                        imageTextHolder.imageView.setImageBitmap(bitmap);
                        break;
                    }
                    // INVISIBLE rather than GONE keeps the image's space in the layout. Clearing
                    // the bitmap removes any image left from an earlier binding.
                    imageTextHolder.imageView.setVisibility(View.INVISIBLE);
                    imageTextHolder.imageView.setImageBitmap(null);
                    break;
                }
                break;
            }
            case 2: {
                ResolvableFuture resolvableFuture = (ResolvableFuture) this.target;
                try {
                    // Opens the Uri read-only. A null descriptor, an undecodable file and an
                    // IOException each complete the future exceptionally instead of leaving it
                    // pending.
                    ParcelFileDescriptor openFileDescriptor = ((ContentResolver) this.payload).openFileDescriptor((Uri) extra, "r");
                    if (openFileDescriptor == null) {
                        resolvableFuture.setException(new FileNotFoundException());
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor());
                    // The descriptor is closed before the null check, so it is released on both
                    // the success path and the decode-failure path.
                    openFileDescriptor.close();
                    if (bitmap == null) {
                        resolvableFuture.setException(new IOException("File could not be decoded."));
                        return;
                    }
                    resolvableFuture.set(bitmap);
                } catch (IOException e) {
                    resolvableFuture.setException(e);
                }
                return;
            }
            case 3: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.extra;
                AppBarDragBehavior behavior = (AppBarDragBehavior) this.target;
                View view = (View) this.payload;
                // When the view or the scroller is null, nothing is done and the task is not
                // reposted, so the animation stops.
                if (view != null) {
                    OverScroller overScroller = behavior.scroller;
                    if (overScroller != null) {
                        // While the fling is still moving, the top offset is set to the scroller's
                        // current Y. This same runnable is then scheduled again for the next
                        // animation frame.
                        if (overScroller.computeScrollOffset()) {
                            behavior.setTopOffset(coordinatorLayout, view, behavior.scroller.getCurrY());
                            ViewCompat.postOnAnimation(view, this);
                            return;
                        }
                        ((AppBarLayout.BaseBehavior) behavior).h(coordinatorLayout, (AppBarLayout) view);
                        // By this point the fling has ended and h() has run, so the task stops
                        // reposting itself. The call to c(...) happens only when lift-on-scroll is
                        // enabled.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        if (appBarLayout.isLiftOnScroll()) {
                            appBarLayout.c(appBarLayout.d(AppBarLayout.BaseBehavior.f(coordinatorLayout)), !appBarLayout.n);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                View view = (View) this.payload;
                try {
                    boolean isDrawingCacheEnabled = view.isDrawingCacheEnabled();
                    // The drawing cache is switched on only if it was off, and it is switched back
                    // off afterwards, so the view's prior setting is kept.
                    if (!isDrawingCacheEnabled) {
                        view.setDrawingCacheEnabled(true);
                    }
                    MakeScreenShotAsyncTask.d.debug("Will now make screen shot of {}", view);
                    // A view that has never been measured is measured with size 0 and mode 0
                    // (UNSPECIFIED) in both directions. It is then laid out at its natural size,
                    // so it has a size to draw at.
                    if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    }
                    view.buildDrawingCache();
                    Bitmap drawingCache = view.getDrawingCache();
                    boolean z = drawingCache != null;
                    MakeScreenShotAsyncTask.d.debug("Got drawing cache from root view {}", Boolean.valueOf(z));
                    // The cache bitmap is copied into extra[0] before it is recycled, so the
                    // caller keeps a usable bitmap. If no cache was produced, extra[0] is left
                    // unchanged.
                    if (z) {
                        ((Bitmap[]) extra)[0] = Bitmap.createBitmap(drawingCache);
                        drawingCache.recycle();
                    }
                    // After the cache setting is restored, the latch in target is counted down,
                    // releasing any thread waiting on it.
                    if (!isDrawingCacheEnabled) {
                        view.setDrawingCacheEnabled(false);
                    }
                    ((CountDownLatch) this.target).countDown();
                    return;
                } catch (Exception e2) {
                    // A failure here is only logged, and in that case the latch is not counted
                    // down.
                    MakeScreenShotAsyncTask.d.warn("Failed to take screen shot", e2);
                    return;
                }
            }
            case 5: {
                Object[] formatArgs = new Object[1];
                ForcedSendHolder forcedSendHolder = (ForcedSendHolder) this.target;
                CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) this.payload;
                // Sends the report first, passing along the TaskCompletionSource from extra. Only
                // after that is the pause before the next send computed and waited out.
                forcedSendHolder.sendReport(crashlyticsReportWithSessionId, (TaskCompletionSource) extra);
                forcedSendHolder.onDemandCounter.resetDroppedOnDemandExceptions();
                // This is the number of milliseconds per report at the configured rate. With
                // ratePerMinute 10 it is 60000 / 10 = 6000.
                double d = 60000.0d / forcedSendHolder.ratePerMinute;
                // Back-off delay, capped at one hour.
                double delay = Math.min(3600000.0d, Math.pow(forcedSendHolder.base, (double) forcedSendHolder.calcStep()) * d);
                // Worked example with base 2, calcStep() 3 and d 6000: 2^3 * 6000 = 48000 ms,
                // logged as 48.00 s. With calcStep() 10 the product is 6144000, which exceeds the
                // cap, so 3600000 is used.
                com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                Locale locale = Locale.US;
                formatArgs[0] = Double.valueOf(delay / 1000.0d);
                // Locale.US fixes the decimal point, so the log reads 48.00 instead of a
                // locale-specific 48,00.
                sb.append(String.format(locale, "%.2f", formatArgs));
                sb.append(" s for report: ");
                sb.append(crashlyticsReportWithSessionId.getSessionId());
                logger.d(sb.toString());
                long delayMillis = (long) delay;
                try {
                    // Sleeps on the calling thread for the whole delay. An interrupt ends the wait
                    // early without logging anything.
                    Thread.sleep(delayMillis);
                    return;
                } catch (InterruptedException e2) {
                    return;
                }
            }
            case 6: {
                Object result;
                try {
                    // The cast and call() are both inside the try, so any exception becomes a null
                    // result. That result is still posted to the Handler in target.
                    result = ((androidx.core.provider.f) this.payload).call();
                } catch (Exception e) {
                    result = null;
                }
                ((Handler) this.target).post(new DispatchTask2(26, (ImageLoadTarget) extra, result, false));
                return;
            }
            case 7: {
                Uri uri = (Uri) this.payload;
                // Throws when run on the main thread, because both the decode and the latch wait
                // below block.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                Bitmap bitmap = null;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.extra;
                // A null descriptor skips decoding. A null bitmap is still posted below, so the
                // manager gets a result for this Uri either way.
                if (assetFileDescriptor != null) {
                    try {
                        InputStream createInputStream = assetFileDescriptor.createInputStream();
                        if (createInputStream != null) {
                            try {
                                bitmap = BitmapFactoryInstrumentation.decodeStream(createInputStream);
                            } catch (Throwable t) {
                                try {
                                    createInputStream.close();
                                } catch (Throwable suppressed) {
                                    t.addSuppressed(suppressed);
                                }
                                throw t;
                            }
                        }
                        if (createInputStream != null) {
                            createInputStream.close();
                        }
                    } catch (IOException | OutOfMemoryError e) {
                        // IOException and OutOfMemoryError are logged and leave bitmap null. Other
                        // throwables from decoding propagate out of run().
                        LogInstrumentation.e("ImageManager", "Error loading bitmap for uri: ".concat(String.valueOf(uri)), e);
                    }
                }
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) this.target;
                Handler handler = imageManager.b;
                com.google.android.gms.common.images.b postBitmapTask = new com.google.android.gms.common.images.b(imageManager, uri, bitmap, countDownLatch);
                // Posts the bitmap and a latch with a count of one to the ImageManager's handler,
                // then blocks until that latch is counted down. An interrupt only logs a warning.
                handler.post(postBitmapTask);
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    LogInstrumentation.w("ImageManager", "Latch interrupted while posting ".concat(String.valueOf(uri)));
                }
                return;
            }
            case 8: {
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.payload;
                LifecycleState lifecycleState = (LifecycleState) this.target;
                // Replays callbacks in order up to the recorded state. For example, state 3 calls
                // onCreate, onStart and onResume, state 5 adds onStop and onDestroy, and state 0
                // calls nothing.
                if (lifecycleState.state > 0) {
                    Bundle bundle = (Bundle) lifecycleState.savedInstanceState;
                    // onCreate receives the nested Bundle stored under the key in extra, or null
                    // when there is no saved state.
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.extra) : null);
                }
                if (lifecycleState.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleState.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleState.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (lifecycleState.state >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 9: {
                zzr appInfo = (zzr) this.extra;
                // P() runs before either branch. U is taken when property.zzc.zza() returns null,
                // and T otherwise.
                zzpg service = ((zzjd) this.target).a;
                service.P();
                zzah property = (zzah) this.payload;
                if (property.zzc.zza() == null) {
                    service.U(property, appInfo);
                } else {
                    service.T(property, appInfo);
                }
                return;
            }
            case 10: {
                zzbh event = (zzbh) this.payload;
                zzr appInfo = (zzr) this.extra;
                zzjd serviceImpl = (zzjd) this.target;
                serviceImpl.getClass();
                zzpg service = serviceImpl.a;
                // A _cmp event with non-empty parameters whose _cis value is referrer broadcast or
                // referrer API is logged as filtered. It is then rebuilt under the name _cmpx,
                // keeping its other fields.
                if ("_cmp".equals(event.zza)) {
                    zzbf params = event.zzb;
                    if (!(params == null || params.zze() == 0)) {
                        String string = params.d.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            service.zzaW().zzi().zzb("Event has been filtered ", event.toString());
                            event = new zzbh("_cmpx", event.zzb, event.zzc, event.zzd, event.zze);
                        }
                    }
                }
                zzht store = service.zzh();
                String appId = appInfo.zza;
                // An empty app id skips the lookup, so such events take the not-loaded path and
                // are logged unchanged.
                zzc evaluator = TextUtils.isEmpty(appId) ? null : (zzc) store.i.get(appId);
                if (evaluator != null) {
                    boolean applied = true;
                    try {
                        zzpk utils = service.zzp();
                        Bundle bundle = event.zzb.zzf();
                        utils.getClass();
                        HashMap paramsMap = zzpk.I(bundle, true);
                        String eventName = event.zza;
                        // Only the name handed to the evaluator is replaced when zzjm.zza returns
                        // a mapping. The event object itself keeps its original name.
                        String mappedName = zzjm.zza(eventName);
                        if (mappedName != null) {
                            eventName = mappedName;
                        }
                        if (!evaluator.zzb(new zzaa(eventName, event.zzd, paramsMap))) {
                            applied = false;
                        }
                    } catch (zzd e) {
                        // An evaluation error is logged with the app's zzb value and the event
                        // name. It is then treated like a false result, so the unmodified event is
                        // still logged.
                        service.zzaW().zzb().zzc("EES error. appId, eventName", appInfo.zzb, event.zza);
                        applied = false;
                    }
                    if (applied) {
                        // When zzc() is true, the edited event from zze().zzc() replaces the
                        // original before it is passed to e().
                        if (evaluator.zzc()) {
                            service.zzaW().zzk().zzb("EES edited event", event.zza);
                            zzpk utils = service.zzp();
                            zzaa editedEvent = evaluator.zze().zzc();
                            utils.getClass();
                            event = zzpk.a(editedEvent);
                            service.P();
                            service.e(event, appInfo);
                        } else {
                            service.P();
                            service.e(event, appInfo);
                        }
                        // Separately from editing, when zzd() is true each event in zze().zzf() is
                        // converted and passed to e() after the main event, with P() called before
                        // each one.
                        if (evaluator.zzd()) {
                            for (zzaa createdEvent : (List<zzaa>) evaluator.zze().zzf()) {
                                service.zzaW().zzk().zzb("EES logging created event", createdEvent.zzb());
                                service.zzp().getClass();
                                zzbh loggedEvent = zzpk.a(createdEvent);
                                service.P();
                                service.e(loggedEvent, appInfo);
                            }
                        }
                    } else {
                        service.zzaW().zzk().zzb("EES was not applied to event", event.zza);
                        service.P();
                        service.e(event, appInfo);
                    }
                } else {
                    // On every path through this case, exactly one main event reaches e(),
                    // possibly renamed to _cmpx above, and P() always runs just before it.
                    service.zzaW().zzk().zzb("EES not loaded for", appInfo.zza);
                    service.P();
                    service.e(event, appInfo);
                }
                return;
            }
            case 11: {
                zzjd serviceImpl = (zzjd) this.target;
                serviceImpl.a.P();
                // P() runs before c(), which receives the event from payload and the string from
                // extra.
                serviceImpl.a.c((zzbh) this.payload, (String) this.extra);
                return;
            }
            case 12: {
                zzr appInfo = (zzr) this.extra;
                zzpg service = ((zzjd) this.target).a;
                service.P();
                zzpl attribute = (zzpl) this.payload;
                // P() has already run at this point. When attribute.zza() returns null, only its
                // zzb field goes to R; otherwise the whole attribute goes to Q.
                if (attribute.zza() == null) {
                    service.R(attribute.zzb, appInfo);
                } else {
                    service.Q(attribute, appInfo);
                }
                return;
            }
            case 13: {
                zznt jobRunner = (zznt) this.payload;
                zzgu measurementLog = (zzgu) this.extra;
                JobParameters jobParameters = (JobParameters) this.target;
                jobRunner.getClass();
                // Logs completion, then passes the JobParameters from target, together with false,
                // to zzb on the runner's a field.
                measurementLog.zzk().zza("AppMeasurementJobService processed last upload request.");
                ((zznp) jobRunner.a).zzb(jobParameters, false);
                return;
            }
            // Handles every taskType not listed above by forwarding the outcome of the
            // SettableFuture in extra.
            default: {
                zzvm owner = (zzvm) this.payload;
                SettableFuture settableFuture = (SettableFuture) this.extra;
                Object result = settableFuture;
                FutureDelegate futureDelegate = (FutureDelegate) this.target;
                owner.getClass();
                try {
                    // getDone throws unless the future has already completed successfully. A
                    // pending, failed or cancelled future is therefore handed to the delegate as
                    // it is.
                    result = Futures.getDone(settableFuture);
                } catch (Throwable th) {
                    futureDelegate.setFuture(settableFuture);
                    return;
                }
                // On success, the value is copied into owner.f, and that future goes to the
                // delegate instead of the original.
                SettableFuture ownerFuture = owner.f;
                ownerFuture.set(result);
                futureDelegate.setFuture(ownerFuture);
                return;
            }
        }
    }
}
