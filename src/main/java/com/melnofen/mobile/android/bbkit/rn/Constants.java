/*
 * Shared string keys: a native module name and a component's view-id key.
 */
package com.melnofen.mobile.android.bbkit.rn;

public interface Constants {
    String MODULE_REACT_VIEW_EVENT_EMITTER = "ReactViewEventEmitter";
    String COMPONENT_REACT_VIEW_ID = "__react_view_id__";
}
