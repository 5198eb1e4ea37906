/*
 * Drives the live-session screen by binding the header, tray, video or whiteboard view, dashboard
 * child fragment and connecting overlay, then fetching the user profile through the presenter or
 * joining at once through the CollabZsdkApiHelper singleton. Connection progress comes back
 * through setCallStatus and the helper's listener callbacks: CONNECTING shows the overlay,
 * CONNECTED sets up classroom features and plays a success animation whose end listener reveals
 * the session UI, and TERMINATED or FAILED show an error layout or exit. View-mode changes between
 * camera, app share and whiteboard all pass through updateViewState, which is gated by canFocus
 * and isWhiteboardReady. The callbacks share mutable state such as errorType, callReason, the two
 * view-mode fields, trayVisible and isVideoMinimized. onDestroy leaves the session, calls delete
 * on the helper and releases the classroom objects.
 */
package com.melnofen.android.collaborate.session;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.ViewFeature;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.animation.ProgressAnimation;
import com.melnofen.android.collaborate.chat.CollabChatFragment;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLocalAvatarModel;
import com.melnofen.android.collaborate.data.CollabNotificationWrapper;
import com.melnofen.android.collaborate.data.CollabParticipantModel;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.launch.CollabLauncherActivity;
import com.melnofen.android.collaborate.service.CollabNotificationService;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment;
import com.melnofen.android.collaborate.settings.CollabSettingsFragment;
import com.melnofen.android.collaborate.sharedfiles.CollabSharedFilesFragment;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.android.collaborate.util.CollabSessionActivityTracker;
import com.melnofen.android.collaborate.util.CollabVisibilityStateProvider;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.view.BbActionNotificationView;
import com.melnofen.android.collaborate.view.BbProgressIndicatorView;
import com.melnofen.android.collaborate.view.CollabBadgeView;
import com.melnofen.android.collaborate.view.CollabBreakoutGroupsNotificationView;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.android.collaborate.view.CollabView;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.util.BbImageLoaderDownloader;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.WhiteBoardManager;
import com.obrinex.sdk.core.Zebra;
import com.obrinex.sdk.data.LibraryItem;

import java.util.List;
import java.util.Random;

/**
 * Session screen fragment that also serves as click listener, presenter viewer, inactivity
 * listener for the activity tracker, SDK event listener and back-key handler. Most of its
 * callbacks only update views, so they assume onCreateView has bound every field they touch.
 */
public class CollabSessionFragment extends BbFragment<CollabSessionPresenter>
        implements View.OnClickListener, CollabSessionViewer, CollabSessionActivityTracker.SessionActivityChangeListener, CollabZsdkApiHelper.ZsdkListener, IBackKeyListener
{
    /**
     * Holds a "VIEWER_UPDATE" intent carrying the latest Zebra event while the whiteboard is not
     * in share-file mode. collabViewChanged replays it through onBroadcastReceived once the view
     * mode becomes whiteboard and drops it otherwise. Entering share-file mode also clears it.
     */
    private Intent pendingBroadcastIntent;

    /**
     * Created lazily by initClassroom from the shared classroom and set back to null by
     * releaseClassroom. toggleWhiteboard, shareFile, whiteboardLoaded, collabViewChanged and other
     * callbacks dereference it directly, so they assume a CONNECTED status has already run
     * initClassroom.
     */
    protected ViewFeature mViewFeature;

    @VisibleForTesting
    protected CollabView mCollabView;
    /**
     * Read from the "sessionInfo" argument and replaced by joinSessionFromBean. It is passed to
     * the join call and supplies the avatar upload base URL and the large-session flag.
     */
    protected CollabSessionInfo mSessionInfo;

    @VisibleForTesting
    protected ImageButton mDashboardBtn;

    /**
     * Starts from the "sessionName" argument and is overwritten with the classroom's display name
     * in initClassroom. updateTitle shows it when no main talker name is known.
     */
    private String sessionName;
    /**
     * Display name sent with the join request. It comes from the arguments or showCollab, or falls
     * back to a random one in onCreate.
     */
    private String userName;
    /**
     * A non-empty value makes startSession resolve the session through the presenter instead of
     * joining directly.
     */
    private String courseId;

    /**
     * Child dashboard fragment declared in the layout. Many callbacks forward participant lists,
     * visibility state and breakout room names to it.
     */
    private CollabDashboardFragment dashboardFragment;
    /**
     * Last visibility passed to setControlsVisible. A landscape tap on the primary container
     * toggles it.
     */
    private boolean trayVisible;

    /**
     * activeViewMode is the classroom focus last applied to CollabView. requestedViewMode is the
     * mode the tray was last configured for. Both start as null, so the first updateViewState
     * after the whiteboard is ready sees a change and applies both.
     */
    private APIConstants.ViewMode activeViewMode, requestedViewMode;

    @VisibleForTesting
    protected ViewGroup mMenuSubHeader;

    @VisibleForTesting
    protected ViewGroup mErrorContentLoading;

    @VisibleForTesting
    protected View mErrorContentBouncer;

    @VisibleForTesting
    protected View mMessageBottom;

    @VisibleForTesting
    protected BbKitTextView mSubTitle;

    @VisibleForTesting
    protected BbKitTextView mTitle;

    @VisibleForTesting
    protected View mRecordingInProgressIcon;

    @VisibleForTesting
    protected LinearLayout mConnectingLayout;

    @VisibleForTesting
    protected BbKitButton mConnectionRetryButton;


    @VisibleForTesting
    protected CollabTrayView mTray;

    @VisibleForTesting
    protected CollabNotificationWrapper mActionNotificationWrapper;



    @VisibleForTesting
    protected BbProgressIndicatorView mConnectionAnimation;

    @VisibleForTesting
    protected BbKitTextView mConnectionAnimationTopTitle;

    @VisibleForTesting
    protected BbKitTextView mConnectionAnimationErrorReason;

    /**
     * Reacts only to the success animation. The isAdded checks drop callbacks that arrive after
     * the fragment has been detached, since they touch views and the activity.
     */
    private BbProgressIndicatorView.AnimationProgressListener progressListener = new BbProgressIndicatorView.AnimationProgressListener()
    {
        @Override
        public void onAnimationStarted(ProgressAnimation animation)
        {
            if (isAdded())
            {
                switch (animation)
                {
                    case SUCCESS_ANIMATION:
                        // When the success animation starts, the overlay is kept in the loading
                        // state so the success frames play over the current connecting text.
                        showConnectingState(true, errorType);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onAnimationEnded(ProgressAnimation animation)
        {
            if (isAdded())
            {
                switch (animation)
                {
                    case SUCCESS_ANIMATION:
                        // When the success animation ends the session UI is revealed. The title
                        // switches to session mode, the overlay hides, the AV buttons sync, and a
                        // forced updateViewState reapplies the view mode even when neither mode
                        // field changed. Then a recording notice appears if needed.
                        updateTitle(true);
                        showConnectingState(false, errorType);
                        mTray.initAVButtonState();
                        updateViewState(mViewFeature.getViewMode(), true);
                        notifyIfRecording();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * True while mCollabView sits in minimizedVideoContainer rather than videoFeedContainer. Only
     * minimizeVideo changes it.
     */
    private boolean isVideoMinimized = false;
    /**
     * Wall-clock milliseconds taken when the call reaches CONNECTED, passed to the notification
     * service as "sessionCreatedAt".
     */
    private long sessionStartTime;
    /**
     * Until whiteboardLoaded sets this, updateViewState skips applying view modes and only updates
     * tray visibility and the title.
     */
    private boolean isWhiteboardReady = false;
    /**
     * toggleWhiteboard clears this for one switch so the whiteboard appears without animation.
     * applyActiveViewMode sets it back to true after using it.
     */
    private boolean animateWhiteboardSwitch = true;
    /**
     * Last error type passed to setCallStatus. The retry button resets it to NONE before
     * rejoining.
     */
    private CollabZsdkApiHelper.ErrorType errorType = CollabZsdkApiHelper.ErrorType.NONE;
    /**
     * Never null once setCallStatus has run, because a null reason is stored as "". It is compared
     * with "ROOM_CHANGE" and with the LOCAL_HANGUP reason name.
     */
    private String callReason;
    /**
     * Created at most once, in initClassroom, and only when the host activity implements
     * CollabVisibilityStateProvider. It calls onSessionInactive, which hangs up without a dialog.
     */
    private CollabSessionActivityTracker activityTracker;

    protected CollabLocalAvatarModel mAvatar;
    /**
     * Solid color of the connecting layout captured at inflation, or 0 if the background is not a
     * ColorDrawable. showConnectingState swaps it with white for dead-end errors.
     */
    private int connectingBackgroundColor;
    private ViewGroup moderatorControlsContainer;
    private ViewGroup stopSharingContainer;
    /**
     * Slide numbers are 1-based. shareFile opens page 1, and navigation enables "previous" only
     * above slide 1 and "next" only below totalSlides. All three values come from
     * whiteboardChanged events.
     */
    private int currentSlide;
    private int totalSlides;
    private String sharedFileUid;
    /**
     * True only when the latest whiteboard event flags a file share and the active view mode is
     * whiteboard.
     */
    private boolean isShareFileMode;

    private ViewGroup fragmentView;
    private ViewGroup headerView;
    private CollabBreakoutGroupsNotificationView breakoutGroupsView;
    private CollabBadgeView sharedFilesPageIndicator;
    private ImageButton shareFileButton;
    /**
     * Scale applied to the secondary video view. onCreate sets it to 0.5 on phones and 1 on
     * tablets, so on phones it shrinks when controls or the dashboard cover it.
     */
    private float secondaryViewScale;
    /**
     * Scale used in portrait outside whiteboard mode while the dashboard is hidden. It is 1 on
     * both device types.
     */
    private float portraitViewScale;
    /**
     * Starts at 0. mainTalkerChanged shows the video overlay only when the main talker address
     * differs from this value.
     */
    private int lastMainTalkerAddress;
    private BbActionNotificationView notificationView;
    private ViewGroup videoFeedContainer;
    private ViewGroup minimizedVideoContainer;
    private CollabBadgeView moderatorBadge;

    /**
     * Constant tag identifying this screen to the base fragment.
     */
    @Override
    protected String getScreenTag()
    {
        return "collab_session";
    }

    @Override
    protected boolean isOnTheTop()
    {
        return false;
    }

    /**
     * Reads the launch arguments and picks the secondary-view scales before any view exists. With
     * no user name, a name like "Android4821" is generated from a random number from 0 to 9999.
     */
    @Override
    public void onCreate(Bundle saved)
    {
        super.onCreate(saved);
        Bundle extras = getArguments();
        this.mSessionInfo = BundleUtil.getFromBundle(extras, "sessionInfo", CollabSessionInfo.class);
        this.userName = BundleUtil.getSafeString(extras, "userName", "");
        if (StringUtil.isEmpty(userName))
        {
            userName = "Android" + String.valueOf(new Random().nextInt(10000));
        }

        sessionName = BundleUtil.getSafeString(extras, "sessionName", "");
        courseId = BundleUtil.getSafeString(this.getArguments(), "courseId", "");

        // Tablets keep the secondary view at full size. Phones halve it while it is pushed aside.
        if (DeviceUtil.isTablet(this.getActivity()))
        {
            this.secondaryViewScale = 1f;
            this.portraitViewScale = 1f;
        }
        else
        {
            this.secondaryViewScale = 0.5f;
            this.portraitViewScale = 1f;
        }
    }

    @Override
    protected CollabSessionPresenter createPresenter()
    {
        /** dataprovider creation */
        CollabDataProvider dataProvider = (CollabDataProvider) ((BaseComponentActivity) getActivity()).getDataProvider();
        // The host activity must be a BaseComponentActivity whose data provider is a
        // CollabDataProvider, or these casts throw ClassCastException.
        return new CollabSessionPresenter(this, dataProvider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binds every view and listener the rest of the class uses. The order matters in places:
        // mDashboardBtn is bound before dashboardFragment.initDashboardDiscription receives it.
        this.fragmentView = (ViewGroup) inflater.inflate(R.layout.collab_session_fragment_layout, container, false);
        this.headerView = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_header);
        this.mMenuSubHeader = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_top_menu_bar);

        mConnectingLayout = (LinearLayout) this.fragmentView.findViewById(R.id.collab_connecting_layout);
        // The connecting background color is captured here so error states can invert it later. A
        // non-solid background leaves it at 0 and logs a warning.
        Drawable background = mConnectingLayout.getBackground();

        if (background instanceof ColorDrawable)
        {
            connectingBackgroundColor = ((ColorDrawable) background).getColor();
        }
        else
        {
            connectingBackgroundColor = 0;
            Logr.warn(CollabSessionFragment.class.getSimpleName(), "Loading layout background should be a solid color.");
        }

        mConnectionAnimationTopTitle = (BbKitTextView) this.fragmentView.findViewById(R.id.collab_connecting_top_title);
        mConnectionAnimation = (BbProgressIndicatorView) this.fragmentView.findViewById(R.id.content_download_state);
        mConnectionAnimation.setProgressListener(progressListener);

        mConnectionAnimationErrorReason = (BbKitTextView) this.fragmentView.findViewById(R.id.content_support_message);
        mConnectionRetryButton = (BbKitButton) this.fragmentView.findViewById(R.id.content_support_button);
        // The retry button resets errorType to NONE and restarts the loading animation. The
        // CONNECTING status then redraws the overlay with loading text before joinSession is
        // called again.
        mConnectionRetryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                errorType = CollabZsdkApiHelper.ErrorType.NONE;
                mConnectionAnimation.startLoading();
                setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper.ErrorType.NONE);
                joinSession();
            }
        });

        this.mTray = (CollabTrayView) this.fragmentView.findViewById(R.id.collab_tray_layout);
        this.mTray.setOnItemClickListener(new CollabTrayView.OnCollabTrayClickedListener()
        {
            @Override
            public void onOverlayItemClicked()
            {
                // Tapping the tray overlay hides the controls only in landscape. In portrait the
                // controls stay fixed.
                if (!DeviceUtil.isPortrait(getActivity()))
                {
                    setControlsVisible(false, true);
                }
            }

            @Override
            public void onChatClicked()
            {
                openChat();
            }

            @Override
            public void onSettingsClicked()
            {
                openSettings();
            }
        });


        ((ImageButton) this.fragmentView.findViewById(R.id.collab_header_button_hangup)).setOnClickListener(this);

        this.mDashboardBtn = (ImageButton) this.fragmentView.findViewById(R.id.collab_header_button_right_menu);
        this.mDashboardBtn.setOnClickListener(this);

        this.sharedFilesPageIndicator = (CollabBadgeView) this.fragmentView.findViewById(R.id.collab_shared_files_page_indicator);
        this.shareFileButton = (ImageButton) this.fragmentView.findViewById(R.id.collab_session_menu_header_button_share_file);
        this.shareFileButton.setOnClickListener(this);
        this.stopSharingContainer = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_menu_header_stop_sharing_container);
        this.stopSharingContainer.setOnClickListener(this);
        this.moderatorControlsContainer = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_menu_header_button_menu_container);
        this.videoFeedContainer = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_video_feed_container);
        this.minimizedVideoContainer = (ViewGroup) this.fragmentView.findViewById(R.id.collab_session_video_feed_container_minimized);

        // The dashboard is looked up through the parent fragment manager below Lollipop and
        // through the child manager otherwise. The layout must declare it, because the next line
        // dereferences the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            this.dashboardFragment = (CollabDashboardFragment) getFragmentManager().findFragmentById(R.id.collab_session_dashboard);
        }
        else
        {
            this.dashboardFragment = (CollabDashboardFragment) this.getChildFragmentManager().findFragmentById(R.id.collab_session_dashboard);
        }
        this.dashboardFragment.initDashboardDiscription(mDashboardBtn);

        this.mCollabView = (CollabView) this.fragmentView.findViewById(R.id.collab_session_video_feed_holder);
        this.mCollabView.setListener(new CollabView.CollabViewListener()
        {
            @Override
            public void onPrimaryContainerClicked(APIConstants.ViewMode viewMode)
            {
                // In portrait, a tap toggles the dashboard while the video is minimized and
                // otherwise shows the name overlay for the current main talker. In landscape it
                // toggles the controls with animation.
                if (DeviceUtil.isPortrait(getActivity()))
                {
                    if (isVideoMinimized)
                    {
                        dashboardFragment.switchDashboardVisibility(videoFeedContainer, mTray);
                    }
                    else
                    {
                        showVideoOverlay(CollabZsdkApiHelper.getInstance().getMainTalkerAddress());
                    }
                }
                else
                {
                    setControlsVisible(!trayVisible, true);
                }
            }

            @Override
            public void onAspectRatioChange(float aspectRatio)
            {

            }

            @Override
            public void onFocusedViewChange(APIConstants.ViewMode viewMode)
            {
                // A focus change reported by the view goes through the normal mode gate without
                // forcing.
                updateViewState(viewMode, false);
            }
        });

        this.mCollabView.setSharedFileCallback(new CollabView.CollabSharedFileCallback()
        {
            @Override
            public void onSharedFileNextPageClicked()
            {
                // Page requests go through the library cache only in share-file mode. For example,
                // on slide 3 it requests slide 4. No bounds check happens here;
                // updateSharedFileNavigation decides which buttons are offered.
                if (isShareFileMode)
                {
                    CollabLibraryCache.getInstance().shareFile(sharedFileUid, currentSlide + 1);
                }
            }

            @Override
            public void onSharedFilePreviousPageClicked()
            {
                if (isShareFileMode)
                {
                    CollabLibraryCache.getInstance().shareFile(sharedFileUid, currentSlide - 1);
                }
            }

            @Override
            public void onSharedFilesControlsRevealed()
            {
                // Formats the page label from the string resource with the current and total
                // slides, such as 2 and 7.
                String text = getSafeString(R.string.bbcollab_whiteboard_page_indication, currentSlide, totalSlides);
                sharedFilesPageIndicator.setText(text);
                sharedFilesPageIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSharedFilesControlsHidden()
            {
                sharedFilesPageIndicator.setVisibility(View.GONE);
            }
        });

        this.mTitle = (BbKitTextView) this.fragmentView.findViewById(R.id.collab_content_header_title);
        this.mSubTitle = (BbKitTextView) this.fragmentView.findViewById(R.id.collab_content_header_subtitle);
        // The title starts in inactive mode, showing the generic call header until the SDK is
        // connected.
        updateTitle(false);

        mRecordingInProgressIcon = this.fragmentView.findViewById(R.id.collab_content_header_recording_progress);
        moderatorBadge = (CollabBadgeView) this.fragmentView.findViewById(R.id.collab_badge_mod);
        moderatorBadge.setBadgeColor(getSafeColor(R.color.collab_white));

        this.mErrorContentLoading = (ViewGroup) this.fragmentView.findViewById(R.id.collab_error_content_loading);
        this.mErrorContentBouncer = this.fragmentView.findViewById(R.id.collab_error_content_bouncer);
        this.mMessageBottom = this.fragmentView.findViewById(R.id.collab_bottom_message_textview);
        this.notificationView = (BbActionNotificationView) this.fragmentView.findViewById(R.id.notification_view);

        // The wrapper decides which notifications appear on notificationView. Chat taps open chat,
        // and hand-raise or participation taps reveal the dashboard.
        mActionNotificationWrapper = new CollabNotificationWrapper(this.notificationView);
        mActionNotificationWrapper.setOnNotificationClickListener(new CollabNotificationWrapper.OnCollabActionNotificationClickListener()
        {
            @Override
            public void onChatNotificationClicked()
            {
                openChat();
            }

            @Override
            public void onHandRaisedNotificationClicked()
            {
                dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.VISIBLE);
            }

            @Override
            public void onUserParticipationChangedClicked()
            {
                dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.VISIBLE);
            }
        });

        this.breakoutGroupsView = (CollabBreakoutGroupsNotificationView) this.fragmentView.findViewById(R.id.collab_breakout_room_view);

        return this.fragmentView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts as soon as the view exists, before any call status arrives.
        mConnectionAnimation.startLoading();

        // One-shot layout listener: it removes itself first, then uses the measured sizes of the
        // video container and headers, which are zero before the first layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (DeviceUtil.isPortrait(getActivity()))
                {
                    // In portrait, the space above the dashboard is the 16:9 video height minus 2.
                    // For a width of 1080, (int) 607.5 is 607, minus 2 gives 605.
                    int emptyTopSpaceHeight = (int) (videoFeedContainer.getWidth() / (16f / 9f)) - 2;
                    dashboardFragment.setEmptyTopSpaceHeight(emptyTopSpaceHeight);
                }
                else
                {
                    // In landscape, half the 16:9 video height minus both header heights. For
                    // example, 1920 wide gives 1080 / 2 = 540, minus 56 and 48 gives 436.
                    int emptyTopSpaceHeight = (int) ((videoFeedContainer.getWidth() / (16f / 9f)) / 2f - headerView.getHeight() - mMenuSubHeader.getHeight());
                    dashboardFragment.setEmptyTopSpaceHeight(emptyTopSpaceHeight);
                }

                dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);

                updateLayoutForOrientation();
            }
        });

        // The avatar model and the helper listener are set up before the session starts, so
        // callbacks triggered by the join reach this fragment.
        this.mAvatar = new CollabLocalAvatarModel(this.getActivity());
        CollabZsdkApiHelper.getInstance().addListener(this);

        // When a login is requested but no user name was passed, the overlay shows CONNECTING
        // while the presenter loads the profile. Otherwise the session starts at once.
        if (getArguments().getBoolean("login") && StringUtil.isEmpty(getArguments().getString("userName")))
        {
            setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper.ErrorType.NONE);
            this.mPresenter.getUserProfile();
        }
        else
        {
            this.startSession();
        }
    }

    /**
     * Removes this fragment and hands control to the launcher activity. It does nothing once the
     * fragment has no activity, and the activity must be a CollabLauncherActivity.
     */
    @Override
    public void displayNonUserLogin()
    {
        if (getActivity() != null)
        {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            ((CollabLauncherActivity)this.getActivity()).displayNonUserLogin();
        }
    }

    /**
     * Writes the profile name and avatar into the arguments, so startSession reads the avatar from
     * there and the notification service receives them with the argument bundle.
     */
    @Override
    public void showCollab(String name, String avatar)
    {
        this.userName = name;
        this.getArguments().putString("userName", name);
        this.getArguments().putString("avatar", avatar);

        this.startSession();
    }

    /**
     * Re-anchors views for the new orientation at once. A layout pass on mCollabView follows 200
     * ms later, guarded because the fragment or view may be gone by then.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        this.updateLayoutForOrientation();
        mTray.adjustTrayWidthAccordingToOrientation();

        this.mCollabView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (getActivity() != null && mCollabView != null)
                {
                    mCollabView.requestLayout();
                }
            }
        }, 200L);
    }

    /**
     * After returning from the background, a session the helper reports as disconnected is shown
     * as an error before the base class resumes.
     */
    @Override
    public void onResume()
    {
        if (CollabZsdkApiHelper.getInstance().isDisconnectedFromSession())
        {
            showErrorState();
        }
        super.onResume();
    }

    /**
     * Shows the connecting overlay, applies any avatar URL from the arguments, then either asks
     * the presenter to look up the session by course id or joins with the session info already
     * held.
     */
    private void startSession()
    {
        setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper.ErrorType.NONE);

        String avatarUri = BundleUtil.getSafeString(this.getArguments(), "avatar", "");
        if (!StringUtil.isEmpty(avatarUri))
        {
            this.mAvatar.updateAvatarFromUrl(avatarUri);
            Logr.error(CollabSessionFragment.class.getSimpleName(), "avatar set from learn: " + avatarUri);
        }

        if (!StringUtil.isEmpty(courseId))
        {
            this.mPresenter.refreshCollabSessionById(courseId);
        }
        else
        {
            joinSession();
        }
    }

    /**
     * Adds the chat fragment over the container and hides this one, unless chat is already in that
     * container. The back-stack entry is named after the chat class, which chatMessageReceived
     * compares against to tell whether chat is showing.
     */
    private void openChat()
    {
        if (!(getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabChatFragment))
        {
            // The chat fragment receives this view's bottom edge as its animation offset, or 0
            // when no view exists.
            int animationTY = 0;
            if (this.getView() != null)
            {
                animationTY = this.getView().getBottom();
            }
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.collab_fragment_container, CollabChatFragment.getInstance(animationTY))
                    .hide(this)
                    .addToBackStack(CollabChatFragment.class.getName())
                    .commit();

            // Opening chat marks the current room's messages as read. Being in the MAIN group id
            // resets the main-room counter, and any other room resets the breakout counter.
            int currentGroupId = CollabAclUtil.getInstance().getMyRoomId(this.mPresenter.getParticipantRoster());

            mTray.updateUnreadChatMessagesCount(true, currentGroupId == APIConstants.SpecialGroupIds.MAIN.getValue() ? CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM);
            mActionNotificationWrapper.chatMessageReset();
        }
    }

    /**
     * Adds the settings fragment over this one, which stays visible, unless settings is already
     * shown. The arguments carry the animation offset, the avatar URI and the user's roster name,
     * and this fragment is set as its target.
     */
    private void openSettings()
    {
        if (!(getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabSettingsFragment))
        {
            int animationTY = 0;
            if (this.getView() != null)
            {
                animationTY = this.getView().getBottom();
            }
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            CollabSettingsFragment fragment = new CollabSettingsFragment();
            fragment.setTargetFragment(this, 0);

            Bundle args = fragment.getArguments();
            if (args == null)
            {
                args = new Bundle();
            }
            args.putInt("extraAnimationTranslationY", animationTY);
            args.putString("key_avatar_uri", this.mAvatar.getAvatarUri());
            args.putString("key_user_name", CollabAclUtil.getInstance().getMyName(this.mPresenter.getParticipantRoster()));
            fragment.setArguments(args);

            transaction.add(R.id.collab_fragment_container, fragment)
                    .addToBackStack(CollabSettingsFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Adjusts RelativeLayout rules for the current orientation. In portrait the video sits between
     * the sub-header and the tray with an explicit height. In landscape it fills the screen height
     * and the controls and overlay are hidden.
     */
    private void updateLayoutForOrientation()
    {
        RelativeLayout.LayoutParams videoFeedLayoutParams = (RelativeLayout.LayoutParams) this.videoFeedContainer.getLayoutParams();
        RelativeLayout.LayoutParams connectionLayoutParams = (RelativeLayout.LayoutParams) this.mConnectingLayout.getLayoutParams();

        // Screen height in pixels from the configuration's dp height. For example, 640 dp at 3x
        // density gives 1920 px.
        int screenHeightPx = PixelUtil.getPXFromDIP(this.getActivity(), this.getResources().getConfiguration().screenHeightDp);

        RelativeLayout.LayoutParams notificationViewParams = (RelativeLayout.LayoutParams) notificationView.getLayoutParams();

        if (DeviceUtil.isPortrait(this.getActivity()))
        {
            videoFeedLayoutParams.addRule(RelativeLayout.BELOW, this.mMenuSubHeader.getId());
            videoFeedLayoutParams.addRule(RelativeLayout.ABOVE, this.mTray.getId());

            connectionLayoutParams.addRule(RelativeLayout.BELOW, this.headerView.getId());

            notificationViewParams.addRule(RelativeLayout.BELOW, this.mMenuSubHeader.getId());

            // The video gets what remains after the header, sub-header and tray. For example, 1920
            // − 168 − 144 − 168 = 1440 px.
            int videoFeedHeight = screenHeightPx - this.headerView.getHeight() - this.mMenuSubHeader.getHeight() - this.mTray.getHeight();

            LayoutUtil.setViewDimensions(this.videoFeedContainer, ViewGroup.LayoutParams.MATCH_PARENT, videoFeedHeight);

            this.setControlsVisible(true, false);
        }
        else
        {
            // An anchor id of 0 clears the BELOW and ABOVE rules so the video is no longer stacked
            // between the bars.
            videoFeedLayoutParams.addRule(RelativeLayout.BELOW, 0);
            videoFeedLayoutParams.addRule(RelativeLayout.ABOVE, 0);

            connectionLayoutParams.addRule(RelativeLayout.BELOW, 0);

            notificationViewParams.removeRule(RelativeLayout.BELOW);

            LayoutUtil.setViewDimensions(this.videoFeedContainer, ViewGroup.LayoutParams.MATCH_PARENT, screenHeightPx);

            this.mCollabView.hideVideoOverlay();
            this.setControlsVisible(false, false);
        }
    }

    /**
     * Slides the tray down by its own height and the headers and page indicator up by the combined
     * header heights, either animated or at once. It then records the state and sets the system UI
     * flags.
     */
    private void setControlsVisible(boolean visible, boolean doAnimation)
    {
        if (doAnimation)
        {
            ObjectAnimator trayAnimator = ObjectAnimator.ofFloat(this.mTray, "translationY", visible ? 0 : this.mTray.getHeight());
            ObjectAnimator headerAnimatior = ObjectAnimator.ofFloat(this.mMenuSubHeader, "translationY", visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());
            ObjectAnimator globalHeaderAnimator = ObjectAnimator.ofFloat(this.headerView, "translationY", visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());
            ObjectAnimator sharedFilesIndicatorAnimator = ObjectAnimator.ofFloat(sharedFilesPageIndicator, "translationY", visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());

            trayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    // On each frame the secondary view moves by the tray offset minus its height.
                    // With a 150 px tray, visible gives 0 − 150 = −150, staying above the tray,
                    // and hidden gives 150 − 150 = 0.
                    mCollabView.translateAndScaleSecondaryView(((float) animation.getAnimatedValue() - mTray.getHeight()), secondaryViewScale);
                }
            });

            AnimatorSet trayAnimatorSet = new AnimatorSet();
            trayAnimatorSet.play(trayAnimator).with(headerAnimatior).with(globalHeaderAnimator).with(sharedFilesIndicatorAnimator);

            trayAnimatorSet.start();
        }
        else
        {
            this.mTray.setTranslationY(visible ? 0 : this.mTray.getHeight());
            this.mMenuSubHeader.setTranslationY(visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());
            this.headerView.setTranslationY(visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());
            this.sharedFilesPageIndicator.setTranslationY(visible ? 0 : -this.mMenuSubHeader.getHeight() - this.headerView.getHeight());

            // Without animation the secondary view is placed directly. Portrait outside whiteboard
            // mode uses portraitViewScale, and every other case uses secondaryViewScale.
            this.mCollabView.translateAndScaleSecondaryView(visible ? -this.mTray.getHeight() : 0, DeviceUtil.isPortrait(getActivity()) && this.requestedViewMode != APIConstants.ViewMode.MODE_WHITEBOARD ? this.portraitViewScale : this.secondaryViewScale);
        }

        this.trayVisible = visible;

        // The dashboard is hidden only when controls are hidden by an animated, user-triggered
        // change, not by an orientation relayout.
        if (!this.trayVisible && doAnimation && this.dashboardFragment.isShown())
        {
            this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
        }

        // Hidden controls dim the system bars with low-profile mode. Visible controls restore
        // them.
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * The video container must be registered with the helper before joining, so the joined call
     * has a view to render into.
     */
    protected void joinSession()
    {
        CollabZsdkApiHelper helper = CollabZsdkApiHelper.getInstance();
        helper.setVideoContainer(this.mCollabView);
        helper.joinSession(this.getActivity(), this.userName, this.mSessionInfo);
    }

    /**
     * Positions the secondary view against a bottom offset. Despite its name, maxScale is used as
     * a translation bound. In portrait on phones outside whiteboard mode, the scale shrinks toward
     * 0.5 as the view is pushed up.
     */
    public void translateAndScaleSecondaryView(int translationY, float maxScale)
    {
        if (getActivity() != null)
        {
            // Used as the divisor of the scale formula. It combines translationY with the
            // tray-height dimension resource in portrait.
            float minTranslateY = DeviceUtil.isPortrait(getActivity()) ? -translationY - getResources().getDimensionPixelSize(R.dimen.collab_tray_height) : -translationY;
            float scale = this.secondaryViewScale;
            float finalTy = 0f;

            if (getActivity() != null && !DeviceUtil.isPortrait(getActivity()))
            {
                // In landscape the view stays above the tray's current position, or higher if the
                // bound requires it. The scale is left at secondaryViewScale.
                finalTy = Math.min(this.mTray.getTranslationY() - this.mTray.getHeight(), maxScale - translationY);
            }
            else
            {
                // Example with translationY 200, tray height 150 and bound 0: finalTy = min(0, 0 −
                // 50) = −50, minTranslateY = −350, and scale = 1 − 0.5 × (−50 / −350) ≈ 0.93.
                finalTy = Math.min(0f, maxScale - (translationY - this.mTray.getHeight()));

                if (getActivity() != null &&
                        !DeviceUtil.isTablet(getActivity()) &&
                        requestedViewMode != APIConstants.ViewMode.MODE_WHITEBOARD)
                {
                    scale = 1f - 0.5f * finalTy / minTranslateY;
                }
            }

            this.mCollabView.translateAndScaleSecondaryView(finalTy, scale);
        }
    }


    /**
     * Chat messages are cleared through the presenter before the session objects are torn down.
     */
    @Override
    public void onDestroy()
    {
        this.mPresenter.clearChatMsg();

        this.safeDestroy();
        super.onDestroy();
    }

    /** clean up all refs etc, can safely be called external */
    protected void safeDestroy()
    {
        if (CollabZsdkApiHelper.getInstance().isConnectedOrConnectingToSession())
        {
            CollabZsdkApiHelper.getInstance().leaveSession();
        }

        CollabZsdkApiHelper.getInstance().removeReceivers(this.getActivity());
        CollabZsdkApiHelper.getInstance().delete();
        if (this.mConnectionAnimation != null)
        {
            this.mConnectionAnimation.stopAnimation();
        }

        releaseClassroom();
        stopNotificationService();
    }

    /** OnClickListener implementation, main menu clicks */
    @Override
    public void onClick(View view)
    {
        // Routes the header clicks by view id. Any other id is ignored.
        int id = view.getId();
        if (id == R.id.collab_session_menu_header_button_share_file)
        {
            onSharedFilesClicked();
        }
        else if (id == R.id.collab_session_menu_header_stop_sharing_container)
        {
            toggleWhiteboard();
        }
        else if (id == R.id.collab_header_button_hangup)
        {
            hangUp();
        }
        else if (id == R.id.collab_header_button_right_menu)
        {
            dashboardFragment.switchDashboardVisibility(this.videoFeedContainer, this.mTray);
        }
    }

    /**
     * Switches between whiteboard and no focus through the classroom's view feature. A refused
     * request only logs. In every case the dashboard is hidden afterwards.
     */
    public void toggleWhiteboard()
    {
        if (this.activeViewMode != APIConstants.ViewMode.MODE_WHITEBOARD)
        {
            // Change Whiteboard configuration.
            if (this.mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_WHITEBOARD))
            {
                // The switch the user started skips the animation and starts from a cleared
                // whiteboard.
                this.animateWhiteboardSwitch = false;
                this.mCollabView.clearWhiteboard();
                updateViewState(this.mViewFeature.getViewMode(), false);
            }
            else
            {
                Logr.warn("View mode change not permitted");
            }
        }
        else if (!this.mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_NONE))
        {
            Logr.warn("View mode change not permitted");
        }
        else
        {
            updateViewState(this.mViewFeature.getViewMode(), false);
            // Leaving the whiteboard also stops any file share in progress.
            CollabLibraryCache.getInstance().stopSharing();
        }

        this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
    }

    /**
     * Opens the shared-files list over this fragment unless it is already shown.
     * getSharedFilesFragment is the factory subclasses can override, and a null result means
     * nothing opens.
     */
    public void onSharedFilesClicked()
    {
        if (!(getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabSharedFilesFragment))
        {
            int animationTY = 0;
            if (this.getView() != null)
            {
                animationTY = this.getView().getBottom();
            }

            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            CollabSharedFilesFragment filesListFragment = getSharedFilesFragment();
            if (filesListFragment != null)
            {
                Bundle args = filesListFragment.getArguments();
                if (args == null)
                {
                    args = new Bundle();
                }
                args.putInt("extraAnimationTranslationY", animationTY);
                filesListFragment.setArguments(args);

                transaction.add(R.id.collab_fragment_container, filesListFragment)
                        .addToBackStack(CollabSharedFilesFragment.class.getName())
                        .commit();
            }
        }
    }

    protected CollabSharedFilesFragment getSharedFilesFragment()
    {
        return new CollabSharedFilesFragment();
    }

    /**
     * Sharing needs whiteboard mode, so a switch is requested first when another mode is active.
     * If the switch is refused, nothing is shared, but the dashboard is still hidden.
     */
    public void shareFile(LibraryItem item)
    {
        boolean viewModeChangePermitted = true;
        if (this.activeViewMode != APIConstants.ViewMode.MODE_WHITEBOARD)
        {
            if (this.mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_WHITEBOARD))
            {
                updateViewState(this.mViewFeature.getViewMode(), false);
            }
            else
            {
                Logr.warn("View mode change not permitted");
                viewModeChangePermitted = false;
            }
        }

        if (viewModeChangePermitted)
        {
            // Sharing always begins at page 1, and the share button is replaced by the
            // stop-sharing control.
            CollabLibraryCache.getInstance().shareFile(item.getId(), 1);
            this.shareFileButton.setVisibility(View.INVISIBLE);
            this.stopSharingContainer.setVisibility(View.VISIBLE);
        }

        this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
    }

    /**
     * Called with the height of whatever covers the bottom of the video, such as the dashboard. It
     * either minimizes the video or lifts the secondary view above the blocker.
     */
    public void updateCollabViewState(int bottomBlockerHeight)
    {
        if (isAdded())
        {
            // The video is minimized when the blocker leaves no more room than the secondary view
            // plus padding, and only when more than one participant is present.
            boolean shouldMinimizeVideo = bottomBlockerHeight <= this.mCollabView.getSecondaryViewHeightWithPadding() && this.dashboardFragment.getParticipantsCount() > 1;

            if (this.isVideoMinimized != shouldMinimizeVideo && this.dashboardFragment.isShown())
            {
                minimizeVideo(shouldMinimizeVideo);
            }

            if (!shouldMinimizeVideo && dashboardFragment.isShown())
            {
                // The lift bound is 0 in portrait and the tray offset in landscape. It is then
                // limited by the blocker's top converted into video-container coordinates. For
                // example, y 900 in a 1000 px container gives min(0, −100) = −100.
                float maxScale = DeviceUtil.isPortrait(getActivity()) ? 0 : (this.mTray.getTranslationY() - this.mTray.getHeight());
                Point converted = UiUtil.convertPoint(new Point(0, (int) (bottomBlockerHeight + dashboardFragment.getView().getTranslationY())), dashboardFragment.getView(), videoFeedContainer);
                maxScale = Math.min(maxScale, converted.y - videoFeedContainer.getHeight());
                this.mCollabView.translateAndScaleSecondaryView(maxScale, this.secondaryViewScale);
            }
        }
    }

    /**
     * Reparents mCollabView between the full and the minimized container. It does nothing when
     * already in the requested state, then refreshes the view state for the last requested mode.
     */
    public void minimizeVideo(boolean minimize)
    {
        if (minimize != isVideoMinimized)
        {
            if (minimize)
            {
                // The minimized container is sized to the secondary view before the view moves in,
                // so it shows at the same size.
                LayoutUtil.setViewDimensions(this.minimizedVideoContainer, this.mCollabView.getSecondaryViewWidth(), this.mCollabView.getSecondaryViewHeight());
                this.videoFeedContainer.removeView(this.mCollabView);

                this.minimizedVideoContainer.setVisibility(View.VISIBLE);
                this.minimizedVideoContainer.addView(this.mCollabView);
            }
            else
            {
                this.minimizedVideoContainer.removeView(this.mCollabView);
                this.minimizedVideoContainer.setVisibility(View.INVISIBLE);
                // The view is re-added at index 0 so the other children of the feed container stay
                // drawn above it.
                this.videoFeedContainer.addView(this.mCollabView, 0);
            }

            this.isVideoMinimized = minimize;
            this.mCollabView.setMinimized(this.isVideoMinimized);

            this.updateViewState(this.requestedViewMode, false);

        }
    }

    public void hideVideoOverlay()
    {
        this.mCollabView.hideVideoOverlay();
    }

    /** show error content animation */
    private void showConnectingState(boolean isLoading, CollabZsdkApiHelper.ErrorType errorType)
    {
        this.updateTitle(!isLoading || errorType == CollabZsdkApiHelper.ErrorType.REDIAL);
        this.mCollabView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        this.mDashboardBtn.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        this.mTray.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        this.mMenuSubHeader.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        // Action notifications are suppressed while the overlay is up.
        this.mActionNotificationWrapper.allowNotifications(!isLoading);

        if (!isLoading)
        {
            this.mConnectingLayout.setVisibility(View.GONE);
        }
        else
        {
            this.mConnectingLayout.setVisibility(View.VISIBLE);

            // ROOM_FULL and KICKED cannot be recovered by waiting. The spinner is stopped and
            // cleared, the bouncer content is shown, and the overlay colors are inverted to a
            // white background.
            boolean deadEnd = errorType == CollabZsdkApiHelper.ErrorType.ROOM_FULL || errorType == CollabZsdkApiHelper.ErrorType.KICKED;

            int backgroundColor = this.connectingBackgroundColor;
            int iconColor = getSafeColor(R.color.collab_white);

            this.mErrorContentLoading.setVisibility(deadEnd ? View.GONE : View.VISIBLE);
            if (deadEnd)
            {
                this.mConnectionAnimation.stopAnimation();
                this.mConnectionAnimation.clearCurrentFrame();
                this.mConnectionAnimation.invalidate();
            }
            this.mErrorContentBouncer.setVisibility(deadEnd ? View.VISIBLE : View.GONE);

            // Normal and highlighted retry-button colors swap roles between the dead-end and
            // regular palettes, so pressing the button always shows the opposite scheme.
            this.mConnectionRetryButton.setBackgroundColorForState(deadEnd ? iconColor : backgroundColor, BbKitButton.ButtonState.Normal);
            this.mConnectionRetryButton.setBorderColorForState(deadEnd ? backgroundColor : iconColor, BbKitButton.ButtonState.Normal);
            this.mConnectionRetryButton.setTitleColorForState(deadEnd ? backgroundColor : iconColor, BbKitButton.ButtonState.Normal);

            this.mConnectionRetryButton.setBackgroundColorForState(deadEnd ? backgroundColor : iconColor, BbKitButton.ButtonState.Highlighted);
            this.mConnectionRetryButton.setBorderColorForState(deadEnd ? iconColor : backgroundColor, BbKitButton.ButtonState.Highlighted);
            this.mConnectionRetryButton.setTitleColorForState(deadEnd ? iconColor : backgroundColor, BbKitButton.ButtonState.Highlighted);

            this.mConnectingLayout.setBackgroundColor(deadEnd ? iconColor : backgroundColor);

            // Retry is offered after TERMINATED, FAILED and ROOM_FULL. KICKED removes the button
            // from the layout, and other states keep its space but hide it.
            boolean showRetry = errorType == CollabZsdkApiHelper.ErrorType.TERMINATED ||
                    errorType == CollabZsdkApiHelper.ErrorType.FAILED ||
                    errorType == CollabZsdkApiHelper.ErrorType.ROOM_FULL;

            int retryVisibility = errorType == CollabZsdkApiHelper.ErrorType.KICKED ? View.GONE : View.INVISIBLE;
            this.mConnectionRetryButton.setVisibility(showRetry ? View.VISIBLE : retryVisibility);

            // An error reason line appears for TERMINATED, FAILED and KICKED.
            boolean showErrorReason = errorType == CollabZsdkApiHelper.ErrorType.TERMINATED ||
                    errorType == CollabZsdkApiHelper.ErrorType.FAILED ||
                    errorType == CollabZsdkApiHelper.ErrorType.KICKED;

            this.mConnectionAnimationErrorReason.setVisibility(showErrorReason ? View.VISIBLE : View.INVISIBLE);
        }


        // Each call starts with empty messages and the bottom message hidden, so only the KICKED
        // branch shows it.
        String mainMessage = "", bottomMessage = "";
        mMessageBottom.setVisibility(View.GONE);

        switch (errorType)
        {
            case NONE:
            case REDIAL:
                this.mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.bbkit_yellow));
                this.mConnectionAnimationTopTitle.setText(getSafeString(R.string.bbcollab_session_connection_ready));

                // A REDIAL reads the helper's dial state and a fresh connection reads its call
                // state. A "ROOM_CHANGE" reason suppresses the connecting or connected text during
                // a room switch.
                ObrinexSDKConstants.CallState callState = errorType == CollabZsdkApiHelper.ErrorType.REDIAL ? CollabZsdkApiHelper.getInstance().getDialState() : CollabZsdkApiHelper.getInstance().getCallState();
                switch (callState)
                {
                    case CONNECTING:
                        if (!"ROOM_CHANGE".equals(this.callReason))
                        {
                            mainMessage = getSafeString(R.string.bbcollab_loading_connecting);
                        }
                        break;
                    case CONNECTED:
                        if (!"ROOM_CHANGE".equals(this.callReason))
                        {
                            mainMessage = getSafeString(R.string.bbcollab_loading_connected);
                        }
                        break;
                    case TERMINATED:
                    case FAILED:
                        Logr.error(CollabSessionFragment.class.getSimpleName(), "No error set, yet we are in error state.");
                        break;
                    default:
                        break;
                }
                break;
            case FAILED:
                this.mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.collab_white));
                this.mConnectionAnimationTopTitle.setText("");

                mainMessage = getSafeString(R.string.bbcollab_error_title_unable_connect);
                bottomMessage = getSafeString(R.string.bbcollab_error_subtitle_failed);
                this.mConnectionRetryButton.setTitleForState(getSafeString(R.string.bbcollab_error_retry), null);
                break;
            case TERMINATED:
                this.mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.collab_white));
                this.mConnectionAnimationTopTitle.setText("");

                mainMessage = getSafeString(R.string.bbcollab_error_title_we_are_out);
                // A known termination reason other than LOCAL_HANGUP gives the server-issue text.
                // An empty or unknown reason falls back to the connection-issue title and the
                // check-wifi subtitle.
                bottomMessage = this.getServerIssueMessage(this.callReason);
                if (StringUtil.isEmpty(bottomMessage))
                {
                    mainMessage = getSafeString(R.string.bbcollab_error_title_connection_issue);
                    bottomMessage = getSafeString(R.string.bbcollab_error_subtitle_check_wifi);
                }
                if (StringUtil.isEmpty(bottomMessage))
                {
                    bottomMessage = getSafeString(R.string.bbcollab_error_subtitle_undefined);
                }
                this.mConnectionRetryButton.setTitleForState(getSafeString(R.string.bbcollab_error_reconnect), null);
                break;
            case KICKED:
                this.mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.collab_dark_grey));
                this.mConnectionAnimationTopTitle.setText(getSafeString(R.string.bbcollab_session_error_removed));
                this.mMessageBottom.setVisibility(View.VISIBLE);
                break;
            case ROOM_FULL:
                this.mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.collab_dark_grey));
                this.mConnectionAnimationTopTitle.setText(getSafeString(R.string.bbcollab_session_error_session_full));
                break;
            default:
                break;
        }

        // The main message is drawn by the progress view itself, and the reason text goes below
        // it.
        this.mConnectionAnimation.setTextColor(getSafeColor(R.color.collab_white));
        this.mConnectionAnimation.setText(mainMessage);
        this.mConnectionAnimationErrorReason.setTextColor(getSafeColor(R.color.collab_white));
        this.mConnectionAnimationErrorReason.setText(bottomMessage);
    }

    /**
     * Hang-up from the header button or the back key asks for confirmation first.
     */
    protected void hangUp()
    {
        this.hangUp(true);
    }

    /**
     * Connected with a dialog requested opens the confirmation. With no session at all, the screen
     * exits at once. Otherwise the session is left, and a later TERMINATED status with reason
     * LOCAL_HANGUP runs exit in setCallStatus.
     */
    protected void hangUp(boolean showExitDialog)
    {
        if (showExitDialog && CollabZsdkApiHelper.getInstance().isConnectedToSession())
        {
            showExitDialogFragment();
        }
        else if (!CollabZsdkApiHelper.getInstance().isConnectedOrConnectingToSession())
        {
            this.exit();
        }
        else
        {
            CollabZsdkApiHelper.getInstance().leaveSession();
        }
    }

    /**
     * Confirmation dialog added without a tag. Cancel does nothing, and logout leaves the session.
     */
    @VisibleForTesting
    protected void showExitDialogFragment()
    {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        CollabExitDialogFragment exitDialogFragment = new CollabExitDialogFragment();
        exitDialogFragment.setListener(new CollabExitDialogFragment.IResult()
        {
            @Override
            public void onCancel()
            {

            }

            @Override
            public void onLogout()
            {
                CollabZsdkApiHelper.getInstance().leaveSession();
            }
        });
        ft.add(exitDialogFragment, "");
        ft.commit();
    }

    /**
     * Shows the moderator badge only when asked to, when the main talker address is above 1 and
     * when a roster exists. Each Participant handle taken from the roster is disposed once read,
     * as elsewhere in this class.
     */
    private void updateModeratorBadge(boolean isVisible)
    {
        if (isVisible && CollabZsdkApiHelper.getInstance().getMainTalkerAddress() > 1 && this.mPresenter.getParticipantRoster() != null)
        {
            boolean isModerator = false;
            Participant p = this.mPresenter.getParticipantRoster().getParticipant(CollabZsdkApiHelper.getInstance().getMainTalkerAddress());
            if (p != null)
            {
                isModerator = p.isModerator();
                p.dispose();
            }

            this.moderatorBadge.setVisibility(isModerator ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
            this.moderatorBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps a termination reason to subtitle text: LOCAL_HANGUP gives "", and any other known
     * constant gives the server-issue text. A string that is not a constant name, "" included,
     * makes valueOf throw, which is caught to return "".
     */
    private String getServerIssueMessage(String reason)
    {
        String result = "";

        try
        {
            ObrinexSDKConstants.CallTerminatedReason r = ObrinexSDKConstants.CallTerminatedReason.valueOf(reason);
            switch (r)
            {
                case LOCAL_HANGUP:
                    break;
                default:
                    result = getSafeString(R.string.bbcollab_error_subtitle_server_issue);
            }
        }
        catch (IllegalArgumentException e)
        {
        }

        return result;
    }
    /** our callbacks from zSDK calls */
    @Override
    public void whiteboardLoaded()
    {
        this.isWhiteboardReady = true;
        updateViewState(this.mViewFeature.getViewMode(), false);

        this.mTray.setTool(WhiteBoardManager.WhiteBoardTool.none);
        this.mTray.setToolColor(CollabTrayView.WhiteboardToolColor.BLACK);
    }

    /**
     * A forced refresh updates the title and badge for the new talker. The name overlay appears
     * only in portrait with the dashboard hidden, and only when the talker address actually
     * changed.
     */
    @Override
    public void mainTalkerChanged()
    {
        this.updateViewState(this.requestedViewMode, true);

        if (!this.dashboardFragment.isShown() && DeviceUtil.isPortrait(getActivity()))
        {
            int newMainTalker = CollabZsdkApiHelper.getInstance().getMainTalkerAddress();
            if (lastMainTalkerAddress != newMainTalker)
            {
                lastMainTalkerAddress = newMainTalker;
                this.showVideoOverlay(newMainTalker);
            }
        }
    }

    /**
     * Once the file library is ready, moderators and presenters get the sharing controls and
     * others do not. A null participant leaves them as they are.
     */
    @Override
    public void shareFileLibReady(Participant me)
    {
        if (me != null)
        {
            moderatorControlsContainer.setVisibility((me.isModerator() || me.isPresenter()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A failed download drops the focus back to no mode when permitted and always shows a short
     * toast.
     */
    @Override
    public void downloadFailed()
    {
        if (this.mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_NONE))
        {
            updateViewState(this.mViewFeature.getViewMode(), false);
        }

        Toast.makeText(getActivity(), "File share failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Boolean.valueOf treats a missing flag as false. Share-file mode also requires the active
     * mode to be whiteboard, so a share event arriving before the mode switch is kept for replay
     * in collabViewChanged.
     */
    @Override
    public void whiteboardChanged(Zebra me)
    {
        this.isShareFileMode = Boolean.valueOf(me.getZEventKeyValue("ZEBRA_KEY_IS_FILE_SHARE")) && activeViewMode == APIConstants.ViewMode.MODE_WHITEBOARD;
        this.mCollabView.setIsShareFileMode(this.isShareFileMode);

        if (isShareFileMode)
        {
            pendingBroadcastIntent = null;

            this.currentSlide = Integer.valueOf(me.getZEventKeyValue("ZEBRA_KEY_CURRENT_SLIDE"));
            this.totalSlides = Integer.valueOf(me.getZEventKeyValue("ZEBRA_KEY_TOTAL_SLIDES"));
            this.sharedFileUid = me.getZEventKeyValue("ZEBRA_KEY_UID");

            shareFileButton.setVisibility(View.INVISIBLE);
            stopSharingContainer.setVisibility(View.VISIBLE);
            updateSharedFileNavigation();
        }
        else
        {
            pendingBroadcastIntent = new Intent("VIEWER_UPDATE");
            pendingBroadcastIntent.putExtra("USER_INFO", me);

            shareFileButton.setVisibility(View.VISIBLE);
            stopSharingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The SDK stopped sending video, so the video button is disabled.
     */
    @Override
    public void videoAborted()
    {
        this.mTray.enableVideoButton(false);
    }

    /**
     * Refreshes the view state only for participants the dashboard knows. The issue text is not
     * used.
     */
    @Override
    public void connectivityIssues(int participantAddress, String issue)
    {
        CollabParticipantModel p = this.dashboardFragment.findParticipantForUpdate(participantAddress);
        if (p != null)
        {
            this.updateViewState(this.mViewFeature.getViewMode(), false);
        }
    }

    /**
     * Maps SDK quality event names to notifications. Any other name is ignored.
     */
    @Override
    public void notificationEvent(String event)
    {
        switch (event)
        {
        case "SEND_LOW_QUALITY":
            mActionNotificationWrapper.uploadLowQuality();
            break;
        case "RECEIVE_SINGLE_STREAM":
            this.mActionNotificationWrapper.downloadSingleStream();
            break;
        case "RECEIVE_AUDIO_ONLY":
            this.mActionNotificationWrapper.downloadAudioOnly();
            break;
        case "SEND_VIDEO_ABORTED":
            this.mActionNotificationWrapper.uploadAudioOnly();
            break;
        }
    }

    @Override
    public void callConnecting(ObrinexSDKConstants.CallState callState, String reason)
    {
        // Reconnection always uses REDIAL, which keeps the session title and reads the dial state
        // for the overlay text.
        this.setCallStatus(callState, reason, CollabZsdkApiHelper.ErrorType.REDIAL);

        try
        {
            if (isAdded())
            {
                // Pops every fragment above this one's back-stack entry and hides the dashboard.
                // When the state is already saved in the background, the IllegalStateException is
                // logged and the loading animation still restarts.
                getFragmentManager().popBackStack(CollabSessionFragment.class.getName(), 0);
            }
            this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
        }
        catch (IllegalStateException e)
        {
            Logr.info(CollabSessionFragment.class.getSimpleName(), "The error occurred while tha app is in the background.");
        }

        this.mConnectionAnimation.startLoading();
    }

    @Override
    public void callConnected()
    {
        // The success animation's end callback is what reveals the session UI.
        this.mConnectionAnimation.showSuccess();
    }

    @Override
    public void callTerminated()
    {
        // A terminated call ends any app share in the view before the view state refreshes.
        if (this.mCollabView != null)
        {
            this.mCollabView.appShareEnded();
        }
        this.updateViewState(this.requestedViewMode, false);
    }

    @Override
    public void localAVEvent()
    {
        if (mTray != null)
        {
            mTray.initAVButtonState();
        }
    }

    /**
     * Passes the intent action to the presenter with its "USER_INFO" extra if that is a Zebra,
     * otherwise null. The pending replay intent from whiteboardChanged arrives here too.
     */
    @Override
    public void onBroadcastReceived(Intent intent)
    {
        Logr.info(this.getClass().getSimpleName(), "RECEIVED EVENT: " + intent.getAction());
        Object object = intent.getSerializableExtra("USER_INFO");
        this.mPresenter.onZSDKEvent(intent.getAction(), object instanceof Zebra ? (Zebra) object : null);
    }

    /**
     * Back handling order: close the dashboard, then let the tray consume it, then hang up with
     * confirmation if this fragment is visible. Otherwise the event is not handled.
     */
    @Override
    public boolean onBackKey()
    {
        if (this.dashboardFragment.isShown())
        {
            this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
            return true;
        }

        if (this.mTray.onBackKey())
        {
            return true;
        }

        if (this.isVisible())
        {
            this.hangUp();
            return true;
        }

        return false;
    }

    /**
     * Shows the participant's display name and a role label. Moderator takes precedence over
     * presenter, and other participants get no role.
     */
    private void showVideoOverlay(int addressToShow)
    {
        Participant participant = this.mPresenter.getParticipantRoster().getParticipant(addressToShow);

        if (participant != null)
        {
            String name = participant.getDisplayName(), role = null;

            if (participant.isModerator())
            {
                role = this.getString(R.string.bbcollab_session_video_overlay_role_moderator);
            }
            else if (participant.isPresenter())
            {
                role = this.getString(R.string.bbcollab_session_video_overlay_role_presenter);
            }

            participant.dispose();
            this.mCollabView.revealVideoOverlay(name, role);
        }
    }

    /**
     * Share-file navigation only. With several slides, moderators and presenters get previous and
     * next buttons by position, such as slide 1 of 3 giving false and true, while others get the
     * third flag set. A single slide hides the navigation.
     */
    private void updateSharedFileNavigation()
    {
        if (this.isShareFileMode)
        {
            if (this.totalSlides > 1)
            {
                Participant me = this.mPresenter.getParticipantRoster().getMe();

                boolean canNavigate = false;

                if (me != null)
                {
                    canNavigate = me.isModerator() || me.isPresenter();

                    me.dispose();
                }

                if (canNavigate)
                {
                    this.mCollabView.revealSharedFileNavigation(this.currentSlide > 1, this.currentSlide >= this.totalSlides ? false : true, false);
                }
                else
                {
                    this.mCollabView.revealSharedFileNavigation(false, false, true);
                }
            }
            else
            {
                this.mCollabView.revealSharedFileNavigation(false, false, false);
                this.mCollabView.hideSharedFileNavigation();
            }
        }
    }

    /**
     * Central handler for connection states. It stores reason and error type first because the
     * overlay and error methods read these fields.
     */
    @Override
    public void setCallStatus(ObrinexSDKConstants.CallState state, String reason, CollabZsdkApiHelper.ErrorType errorType)
    {
        Logr.error(this.getClass().getSimpleName(), "call status changed: " + state.name());
        this.callReason = reason == null ? "" : reason;
        this.errorType = errorType;

        switch (state)
        {
            case CONNECTING:
                showConnectingState(true, this.errorType);
                break;
            case CONNECTED:
                // The classroom is set up before permissions and the success animation, because
                // the animation's end callback reads mViewFeature.
                this.initClassroom();
                this.applyUserPermissions();
                // The avatar is uploaded only when a local file path exists, to the session
                // content URL followed by the presenter's upload path.
                if (!StringUtil.isEmpty(this.mAvatar.getAvatarLocalPath()))
                {
                    this.mAvatar.sendLocalAvatarToAcl(this.mSessionInfo.getSaturnContentUrl() + this.mPresenter.getAvatarUploadUrl(), mPresenter.getParticipantRoster().getMyAddress());
                }
                this.mConnectionAnimation.showSuccess();
                this.sessionStartTime = System.currentTimeMillis();
                startNotificationService();
                break;
            case TERMINATED:
                // A LOCAL_HANGUP reason, compared case-insensitively, means the user left, so the
                // screen exits. Any other reason shows the error state.
                if (!this.callReason.equalsIgnoreCase(ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP.name()))
                {
                    if (StringUtil.isEmpty(this.callReason))
                    {
                        Logr.error(this.getClass().getSimpleName(), "No reason received for connection flow error. Expect undefined behavior.");
                    }
                    this.updateViewState(this.requestedViewMode, false);
                    this.showErrorState();
                }
                else
                {
                    this.exit();
                }
                break;
            case FAILED:
                if (StringUtil.isEmpty(this.callReason))
                {
                    Logr.error(this.getClass().getSimpleName(), "No reason received for connection flow error. Expect undefined behavior.");
                }
                // A failed connection resets the requested mode to no focus before showing the
                // error.
                this.updateViewState(APIConstants.ViewMode.MODE_NONE, false);
                this.showErrorState();
                break;
        }


    }

    /**
     * Shows the error overlay. FAILED and TERMINATED also play the error animation, then fall
     * through so every error pops the fragments above this one and hides the dashboard.
     */
    private void showErrorState()
    {
        this.showConnectingState(true, this.errorType);

        switch (this.errorType)
        {
            case FAILED:
            case TERMINATED:
                this.mConnectionAnimation.showError();
                // fall through
            case ROOM_FULL:
            case KICKED:
                try
                {
                    getFragmentManager().popBackStack(CollabSessionFragment.class.getName(), 0);
                    this.dashboardFragment.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);
                }
                catch (IllegalStateException e)
                {
                    Logr.info(CollabSessionFragment.class.getSimpleName(), "The error occurred while tha app is in the background.");
                }
                break;
            default:
                Logr.error(CollabSessionFragment.class.getSimpleName(), "Trying to show an error despite not being in the error state.");
        }
    }

    /**
     * The service receives the session start time and the launch arguments. Nothing is sent when
     * the fragment is not added.
     */
    private void startNotificationService()
    {
        if (isAdded())
        {
            Intent intent = new Intent(this.getActivity(), CollabNotificationService.class);
            intent.putExtra("sessionCreatedAt", this.sessionStartTime);
            intent.putExtra("originalSessionInfoBundle", this.getArguments());
            this.getActivity().startService(intent);
        }
    }

    private void stopNotificationService()
    {
        if (isAdded())
        {
            Intent intent = new Intent(this.getActivity(), CollabNotificationService.class);
            this.getActivity().stopService(intent);
        }
    }

    /**
     * Runs on each CONNECTED status. The view feature and activity tracker are created only once,
     * while presenter features, image-loader headers and the session name are refreshed every
     * time.
     */
    private void initClassroom()
    {
        if (mViewFeature == null)
        {
            this.mViewFeature = Classroom.getSharedClassroom().getViewFeature();
        }
        this.mPresenter.initClassroomFeatures();

        /** add zsdk headers to imgloader downloads */
        BbImageLoaderDownloader.getInstance(this.getActivity()).setCustomCookiesMap(CollabZsdkApiHelper.getInstance().getClassroomUrlHeaders());

        this.sessionName = Classroom.getSharedClassroom().getSessionDisplayName();

        try
        {
            if (activityTracker == null)
            {
                // An activity that does not implement CollabVisibilityStateProvider only causes a
                // logged error, and no inactivity hang-up happens.
                activityTracker = new CollabSessionActivityTracker((CollabVisibilityStateProvider)this.getActivity(), Classroom.getSharedClassroom(), this);
            }
        }
        catch (ClassCastException e)
        {
            Logr.error(CollabSessionFragment.class.getName() + "Can't init CollabSessionActivityTracker, parent activity has to implement CollabVisibilityStateProvider interface!");
        }
    }

    /**
     * Undoes initClassroom. It disposes the view feature, releases the tracker and clears the
     * image-loader headers.
     */
    private void releaseClassroom()
    {
        this.mPresenter.destroyClassroomFeatures();

        if (this.mViewFeature != null)
        {
            this.mViewFeature.dispose();
            this.mViewFeature = null;
        }

        if (this.activityTracker != null)
        {
            this.activityTracker.releaseReferences();
            this.activityTracker = null;
        }

        BbImageLoaderDownloader.getInstance(getActivity()).setCustomCookiesMap(null);
    }

    /**
     * Sends the loaded roster to the dashboard and gives its size to the video view.
     */
    @Override
    public void participantListLoaded(List<CollabParticipantModel> res)
    {
        this.dashboardFragment.setItems(res);
        this.dashboardFragment.setLargeSession(mSessionInfo.isLargeSession());

        this.mCollabView.setParticipantCount(res.size());
    }

    /**
     * Syncs the tray with the local participant's grants. Video also needs a device camera, the
     * recording icon shows only while recording in the main room, and any positive hand index
     * counts as a raised hand.
     */
    protected void applyUserPermissions()
    {
        Participant me = this.mPresenter.getParticipantRoster().getMe();

        if (me != null)
        {
            Permission micAllowed = me.getPermissionForName("zebra.micAllowed.permission");
            this.mTray.enableAudioButton(micAllowed.isGranted());
            micAllowed.dispose();

            Permission camAllowed = me.getPermissionForName("zebra.camAllowed.permission");
            boolean permittedCamera = camAllowed.isGranted() && this.hasCamera();
            this.mTray.enableVideoButton(permittedCamera);
            camAllowed.dispose();

            Classroom classroom = Classroom.getSharedClassroom();
            mRecordingInProgressIcon.setVisibility(classroom.isRecording() && (me.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue()) ? View.VISIBLE : View.INVISIBLE);
            this.mTray.setHandRaised(me.getIntegerValueForAnnotation("hand.index.annotation") > 0);
            me.dispose();
        }
    }

    /**
     * Announces an ongoing recording after connecting, but only while the user is in the main
     * room.
     */
    protected void notifyIfRecording()
    {
        Classroom sharedClassroom = Classroom.getSharedClassroom();

        if (sharedClassroom != null && sharedClassroom.isRecording())
        {
            if (CollabAclUtil.getInstance().getMyRoomId(this.mPresenter.getParticipantRoster()) == APIConstants.SpecialGroupIds.MAIN.getValue())
            {
                mActionNotificationWrapper.recordingStatusChanged(true);
            }
        }
    }

    /**
     * Inactivity hangs up without a confirmation dialog.
     */
    @Override
    public void onSessionInactive()
    {
        this.hangUp(false);
    }

    /**
     * Shows a notification for another participant's raised hand.
     */
    @Override
    public void handRaised(String participantName, int userAddress)
    {
        this.mActionNotificationWrapper.handRaised(participantName, userAddress);
    }

    /**
     * Only a CollabLauncherActivity host can finish the session flow. It receives the helper's
     * session info. Any other host only logs an error.
     */
    protected void exit()
    {
        if (getActivity() instanceof CollabLauncherActivity)
        {
            ((CollabLauncherActivity) getActivity()).finishCollab(CollabZsdkApiHelper.getInstance().getSessionInfo());
        }
        else
        {
            Logr.error(CollabSessionFragment.class.getSimpleName(), "Cannot finish " + CollabLauncherActivity.class.getSimpleName());
        }
    }

    /**
     * After a view change the mode is refreshed, and a stored whiteboard event is replayed once
     * the mode is whiteboard. Any other mode discards it.
     */
    @Override
    public void collabViewChanged()
    {
        Logr.info(CollabSessionFragment.class.getSimpleName(), "collabViewChanged");

        if (isAdded())
        {
            updateViewState(this.mViewFeature.getViewMode(), false);

            if (this.mViewFeature.getViewMode() == APIConstants.ViewMode.MODE_WHITEBOARD && pendingBroadcastIntent != null)
            {
                onBroadcastReceived(pendingBroadcastIntent);
            }
            else
            {
                pendingBroadcastIntent = null;
            }
        }
    }

    @Override
    public void initBreakoutGroups(boolean isInMain)
    {
        // The title is in session mode only when connected and the overlay is gone.
        // updateViewState uses the same test.
        this.updateTitle(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !this.mConnectionAnimation.isShown());
        this.breakoutGroupsView.displayNotification(CollabBreakoutGroupsNotificationView.BreakoutGroupsEventType.BREAKOUT_GROUPS_STARTED, this.getBreakoutRoomSubtitle(), isInMain);
    }

    @Override
    public void roomRemoved()
    {
        // Leaving breakout groups returns the user to the main room, so the recording icon follows
        // the classroom's recording state again.
        this.updateTitle(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !this.mConnectionAnimation.isShown());
        this.breakoutGroupsView.displayNotification(CollabBreakoutGroupsNotificationView.BreakoutGroupsEventType.BREAKOUT_GROUPS_FINISHED, null, true);
        this.mRecordingInProgressIcon.setVisibility(Classroom.getSharedClassroom().isRecording() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void roomRenamed()
    {
        this.updateTitle(CollabZsdkApiHelper.getInstance().isConnectedToSession() && !this.mConnectionAnimation.isShown());
        this.dashboardFragment.setBreakoutRoomName(this.getBreakoutRoomSubtitle());
    }

    /**
     * Only the local participant's hand state changes the tray. A hand index above 0 means raised.
     */
    @Override
    public void handRaised(int address, Participant p)
    {
        int handIndex = p.getIntegerValueForAnnotation("hand.index.annotation");
        if (p.isMe())// me
        {
            this.mTray.setHandRaised(handIndex > 0);
        }
    }

    /**
     * The local avatar and tray update only for the local user. The dashboard model, video tile
     * and notifications update for any participant the dashboard knows.
     */
    @Override
    public void profileImageChanged(int address, Participant p)
    {
        if (p.isMe()) // me
        {
            String avatarUri = CollabAclUtil.getInstance().getAvatarUriForParticipant(p);
            this.mAvatar.setAvatarUri(avatarUri);
            this.mTray.updateAvatar(avatarUri);
        }

        CollabParticipantModel participantForUpdate = this.dashboardFragment.findParticipantForUpdate(address);
        if (participantForUpdate != null)
        {
            participantForUpdate.setAvatarUrl(CollabAclUtil.getInstance().getAvatarUriForParticipant(p));
            this.mCollabView.updateUserAvatar(address);
            this.mActionNotificationWrapper.updateAvatar(participantForUpdate);
        }
    }

    @Override
    public void chatMessageReceived(int address, ChatMessage msg)
    {
        // The top back-stack entry's name tells whether chat is currently showing.
        String currentFragmentName = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
        boolean isShowing = currentFragmentName.equals(CollabChatFragment.class.getName());
        if (msg.isToAllRooms() || msg.isToRoom())
        {
            // Messages to all rooms count toward the main-room counter, as do messages whose
            // address is the MAIN group id. Others count toward the breakout counter, and the
            // first argument is true when chat is showing and the message belongs to the visible
            // room.
            CollabTrayView.COUNTER_TYPE type = (address == APIConstants.SpecialGroupIds.MAIN.getValue() || msg.isToAllRooms()) ? CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM;

            this.mTray.updateUnreadChatMessagesCount(isShowing && (address == APIConstants.SpecialGroupIds.MAIN.getValue() || msg.isToRoom()), type);
        }

        // A notification applies to all-room messages on the MAIN address and to room messages on
        // other addresses. An open chat only resets notifications, and otherwise a model with
        // sender role and avatar is shown.
        if ((address == APIConstants.SpecialGroupIds.MAIN.getValue() && msg.isToAllRooms()) || (msg.isToRoom() && address != APIConstants.SpecialGroupIds.MAIN.getValue()))
        {
            if (isShowing)
            {
                this.mActionNotificationWrapper.chatMessageReset();
            }
            else
            {
                int sender = msg.getFrom().getAddress();
                Participant participant = this.mPresenter.getParticipantRoster().getParticipant(sender);

                boolean isModerator = participant != null && participant.isModerator();
                String avatarUri = participant != null ? CollabAclUtil.getInstance().getAvatarUriForParticipant(participant) : null;
                CollabChatMessageModel messageModel = new CollabChatMessageModel(msg, this.mPresenter.getParticipantRoster().isMe(sender), isModerator);
                messageModel.setSenderAvatarUri(avatarUri);

                this.mActionNotificationWrapper.chatMessageReceived(messageModel);

                if (participant != null)
                {
                    participant.dispose();
                }
            }
        }
    }

    @Override
    public void audioPermissionChanged(boolean isAllowed)
    {
        this.mTray.enableAudioButton(isAllowed);
    }

    @Override
    public void videoPermissionChanged(boolean isAllowed)
    {
        // Video stays disabled on devices without a camera even when the permission is granted.
        boolean permittedCamera = isAllowed && this.hasCamera();
        this.mTray.enableVideoButton(permittedCamera);
    }

    @Override
    public void whiteboardPermissionChanged()
    {
        // Re-evaluates the tray mode because whiteboard tools depend on the whiteboard permission.
        updateTrayMode(this.mViewFeature.getViewMode());
    }

    @Override
    public void moderatorPermissionChanged(int address, Participant p)
    {
        // Role changes update the dashboard model, the view state and share navigation, since
        // navigation depends on the moderator or presenter role. The sharing controls follow the
        // local role only after the file library is initialized.
        CollabParticipantModel participantForUpdate = this.dashboardFragment.findParticipantForUpdate(address);
        if (participantForUpdate != null)
        {
            participantForUpdate.setIsModerator(p.isModerator());
            participantForUpdate.setIsPresenter(p.isPresenter());
            updateViewState(this.requestedViewMode, false);
            updateSharedFileNavigation();
        }

        if (p.isMe() && CollabLibraryCache.isInitialized())
        {
            moderatorControlsContainer.setVisibility((p.isModerator() || p.isPresenter()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles notifications from Classroom.
     *
     * @param code notification code that corresponds to recording event.
     */
    @Override
    public void recordingStatusChanged(int code)
    {
        // Recording notices and the icon apply only in the main room. Unknown codes are logged,
        // and other recording event types are ignored.
        int currentGroupId = CollabAclUtil.getInstance().getMyRoomId(this.mPresenter.getParticipantRoster());
        if (currentGroupId == APIConstants.SpecialGroupIds.MAIN.getValue())
        {
            try
            {
                APIConstants.AlertsRecordingStatusType recordingEvent = APIConstants.AlertsRecordingStatusType.valueOf(code);
                switch (recordingEvent)
                {
                    case RECORDING_STARTED:
                        mActionNotificationWrapper.recordingStatusChanged(true);
                        mRecordingInProgressIcon.setVisibility(View.VISIBLE);
                        break;
                    case RECORDING_STOPPED:
                        mActionNotificationWrapper.recordingStatusChanged(false);
                        mRecordingInProgressIcon.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            catch (IllegalArgumentException e)
            {
                Logr.error(CollabSessionFragment.class.getSimpleName(), "Unknown value for recording state notification.");
            }
        }
    }

    @Override
    public void participantChanged(CollabParticipantModel participantModel)
    {
        // The participant count shown by the video view is refreshed only while the classroom is
        // connected.
        if (Classroom.getSharedClassroom().isConnected())
        {
            mCollabView.setParticipantCount(this.dashboardFragment.getParticipantsCount());
        }
    }

    /**
     * Returns true if focus can advance between states x and y. False otherwise.
     *
     * @param x view mode to transition from.
     * @param y view mode to transition to.
     * @return true if the transition is allowed.
     */
    private boolean canFocus(APIConstants.ViewMode x, APIConstants.ViewMode y)
    {
        // For example, from MODE_WHITEBOARD, a request for MODE_NONE or MODE_WHITEBOARD is allowed
        // but MODE_APPSHARE is refused. From MODE_NONE only MODE_NONE is allowed, and any other
        // focus value is refused and logged.
        boolean valid = false;

        switch (x)
        {
            case MODE_NONE:
                valid = x == y;
                break;
            case MODE_APPSHARE:
            case MODE_WHITEBOARD:
                valid = x == y || y == APIConstants.ViewMode.MODE_NONE;
                break;
        }

        if (!valid)
        {
            Logr.error(CollabSessionFragment.class.getSimpleName(), "Trying to focus on " + (y == null ? "null" : y.name()) + " while in view mode " + x.name());
        }

        return valid;
    }

    /**
     * Reconciles the requested mode with the classroom's focused mode. Changes pass only when
     * something differs, a refresh is forced or the SDK is inactive, and canFocus allows the pair.
     * For example, focus WHITEBOARD with active NONE applies the whiteboard view.
     */
    private void updateViewState(APIConstants.ViewMode viewMode, boolean forceCall)
    {
        boolean isSDKActive = CollabZsdkApiHelper.getInstance().isConnectedToSession() && !this.mConnectionAnimation.isShown();

        APIConstants.ViewMode focus = APIConstants.ViewMode.MODE_NONE;
        // Without a connected classroom and view feature, the focus is taken as no mode.
        if (Classroom.getSharedClassroom().isConnected() && this.mViewFeature != null)
        {
            focus = this.mViewFeature.getViewMode();
        }

        // The badge shows only while the SDK is active and the video is not minimized, and only
        // with no mode requested or the whiteboard not yet loaded.
        this.updateModeratorBadge(!isSDKActive || (viewMode != APIConstants.ViewMode.MODE_NONE && isWhiteboardReady) || this.isVideoMinimized ? false : true);
        if ((forceCall || activeViewMode != focus || requestedViewMode != viewMode || !isSDKActive) && canFocus(focus, viewMode))
        {
            // requestedViewMode is stored only after the whiteboard has loaded, so earlier calls
            // keep seeing a difference and pass the gate again.
            if (isWhiteboardReady)
            {
                if (activeViewMode != focus)
                {
                    activeViewMode = focus;
                    this.applyActiveViewMode(activeViewMode);
                }

                if (requestedViewMode != viewMode)
                {
                    this.updateTrayMode(viewMode);
                    // In portrait the secondary view is rescaled for the new mode. Whiteboard
                    // always uses secondaryViewScale, and other modes use portraitViewScale unless
                    // the dashboard is shown.
                    if (DeviceUtil.isPortrait(getActivity()))
                    {
                        switch (viewMode)
                        {
                            case MODE_APPSHARE:
                            case MODE_NONE:
                                this.mCollabView.translateAndScaleSecondaryView(this.mCollabView.getSecondaryViewTranslationY(), dashboardFragment.isShown() ? this.secondaryViewScale : this.portraitViewScale);
                                break;
                            case MODE_WHITEBOARD:
                                this.mCollabView.translateAndScaleSecondaryView(this.mCollabView.getSecondaryViewTranslationY(), this.secondaryViewScale);
                        }
                    }
                }

                requestedViewMode = viewMode;
            }

            // The tray is removed from the layout while the SDK is inactive, and the title follows
            // the same state.
            this.mTray.setVisibility(!isSDKActive ? View.GONE : View.VISIBLE);
            this.updateTitle(isSDKActive);
        }
    }

    /**
     * In session mode the title is the main talker's name, or the session name when that is empty,
     * and otherwise the generic call header. The subtitle shows the room name only inside breakout
     * rooms.
     */
    private void updateTitle(boolean isSDKActive)
    {
        if (isSDKActive)
        {
            if (TextUtils.isEmpty(CollabZsdkApiHelper.getInstance().getMainTalkerName()))
            {
                this.mTitle.setText(this.sessionName);
            }
            else
            {
                this.mTitle.setText(CollabZsdkApiHelper.getInstance().getMainTalkerName());
            }
        }
        else
        {
            this.mTitle.setText(this.getSafeString(R.string.bbcollab_call_header_title));
        }

        if (!this.mPresenter.isInBreakoutRoom())
        {
            this.mSubTitle.setText("");
            this.mSubTitle.setVisibility(View.GONE);
        }
        else
        {
            this.mSubTitle.setText(this.getBreakoutRoomSubtitle());
            this.mSubTitle.setVisibility(View.VISIBLE);
        }
    }

    /** switches the content view between whiteboard and camera */
    private void applyActiveViewMode(APIConstants.ViewMode mode)
    {
        switch (mode)
        {
            case MODE_WHITEBOARD:
                this.mCollabView.switchToWhiteboardView(this.animateWhiteboardSwitch);
                this.animateWhiteboardSwitch = true;
                this.dashboardFragment.setWhiteboardActive(true);
                break;
            default:
                this.mCollabView.switchToCameraView();
                this.shareFileButton.setVisibility(View.VISIBLE);
                this.stopSharingContainer.setVisibility(View.INVISIBLE);
                this.mCollabView.hideSharedFileNavigation();
                if (CollabLibraryCache.isInitialized())
                {
                    CollabLibraryCache.getInstance().resetSharedStatus();
                }
                this.dashboardFragment.setWhiteboardActive(false);
                break;
        }
    }

    /**
     * Whiteboard tools are shown only when the local participant holds the whiteboard permission.
     * Otherwise, or without a local participant, the tray shows no mode. Every other mode is
     * passed through unchanged.
     */
    private void updateTrayMode(APIConstants.ViewMode mode)
    {
        switch (mode)
        {
            default:
                mTray.setMode(mode);
                break;
            case MODE_WHITEBOARD:
                com.dalrarel.classroom.Participant me = this.mPresenter.getParticipantRoster().getMe();
                boolean whiteboardPermission = false;
                if (me != null)
                {
                    com.dalrarel.classroom.Permission permission = me.getPermissionForName("zebra.whiteboardAllowed.permission");
                    whiteboardPermission = permission.isGranted();
                    permission.dispose();
                    me.dispose();
                }

                if (whiteboardPermission)
                {
                    mTray.setMode(mode);
                }
                else
                {
                    mTray.setMode(APIConstants.ViewMode.MODE_NONE);
                }
                break;
        }
    }

    /**
     * Returns the localized main-room label for the MAIN group, the room's own name for other
     * rooms, and "" when there is no current room.
     */
    private String getBreakoutRoomSubtitle()
    {
        String subtitle = "";

        Room currentRoom = this.mPresenter.getCurrentRoom();
        if (currentRoom != null)
        {
            subtitle = currentRoom.getGroupID() == APIConstants.SpecialGroupIds.MAIN.getValue() ? this.getSafeString(R.string.bbcollab_breakout_groups_dashboard_subtitle_main_room) : currentRoom.getName();
            currentRoom.dispose();
        }

        return subtitle;
    }

    /**
     * API 23 and later use the theme-aware overload with no theme. Older versions use the
     * single-argument form.
     */
    protected int getSafeColor(@ColorRes int id)
    {
        int color;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            color = this.getResources().getColor(id);
        }
        else
        {
            color = this.getResources().getColor(id, null);
        }
        return color;
    }

    /**
     * Formats the resource string with the arguments, such as the two slide numbers for the page
     * label.
     */
    protected String getSafeString(@StringRes int id, Object... args)
    {
        return this.getResources().getString(id, args);
    }

    /**
     * Stores the new cached avatar file and uploads it at once, to the session content URL
     * followed by the presenter's upload path.
     */
    public void updateLocalAvatar(String absolutePath)
    {
        this.mAvatar.setAvatarCachedPath(absolutePath);
        this.mAvatar.sendLocalAvatarToAcl(this.mSessionInfo.getSaturnContentUrl() + this.mPresenter.getAvatarUploadUrl(), mPresenter.getParticipantRoster().getMyAddress());
    }

    /* Dashboard callbacks */
    @Override
    public void setDashboardState(CollabDashboardFragment.DashboardState targetState)
    {
        dashboardFragment.setDashboardState(targetState);
    }

    @Override
    public void clearUnreadMessages(CollabTrayView.COUNTER_TYPE type)
    {
        // Clears the breakout-room counter and switches which counter the tray shows.
        mTray.clearBreakoutRoomChatMessagesCount();
        mTray.setCurrentUnreadMessagesCounterType(type);
    }

    @Override
    public void removeFragmentAbove()
    {
        try
        {
            // The argument 0 means we expect to get rid of those fragments that are above CollabSessionFragment
            this.getFragmentManager().popBackStack(CollabSessionFragment.class.getName(), 0);
        }
        catch (IllegalStateException e)
        {
            Logr.info(CollabSessionFragment.class.getSimpleName(), "The error occurred while the app is in the background.");
        }
    }

    @Override
    public void updateTitleAndBreakoutRoom(Integer newRoomId)
    {
        // Joining the MAIN group id counts as being in the main room, which decides the switch
        // notification, whether recording controls are allowed and whether the recording icon
        // shows.
        boolean isUserConnectedToMainRoom = newRoomId == APIConstants.SpecialGroupIds.MAIN.getValue();
        boolean isUserConnectedNow = CollabZsdkApiHelper.getInstance().isConnectedToSession();
        updateTitle(isUserConnectedNow && !mConnectionAnimation.isShown());
        breakoutGroupsView.displayNotification(CollabBreakoutGroupsNotificationView.BreakoutGroupsEventType.BREAKOUT_GROUPS_SWITCHED, getBreakoutRoomSubtitle(), isUserConnectedToMainRoom);
        dashboardFragment.setBreakoutRoomName(getBreakoutRoomSubtitle());
        dashboardFragment.setRecordingControlAllowed(Classroom.getSharedClassroom().mayChangeRecorderState() && isUserConnectedToMainRoom);
        mRecordingInProgressIcon.setVisibility(!Classroom.getSharedClassroom().isRecording() || !isUserConnectedToMainRoom ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void clearAllNotifications()
    {
        this.mActionNotificationWrapper.clearAllNotifications();
    }

    @Override
    public void participantJoined(CollabParticipantModel participant, boolean isInBreakoutEvent)
    {
        // Adds the participant to the dashboard and shows a join notification, which depends on
        // whether it came from a breakout event.
        this.dashboardFragment.add(participant);
        this.mActionNotificationWrapper.participantJoined(participant, isInBreakoutEvent);
    }

    @Override
    public void participantLeft(CollabParticipantModel participant, boolean isInBreakoutEvent)
    {
        // Only participants the dashboard actually removed trigger a notification. When one or
        // fewer remain, the title is refreshed.
        CollabParticipantModel p = this.dashboardFragment.remove(participant.getId());

        if (p != null)
        {
            this.mActionNotificationWrapper.participantLeft(p, isInBreakoutEvent);

            if (this.dashboardFragment.getParticipantsCount() <= 1)
            {
                boolean isConnected = CollabZsdkApiHelper.getInstance().isConnectedToSession() && !this.mConnectionAnimation.isShown();
                this.updateTitle(isConnected);
            }
        }

    }

    @Override
    public void joinSessionFromBean(@NonNull CollabSessionInfo sessionBean)
    {
        // The session info is always stored, but the join starts only while the fragment is added.
        mSessionInfo = sessionBean;
        if (this.isAdded())
        {
            joinSession();
        }
    }

    /**
     * Reports false when there is no activity, otherwise whether the device declares a camera.
     */
    private boolean hasCamera()
    {
        boolean hasCamera = false;
        Activity activity = this.getActivity();
        if (activity != null)
        {
            hasCamera = activity.getPackageManager().hasSystemFeature("android.hardware.camera");
        }

        return hasCamera;
    }
}
