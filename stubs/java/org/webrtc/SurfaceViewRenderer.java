// Stand-in of WebRTC's org.webrtc.SurfaceViewRenderer (renderer part): a plain SurfaceView that takes a track's
// frames and tells its events the first frame and the frame size (no GL drawing on this host).
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
    }

    public void release() {
        events = null;
    }

    /**
     * The scaling type and mirror flag are only stored here, while the Android renderer scales and
     * mirrors the frames it draws by them.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        RendererCommon.RendererEvents listener = events;
        if (listener == null) {
            return;
        }
        if (frame.width != frameWidth || frame.height != frameHeight || frame.rotationDegree != frameRotation) {
            frameWidth = frame.width;
            frameHeight = frame.height;
            frameRotation = frame.rotationDegree;
            listener.onFrameResolutionChanged(frame.width, frame.height, frame.rotationDegree);
        }
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            listener.onFirstFrameRendered();
        }
    }
}
