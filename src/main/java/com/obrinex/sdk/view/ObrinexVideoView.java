package com.obrinex.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrinex.sdk.webrtc.ObrinexSurfaceViewRenderer;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * One video tile of a call: the video surface, with the participant's avatar above it while
 * there is no video to show. CallManager fills it for the participant whose jinx id it holds;
 * listeners hear when the video's aspect ratio changes.
 */
public class ObrinexVideoView extends FrameLayout {

    public interface ObrinexVideoViewListener {
        void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio);
    }

    /** Where the video sits across the tile when it is narrower than the tile. */
    public enum VideoAlignment {
        START, CENTER, END
    }

    private ObrinexSurfaceViewRenderer surfaceViewRenderer;
    private ImageView avatarView;
    private final List<ObrinexVideoViewListener> listeners = new ArrayList<>();
    private int jinxId = -1;
    private boolean isSmallView = false;
    /** Width over height of the video last shown; 16:9 until a frame says otherwise. */
    private float videoAspectRatio = 16.0f / 9.0f;

    public ObrinexVideoView(Context context) {
        super(context);
        initViews(context);
    }

    public ObrinexVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObrinexVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        surfaceViewRenderer = new ObrinexSurfaceViewRenderer(context);
        addView(surfaceViewRenderer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        avatarView.setVisibility(GONE);
        addView(avatarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Readies the surface on the call's EGL context. A remote tile draws beneath the views over
     * it; the local preview is drawn as an overlay on the remote ones.
     */
    public void init(EglBase eglBase, boolean remote) {
        surfaceViewRenderer.setZOrderMediaOverlay(!remote);
        surfaceViewRenderer.init(eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        showHideAvatar(false);
                    }
                });
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                if (videoWidth <= 0 || videoHeight <= 0) {
                    return;
                }
                // A frame turned by 90 or 270 degrees shows with width and height swapped.
                final float aspectRatio = (rotation % 180 == 0)
                        ? (float) videoWidth / videoHeight : (float) videoHeight / videoWidth;
                post(new Runnable() {
                    @Override
                    public void run() {
                        notifyAspectRatioChanged(aspectRatio);
                    }
                });
            }
        });
    }

    public ObrinexSurfaceViewRenderer getSurfaceViewRenderer() {
        return surfaceViewRenderer;
    }

    public void removeSurfaceViewRenderer() {
        removeView(surfaceViewRenderer);
    }

    /** The tile shows another stream now: its avatar goes once that stream's first frame is drawn. */
    public void setContainerChanged() {
        surfaceViewRenderer.runOnNextFrame(new Runnable() {
            @Override
            public void run() {
                showHideAvatar(false);
            }
        });
    }

    public int getJinxId() {
        return jinxId;
    }

    public void setJinxId(int jinxId) {
        this.jinxId = jinxId;
    }

    /**
     * @param userAvatar true for the participant's own picture, false for the default one
     */
    public void setAvatar(Bitmap avatar, boolean userAvatar) {
        avatarView.setImageBitmap(avatar);
        avatarView.setScaleType(userAvatar ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
    }

    public void showHideAvatar(boolean show) {
        avatarView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            avatarView.bringToFront();
        }
    }

    public void addVideoViewListener(ObrinexVideoViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean getIsSmallView() {
        return isSmallView;
    }

    public void setIsSmallView(boolean isSmallView) {
        this.isSmallView = isSmallView;
    }

    public float getVideoAspectRatio() {
        return videoAspectRatio;
    }

    /** The surface keeps the video's aspect ratio; this places it at the tile's start, centre or end. */
    public void setVideoAlignment(VideoAlignment alignment) {
        int horizontal = alignment == VideoAlignment.START ? Gravity.START
                : alignment == VideoAlignment.END ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = (LayoutParams) surfaceViewRenderer.getLayoutParams();
        params.gravity = horizontal | Gravity.CENTER_VERTICAL;
        surfaceViewRenderer.setLayoutParams(params);
    }

    /** Subclasses lay their overlays out on the new ratio (width / height). */
    public void onAspectRatioChanged(float videoRatio) {
    }

    private void notifyAspectRatioChanged(float aspectRatio) {
        videoAspectRatio = aspectRatio;
        onAspectRatioChanged(aspectRatio);
        for (ObrinexVideoViewListener listener : new ArrayList<>(listeners)) {
            listener.onAspectRatioChanged(this, aspectRatio);
        }
    }
}
