/*
 * Runs the in-call screen of a live classroom session: the connecting and error overlay, header
 * bars, tray, participant dashboard, video area and the whiteboard or shared-file view, all driven
 * through the CollabZsdkApiHelper singleton. onViewCreated registers the fragment with the helper
 * and joins, first putting the screen into its connecting state through setCallStatus. Later call
 * states arrive through setCallStatus and SDK events through onBroadcastReceived, and a CONNECTED
 * state builds the roster, view feature and notification registry in initSession. View-mode
 * changes go through updateViewMode, which compares the SDK's actual mode with a requested target
 * and applies them only after the whiteboard has loaded. The dashboard slides by translationY
 * animations tracked in dashboardState, and onDestroy tears down the library cache, session,
 * receivers, service and SDK handles.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.ProfileFeature;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;
import com.dalrarel.classroom.ViewFeature;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.BbKit.downloader.BbImageLoaderDownloader;
import com.melnofen.android.BbKit.view.BbActionNotificationView;
import com.melnofen.android.collaborate.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.activity.CollabLauncherActivity;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabDashboardAdapter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLocalAvatarModel;
import com.melnofen.android.bblearnshared.collaborate.data.CollabNotificationWrapper;
import com.melnofen.android.bblearnshared.collaborate.data.CollabParticipantModel;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.service.CollabNotificationService;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache$LibraryChangedListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker;
import com.melnofen.android.bblearnshared.collaborate.util.CollabSessionActivityTracker$SessionActivityChangeListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabVisibilityStateProvider;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ErrorType;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ZsdkListener;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBadgeView;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBreakoutGroupsNotificationView;
import com.melnofen.android.bblearnshared.collaborate.view.CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType;
import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.android.bblearnshared.collaborate.view.CollabView;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.fragment.CallbackCancelableFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.WhiteBoardManager;
import com.obrinex.sdk.core.Zebra;
import com.obrinex.sdk.data.LibraryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ConnectionProgressListener;
import unnamed.LayoutChangedListener;
import unnamed.ToggleAnimatorUpdateListener;
import unnamed.HiddenAnimatorListener;
import unnamed.VisibleAnimatorListener;
import unnamed.DashboardAnimatorUpdateListener;
import unnamed.ExitDialogListener;
import unnamed.ConnectionRetryClickListener;
import unnamed.TrayItemClickListener;
import unnamed.CollabViewListener;
import unnamed.SharedFileCallback;
import unnamed.NotificationClickListener;
import unnamed.DashboardSpaceItemDecoration;
import unnamed.SessionGlobalLayoutListener;
import unnamed.DashboardScrollListener;
import unnamed.MicAllowedPermissionListener;
import unnamed.ViewModeNotificationListener;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment.DashboardState;
import unnamed.HandCountNotificationListener;
import unnamed.HandIndexNotificationListener;
import unnamed.MicMutedNotificationListener;
import unnamed.PresenterPermissionListener;
import unnamed.ProfileImageNotificationListener;
import unnamed.RecordingStatusNotificationListener;
import unnamed.RoomAddedListener;
import unnamed.RoomChangedListener;
import unnamed.RoomRemovedListener;
import unnamed.RoomRenamedListener;
import unnamed.ParticipantAwayNotificationListener;
import unnamed.ChatMessageNotificationListener;
import unnamed.CamAllowedPermissionListener;
import unnamed.WhiteboardAllowedPermissionListener;

/**
 * Handles click, dashboard, library, activity-tracker, SDK and back-key callbacks itself;
 * getHelpUri is its only abstract method and feeds the settings screen. View fields are set in
 * onCreateView, while the roster, view feature and notification registry stay null until
 * initSession runs on a CONNECTED call state, so methods that dereference them, such as
 * populateDashboard, depend on that order.
 */
public abstract class CollabSessionFragment extends CallbackCancelableFragment implements View.OnClickListener,
        CollabDashboardAdapter.OnDashboardClickedListener, CollabLibraryCache$LibraryChangedListener, CollabSessionActivityTracker$SessionActivityChangeListener, CollabZsdkApiHelper$ZsdkListener, IBackKeyListener {

    /**
     * Inflated layout root; updateLayoutForOrientation moves notificationView into it in
     * landscape.
     */
    private ViewGroup rootLayout;
    public ViewGroup header;
    @VisibleForTesting
    public ViewGroup mMenuSubHeader;
    public CollabDashboardView dashboard;
    private CollabSessionActivityTracker activityTracker;
    private CollabBadgeView moderatorBadge;
    public CollabBadgeView sharedFilesBadge;
    @VisibleForTesting
    public CollabTrayView mTray;
    private ViewGroup stopSharingContainer;
    public ViewGroup menuContainer;
    public ViewGroup videoFeedContainer;
    private ViewGroup minimizedVideoContainer;
    private ImageButton shareFileButton;
    @VisibleForTesting
    protected ImageButton mDashboardBtn;
    @VisibleForTesting
    public CollabView mCollabView;
    @VisibleForTesting
    public View mRecordingInProgressIcon;
    @VisibleForTesting
    protected BbTextView mTitle;
    @VisibleForTesting
    protected BbTextView mSubTitle;
    @VisibleForTesting
    protected View mMessageBottom;

    @VisibleForTesting
    protected LinearLayout mConnectingLayout;
    @VisibleForTesting
    protected BbTextView mConnectionAnimationTopTitle;
    @VisibleForTesting
    public BbProgressIndicatorView mConnectionAnimation;
    @VisibleForTesting
    protected BbTextView mConnectionAnimationErrorReason;
    @VisibleForTesting
    protected BbAnimatedRectButton mConnectionRetryButton;

    @VisibleForTesting
    protected ViewGroup mErrorContentLoading;
    @VisibleForTesting
    protected View mErrorContentBouncer;
    /**
     * Attached to mConnectionAnimation in onCreateView, before onViewCreated starts the loading
     * animation.
     */
    private BbProgressIndicatorView.AnimationProgressListener animationProgressListener = new ConnectionProgressListener(this);

    /**
     * setMinimized flips this together with moving mCollabView between videoFeedContainer and
     * minimizedVideoContainer, so it reflects where the view is attached; updateViewMode hides the
     * moderator badge while it is true.
     */
    public boolean minimized = false;
    /**
     * Scale factors handed to translateAndScaleSecondaryView; onCreate sets primaryScale to 1 on
     * tablets and 0.5 on phones, and secondaryScale to 1 on both.
     */
    public float primaryScale;
    public float secondaryScale;
    public ViewFeature mViewFeature;

    /**
     * Whiteboard isn't always ready when we try to initialize the ViewfeatureMode
     * The View mode we are requested to set to
     */
    public APIConstants.ViewMode targetViewMode;
    /**
     * Becomes true on the first WHITEBOARD_LOADED event received while connected; until then
     * updateViewMode stores the requested target mode but skips applyViewMode and applyTrayMode,
     * and the moderator badge may show whatever the target mode is.
     */
    private boolean whiteboardLoaded = false;

    /**
     * Last (current) view mode reported by ViewFeature
     */
    private APIConstants.ViewMode currentViewMode;
    /**
     * Set only from VIEWER_UPDATE events: true when the event marks a file share and the current
     * mode is whiteboard; the three fields below hold the slide position and share id read from
     * the same event.
     */
    public boolean shareFileMode;
    public int totalSlides;
    public int currentSlide;
    public String shareUid;
    /**
     * Total of other participants with a raised hand after the last handRaisedCountChanged call, 0
     * when none is raised; a new total above it triggers a banner.
     */
    private int handRaisedCount = 0;
    /**
     * Local user's own raised-hand state as seen in the last handRaisedCountChanged call.
     */
    private boolean handRaisedState = false;

    public CollabDashboardAdapter mDashboardAdapter;
    public Roster mParticipantRoster;

    /**
     * Wall-clock time of the CONNECTED state, passed to the notification service as
     * sessionCreatedAt.
     */
    private long sessionStartTime;
    /**
     * Main talker address whose name overlay was last revealed from a FOCUS_RV event; the overlay
     * is revealed again only when the reported address differs.
     */
    private int mainTalkerAddress;
    /**
     * Starts VISIBLE; within this class only animateDashboard writes it, just before starting the
     * slide animation.
     */
    public DashboardState dashboardState = DashboardState.VISIBLE;
    public CollabSessionInfo mSessionInfo;

    /**
     * Passed to switchToWhiteboardView on each switch to whiteboard and set back to true
     * afterwards; toggleWhiteboard clears it for one switch because it has just cleared the
     * whiteboard itself.
     */
    private boolean whiteboardNeedsReset = true;
    /**
     * Solid background color of the connecting layout, or 0 when it isn't a ColorDrawable;
     * setConnectingState swaps it with white for the room-full and kicked screens.
     */
    private int connectingBackgroundColor;
    public CollabBreakoutGroupsNotificationView breakoutNotification;

    protected CollabNotificationRegistry mNotifications;
    @VisibleForTesting
    public CollabNotificationWrapper mActionNotificationWrapper;
    private BbActionNotificationView notificationView;

    public CollabLocalAvatarModel avatarModel;

    /**
     * Error kind from the last setCallStatus call; showConnectionError and setConnectingState pick
     * their branches from it.
     */
    public CollabZsdkApiHelper$ErrorType errorType = CollabZsdkApiHelper$ErrorType.NONE;
    /**
     * Reason text from the last setCallStatus call, stored as empty instead of null; the value
     * ROOM_CHANGE suppresses the connecting status line, and TERMINATED reasons are parsed into a
     * detail message.
     */
    private String lastReason;
    /**
     * The running dashboard slide, kept so the next one can cancel it first.
     */
    private AnimatorSet dashboardAnimatorSet;
    /**
     * Room id recorded by updateBreakoutRoom once more than one room exists; while null, setTitles
     * hides the subtitle and updateBreakoutRoom may still run.
     */
    public Integer currentRoomId = null;
    private String userName;
    /**
     * Starts from the arguments and is replaced with the classroom's display name in initSession;
     * used as the title when no main talker name is known.
     */
    private String sessionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // sessionInfo is later passed to joinSession and supplies the content URL in
        // getAvatarSaturnUrl.
        mSessionInfo = BundleUtil.getFromBundle(args, "sessionInfo", CollabSessionInfo.class);
        userName = BundleUtil.getSafeString(args, "userName", "");
        // nextInt(10000) yields 0 to 9999, so a missing name becomes something like Android4821.
        if (StringUtil.isEmpty(userName)) {
            //return fake name if called without it for debug purposes
            userName = "Android" + String.valueOf(new Random().nextInt(10000));
        }

        sessionName = BundleUtil.getSafeString(args, "sessionName", "");
        // Phones shrink the primary scale to half size; tablets keep full size for both scales.
        if (DeviceUtil.isTablet(getActivity())) {
            primaryScale = 1f;
            secondaryScale = 1f;
        } else {
            primaryScale = .5f;
            secondaryScale = 1f;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; every findViewById result below is cast directly, so each id
        // must exist in this layout with the matching view type.
        rootLayout = (ViewGroup) inflater.inflate(R.layout.collab_session_fragment_layout, container, false);
        header = (ViewGroup) rootLayout.findViewById(R.id.collab_session_header);
        mMenuSubHeader = (ViewGroup) rootLayout.findViewById(R.id.collab_session_top_menu_bar);

        mConnectingLayout = (LinearLayout) rootLayout.findViewById(R.id.collab_connecting_layout);
        // Captured once here because setConnectingState later overwrites this background with
        // either this color or white.
        Drawable background = mConnectingLayout.getBackground();
        if (background instanceof ColorDrawable) {
            connectingBackgroundColor = ((ColorDrawable) background).getColor();
        } else {
            // fall back to zero when the background isn't a solid color
            connectingBackgroundColor = 0;
            Logr.warn(CollabSessionFragment.class.getSimpleName(), "Loading layout background should be a solid color.");
        }

        mConnectionAnimationTopTitle = (BbTextView) rootLayout.findViewById(R.id.collab_connecting_top_title);
        mConnectionAnimation = (BbProgressIndicatorView) rootLayout.findViewById(R.id.content_download_state);
        // The progress listener is set before onViewCreated calls startLoading.
        mConnectionAnimation.setProgressListener(animationProgressListener);
        mConnectionAnimationErrorReason = (BbTextView) rootLayout.findViewById(R.id.content_support_message);
        mConnectionRetryButton = (BbAnimatedRectButton) rootLayout.findViewById(R.id.content_support_button);
        mConnectionRetryButton.setOnClickListener(new ConnectionRetryClickListener(this));

        mTray = (CollabTrayView) rootLayout.findViewById(R.id.collab_tray_layout);
        mTray.setOnItemClickListener(new TrayItemClickListener(this));

        ImageButton trayEndCall = (ImageButton) rootLayout.findViewById(R.id.collab_header_button_hangup);
        // Hang-up, dashboard, share-file and stop-sharing controls all route to onClick, which
        // dispatches by view id.
        trayEndCall.setOnClickListener(this);
        mDashboardBtn = (ImageButton) rootLayout.findViewById(R.id.collab_header_button_right_menu);
        mDashboardBtn.setOnClickListener(this);
        sharedFilesBadge = (CollabBadgeView) rootLayout.findViewById(R.id.collab_shared_files_page_indicator);

        shareFileButton = (ImageButton) rootLayout.findViewById(R.id.collab_session_menu_header_button_share_file);
        shareFileButton.setOnClickListener(this);
        stopSharingContainer = (ViewGroup) rootLayout.findViewById(R.id.collab_session_menu_header_stop_sharing_container);
        stopSharingContainer.setOnClickListener(this);
        menuContainer = (ViewGroup) rootLayout.findViewById(R.id.collab_session_menu_header_button_menu_container);
        videoFeedContainer = (ViewGroup) rootLayout.findViewById(R.id.collab_session_video_feed_container);

        minimizedVideoContainer = (ViewGroup) rootLayout.findViewById(R.id.collab_session_video_feed_container_minimized);

        mCollabView = (CollabView) rootLayout.findViewById(R.id.collab_session_video_feed_holder);
        mCollabView.setListener(new CollabViewListener(this));
        mCollabView.setSharedFileCallback(new SharedFileCallback(this));

        dashboard = (CollabDashboardView) rootLayout.findViewById(R.id.collab_session_dashboard);
        dashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTitle = (BbTextView) rootLayout.findViewById(R.id.collab_content_header_title);
        mSubTitle = (BbTextView) rootLayout.findViewById(R.id.collab_content_header_subtitle);
        // setTitles(false) shows the generic call title; currentRoomId is still null here, so the
        // subtitle is hidden.
        setTitles(false);
        mRecordingInProgressIcon = rootLayout.findViewById(R.id.collab_content_header_recording_progress);
        moderatorBadge = (CollabBadgeView) rootLayout.findViewById(R.id.collab_badge_mod);
        // Badge color is fixed to white here; its visibility is set later by updateModeratorBadge.
        moderatorBadge.setBadgeColor(getSafeColor(com.melnofen.android.appkit.R.color.white));

        mErrorContentLoading = (ViewGroup) rootLayout.findViewById(R.id.collab_error_content_loading);
        mErrorContentBouncer = rootLayout.findViewById(R.id.collab_error_content_bouncer);
        mMessageBottom = rootLayout.findViewById(R.id.collab_bottom_message_textview);

        notificationView = (BbActionNotificationView) rootLayout.findViewById(R.id.notification_view);
        // In-call banners go through this wrapper, which setConnectingState enables only while the
        // connecting overlay is off.
        mActionNotificationWrapper = new CollabNotificationWrapper(notificationView);
        mActionNotificationWrapper.setOnNotificationClickListener(new NotificationClickListener(this));

        breakoutNotification = (CollabBreakoutGroupsNotificationView) rootLayout.findViewById(R.id.collab_breakout_room_view);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading animation runs from the start of the join; CONNECTED switches it to
        // showSuccess and FAILED or TERMINATED errors to showError.
        mConnectionAnimation.startLoading();
        // The adapter starts empty and is filled by populateDashboard once connected;
        // setDashboardState returns early until it exists.
        mDashboardAdapter = new CollabDashboardAdapter(new ArrayList<CollabParticipantModel>(), getActivity());
        mDashboardAdapter.setDashboardItemClickListener(this);
        dashboard.setAdapter(mDashboardAdapter);
        Drawable handRaisedDrawable;
        // Resources.getDrawable(int, Theme) exists from API 21; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handRaisedDrawable = getResources().getDrawable(R.drawable.collab_talking, null);
        } else {
            handRaisedDrawable = getResources().getDrawable(R.drawable.collab_talking);
        }

        // The talking drawable's intrinsic height sets the dashboard item spacing; if it can't be
        // loaded no decoration is added.
        if (handRaisedDrawable != null) {
            int space = handRaisedDrawable.getIntrinsicHeight();
            dashboard.addItemDecoration(new DashboardSpaceItemDecoration(this, space));
        }
        // Global layout, scroll and layout-change callbacks are delegated to listener objects that
        // hold this fragment.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new SessionGlobalLayoutListener(this, view));
        dashboard.addOnScrollListener(new DashboardScrollListener(this));
        dashboard.setOnLayoutChangedListener(new LayoutChangedListener(this));

        avatarModel = new CollabLocalAvatarModel(getActivity());
        // An avatar URL from the launching arguments is applied before joining; an empty or
        // missing value leaves the avatar model as constructed.
        String avatarUri = BundleUtil.getFromBundle(getArguments(), "sessionAvatar", String.class);

        if (!StringUtil.isEmpty(avatarUri)) {
            //Avatar sent from Learn
            avatarModel.updateAvatarFromUrl(avatarUri);
            Logr.error(CollabSessionFragment.class.getSimpleName(), "avatar set from learn: " + avatarUri);
        }
        // Registered before joining so the helper's callbacks for this join can reach the
        // fragment.
        CollabZsdkApiHelper.getInstance().addListener(this);
        getSessionParamsAndJoinSession();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Screen size in pixels is computed from the new configuration's dp values.
        int viewHeight = PixelUtil.getPXFromDIP(getActivity(), newConfig.screenHeightDp);
        int viewWidth = PixelUtil.getPXFromDIP(getActivity(), newConfig.screenWidthDp);
        int listTopMargin;
        // Portrait: the empty space above the dashboard list matches a 16:9 video at full width
        // minus 2px, e.g. width 1080 gives 1080 / 1.777 = 607 and a margin of 605. Landscape: half
        // that video height less the header and sub-header heights, e.g. width 1920 gives 540
        // minus both bars.
        if (DeviceUtil.isPortrait(getActivity())) {
            // 16:9 video
            int videoHeight = (int) (viewWidth / (16f / 9f));
            listTopMargin = videoHeight - 2;

        } else {
            listTopMargin = (int) (viewWidth / (16f / 9f) / 2 - header.getHeight() - mMenuSubHeader.getHeight());
        }
        mDashboardAdapter.setEmptyTopSpaceHeight(listTopMargin);
        updateLayoutForOrientation();
        // The dashboard is forced hidden, with animate true so it runs even if already hidden,
        // using the height left below the header, sub-header and empty top space as its slide
        // distance.
        int dashboardTop = viewHeight - header.getHeight() - mMenuSubHeader.getHeight() - mDashboardAdapter
                .getEmptyTopSpaceHeight();
        animateDashboard(DashboardState.HIDDEN, true, dashboardTop);
        mTray.adjustTrayWidthAccordingToOrientation();
    }

    @Override
    public void onResume() {
        // check if there was an error that happened while the fragment was not visible
        if (CollabZsdkApiHelper.getInstance().isDisconnectedFromSession()) {
            showConnectionError();
        }
        super.onResume();
    }

    public void showChatFragment() {
        // Does nothing if chat is already the fragment in the shared container, so repeated taps
        // don't stack copies.
        if (getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabChatFragment) {
            return;
        }
        // The fragment's bottom edge is passed as the child screen's animation offset; 0 when the
        // view is gone.
        int viewBottom = getView() == null ? 0 : getView().getBottom();
        getFragmentManager().beginTransaction()
                .add(R.id.collab_fragment_container, CollabChatFragment.getInstance(viewBottom))
                .addToBackStack(CollabChatFragment.class.getName())
                .commit();
        // Opening chat clears the unread counter for the user's room: the main-room counter when
        // the room id equals the MAIN group id, the breakout counter otherwise.
        int myRoomId = CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster);
        mTray.updateUnreadChatMessagesCount(true, myRoomId == APIConstants.SpecialGroupIds.MAIN.getValue() ?
                CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM);
        mActionNotificationWrapper.chatMessageReset();
    }

    public void showSettingsFragment() {
        if (getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabSettingsFragment) {
            return;
        }
        int viewBottom = getView() == null ? 0 : getView().getBottom();
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();

        CollabSettingsFragment fragment = new CollabSettingsFragment();

        fragment.setTargetFragment(this, 0);
        // Existing arguments are reused, and the animation offset, help URI, avatar URI and the
        // user's roster name are added to them.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("extraAnimationTranslationY", viewBottom);
        args.putString("key_help_uri", getHelpUri().toString());
        args.putString("key_avatar_uri", avatarModel.getAvatarUri());
        args.putString("key_user_name", CollabAclUtil.getInstance().getMyName(mParticipantRoster));
        fragment.setArguments(args);
        transaction.add(R.id.collab_fragment_container, fragment)
                .addToBackStack(CollabSettingsFragment.class.getName())
                .commit();
    }

    @NonNull
    public abstract Uri getHelpUri();

    public void updateLayoutForOrientation() {
        RelativeLayout.LayoutParams videoContainerParams = (RelativeLayout.LayoutParams) videoFeedContainer.getLayoutParams();
        RelativeLayout.LayoutParams connectingLayoutParams = (RelativeLayout.LayoutParams) mConnectingLayout.getLayoutParams();
        // Full screen height in pixels from the current configuration.
        int viewHeight = PixelUtil.getPXFromDIP(getActivity(), getResources().getConfiguration().screenHeightDp);

        // notificationView is detached first because a view can have only one parent; it is then
        // added to the video container in portrait and to the root in landscape.
        ViewGroup parent = (ViewGroup) notificationView.getParent();
        parent.removeView(notificationView);
        if (DeviceUtil.isPortrait(getActivity())) {
            //portrait mode
            videoContainerParams.addRule(RelativeLayout.BELOW, mMenuSubHeader.getId());
            videoContainerParams.addRule(RelativeLayout.ABOVE, mTray.getId());
            connectingLayoutParams.addRule(RelativeLayout.BELOW, header.getId());

            videoFeedContainer.addView(notificationView);
            int videoHeight = viewHeight - header.getHeight() - mMenuSubHeader.getHeight() - mTray.getHeight();
            LayoutUtil.setViewDimensions(videoFeedContainer, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            setHeaderVisibility(true, false);
        } else {
            //landscape mode
            videoContainerParams.addRule(RelativeLayout.BELOW, 0);
            videoContainerParams.addRule(RelativeLayout.ABOVE, 0);
            connectingLayoutParams.addRule(RelativeLayout.BELOW, 0);
            rootLayout.addView(notificationView);
            LayoutUtil.setViewDimensions(videoFeedContainer, ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
            mCollabView.hideVideoOverlay();
            setHeaderVisibility(false, false);
        }
    }

    /**
     * Shows or hides views that should only be visible on call screen.
     * Animates the appearance and disappearance.
     */
    public void setHeaderVisibility(boolean isVisible, boolean isAnimation) {
        // The animated form slides the tray and header bars only; the immediate form sets the same
        // offsets and also repositions and rescales the secondary video.
        float y = 0;

        if (isAnimation) {
            // Hidden offsets: the tray moves down by its own height, while header, sub-header and
            // shared-files badge move up by header plus sub-header height; shown offsets are 0.
            ObjectAnimator trayAnimator = ObjectAnimator.ofFloat(mTray, "translationY", isVisible ? 0 : mTray.getHeight());
            ObjectAnimator subHeaderAnimator = ObjectAnimator.ofFloat(mMenuSubHeader, "translationY", isVisible ? 0 : -mMenuSubHeader.getHeight
                    () - header.getHeight());
            ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(header, "translationY", isVisible ? 0 : -mMenuSubHeader.getHeight() - header
                    .getHeight());
            ObjectAnimator sharedFilesBadgeAnimator = ObjectAnimator.ofFloat(sharedFilesBadge, "translationY", isVisible ? y : -mMenuSubHeader
                    .getHeight() - header.getHeight());
            trayAnimator.addUpdateListener(new ToggleAnimatorUpdateListener(this));
            AnimatorSet set = new AnimatorSet();
            set.play(trayAnimator).with(subHeaderAnimator).with(headerAnimator).with(sharedFilesBadgeAnimator);
            set.start();
        } else {
            y = isVisible ? 0 : mTray.getHeight();
            mTray.setTranslationY(y);
            y = isVisible ? 0 : -mMenuSubHeader.getHeight() - header.getHeight();
            mMenuSubHeader.setTranslationY(y);

            y = isVisible ? 0 : -mMenuSubHeader.getHeight() - header.getHeight();
            header.setTranslationY(y);
            y = isVisible ? 0 : -mMenuSubHeader.getHeight() - header.getHeight();
            sharedFilesBadge.setTranslationY(y);
            // With the tray visible the secondary view is lifted by the tray height; in portrait
            // outside whiteboard mode it uses secondaryScale, otherwise primaryScale.
            y = isVisible ? -mTray.getHeight() : 0;
            mCollabView.translateAndScaleSecondaryView(y, DeviceUtil.isPortrait(getActivity()) && targetViewMode != APIConstants.ViewMode
                    .MODE_WHITEBOARD ? secondaryScale : primaryScale);
        }
        // Hiding with animation also collapses a visible dashboard; the system bars dim to
        // low-profile whenever the tray is hidden.
        trayShown = isVisible;
        if (!trayShown && isAnimation && dashboardState == DashboardState.VISIBLE) {
            setDashboardState(DashboardState.HIDDEN);
        }
        getActivity().getWindow().getDecorView().setSystemUiVisibility(trayShown ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Last visibility passed to setHeaderVisibility.
     */
    public boolean trayShown;

    public void getSessionParamsAndJoinSession() {
        // Puts the screen into its connecting state through setCallStatus before the join request
        // is sent.
        setCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper$ErrorType.NONE);
        joinSession();
    }

    //Start joining the session
    public void joinSession() {
        CollabZsdkApiHelper helper = CollabZsdkApiHelper.getInstance();
        // The helper receives mCollabView as its video container before the join call.
        helper.setVideoContainer(mCollabView);
        helper.joinSession(getActivity(), userName, mSessionInfo);
    }

    @Override
    public void onDestroy() {
        safeDestroy();
        super.onDestroy();
    }

    public void safeDestroy() {
        // The cache is touched only if it was initialized; its listener is removed before the
        // cache is destroyed.
        if (CollabLibraryCache.isInitialized()) {
            CollabLibraryCache.getInstance().removeListener(this);
            CollabLibraryCache.destroy();
        }

        // The call is left while still connected or connecting, then the helper's receivers are
        // removed and the helper instance deleted.
        if (CollabZsdkApiHelper.getInstance().isConnectedOrConnectingToSession()) {
            CollabZsdkApiHelper.getInstance().leaveSession();
        }

        CollabZsdkApiHelper.getInstance().removeReceivers(getActivity());
        CollabZsdkApiHelper.getInstance().delete();

        if (mConnectionAnimation != null) {
            mConnectionAnimation.stopAnimation();
        }

        // SDK handles are disposed after the session is left; stopNotificationService acts only
        // while the fragment is still attached.
        releaseSession();
        stopNotificationService();
    }

    @Override
    public void onClick(View view) {
        // Share-file opens the shared-files screen, the stop-sharing bar toggles the whiteboard
        // off, hang-up asks for confirmation when connected, and the menu button toggles the
        // dashboard.
        int id = view.getId();
        if (id == R.id.collab_session_menu_header_button_share_file) {
            onSharedFilesClicked();
        } else if (id == R.id.collab_session_menu_header_stop_sharing_container) {
            toggleWhiteboard();
        } else if (id == R.id.collab_header_button_hangup) {
            hangUp();
        } else if (id == R.id.collab_header_button_right_menu) {
            toggleDashboard();
        }
    }

    @Override
    public void onDashboardEmptySpaceClicked() {
        setDashboardState(DashboardState.HIDDEN);
    }

    @Override
    public void onOpenCloseWhiteboardClicked() {
        toggleWhiteboard();
    }

    public void toggleWhiteboard() {
        // Requests whiteboard when not in it, otherwise requests no mode; the SDK may refuse, in
        // which case only a warning is logged. Either way the dashboard is hidden afterwards.
        if (currentViewMode != APIConstants.ViewMode.MODE_WHITEBOARD) {
            boolean allowed = mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_WHITEBOARD);
            if (allowed) {
                // Cleared so the switch made inside updateViewMode passes false to
                // switchToWhiteboardView right after the board was cleared here; applyViewMode
                // sets it back to true.
                whiteboardNeedsReset = false;
                mCollabView.clearWhiteboard();
                updateViewMode(mViewFeature.getViewMode(), false);
            } else {
                Logr.warn("View mode change not permitted");
            }
        } else {
            boolean allowed = mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_NONE);
            if (allowed) {
                // Leaving whiteboard mode re-applies the view first and then stops any file share
                // in the library cache.
                updateViewMode(mViewFeature.getViewMode(), false);
                CollabLibraryCache.getInstance().stopSharing();
            } else {
                Logr.warn("View mode change not permitted");
            }
        }

        setDashboardState(DashboardState.HIDDEN);
    }

    @Override
    public void onSharedFilesClicked() {
        if (getFragmentManager().findFragmentById(R.id.collab_fragment_container) instanceof CollabSharedFilesFragment) {
            return;
        }
        int viewBottom = getView() == null ? 0 : getView().getBottom();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // getSharedFilesFragment can be overridden; a null result opens nothing.
        CollabSharedFilesFragment fragment = getSharedFilesFragment();
        if (fragment != null) {
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putInt("extraAnimationTranslationY", viewBottom);
            fragment.setArguments(args);
            transaction.add(R.id.collab_fragment_container, fragment)
                    .addToBackStack(CollabSharedFilesFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onRecordingClicked() {
        Classroom classroom = Classroom.getSharedClassroom();
        // Only users allowed to change the recorder state toggle it; everyone else just gets the
        // dashboard hidden.
        if (classroom.mayChangeRecorderState()) {
            if (classroom.isRecording()) {
                classroom.stopRecording();
            } else {
                classroom.startRecording();
            }
        }
        setDashboardState(DashboardState.HIDDEN);
    }

    public CollabSharedFilesFragment getSharedFilesFragment() {
        // Returns a new instance on each call.
        return new CollabSharedFilesFragment();
    }

    public void shareFile(LibraryItem item) {
        // switched records whether the view is, or has just become, whiteboard mode; the file is
        // shared only then, and the header swaps the share button for the stop-sharing bar. If the
        // switch is refused nothing is shared.
        final boolean switched;
        if (currentViewMode != APIConstants.ViewMode.MODE_WHITEBOARD) {
            boolean allowed = mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_WHITEBOARD);
            if (allowed) {
                updateViewMode(mViewFeature.getViewMode(), false);
                switched = true;
            } else {
                switched = false;
                Logr.warn("View mode change not permitted");
            }
        } else {
            switched = true;
        }

        if (switched) {
            CollabLibraryCache.getInstance().shareFile(item.getId(), 1);
            shareFileButton.setVisibility(View.INVISIBLE);
            stopSharingContainer.setVisibility(View.VISIBLE);
        }
        setDashboardState(DashboardState.HIDDEN);
    }

    /**
     * Minimizes the video or moves the secondary view according to the dashboard top.
     */
    public void updateDashboardTop(int dashboardTop) {
        // Ignored while detached, since it reads the activity and views.
        if (isAdded()) {
            // Minimize when the dashboard top has risen to or above the secondary video's padded
            // height and more than one participant is listed, e.g. height 300 and top 250 with
            // three participants minimizes, while a single participant keeps the video in place.
            boolean shouldBeMinimized = dashboardTop <= mCollabView.getSecondaryViewHeightWithPadding() &&
                    mDashboardAdapter.getParticipantsCount() > 1;

            if (minimized != shouldBeMinimized) {
                // The minimized state changes only while the dashboard is visible; a hidden
                // dashboard keeps the current placement.
                if (dashboardState == DashboardState.VISIBLE) {
                    setMinimized(shouldBeMinimized);
                }
            }

            if (!shouldBeMinimized && dashboardState == DashboardState.VISIBLE) {
                // In portrait the upper limit is 0; in landscape it is the tray's current offset
                // minus its height, which puts it above the tray.
                float trayTranslationY =
                        DeviceUtil.isPortrait(getActivity()) ? 0 : mTray.getTranslationY() - mTray.getHeight();
                // The dashboard top, shifted by the dashboard's translation, is converted to
                // videoFeedContainer coordinates; subtracting the container height gives an offset
                // from its bottom, e.g. y 500 in a 700px container yields -200.
                Point location = UiUtil
                        .convertPoint(new Point(0, (int) (dashboardTop + dashboard.getTranslationY())), dashboard, videoFeedContainer);
                float secondaryViewTranslationY = location.y - videoFeedContainer.getHeight();
                secondaryViewTranslationY = Math.min(trayTranslationY, secondaryViewTranslationY); //keep secondary view above the tray
                mCollabView.translateAndScaleSecondaryView(secondaryViewTranslationY, primaryScale);
            }
        }
    }

    /**
     * switch video overlay mode
     */
    public void setMinimized(boolean secondaryMode) {
        // No-op when the requested state already matches.
        if (secondaryMode != minimized) {
            if (secondaryMode) {
                // Minimized: the small container takes the secondary view's size and mCollabView
                // moves into it. Restored: the view returns to videoFeedContainer at index 0, so
                // it is drawn beneath that container's other children.
                LayoutUtil.setViewDimensions(minimizedVideoContainer, mCollabView.getSecondaryViewWidth(), mCollabView
                        .getSecondaryViewHeight());
                videoFeedContainer.removeView(mCollabView);
                minimizedVideoContainer.setVisibility(View.VISIBLE);
                minimizedVideoContainer.addView(mCollabView);
            } else {
                minimizedVideoContainer.removeView(mCollabView);
                minimizedVideoContainer.setVisibility(View.INVISIBLE);
                videoFeedContainer.addView(mCollabView, 0);
            }
            minimized = secondaryMode;
            mCollabView.setMinimized(minimized);
            // Re-applies the current target mode, which also re-evaluates the moderator badge now
            // that minimized has changed.
            updateViewMode(targetViewMode, false);
        }
    }

    /**
     * Shows or hides the call controls and configures the connecting overlay for the given error;
     * called with false once connected and with true for connecting and error screens.
     */
    public void setConnectingState(final boolean isConnectingState, CollabZsdkApiHelper$ErrorType errorType) {
        // picks the header title through setTitles()
        setTitles(!isConnectingState || errorType == CollabZsdkApiHelper$ErrorType.REDIAL);
        // Call controls become INVISIBLE rather than GONE, so the layout keeps their space;
        // banners are muted while the overlay shows.
        mCollabView.setVisibility(isConnectingState ? View.INVISIBLE : View.VISIBLE);
        mDashboardBtn.setVisibility(isConnectingState ? View.INVISIBLE : View.VISIBLE);
        mTray.setVisibility(isConnectingState ? View.INVISIBLE : View.VISIBLE);
        mMenuSubHeader.setVisibility(isConnectingState ? View.INVISIBLE : View.VISIBLE);
        mActionNotificationWrapper.allowNotifications(!isConnectingState);

        if (!isConnectingState) {
            mConnectingLayout.setVisibility(View.GONE);
        } else {
            mConnectingLayout.setVisibility(View.VISIBLE);
            // Room-full and kicked are bouncer screens: the loading animation is stopped and
            // cleared, and colors invert so the layout turns white with the original background
            // color on the retry button's border and text.
            boolean showBouncer = errorType == CollabZsdkApiHelper$ErrorType.ROOM_FULL || errorType == CollabZsdkApiHelper$ErrorType.KICKED;
            int bgColor = connectingBackgroundColor;
            int opposite = getSafeColor(com.melnofen.android.appkit.R.color.white);

            mErrorContentLoading.setVisibility(showBouncer ? View.GONE : View.VISIBLE);
            if (showBouncer) {
                mConnectionAnimation.stopAnimation();
                mConnectionAnimation.clearCurrentFrame();
                mConnectionAnimation.invalidate();
            }
            mErrorContentBouncer.setVisibility(showBouncer ? View.VISIBLE : View.GONE);
            // Normal colors: button filled with the background color with white border and text,
            // pressed states swapping the two; bouncer screens swap every pair.
            mConnectionRetryButton.setBackgroundColor(showBouncer ? opposite : bgColor);
            mConnectionRetryButton.setBorderColor(showBouncer ? bgColor : opposite);
            mConnectionRetryButton.setTextColor(showBouncer ? bgColor : opposite);
            mConnectionRetryButton.setBackgroundColorPressed(showBouncer ? bgColor : opposite);
            mConnectionRetryButton.setBorderColorPressed(showBouncer ? opposite : bgColor);
            mConnectionRetryButton.setTextColorPressed(showBouncer ? opposite : bgColor);

            mConnectingLayout.setBackgroundColor(showBouncer ? opposite : bgColor);
            // Retry shows for TERMINATED, FAILED and ROOM_FULL; KICKED removes it with GONE and
            // other types keep its space with INVISIBLE. The reason line shows for TERMINATED,
            // FAILED and KICKED.
            int speacialCaseSetVisibility = errorType == CollabZsdkApiHelper$ErrorType.KICKED ? View.GONE : View.INVISIBLE;
            boolean needsRetry = errorType == CollabZsdkApiHelper$ErrorType.TERMINATED ||
                    errorType == CollabZsdkApiHelper$ErrorType.FAILED ||
                    errorType == CollabZsdkApiHelper$ErrorType.ROOM_FULL;
            mConnectionRetryButton.setVisibility(needsRetry ? View.VISIBLE : speacialCaseSetVisibility);
            boolean needsReason = errorType == CollabZsdkApiHelper$ErrorType.TERMINATED ||
                    errorType == CollabZsdkApiHelper$ErrorType.FAILED ||
                    errorType == CollabZsdkApiHelper$ErrorType.KICKED;
            mConnectionAnimationErrorReason.setVisibility(needsReason ? View.VISIBLE : View.INVISIBLE);
        }
        // The bottom message is hidden here and shown again only in the KICKED branch below.
        mMessageBottom.setVisibility(View.GONE);
        String state = "";
        String reason = "";
        // Status (state) and detail (reason) strings start empty; each error type fills them and
        // styles the top title.
        switch (errorType) {
            case NONE:
            case REDIAL:
                //we have connecting state
                mConnectionAnimationTopTitle.setTextColor(getSafeColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_yellow));
                mConnectionAnimationTopTitle.setText(getSafeString(R.string.collab_connecting_message));

                // A redial reads the helper's dial state, a first connect its call state; during a
                // room change the status line stays empty.
                ObrinexSDKConstants.CallState callState = errorType == CollabZsdkApiHelper$ErrorType.REDIAL ?
                        CollabZsdkApiHelper.getInstance().getDialState() : CollabZsdkApiHelper.getInstance().getCallState();
                switch (callState) {
                    case CONNECTING:
                        if (!"ROOM_CHANGE".equals(lastReason)) {
                            state = getSafeString(R.string.collab_call_status_connecting);
                        }
                        break;
                    case CONNECTED:
                        if (!"ROOM_CHANGE".equals(lastReason)) {
                            state = getSafeString(R.string.collab_call_status_connected);
                        }
                        break;
                    case TERMINATED:
                    // Reaching TERMINATED or FAILED here means no error type was set; this is
                    // logged and falls through to default, leaving the texts empty.
                    case FAILED:
                        Logr.error(CollabSessionFragment.class.getSimpleName(), "No error set, yet we are in error state.");
                    default:
                        break;
                }
                break;
            case TERMINATED:
                //we have disconnected
                mConnectionAnimationTopTitle.setTextColor(getSafeColor(com.melnofen.android.appkit.R.color.white));
                mConnectionAnimationTopTitle.setText(getSafeString(R.string.collab_connecting_message_error));
                state = getSafeString(R.string.collab_call_status_terminated);
                // Detail comes from the termination reason; an empty detail, from a local hang-up
                // or an unknown reason name, relabels the state as a lost connection with a
                // network detail, and the undefined text is a last fallback if that string
                // resource is empty.
                reason = getTerminatedReasonDetail(lastReason);
                if (StringUtil.isEmpty(reason)) {
                    state = getSafeString(R.string.collab_call_status_lost);
                    reason = getSafeString(R.string.collab_call_status_detail_lost_network);
                }
                if (StringUtil.isEmpty(reason)) {
                    reason = getSafeString(R.string.collab_call_status_detail_undefined);
                }
                mConnectionRetryButton.setText(getSafeString(R.string.collab_call_retry_button_disconnected));
                break;
            case FAILED:
                //we have failed to connect
                mConnectionAnimationTopTitle.setTextColor(getSafeColor(com.melnofen.android.appkit.R.color.white));
                mConnectionAnimationTopTitle.setText(getSafeString(R.string.collab_connecting_message_error));
                state = getSafeString(R.string.collab_call_status_failed);
                reason = getSafeString(R.string.collab_call_status_detail_failed);
                mConnectionRetryButton.setText(getSafeString(R.string.collab_call_retry_button_failed));
                break;
            // Bouncer screens set only the title; state and reason stay empty.
            case ROOM_FULL:
                // call ended, room full
                mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.dark_grey));
                mConnectionAnimationTopTitle.setText(getSafeString(R.string.collab_bouncer_message_full));
                break;
            case KICKED:
                // call ended, user was kicked by moderator
                mConnectionAnimationTopTitle.setTextColor(getSafeColor(R.color.dark_grey));
                mConnectionAnimationTopTitle.setText(getSafeString(R.string.collab_bouncer_message_kicked));
                mMessageBottom.setVisibility(View.VISIBLE);
                break;
        }
        // All three texts are written even when empty, clearing anything left from an earlier
        // state.
        mConnectionAnimation.setTextColor(getSafeColor(com.melnofen.android.appkit.R.color.white));
        mConnectionAnimation.setText(state);
        mConnectionAnimationErrorReason.setTextColor(getSafeColor(com.melnofen.android.appkit.R.color.white));
        mConnectionAnimationErrorReason.setText(reason);
    }

    public void setDashboardState(DashboardState state) {
        // Without force, a request for the current state is ignored.
        setDashboardState(state, false);
    }

    public void setDashboardState(DashboardState state, boolean force) {
        // Returns early before onCreateView and onViewCreated have created the dashboard and its
        // adapter.
        if (dashboard == null || mDashboardAdapter == null) {
            return;
        }
        // Slide distance is the dashboard's height below its empty top spacer.
        int currentHeight = dashboard.getHeight() - mDashboardAdapter.getEmptyTopSpaceHeight();
        animateDashboard(state, force, currentHeight);
    }

    private void animateDashboard(DashboardState state, boolean animate, int currentHeight) {
        // Runs when the state changes or animate is true; with both false the call is ignored.
        if (state != dashboardState || animate) {
            dashboardState = state;
            boolean isPortrait = DeviceUtil.isPortrait(getActivity());
            // Fully shown offset handed to the update listener: the negative slide height,
            // extended by the tray height in portrait.
            float visiblePosition = isPortrait ? (float) (-currentHeight - mTray.getHeight()) : -currentHeight;
            AnimatorListenerAdapter listener;
            float pos = 0;

            // HIDDEN slides down by currentHeight; VISIBLE returns translationY to 0, since pos
            // keeps its initial value.
            switch (state) {
                case HIDDEN:
                    pos = currentHeight;
                    listener = new HiddenAnimatorListener(this, animate);
                    break;
                case VISIBLE:
                    listener = new VisibleAnimatorListener(this);
                    break;
                default:
                    listener = null;
                    break;
            }

            ObjectAnimator anim = ObjectAnimator.ofFloat(dashboard, "translationY", pos);
            anim.addUpdateListener(new DashboardAnimatorUpdateListener(this, currentHeight, visiblePosition));

            // A running dashboard animation is cancelled and its listeners dropped before the next
            // one starts, so only one slide runs at a time.
            if (dashboardAnimatorSet != null) {
                dashboardAnimatorSet.cancel();
                dashboardAnimatorSet.removeAllListeners();
                dashboardAnimatorSet = null;
            }
            dashboardAnimatorSet = new AnimatorSet();
            dashboardAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            dashboardAnimatorSet.addListener(listener);
            dashboardAnimatorSet.play(anim);
            dashboardAnimatorSet.start();
        }
    }

    public void toggleDashboard() {
        if (dashboardState == DashboardState.HIDDEN) {
            setDashboardState(DashboardState.VISIBLE);
        } else {
            setDashboardState(DashboardState.HIDDEN);
        }
    }

    protected void hangUp() {
        // The no-argument form asks for confirmation.
        hangUp(true);
    }

    protected void hangUp(boolean askConfirmation) {
        // Connected: confirm with the exit dialog. Otherwise exit directly when no connection or
        // attempt is in progress; while still connecting the session is left instead, and
        // setCallStatus exits when a TERMINATED state with reason LOCAL_HANGUP arrives.
        if (askConfirmation && CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
            showExitDialogFragment();
        } else {
            if (!CollabZsdkApiHelper.getInstance().isConnectedOrConnectingToSession()) {
                exit();
            } else {
                CollabZsdkApiHelper.getInstance().leaveSession();
            }
        }
    }

    @VisibleForTesting
    protected void showExitDialogFragment() {
        // Added without a container, as a dialog with an empty tag; its listener wraps this
        // fragment.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        CollabExitDialogFragment fragment = new CollabExitDialogFragment();
        fragment.setListener(new ExitDialogListener(this));
        transaction.add(fragment, "");
        transaction.commit();
    }

    /**
     * Badge shows only when asked from the talker path, a main talker address above 1 exists, the
     * roster is ready and that participant is a moderator; the participant handle is disposed
     * after reading.
     */
    private void updateModeratorBadge(boolean fromTalker) {
        boolean isVisible;
        if (fromTalker && CollabZsdkApiHelper.getInstance().getMainTalkerAddress() > 1 && mParticipantRoster != null) {
            Participant mainTalker = mParticipantRoster.getParticipant(CollabZsdkApiHelper.getInstance().getMainTalkerAddress());
            isVisible = false;

            if (mainTalker != null) {
                isVisible = mainTalker.isModerator();
                mainTalker.dispose();
            }
        } else {
            isVisible = false;
        }
        moderatorBadge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the detail message for a termination reason; empty for a local hang-up or an unknown reason.
     *
     * @param reason name of the termination reason
     */
    private String getTerminatedReasonDetail(String reason) {
        String textMessage = "";
        try {
            // Enum.valueOf throws IllegalArgumentException for any name that isn't a constant,
            // including an empty string, and that case yields the empty detail.
            ObrinexSDKConstants.CallTerminatedReason terminatedReason = ObrinexSDKConstants.CallTerminatedReason.valueOf(reason);
            if (terminatedReason != ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP) {
                textMessage = getSafeString(R.string.collab_call_status_detail_terminated_mcu);
            }
        } catch (IllegalArgumentException ex) {
            // unknown reason, leave the detail empty
        }
        return textMessage;
    }

    /**
     * =============================================================================================
     * Obrinex broadcast receiver handler
     * =============================================================================================
     */

    @Override
    public void onBroadcastReceived(Intent intent) {
        Logr.info(getClass().getSimpleName(), "RECEIVED EVENT: " + intent.getAction());
        switch (intent.getAction()) {
            // the whiteboard has been loaded
            case "WHITEBOARD_LOADED":
                // WHITEBOARD_LOADED marks the board ready and replays the stored target mode that
                // updateViewMode held back, then resets the tray tool to none and black.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    whiteboardLoaded = true;
                    updateViewMode(targetViewMode, false);
                    mTray.setTool(WhiteBoardManager.WhiteBoardTool.none);
                    mTray.setToolColor(CollabTrayView.WhiteboardToolColor.BLACK);
                }
                break;
            case "FOCUS_RV":
                // FOCUS_RV re-applies the target mode with force true and redraws the dashboard;
                // in portrait with the dashboard hidden, a new main talker also gets its name
                // overlay.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    updateViewMode(targetViewMode, true);
                    mDashboardAdapter.notifyDataSetChanged();
                    if (dashboardState == DashboardState.HIDDEN && DeviceUtil.isPortrait(getActivity())) {
                        int address = CollabZsdkApiHelper.getInstance().getMainTalkerAddress();
                        if (mainTalkerAddress != address) {
                            mainTalkerAddress = address;
                            showVideoOverlay(mainTalkerAddress);
                        }
                    }
                }
                break;
            case "LIBRARY_READY":
                // The first report creates the library cache; later ones use the existing cache.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    // Once the library is ready the fragment listens for library changes, shows
                    // the share menu only to moderators and presenters, and seeds the dashboard's
                    // shared-file count.
                    CollabLibraryCache.getInstance().addListener(this);
                    final Participant me = mParticipantRoster.getMe();
                    if (me != null) {
                        menuContainer.setVisibility(me.isModerator() || me.isPresenter() ? View.VISIBLE : View.GONE);
                        me.dispose();
                    }
                    mDashboardAdapter.setSharedFilesCount(CollabLibraryCache.getInstance().getLibraryItemsCount());
                }
                break;
            case "DOWNLOAD_FAILED":
                // A failed download drops back to no view mode if the SDK allows it and shows a
                // short toast.
                if (mViewFeature.requestModeSwitch(APIConstants.ViewMode.MODE_NONE)) {
                    final APIConstants.ViewMode newViewMode = mViewFeature.getViewMode();
                    updateViewMode(newViewMode, false);
                }
                Toast.makeText(getActivity(), "File share failed", Toast.LENGTH_SHORT).show();
                break;
            case "VIEWER_UPDATE":
                // VIEWER_UPDATE carries its values in the USER_INFO extra; file-share mode counts
                // only while in whiteboard mode, and then the slide numbers are parsed as integers
                // and the navigation arrows refreshed.
                Zebra userInfo = (Zebra) intent.getSerializableExtra("USER_INFO");
                if (userInfo != null) {
                    // the only place where shareFileMode is updated
                    shareFileMode = Boolean.valueOf(userInfo.getZEventKeyValue("ZEBRA_KEY_IS_FILE_SHARE"))
                            && currentViewMode == APIConstants.ViewMode.MODE_WHITEBOARD;
                    mCollabView.setIsShareFileMode(shareFileMode);

                    if (shareFileMode) {
                        currentSlide = Integer.valueOf(userInfo.getZEventKeyValue("ZEBRA_KEY_CURRENT_SLIDE"));
                        totalSlides = Integer.valueOf(userInfo.getZEventKeyValue("ZEBRA_KEY_TOTAL_SLIDES"));
                        shareUid = userInfo.getZEventKeyValue("ZEBRA_KEY_UID");
                        shareFileButton.setVisibility(View.INVISIBLE);
                        stopSharingContainer.setVisibility(View.VISIBLE);
                        updateSharedFileNavigation();
                    } else {
                        shareFileButton.setVisibility(View.VISIBLE);
                        stopSharingContainer.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case "LOCAL_MIC_MUTED":
            case "LOCAL_MIC_UNMUTED":
            case "LOCAL_VIDEO_MUTED":
            case "LOCAL_VIDEO_UNMUTED":
                // Any local mic or camera mute change re-reads the tray's audio and video button
                // states.
                if (mTray != null) {
                    mTray.initAVButtonState();
                }
                break;
            case "SEND_VIDEO_ABORTED":
            case "SEND_APPSHARE_ABORTED":
                // Aborted sends also disable the video button, then fall through into the shared
                // low-bandwidth handling.
                mTray.enableVideoButton(false);
            case "SEND_LOW_QUALITY":
            case "RECEIVE_AUDIO_ONLY":
            case "RECEIVE_SINGLE_STREAM":
                // For all five bandwidth events, the local participant's dashboard entry records
                // the action as its precaution and is redrawn, and the view mode is re-applied;
                // the inner switch then picks the banner, and SEND_APPSHARE_ABORTED gets none.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    Participant me = mParticipantRoster.getMe();
                    if (me != null) {
                        final CollabParticipantModel participantModel = mDashboardAdapter.findParticipantForUpdate(me.getAddress());
                        if (participantModel != null) {
                            participantModel.setLowBandwidthPrecaution(intent.getAction());
                            mDashboardAdapter.update(participantModel);
                            updateViewMode(mViewFeature.getViewMode(), false);
                        }
                        me.dispose();
                    }
                }
                String action = intent.getAction();

                switch (action) {
                    case "SEND_LOW_QUALITY": //upload
                        mActionNotificationWrapper.uploadLowQuality();
                        break;
                    case "SEND_VIDEO_ABORTED": //upload
                        mActionNotificationWrapper.uploadAudioOnly();
                        break;
                    case "RECEIVE_SINGLE_STREAM":
                        mActionNotificationWrapper.downloadSingleStream();
                        break;
                    case "RECEIVE_AUDIO_ONLY":
                        mActionNotificationWrapper.downloadAudioOnly();
                        break;
                }
                break;
            case "CALL_STATE_CHANGED":
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    // Reads the dial state rather than the call state, plus the optional REASON
                    // value from USER_INFO.
                    ObrinexSDKConstants.CallState currentState = CollabZsdkApiHelper.getInstance().getDialState();
                    Zebra callUserInfo = (Zebra) intent.getSerializableExtra("USER_INFO");
                    String reasonEvent = callUserInfo != null ? callUserInfo.getZEventKeyValue("REASON") : null;

                    switch (currentState) {
                        case CONNECTED:
                            Logr.error(getClass().getSimpleName(), "call status changed: " + currentState.name());
                            mConnectionAnimation.showSuccess();
                            break;
                        case CONNECTING:
                            // A drop to CONNECTING is a redial: the connecting overlay shows,
                            // entries above this fragment's back-stack name are popped, the
                            // dashboard hides and the loading animation restarts. popBackStack
                            // throws IllegalStateException once state is saved, which is only
                            // logged.
                            setCallStatus(currentState, reasonEvent, CollabZsdkApiHelper$ErrorType.REDIAL);
                            try {
                                if (isAdded()) {
                                    getFragmentManager().popBackStack(CollabSessionFragment.class.getName(), 0);
                                }
                                setDashboardState(DashboardState.HIDDEN);
                            } catch (IllegalStateException ex) {
                                //The error occurred while tha app is in the background.
                                Logr.info(CollabSessionFragment.class.getSimpleName(), "The error occurred while tha app is in the background.");
                            }
                            mConnectionAnimation.startLoading();
                            break;
                        case TERMINATED:
                            // TERMINATED ends any app share in the video view and re-applies the
                            // target mode.
                            if (mCollabView != null) {
                                mCollabView.appShareEnded();
                            }
                            updateViewMode(targetViewMode, false);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Reveals the main talker's name with a role label, moderator taking precedence over
     * presenter; nothing is revealed if the address isn't in the roster.
     */
    public void showVideoOverlay(int primaryTalkerAddr) {
        String userName = null;
        String role = null;
        Participant mainTalker = mParticipantRoster.getParticipant(primaryTalkerAddr);
        if (mainTalker != null) {
            userName = mainTalker.getDisplayName();
            if (mainTalker.isModerator()) {
                role = getString(R.string.collab_video_overlay_role_moderator);
            } else if (mainTalker.isPresenter()) {
                role = getString(R.string.collab_video_overlay_role_presenter);
            }
            mainTalker.dispose();
            mCollabView.revealVideoOverlay(userName, role);
        }
    }

    /**
     * Acts only in file-share mode. With more than one slide, moderators and presenters get
     * previous and next arrows by position, e.g. slide 1 of 4 gives next only and slide 4 of 4
     * previous only; other users get the third flag instead. A single slide hides the navigation.
     */
    public void updateSharedFileNavigation() {
        if (shareFileMode) {
            if (totalSlides > 1) {
                boolean isCurrentUserModerator = false;
                final Participant me = mParticipantRoster.getMe();
                if (me != null) {
                    isCurrentUserModerator = me.isModerator() || me.isPresenter();
                    me.dispose();
                }
                if (isCurrentUserModerator) {
                    mCollabView.revealSharedFileNavigation(currentSlide > 1, currentSlide < totalSlides, false);
                } else {
                    mCollabView.revealSharedFileNavigation(false, false, true);
                }
            } else {
                mCollabView.revealSharedFileNavigation(false, false, false);
                mCollabView.hideSharedFileNavigation();
            }
        }
    }

    @Override
    public void setCallStatus(ObrinexSDKConstants.CallState currentState, String reason, CollabZsdkApiHelper$ErrorType eventErrorType) {
        Logr.error(getClass().getSimpleName(), "call status changed: " + currentState.name());
        // A null reason is stored as empty, so the equalsIgnoreCase check below has a value to
        // work on.
        lastReason = reason == null ? "" : reason;
        errorType = eventErrorType;

        switch (currentState) {
            case CONNECTED:
                // initSession runs first because the permission and avatar steps read the roster
                // it fills. The avatar is uploaded only when a local file path exists, and the
                // start time is recorded before the notification service is started with it.
                initSession();
                applyUserPermissions();
                if (!(StringUtil.isEmpty(avatarModel.getAvatarLocalPath()))) {
                    avatarModel.sendLocalAvatarToAcl(getAvatarSaturnUrl(), mParticipantRoster.getMyAddress());
                }
                mConnectionAnimation.showSuccess();
                sessionStartTime = System.currentTimeMillis();
                startNotificationService();
                break;
            case CONNECTING:
                // Shows the overlay for the given error type: NONE for a first connect, REDIAL
                // when CALL_STATE_CHANGED reports a reconnect.
                setConnectingState(true, errorType);
                break;
            case FAILED:
                if (StringUtil.isEmpty(lastReason)) {
                    Logr.error(getClass().getSimpleName(), "No reason received for connection flow error. Expect undefined behavior.");
                }
                // A failed connect drops to no view mode before showing the error overlay.
                updateViewMode(APIConstants.ViewMode.MODE_NONE, false);
                showConnectionError();
                break;
            case TERMINATED:
                // A termination from the local hang-up leaves the screen through exit(); any other
                // reason, including an empty one, shows the error overlay.
                if (!lastReason.equalsIgnoreCase(ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP.name())) {
                    if (StringUtil.isEmpty(lastReason)) {
                        Logr.error(getClass().getSimpleName(), "No reason received for connection flow error. Expect undefined behavior.");
                    }
                    updateViewMode(targetViewMode, false);
                    showConnectionError();
                } else {
                    exit();
                }
                break;
        }
    }

    @Override
    public void onLibraryChanged(int change,
                                 @Nullable CollabLibraryItemHolder oldLibraryItem,
                                 @Nullable CollabLibraryItemHolder newLibraryItem) {
        // The shared-file count is refreshed only for an addition or removal, where exactly one of
        // old and new is null; a replacement or a call with both null is ignored.
        if (oldLibraryItem != newLibraryItem && (oldLibraryItem == null || newLibraryItem == null)) {
            mDashboardAdapter.setSharedFilesCount(CollabLibraryCache.getInstance().getLibraryItemsCount());
        }
    }

    private void showConnectionError() {
        // Shows the overlay for the stored errorType first; FAILED and TERMINATED also switch the
        // animation to its error look and fall through, so all four error types pop entries above
        // this fragment and hide the dashboard. Other types only log.
        setConnectingState(true, errorType);
        switch (errorType) {
            case FAILED:
            case TERMINATED:
                mConnectionAnimation.showError();
            case ROOM_FULL:
            case KICKED:
                try {
                    getFragmentManager().popBackStack(CollabSessionFragment.class.getName(), 0);
                    setDashboardState(DashboardState.HIDDEN);
                } catch (IllegalStateException ex) {
                    //The error occurred while tha app is in the background.
                    Logr.info(CollabSessionFragment.class.getSimpleName(), "The error occurred while tha app is in the background.");
                }
                break;
            default:
                Logr.error(CollabSessionFragment.class.getSimpleName(), "Trying to show an error despite not being in the error state.");
                break;
        }
    }

    private void startNotificationService() {
        // Runs only while attached; the service gets the start time and the original arguments.
        if (isAdded()) {
            Intent serviceIntent = new Intent(getActivity(), CollabNotificationService.class);
            serviceIntent.putExtra("sessionCreatedAt", sessionStartTime);
            serviceIntent.putExtra("originalSessionInfoBundle", getArguments());
            getActivity().startService(serviceIntent);
        }
    }

    private void stopNotificationService() {
        if (isAdded()) {
            getActivity().stopService(new Intent(getActivity(), CollabNotificationService.class));
        }
    }

    private void initSession() {
        Classroom sharedClassroom = Classroom.getSharedClassroom();

        // Each handle is fetched only while null, so a later CONNECTED reuses the existing roster,
        // view feature and registry until releaseSession clears them.
        if (mViewFeature == null) {
            mViewFeature = sharedClassroom.getViewFeature();
        }

        if (mParticipantRoster == null) {
            mParticipantRoster = sharedClassroom.getRoster();
        }

        if (mNotifications == null) {
            // One listener object serves all three view-mode keys, and another serves both the
            // presenter and privileged permission keys.
            mNotifications = new CollabNotificationRegistry(sharedClassroom);
            ViewModeNotificationListener listener = new ViewModeNotificationListener(this);
            mNotifications.add("view.whiteboard", listener);
            mNotifications.add("view.appshare", listener);
            mNotifications.add("view.none", listener);
            RoomChangedListener changeRoomListener = new RoomChangedListener(this);
            mNotifications.add("participant.roomChanged", changeRoomListener);
            mNotifications.add("hand.index.annotation", new HandIndexNotificationListener(this));
            mNotifications.add("hand.count", new HandCountNotificationListener(this));
            mNotifications.add("profile.imageUri.annotation", new ProfileImageNotificationListener(this));
            mNotifications.add("chat.messageReceived", new ChatMessageNotificationListener(this));
            mNotifications.add("zebra.camAllowed.permission", new CamAllowedPermissionListener(this));
            mNotifications.add("zebra.micAllowed.permission", new MicAllowedPermissionListener(this));
            mNotifications.add("zebra.whiteboardAllowed.permission", new WhiteboardAllowedPermissionListener(this));
            PresenterPermissionListener presenterPermissionListener = new PresenterPermissionListener(this);
            mNotifications.add("chair.presenter.permission", presenterPermissionListener);
            mNotifications.add("chair.privileged.permission", presenterPermissionListener);
            RecordingStatusNotificationListener recordingStatusListener = new RecordingStatusNotificationListener(this);
            mNotifications.add("alerts.recordingStatusAlert", recordingStatusListener);
            mNotifications.add("room.added", new RoomAddedListener(this));
            mNotifications.add("room.removed", new RoomRemovedListener(this));
            mNotifications.add("room.renamed", new RoomRenamedListener(this));
            mNotifications.add("participant.away.annotation", new ParticipantAwayNotificationListener(this));
            mNotifications.add("zebra.micMuted.annotation", new MicMutedNotificationListener(this));
        }

        // Image downloads carry the classroom's URL headers as a custom cookie map until
        // releaseSession clears it.
        BbImageLoaderDownloader.getInstance(getActivity()).setCustomCookiesMap(CollabZsdkApiHelper.getInstance().getClassroomUrlHeaders());
        // The classroom's display name replaces the name from the arguments.
        sessionName = sharedClassroom.getSessionDisplayName();
        updateBreakoutRoom();

        populateDashboard();
        try {
            // The tracker needs the host activity to implement CollabVisibilityStateProvider;
            // otherwise the cast fails, an error is logged and activityTracker stays null.
            if (activityTracker == null) {
                activityTracker = new CollabSessionActivityTracker(
                        (CollabVisibilityStateProvider) getActivity(), sharedClassroom, this);
            }
        } catch (ClassCastException e) {
            Logr.error(CollabSessionFragment.class.getName() + "Can't init CollabSessionActivityTracker, parent activity has to " +
                    "implement CollabVisibilityStateProvider interface!");
        }

    }

    private void releaseSession() {
        // Each handle is disposed and nulled, so a second call skips it and initSession would
        // fetch fresh ones.
        if (mNotifications != null) {
            mNotifications.removeAll();
            mNotifications = null;
        }
        if (mParticipantRoster != null) {
            mParticipantRoster.dispose();
            mParticipantRoster = null;
        }
        if (mViewFeature != null) {
            mViewFeature.dispose();
            mViewFeature = null;
        }
        if (activityTracker != null) {
            activityTracker.releaseReferences();
            activityTracker = null;
        }

        BbImageLoaderDownloader.getInstance(getActivity()).setCustomCookiesMap(null);
    }

    public void populateDashboard() {
        // Rebuilds the whole participant list from the visible members of the local user's room,
        // copying each hand-raise index into its model before disposing the participant; without a
        // local participant or room the list is left as is.
        Participant me = mParticipantRoster.getMe();
        if (me != null) {
            Room myRoom = me.getRoom();
            if (myRoom != null) {
                List<Participant> participants = myRoom.getVisibleMembers();
                List<CollabParticipantModel> participantModels = new ArrayList<>();
                for (Participant participant : participants) {
                    CollabParticipantModel model = new CollabParticipantModel(participant);
                    model.setHandRaisedIndex(participant.getIntegerValueForAnnotation("hand.index.annotation"));
                    participantModels.add(model);
                    participant.dispose();
                }
                mDashboardAdapter.setItems(participantModels);
                mCollabView.setParticipantCount(participantModels.size());
                myRoom.dispose();
            }
            me.dispose();
        }
    }

    public void applyUserPermissions() {
        // Sets the tray's mic and camera buttons from the local participant's permissions;
        // whiteboard control goes to moderators and presenters, while recording control and the
        // recording icon appear only in the main room. A hand index above 0 counts as raised.
        Participant me = mParticipantRoster.getMe();
        if (me != null) {
            Permission audioAllowed = me.getPermissionForName("zebra.micAllowed.permission");
            mTray.enableAudioButton(audioAllowed.isGranted());
            audioAllowed.dispose();

            Permission videoAllowed = me.getPermissionForName("zebra.camAllowed.permission");
            mTray.enableVideoButton(videoAllowed.isGranted());
            videoAllowed.dispose();

            mDashboardAdapter.setWhiteboardAllowed(me.isModerator() || me.isPresenter());
            Classroom sharedClassroom = Classroom.getSharedClassroom();
            mDashboardAdapter.setRecordingControlAllowed(sharedClassroom.mayChangeRecorderState() && me.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue());
            mDashboardAdapter.setIsRecording(sharedClassroom.isRecording());
            mRecordingInProgressIcon.setVisibility(sharedClassroom.isRecording() && me.getRoomID() == APIConstants.SpecialGroupIds.MAIN.getValue()
                    ? View.VISIBLE : View.INVISIBLE);
            mTray.setHandRaised(me.getIntegerValueForAnnotation("hand.index.annotation") > 0);

            me.dispose();
        }
    }

    public void notifyIfRecording() {
        Classroom sharedClassroom = Classroom.getSharedClassroom();
        // Banner fires only when recording is on and the user is in the main room.
        if (sharedClassroom != null && sharedClassroom.isRecording() && CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster) == APIConstants
                .SpecialGroupIds.MAIN.getValue()) {
            mActionNotificationWrapper.recordingStatusChanged(true);
        }
    }

    @Override
    public void onSessionInactive() {
        // leave without asking for confirmation
        hangUp(false);
    }

    @Override
    public boolean onBackKey() {
        // Back closes a visible dashboard first, then lets the tray consume it; otherwise a
        // visible fragment hangs up with confirmation. Returning false while not visible leaves
        // the key to other handlers.
        boolean result;
        if (dashboardState == DashboardState.VISIBLE) {
            setDashboardState(DashboardState.HIDDEN);
            result = true;
        } else if (mTray.onBackKey()) { // tray toolbar got it
            result = true;
        } else {
            result = isVisible();
            if (result) {
                hangUp();
            }
        }
        return result;
    }

    private void applyViewMode(APIConstants.ViewMode newViewMode) {
        // Whiteboard mode switches the video view to the board with the reset flag and restores
        // the flag afterwards; any other mode returns to camera view, restores the share button,
        // hides slide navigation and clears the library's shared status when the cache exists.
        switch (newViewMode) {
            case MODE_WHITEBOARD:
                mCollabView.switchToWhiteboardView(whiteboardNeedsReset);
                whiteboardNeedsReset = true;
                mDashboardAdapter.setWhiteboardActive(true);
                break;
            default:
                mCollabView.switchToCameraView();
                shareFileButton.setVisibility(View.VISIBLE);
                stopSharingContainer.setVisibility(View.INVISIBLE);
                mCollabView.hideSharedFileNavigation();
                if (CollabLibraryCache.isInitialized()) {
                    CollabLibraryCache.getInstance().resetSharedStatus();
                }
                mDashboardAdapter.setWhiteboardActive(false);
                break;
        }
    }

    protected int getSafeColor(@ColorRes int resourceId) {
        int colorInt;
        // Resources.getColor(int, Theme) exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            colorInt = getResources().getColor(resourceId);
        } else {
            colorInt = getResources().getColor(resourceId, null);
        }
        return colorInt;
    }

    public void applyTrayMode(APIConstants.ViewMode newViewMode) {
        // Whiteboard tools appear only if the local user holds the whiteboard permission;
        // otherwise the tray shows its no-mode controls. Other modes pass straight through.
        switch (newViewMode) {
            case MODE_WHITEBOARD:
                boolean anotateAllowed = false;
                Participant me = mParticipantRoster.getMe();
                if (me != null) {
                    Permission whiteboardAllowed = me.getPermissionForName("zebra.whiteboardAllowed.permission");
                    anotateAllowed = whiteboardAllowed.isGranted();
                    whiteboardAllowed.dispose();
                    me.dispose();
                }
                if (anotateAllowed) {
                    mTray.setMode(newViewMode);
                } else {
                    mTray.setMode(APIConstants.ViewMode.MODE_NONE);
                }
                break;
            default:
                mTray.setMode(newViewMode);
                break;
        }
    }

    @VisibleForTesting
    public void handRaisedCountChanged(@NonNull List<Participant> list) {
        // This local handRaisedCount shadows the field: it counts other raised hands after the
        // first one, whose name is kept separately.
        int handRaisedCount = 0;
        String handRaisedParticipantName = null;

        for (Participant cur : list) {
            CollabParticipantModel model = new CollabParticipantModel(cur);
            model.setHandRaisedIndex(cur.getIntegerValueForAnnotation("hand.index.annotation"));

            if (!cur.isMe()) {
                if (model.hasHandRaised()) {
                    if (StringUtil.isEmpty(handRaisedParticipantName)) {
                        handRaisedParticipantName = cur.getDisplayName();
                    } else {
                        handRaisedCount++;
                    }
                }
            } else {
                // I raised my hand or lowered it
                if (model.hasHandRaised() != handRaisedState) {
                    handRaisedState = !handRaisedState;
                }
            }
        }

        // totalCount is all other raised hands. Example: four others raised gives a name plus
        // local count 3, total 4; with a stored field of 2 the banner fires with the name and 3
        // and the field becomes 4. With nobody raised the banner is called with a null name and 0,
        // and the field resets to 0.
        int totalCount = handRaisedCount + 1;
        if (totalCount > this.handRaisedCount || StringUtil.isEmpty(handRaisedParticipantName)) { // notify when the count grows or no hand is raised
            mActionNotificationWrapper.handRaised(handRaisedParticipantName, handRaisedCount);
        }
        // remember raised hands counter
        this.handRaisedCount = StringUtil.isEmpty(handRaisedParticipantName) ? 0 : handRaisedCount + 1;
    }

    protected void exit() {
        // Only a CollabLauncherActivity host can close the session screen, passing the helper's
        // session info; any other host just logs.
        if (getActivity() instanceof CollabLauncherActivity) {
            CollabLauncherActivity activity = (CollabLauncherActivity) getActivity();
            activity.finishCollab(CollabZsdkApiHelper.getInstance().getSessionInfo());
        } else {
            Logr.error(CollabSessionFragment.class.getSimpleName(), "Cannot finish " + CollabLauncherActivity.class.getSimpleName());
        }
    }

    public void updateBreakoutRoom() {
        // Runs once: only while currentRoomId is null and the roster has more than one room. It
        // records the user's room, refreshes titles, labels the dashboard with the main-room name
        // and shows the breakout-started banner, flagging whether the user is in the main room.
        if (currentRoomId == null && CollabAclUtil.getInstance().getRoomsCount(mParticipantRoster) > 1) {
            currentRoomId = CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster);
            boolean connected = CollabZsdkApiHelper.getInstance().isConnectedToSession() && !mConnectionAnimation.isShown();
            setTitles(connected);
            mDashboardAdapter.setBreakoutRoomName(getSafeString(R.string.collab_breakout_groups_dashboard_subtitle_main_room));
            breakoutNotification.displayNotification(CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType.BREAKOUT_GROUPS_STARTED,
                    getCurrentRoomName(),
                    currentRoomId == APIConstants.SpecialGroupIds.MAIN.getValue());
        }
    }

    /**
     * Whiteboard and app share may only be kept or dropped to no mode, and no mode may only stay
     * as no mode; e.g. current NONE with target WHITEBOARD is refused and logged.
     */
    private boolean isFocusAllowed(APIConstants.ViewMode current, APIConstants.ViewMode future) {
        boolean isAllowed = false;
        switch (current) {
            //only can switch to itself or none
            case MODE_WHITEBOARD:
            case MODE_APPSHARE:
                isAllowed = current == future || future == APIConstants.ViewMode.MODE_NONE;
                break;
            case MODE_NONE:
                isAllowed = current == future;
                break;
        }
        if (!isAllowed) {
            Logr.error(CollabSessionFragment.class.getSimpleName(), "Trying to focus on " + (future == null ? "null" : future.name())
                    + " while in view mode " + current.name());
        }
        return isAllowed;
    }

    public void updateViewMode(APIConstants.ViewMode theTargetViewMode, boolean force) {
        // connected also requires the loading animation to be hidden, so it stays false on the
        // connecting overlay and error screens.
        boolean connected = CollabZsdkApiHelper.getInstance().isConnectedToSession() && !mConnectionAnimation.isShown();
        // The SDK's actual mode, or NONE while the classroom is disconnected or the view feature
        // isn't set.
        APIConstants.ViewMode newViewMode = APIConstants.ViewMode.MODE_NONE;
        if (Classroom.getSharedClassroom().isConnected() && mViewFeature != null) {
            newViewMode = mViewFeature.getViewMode();
        }
        // Moderator badge appears only when connected, not minimized, and either no mode is
        // targeted or the whiteboard isn't loaded yet.
        updateModeratorBadge(connected && (theTargetViewMode == APIConstants.ViewMode.MODE_NONE || !whiteboardLoaded) && !minimized);
        // Not being connected counts as a change, so tray visibility and titles are refreshed on
        // each call until connected.
        boolean viewModeHasChanged = (currentViewMode != newViewMode || targetViewMode != theTargetViewMode || !connected);

        if ((force || viewModeHasChanged) && isFocusAllowed(newViewMode, theTargetViewMode)) {
            // Before the whiteboard loads only the target, tray visibility and titles update; the
            // mode itself is applied later from WHITEBOARD_LOADED.
            if (whiteboardLoaded) {
                if (currentViewMode != newViewMode) {
                    currentViewMode = newViewMode;
                    applyViewMode(newViewMode);
                }
                if (targetViewMode != theTargetViewMode) {
                    applyTrayMode(theTargetViewMode);
                    // In portrait a new target also rescales the secondary view at its current
                    // offset: whiteboard uses primaryScale, other modes primaryScale with the
                    // dashboard visible and secondaryScale otherwise.
                    if (DeviceUtil.isPortrait(getActivity()))
                        switch (theTargetViewMode) {
                            case MODE_WHITEBOARD:
                                mCollabView.translateAndScaleSecondaryView(mCollabView.getSecondaryViewTranslationY(), primaryScale);
                                break;
                            case MODE_NONE:
                            case MODE_APPSHARE:
                                mCollabView.translateAndScaleSecondaryView(mCollabView.getSecondaryViewTranslationY(), dashboardState ==
                                        DashboardState.VISIBLE ? primaryScale : secondaryScale);
                                break;
                        }
                }
            }

            this.targetViewMode = theTargetViewMode;
            mTray.setVisibility(connected ? View.VISIBLE : View.GONE);
            setTitles(connected);
        }
    }

    /**
     * true selects the live title, the main talker's name or the session name when none is known;
     * false shows the generic call title. The subtitle shows the current room name once a breakout
     * room id is recorded.
     */
    public void setTitles(boolean connecting) {
        if (connecting) {
            if (TextUtils.isEmpty(CollabZsdkApiHelper.getInstance().getMainTalkerName())) {
                // main talker not found, display session name.
                mTitle.setText(sessionName);
            } else {
                mTitle.setText(CollabZsdkApiHelper.getInstance().getMainTalkerName());
            }
        } else {
            mTitle.setText(getSafeString(R.string.collab_call_header_title));
        }

        if (currentRoomId == null) {
            mSubTitle.setText("");
            mSubTitle.setVisibility(View.GONE);
        } else {
            // we should display current room name.
            mSubTitle.setText(getCurrentRoomName());
            mSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public String getCurrentRoomName() {
        String currentRoomName = "";
        // The main room gets the localized main-room label, other rooms their own name, and an
        // unknown room yields an empty string.
        Room currentRoom = mParticipantRoster.getRoom(currentRoomId);
        if (currentRoom != null) {
            currentRoomName = currentRoom.getGroupID() == APIConstants.SpecialGroupIds.MAIN.getValue()
                    ? getSafeString(R.string.collab_breakout_groups_dashboard_subtitle_main_room)
                    : currentRoom.getName();

            currentRoom.dispose();
        }
        return currentRoomName;
    }

    public String getSafeString(@StringRes int resId, Object... formatArgs) {
        // getResources needs the fragment attached to an activity.
        return getResources().getString(resId, formatArgs);
    }

    public void updateLocalAvatar(String imagePath) {
        // Stores the new image path and uploads it at once for the local participant's address.
        avatarModel.setAvatarCachedPath(imagePath);
        avatarModel.sendLocalAvatarToAcl(getAvatarSaturnUrl(), mParticipantRoster.getMyAddress());
    }


    /**
     * A shortcut to get the avatar URL from obrinex and prefix it with Saturn URL.
     *
     * @return the avatar upload URL, or null if it can't be obtained
     */
    @Nullable
    private String getAvatarSaturnUrl() {
        ProfileFeature profileFeature = Classroom.getSharedClassroom().getProfileFeature();

        if (profileFeature == null) {
            Logr.error(CollabSettingsFragment.class.getSimpleName(), "Unable to obtain profile feature.");
            return null;
        }

        String avatarUrl = profileFeature.getUploadUri();
        // The profile handle is disposed as soon as the URI string is read.
        profileFeature.dispose();
        if (StringUtil.isEmpty(avatarUrl)) {
            Logr.error(CollabSettingsFragment.class.getSimpleName(), "Upload URI for the avatar is empty.");
            return null;
        }

        // Ensures a leading slash before appending to the content URL, e.g. avatar/upload becomes
        // /avatar/upload; a URI already starting with a slash is kept.
        if (!avatarUrl.substring(0, 1).equalsIgnoreCase("/")) {
            avatarUrl = "/" + avatarUrl;
        }

        String serverUrl = mSessionInfo.getSaturnContentUrl();

        return serverUrl + avatarUrl;
    }

}
