package com.obrinex.sdk.webrtc;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * The surface an ObrinexVideoView shows its video on: WebRTC's SurfaceViewRenderer, taking
 * frames as a VideoRenderer.Callbacks. An action can wait for the next frame (runOnNextFrame); it
 * runs on the view's thread.
 */
public class ObrinexSurfaceViewRenderer extends SurfaceViewRenderer {

    public ObrinexSurfaceViewRenderer(Context context) {
        super(context);
    }

    public ObrinexSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private volatile Runnable nextFrameAction;
    private final Object nextFrameLock = new Object();

    public void runOnNextFrame(Runnable action) {
        synchronized (nextFrameLock) {
            nextFrameAction = action;
        }
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        Runnable action;
        synchronized (nextFrameLock) {
            action = nextFrameAction;
            nextFrameAction = null;
        }
        super.renderFrame(frame);
        if (action != null) {
            post(action);
        }
    }
}
