/*
 * A ReactRootView that gives each instance a random id, passes it to JavaScript as the initial
 * prop "__react_view_id__", and registers with BBKitReactPackage under that id while attached to a
 * window. A react application is started from the name-taking constructor, from the
 * bbkit_rn_view_name XML attribute, or by a later call to startReactApplication; every path passes
 * through the overridden overload, so the id is always injected. Events from JavaScript reach the
 * single listener. sendEventToReactNative serializes an event on an IO thread and emits it on the
 * shared topic.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.melnofen.mobile.android.bbfoundation.rn.util.JSArguments;
import com.melnofen.mobile.android.bbkit.rn.BBKitReactPackage;
import com.melnofen.mobile.android.bbkit.rn.R;
import com.melnofen.mobile.android.bbkit.rn.modules.ReactViewEventEmitterModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ReactRootView with a unique react view id that can exchange events with react.
 * <p>
 * 1、Starts the react application with the ReactInstanceManager of the application
 * 2、Registers itself with BBKitReactPackage while attached to a window
 */

public class BbKitReactView extends ReactRootView {
    private static final String TAG = "BbKitReactView";

    /**
     * Created lazily by getReactViewId and then kept for the view's life, so the prop sent to
     * JavaScript and the registration key stay equal.
     */
    private String mReactViewId;//当前RnView唯一标识符
    /**
     * Only one listener is held; each new one replaces the previous.
     */
    private ReactViewEventListener mReactViewEventListener;//监听

    /**
     * Starts at once; an empty component name leaves the view unstarted, and init is not run on
     * this path.
     */
    public BbKitReactView(Context context, @Nullable String viewComponentName,
                          @Nullable WritableMap initialProps) {
        super(context);
        startReactApplication(context, viewComponentName, initialProps);
    }

    /**
     * With no attributes, init starts nothing, so the caller must start the application later.
     */
    public BbKitReactView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BbKitReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BbKitReactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs only when XML attributes exist. A missing or empty view name starts nothing. The
     * TypedArray is recycled in finally, even if starting throws.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.BbKitReactView,
                    defStyleAttr,
                    0);

            try {
                String viewName = a.getString(R.styleable.BbKitReactView_bbkit_rn_view_name);
                startReactApplication(context, viewName, null);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Whichever comes first, start or attach, creates the id, and the other then reuses it.
     */
    private String getReactViewId() {
        if (mReactViewId == null) {
            mReactViewId = UUID.randomUUID().toString();
        }

        return mReactViewId;
    }

    /**
     * Gets the {@link ReactInstanceManager} of the application and starts the react application.
     */
    public void startReactApplication(@Nonnull Context context, String viewComponentName, @Nullable WritableMap initialProps) {
        // Returns before touching the id or the application context.
        if (TextUtils.isEmpty(viewComponentName)) {
            return;
        }

        // The application object, not an Activity, is what implements ReactApplication.
        Context appContext = context.getApplicationContext();

        if (appContext instanceof ReactApplication) {
            ReactApplication application = (ReactApplication) appContext;
            startReactApplication(application.getReactNativeHost().getReactInstanceManager(),
                    viewComponentName, Arguments.toBundle(initialProps));
        } else {
            // A view inflated inside any other kind of application fails here, not silently.
            throw new RuntimeException("Should be ReactApplication");
        }
    }

    /**
     * If the caller passes no bundle, an empty one is created. The id key is then written into it,
     * replacing any value the caller put under the same key.
     */
    @Override
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      @Nullable Bundle initialProps) {
        if (initialProps == null) {
            initialProps = new Bundle();
        }

        // Put react view id as initial argument for react application
        initialProps.putString("__react_view_id__", getReactViewId());

        super.startReactApplication(reactInstanceManager, moduleName, initialProps);
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();

        // Registered after super so the id is usable for publish only while the view is on screen.
        BBKitReactPackage.getInstance().onReactViewAttachedToWindow(getReactViewId(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the entry under the same id that attach registered.
        BBKitReactPackage.getInstance().onReactViewDetachedFromWindow(getReactViewId());
    }

    public ReactViewEventListener getReactViewEventListener() {
        return mReactViewEventListener;
    }

    public void setReactViewEventListener(ReactViewEventListener reactViewEventListener) {
        mReactViewEventListener = reactViewEventListener;
    }


    /**
     * Adds a {@link ReactViewEventListener} to the rn view to notify when a event
     * from react has received.
     *
     * @param reactViewLifeCycle
     */
    public void addEventListener(ReactViewEventListener reactViewLifeCycle) {
        // Despite the name, this keeps a single listener: a second call replaces the first.
        setReactViewEventListener(reactViewLifeCycle);
    }

    /**
     * Send custom event to react.
     * 这块我只要自定义通讯协议来发了，此方法与fb发event的一致
     */
    public void sendEventToReactNative(String name, Object body) {
        // 重新定义类，向rn里发送消息
        ReactViewEvent reactViewEvent = new ReactViewEvent(getReactViewId());
        // The event carries this view's id, so JavaScript can tell which view it came from.
        reactViewEvent.setName(name);
        reactViewEvent.setBody(body);
        // 异步发消息给RN
        Observable.create(new Observable.OnSubscribe<ReactViewEvent>() {
            @Override
            public void call(Subscriber<? super ReactViewEvent> subscriber) {
                try {
                    subscriber.onNext(reactViewEvent);
                } catch (Exception e) {
                    Log.e(TAG, "send event to react view failed, view id=" + reactViewEvent.getReactViewId()
                            + ", event name=" + reactViewEvent.getName() + ", event body=" + reactViewEvent.getBody());
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<ReactViewEvent>() {
            @Override
            public void call(ReactViewEvent event) {
                // Before startup, or while no React context exists yet, the event is dropped
                // without notice.
                if (BbKitReactView.this.getReactInstanceManager() != null) {
                    ReactContext reactContext = BbKitReactView.this.getReactInstanceManager().getCurrentReactContext();

                    if (reactContext != null) {
                        // Gson writes the fields under their SerializedName keys. For example,
                        // name "refresh" with body {"a":1} becomes an object holding the view id
                        // key, the name key set to "refresh" and the body key set to {"a":1}. A
                        // null body is left out, as Gson omits nulls by default.
                        JsonElement json = new Gson().toJsonTree(event);
                        WritableArray writableArray = null;
                        WritableMap writableMap = null;
                        if (json instanceof JsonObject) {
                            writableMap = JSArguments.getInstance().toWritableMap(json);
                        } else if (json instanceof JsonArray) {
                            writableArray = JSArguments.getInstance().toWritableArray(json);
                        }


                        // Emits the converted map when conversion produced one, otherwise the
                        // array.
                        reactContext.getJSModule(RCTNativeAppEventEmitter.class)
                                .emit(ReactViewEventEmitterModule.REACT_VIEW_EVENT_MESSAGE_TOPIC,
                                        writableMap != null ? writableMap : writableArray);
                    }
                }
            }
        });
    }
}
