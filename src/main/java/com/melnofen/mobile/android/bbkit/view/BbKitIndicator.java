/*
 * Callbacks that switch an indicator into loading, ok, error or reset state.
 */
package com.melnofen.mobile.android.bbkit.view;

public interface BbKitIndicator {

    void load();

    void ok();

    void error();

    void reset();
}
