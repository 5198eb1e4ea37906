/*
 * Lays out the video, screen-share, whiteboard and shared-file views of a collaboration session
 * inside one frame, choosing which view fills the screen and which shrink to small tiles along the
 * bottom edge. Public methods are called as session events arrive (call established, app share
 * started or ended, talkers changed, participant count, file download). Each one updates a set of
 * boolean flags and the focused view, resizes children through layoutVideoView or
 * layoutWhiteboard, and reorders them so the local video and the transparent view end up on top.
 * Video view listeners feed aspect-ratio changes and surface attachment back into the same
 * methods. The host learns of mode, aspect-ratio and click changes through the listener and the
 * shared-file callback. The swipe translation and scale stored by translateAndScaleSecondaryView
 * are reapplied whenever a view is laid out small.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbKit.util.ImageUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.WhiteBoardManager;
import com.obrinex.sdk.core.Zebra;
import com.obrinex.sdk.view.ObrinexVideoView;

import java.util.ArrayList;

/**
 * This class manages the UI which displays all the digital collaboration session views
 * like Video, Screen Share, White board
 */
public class CollabView extends FrameLayout {
	/**
	 * The f suffix forces float division; 16 / 9 in integers would give 1. Used as width over
	 * height, so a 320 px wide tile gets a 180 px height.
	 */
	public static final float DEFAULT_VIDEO_ASPECT_RATIO = 16 / 9f;
	/**
	 * Milliseconds before hideNavigationTask hides the shared file arrows after a reveal; public
	 * and non-final, so other code may change it at runtime.
	 */
	public static int SHARED_FILE_NAVIGATION_VISIBILITY_DURATION = 5000;
	/**
	 * Fed only by whiteboardTouchListener, so taps and flings are recognised on the whiteboard
	 * WebView alone. getContext() is usable here because field initializers run after the super
	 * constructor.
	 */
	private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());
	/**
	 * When false, revealSharedFileNavigation does nothing at all.
	 */
	private boolean shareFileMode = false;
	/**
	 * Index 0 is the primary talker and index 1 the secondary talker, in the order initViews adds
	 * them; many methods index both slots directly, so the list must hold two views. Stays null in
	 * edit mode.
	 */
	private ArrayList<ObrinexVideoView> videoViews;
	private ObrinexVideoView localVideoView;
	private ObrinexVideoView appShareView;
	private WebView whiteboardWebView;
	private View shareFileDownloadMessage;
	private CollabView$CollabViewListener listener;
	private CollabView$CollabSharedFileCallback sharedFileCallback;
	private FrameLayout whiteboardContainer;
	private ViewGroup emptySessionContainer;
	private boolean remoteViewVisible = false;
	private boolean whiteboardVisible = false;
	private View transparentView;
	private boolean whiteboardFullscreen = false;
	private boolean appShareRunning = false;
	private boolean minimized = false;
	private boolean localCameraEnabled = false;
	private boolean emptySessionVisible = true;
	/**
	 * The view treated as the main, large one. It starts as localVideoView and later becomes the
	 * primary talker or the app share view; translateAndScaleSecondaryView and setMinimized use it
	 * to decide which views are tiles.
	 */
	private ObrinexVideoView focusedView;
	/**
	 * Default comes from resources; onSizeChanged recomputes it on phones that are not minimized.
	 */
	private int smallVideoWidth;
	/**
	 * These three flags remember the last requested shared-file control state, so layoutWhiteboard
	 * can reveal it again when the whiteboard returns to full screen.
	 */
	private boolean leftNavigationVisible;
	private boolean rightNavigationVisible;
	private boolean sharedFileControlsVisible;
	private ImageButton leftArrowButton;
	private ImageButton rightArrowButton;
	/**
	 * Number of remote talkers from the previous focusRemoteVideoChanged call, compared there
	 * before it is overwritten.
	 */
	private int remoteParticipantCount = 0;
	/**
	 * Sent to the listener on every click, tap and mode switch: MODE_NONE for the camera layout,
	 * MODE_WHITEBOARD or MODE_APPSHARE otherwise.
	 */
	private APIConstants.ViewMode viewMode = APIConstants.ViewMode.MODE_NONE;
	private OnTouchListener whiteboardTouchListener = new View
		.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The detector sees every event, but returning false lets the WebView handle the same
			// touch itself.
			gestureDetector.onTouchEvent(event);
			return false;
		}
	};

	/**
	 * Shared by the secondary talker, the local video and the CollabView itself; a click only
	 * reports the current view mode.
	 */
	private OnClickListener videoClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onPrimaryContainerClicked(viewMode);
			}
		}
	};

	private OnClickListener primaryVideoClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null && videoViews.get(0).getVisibility() != View.VISIBLE) {
				listener.onPrimaryContainerClicked(viewMode);
			} else {
				if (listener != null) {
					listener.onPrimaryContainerClicked(viewMode);
				}
			}
		}
	};

	private OnClickListener appShareClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onPrimaryContainerClicked(viewMode);
			}
		}
	};

	/**
	 * Listener for the primary talker view. Aspect-ratio and size changes re-lay that view out,
	 * and surface attachment goes to remoteVideoAttached before the placeholder avatar is
	 * refreshed.
	 */
	private ObrinexVideoView.ObrinexVideoViewListener mainTalkerVideoListener = new ObrinexVideoView
		.ObrinexVideoViewListener() {

		// The video view reports a new aspect ratio where it once reported a new size.
		@Override
		public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
			// The width and height are passed on, but onSizeChangedListener uses neither and reads
			// the ratio back from the primary view.
			onSizeChangedListener(videoView.getWidth(), videoView.getHeight());
		}

		public void onCameraPublishListener(boolean isPublished) {

			// setBackground exists from API 16; older devices use the deprecated
			// setBackgroundDrawable, which does the same thing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				localVideoView.setBackground(null);
			} else {
				localVideoView.setBackgroundDrawable(null);
			}
		}

		public boolean onSurfaceViewAttachedListener(boolean isAppshare, Zebra mZebra) {
			// Places the newly attached surface as primary or secondary talker, then
			// showNativeParticipantAvatar may bind the primary view to the first other
			// participant.
			remoteVideoAttached(mZebra);
			showNativeParticipantAvatar();
			return false;
		}

		public void onSizeChangedListener(int width, int height) {

			Logr.debug("onSizeChangedListener mainTalkerVideoListener mFocusedView = " + focusedView);

			if (focusedView != null) {
				// Keeps the primary view's current size class and reports the new ratio only if
				// that view is focused.
				applyAspectRatio(videoViews.get(0), videoViews.get(0).getVideoAspectRatio());
			}
		}

		public void onAvatarSetListener(int avatarId) {
			showNativeParticipantAvatar();
		}
	};

	/**
	 * Secondary talker listener; only surface attachment has an effect, size and avatar events are
	 * ignored.
	 */
	private ObrinexVideoView.ObrinexVideoViewListener secondaryTalkerVideoListener = new ObrinexVideoView
		.ObrinexVideoViewListener() {

		// The video view reports a new aspect ratio where it once reported a new size.
		@Override
		public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
			onSizeChangedListener(videoView.getWidth(), videoView.getHeight());
		}

		public void onCameraPublishListener(boolean b) {

		}

		public boolean onSurfaceViewAttachedListener(boolean isAppshare, Zebra mZebra) {
			remoteVideoAttached(mZebra);
			return false;
		}

		public void onSizeChangedListener(int width, int height) {

		}

		public void onAvatarSetListener(int avatarId) {

		}
	};

	/**
	 * App share listener; size changes re-lay out the share view, and surface attachment is
	 * handled like a talker's.
	 */
	private ObrinexVideoView.ObrinexVideoViewListener appShareVideoListener = new ObrinexVideoView
		.ObrinexVideoViewListener() {

		// The video view reports a new aspect ratio where it once reported a new size.
		@Override
		public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
			onSizeChangedListener(videoView.getWidth(), videoView.getHeight());
		}

		public void onCameraPublishListener(boolean b) {

		}

		public boolean onSurfaceViewAttachedListener(boolean isAppshare, Zebra mZebra) {
			remoteVideoAttached(mZebra);
			return false;
		}

		public void onSizeChangedListener(int width, int height) {

			if (focusedView != null) {
				applyAspectRatio(appShareView, appShareView.getVideoAspectRatio());
			}
		}

		public void onAvatarSetListener(int avatarId) {
			// An avatar id of -1 from the share view, while the whiteboard is hidden, sends the
			// layout back to the camera view.
			if (avatarId == -1 && !whiteboardVisible) {
				switchToCameraView();
			}
		}
	};

	/**
	 * Local camera listener; only publishing has an effect, clearing the local view's background.
	 */
	private ObrinexVideoView.ObrinexVideoViewListener localVideoListener = new ObrinexVideoView
		.ObrinexVideoViewListener() {

		// The video view reports a new aspect ratio where it once reported a new size.
		@Override
		public void onAspectRatioChanged(ObrinexVideoView videoView, float aspectRatio) {
			onSizeChangedListener(videoView.getWidth(), videoView.getHeight());
		}

		public void onCameraPublishListener(boolean isPublished) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				localVideoView.setBackground(null);
			} else {
				localVideoView.setBackgroundDrawable(null);
			}
		}

		public boolean onSurfaceViewAttachedListener(boolean b, Zebra zebra) {
			return false;
		}

		public void onSizeChangedListener(int width, int height) {

		}

		public void onAvatarSetListener(int avatarId) {

		}
	};

	private int smallVideoInnerMargin;
	private int smallVideoHeight;
	private int smallVideoPadding;

	private int avatarWidth;
	private int avatarHeight;

	/**
	 * Posted on rightArrowButton after a reveal; removed from both arrow buttons before each new
	 * reveal or hide, so at most one hide is meant to be pending.
	 */
	private Runnable hideNavigationTask = new Runnable() {

		@Override
		public void run() {
			hideSharedFileNavigation();
		}
	};
	/**
	 * Last swipe offset and scale from translateAndScaleSecondaryView; layoutVideoView and
	 * layoutWhiteboard reapply them to any view they make small, and the getSecondaryView size
	 * methods multiply by the scale.
	 */
	private float secondaryViewTranslationY = 0;
	private float secondaryViewScale = 1;

	public CollabView(Context context) {
		this(context, null);
	}

	public CollabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor ends here, so initViews runs exactly once per instance.
	 */
	public CollabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}


	private void initViews() {

		// In the layout editor nothing is inflated, so all view fields stay null and the other
		// methods must not be called there.
		if (!isInEditMode()) {
			// Passing this as root attaches the layout's children to this frame. The later casts
			// to RelativeLayout.LayoutParams require those children to sit in a RelativeLayout.
			inflate(getContext(), R.layout.collab_view, this);

			videoViews = new ArrayList<ObrinexVideoView>();
			localVideoView = (ObrinexVideoView) findViewById(R.id.video_local);
			appShareView = (ObrinexVideoView) findViewById(R.id.appShare);

			ObrinexVideoView primaryTalkerVideoView = (ObrinexVideoView) findViewById(R.id.video_main_talker);
			ObrinexVideoView secondaryTalkerVideoView = (ObrinexVideoView) findViewById(R.id.video_secondary_talker);

			// Insertion order fixes the meaning of indexes 0 and 1 used throughout.
			videoViews.add(primaryTalkerVideoView);
			videoViews.add(secondaryTalkerVideoView);

			// Initialize whiteboard web view.
			whiteboardWebView = (WebView) findViewById(R.id.whiteboard);
			whiteboardWebView.setOnTouchListener(whiteboardTouchListener);
			whiteboardContainer = (FrameLayout) findViewById(R.id.whiteboard_container);
			emptySessionContainer = (ViewGroup) findViewById(R.id.empty_session_container);
			shareFileDownloadMessage = findViewById(R.id.share_file_download_message);
			transparentView = findViewById(R.id.transparent_view);

			// The transparent view is raised first, and every bring-to-front helper raises it
			// again afterwards.
			bringTransparentViewToFront();

			// Set OnClickListener on VideoViews
			primaryTalkerVideoView.setOnClickListener(primaryVideoClickListener);
			secondaryTalkerVideoView.setOnClickListener(videoClickListener);
			localVideoView.setOnClickListener(videoClickListener);
			appShareView.setOnClickListener(appShareClickListener);

			primaryTalkerVideoView.addVideoViewListener(mainTalkerVideoListener);
			secondaryTalkerVideoView.addVideoViewListener(secondaryTalkerVideoListener);
			appShareView.addVideoViewListener(appShareVideoListener);
			localVideoView.addVideoViewListener(localVideoListener);

			smallVideoWidth = getResources().getDimensionPixelSize(R.dimen.collab_small_video_default_width);
			// Height follows the 16:9 default ratio, e.g. 320 px wide gives 180 px high.
			smallVideoHeight = (int) (smallVideoWidth / DEFAULT_VIDEO_ASPECT_RATIO);
			smallVideoPadding = getResources().getDimensionPixelSize(R.dimen.collab_session_small_video_padding);
			smallVideoInnerMargin = getResources().getDimensionPixelSize(R.dimen.collab_small_video_views_inner_margin);
			avatarWidth = getResources().getDimensionPixelSize(R.dimen.collab_session_avatar_image_width);
			avatarHeight = getResources().getDimensionPixelSize(R.dimen.collab_session_avatar_image_height);

			Logr.debug("Collab init: mSmallVideoViewHeight = " + smallVideoHeight + " : mSmallVideoViewPadding = " + smallVideoPadding);
			// Focus starts on the local view until a remote talker or app share takes it.
			focusedView = localVideoView;
			// Clicks on the container outside any child report the view mode too.
			setOnClickListener(videoClickListener);

			// Set up the share file mode views and click listeners.
			leftArrowButton = (ImageButton) findViewById(R.id.share_file_arrow_left);
			rightArrowButton = (ImageButton) findViewById(R.id.share_file_arrow_right);
			leftArrowButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {

					if (sharedFileCallback != null) {
						sharedFileCallback.onSharedFilePreviousPageClicked();
					}
				}
			});
			rightArrowButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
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

		// On phones the tile width becomes half the shorter side minus padding and inner margin.
		// For example, 720x1280 with 16 px padding and 8 px margin gives 360 - 16 - 8 = 336 px
		// wide and 336 / 1.777 = 189 px high; tablets keep the resource size.
		if (!DeviceUtil.isTablet(getContext()) && !minimized)

		{
			smallVideoWidth = Math.min(w, h) / 2 - smallVideoPadding - smallVideoInnerMargin;
			smallVideoHeight = (int) (smallVideoWidth / DEFAULT_VIDEO_ASPECT_RATIO);
		}

		layoutVideoView(localVideoView, false);
		// Pivots sit on the tile's bottom edge, at the left for the local view and the right for
		// the others, so scaling shrinks each tile toward its bottom corner.
		localVideoView.setPivotX(0);
		localVideoView.setPivotY(smallVideoHeight);
		videoViews.get(0).setPivotX(smallVideoWidth);
		videoViews.get(0).setPivotY(smallVideoHeight);
		videoViews.get(1).setPivotX(smallVideoWidth);
		videoViews.get(1).setPivotY(smallVideoHeight);
		layoutVideoView(videoViews.get(1), false);
		appShareView.setPivotX(smallVideoWidth);
		appShareView.setPivotY(smallVideoHeight);
		whiteboardContainer.setPivotX(smallVideoWidth);
		whiteboardContainer.setPivotY(smallVideoHeight);

		// Exactly one view is re-laid out full screen: the whiteboard when it covers the screen,
		// else the app share view when focused, else the primary talker.
		if (whiteboardVisible && whiteboardFullscreen) {
			layoutWhiteboard(true);
		} else if (focusedView == appShareView) {
			updateAppShareView();
		} else {
			layoutVideoView(videoViews.get(0), true);
		}

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptySessionContainer.getLayoutParams();
		// A new MATCH_PARENT set is created when the container has none, so the rule below always
		// has params to attach to.
		if (layoutParams == null) {
			layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// In portrait, unless minimized, the empty session view is placed above the local video;
		// otherwise the rule is removed.
		if (!DeviceUtil.isPortrait(getContext()) || minimized) {
			layoutParams.removeRule(RelativeLayout.ABOVE);
		} else {
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.video_local);
		}
		emptySessionContainer.setLayoutParams(layoutParams);
	}

	/**
	 * Reset some navigation states for the shared file mode.
	 *
	 * @param isVisible indicates whether the shared file mode is being set or not.
	 */
	public void setIsShareFileMode(boolean isVisible) {

		// Turning the mode on shows nothing; arrows appear only on the next
		// revealSharedFileNavigation. Turning it off clears the remembered arrows and hides them
		// at once.
		shareFileMode = isVisible;

		if (!isVisible) {
			leftNavigationVisible = false;
			rightNavigationVisible = false;

			hideSharedFileNavigation();
		}
	}


	/**
	 * Set whether or not the left and right navigation controls to be visible for navigating through
	 * the shared file pages.
	 */
	public void revealSharedFileNavigation(boolean isLeftControlVisible, boolean isRightControlVisible, boolean areSharedFilesControlsVisible) {

		// Outside share file mode the call is ignored and the requested states are not stored.
		if (shareFileMode) {

			sharedFileControlsVisible = areSharedFilesControlsVisible;
			leftNavigationVisible = isLeftControlVisible;
			rightNavigationVisible = isRightControlVisible;

			// Remove any callback for auto hiding the controls.
			leftArrowButton.removeCallbacks(hideNavigationTask);

			if (isLeftControlVisible) {

				leftArrowButton.setVisibility(VISIBLE);
			} else {
				leftArrowButton.setVisibility(GONE);
			}

			// Remove any callback for auto hiding the controls.
			rightArrowButton.removeCallbacks(hideNavigationTask);

			if (isRightControlVisible) {

				rightArrowButton.setVisibility(VISIBLE);
			} else {
				rightArrowButton.setVisibility(GONE);
			}

			// With all three flags false the arrows are set GONE, but no hide is scheduled and the
			// callback is not told.
			if (isLeftControlVisible || isRightControlVisible || areSharedFilesControlsVisible) {
				// After the delay, hideNavigationTask calls hideSharedFileNavigation, which also
				// fires onSharedFilesControlsHidden.
				rightArrowButton.postDelayed(hideNavigationTask, SHARED_FILE_NAVIGATION_VISIBILITY_DURATION);

				if (sharedFileCallback != null) {
					sharedFileCallback.onSharedFilesControlsRevealed();
				}
			}
		}
	}


	/**
	 * Hide all of the shared file mode navigation controls.
	 */
	public void hideSharedFileNavigation() {

		// Cancelling first stops a pending hide from firing later. The callback is told even if
		// the arrows were already hidden.
		leftArrowButton.removeCallbacks(hideNavigationTask);
		rightArrowButton.removeCallbacks(hideNavigationTask);

		leftArrowButton.setVisibility(GONE);
		rightArrowButton.setVisibility(GONE);

		if (sharedFileCallback != null) {
			sharedFileCallback.onSharedFilesControlsHidden();
		}
	}


	/**
	 * Get the currently visible secondary view height in pixels.
	 *
	 * @return Height of the visible secondary view as an int.
	 */
	public int getSecondaryViewHeight() {
		// The unscaled tile height times the swipe scale, truncated, e.g. 189 px at scale 0.5
		// gives 94.
		return (int) (smallVideoHeight * secondaryViewScale);
	}


	/**
	 * Get the currently visible secondary view height with padding in pixels.
	 *
	 * @return Height of the visible secondary view as an int.
	 */
	public int getSecondaryViewHeightWithPadding() {
		// Adds the top and bottom padding, which is not scaled: 189 * 0.5 + 16 * 2 = 126.5,
		// truncated to 126.
		return (int) (smallVideoHeight * secondaryViewScale + smallVideoPadding * 2);
	}


	public int getSecondaryViewWidth() {
		// The unscaled tile width times the swipe scale, truncated.
		return (int) (smallVideoWidth * secondaryViewScale);
	}


	public void callEstablished() {
		// The whiteboard manager receives the WebView here, so whiteboard calls assume the call
		// has been established.
		WhiteBoardManager.getInstance().initWhiteBoard(whiteboardWebView);
		layoutVideoView(localVideoView, false);
		bringVideoViewToFront(localVideoView);
	}

	public void setListener(CollabView$CollabViewListener listener) {
		this.listener = listener;
	}

	public void setSharedFileCallback(CollabView$CollabSharedFileCallback callback) {
		this.sharedFileCallback = callback;
	}

	/**
	 * Each bring-to-front helper finishes by raising the transparent view, which keeps it above
	 * every child it raises.
	 */
	private void bringVideoViewToFront(ObrinexVideoView child) {
		Logr.debug("bringTextureViewToFront : " + child);
		if (child != null) {
			child.bringToFront();
		}
		bringTransparentViewToFront();
	}


	private void bringTransparentViewToFront() {
		if (transparentView != null) {
			transparentView.bringToFront();
		}
	}

	private void bringFrameLayoutToFront(FrameLayout childFrameLayout) {
		if (childFrameLayout != null) {

			Logr.debug("bringTextureViewToFront : bringViewToFront " + childFrameLayout);
			childFrameLayout.bringToFront();

		}
		bringTransparentViewToFront();
	}

	private void updateWhiteboardVisibility(boolean updateFocusedView) {
		// With a focus update the whiteboard is shown 1000 ms later through a Handler on the
		// calling thread's looper; otherwise it is shown at once.
		if (updateFocusedView) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					showView(whiteboardContainer);
				}
			}, 1000);
		} else {
			showView(whiteboardContainer);
		}
	}


	public void clearWhiteboard() {
		WhiteBoardManager.getInstance().clearWhiteboard();
	}

	public void switchToWhiteboardView(boolean updateFocusedView) {

		Logr.debug(getClass().getSimpleName(), "mContainerWhiteboard = " + whiteboardContainer);
		if (whiteboardContainer != null) {
			updateWhiteboardVisibility(updateFocusedView);

			// Z-order ends as whiteboard, then primary tile, then local tile, with the secondary
			// talker hidden.
			layoutVideoView(videoViews.get(0), false);
			bringFrameLayoutToFront(whiteboardContainer);
			bringVideoViewToFront(videoViews.get(0));
			bringVideoViewToFront(localVideoView);
			hideView(videoViews.get(1));

			// layoutWhiteboard runs only when not already full screen. It sets
			// whiteboardFullscreen itself, and the assignment below covers the case where it was
			// already true.
			if (!whiteboardFullscreen) {
				layoutWhiteboard(true);
			}
			whiteboardVisible = true;
			whiteboardFullscreen = true;

			if (listener != null) {
				listener.onAspectRatioChange(DEFAULT_VIDEO_ASPECT_RATIO);
			}
		}
		// The mode switch and listener call happen even when the container is missing.
		viewMode = APIConstants.ViewMode.MODE_WHITEBOARD;
		if (listener != null) {
			listener.onFocusedViewChange(viewMode);
		}
	}

	public void switchToCameraView() {
		if (whiteboardContainer != null) {
			// Clearing both whiteboard flags here makes the emptySessionVisible step below
			// actually show the container.
			whiteboardContainer.setVisibility(View.GONE);
		}
		whiteboardVisible = false;
		whiteboardFullscreen = false;
		Logr.debug("switchToCameraView Jinx Users : " + remoteParticipantCount + " : " + CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length);
		Logr.debug("switchToCameraView:  mLocalCameraEnabled = " + localCameraEnabled + " : mAppShareRunning = " + appShareRunning);

		if (localCameraEnabled) {
			showView(localVideoView);
		}

		if (videoViews != null) {
			// While app share runs, the share view stays large with the primary talker as a tile
			// on top. Otherwise the primary talker fills the screen and the secondary talker is a
			// tile.
			if (appShareRunning) {
				hideView(videoViews.get(1));
				bringVideoViewToFront(appShareView);
				layoutVideoView(videoViews.get(0), false);
				bringVideoViewToFront(videoViews.get(0));
			} else {

				layoutVideoView(videoViews.get(0), true);
				layoutVideoView(videoViews.get(1), false);
				bringVideoViewToFront(videoViews.get(0));
				bringVideoViewToFront(videoViews.get(1));

				// The secondary tile is shown only with more than one remote talker; with none,
				// the primary view falls back to a participant avatar.
				if (remoteParticipantCount > 1) {
					showView(videoViews.get(1));
				} else if (remoteParticipantCount == 0) {
					showNativeParticipantAvatar();
				}
			}
			focusedView = videoViews.get(0);
			layoutVideoView(localVideoView, false);
		}

		// Re-applied because the container may have been hidden while the whiteboard was visible.
		if (emptySessionVisible) {
			setEmptySessionVisible(true);
		}

		bringVideoViewToFront(localVideoView);
		viewMode = APIConstants.ViewMode.MODE_NONE;
		if (listener != null) {
			listener.onFocusedViewChange(viewMode);
		}
	}


	/**
	 * Picks talker visibility from the new talker list, then stores its length and refreshes each
	 * talker's avatar.
	 */
	public void focusRemoteVideoChanged(int remoteTalkers[]) {
		Logr.debug("focusRemoteVideoChanged : " + ((remoteTalkers == null) ? null : remoteTalkers.length) +
			" : mAppShareRunning = " + appShareRunning + " : mWhiteBoardVisible = " + whiteboardVisible + " : " + remoteParticipantCount);

		// A null or empty list hides both talker views; the avatar fallback is skipped while the
		// whiteboard covers the screen or app share runs.
		if (remoteTalkers == null || remoteTalkers.length == 0) {
			for (int i = 0; i < videoViews.size(); i++) {
				hideView(videoViews.get(i));
			}

			if (!(whiteboardVisible && whiteboardFullscreen) && !appShareRunning) {
				showNativeParticipantAvatar();
			}
		} else if (remoteTalkers.length == 1 || whiteboardVisible || appShareRunning) {
			showView(videoViews.get(0));
			hideView(videoViews.get(1));
		} else {
			// Compares against the previous call's count, which is only updated below. A second
			// call with two talkers, after one that already had two, leaves the views as they are.
			if (remoteParticipantCount != 2) {
				for (int i = 0; i < videoViews.size(); i++) {
					showView(videoViews.get(i));
				}
				bringViewsToFront();
			}
		}

		remoteParticipantCount = remoteTalkers == null ? 0 : remoteTalkers.length;

		if (remoteTalkers != null) {
			for (int i = 0; i < remoteTalkers.length; i++) {
				updateUserAvatar(remoteTalkers[i]);
			}
		}

	}

	/**
	 * Raises every talker view except the focused one, then the local view, so the large view
	 * stays underneath the tiles.
	 */
	private void bringViewsToFront() {
		for (int i = 0; i < videoViews.size(); i++) {
			if (videoViews.get(i) != focusedView) {
				bringVideoViewToFront(videoViews.get(i));
			}
		}
		bringVideoViewToFront(localVideoView);
	}

	/**
	 * With an avatar URI, the image is loaded at avatar size with crop scaling into a NonViewAware
	 * target (no ImageView), and on success the circular version goes to CallManager. Failure and
	 * cancel do nothing; without a URI the avatar is set to null.
	 */
	public void updateUserAvatar(final int jinxId) {

		final String avatarUrl = CollabAclUtil.getInstance().getParticipantAvatarUri(jinxId);
		Logr.debug("updateUserAvatar :  avatarUrl = " + avatarUrl);

		if (avatarUrl != null) {

			NonViewAware avatarImageViewAware = new NonViewAware(avatarUrl, new ImageSize(avatarWidth, avatarHeight), ViewScaleType.CROP);
			ImageUtil.getImageLoaderInstance().displayImage(avatarUrl, avatarImageViewAware, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if (loadedImage != null) {
						CallManager.getInstance().setUserAvatar(jinxId, toCircularBitmap(loadedImage));
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});
		} else {
			CallManager.getInstance().setUserAvatar(jinxId, null);
		}
	}

	/**
	 * App share fills the screen, the primary talker becomes a tile above it and the local tile
	 * goes on top, then focus moves to the share view.
	 */
	public void updateAppShareView() {
		Logr.debug("updateAppShareView : Current FocusedView =  " + focusedView + " : mRemoteViewVisible = " + remoteViewVisible);

		layoutVideoView(appShareView, true);
		bringVideoViewToFront(appShareView);
		layoutVideoView(videoViews.get(0), false);
		bringVideoViewToFront(videoViews.get(0));
		bringVideoViewToFront(localVideoView);
		focusedView = appShareView;
	}

	public void initVideoContainer() {
		// CallManager receives the same view instances this class lays out, plus a default avatar
		// decoded from a drawable; both need initViews to have inflated the views.
		CallManager.getInstance().setVideoContainers(localVideoView, appShareView, videoViews);

		Bitmap avatarBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.collab_noavatar);
		CallManager.getInstance().setDefaultAvatar(avatarBitmap);
	}

	public void appShareStarted() {
		if (whiteboardContainer != null) {
			whiteboardContainer.setVisibility(View.GONE);
		}
		whiteboardVisible = false;
		appShareRunning = true;


		showView(appShareView);
		updateAppShareView();
		viewMode = APIConstants.ViewMode.MODE_APPSHARE;
		if (listener != null) {
			listener.onFocusedViewChange(viewMode);
		}

		// Starting at 1 hides only the secondary talker; the primary talker stays as the small
		// tile updateAppShareView placed.
		for (int i = 1; i < videoViews.size(); i++) {
			hideView(videoViews.get(i));
		}
	}

	public void appShareEnded() {
		hideView(appShareView);
		appShareRunning = false;
		// If the whiteboard is the current mode it keeps the screen; otherwise the layout returns
		// to the camera view.
		if (viewMode != APIConstants.ViewMode.MODE_WHITEBOARD) {

			switchToCameraView();
		}
	}

	public void remoteVideoAttached(Zebra zebra) {

		Logr.debug(" remoteVideoAttached " + remoteViewVisible + " : " + appShareRunning);

		// This is for primary remote talker.
		if (!remoteViewVisible) {

			remoteViewVisible = true;
			showView(videoViews.get(0));

			// The primary talker is a tile while app share or the whiteboard holds the screen, and
			// full screen otherwise.
			if (appShareRunning || whiteboardVisible) {
				layoutVideoView(videoViews.get(0), false);
			} else {
				layoutVideoView(videoViews.get(0), true);
			}

			bringVideoViewToFront(videoViews.get(0));
			bringVideoViewToFront(localVideoView);
			focusedView = videoViews.get(0);

		}
		// This is for secondary talker.
		else {
			layoutVideoView(videoViews.get(1), false);
			showView(videoViews.get(1));
			bringVideoViewToFront(videoViews.get(1));
			bringVideoViewToFront(localVideoView);
		}
	}

	private void applyAspectRatio(ObrinexVideoView video, float aspectRatio) {
		// Keeps the view's current size class, small or full. The ratio argument is used only for
		// the listener report.
		layoutVideoView(video, !video.getIsSmallView());

		// Only the focused view reports, and only while the whiteboard is not covering the screen,
		// where the fixed default ratio applies instead.
		if (focusedView == video) {
			if (!whiteboardFullscreen || !whiteboardVisible) {
				if (listener != null) {
					listener.onAspectRatioChange(aspectRatio);
				}
			}
		}
	}

	private void layoutVideoView(ObrinexVideoView video, boolean shouldShowFullScreen) {
		Logr.debug("CollabView", "updateVideoViewSize  :" + shouldShowFullScreen + " : " + video);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video.getLayoutParams();

		if (shouldShowFullScreen) {
			// Resetting translation to 0 and scale to 1 removes any swipe transform, so a full
			// screen view is never shifted or shrunk.
			transformView(video, 0, 1);
			// Without layout params the size is left unchanged, but the small-view flag and
			// alignment are still updated.
			if (layoutParams != null) {
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.setMargins(0, 0, 0, 0);
				layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				// In portrait, unless minimized, a large remote view stops above the local tile so
				// the bottom strip stays free for it.
				if (video != localVideoView && DeviceUtil.isPortrait(getContext()) && !minimized) {

					layoutParams.addRule(RelativeLayout.ABOVE, R.id.video_local);

				} else {

					layoutParams.removeRule(RelativeLayout.ABOVE);

				}

				requestLayoutCompat(video);
			}

			video.setIsSmallView(false);
			video.setVideoAlignment(ObrinexVideoView.VideoAlignment.CENTER);
		} else {
			if (layoutParams != null) {
				layoutParams.width = smallVideoWidth;
				layoutParams.height = smallVideoHeight;
				// Left margin is the inner margin; the other three sides use the padding.
				layoutParams.setMargins(smallVideoInnerMargin, smallVideoPadding, smallVideoPadding, smallVideoPadding);
				layoutParams.removeRule(RelativeLayout.ABOVE);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				requestLayoutCompat(video);
			}
			// The stored swipe state is reapplied so a newly small tile matches the others.
			transformView(video, secondaryViewTranslationY, secondaryViewScale);
			video.setIsSmallView(true);
			// The local tile aligns its video START and the others END, matching the left and
			// right pivots set in onSizeChanged.
			video.setVideoAlignment(video == localVideoView ? ObrinexVideoView.VideoAlignment.START : ObrinexVideoView.VideoAlignment.END);

			// The name overlay is hidden whenever the primary talker becomes a tile.
			if (video == videoViews.get(0)) {
				hideVideoOverlay();
			}
		}
	}

	/**
	 * Sizes the whiteboard like layoutVideoView. Going full screen brings back the remembered
	 * shared-file arrows; going small hides them.
	 */
	private void layoutWhiteboard(boolean fullScreen) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) whiteboardContainer.getLayoutParams();

		if (fullScreen) {
			transformView(whiteboardContainer, 0, 1);
			if (layoutParams != null) {
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.setMargins(0, 0, 0, 0);

				requestLayoutCompat(whiteboardContainer);
			}

			whiteboardFullscreen = true;

			if (shareFileMode) {
				revealSharedFileNavigation(leftNavigationVisible, rightNavigationVisible, sharedFileControlsVisible);
			}

		} else {
			if (layoutParams != null) {
				layoutParams.width = smallVideoWidth;
				layoutParams.height = smallVideoHeight;
				layoutParams.setMargins(smallVideoInnerMargin, smallVideoPadding, smallVideoPadding, smallVideoPadding);

				requestLayoutCompat(whiteboardContainer);
			}
			transformView(whiteboardContainer, secondaryViewTranslationY, secondaryViewScale);

			whiteboardFullscreen = false;
			hideSharedFileNavigation();
		}
	}

	/**
	 * isInLayout exists from API 18; there, no layout is requested while the view is already being
	 * laid out. Older versions always request one.
	 */
	private static void requestLayoutCompat(View view) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (!view.isInLayout()) {
				view.requestLayout();
			}
		} else {
			view.requestLayout();
		}
	}

	private void showView(View child) {
		child.setVisibility(View.VISIBLE);
	}

	public void hideView(View child) {
		// INVISIBLE keeps the view's space in the layout, unlike GONE.
		child.setVisibility(View.INVISIBLE);
	}

	public void setMinimized(boolean minimized) {
		Logr.debug("setMinimized = " + minimized);
		// Minimizing keeps only the main content. With a full screen whiteboard, app share and
		// talkers are hidden; with app share focused, talkers and whiteboard; otherwise all but
		// the focused talker. The local tile is hidden in every case.
		if (minimized) {
			if (whiteboardVisible && whiteboardFullscreen) {
				hideView(appShareView);
				for (int i = 0; i < videoViews.size(); i++) {
					hideView(videoViews.get(i));
				}
			} else {

				if (focusedView == appShareView) {
					for (int i = 0; i < videoViews.size(); i++) {
						hideView(videoViews.get(i));
					}
					hideView(whiteboardContainer);
				} else {

					hideView(appShareView);
					hideView(whiteboardContainer);

					for (int i = 0; i < videoViews.size(); i++) {
						if (videoViews.get(i) != focusedView) {
							hideView(videoViews.get(i));
						}
					}
				}
			}
			hideView(localVideoView);
		} else {

			// Restoring shows views according to the stored flags, then one talker view per active
			// participant.
			if (localCameraEnabled) {
				showView(localVideoView);
			}

			if (whiteboardVisible) {
				showView(whiteboardContainer);
			}

			if (appShareRunning) {
				showView(appShareView);
			}

			int jinxUsers = CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length;
			// Clamps to the number of talker views, so 3 active participants show 2 views.
			jinxUsers = jinxUsers > videoViews.size() ? videoViews.size() : jinxUsers;
			Logr.debug("setMinimized : noOfParticipants = " + jinxUsers + " : " + CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length);

			for (int i = 0; i < jinxUsers; i++) {
				showView(videoViews.get(i));
			}
		}
		// Stored last; onSizeChanged and layoutVideoView read it on the next layout.
		this.minimized = minimized;
	}

	/**
	 * The method to translate and scale all of the bottom views that can be swiped up or down
	 * in the activity. Such as the remote, sharefile, and local views.
	 *
	 * @param translationYPx The amount in pixels which the view should be translated y.
	 * @param scale          the scale to apply to all of the views [0.5 - 1.0]
	 */
	public void translateAndScaleSecondaryView(float translationYPx, @FloatRange(from = 0.5, to = 1f) float scale) {

		// Only views that are tiles in the current mode are moved, and the local tile always is.
		// The values are stored so later layouts apply them too; scale 0.5 halves a tile toward
		// its bottom pivot.
		if (whiteboardVisible && whiteboardFullscreen) {
			transformView(appShareView, translationYPx, scale);
			transformView(videoViews.get(0), translationYPx, scale);
			transformView(videoViews.get(1), translationYPx, scale);
		} else {
			if (focusedView == appShareView) {
				transformView(videoViews.get(0), translationYPx, scale);
				transformView(videoViews.get(1), translationYPx, scale);
			} else {
				transformView(appShareView, translationYPx, scale);

				if (whiteboardVisible) {
					transformView(whiteboardContainer, translationYPx, scale);
				}

				if (focusedView == videoViews.get(0)) {
					transformView(videoViews.get(1), translationYPx, scale);
				} else {
					// Moved only when already small, so a full screen primary view is left alone.
					if (videoViews.get(0).getIsSmallView()) {
						transformView(videoViews.get(0), translationYPx, scale);
					}
				}

			}
		}

		transformView(localVideoView, translationYPx, scale);
		secondaryViewTranslationY = translationYPx;
		secondaryViewScale = scale;
	}


	/**
	 * Same scale on both axes, around the pivot set in onSizeChanged.
	 */
	private void transformView(View view, float translationY, float scale) {

		view.setTranslationY(translationY);
		view.setScaleX(scale);
		view.setScaleY(scale);
	}


	/**
	 * The method to return the Y translation of the bottom views that can be swiped up or down
	 * in the activity. Such as the remote, sharefile, and local views.
	 *
	 * @return translationYPx The amount in pixels which is the current translation of the view.
	 */
	public float getSecondaryViewTranslationY() {
		return secondaryViewTranslationY;
	}

	public float getFocusedVideoAspectRatio() {

		float aspectRatio;
		Logr.debug("getFocusedVideoAspectRatio Focused View = " + focusedView + " : mWhiteBoardVisible = " + whiteboardVisible + " : mWhiteBoardVisible = " + whiteboardVisible);
		// A full screen whiteboard always reports 16:9; otherwise the focused view's own ratio is
		// returned.
		if (whiteboardFullscreen && whiteboardVisible) {
			aspectRatio = DEFAULT_VIDEO_ASPECT_RATIO;
		} else {
			Logr.debug("getFocusedVideoAspectRatio Focused View aspect ratio = " + focusedView.getVideoAspectRatio());
			aspectRatio = focusedView.getVideoAspectRatio();
		}

		return aspectRatio;
	}

	private void setEmptySessionVisible(boolean emptySessionVisible) {
		this.emptySessionVisible = emptySessionVisible;

		// The flag is stored even while the whiteboard is visible, so the container returns when
		// switchToCameraView re-applies it.
		if (emptySessionVisible && !whiteboardVisible) {
			emptySessionContainer.setVisibility(View.VISIBLE);
			emptySessionContainer.bringToFront();
		} else {
			emptySessionContainer.setVisibility(View.INVISIBLE);
		}
	}

	public void showNativeParticipantAvatar() {
		Logr.debug("showNativeParticipantAvatar : ");
		// The primary view is rebound only for a found participant (above -1) different from the
		// one it already shows, so repeat calls do no work.
		int firstParticipantInCall = CollabAclUtil.getInstance().findFirstOtherParticipantInSession();

		int jinxId = videoViews.get(0).getJinxId();
		if (firstParticipantInCall > -1 && firstParticipantInCall != jinxId) {
			videoViews.get(0).setJinxId(firstParticipantInCall);
			CallManager.getInstance().showUserAvatar(videoViews.get(0), firstParticipantInCall);
			updateUserAvatar(firstParticipantInCall);
			layoutVideoView(videoViews.get(0), true);
			showView(videoViews.get(0));
		}
	}


	public void setParticipantCount(int noOfParticipants) {

		// With more than one participant, no active addresses, no full screen whiteboard and no
		// app share, an avatar stands in for video. One participant or fewer hides the primary
		// view.
		if (noOfParticipants > 1) {

			if (CollabZsdkApiHelper.getInstance().getActiveParticipantsAddresses().length == 0 && !(whiteboardVisible && whiteboardFullscreen) && !appShareRunning) {
				showNativeParticipantAvatar();
			}
		} else {
			hideView(videoViews.get(0));
		}

		// The empty session view shows for one participant or fewer.
		setEmptySessionVisible(noOfParticipants <= 1);
	}

	public void fileDownloadStarted() {
		Logr.debug("File Download started");

		// The message is shown only over a visible whiteboard outside share file mode. Its top
		// padding equals the 16:9 height of the whiteboard width, e.g. 1280 px wide gives 720 px.
		if (whiteboardVisible && !shareFileMode) {
			int yPadding = (int) (whiteboardContainer.getWidth() / DEFAULT_VIDEO_ASPECT_RATIO);

			shareFileDownloadMessage.setPadding(0, yPadding, 0, 0);
			shareFileDownloadMessage.bringToFront();
			shareFileDownloadMessage.setVisibility(View.VISIBLE);
		}
	}

	public void fileDownloadFinished() {
		Logr.debug("File Download Finished");
		// Hidden with GONE, so it takes no space until the next download starts.
		shareFileDownloadMessage.setVisibility(View.GONE);
	}

	public void fileDownloadFailed() {
		Logr.debug("File Download Failed");
		shareFileDownloadMessage.setVisibility(View.GONE);
	}

	public void setCameraEnabled(boolean isEnabled) {
		Logr.debug("setCameraEnabled : isEnabled = " + isEnabled);
		if (isEnabled) {
			showView(localVideoView);
		} else {
			hideView(localVideoView);
		}
		// Stored so switchToCameraView and setMinimized restore the local tile only when the
		// camera is on.
		localCameraEnabled = isEnabled;
	}


	/**
	 * This method is responsible for revealing the video overlay on the primary talker view.
	 *
	 * @param name The name to set on the overlay.
	 * @param role The role to set on the overlay.
	 */
	public void revealVideoOverlay(String name, String role) {

		// The cast requires the primary talker view in the layout to be a CollabVideoView.
		CollabVideoView primaryVideoView = (CollabVideoView) videoViews.get(0);

		primaryVideoView.revealVideoOverlay(name, role);
	}


	/**
	 * This method is responsible for hiding the video overlay on the primary talker view.
	 */
	public void hideVideoOverlay() {
		CollabVideoView primaryVideoView = (CollabVideoView) videoViews.get(0);

		primaryVideoView.hideVideoOverlay();
	}


	private Bitmap toCircularBitmap(Bitmap bitmap) {

		// Inset in pixels for the oval, also used as the white ring's stroke width.
		int offset = 4;

		// The output has the input's size with alpha, so pixels outside the oval stay transparent.
		Bitmap output = BitmapUtil.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);


		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Source and destination rects are equal, so the image is not scaled and its outer 4 px
		// border is cut off; a 100x100 input gets an oval spanning 4 to 96.
		final Rect rect = new Rect(offset, offset, bitmap.getWidth() - offset, bitmap.getHeight() - offset);
		final RectF rectF = new RectF(rect);

		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawOval(rectF, paint);

		// SRC_IN keeps image pixels only where the oval was drawn, giving the circle crop.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(offset);
		// The stroke is centred on the oval edge, so half of the 4 px ring falls outside it.
		canvas.drawOval(rectF, paint);

		return output;
	}


	/**
	 * GestureListener class to detect the actions on whiteboard.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (listener != null) {
				listener.onPrimaryContainerClicked(viewMode);
			}
			return true;
		}

		/**
		 * Returning true from onDown lets the detector keep tracking the gesture, which single tap
		 * and fling detection need.
		 */
		@Override
		public boolean onDown(MotionEvent event) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {

			// Only horizontal positions are compared: ending further right undoes, and any other
			// fling, including a purely vertical one, redoes.
			if (event1.getX() < event2.getX()) {
				Logr.debug("Right Swipe");
				WhiteBoardManager.getInstance().undoWhiteboard();
			} else {
				Logr.debug("Left Swipe");
				WhiteBoardManager.getInstance().redoWhiteboard();
			}
			return false;
		}
	}
}
