/*
 * Carries events from JavaScript to native views. JavaScript calls publish with a view id, an
 * event name and a map. The module wraps them in a ReactViewEvent, moves onto the main thread,
 * asks the delegate for the BbKitReactView registered under that id and hands the name and body to
 * that view's listener. The string constants are shared with ReactViewEvent and BbKitReactView,
 * where they name the JSON fields and the topic used for the opposite direction, native to
 * JavaScript.
 */
package com.melnofen.mobile.android.bbkit.rn.modules;

import android.util.Log;

import com.melnofen.mobile.android.bbkit.rn.ReactViewEventEmitterDelegate;
import com.melnofen.mobile.android.bbkit.rn.reactview.BbKitReactView;
import com.melnofen.mobile.android.bbkit.rn.reactview.ReactViewEvent;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Uses a ReactViewEventEmitterDelegate to look up BbKitReactView instances by reactViewId.
 * <p>
 * The ReactViewEventEmitterModule receives events through the publish method, finds the target BbKitReactView
 * according to the reactViewId of the message and passes the event on to that view's ReactViewEventListener.
 */

public class ReactViewEventEmitterModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    /**
     * Used as the Gson field names of ReactViewEvent, so every serialized event carries its body,
     * view id and name under these keys.
     */
    public static final String REACT_VIEW_EVENT_BODY = "__internal_blackboard_react_view_event_body__";
    public static final String REACT_VIEW_EVENT_VIEW_ID = "__internal_blackboard_react_view_id__";
    public static final String REACT_VIEW_EVENT_NAME = "__internal_blackboard_react_view_event_name__";
    /**
     * BbKitReactView emits every native-to-JavaScript event on this one topic; the view id inside
     * the payload tells the views apart.
     */
    public static final String REACT_VIEW_EVENT_MESSAGE_TOPIC = "__internal_blackboard_react_view_message__";

    private static final String TAG = ReactViewEventEmitterModule.class.getSimpleName();


    /**
     * Resolves each published view id to its BbKitReactView; onHostDestroy empties it.
     */
    ReactViewEventEmitterDelegate mDelegate;

    /**
     * 事件分发模块
     *
     * @param reactContext
     * @param delegate     : 单例对象
     */
    public ReactViewEventEmitterModule(ReactApplicationContext reactContext, ReactViewEventEmitterDelegate delegate) {
        super(reactContext);
        mDelegate = delegate;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name among the native modules.
        return "ReactViewEventEmitter";
    }

    /**
     * Exposed to JavaScript. React Native runs it off the UI thread, so delivery below is moved to
     * the main thread before the view is touched. At runtime the message must be a
     * ReadableNativeMap, as the cast below requires.
     */
    @ReactMethod
    public void publish(String reactViewId, String eventName, ReadableMap message) {
        Log.e(TAG, " native publish reactViewId=" + reactViewId + ", eventName=" + eventName + ", message=" + message);
        // 每个bbkitRn页面对应唯一标识
        ReactViewEvent reactViewEvent = new ReactViewEvent(reactViewId);
        reactViewEvent.setName(eventName);
        // 此处明确将转成hashmap，用于rx调用处的强制转换
        reactViewEvent.setBody(((ReadableNativeMap)message).toHashMap());

        Observable.create(new Observable.OnSubscribe<ReactViewEvent>() {
            @Override
            public void call(Subscriber<? super ReactViewEvent> subscriber) {
                try {
                    // 压入包含reactViewId的重新组装后对象
                    subscriber.onNext(reactViewEvent);
                } catch (Exception e) {
                    // A failure while delivering is logged with the event's id, name and body
                    // rather than rethrown.
                    Log.e(TAG, "Handling message from react view failed, view id=" + reactViewEvent.getReactViewId()
                            + ", event name=" + reactViewEvent.getName() + ", event message=" + reactViewEvent.getBody());
                    e.printStackTrace();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                // onNext发生在主线程
                .subscribe(new Action1<ReactViewEvent>() {
                    @Override
                    public void call(ReactViewEvent event) {
                        // 拿到通过reactViewId获取原始RnView对象，重新下发事件通知
                        BbKitReactView reactView = mDelegate.getReactView(event.getReactViewId());
                        // An id with no registered view, or a view with no listener, drops the
                        // event without notice.
                        if (reactView == null || reactView.getReactViewEventListener() == null) {
                            return;
                        }

                        reactView.getReactViewEventListener().eventReceived(event.getName(), (Map<String, Object>) event.getBody());
                    }
                });
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    // 页面销毁时清空所有已登记的ReactView
    @Override
    public void onHostDestroy() {
        mDelegate.clearReactViews();
    }
}
