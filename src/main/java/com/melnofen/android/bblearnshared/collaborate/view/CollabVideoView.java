/*
 * A video view that lays a title bar over the video, showing a title and an optional role, and
 * hides it again after a delay. initViews inflates the overlay into this view and keeps references
 * to its parts. revealVideoOverlay fills in the text, shows the bar and schedules
 * hideOverlayRunnable, while hideVideoOverlay cancels that schedule and hides the bar at once.
 * onAspectRatioChanged moves the bar up when the video frame is shorter than the view.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.R;
import com.obrinex.sdk.view.ObrinexVideoView;

import unnamed.HideOverlayRunnable;
import unnamed.OverlayLayoutChangeListener;

public class CollabVideoView extends ObrinexVideoView{

    private View overlayContainer;
    private TextView titleView;
    private TextView roleView;
    /**
     * The same instance is passed to removeCallbacks and postDelayed, so a pending hide can be
     * found and cancelled.
     */
    private Runnable hideOverlayRunnable = new HideOverlayRunnable(this);
    /**
     * Delay in milliseconds, as postDelayed expects. The field is static and not final, so a
     * change affects every later reveal in all instances.
     */
    public static int VIDEO_TITLE_BAR_OVERLAY_VISIBILITY_DURATION = 4000;

    public CollabVideoView(Context context) {
        super(context);
        initViews();
    }

    public CollabVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollabVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // In the layout editor nothing is inflated, so the overlay fields stay null.
        if(isInEditMode()){
            return;
        }

        // Inflates with this view as the root, so the overlay children are attached here; the
        // findViewById lookups below depend on that.
        inflate(getContext(), R.layout.collab_video_view_title_overlay, CollabVideoView.this);
        titleView = (TextView)findViewById(R.id.collab_video_view_overlay_title);
        roleView = (TextView)findViewById(R.id.collab_video_view_overlay_role);
        overlayContainer = findViewById(R.id.collab_video_view_overlay_container);
        addOnLayoutChangeListener(new OverlayLayoutChangeListener(this));
    }

    public void revealVideoOverlay(@NonNull String title, @Nullable String role){
        titleView.setText(title);
        if(role != null){
            roleView.setText(role);
            roleView.setVisibility(VISIBLE);
        }else{
            roleView.setVisibility(GONE);
        }

        overlayContainer.setVisibility(VISIBLE);
        overlayContainer.bringToFront();
        // Removing before posting restarts the timer. Two reveals 3000 ms apart keep the bar
        // visible until 4000 ms after the second call.
        removeCallbacks(hideOverlayRunnable);
        postDelayed(hideOverlayRunnable, VIDEO_TITLE_BAR_OVERLAY_VISIBILITY_DURATION);
    }

    public void hideVideoOverlay(){
        removeCallbacks(hideOverlayRunnable);
        hideOverlayContainer();
    }

    // Used by the delayed hide runnable.
    public static void dismissOverlay(CollabVideoView view){
        view.hideOverlayContainer();
    }

    private void hideOverlayContainer(){
        overlayContainer.setVisibility(GONE);
    }

    @Override
    public void onAspectRatioChanged(float videoRatio) {
        // Example: width 1080 and ratio 16/9 give a frame height of 607.5. With a view height of
        // 1920, translationY is min(0, -1312.5) = -1312.5, which lifts the bar by the gap. A frame
        // taller than the view gives a positive value, which is clamped to 0.
        float frameHeight = getWidth() / videoRatio;
        float translationY = Math.min(0, frameHeight - getHeight());
        overlayContainer.setTranslationY(translationY);
    }
}
