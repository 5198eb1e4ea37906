/*
 * Marker viewer for animated-header screens; declares nothing beyond Viewer.
 */
package com.melnofen.android.collaborate.base;

import com.melnofen.android.base.mvp.Viewer;

public interface CollabAnimatedHeaderViewer extends Viewer {

}
