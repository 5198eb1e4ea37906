/*
 * Shows the paged list of course messages in one folder and hands loading, paging, sending and
 * deleting to a presenter built from the hosting activity's data provider. onCreateView looks up
 * the views, onActivityCreated reads the arguments from createFragment into the presenter and
 * starts the folder load. The presenter answers through showCourseMessageListDetails, which shows
 * an empty or zero state or asks for the message list that showMessageList puts into the adapter.
 * Swiped messages leave the adapter at once and queue for a deferred server delete. EventBus
 * events and fragment results from other screens trigger sends and reloads.
 */
package com.melnofen.android.coursemessages.library.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.list.adapter.CourseMessageListAdapter;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.android.coursemessages.library.view.WrapContentLinearLayoutManager;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CourseMessagesFinishCallback;
import unnamed.CourseMessagesDividerDecoration;
import unnamed.CourseMessageSwipeHelper;
import unnamed.OfflineRetryListener;
import unnamed.RetrySendListener;

/**
 * Acts as the presenter's viewer, the adapter's row click listener and the toolbar's child click
 * listener, so those three parts call back into this one instance.
 */
@Instrumented
public class CourseMessagesListFragment extends ComponentFragment implements CourseMessageListContract.MessageListViewer, CourseMessageListAdapter.MessageClickListener, BbToolbar.OnToolbarChildClickListener {

    /**
     * Bundle keys written by createFragment and read back in onActivityCreated; both sides must
     * use the same constant or the field keeps its default.
     */
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_IS_ORGANIZATION = "is_organization";
    private static final String ARG_MESSAGE_FOLDER_ID = "message_folder_id";
    private static final String ARG_MESSAGE_FOLDER_TYPE = "message_folder_type";
    /**
     * Threshold in milliseconds for doubleTapChecker; onMessageClick compares against its own
     * literal 600, so changing this constant alone does not change row tap debouncing.
     */
    private static final long DOUBLE_CLICK_THRESHOLD = 600;
    /**
     * Built in onActivityCreated for the current RecyclerView; showCourseMessageListDetails turns
     * swiping off for closed or unavailable courses.
     */
    public CourseMessageSwipeHelper swipeController;
    /**
     * Set to null by initOriginalUiComponents, which makes showListError skip the offline-bar
     * branch for original courses.
     */
    public FrameLayout offlineBar;
    public CourseMessagesListFragment() {
    }

    /**
     * Requires the fragment to be attached to a CourseMessageActivity; any other host makes the
     * cast throw, and so does a detached fragment.
     */
    @Override
    public CourseMessagesListPresenter createPresenter() {
        CourseMessagesHostDataProvider dataProvider = (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider();
        return new CourseMessagesListPresenter(this, dataProvider);
    }
    protected View mListFragmentView;
    protected CourseMessageListAdapter mAdapter;
    protected String mCourseId;
    public String messageFolderId;
    protected CourseMessageType.FolderType mFolderType;
    protected boolean mIsOrganization;
    protected MessagesModel mCourseMessageModel;
    public RecyclerView recyclerView;
    protected FloatingActionButton mFabNewMessage;
    protected boolean isVisibleFragment;
    @Nullable
    protected BbToolbar mToolbar;
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    public final int pageLimit = 5;
    public int pendingCount;
    public LinearLayout emptyViewContainer;
    public BbKitDoubleTapChecker doubleTapChecker;
    public BbKitTextView ftuEmptyTitle;
    public BbKitTextView ftuEmptyDescription;
    public BbKitButton ftuNewMessageButton;
    /**
     * Elapsed-realtime stamp of the last accepted row tap; onMessageClick uses it to drop quick
     * repeat taps on phones.
     */
    public long lastClickTime = 0;
    public UltraComposeMessageBottomSheetFragment composeBottomSheet;
    public ZeroStateMessageView zeroStateView;
    /**
     * Position of the last tapped row; showDeleteError falls back to it when no swipe position was
     * recorded for the failed message.
     */
    protected int mAdapterPosition = 0;
    protected List<MessagesModel> mMessages;
    /**
     * Queue of swiped messages whose server delete has not been sent yet; commitPendingDeletes
     * sends from the front.
     */
    protected List<MessagesModel> mDeleteMessageModel = new ArrayList<>();
    /**
     * Adapter position each swiped message was removed from, so a failed delete puts the row back
     * where it was.
     */
    private final Map<MessagesModel, Integer> mDeletePositions = new HashMap<>();
    public boolean hasMoreMessages;
    protected boolean mIsReadOnlyMode = false;
    /**
     * Raw list of CourseMessageListModel, stored only when the loaded list is non-empty; the first
     * element's course view type picks the Ultra or original detail screen.
     */
    public ArrayList courseMessageListModels;
    /**
     * courseClosed and courseAvailable come from the last loaded model and gate the FAB, swiping
     * and the zero-state send button.
     */
    public boolean courseClosed;
    public boolean courseAvailable;
    public long lastRefreshTime = 0;


    /**
     * Null ids are stored as-is; folderType goes in as a Serializable and is cast back in
     * onActivityCreated.
     */
    public static CourseMessagesListFragment createFragment(String courseId,
                                                            boolean isOrganization,
                                                            CourseMessageType.FolderType folderType, String folderId) {
        CourseMessagesListFragment fragment = new CourseMessagesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_ID, courseId);
        args.putBoolean(ARG_IS_ORGANIZATION, isOrganization);
        args.putString(ARG_MESSAGE_FOLDER_ID, folderId);
        args.putSerializable(ARG_MESSAGE_FOLDER_TYPE, folderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onCreateView, because it adds the adapter's item decoration to the current
     * recyclerView, and after the presenter exists, because it reads the current user id from it.
     */
    public CourseMessageListAdapter createAdapter(){
        CourseMessageListAdapter adapter = new CourseMessageListAdapter(getContext(),this,mCourseId,mIsOrganization);
        recyclerView.addItemDecoration(adapter.getItemDecoration());
        adapter.setCurrentUserId(((CourseMessagesListPresenter)mPresenter).getCurrentUserId());
        return adapter;
    }

    /**
     * Undoes showZeroStateScreen; the FAB comes back only for Ultra courses and still passes
     * through showFabButton's read-only check.
     */
    public void exitZeroStateScreen(){
        if(CommonUtil.isUltra(mCourseId)){
            showFabButton(true);
        }
        zeroStateView.setVisibility(View.GONE);
        pullToRefreshLayout.setDisableRefresh(false);
    }

    /**
     * Ties the compose flow to the zero-state send button; showZeroStateScreen attaches it each
     * time the zero state is shown.
     */
    public View.OnClickListener getZeroStateMessageClickListener(BbKitButton sendButton){
        return new ComposeButtonClickListener(this, sendButton);
    }

    /**
     * Empty here; setUserVisibleHint calls it each time the fragment becomes visible.
     */
    public void markSelection() {
    }

    // Horizontal distance of the message title from the item's leading edge, mirrored for RTL layouts
    public static int getTitleOffset(CourseMessagesListFragment fragment, View itemView) {
        // A row layout without a title view gives offset 0.
        View titleTextLayout = itemView.findViewById(R.id.tv_message_title);

        if (titleTextLayout == null) {
            return 0;
        }

        int[] overViewListLocation = new int[2];
        int[] titleLayoutLocation = new int[2];

        itemView.getLocationOnScreen(overViewListLocation);
        titleTextLayout.getLocationOnScreen(titleLayoutLocation);

        // RTL measures from the item's right edge: item at x=0, width 1080, title at x=900, width
        // 108 gives 0+1080-(900+108)=72. LTR: title at x=72 in an item at x=0 also gives 72.
        if (BbRtlUtil.isRtl(itemView.getContext())) {
            return overViewListLocation[0] + itemView.getWidth() - (titleLayoutLocation[0] + titleTextLayout.getWidth());
        } else {
            return titleLayoutLocation[0] - overViewListLocation[0];
        }
    }

    /**
     * The isRegistered check matters because this can run again when the view is recreated while
     * the instance lives, and unregistering happens only in onDestroy; registering twice would
     * make EventBus throw.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mListFragmentView = inflater.inflate(R.layout.course_message_recycler_view, container, false);
        // Result listeners are keyed by string and bound to this fragment's lifecycle, so results
        // posted under those keys reach this list only while it is active.
        getParentFragmentManager().setFragmentResultListener("result_message_detail_delete", this, new DeleteResultListener(this));

        getParentFragmentManager().setFragmentResultListener("result_key_message_list_callback", this, new DraftDiscardResultListener(this));

        // Every view field is looked up here, so onActivityCreated and the presenter callbacks
        // depend on this having run first.
        offlineBar = mListFragmentView.findViewById(R.id.offline_bar);
        recyclerView = mListFragmentView.findViewById(R.id.rv_course_messages);
        // setHasFixedSize tells the RecyclerView that adapter changes never resize it; the larger
        // item view cache keeps up to 30 off-screen rows ready for reuse.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        pullToRefreshLayout = mListFragmentView.findViewById(R.id.pull_refresh_ultra);
        mFabNewMessage = mListFragmentView.findViewById(R.id.fab_message);
        zeroStateView = mListFragmentView.findViewById(R.id.zero_state_layout);
        // Taps closer together than DOUBLE_CLICK_THRESHOLD milliseconds count as a double tap for
        // this checker.
        doubleTapChecker = new BbKitDoubleTapChecker(DOUBLE_CLICK_THRESHOLD);
        emptyViewContainer = mListFragmentView.findViewById(R.id.empty_view_container);
        ftuEmptyTitle = mListFragmentView.findViewById(R.id.tv_ftu_empty_title);
        ftuEmptyDescription = mListFragmentView.findViewById(R.id.tv_ftu_empty_description);
        ftuNewMessageButton = mListFragmentView.findViewById(R.id.ftu_message_new);
        return mListFragmentView;
    }

    /**
     * Order matters: arguments go into the presenter before any load, the toolbar must exist
     * before initOriginalUiComponents can hide it, and the list setup uses views from
     * onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_COURSE_ID)) {
                mCourseId = getArguments().getString(ARG_COURSE_ID);
            }
            if (getArguments().containsKey(ARG_IS_ORGANIZATION)) {
                mIsOrganization = getArguments().getBoolean(ARG_IS_ORGANIZATION);
            }
            if (getArguments().containsKey(ARG_MESSAGE_FOLDER_ID)) {
                messageFolderId = getArguments().getString(ARG_MESSAGE_FOLDER_ID);
            }
            if (getArguments().containsKey(ARG_MESSAGE_FOLDER_TYPE)) {
                mFolderType = (CourseMessageType.FolderType) getArguments().getSerializable(ARG_MESSAGE_FOLDER_TYPE);
            }
            ((CourseMessagesListPresenter) mPresenter).initLocalVariables(mCourseId, mIsOrganization, messageFolderId, mFolderType);
            ((CourseMessagesListPresenter) mPresenter).setLimitOffset(((CourseMessagesListPresenter) mPresenter).mLimit, ((CourseMessagesListPresenter) mPresenter).mOffset);
        }
        initToolBar(mListFragmentView);
        zeroStateView.setIsOrganization(mIsOrganization);
        ((CourseMessagesListPresenter) mPresenter).loadFolderMessages();
        ((CourseMessagesListPresenter) mPresenter).getUiConfigurations(mCourseId);
        // Read-only checks run only for Ultra courses; the answer arrives through
        // showReadOnlyOptions.
        if (CommonUtil.isUltra(mCourseId)) {
            ((CourseMessagesListPresenter) mPresenter).checkReadOnlyMode(true,true);
        }
        pullToRefreshLayout.setPullToRefreshListener(new PullToRefreshListener(this));

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setBackgroundColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_light_grey));
        recyclerView.setLayoutManager(linearLayoutManager);
        // A divider decoration is added to each new RecyclerView instance this method sets up.
        recyclerView.addItemDecoration(new CourseMessagesDividerDecoration(this));
        // The adapter survives view recreation. Only the first call builds it; a reused adapter
        // has its item decoration added to the new view.
        if (mAdapter == null) {
            mAdapter = createAdapter();
        } else {
            recyclerView.addItemDecoration(mAdapter.getItemDecoration());
        }
        recyclerView.setAdapter(mAdapter);
        // The swipe helper gets the pull-to-refresh layout as well as the list, so the two
        // gestures can be coordinated.
        swipeController = new CourseMessageSwipeHelper(this, getContext(), recyclerView, pullToRefreshLayout);
        ((CourseMessagesListPresenter) mPresenter).getFolderName(mFolderType, messageFolderId);
        // The scroll listener shares the layout manager set above, so it reads positions from the
        // same manager that lays out the rows.
        recyclerView.addOnScrollListener(new MessagesScrollListener(this, linearLayoutManager));
    }

    /**
     * Forwards activity results to the compose sheet when one is open; the local copy avoids
     * reading the field twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UltraComposeMessageBottomSheetFragment composeBottomSheet = this.composeBottomSheet;
        if (composeBottomSheet != null) {
            composeBottomSheet.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so events keep arriving
     * while the view is torn down and rebuilt.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * True only when the first list model has course view type 1; a null or empty list gives
     * false, which leads to the original detail screen.
     */
    public boolean isUltraByCourseViewType(){
        if(this.courseMessageListModels != null && !this.courseMessageListModels.isEmpty()) {
            CourseMessageListModel model = (CourseMessageListModel) this.courseMessageListModels.get(0);
            return model.getCourseViewType() == 1;
        }else {
            return false;
        }
    }

    /**
     * Ultra courses get the FAB as the entry to composing a new message.
     */
    @Override
    public void initUltraUiComponents(){
        mFabNewMessage.setOnClickListener(new FabClickListener(this));
    }

    /**
     * Needs mToolbar, which initToolBar sets in onActivityCreated; called earlier it would throw
     * on the null toolbar.
     */
    @Override
    public void initOriginalUiComponents(){
        mToolbar.setVisibility(View.GONE);
        mFabNewMessage.setVisibility(View.GONE);
        offlineBar = null;
    }

    @Override
    public String getScreenTag() {
        return "message_access";
    }

    /**
     * Detail screens are stacked into the course settings container rather than replacing this
     * fragment's own view.
     */
    public void  initDetailScreenNavigation(BbFragment fragment){
        addFragment(null, true, fragment, R.id.course_settings_fragment_container);
    }

    /**
     * A null model means nothing can be shown: refresh is disabled, the skeleton stops and the FAB
     * hides. Otherwise refresh comes back on and the course's closed and available state is
     * recorded before the list is handled.
     */
    @Override
    public void showCourseMessageListDetails(CourseMessageModel courseMessageModel, boolean isRemotePull) {
            if(courseMessageModel == null){
                pullToRefreshLayout.setDisableRefresh(true);
                mAdapter.updateSkeletonLoading(false);
                mFabNewMessage.setVisibility(View.GONE);
                return;
            }
            pullToRefreshLayout.setDisableRefresh(false);
           ArrayList<CourseMessageListModel> courseMessageListModels = courseMessageModel.getCourseMessageListModels();
           courseClosed = courseMessageModel.isClosed();
           courseAvailable = courseMessageModel.isAvailable();

        // For original courses only the visible folder posts the course state, so the host gets
        // one CourseLevelCheck rather than one per folder.
        if(!CommonUtil.isUltra(mCourseId) && isVisibleFragment){
            EventBus.getDefault().post(new CourseLevelCheck(courseClosed,courseAvailable));
        }

        // An empty list gives the zero-state screen for Ultra courses and the empty-folder view,
        // titled by publishFolderName, for original ones.
        if (courseMessageListModels.isEmpty()) {
            if (CommonUtil.isUltra(mCourseId)) {
                showZeroStateScreen();
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyViewContainer.setVisibility(View.VISIBLE);
                if (CommonUtil.isUltra(mCourseId)) {
                    mFabNewMessage.setVisibility(View.GONE);
                    ftuNewMessageButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            exitZeroStateScreen();
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyViewContainer.setVisibility(View.GONE);
            }
            // The FAB needs an Ultra course that is open and available; read-only mode can still
            // hide it inside showFabButton.
            showFabButton(CommonUtil.isUltra(mCourseId) && !courseClosed && courseAvailable);
            // Swiping is on only for an open, available course: closed=false, available=true gives
            // enableSwipe(true); closed=true gives false.
            swipeController.enableSwipe(!(courseClosed || !courseAvailable));

            this.courseMessageListModels = courseMessageListModels;
            if (pullToRefreshLayout.isPullToRefreshInProgress()) {
                pullToRefreshLayout.dismissPullToRefreshLoading();
            }
            ((CourseMessagesListPresenter) mPresenter).getMessageList(courseMessageModel, mCourseId, isRemotePull);
        }
    }

    /**
     * Read-only mode always wins: showFabButton(true) with mIsReadOnlyMode set still hides the
     * button.
     */
    public void showFabButton(boolean shouldShow) {
        mFabNewMessage.setVisibility((shouldShow && !mIsReadOnlyMode) ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in order and the first match wins: original courses in the visible folder post
     * the throwable on EventBus, offline errors show the retry bar, special CommonExceptions go to
     * SpecialErrorHandler, and anything else is shown as text only when visible.
     */
    @Override
    public void showListError(Throwable error) {
        if (pullToRefreshLayout != null && pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }

        if(!CommonUtil.isUltra(mCourseId) &&isVisibleFragment){
            EventBus.getDefault().post(error);
            return;
        }
        if (isOfflineModeError(error) && offlineBar != null) {
            showOfflineMsg(null,new OfflineRetryListener(this),offlineBar);
            return;
        }

        if (error != null && error instanceof CommonException && handleSpecialError((CommonException) error)) {
            return;
        }

        if(isVisibleFragment) showError(error.getMessage());
    }

    /**
     * Returns true when SpecialErrorHandler dealt with the error; callers then skip their own undo
     * or retry snackbars.
     */
    public boolean handleSpecialError(CommonException commonException) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new CourseMessagesFinishCallback(this));
    }

    /**
     * Only records the flag; showFabButton and showZeroStateScreen read it on their next call, and
     * the current views are not changed.
     */
    @Override
    public void showReadOnlyOptions(Boolean isReadOnly) {
        mIsReadOnlyMode = isReadOnly;
    }

    public void initToolBar(View view){
        mToolbar = view.findViewById(R.id.bb_toolbar);
        mToolbar.setNavIconStyle(Component.Mode.PUSHED);
        mToolbar.setOnToolbarChildClickListener(this);
        mToolbar.setTitle(getString(R.string.bbcourse_messages_messages));
    }

    /**
     * Pull-to-refresh is disabled while the zero state shows; exitZeroStateScreen turns it back
     * on.
     */
    public void showZeroStateScreen() {
        pullToRefreshLayout.setDisableRefresh(true);
        if(CommonUtil.isUltra(mCourseId)){
            mFabNewMessage.setVisibility(View.GONE);
        }
        zeroStateView.setVisibility(View.VISIBLE);
        BbKitButton bbKitButton = zeroStateView.getNewMessageButton();
        // The send button shows only when the user may write: not read-only, course open and
        // course available.
        bbKitButton.setVisibility(!mIsReadOnlyMode && !courseClosed && courseAvailable  ?View.VISIBLE:View.GONE);

        bbKitButton.setOnClickListener(getZeroStateMessageClickListener(bbKitButton));
    }

    /**
     * Copies the paging limit and offset from the response into the presenter so the next page
     * request continues from there.
     */
    @Override
    public void showMessageList(List<MessagesModel> messages, @Nullable PagingModel pagingModel,boolean performSelection) {
        mMessages = messages;
        performDetailSelection(performSelection);
        if (pagingModel != null) {
            ((CourseMessagesListPresenter) mPresenter).mLimit = pagingModel.getLimit();
            ((CourseMessagesListPresenter) mPresenter).mOffset = pagingModel.getOffset();
            hasMoreMessages = false;
        }
        // The adapter gets the same list object stored in mMessages.
        mAdapter.updateMessages(mMessages,mCourseId);
    }

    public void performDetailSelection(boolean performSelection){
    }

    @Override
    public void onDeleteSuccessful(String messageId) {
    }

    @Override
    public void onMenuIconClick() {
    }

    /**
     * Back navigation goes through the activity's dispatcher, so registered back callbacks run; a
     * detached fragment does nothing.
     */
    @Override
    public void onNavigationIconClick() {
        if(getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public void navigateMessageDetail(MessagesModel messageModel){
        showMessageDetail(messageModel, false);
    }

    /**
     * On phones a tap within 600 ms of the last accepted tap is dropped without updating
     * lastClickTime: accepted at 10000, tap at 10450 is ignored, tap at 10650 passes. Tablets are
     * not debounced.
     */
    @Override
    public void onMessageClick(MessagesModel model, int position) {
        BbKitSnackBar.dismiss();
        if(getActivity() != null &&!DeviceUtil.isTablet(getActivity())){
            if (SystemClock.elapsedRealtime() - lastClickTime < 600) return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The position is kept as the fallback restore position in showDeleteError.
        mAdapterPosition = position;
        mCourseMessageModel = model;
        navigateMessageDetail(model);
    }
    /**
     * Queued deletes are committed before the fragment stops, so a swiped message is sent for
     * deletion even if the user leaves without dismissing the snackbar.
     */
    @Override
    public void onStop() {
        commitPendingDeletes();
        super.onStop();
    }
    //Handle on Message delete
    public final void removeMessageWithUndo(int position, MessagesModel messageModel) {
        // Swiping the same model twice keeps one queue entry, but its recorded position is
        // overwritten with the latest one.
        if(!mDeleteMessageModel.contains(messageModel)) {
            mDeleteMessageModel.add(messageModel);
        }
        mDeletePositions.put(messageModel, position);
        ((CourseMessagesListPresenter) getPresenter()).addDeleteTrackingMap(isUltraByCourseViewType(), messageModel);
        // The row disappears now; the server delete waits until commitPendingDeletes runs.
        mAdapter.removeItem(position);
        onMessageDeleteTriggered(messageModel);
        // The undo handler holds the model and its position so it can put the row back.
        BbKitSnackBar.showAction(getActivity(), getRootContentView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_deleted), BbKitSnackBar.SnackBarType.UNDO, new UndoDeleteClickHandler(this, messageModel, position));
    }

    /**
     * Empty hooks here, public and non-final so a subclass can react to delete actions.
     */
    public void onMessageDeleteTriggered(MessagesModel messageModel){}


    public void onDeleteActionButtonClicked(MessagesModel messageModel) {}

    //Handle on Message delete error
    @Override
    public void showDeleteError(Throwable error, String messageId, MessagesModel messageModel) {
        // The row is put back unless SpecialErrorHandler handled the error or the server reports
        // the content as already deleted; in those cases it stays removed.
        boolean needUndoOperation = true;
        if (error != null && error instanceof CommonException ) {
            needUndoOperation = !handleSpecialError((CommonException) error);
            if(((CommonException) error).getError() == CommonError.CONTENT_DELETED){
                needUndoOperation = false;
            }
        }

        if (needUndoOperation) {
            // The row is restored at the position it was swiped from.
            Integer deletePosition = mDeletePositions.get(messageModel);
            mAdapter.undoItem(deletePosition != null ? deletePosition : mAdapterPosition, messageModel);
            BbKitSnackBar.showAction(getActivity(), getRootContentView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_deleted), BbKitSnackBar.SnackBarType.RETRY, new DeleteSnackBarListener(this, messageModel));
        }
    }

    //Handle current message list after create message
    @Override
    public void onCreateMessageSuccess(MessagesModel messageModel) {
        // Resets to the default offset and reloads, so the sent message is fetched with the first
        // page.
        sendCreateTelemetry(messageModel,"Success");
        BbKitSnackBar.showMessage(getActivity(), getRootContentView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent));
        ((CourseMessagesListPresenter) mPresenter).setLimitOffset(((CourseMessagesListPresenter) mPresenter).mLimit, ((CourseMessagesListPresenter) mPresenter).mDefaultOffset);
        ((CourseMessagesListPresenter) mPresenter).loadFolderMessages(false);
    }

    //Handle current message list after create message error
    @Override
    public void onCreateMessageFailure(Throwable throwable, final MessagesModel messageModel) {
        // A retry snackbar appears unless SpecialErrorHandler already handled the failure.
        sendCreateTelemetry(messageModel,"Fail");
        boolean needRetryOperation = true;
        if (throwable != null && throwable instanceof CommonException) {
            needRetryOperation = !handleSpecialError((CommonException) throwable);
        }

        if (needRetryOperation) {
            BbKitSnackBar.showAction(getActivity(), getRootContentView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_sent),
                    BbKitSnackBar.SnackBarType.RETRY, new RetrySendListener(this));
        }
    }

    /**
     * EventBus delivers to every registered list fragment, so for original courses only the
     * visible folder creates the message; every instance still leaves its zero state.
     */
    @Subscribe
    public void postCreateNewMessage(CreateMessageModel createMessageModel){
        if(isVisibleFragment || CommonUtil.isUltra(mCourseId)){
            ((CourseMessagesListPresenter) mPresenter).createMessage(createMessageModel);
        }
        exitZeroStateScreen();
    }

    //Reload the list from the first page when a new message is posted
    @Subscribe
    public void refreshUltraOnNewMessage(RefreshNewMessage refreshNewMessageEvent){
        ((CourseMessagesListPresenter) mPresenter).setLimitOffset(((CourseMessagesListPresenter) mPresenter).mLimit, ((CourseMessagesListPresenter) mPresenter).mDefaultOffset);
        ((CourseMessagesListPresenter) mPresenter).loadFolderMessages(false);
    }

    /**
     * Empty here; setUserVisibleHint calls it on every visibility change.
     */
    public void refreshSelectionItem(){

    }

    /**
     * The recorded visibility gates error display and event handling elsewhere. A reload runs only
     * once the presenter exists, because this hint can arrive before it is created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleFragment = isVisibleToUser;
        LogInstrumentation.e("VisibleTest","FolderId : " +messageFolderId +" isVisible "+isVisibleToUser);
        if(isVisibleToUser && mPresenter != null){
            ((CourseMessagesListPresenter) mPresenter).loadFolderMessages(false);
        }
        refreshSelectionItem();
        if(isVisibleToUser)
        	markSelection();
    }

    /**
     * Fills the empty-folder texts shown by showCourseMessageListDetails for original courses,
     * with the folder name placed into the title.
     */
    @Override
    public void publishFolderName(String folderName) {
        ftuEmptyTitle.setText(getString(R.string.bbcourse_messages_original_folder_empty_title, folderName));
        ftuEmptyDescription.setText(getString(R.string.bbcourse_messages_original_folder_empty_description));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only logs the folder type.
     */
    public void onResumedFromBack(){
        LogInstrumentation.e("ResumeTest", "Resumed"+mFolderType);
    }

    /**
     * Expects courseMessageListModels, when set, to be non-empty; showCourseMessageListDetails
     * stores it only in its non-empty branch. Without it the view type stays 0.
     */
    public final void showMessageDetail(MessagesModel messageModel, boolean isBackFromPager) {
        BbFragment detailFragment;
        int courseViewType = 0;
        if (courseMessageListModels != null) {
            courseViewType = ((CourseMessageListModel) courseMessageListModels.get(0)).getCourseViewType();
        }

        // Ultra details are keyed by conversation id, original ones by message id plus the
        // back-from-pager flag.
        if (isUltraByCourseViewType()) {
            String conversationId = messageModel.getConversationId();
            detailFragment = getDeviceUltraMessageDetailFragment(mCourseId, mIsOrganization, conversationId,
                    courseViewType, messageFolderId, mFolderType);

        } else {
            String messageId = messageModel.getMessageId();
            detailFragment = getDeviceOriginalMessageDetailFragment(mCourseId, mIsOrganization,
                    messageId, courseViewType, messageFolderId, mFolderType, isBackFromPager);
        }

        initDetailScreenNavigation(detailFragment);
    }

    /**
     * Public and non-final, so a subclass can return a different Ultra detail fragment.
     */
    @NonNull
    public BbFragment getDeviceUltraMessageDetailFragment(String mCourseId, boolean mIsOrganization,
                                                          String conversationId, int courseViewType, String messageFolderId,
                                                          CourseMessageType.FolderType mFolderType) {
        return CourseMessageDetailsUltraFragment.createUltraMessageDetailFragment(
                mCourseId, mIsOrganization, conversationId, courseViewType, messageFolderId,
                mFolderType);
    }

    /**
     * Public and non-final, so a subclass can return a different original detail fragment.
     */
    @NonNull
    public BbFragment getDeviceOriginalMessageDetailFragment(String mCourseId, boolean mIsOrganization,
                                                             String messageId, int courseViewType,
                                                             String messageFolderId,
                                                             CourseMessageType.FolderType mFolderType,
                                                             boolean isBackFromPager) {
        return CourseMessageDetailsFragment.createOriginalMessageDetailFragment(
                mCourseId, mIsOrganization, messageId, courseViewType, messageFolderId,
                mFolderType, isBackFromPager);
    }

    /**
     * Snackbars anchor to the activity's content view; a detached fragment gets null.
     */
    public final View getRootContentView() {
        if(getActivity() ==  null){
            return null;
        }
        return getActivity().findViewById(android.R.id.content);
    }

    /**
     * Each call sends one queued delete, the oldest, and drops it from the queue; its position
     * stays in mDeletePositions so a failed delete can still be restored. An empty queue or
     * missing presenter only logs.
     */
    public final void commitPendingDeletes() {
        MessagesModel messageDetails;
        if (mPresenter != null && !mDeleteMessageModel.isEmpty()) {
            messageDetails = mDeleteMessageModel.get(0);
            ((CourseMessagesListPresenter) mPresenter).deleteMessage(isUltraByCourseViewType(), messageDetails);
            mDeleteMessageModel.remove(0);
        } else {
            LogInstrumentation.e("course_messages", "Presenter is null on : Message deleted -> onSnackBarDismiss()");
        }
    }

    /**
     * A NewReplyMessageModel flagged as a reply is counted as MESSAGE_REPLY; every other model,
     * null included, counts as MESSAGE_CREATE.
     */
    public final void sendCreateTelemetry(MessagesModel messageModel, String status) {
        if(messageModel instanceof NewReplyMessageModel && ((NewReplyMessageModel) messageModel).isReply()){
            MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", status);

        }else{
            MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_CREATE", status);

        }
    }
}
