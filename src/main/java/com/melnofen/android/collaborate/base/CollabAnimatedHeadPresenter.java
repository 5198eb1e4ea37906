/*
 * Base presenter for animated-header screens, restricting the viewer type to
 * CollabAnimatedHeaderViewer and adding nothing beyond BbPresenter.
 */
package com.melnofen.android.collaborate.base;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;

public abstract class CollabAnimatedHeadPresenter<V extends CollabAnimatedHeaderViewer, D extends DataProvider> extends BbPresenter<V, D> {

    public CollabAnimatedHeadPresenter(V viewer, D provider) {
        super(viewer, provider);
    }
}
