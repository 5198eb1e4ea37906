/*
 * Keeps a weak reference to one session-expired handler and, in the main process, wires it into an
 * Rx pipeline. registerHandler gives the handler a PublishSubject whose events are throttled,
 * filtered while login is showing and delivered on the main thread to SessionExpireStartAction,
 * then hooks the handler to its event source. notifySessionExpiredHandler pushes a reason into
 * that subject. unregisterHandler detaches the handler, unsubscribes and clears the handler's
 * subject, subscription and registered flag, which are the state these methods share.
 */
package com.melnofen.android.bblaunch;

import androidx.annotation.UiThread;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ProcessUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SessionExpireUtil {

    /**
     * Held weakly so this static field does not keep the handler alive; unregisterHandler skips
     * teardown for a handler that has already been collected.
     */
    public static WeakReference<SessionExpireHandler> handlerRef;

    @UiThread
    public static void registerHandler(SessionExpireHandler handler) {
        handlerRef = new WeakReference<>(handler);
        // The reference is stored first, but in any other process no pipeline is built and the
        // handler stays unregistered.
        if (!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
            return;
        }

        // A handler that already has a subject keeps its existing pipeline; the debug log only
        // flags the repeated registration.
        if (handler.subject != null) {
            Logr.debug("SessionExpireHandler", new IllegalStateException("please do NOT create duplicate " +
                    "instances of SessionExpiredSubject"));
        } else {
            // throttleFirst passes the first event and drops the rest for 3000 ms after it; for
            // example, events at 0, 1 and 2.5 seconds give one launch, and a further event at 3.2
            // seconds gives another.
            handler.subject = PublishSubject.create();
            // Ignore repeated events within 3 seconds
            handler.subscription = handler.subject
                    .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .filter(new NotLoggedInFilter())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SessionExpireStartAction(handler), new SessionExpireErrorAction());
        }

        // Emitter hookup and the registered flag come after the subject exists, so a notification
        // from the emitter finds a subject to push into.
        handler.registerToEmitter();
        handler.registered = true;
    }

    @UiThread
    public static void unregisterHandler() {
        // A collected or never-set reference skips teardown, and handlerRef is cleared either way.
        SessionExpireHandler handler = handlerRef != null ? handlerRef.get() : null;
        if (handler != null && ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
            // Clearing registered first makes SessionExpireStartAction ignore any event that is
            // still in flight.
            handler.registered = false;
            handler.unregisterFromEmitter();

            // This check only logs; the cleanup below still runs on whatever is set.
            if (handler.subject == null || handler.subscription == null) {
                Logr.debug("SessionExpireHandler", new IllegalStateException("SessionExpiredSubject or Subscription is " +
                        "null, you must create it first"));
            }

            if (handler.subscription != null && !handler.subscription.isUnsubscribed()) {
                handler.subscription.unsubscribe();
            }

            handler.subscription = null;
            handler.subject = null;
        }
        handlerRef = null;
    }

    @Instrumented
    public abstract static class SessionExpireHandler {

        public PublishSubject subject;
        public Subscription subscription;

        public boolean registered;

        /**
         * Registers this handler to the source of session expired events
         */
        public abstract void registerToEmitter();

        /**
         * Unregisters this handler from the source of session expired events
         */
        public abstract void unregisterFromEmitter();

        /**
         * Scans the navigator's component stack for any entry named login; an empty stack returns
         * false.
         */
        public static boolean isLoginShowing() {
            List<BaseComponentImpl> componentStack = AppKit.getInstance().getNavigator().getComponentStack();
            if (CollectionUtil.isNotEmpty(componentStack)) {
                for (BaseComponentImpl componentImpl : componentStack) {
                    if (componentImpl != null && "login".equals(componentImpl.getComponentName())) {
                        return true;
                    }
                }
            }
            return false;
        }

        public final void notifySessionExpiredHandler(String reason) {
            // The field is read once, so the null check and onNext use the same subject even if
            // unregisterHandler clears the field in between.
            PublishSubject currentSubject = subject;
            if (currentSubject == null) {
                Logr.debug("SessionExpireHandler", new IllegalStateException("SessionExpiredSubject is NULL"));
                return;
            }

            SessionExpiredEvent event = new SessionExpiredEvent(reason);
            // The event then goes through the throttle, so it may still be dropped before it
            // reaches SessionExpireStartAction.
            currentSubject.onNext(event);
            Logr.debug("SessionExpireHandler", "emit a SessionExpiredEvent: " + event);
        }

    }

}
