/*
 * Callback contract that asks the owner to close the current layer.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

public interface AptPagerLayerListener {
    void finishLayer();
}
