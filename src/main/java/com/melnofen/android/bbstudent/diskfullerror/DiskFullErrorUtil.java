/*
 * Coordinates disk-full error reporting. In the main process, registerHandler builds a pipeline on
 * the handler's subject: it throttles events, drops them on an io thread while the saved
 * dialog-shown flag is set, sets that flag, then shows the dialog on the main thread.
 * notifyDiskFullErrorHandler feeds the subject, and unregisterHandler tears the pipeline down.
 * resetDiskFullErrorFlag clears the flag in the background so a later error can show the dialog
 * again.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import android.content.Context;

import androidx.annotation.UiThread;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ProcessUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import unnamed.ErrorHandlerAction;

public class DiskFullErrorUtil {

    /**
     * Holds pending background flag resets; unregisterHandler clears it, which cancels any reset
     * that has not yet run.
     */
    public static final CompositeSubscription subscriptions = new CompositeSubscription();
    public static WeakReference<com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorUtil.DiskFullErrorHandler> handlerRef;

    public static void resetDiskFullErrorFlag() {
        Subscription subs = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResetDialogShownAction(), new ErrorHandlerAction(16));
        subscriptions.add(subs);
    }

    @UiThread
    public static void registerHandler(com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorUtil.DiskFullErrorHandler handler) {
        // The weak reference is stored before the process check, so unregisterHandler can still
        // find and release it outside the main process.
        handlerRef = new WeakReference<com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorUtil.DiskFullErrorHandler>(handler);
        if (!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
            return;
        }
        // A subject that is already set means this handler was registered before; the existing
        // pipeline is kept and the duplicate is only logged.
        if (handler.subject != null) {
            Logr.debug("DiskFullErrorUtil", new IllegalStateException("please do NOT create duplicate DiskFullErrorEvent instances"));
        } else {
            handler.subject = PublishSubject.create();
            // throttleFirst passes the first event and drops any others in the next 10000 ms. For
            // example, events at 0 s, 4 s and 12 s let through only those at 0 s and 12 s.
            handler.subscription = handler.subject.throttleFirst(10000, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io())
                    .filter(new DialogNotShownFilter())
                    .doOnNext(new MarkDialogShownAction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShowDialogAction(handler), new ErrorLogAction());
        }
        handler.registerToEmitter();
        handler.active = true;
    }


    @UiThread
    public static void unregisterHandler() {
        // Pending flag resets are cancelled even when no handler is left to unregister.
        subscriptions.clear();

        com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorUtil.DiskFullErrorHandler handler = null;
        if (handlerRef != null) {
            handler = handlerRef.get();
        }
        if (handler == null) {
            handlerRef = null;
            return;
        }
        if (!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
            handlerRef = null;
            return;
        }
        handler.active = false;
        handler.unregisterFromEmitter();
        // This only logs; the cleanup below still runs and sets both fields to null.
        if (handler.subject == null || handler.subscription == null) {
            Logr.debug("DiskFullErrorUtil", new IllegalStateException("mDiskErrorFullSubject or Subscription is null, you must create it first"));
        }
        if (handler.subscription != null && !handler.subscription.isUnsubscribed())
            handler.subscription.unsubscribe();
        handler.subscription = null;
        handler.subject = null;
        handlerRef = null;
    }

    /**
     * Subclasses supply the dialog and the hook into the event source; DiskFullErrorUtil sets
     * subject, subscription and active.
     */
    public static abstract class DiskFullErrorHandler {
        public PublishSubject<DiskFullErrorEvent> subject;
        public rx.Subscription subscription;
        public boolean active;

        @UiThread
        public abstract void showDiskFullErrorDialog(Context context);

        public abstract void registerToEmitter();

        public abstract void unregisterFromEmitter();

        /**
         * Events sent before registerHandler, after unregisterHandler or outside the main process
         * find a null subject and are dropped with a log entry.
         */
        public final void notifyDiskFullErrorHandler() {
            if (subject == null) {
                Logr.debug("DiskFullErrorUtil", new IllegalStateException("DiskFullErrorSubject is NULL"));
                return;
            }
            DiskFullErrorEvent event = new DiskFullErrorEvent();
            subject.onNext(event);
            Logr.debug("DiskFullErrorUtil", "emit a DiskFullErrorEvent: " + event);
        }
    }
}
