/*
 * Builds a conference screen out of a local camera view, an app-share view, two talker views, a
 * whiteboard web view and an empty-session panel, and moves each between a full-size primary slot
 * and a small bottom-aligned secondary slot. Session events (call established, app share started
 * or ended, remote video attached, focus ids, participant count, minimize, file download) and
 * click or tap handlers change shared flags such as whiteboardVisible, whiteboardFullScreen,
 * appShareRunning, minimized, focusedVideoView and viewMode. They then resize views through
 * updateVideoViewSize or updateWhiteboardSize and restack them with bringToFront, so the view
 * raised last draws on top. Every restack ends by raising the transparent view, and a listener is
 * told of focus, aspect ratio and primary clicks. A second callback drives shared-file page arrows
 * that hide themselves after a delay.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.FloatRange;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalrarel.classroom.APIConstants;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.bblearnshared.collaborate.view.CollabVideoView;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.util.RtlUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BitmapUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.WhiteBoardManager;
import com.obrinex.sdk.core.Zebra;
import com.obrinex.sdk.view.ObrinexVideoView;

import java.util.ArrayList;

/**
 * Pixel sizes below come from dimension resources in initViews. On phones, onSizeChanged
 * recomputes the small slot from the shorter side of this view.
 */
public class CollabView extends FrameLayout {

    /**
     * Gives small heights from widths and is the ratio reported for a full-screen whiteboard.
     * Example: a width of 320 gives (int)(320 / 1.7778) = 180.
     */
    public static final float DEFAULT_VIDEO_ASPECT_RATIO = 16.0f / 9.0f ;
    /**
     * Milliseconds before the shared-file arrows hide again, here 5000. It is public and not
     * final, so a change affects later postDelayed calls.
     */
    public static int SHARED_FILE_NAVIGATION_VISIBILITY_DURATION = 5 * 1000 ; // 5 sec
    private int smallVideoInnerMargin ;
    private int avatarWidth;
    private int avatarHeight;
    /**
     * While false, revealSharedFileNavigation does nothing.
     */
    private boolean shareFileMode = false ;

    /**
     * Only remoteVideoAttached sets this to true, and nothing here sets it back to false. After
     * the first attach, every later attach targets the secondary talker view.
     */
    private boolean remoteViewVisible = false ;
    /**
     * Visible means whiteboard mode is active. Full screen means the whiteboard holds the primary
     * slot instead of a small one. Many branches test both flags together.
     */
    private boolean whiteboardVisible = false ;
    private boolean whiteboardFullScreen  = false;
    /**
     * Set by appShareStarted and cleared by appShareEnded. It keeps viewMode at MODE_APPSHARE in
     * switchToCameraView.
     */
    private boolean appShareRunning = false ;
    /**
     * Assigned only at the end of setMinimized, so its branches still see the old value. While
     * true, onSizeChanged keeps the current small slot size.
     */
    private boolean minimized = false ;
    /**
     * Remembered so that switchToCameraView and un-minimizing can show the local view again only
     * if the camera is on.
     */
    private boolean localCameraEnabled = false ;

    // Single participant UI fields
    private boolean showEmptySession = true ;

    // Shared File UI fields
    private ImageButton sharedFileArrowLeft ;
    /**
     * Besides being an arrow, this view also hosts the delayed hide runnable.
     */
    private ImageButton sharedFileArrowRight ;
    /**
     * These three remember the last requested arrow and control state. updateWhiteboardSize(true)
     * and a whiteboard tap can re-reveal them with the same values.
     */
    private boolean sharedFileLeftVisible ;
    private boolean sharedFileRightVisible ;
    private boolean sharedFileControlsVisible;
    private View fileDownloadMessageView ;

    /**
     * Holds the id count from the previous focusRemoteVideoChanged call. setParticipantCount does
     * not write it, and setMinimized declares a local with the same name.
     */
    private int participantCount = 0 ;

    // Internal video and whiteboard fields
    private ObrinexVideoView localVideoView;
    /**
     * Index 0 of talkerVideoViews is the main talker and index 1 the secondary one. Code
     * throughout calls get(1), so the list must hold both.
     */
    private ObrinexVideoView appShareVideoView;
    private ArrayList<ObrinexVideoView> talkerVideoViews ;
    /**
     * The view in the primary slot, or the one that held it before the whiteboard took over. It
     * starts as the local view.
     */
    private ObrinexVideoView focusedVideoView;
    private WebView whiteboardView;
    private FrameLayout whiteboardContainer;
    private ViewGroup emptySessionContainer;
    /**
     * Sent to the listener on focus changes. MODE_NONE stands for camera layout, and the other two
     * modes match the whiteboard and app share.
     */
    private APIConstants.ViewMode viewMode = APIConstants.ViewMode.MODE_NONE;
    /**
     * Raised after every restack so it always sits above the video and whiteboard views.
     */
    private View transparentView;

    // Secondary view offsets
    private int smallVideoWidth ;
    private int smallVideoHeight ;
    private int smallVideoPadding ;
    /**
     * The last values from translateAndScaleSecondaryView. They are applied again whenever a view
     * drops into the small slot, and full size resets them on that view.
     */
    private float secondaryViewTranslationY = 0 ;
    private float secondaryViewScale = 1.0f ;

    public CollabView(Context context) {
        this(context, null);
    }
    public CollabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Field initializers run right after super(), so all listeners
     * and the gesture detector exist before initViews wires them up.
     */
    public CollabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Does nothing in the layout editor, which leaves every view field null there.
     */
    private void initViews() {
        if(!isInEditMode()) {
            // Inflates the layout with this view as parent, so the findViewById calls below look
            // inside it.
            inflate(getContext(), R.layout.collab_view, this);

            talkerVideoViews = new ArrayList<ObrinexVideoView>();
            localVideoView = findViewById(R.id.video_local);
            localVideoView.setFocusable(true);
            appShareVideoView = findViewById(R.id.appShare);
            // The order of these two adds fixes which talker is index 0 and which is index 1.
            talkerVideoViews.add((ObrinexVideoView)findViewById(R.id.video_main_talker));
            talkerVideoViews.add((ObrinexVideoView)findViewById(R.id.video_secondary_talker));

            whiteboardView = (WebView) findViewById(R.id.whiteboard);
            whiteboardView.setOnTouchListener(whiteboardTouchListener);
            whiteboardContainer = (FrameLayout) findViewById(R.id.whiteboard_container);
            emptySessionContainer = findViewById(R.id.empty_session_container);
            fileDownloadMessageView = findViewById(R.id.share_file_download_message);

            transparentView = findViewById(R.id.transparent_view);
            bringTransparentViewToFront();

            // Clicks on the main talker run the swap logic in remoteClickListener. Clicks on the
            // secondary talker and the local view go to the primary listener, which ignores them
            // in portrait.
            talkerVideoViews.get(0).setOnClickListener(remoteClickListener);
            talkerVideoViews.get(1).setOnClickListener(primaryContainerClickListener);
            localVideoView.setOnClickListener(primaryContainerClickListener);
            appShareVideoView.setOnClickListener(appShareClickListener);

            // The main talker, the secondary talker and the app-share view route ratio changes
            // through updateAspectRatio. The local view only resizes itself.
            talkerVideoViews.get(0).addVideoViewListener(remoteAspectRatioListener);
            talkerVideoViews.get(1).addVideoViewListener(secondaryAspectRatioListener);
            appShareVideoView.addVideoViewListener(appShareAspectRatioListener);

            localVideoView.addVideoViewListener(localAspectRatioListener);

            smallVideoWidth = getResources().getDimensionPixelSize(R.dimen.collab_small_video_default_width);
            // This is the default small height until onSizeChanged recomputes it on phones, for
            // example 320 px wide gives 180 px high.
            smallVideoHeight = (int) (smallVideoWidth / DEFAULT_VIDEO_ASPECT_RATIO);
            smallVideoPadding = getResources().getDimensionPixelSize(R.dimen.collab_session_small_video_padding);
            smallVideoInnerMargin = getResources().getDimensionPixelSize(R.dimen.collab_small_video_views_inner_margin) ;

            avatarWidth = getResources().getDimensionPixelSize(R.dimen.collab_session_avatar_image_width) ;
            avatarHeight = getResources().getDimensionPixelSize(R.dimen.collab_session_avatar_image_height) ;
            Logr.debug("Collab init: mSmallVideoViewHeight = "+smallVideoHeight+ " : mSmallVideoViewPadding = "+smallVideoPadding);

            // The local view starts as the focused view until a remote or app-share view takes
            // over.
            focusedVideoView = localVideoView;
            // Taps on the frame itself report a primary-container click with the current viewMode.
            setOnClickListener(primaryContainerClickListener);

            sharedFileArrowLeft = findViewById(R.id.share_file_arrow_left);
            sharedFileArrowRight = findViewById(R.id.share_file_arrow_right);
            // Arrow clicks only forward to the shared-file callback, and without a callback they
            // are ignored.
            sharedFileArrowLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharedFileCallback != null) {
                        sharedFileCallback.onSharedFilePreviousPageClicked();
                    }
                }
            });

            sharedFileArrowRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharedFileCallback != null) {
                        sharedFileCallback.onSharedFileNextPageClicked();
                    }
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The width of the secondary views are reset only when they are not in picture-in-picture (minimized mode)
        if (!DeviceUtil.isTablet(getContext()) && !minimized) {
            // Half the shorter side, minus outer padding and inner margin, leaves room for two
            // small views side by side. Example: for 1080×1920 with padding 16 and margin 8, the
            // width is 540 − 24 = 516 and the height is (int)(516 / 1.7778) = 290.
            smallVideoWidth = (Math.min(w, h) / 2) - smallVideoPadding - smallVideoInnerMargin;

            // Use 16:9 as the aspect ratio of the secondary views
            float aspectRatio = DEFAULT_VIDEO_ASPECT_RATIO;
            smallVideoHeight = (int) (smallVideoWidth / aspectRatio);
        }

        // In portrait the local view is not clickable, so its primary click listener is not
        // reached.
        if (DeviceUtil.isPortrait(getContext())) {
            localVideoView.setClickable(false);
        } else {
            localVideoView.setClickable(true);
        }

        // Update Video View sizing
        updateVideoViewSize(localVideoView, false);
        // Pivots sit at the bottom corner each view is anchored to: bottom-left for local,
        // bottom-right for the rest, mirrored in RTL. Scaling then shrinks each view toward its
        // own corner.
        localVideoView.setPivotX((RtlUtil.isRtl() ? smallVideoWidth : 0));
        localVideoView.setPivotY(smallVideoHeight);

        talkerVideoViews.get(0).setPivotX((RtlUtil.isRtl() ? 0 : smallVideoWidth));
        talkerVideoViews.get(0).setPivotY(smallVideoHeight);

        talkerVideoViews.get(1).setPivotX((RtlUtil.isRtl() ? 0 : smallVideoWidth));
        talkerVideoViews.get(1).setPivotY(smallVideoHeight);
        // The secondary talker is always put back in the small slot on resize.
        updateVideoViewSize(talkerVideoViews.get(1), false);

        appShareVideoView.setPivotX((RtlUtil.isRtl()? 0 : smallVideoWidth));
        appShareVideoView.setPivotY(smallVideoHeight);

        whiteboardContainer.setPivotX((RtlUtil.isRtl()? 0 : smallVideoWidth));
        whiteboardContainer.setPivotY(smallVideoHeight);

        // Check to see whether whiteboard and appshare are visible
        if (whiteboardVisible && whiteboardFullScreen) {
            updateWhiteboardSize(true);
        } else if (focusedVideoView == appShareVideoView) {
            updateAppShareView();
        } else {
            updateVideoViewSize(talkerVideoViews.get(0), true);
        }

        // The layout params are cast to RelativeLayout.LayoutParams, so the parent must be a
        // RelativeLayout. New params are made only when none are set.
        RelativeLayout.LayoutParams emptySessionParams =
                (RelativeLayout.LayoutParams) emptySessionContainer.getLayoutParams();
        if (emptySessionParams == null) {
            emptySessionParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // In portrait and not minimized, the empty-session panel stays above the local view, which
        // sits at the bottom.
        if (DeviceUtil.isPortrait(getContext()) && !minimized) {
            emptySessionParams.addRule(RelativeLayout.ABOVE, R.id.video_local);
        } else {
            emptySessionParams.removeRule(RelativeLayout.ABOVE);
        }
        emptySessionContainer.setLayoutParams(emptySessionParams);
    }

    // Collab view management

    /**
     * @param isShareFileMode True if Share File flow.
     */
    public void setIsShareFileMode(boolean isShareFileMode) {
        // Leaving share mode clears the remembered arrow flags and hides the arrows at once, which
        // fires onSharedFilesControlsHidden.
        shareFileMode = isShareFileMode;
        if (!isShareFileMode) {
            sharedFileLeftVisible = false;
            sharedFileRightVisible = false;
            hideSharedFileNavigation();
        }
    }

    /**
     * Control the visibility state of the left and right arrows for sharedfile navigation
     *
     * @param leftVisible  True if left arrow is to be made visible
     * @param rightVisible True if right arrow is to be made visible
     */

    public void revealSharedFileNavigation(boolean leftVisible, boolean rightVisible, boolean isControlsVisible) {
        // Outside share mode the call is ignored and nothing is stored.
        if (shareFileMode) {
            sharedFileControlsVisible = isControlsVisible;
            sharedFileLeftVisible = leftVisible;
            sharedFileRightVisible = rightVisible;

            // Removing any pending hide before posting a new one restarts the 5-second timer on
            // each reveal instead of stacking timers.
            sharedFileArrowLeft.removeCallbacks(hideNavigationRunnable);
            if (leftVisible) {
                sharedFileArrowLeft.setVisibility(View.VISIBLE);
            } else {
                sharedFileArrowLeft.setVisibility(View.GONE);
            }

            sharedFileArrowRight.removeCallbacks(hideNavigationRunnable);
            if (rightVisible) {
                sharedFileArrowRight.setVisibility(View.VISIBLE);
            } else {
                sharedFileArrowRight.setVisibility(View.GONE);
            }

            // When nothing is shown, the arrows are set GONE but neither the timer nor any
            // callback fires.
            if (leftVisible || rightVisible || isControlsVisible) {
                sharedFileArrowRight.postDelayed(hideNavigationRunnable, SHARED_FILE_NAVIGATION_VISIBILITY_DURATION);

                if (sharedFileCallback != null) {
                    sharedFileCallback.onSharedFilesControlsRevealed();
                }
            }
        }
    }

    /**
     * Cancels pending hides and fires onSharedFilesControlsHidden on every call, even if the
     * arrows were already hidden.
     */
    public void hideSharedFileNavigation() {
        sharedFileArrowLeft.removeCallbacks(hideNavigationRunnable);
        sharedFileArrowRight.removeCallbacks(hideNavigationRunnable);
        sharedFileArrowLeft.setVisibility(View.GONE);
        sharedFileArrowRight.setVisibility(View.GONE);
        if (sharedFileCallback != null) {
            sharedFileCallback.onSharedFilesControlsHidden();
        }
    }

    /**
     * Posted with a delay on the right arrow and cancelled on both arrows, so the hide runs only
     * if no reveal or hide comes first.
     */
    private Runnable hideNavigationRunnable = new Runnable() {
        @Override
        public void run() {
            hideSharedFileNavigation();
        }
    };

    /**
     * Example: a small height of 290 at scale 0.5 gives 145.
     */
    public int getSecondaryViewHeight() {
        return (int) (smallVideoHeight * secondaryViewScale);
    }
    /**
     * Adds padding above and below, for example 145 + 2 × 16 = 177.
     */
    public int getSecondaryViewHeightWithPadding() {
        return (int) (smallVideoHeight * secondaryViewScale + smallVideoPadding * 2);
    }
    public int getSecondaryViewWidth() {
        return (int) (smallVideoWidth * secondaryViewScale);
    }

    /**
     * Hands the whiteboard web view to WhiteBoardManager, then shrinks the local view into the
     * small slot and raises it.
     */
    public void callEstablished() {
        WhiteBoardManager.getInstance().initWhiteBoard(whiteboardView);
        updateVideoViewSize(localVideoView, false);
        bringVideoToFront(localVideoView);
    }

    /**
     * CollabViewListener for notifying listeners on various changes in view states
     */
    public interface CollabViewListener {


        /**
         * Function that notifies listeners when the collab
         * view's currently shown aspect ratio changes
         * @param aspectRatio The aspect ratio
         */
        void onAspectRatioChange(float aspectRatio);

        /**
         * Function that notifies listeners when the collab
         * view's currently shown view state changes
         * @param state The view state
         */
        void onFocusedViewChange(APIConstants.ViewMode state);

        /**
         * Function that notifies listeners when the collab view's
         * main container is clicked
         * @param state The current view state
         */
        void onPrimaryContainerClicked(APIConstants.ViewMode state);
    }

    /**
     * Hidden fires on every hideSharedFileNavigation. Revealed fires only when a reveal shows
     * something. Previous and next fire on arrow clicks.
     */
    public interface CollabSharedFileCallback {
        void onSharedFilesControlsHidden();
        void onSharedFilesControlsRevealed();
        void onSharedFilePreviousPageClicked();
        void onSharedFileNextPageClicked();
    }

    /**
     * Only one listener is kept, and a new set replaces it. Null is allowed because every call
     * site checks it.
     */
    private CollabViewListener viewListener;
    public void setListener(CollabViewListener listener) {
        viewListener = listener;
    }

    /**
     * Only one callback is kept. Null is allowed because every call site checks it.
     */
    private CollabSharedFileCallback sharedFileCallback;
    public void setSharedFileCallback(CollabSharedFileCallback callback) {
        this.sharedFileCallback = callback;
    }


    /**
     * Accepts null and still raises the transparent view, so the overlay stays topmost.
     */
    private void bringVideoToFront(ObrinexVideoView videoView) {
        Logr.debug("bringTextureViewToFront : " + videoView);
        if (videoView != null) {
            videoView.bringToFront();
        }
        bringTransparentViewToFront();
    }

    private void bringTransparentViewToFront() {
        if (transparentView != null) {
            transparentView.bringToFront();
        }
    }

    //Use this when you want to bring Whiteboard Container to front

    private void bringWhiteboardToFront(FrameLayout whiteboardContainer) {
        // Same as bringVideoToFront but for the whiteboard frame, which is not a video view.
        if (whiteboardContainer != null) {
            Logr.debug("bringTextureViewToFront : bringViewToFront " + whiteboardContainer);
            whiteboardContainer.bringToFront();
        }
        bringTransparentViewToFront();
    }


    /**
     * When delayed, the whiteboard appears after 1000 ms only if whiteboardVisible is still true
     * then. A switch back to camera within that second keeps it hidden.
     */
    private void showWhiteboardView(boolean delayed) {
        if (delayed) {
            // A new Handler binds to the calling thread's looper, so this must be called on a
            // looper thread such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logr.debug("Inside showWhiteboardView delayed: " + whiteboardVisible);
                    if (whiteboardVisible) {
                        showView(whiteboardContainer);
                    }
                }
            }, 1000);
        } else {
            showView(whiteboardContainer);
        }
    }

    public void clearWhiteboard() {
        WhiteBoardManager.getInstance().clearWhiteboard();
    }

    /**
     * Stacking order matters: whiteboard, then main talker, then local view are raised in turn, so
     * both videos sit as small tiles over the whiteboard. viewMode and the listener update happen
     * even if the container is missing.
     */
    public void switchToWhiteboardView(boolean delayed) {

        Logr.debug(getClass().getSimpleName(),"mContainerWhiteboard = "+whiteboardContainer);
        if (whiteboardContainer != null) {
            showWhiteboardView(delayed);

            updateVideoViewSize(talkerVideoViews.get(0), false);
            //After that bring Whiteboard to front
            bringWhiteboardToFront(whiteboardContainer);
            bringVideoToFront(talkerVideoViews.get(0));
            bringVideoToFront(localVideoView);

            //Hide Secondary Video Views
            hideView(talkerVideoViews.get(1));
            // Resizes only when not already full. updateWhiteboardSize(true) also re-reveals the
            // shared-file arrows in share mode.
            if (!whiteboardFullScreen) {
                updateWhiteboardSize(true);
            }

            whiteboardVisible = true;
            whiteboardFullScreen = true;
            if(viewListener != null) {
                viewListener.onAspectRatioChange(DEFAULT_VIDEO_ASPECT_RATIO);
            }
        }
        viewMode = APIConstants.ViewMode.MODE_WHITEBOARD;
        if (viewListener != null) {
            viewListener.onFocusedViewChange(viewMode);
        }

    }

    /**
     * Hides the whiteboard and rebuilds the camera layout. If app share is running, the app-share
     * view keeps the primary slot and the main talker stays small.
     */
    public void switchToCameraView() {
        if (whiteboardContainer != null) {
            whiteboardContainer.setVisibility(GONE);

        }
        whiteboardVisible = false;
        whiteboardFullScreen = false;
        Logr.debug("switchToCameraView Jinx Users : " + participantCount + " : " + CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length);
        Logr.debug("switchToCameraView:  mLocalCameraEnabled = " + localCameraEnabled + " : mAppShareRunning = " + appShareRunning);

        if (localCameraEnabled) {
            showView(localVideoView);
        }
        if (talkerVideoViews != null) {
            // With app share running, the secondary talker is hidden and the app-share view is
            // raised first, so the small main talker draws above it.
            if (appShareRunning) {
                hideView(talkerVideoViews.get(1));
                bringVideoToFront(appShareVideoView);

                updateVideoViewSize(talkerVideoViews.get(0), false);
                bringVideoToFront(talkerVideoViews.get(0));
            } else {
                // The first talker view holds the remote participant
                updateVideoViewSize(talkerVideoViews.get(0), true);

                updateVideoViewSize(talkerVideoViews.get(1), false);
                bringVideoToFront(talkerVideoViews.get(0));
                bringVideoToFront(talkerVideoViews.get(1));
                // Uses the id count from the previous focusRemoteVideoChanged call. More than 1
                // shows the secondary talker, 0 shows an avatar, and exactly 1 changes nothing
                // more.
                if (participantCount > 1) {
                    showView(talkerVideoViews.get(1));
                } else if (participantCount == 0) {
                    showNativeParticipantAvatar();
                }
                focusedVideoView = talkerVideoViews.get(0);
            }
            updateVideoViewSize(localVideoView, false);

        }
        // Reapplies the last empty-session request. The whiteboard is now off, so a true request
        // makes the panel visible.
        if (showEmptySession) {
            setEmptySessionVisible(true);

        }

        bringVideoToFront(localVideoView);
        // With app share running, viewMode stays MODE_APPSHARE and that value is reported.
        if (!appShareRunning) {
            viewMode = APIConstants.ViewMode.MODE_NONE;
        }
        if (viewListener != null) {
            viewListener.onFocusedViewChange(viewMode);
        }

    }

    /**
     * The comparison with participantCount below uses the previous call's count, because the field
     * is updated only at the end. Example: ids of length 2 with no whiteboard or app share show
     * both talkers if the previous count was not 2, and leave views as they are if it was.
     */
    public void focusRemoteVideoChanged(int[] ids) {
        Logr.debug("focusRemoteVideoChanged : " + (ids == null ? null : ids.length) + " : mAppShareRunning = " + appShareRunning + " : mWhiteBoardVisible = " + whiteboardVisible + " : " + participantCount);
        if (ids != null && ids.length != 0) {
            if (ids.length == 1 || (whiteboardVisible || appShareRunning)) {
                showView(talkerVideoViews.get(0));
                hideView(talkerVideoViews.get(1));
            } else if (participantCount != 2) {
                for (int i = 0; i < talkerVideoViews.size(); i++) {
                    showView(talkerVideoViews.get(i));
                }
                bringSecondaryViewsToFront();
            }
        } else {
            for (int i = 0; i < talkerVideoViews.size(); i++) {
                hideView(talkerVideoViews.get(i));
            }
            // An empty or null id list hides both talkers. An avatar is shown only when neither a
            // full-screen whiteboard nor app share is taking the screen.
            if (!((whiteboardVisible && whiteboardFullScreen) || appShareRunning)) {
                showNativeParticipantAvatar();

            }
        }
        // Null counts as zero. Avatars are then refreshed for every id in order.
        participantCount = ids == null ? 0 : ids.length;
        for (int i = 0; ids != null && i < ids.length; i++) {
            updateUserAvatar(ids[i]);
        }

    }

    /**
     * Raises each talker that is not focused, then the local view, so the small views cover the
     * primary one.
     */
    private void bringSecondaryViewsToFront() {
        for (int i = 0; i < talkerVideoViews.size(); i++) {
            if (talkerVideoViews.get(i) != focusedVideoView) {
                bringVideoToFront(talkerVideoViews.get(i));
            }
        }
        bringVideoToFront(localVideoView);
    }

    /**
     * Loads the avatar image asynchronously and hands a circular copy to CallManager once loaded.
     * An id of -1 sets the caller's own avatar.
     */
    public void updateUserAvatar(final int jinxId) {
        final String avatarUrl = CollabAclUtil.getInstance().getParticipantAvatarUri(jinxId);
        Logr.debug("updateUserAvatar :  avatarUrl = " + avatarUrl);
        if (avatarUrl != null) {
            // NonViewAware loads at avatar size with crop scaling without binding to an ImageView.
            // The result arrives only through onLoadingComplete.
            NonViewAware imageAware = new NonViewAware(avatarUrl, new ImageSize(avatarWidth, avatarHeight), ViewScaleType.CROP);
            ImageUtil.getImageLoaderInstance().displayImage(avatarUrl, imageAware, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    Logr.debug(" updateUserAvatar onLoadingComplete url : " + imageUri + "jinxId = " + jinxId + " : loadedImage = " + loadedImage);
                    if (jinxId == -1) {
                        CallManager.getInstance().setMyAvatar(toCircularBitmap(loadedImage));
                    } else {
                        CallManager.getInstance().setUserAvatar(jinxId, toCircularBitmap(loadedImage));
                    }
                }
            });
        } else {
            // Without an avatar URL the avatar is cleared through setUserAvatar, including when
            // the id is -1.
            CallManager.getInstance().setUserAvatar(jinxId, null);
        }
    }

    /**
     * App share takes the primary slot, the main talker sits small above it and the local view is
     * on top. viewMode is left unchanged.
     */
    public void updateAppShareView() {
        Logr.debug("updateAppShareView : Current FocusedView =  " + focusedVideoView + " : mRemoteViewVisible = " + remoteViewVisible);
        updateVideoViewSize(appShareVideoView, true);
        bringVideoToFront(appShareVideoView);
        updateVideoViewSize(talkerVideoViews.get(0), false);
        bringVideoToFront(talkerVideoViews.get(0));
        bringVideoToFront(localVideoView);
        focusedVideoView = appShareVideoView;
    }

    /**
     * Passes the video views to CallManager and gives it the no-avatar drawable as the fallback
     * image.
     */
    public void initVideoContainer() {
        CallManager.getInstance().setVideoContainers(localVideoView, appShareVideoView, talkerVideoViews);
        Bitmap defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.collab_noavatar);
        CallManager.getInstance().setDefaultAvatar(defaultAvatar);
    }

    /**
     * Index 0 is skipped in the loop below, so the main talker stays shown as a small tile and
     * every other talker is hidden.
     */
    public void appShareStarted() {
        if (whiteboardContainer != null) {
            whiteboardContainer.setVisibility(GONE);
        }
        whiteboardVisible = false;
        whiteboardFullScreen = false;

        // Bring appShareView to front
        appShareRunning = true;
        showView(appShareVideoView);
        updateAppShareView();
        viewMode = APIConstants.ViewMode.MODE_APPSHARE;
        if (viewListener != null) {
            viewListener.onFocusedViewChange(viewMode);
        }
        //Hide the secondary remote participant views

        for (int i = 1; i < talkerVideoViews.size(); i++) {
            hideView(talkerVideoViews.get(i));
        }

    }

    /**
     * appShareRunning is cleared before switchToCameraView, so that call resets viewMode to
     * MODE_NONE. In whiteboard mode the layout stays as is.
     */
    public void appShareEnded() {
        hideView(appShareVideoView);
        appShareRunning = false;
        // If mode is not whiteboard, return to camera mode
        if(viewMode != APIConstants.ViewMode.MODE_WHITEBOARD) {
            switchToCameraView();
        }
    }

    /**
     * The first attach makes the main talker visible and focused, full size unless app share or
     * the whiteboard is up. Later attaches fill the small secondary slot.
     */
    public void remoteVideoAttached(Zebra zebra) {

        Logr.debug(" remoteVideoAttached " + remoteViewVisible + " : " + appShareRunning);
        if (!remoteViewVisible) {
            remoteViewVisible = true;
            showView(talkerVideoViews.get(0));
            if (!(appShareRunning || whiteboardVisible)) {
                updateVideoViewSize(talkerVideoViews.get(0), true);
            } else {
                updateVideoViewSize(talkerVideoViews.get(0), false);
            }
            bringVideoToFront(talkerVideoViews.get(0));
            bringVideoToFront(localVideoView);
            focusedVideoView = talkerVideoViews.get(0);
        } else {
            updateVideoViewSize(talkerVideoViews.get(1), false);
            showView(talkerVideoViews.get(1));
            bringVideoToFront(talkerVideoViews.get(1));
            bringVideoToFront(localVideoView);
        }
    }

    // Video views UI management

    private View.OnTouchListener whiteboardTouchListener = new View.OnTouchListener() {
        // Whiteboard touches go through the gesture detector, so only confirmed single taps change
        // the layout.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    private OnClickListener primaryContainerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Clicks from the secondary talker or the local view are forwarded only outside
            // portrait. Any other view, such as this frame, always forwards.
            if (viewListener != null && ((v.getId() != R.id.video_secondary_talker &&
                    v.getId() != R.id.video_local) ||
                    !DeviceUtil.isPortrait(getContext()))) {
                viewListener.onPrimaryContainerClicked(viewMode);
            }
        }
    };

    /**
     * A tap on the main talker while it already holds the primary slot is reported as a primary
     * click. Otherwise the main talker is promoted to full size.
     */
    private OnClickListener remoteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            Logr.debug("mContainerRemoteClickListener View clicked: " + whiteboardVisible + " : mFocusedTextureView = " + String.valueOf(focusedVideoView));
            if (focusedVideoView == talkerVideoViews.get(0) && !whiteboardFullScreen) {
                if(viewListener != null) {
                    viewListener.onPrimaryContainerClicked(APIConstants.ViewMode.MODE_NONE);
                }

            } else {
                // The whiteboard shrinks and is raised after the main talker grows, so it appears
                // as a small tile over the talker.
                if (whiteboardVisible) {
                    updateWhiteboardSize(false);
                    updateVideoViewSize(talkerVideoViews.get(0), true);

                    bringWhiteboardToFront(whiteboardContainer);
                } else {
                    updateVideoViewSize(talkerVideoViews.get(0), true);
                    // The local view is already small, so only other previously focused views are
                    // shrunk. Raising the old focus after the full-size talker puts its tile on
                    // top.
                    if (focusedVideoView != localVideoView) {
                        updateVideoViewSize(focusedVideoView, false);
                    }
                    bringVideoToFront(focusedVideoView);
                }
                bringVideoToFront(localVideoView);
                focusedVideoView = talkerVideoViews.get(0);
                viewMode = APIConstants.ViewMode.MODE_NONE;
                if (viewListener != null) {
                    viewListener.onFocusedViewChange(viewMode);
                }

            }
        }
    };

    /**
     * Mirrors the main-talker swap. A tap on the focused app share is reported as a click,
     * otherwise app share takes the primary slot.
     */
    private OnClickListener appShareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logr.debug("mAppShareClickListener View clicked: " + whiteboardVisible + " : mFocusedTextureView = " + String.valueOf(focusedVideoView));
            if (focusedVideoView == appShareVideoView) {
                if (viewListener != null) {
                    viewListener.onPrimaryContainerClicked(APIConstants.ViewMode.MODE_APPSHARE);
                }
            } else {

                if (whiteboardVisible) {
                    updateWhiteboardSize(false);
                    bringWhiteboardToFront(whiteboardContainer);
                } else {
                    // A small whiteboard is already sized, so only a previously focused video
                    // needs shrinking before it is raised above the app share.
                    updateVideoViewSize(focusedVideoView, false);

                }
                updateVideoViewSize(appShareVideoView, true);
                bringVideoToFront(focusedVideoView);
                bringVideoToFront(localVideoView);
                focusedVideoView = appShareVideoView;
                viewMode = APIConstants.ViewMode.MODE_APPSHARE;
                if (viewListener != null) {
                    viewListener.onFocusedViewChange(viewMode);
                }

            }
        }
    };

    private ObrinexVideoView.ObrinexVideoViewListener remoteAspectRatioListener = new ObrinexVideoView.ObrinexVideoViewListener() {
        @Override
        public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
            Logr.debug("ObrinexVideoViewListener : RV_0 : aspectRatio = " + aspectRatio + " is Visible = " + (videoView.getVisibility() ==  VISIBLE) + " :mAppShareRunning = " + appShareRunning);
            updateAspectRatio(videoView, aspectRatio);
        }
    };

    private ObrinexVideoView.ObrinexVideoViewListener secondaryAspectRatioListener = new ObrinexVideoView.ObrinexVideoViewListener() {
        @Override
        public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
            Logr.debug("ObrinexVideoViewListener : RV_1 : aspectRatio = " + aspectRatio + " is Visible = " + (videoView.getVisibility() == VISIBLE) + " :mAppShareRunning = " + appShareRunning);
            updateAspectRatio(videoView, aspectRatio);
        }
    };

    private ObrinexVideoView.ObrinexVideoViewListener appShareAspectRatioListener = new ObrinexVideoView.ObrinexVideoViewListener() {
        @Override
        public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
            updateAspectRatio(videoView, aspectRatio);
        }
    };

    /**
     * The local view always stays in the small slot whatever ratio it reports.
     */
    private ObrinexVideoView.ObrinexVideoViewListener localAspectRatioListener = new ObrinexVideoView.ObrinexVideoViewListener() {
        @Override
        public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
            Logr.debug("Localvideo : aspectRatio = " + aspectRatio);
            updateVideoViewSize(localVideoView, false);
        }
    };

    /**
     * Re-applies the current size without swapping slots. Only the focused view's ratio is
     * reported, and not while a full-screen whiteboard holds the slot.
     */
    private void updateAspectRatio(ObrinexVideoView videoView, float aspectRatio) {
        // We keep the view fullscreen unaffected by the aspect ratio changes !
        updateVideoViewSize(videoView, !videoView.getIsSmallView());
        if(focusedVideoView == videoView) {
            if(!whiteboardFullScreen || !whiteboardVisible) {
                if (viewListener != null) {
                    viewListener.onAspectRatioChange(aspectRatio);
                }
            }
        }
    }

    /**
     * Full size fills the parent with no margins, no offset and centered video. Small size uses
     * the fixed small slot at the bottom with the stored offset and scale.
     */
    private void updateVideoViewSize(ObrinexVideoView videoView, boolean fullSize) {
        Logr.debug("CollabView", "updateVideoViewSize  :" + fullSize + " : " + videoView);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (fullSize) {
            // Full size clears any secondary offset or scale so the primary view is neither
            // shifted nor shrunk.
            applyTranslationAndScale(videoView, 0 /*translationY*/, 1.0f /*scale*/);
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.setMargins(0, 0, 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // In portrait and not minimized, keep remote views above the bottom-positioned local video view
                if (videoView != localVideoView && DeviceUtil.isPortrait(getContext()) && !minimized) {
                    params.addRule(RelativeLayout.ABOVE, R.id.video_local);
                } else {
                    params.removeRule(RelativeLayout.ABOVE);
                }
                requestLayoutCompat(videoView);
            }
            videoView.setIsSmallView(false);
            //Always center align videos when they are in fullscreen mode
            videoView.setVideoAlignment(ObrinexVideoView.VideoAlignment.CENTER);
        } else {
            if (params != null) {
                params.width = smallVideoWidth;
                params.height = smallVideoHeight;
                // In LTR the left margin is the inner margin and the right margin is the outer
                // padding. RTL swaps them, which keeps the views in the mirrored corner.
                params.setMargins(RtlUtil.isRtl()? smallVideoPadding : smallVideoInnerMargin ,
                        smallVideoPadding,
                        RtlUtil.isRtl()? smallVideoInnerMargin : smallVideoPadding,
                        smallVideoPadding);
                params.removeRule(RelativeLayout.ABOVE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                requestLayoutCompat(videoView);
            }

            applyTranslationAndScale(videoView, secondaryViewTranslationY, secondaryViewScale);

            videoView.setIsSmallView(true);
            // The local tile aligns its video to the start edge and remote tiles to the end edge,
            // matching the pivots set in onSizeChanged.
            videoView.setVideoAlignment(videoView == localVideoView?
                    ObrinexVideoView.VideoAlignment.START : ObrinexVideoView.VideoAlignment.END);
            // Shrinking the main talker also hides its name and role overlay.
            if (videoView == talkerVideoViews.get(0)) {
                hideVideoOverlay();
            }
        }
    }

    /**
     * Same layout switch as updateVideoViewSize, applied to the whiteboard frame. It also keeps
     * whiteboardFullScreen and the shared-file arrows in step.
     */
    private void updateWhiteboardSize(boolean fullSize) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) whiteboardContainer.getLayoutParams();
        if (fullSize) {
            applyTranslationAndScale(whiteboardContainer, 0 /*translationY*/, 1.0f /*scale*/);

            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.setMargins(0, 0, 0, 0);
                requestLayoutCompat(whiteboardContainer);
            }

            whiteboardFullScreen = true;
            if (shareFileMode) {
                revealSharedFileNavigation(sharedFileLeftVisible, sharedFileRightVisible,sharedFileControlsVisible);
            }
        } else {
            if (params != null) {
                params.width = smallVideoWidth;
                params.height = smallVideoHeight;
                params.setMargins(RtlUtil.isRtl() ? smallVideoPadding: smallVideoInnerMargin ,
                        smallVideoPadding,
                        RtlUtil.isRtl() ? smallVideoInnerMargin : smallVideoPadding,
                        smallVideoPadding);
                requestLayoutCompat(whiteboardContainer);
            }

            applyTranslationAndScale(whiteboardContainer, secondaryViewTranslationY, secondaryViewScale);

            whiteboardFullScreen = false;
            // A small whiteboard never shows page arrows, and this fires
            // onSharedFilesControlsHidden.
            hideSharedFileNavigation();
        }
    }

    /**
     * Field initializers run after super(), so getContext() is already valid here. The touch
     * listener reads this field only when a touch arrives.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new WhiteboardTouchListener());

    class WhiteboardTouchListener extends GestureDetector.SimpleOnGestureListener {

        public WhiteboardTouchListener() {
            super();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // When not minimized, a tap on the small whiteboard promotes it to full screen. The
            // focused video shrinks and is raised above it. Otherwise the tap is reported as a
            // primary click and re-reveals the arrows in share mode.
            if (!minimized && !whiteboardFullScreen) {
                Logr.debug("mWhiteboardTouchListener View clicked, mFocusedTextureView = " + String.valueOf(focusedVideoView));
                updateWhiteboardSize(true);
                updateVideoViewSize(focusedVideoView, false);
                bringVideoToFront(focusedVideoView);
                viewMode = APIConstants.ViewMode.MODE_WHITEBOARD;
                if (viewListener != null) {
                    viewListener.onFocusedViewChange(viewMode);
                }

            } else {
                if (viewListener != null) {
                    viewListener.onPrimaryContainerClicked(APIConstants.ViewMode.MODE_WHITEBOARD);
                }
                if (shareFileMode) {
                    revealSharedFileNavigation(sharedFileLeftVisible, sharedFileRightVisible,sharedFileControlsVisible);
                }
            }
            // Returns the base class result, which for SimpleOnGestureListener is false.
            return super.onSingleTapConfirmed(e);
        }
    }


    /**
     * isInLayout exists only from API 18. Where it exists, no layout is requested while the view
     * is already being laid out.
     */
    private static void requestLayoutCompat(View v) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if(!v.isInLayout()) {
                v.requestLayout();
            }
        } else {
            v.requestLayout();
        }
    }

    private void showView(View view) {
        view.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the view's space in layout, unlike GONE, which the whiteboard uses when it
     * is switched off.
     */
    public void hideView(View view) {
        view.setVisibility(INVISIBLE);
    }

    /**
     * Minimizing keeps only the primary content: a full-screen whiteboard, focused app share, or
     * the focused video. The local view is hidden in every case. Restoring shows what the flags
     * and active participants call for.
     */
    public void setMinimized(boolean minimized) {
        Logr.debug("setMinimized = " + minimized);
        if (minimized) {
            if (whiteboardVisible && whiteboardFullScreen) {
                hideView(appShareVideoView);
                for (int i = 0; i < talkerVideoViews.size(); i++) {
                    hideView(talkerVideoViews.get(i));
                }
            } else if (focusedVideoView == appShareVideoView) {
                for (int i = 0; i < talkerVideoViews.size(); i++) {
                    hideView(talkerVideoViews.get(i));
                }
                hideView(whiteboardContainer);
            } else {
                hideView(appShareVideoView);
                hideView(whiteboardContainer);
                for (int i = 0; i < talkerVideoViews.size(); i++) {
                    if (talkerVideoViews.get(i) != focusedVideoView) {
                        hideView(talkerVideoViews.get(i));
                    }
                }
            }
            hideView(localVideoView);
        } else {
            if (localCameraEnabled) {
                showView(localVideoView);
            }
            if (whiteboardVisible) {
                showView(whiteboardContainer);
            }
            if (appShareRunning) {
                showView(appShareVideoView);
            }
            // This local shadows the participantCount field and leaves it unchanged. It is capped
            // at the number of talker views, for example 3 active addresses show 2 talkers and 0
            // shows none.
            int participantCount =
                    CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length;
            if (participantCount > talkerVideoViews.size()) {
                // No more participants are shown than there are talker views
                participantCount = talkerVideoViews.size();
            }
            Logr.debug("setMinimized : noOfParticipants = " + participantCount + " : " +
                    CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length);
            for (int i = 0; i < participantCount; i++) {
                showView(talkerVideoViews.get(i));
            }
        }
        // Stored last, so the branches above and onSizeChanged up to this point still see the old
        // state.
        this.minimized = minimized;
    }

    /**
     * Function used to handle the secondary videos when the collab is minimized,
     * Handle the situations when the appshare could be on top of any
     * secondary view.
     *
     * @param translationY requested translationY for secondary view
     * @param scale        requested scale flaot for secondary view.
     */
    public void translateAndScaleSecondaryView(float translationY, @FloatRange(from = 0.5,
            to = 1.0f) float scale) {
        // Stored for later use: any view that drops into the small slot afterwards picks these up
        // in updateVideoViewSize.
        secondaryViewTranslationY = translationY;
        secondaryViewScale = scale;
        if (whiteboardVisible && whiteboardFullScreen) {
            applyTranslationAndScale(appShareVideoView, translationY, scale);
            applyTranslationAndScale(talkerVideoViews.get(0), translationY, scale);
            applyTranslationAndScale(talkerVideoViews.get(1), translationY, scale);
        } else if (focusedVideoView == appShareVideoView) {
            applyTranslationAndScale(talkerVideoViews.get(0), translationY, scale);
            applyTranslationAndScale(talkerVideoViews.get(1), translationY, scale);
            updateAppShareView();
        } else {
            applyTranslationAndScale(appShareVideoView, translationY, scale);
            if (whiteboardVisible) {
                applyTranslationAndScale(whiteboardContainer, translationY, scale);
            }
            if (focusedVideoView == talkerVideoViews.get(0)) {
                applyTranslationAndScale(talkerVideoViews.get(1), translationY, scale);
            } else {
                // The main talker is moved only if it sits in the small slot, so a full-size main
                // talker is never shifted.
                if (talkerVideoViews.get(0).getIsSmallView()) {
                    applyTranslationAndScale(talkerVideoViews.get(0), translationY, scale);
                }
            }
        }
        // The local view is always in the small slot, so it always follows the new offset and
        // scale.
        applyTranslationAndScale(localVideoView, translationY, scale);
    }

    private void applyTranslationAndScale(View view, float translationY, float scale) {
        view.setTranslationY(translationY);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public float getSecondaryViewTranslationY() {
        return secondaryViewTranslationY;
    }

    /**
     * Returns 16:9 while a full-screen whiteboard holds the primary slot, otherwise the focused
     * video's own ratio. The initial 1.0 is overwritten on both paths.
     */
    public float getFocusedVideoAspectRatio() {
        float aspectRatio = 1.0f;
        Logr.debug("getFocusedVideoAspectRatio Focused View = " + focusedVideoView + " : mWhiteBoardVisible = " + whiteboardVisible + " : mWhiteBoardVisible = " + whiteboardVisible);
        if (whiteboardFullScreen && whiteboardVisible) {
            aspectRatio = 16.0f / 9.0f;
        } else {
            Logr.debug("getFocusedVideoAspectRatio Focused View aspect ratio = " + focusedVideoView.getVideoAspectRatio());
            aspectRatio = focusedVideoView.getVideoAspectRatio();
        }
        return aspectRatio;
    }

    private void setEmptySessionVisible(boolean show) {
        // The request is stored even while the whiteboard hides the panel, so a later
        // switchToCameraView can show it.
        showEmptySession = show;
        if (show && !whiteboardVisible) {
            emptySessionContainer.setVisibility(VISIBLE);
            emptySessionContainer.bringToFront();
        } else {
            emptySessionContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Acts only when findFirstOtherParticipantInSession returns an id above -1 that differs from
     * the main talker's id. Example: if it returns 7 and the talker already shows 7, nothing
     * happens.
     */
    public void showNativeParticipantAvatar() {
        Logr.debug("showNativeParticipantAvatar : ");
        int participantInActive = CollabAclUtil.getInstance().findFirstOtherParticipantInSession();
        int currentJinxId = talkerVideoViews.get(0).getJinxId();

        if (participantInActive > -1 && participantInActive != currentJinxId) {
            talkerVideoViews.get(0).setJinxId(participantInActive);
            CallManager.getInstance().showUserAvatar(talkerVideoViews.get(0), participantInActive);
            updateUserAvatar(participantInActive);
            updateVideoViewSize(talkerVideoViews.get(0), true);
            showView(talkerVideoViews.get(0));
        }
    }

    /**
     * Update state when the number of active participants changes.
     */
    public void setParticipantCount(int count) {

        // Example: count 3 with no active remote addresses and neither a full-screen whiteboard
        // nor app share shows an avatar. Count 1 hides the main talker. The empty-session panel is
        // shown only for counts of 1 or less.
        if (count > 1) { // count >= 2
            if (CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length == 0
                    && !(whiteboardVisible && whiteboardFullScreen)
                    && !appShareRunning) {
                // count is >= 2 && No Remote Jinx Address
                showNativeParticipantAvatar();
            }
        } else { // count < 2
            hideView(talkerVideoViews.get(0));
        }

        setEmptySessionVisible(count <= 1);
    }

    public void fileDownloadStarted() {

        Logr.debug("File Download started");
        if (whiteboardVisible && !shareFileMode) {
            // Example: a whiteboard 1280 px wide gives a top padding of 720, which places the
            // message below a 16:9 whiteboard area.
            int whiteboardHeight = (int) (whiteboardContainer.getWidth() / DEFAULT_VIDEO_ASPECT_RATIO);
            fileDownloadMessageView.setPadding(0, whiteboardHeight, 0, 0);
            fileDownloadMessageView.bringToFront();
            fileDownloadMessageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Finished and failed both just hide the message.
     */
    public void fileDownloadFinished() {
        Logr.debug("File Download Finished");
        fileDownloadMessageView.setVisibility(GONE);
    }

    public void fileDownloadFailed() {
        Logr.debug("File Download Failed");
        fileDownloadMessageView.setVisibility(GONE);
    }

    /**
     * Visibility changes at once, and the flag decides whether the local view comes back after
     * switchToCameraView or un-minimizing.
     */
    public void setCameraEnabled(boolean isEnabled) {
        Logr.debug("setCameraEnabled : isEnabled = " + isEnabled);

        if (isEnabled) {
            showView(localVideoView);
        } else {
            hideView(localVideoView);
        }
        localCameraEnabled = isEnabled;
    }

    /**
     * The main talker must be a CollabVideoView, otherwise the cast throws ClassCastException.
     */
    public void revealVideoOverlay(String name, String role) {
        ((CollabVideoView) talkerVideoViews.get(0)).revealVideoOverlay(name, role);
    }

    public void hideVideoOverlay() {
        ((CollabVideoView) talkerVideoViews.get(0)).hideVideoOverlay();
    }

    /**
     * Example for a 100×100 image: an opaque oval is drawn in rect (4,4,96,96), SRC_IN keeps image
     * pixels only inside it, and a 4 px white ring is stroked on top. Pixels outside the oval stay
     * transparent.
     */
    private Bitmap toCircularBitmap(Bitmap bitmap) {
        Bitmap output = BitmapUtil.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(4, 4, bitmap.getWidth() - 4, bitmap.getHeight() - 4);
        final RectF rectF = new RectF(rect);

        // Fills with fully transparent color so the corners outside the oval stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same, so the image is masked without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawOval(rectF, paint);

        return output;
    }
}
