/*
 * Lets a native module fetch a registered React view by id or clear them all.
 */
package com.melnofen.mobile.android.bbkit.rn;

import com.melnofen.mobile.android.bbkit.rn.reactview.BbKitReactView;

public interface ReactViewEventEmitterDelegate {
    BbKitReactView getReactView(String reactViewId);

    void clearReactViews();
}
