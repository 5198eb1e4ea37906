/*
 * Adds nothing to RxPresenter; it only ties the viewer type to ComponentActivityViewer and passes
 * the viewer on.
 */
package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.base.mvp.RxPresenter;

/**
 * The presenter of a {@link ComponentActivity}.
 */
public class ComponentActivityPresenter<V extends ComponentActivityViewer> extends RxPresenter<V> {

    public ComponentActivityPresenter(V viewer) {
        super(viewer);
    }
}
