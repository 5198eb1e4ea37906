package com.melnofen.mobile.android.bbkit.rn.reactview;

import java.util.Map;

/**
 * Listener for events sent from react to a BbKitReactView
 */
public interface ReactViewEventListener {
    /**
     * Called when receive event from react
     */
    void eventReceived(String eventName, Map<String, Object> message);


}
