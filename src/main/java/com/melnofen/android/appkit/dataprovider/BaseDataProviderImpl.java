/*
 * Dispatches calls by annotation name and routes events by topic. The constructor scans public
 * methods for @Path and records them under the annotation value; invoke and rest later call them
 * reflectively. publish pushes Events into one PublishSubject, and on subscribes a Subscriber to
 * it through a filter built from the topic, recording the topic and subscriber so unsubscribe and
 * onRelease can end the subscriptions. on, remove and onRelease's cleanup hold the instance lock,
 * publish does not.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import rx.subjects.PublishSubject;

import unnamed.MapUtil;
import unnamed.AuthTokenRemoteCall;

public class BaseDataProviderImpl extends BaseDataProvider implements DataProvider {
    private static final String TAG = "BaseDataProviderImpl";
    private HashMap<String, Method> mReflectMap = new HashMap<>();
    private final PublishSubject<Event> mEventPublishSubject = PublishSubject.create();
    /**
     * Keys are held weakly here but kept reachable by mTopics until unsubscribed or released.
     */
    private final WeakHashMap<String, Subscriber> mSubscriberWeakHashMap = new WeakHashMap<>();
    private final HashSet<String> mTopics = new HashSet<>();

    public BaseDataProviderImpl() {
        for (Method method : getClass().getMethods()) {
            Path path = method.getAnnotation(Path.class);
            if (path != null) {
                this.mReflectMap.put(path.value(), method);
            }
        }
    }

    public static String generateTopic(String topic, String value) {
        return MapUtil.i(topic, "-", value);
    }

    @Override
    public boolean hasRegistered(String topic) {
        return this.mSubscriberWeakHashMap.containsKey(topic);
    }

    @Override
    public final Object invoke(String methodName, JsonObject params) throws Throwable {
        Method method = this.mReflectMap.get(methodName);
        try {
            // The target must take one JsonObject parameter; whatever it returns is passed back
            // unchanged.
            return method.invoke(this, new Object[]{params});
        } catch (IllegalAccessException e) {
            Logr.error(TAG, "Illegal access method " + methodName + " failed.", e);
            return null;
        } catch (InvocationTargetException e) {
            Logr.error(TAG, "Invoke target method " + methodName + " failed.", e);
            // Unwrapping lets the caller see the exception the target threw; an access failure is
            // instead logged and yields null.
            throw e.getTargetException();
        }
    }

    @Override
    public final synchronized void on(String topic, Subscriber subscriber) {
        // onBackpressureBuffer queues events for a slow subscriber instead of failing, and each
        // call to on adds a separate subscription to the same subject.
        this.mEventPublishSubject.onBackpressureBuffer().filter(new AuthTokenRemoteCall(topic, 0)).subscribe(subscriber);
        this.mTopics.add(topic);
        // Only the latest subscriber per topic is kept here, so unsubscribe ends only that one.
        this.mSubscriberWeakHashMap.put(topic, subscriber);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        synchronized (this) {
            for (Subscriber subscriber : this.mSubscriberWeakHashMap.values()) {
                subscriber.unsubscribe();
            }
            this.mSubscriberWeakHashMap.clear();
            this.mTopics.clear();
        }
    }

    @Override
    public void publish(String topic, Message message) {
        // Delivered on the calling thread to every current subscription, whose filter decides if
        // it receives the event; subscriptions made after this call do not see it.
        this.mEventPublishSubject.onNext(new Event(topic, message));
    }

    @Override
    public final synchronized void remove(Subscriber subscriber) {
        subscriber.unsubscribe();
    }

    public final void rest(String methodName, JsonObject params, Callback callback) {
        Method method = this.mReflectMap.get(methodName);
        try {
            // Targets take (JsonObject, Callback); unlike invoke, failures are only logged and
            // nothing is rethrown or returned.
            method.invoke(this, new Object[]{params, callback});
        } catch (IllegalAccessException e) {
            Logr.error(TAG, "Illegal access method " + methodName + " failed.", e);
        } catch (InvocationTargetException e) {
            Logr.error(TAG, "Invoke target method " + methodName + " failed.", e);
        }
    }

    @Override
    public void unsubscribe(String topic) {
        // Removing from both collections first means a repeat call for the same topic finds
        // nothing and logs the failure line.
        Subscriber subscriber = this.mSubscriberWeakHashMap.remove(topic);
        this.mTopics.remove(topic);
        if (subscriber != null) {
            remove(subscriber);
            Logr.debug(TAG, "unsubscribe " + topic + " success " + hashCode());
            return;
        }
        Logr.debug(TAG, MapUtil.p("unsubscribe ", topic, " failed ").append(hashCode()).toString());
    }
}
