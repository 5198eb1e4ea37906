/*
 * Shows either a video child or a static image child inside a LinearLayout, picked by the
 * VideoViewType stored in a VideoViewConfig. init reads XML attributes into the config: type,
 * image resource, and width and height dimension resources. initChildViews stores the type and
 * image, then calls updateChildViews. updateChildViews resizes this view, rebuilds its single
 * child only when the type changed or no child exists yet, and then starts playback or sets the
 * image. A change of orientation while visible reruns init(null) and updateChildViews(true) and
 * then notifies the listener. As the video child's listener, onError swaps the video for the
 * type's error drawable in the image view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.melnofen.mobile.android.bbfoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * check if view is necessary to extends to linearlayout
 */
public class BbKitCompoundView extends LinearLayout implements BbKitVideoView.VideoViewListener {

    public VideoViewConfig config;
    public CompoundVideoView videoView;
    public ImageView imageView;
    public OnOrientationChangedListener orientationListener;
    /**
     * Last Configuration orientation seen by onConfigurationChanged; it starts at 0, so the first
     * visible change to portrait (1) or landscape (2) counts as a change.
     */
    public int orientation;

    /**
     * Each constant bundles a raw video resource, a loop flag and an error drawable; NONE carries
     * 0, false and 0. value() is the ordinal, so the integers from XML map by declaration order,
     * and reordering constants changes which type an existing layout selects.
     */
    public enum VideoViewType {
        NONE(0, false, 0),
        ;

        public int value() {
            return this.ordinal();
        }

        private VideoViewType(@RawRes int video_res, boolean loop, @DrawableRes int error_drawable) {
            this.mLoop = loop;
            this.mErrorDrawable = error_drawable;
            this.mVideoRes = video_res;
        }

        public boolean isLoop() {
            return mLoop;
        }

        @DrawableRes
        public int getErrorDrawable() {
            return mErrorDrawable;
        }

        @RawRes
        public int getVideoRes() {
            return mVideoRes;
        }

        private boolean mLoop;
        private @DrawableRes int mErrorDrawable;
        private @RawRes int mVideoRes;


        /**
         * get enum item by value, if type.value() not exist, use NONE type
         */
        public static VideoViewType getTypefromValue(int type_int) {
            // Linear scan over the constants; an integer with no matching ordinal, for example -1
            // or 5, falls through to NONE instead of throwing.
            for (VideoViewType type : values()) {
                if (type.value() == type_int) {
                    return type;
                }
            }

            return VideoViewType.NONE;
        }
    }


    public interface OnOrientationChangedListener {
        void onCompoundOrientationChanged();
    }


    /**
     * reset configure on changing orientation
     *
     * @param newConfig the new configuration, compared by its orientation
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        //only react while the view is visible
        if (this.getVisibility() == View.VISIBLE) {
            // Only a real orientation switch rebuilds the child; other configuration changes pass
            // straight to super.
            if (orientation != newConfig.orientation) {
                orientation = newConfig.orientation;
                // config already exists here, so init(null) keeps it and only removes every child.
                // The fields still point at the detached views, so updateChildViews must get true;
                // with false, the null check there would see the stale references and add nothing.
                init(null);
                updateChildViews(true);
                if( null != orientationListener ) orientationListener.onCompoundOrientationChanged();
            }
        }

        // super is called whether or not anything was rebuilt.
        super.onConfigurationChanged(newConfig);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        this.orientationListener = listener;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Every constructor runs init, which creates config, so this does not hit a null config after
     * construction.
     */
    public VideoViewType getVideoViewType() {
        return config.viewType;
    }

    public BbKitCompoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BbKitCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public BbKitCompoundView(Context context) {
        super(context);
        init(null);
    }


    /**
     * Sets the view type and image resource, rebuilding the child views when the type changes.
     */
    public void initChildViews(VideoViewType type, @DrawableRes int delay) {

        // Enum constants are compared by reference; only a different constant forces the child to
        // be rebuilt.
        boolean isTypeChanged = (config.viewType != type);
        config.viewType = type;
        config.delay = delay;

        updateChildViews(isTypeChanged);
    }

    public final void updateChildViews(boolean isTypeChanged) {

        // width and height hold dimension resource IDs, where 0 means unset; they are turned into
        // pixels with getDimensionPixelOffset before being applied.
        if (config.width > 0) {
            LayoutUtil.setWidth(this, getResources().getDimensionPixelOffset(config.width));
        }
        if (config.height > 0) {
            LayoutUtil.setHeight(this, getResources().getDimensionPixelOffset(config.height));
        }

        boolean isVideo = (config.viewType != VideoViewType.NONE);

        // Rebuild when the type changed or when neither child has been created yet (first call);
        // otherwise the existing child is reused.
        if (isTypeChanged || (videoView == null && imageView == null)) {
            removeAllViews();
            if (isVideo) {
                videoView = new CompoundVideoView(getContext());
                // A new video child starts as NONE, so the comparison below always differs once
                // and assigns the configured type.
                videoView.viewType = VideoViewType.NONE;
                addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        if (isVideo) {
            VideoViewType viewType = config.viewType;
            // Registers this view for onFinish and onError. play() runs on every update, not only
            // after a rebuild.
            videoView.setListener(this);
            if (videoView.viewType != viewType) {
                videoView.viewType = viewType;
                videoView.getLayoutParams();
            }
            videoView.play();
        } else if (config.delay != 0) {
            imageView.setImageResource(config.delay);
        }
    }


    /**
     * base views and set attrs
     */
    public void init(AttributeSet attrs) {
        // config is created only once; later calls, such as from onConfigurationChanged, keep the
        // stored type, image and sizes.
        if (config == null) {
            config = new VideoViewConfig();
            config.viewType = VideoViewType.NONE;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        this.removeAllViews();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BbKitCompoundView);
            // A missing type attribute defaults to NONE's value, and a missing image or size
            // resource defaults to 0.
            int type_int = a.getInteger(R.styleable.BbKitCompoundView_bbkit_video_type, VideoViewType.NONE.value());
            int delay = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_image_res, 0);
            config.width = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_width_res, 0);
            config.height = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_height_res, 0);
            a.recycle();
            //not both 0
            if (type_int + delay != 0) {
                initChildViews(VideoViewType.getTypefromValue(type_int), delay);
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {
        // Hides the video child and shows the current type's error drawable in the image view
        // instead.
        videoView.setVisibility(View.GONE);
        imageView.setImageResource(config.viewType.getErrorDrawable());
        imageView.setVisibility(View.VISIBLE);
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses playback before the view leaves its window.
        pauseVideo();
        super.onDetachedFromWindow();
    }

}
