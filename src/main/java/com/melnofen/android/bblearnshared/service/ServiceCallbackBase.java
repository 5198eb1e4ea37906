package com.melnofen.android.bblearnshared.service;

import android.os.Handler;
import android.os.Message;

import com.melnofen.android.bbkit.function.BiConsumer;
import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ServiceMessageAction;

/**
 * Android Handler that forwards service results to each live, non-canceled context. Contexts are
 * held weakly, so a callback does not keep them alive.
 */
public abstract class ServiceCallbackBase<S extends CallbackCancelable, T> extends Handler {

    /**
     * Reserved wildcard id; generateId skips it so no generated id equals it.
     */
    public static final int ANY_ID = Integer.MAX_VALUE;

    public static final AtomicInteger idCounter = new AtomicInteger();

    public final HashSet<WeakReference<S>> contexts = new HashSet<>();

    public final int callbackId;

    public ServiceCallbackBase() {
        callbackId = generateId();
    }

    /**
     * Unpacks the response for the abstract error hook; this needs a non-null status.
     */
    public void onHandleResponseError(S context, Response<T> response, boolean isFromCache) {
        ResponseStatus responseError = response.getResponseError();
        onHandleResponseError(context, response.getResponseData(), responseError.getErrorCode(),
            responseError.getErrorMessage(), isFromCache, response.getRequestCode());
    }

    /**
     * Not checked, so passing ANY_ID makes this callback match every notification.
     */
    public ServiceCallbackBase(int id) {
        callbackId = id;
    }

    /**
     * WeakReference compares by identity, so adding the same context twice gives two entries.
     */
    public synchronized void addContext(S context) {
        contexts.add(new WeakReference<>(context));
    }

    /**
     * Returns true when no live context still accepts callbacks.
     */
    public boolean allContextsAreCanceled(Message message) {
        // Cleared references count as canceled; an empty set gives true.
        for (Reference<S> context : contexts) {
            if (context.get() != null && !isCanceled(context.get(), message)) {
                return false;
            }
        }
        return true;
    }

    /**
     * arg1 > 0 becomes the cache flag passed to the consumer.
     */
    public void doForEachContextIfNotCanceled(BiConsumer<S,Boolean> consumer, Message message) {
        for (Reference<S> context : contexts) {
            if (context.get() != null && !isCanceled(context.get(), message)) {
                consumer.apply(context.get(), message.arg1 > 0);
            }
        }
    }

    /**
     * Ids start at 1. Reaching ANY_ID (Integer.MAX_VALUE) draws again, and that increment
     * overflows to Integer.MIN_VALUE, so later ids are negative.
     */
    public int generateId() {
        int id = idCounter.incrementAndGet();
        if (id == ANY_ID) {
            return generateId();
        }

        return id;
    }

    public Collection<WeakReference<S>> getContexts() {
        return contexts;
    }

    public int getId() {
        return callbackId;
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        if (!hasValidContext()) {
            Logr.debug("ServiceCallbackBase has no valid context");
            return;
        }

        if (allContextsAreCanceled(msg)) {
            Logr.debug("ServiceCallbackBase has all contexts canceled");
            return;
        }

        super.handleMessage(msg);

        @SuppressWarnings("unchecked")
        Response<T> response = (Response<T>) msg.obj;

        if (null == response) {
            Logr.error("Response is null in HandleMessage!!");
            return;
        }

        // Same rule as ServiceBase: a null status or SC_OK is success.
        if (!ServiceBase.responseIsOk(response.getResponseError())) {
            doForEachContextIfNotCanceled(new ServiceMessageAction(this, response, 2), msg);
        } else {
            doForEachContextIfNotCanceled(new ServiceMessageAction(this, response, 3), msg);
        }
    }

    /**
     * Also prunes cleared references, so calling it changes contexts.
     */
    public boolean hasValidContext() {
        Iterator<WeakReference<S>> iter = contexts.iterator();
        boolean result = false;
        while (iter.hasNext()) {
            if (iter.next().get() == null) {
                // Takes responsibility to remove it. It is a little bit slow to cost some time, but only happens
                // when cancel or context recycled. But still no memory leaks.
                iter.remove();
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Override this method if you Callback has a state other then declaring all contexts as being canceled e.g. if a service is being canceled.
     */
    public boolean isCanceled(S context, Message message) {
        // The null check covers a reference cleared between the two get calls in the loops above.
        return context == null || context.shouldCancelCallbacks();
    }

    /**
     * Notice: your callback context can be null, you should carefully handle this case.
     */
    abstract public void onHandleResponseError(S context, T data, int statusCode, String errorMessage, boolean isFromCache, long requestCode);

    /**
     * Notice: your callback context can be null, you should carefully handle this case.
     */
    abstract public void onHandleResponseSuccess(S context, T data, boolean isFromCache, long requestCode);

    /**
     * Notice: your callback context can be null, you should carefully handle this case.
     */
    abstract public void onPreHandleResponseError(S context, T data, int statusCode, String errorMessage, boolean isFromCache, long requestCode);
    /**
     * @param isFromCache whether the data comes from the cache
     */
    abstract public void onPreHandleResponseSuccess(S context, T data, boolean isFromCache, long requestCode);

    /**
     * Runs on the sender's thread before queueing; synchronized like handleMessage so the two
     * never overlap on one callback.
     */
    public final synchronized void preSendMessage(Message msg) {
        @SuppressWarnings("unchecked")
        final Response<T> response = (Response<T>) msg.obj;

        if (null == response) {
            Logr.error("Response is null in PreSendMessage!!");
            return;
        }

        if (!ServiceBase.responseIsOk(response.getResponseError())) {
            doForEachContextIfNotCanceled(new ServiceMessageAction(this, response, 0), msg);
        } else {
            doForEachContextIfNotCanceled(new ServiceMessageAction(this, response, 1), msg);
        }
    }

}
