/*
 * Serves three callback interfaces from one object whose untyped target, payload and context
 * fields are cast according to the method called. schedule takes a TaskScheduler target and
 * submits a wrapped Runnable (type 1) or Callable (any other type) to its executor. The delay is
 * maxNextRequestWaitMillis, counted in the unit held in context. execute records a failed upload
 * and pushes the next allowed call time forward, and handle forwards crash-session data to the
 * native component. execute and handle cast the fields without checking type, so an instance only
 * works with the method whose field types it was built with.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledUploadTask implements Deferred.DeferredHandler, ScheduleHandler, SynchronizationGuard.CriticalSection {

    public final int type;
    public final Object target;
    public final Object payload;
    public final Object context;
    public final long maxNextRequestWaitMillis;

    /**
     * This constructor sets type 3 and fills the fields with the types that execute casts them to.
     */
    public ScheduledUploadTask(Uploader uploader, Iterable persistedEvents, TransportContext transportContext, long maxNextRequestWaitMillis) {
        this.type = 3;
        this.target = uploader;
        this.payload = persistedEvents;
        this.context = transportContext;
        this.maxNextRequestWaitMillis = maxNextRequestWaitMillis;
    }

    /**
     * Mind the argument order: the long comes before context, unlike the field order.
     */
    public ScheduledUploadTask(Object target, Object payload, long maxNextRequestWaitMillis, Object context, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.maxNextRequestWaitMillis = maxNextRequestWaitMillis;
        this.context = context;
    }

    @Override
    public ScheduledFuture schedule(AnimatorHolder handler) {
        switch (type) {
            case 1: {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                Runnable runnable = (Runnable) this.payload;
                TimeUnit unit = (TimeUnit) this.context;
                // The delay is counted in the unit from context, not always in milliseconds; for
                // example, 5 with SECONDS waits five seconds.
                return scheduler.executor.schedule(new ScheduledRunnableTask(scheduler, runnable, handler, 1), maxNextRequestWaitMillis, unit);
            }
            default: {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                Callable callable = (Callable) this.payload;
                TimeUnit unit = (TimeUnit) this.context;
                return scheduler.executor.schedule(new ScheduledRunnable(scheduler, callable, handler, 1), maxNextRequestWaitMillis, unit);
            }
        }
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable persistedEvents = (Iterable) this.payload;
        TransportContext transportContext = (TransportContext) this.context;
        EventStore eventStore = uploader.eventStore;
        // First marks these persisted events as failed, then sets the earliest next call for this
        // transport context.
        eventStore.recordFailure(persistedEvents);
        // The next call time is g.getTime() plus the wait; for example, a reading of 1000 and a
        // wait of 500 give 1500.
        eventStore.recordNextCallTime(transportContext, uploader.g.getTime() + maxNextRequestWaitMillis);
        return null;
    }

    @Override
    public void handle(Provider provider) {
        // Here the three object fields hold the session id, the generator and the static session
        // data, and the long is passed through unchanged.
        String currentSessionId = (String) this.target;
        String generator = (String) this.payload;
        StaticSessionData staticSessionData = (StaticSessionData) this.context;
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(currentSessionId, generator, maxNextRequestWaitMillis, staticSessionData);
    }
}
