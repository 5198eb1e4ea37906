/*
 * Callbacks for drawing each frame onto a canvas, for the end of updates, and for size changes.
 */
package com.melnofen.android.BbKit.view;

import android.graphics.Canvas;

public interface FrameUpdateDelegate {
    void onFrameUpdate(Canvas canvas);
    void onFrameFinishUpdate();
    void onFrameSizeChanged(int width, int height);
}
