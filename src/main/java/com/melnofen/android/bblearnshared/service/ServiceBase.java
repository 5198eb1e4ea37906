/*
 * Delivers service results to callbacks in two ways. Handlers registered per action in the shared
 * handlers map get results through handleCallBack. It packs the Response into an Android Message,
 * and notifyCallBack then gives each matching handler with a live, uncanceled context its own
 * copy. Promise-based requests go through getDeferred, which chains a ServiceDonePipe, a done
 * callback and a ServiceFailCallback onto a jdeferred promise. Both paths count a status as OK
 * when it is null or its code equals SC_OK's 0.
 */
package com.melnofen.android.bblearnshared.service;

import android.os.Message;

import androidx.annotation.NonNull;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jdeferred.DeferredCallable;
import org.jdeferred.DeferredFutureTask;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;

import unnamed.ServiceDoneCallback;

public abstract class ServiceBase<E extends Enum<E>> implements Service<E> {

    /**
     * Maps each action to a synchronized set of handlers. addHandler creates a set the first time
     * an action is used. Sets are never taken out of the map, even once they are empty.
     */
    public final ConcurrentHashMap<E, Set<ServiceCallbackBase<?, ?>>> handlers = new ConcurrentHashMap<>();

    /**
     * Guards the get-then-put in addHandler and the iterate-and-remove in notifyCallBack. A
     * concurrent map alone would not make those sequences atomic.
     */
    public final Object                                         lock = new Object();

    /**
     * getDeferred uses this manager to turn a DeferredFutureTask into the promise that the default
     * callbacks attach to.
     */
    public final DefaultDeferredManager deferredManager;

    public ServiceBase() {
        deferredManager = new DefaultDeferredManager();
    }

    /**
     * <T>: the response data type
     */
    public <T> void handleCallBack(final E action, final Response<T> response) {
        // Passing ANY_ID (Integer.MAX_VALUE) makes every handler registered for the action match,
        // whatever that handler's own id is.
        handleCallBack(action, response, ServiceCallbackBase.ANY_ID);
    }

    public <T> void handleCallBack(final E action, final Response<T> response, boolean isFromCache) {
        handleCallBack(action, response, ServiceCallbackBase.ANY_ID, isFromCache);
    }

    public <T> void handleCallBack(final E action, final Response<T> response, int callbackId) {
        handleCallBack(action, response, callbackId, false);
    }

    /**
     * This Message is never queued itself. notifyCallBack sends each handler a copy made with
     * Message.obtain(message).
     */
    public <T> void handleCallBack(final E action, final Response<T> response, int callbackId, boolean isFromCache) {
        final Message message = new Message();
        // The ordinal depends on the declaration order of E's constants.
        message.what = action.ordinal();
        message.obj = response;
        // Set to 1 for cached data. doForEachContextIfNotCanceled reads it back as arg1 > 0.
        message.arg1 = isFromCache ? 1 : 0;

        notifyCallBack(action, message, callbackId);
    }

    /**
     * A null status counts as success. For example, code 0 is OK, and code 3
     * (SC_NEED_AUTHORIZATION) is an error.
     */
    public static boolean responseIsOk(final ResponseStatus responseStatus) {
        return (responseStatus == null)
            || (responseStatus.getErrorCode() == ResponseStatusEnum.SC_OK.value());
    }

    @Override
    public void addHandler(E action, @NonNull ServiceCallbackBase<?, ?> handler) {
        synchronized(lock) {
            // If a set already exists, putting it back is a no-op; otherwise this registers the
            // new set. Adding the same handler twice leaves a single entry in the set.
            Set<ServiceCallbackBase<?, ?>> handlerSet = handlers.get(action);
            if (handlerSet == null) {
                handlerSet = Collections.synchronizedSet(new HashSet<ServiceCallbackBase<?, ?>>());
            }

            handlerSet.add(handler);
            handlers.put(action, handlerSet);
        }
    }

    public <R, S extends CallbackCancelable> void applyDefaultCallbacks(Promise<Response<R>, Throwable, Void> promise, WeakReference<S> contextRef,
        ServiceCallbackBase<S, R> callback, boolean isFromCache) {
        // The pipe runs first. On an OK status it calls the pre-success hook and resolves, so the
        // done stage runs. On an error status it calls the pre-error hook and rejects with
        // FailException, which the fail stage turns into onHandleResponseError. When the context
        // is gone or canceled it rejects with CancellationException, and the fail stage ignores
        // that.
        promise
            .then(new ServiceDonePipe(this, callback, contextRef, isFromCache))
            .done(new ServiceDoneCallback(this, callback, contextRef, isFromCache))
            .fail(new ServiceFailCallback(this, callback));
    }

    @Override
    public synchronized void cancel(int callbackId) {
        // NOTES: Implement this when the using case is required!!!
    }

    /**
     * The callbacks are attached to this task's promise before the task is returned, so the
     * returned task is the one that carries them.
     */
    public <R, S extends CallbackCancelable> DeferredFutureTask<Response<R>, Void> getDeferred(DeferredCallable<Response<R>, Void> task, WeakReference<S> contextRef,
        ServiceCallbackBase<S, R> callback, boolean isFromCache) {

        DeferredFutureTask<Response<R>, Void> deferred = new DeferredFutureTask<>(task);

        Promise<Response<R>, Throwable, Void> promise = deferredManager.when(deferred);

        applyDefaultCallbacks(promise, contextRef, callback, isFromCache);

        return deferred;
    }

    /**
     * Returns null when no handler was ever added for the action.
     */
    public Set<ServiceCallbackBase<?, ?>> getHandlers(E action) {
        return handlers.get(action);
    }

    /**
     * Checks cancellation first, so in that case neither hook fires. A statusCode of 0 goes to
     * success and any other code goes to error, because the status built here is never null.
     */
    public <T> void handleCallback(ServiceCallback<T> callback, T data, int statusCode, String errorMessage, boolean isFromCache) {
        if (callback.shouldCancelCallbacks()) {
            return;
        }

        if (!responseIsOk(new ResponseStatus(statusCode, errorMessage))) {
            callback.onHandleResponseError(data, statusCode, errorMessage, isFromCache);
        } else {
            callback.onHandleResponseSuccess(data, isFromCache);
        }
    }

    /**
     * Applies the same cancel check and the same code rule as handleCallback, but calls the
     * pre-handle hooks.
     */
    public <T> void handlePreCallback(ServiceCallback<T> callback, T data, int statusCode, String errorMessage, boolean isFromCache) {
        if (callback.shouldCancelCallbacks()) {
            return;
        }

        if (!responseIsOk(new ResponseStatus(statusCode, errorMessage))) {
            callback.onPreHandleResponseError(data, statusCode, errorMessage, isFromCache);
        } else {
            callback.onPreHandleResponseSuccess(data, isFromCache);
        }
    }

    public void notifyCallBack(final E action, final Message message, int callbackId) {
        // The handlers are chosen under the lock and called after it: a handler's handleMessage holds
        // the handler's own lock and may add or remove handlers (a layer's pages are made or destroyed),
        // so calling preSendMessage under this lock would take the two locks in the other order.
        final java.util.List<ServiceCallbackBase<?, ?>> matched = new java.util.ArrayList<>();
        // A handler matches when its own id or the requested id is ANY_ID, or when the two ids are
        // equal. For example, a request for id 7 reaches handlers with id 7 and handlers with
        // ANY_ID only.
        synchronized(lock) {
            final Set<ServiceCallbackBase<?, ?>> callbackList = getHandlers(action);

            if (null != callbackList) {

                final Iterator<ServiceCallbackBase<?, ?>> iter = callbackList.iterator();
                while (iter.hasNext()) {
                    ServiceCallbackBase<?, ?> callback = iter.next();

                    if (callback.getId() == ServiceCallbackBase.ANY_ID
                        || callbackId == ServiceCallbackBase.ANY_ID
                        || callback.getId() == callbackId) {
                        // hasValidContext also drops cleared weak references. A handler that fails
                        // either check is removed while iterating; this is safe because add and
                        // remove also run under the same lock.
                        if (callback.hasValidContext() && !callback.allContextsAreCanceled(message)) {
                            matched.add(callback);
                        } else {
                            Logr.debug("ServiceCallbackBase isCanceled, not registered, or no valid context");

                            // Takes responsibility to remove it. It is a little bit slow to cost some time, but only happens
                            // when cancel or context recycled. But still no memory leaks.
                            iter.remove();
                        }
                    }
                }
            }
        }
        for (ServiceCallbackBase<?, ?> callback : matched) {
            // Each handler gets its own copy, because a single Message cannot sit in two queues at
            // once. preSendMessage runs the pre-hooks on this thread, and sendMessage then queues
            // the copy for the handler's own handleMessage.
            final Message m = Message.obtain(message);
            callback.preSendMessage(m);
            callback.sendMessage(m);
        }
    }

    @Override
    public boolean removeHandler(E action, @NonNull ServiceCallbackBase<?, ?> handler) {
        // Returns false when the action has no set or the handler is not in it. An emptied set
        // stays in the map.
        synchronized(lock) {
            Set<ServiceCallbackBase<?, ?>> handlerSet = handlers.get(action);
            return (null != handlerSet) && handlerSet.remove(handler);
        }
    }

    /**
     * Carries the error response, the weak context and the cache flag from ServiceDonePipe,
     * through the promise rejection, to ServiceFailCallback.
     */
    public static class FailException extends Exception {
        public final Response response;
        public final WeakReference<? extends CallbackCancelable> context;

        public FailException(Response response, WeakReference<? extends CallbackCancelable> context, boolean isFromCache) {
            this.response = response;
            this.context = context;
            this.isFromCache = isFromCache;
        }

        public final boolean isFromCache;

        public WeakReference<? extends CallbackCancelable> getContext() {
            return context;
        }

        public Response getResponse() {
            return response;
        }

        public boolean isFromCache() {
            return isFromCache;
        }
    }

}
