/*
 * Fans log events out from one shared subject to any number of configurations. Every logger built
 * by getLogger is given the same serialized subject. Each added configuration gets its own
 * subscription, which buffers events and delivers them through a SubscriberDispatcher on a
 * new-thread scheduler. All three methods synchronize on the manager.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry.tools;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogManager;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

import unnamed.RxLogger;
import unnamed.SubscriberDispatcher;

public class LogManagerImpl implements LogManager {

    public final SerializedSubject subject;
    /**
     * Maps a logger id to a WeakReference, so a logger nobody holds can be collected and is
     * rebuilt on the next lookup.
     */
    public final HashMap loggers;
    /**
     * Keyed by the LogConfiguration itself, which does not override equals, so removal matches
     * only the same instance.
     */
    public final HashMap subscriptions;
    public final Scheduler scheduler;

    public LogManagerImpl(){
        this.subject = new SerializedSubject(PublishSubject.create());
        this.loggers = new HashMap();
        this.subscriptions = new HashMap();
        this.scheduler = Schedulers.newThread();
    }

    @Override
    public synchronized void addConfiguration(LogConfiguration logConfiguration){
        // Dropping any earlier subscription first stops a configuration that is added twice from
        // receiving each event twice.
        removeConfiguration(logConfiguration);
        Subscription subscription = this.subject.onBackpressureBuffer().observeOn(this.scheduler)
                .subscribe(new SubscriberDispatcher(logConfiguration));
        subscriptions.put(logConfiguration,subscription);

    }

    @Override
    public synchronized Logger getLogger(String id){
        WeakReference<Logger> weakRef = (WeakReference)loggers.get(id);
        Logger logger = weakRef != null ? weakRef.get() : null;
        if(logger == null){
            RxLogger rxLogger = new RxLogger();
            logger = rxLogger;
            rxLogger.source = id;
            rxLogger.subject = subject;
            loggers.put(id,new WeakReference<>(logger));
        }
        return logger;
    }

    @Override
    public synchronized void removeConfiguration(LogConfiguration logConfiguration){
        Subscription subscription = (Subscription) subscriptions.remove(logConfiguration);
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
