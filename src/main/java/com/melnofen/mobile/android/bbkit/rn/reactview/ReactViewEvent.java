/*
 * Holds a view id, an event name and a body as the message passed between native code and
 * JavaScript. Its SerializedName keys come from the module's constants, so Gson produces JSON
 * keyed by those strings.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import com.melnofen.mobile.android.bbkit.rn.modules.ReactViewEventEmitterModule;
import com.google.gson.annotations.SerializedName;

/**
 * Define the format, used for communicate data between native and RN
 */
public class ReactViewEvent {

    /**
     * Set only by the constructor and never changed.
     */
    @SerializedName(ReactViewEventEmitterModule.REACT_VIEW_EVENT_VIEW_ID)
    private String mReactViewId; // React view id
    @SerializedName(ReactViewEventEmitterModule.REACT_VIEW_EVENT_NAME)
    private String mName; //Custom event name
    /**
     * A HashMap for events from JavaScript; for events to JavaScript, any object Gson can
     * serialize.
     */
    @SerializedName(ReactViewEventEmitterModule.REACT_VIEW_EVENT_BODY)
    private Object mBody;

    public ReactViewEvent(String viewId) {
        mReactViewId = viewId;
    }

    public String getReactViewId() {
        return mReactViewId;
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }


    public Object getBody() {
        return mBody;
    }

    public void setBody(Object body) {
        this.mBody = body;
    }
}
