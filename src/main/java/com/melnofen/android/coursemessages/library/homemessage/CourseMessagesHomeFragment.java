/*
 * Drives the course messages home screen: a toolbar, a folder tab selector, a view pager with
 * swiping turned off, a compose FAB, a zero-state view, a skeleton placeholder and an offline bar.
 * onCreateView inflates and binds the views and registers on the default EventBus.
 * onActivityCreated reads the arguments, builds the pager adapter, starts the folder and read-only
 * loads through the presenter and reposts any pending CreateMessageModel. EventBus events then
 * drive the screen until onDestroyView unregisters: course-level checks, folder selections,
 * new-message, refresh and error events. Three shared flags decide whether the compose controls
 * show: availability, closed and read-only.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.FolderSelectionModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshFolders;
import com.melnofen.android.coursemessages.library.homemessage.adapter.CourseMessageViewPagerAdapter;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.view.CourseMessageTabView;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CourseTimelineErrorCallback;
import unnamed.MessagesRetryAction;

public class CourseMessagesHomeFragment extends ComponentFragment implements CourseMessageHomeContract.CourseMessageViewer, CourseMessageTabView.MessageFolderTabListener, BbToolbar.OnToolbarChildClickListener {
    public String courseId;
    public CourseMessageTabView folderSelector;
    public List<CourseMessageFolders> folders;
    public FloatingActionButton fabButton;
    protected boolean mIsOrganization;
    /**
     * Starts false, so read-only mode does not hide the compose controls before the presenter
     * reports it through showReadOnlyOptions.
     */
    protected Boolean mIsReadOnlyMode = Boolean.FALSE;
    protected Boolean mIsAvailable = false;
    protected Boolean mIsClosed = false;
    protected View mMessagesHomeFragmentView;
    protected BbToolbar mToolbar;
    public BBKitShimmerLayout shimmerLayout;
    public LinearLayout tabSelectionContainer;
    public BbKitDoubleTapChecker doubleTapChecker;
    public FrameLayout offlineBar;
    public CreateMessageModel newMessageModel;
    public CustomViewPager viewPager;
    public CourseMessageViewPagerAdapter viewPagerAdapter;
    public ZeroStateMessageView zeroStateView;

    public CourseMessageHomePresenter createPresenter() {
        // The host must be a CourseMessageActivity; its data provider backs the presenter.
        return new CourseMessageHomePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    public static CourseMessagesHomeFragment createFragment(String courseId, boolean isOrganization) {
        CourseMessagesHomeFragment courseMessagesHomeFragment = new CourseMessagesHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        courseMessagesHomeFragment.setArguments(bundle);
        return courseMessagesHomeFragment;
    }

    public String getScreenTag() {
        return "message_access";
    }

    public boolean handleSpecialError(CommonException commonException) {
        // Delegates to SpecialErrorHandler with a callback bound to this fragment.
        // showOriginalCourseErrorMessage uses the result to decide whether to skip the generic
        // error.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new CourseTimelineErrorCallback(this));
    }

    public void onMenuIconClick() {
    }

    public void updateHomeScreenDetails(List<CourseMessageFolders> list) {
        // The zero state is shown only when the list is non-empty and both of the first two
        // folders have no messages. Example: totals 0, 0, 5 show it; totals 0, 3 or an empty list
        // leave it.
        if (list.isEmpty() || list.get(0).getTotalMessageCount() != 0 || list.get(1).getTotalMessageCount() != 0) {
            exitZeroStateScreen();
        } else {
            showZeroStateScreen();
        }
        // The pager is only refreshed when the folder list actually changed
        boolean foldersChanged = true;
        List<CourseMessageFolders> previousFolders = this.folders;
        // Lists of the same size are compared element by element with equals; a first load with no
        // previous list, or a change in size, always counts as a change. Example: old A, B and new
        // A, C differ at index 1.
        if (previousFolders != null && previousFolders.size() == list.size()) {
            foldersChanged = false;
            for (int i = 0; i < this.folders.size(); i++) {
                if (!this.folders.get(i).equals(list.get(i))) {
                    foldersChanged = true;
                    break;
                }
            }
        }
        // Stored before use below, because dataUpdated and the title fallback both read
        // this.folders.
        this.folders = list;
        ((CourseMessageHomePresenter) this.mPresenter).updateFoldersBottomSheet(list);
        if (foldersChanged) {
            this.viewPagerAdapter.dataUpdated(this.folders);
        }
        // The first folder's title is used only while the selector has none, so a title set by a
        // folder selection survives later refreshes.
        if (TextUtils.isEmpty(this.folderSelector.getTitle()) && !this.folders.isEmpty()) {
            this.folderSelector.setTitle(this.folders.get(0).getFolderTitle());
        }
        // The FAB's click handler is replaced on every update, and the selector listener is set
        // again each time.
        this.folderSelector.setListener(this);
        this.fabButton.setOnClickListener(new ComposeMessageClickListener(this));
    }

    public void showFolderSkeletonLoading(boolean show) {
        // Called with true at start and, from onCourseLevelCheck, with false once a check arrives.
        if (show) {
            // The skeleton and the tab row are never shown together.
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.tabSelectionContainer.setVisibility(View.GONE);
            return;
        }
        this.shimmerLayout.setVisibility(View.GONE);
        this.tabSelectionContainer.setVisibility(View.VISIBLE);
    }

    public void exitZeroStateScreen() {
        // Only hides the view; the FAB stays as it is until showFabButton runs.
        this.zeroStateView.setVisibility(View.GONE);
    }

    public String getRequestPermissionDialogMessage(@NonNull String[] strArr) {
        // The permission array is not consulted; only the user's role picks the text.
        if (CommonUtil.isInstructor()) {
            return getString(R.string.bbkit_runtime_permission_hint_dialog_instructor_storage_camera_msg);
        }
        return getString(R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    public String getRequestPermissionDialogTitle(@NonNull String[] strArr) {
        return getString(R.string.bbkit_runtime_permission_hint_dialog_title);
    }

    public View.OnClickListener getZeroStateMessageClickListener(BbKitButton bbKitButton) {
        return new ComposeButtonClickListener(this, bbKitButton);
    }

    public void initToolBar(View view) {
        BbToolbar bbToolbar = (BbToolbar) view.findViewById(com.melnofen.android.coursemessages.library.R.id.bb_toolbar);
        this.mToolbar = bbToolbar;
        bbToolbar.setNavIconStyle(Component.Mode.PUSHED);
        this.mToolbar.setOnToolbarChildClickListener(this);
        this.mToolbar.setTitle(getString(com.melnofen.android.coursemessages.library.R.string.bbcourse_messages_messages));
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Each argument is read only when present, so absent ones leave the fields at their
        // defaults. The presenter gets the course id and organization flag before any load starts.
        if (getArguments() != null) {
            if (getArguments().containsKey("course_id")) {
                this.courseId = getArguments().getString("course_id");
            }
            if (getArguments().containsKey("is_organization")) {
                this.mIsOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("create_new_message")) {
                this.newMessageModel = (CreateMessageModel) getArguments().getParcelable("create_new_message");
            }
            ((CourseMessageHomePresenter) this.mPresenter).initLocalVariables(this.courseId, this.mIsOrganization);
        }
        // Runs after onCreateView, so zeroStateView and the other bound views already exist.
        this.zeroStateView.setIsOrganization(this.mIsOrganization);
        showFolderSkeletonLoading(true);
        // The pager adapter is built before the folder load starts, because
        // updateHomeScreenDetails calls dataUpdated on it.
        this.viewPagerAdapter = new CourseMessageViewPagerAdapter(getContext(), getFragmentManager(), this.courseId, this.mIsOrganization);
        ((CourseMessageHomePresenter) this.mPresenter).getHomeScreenFolders(true);
        ((CourseMessageHomePresenter) this.mPresenter).checkReadOnlyMode(true, true);
        // One page on each side of the current one is kept alive off screen.
        this.viewPager.setAdapter(this.viewPagerAdapter);
        this.viewPager.setOffscreenPageLimit(1);
        if (this.newMessageModel != null) {
            // This fragment is already registered, so its own postCreateNewMessage also runs and
            // hides the zero state. With the default posting thread mode, that happens before post
            // returns.
            EventBus.getDefault().post(this.newMessageModel);
        }
    }

    @Subscribe
    public void onCourseLevelCheck(CourseLevelCheck courseLevelCheck) {
        boolean showNewMessageButton = true;
        // Any delivered check hides the skeleton and shows the tab row.
        showFolderSkeletonLoading(courseLevelCheck == null);
        this.mIsAvailable = courseLevelCheck.isAvailable();
        Boolean isClosed = courseLevelCheck.isClosed();
        this.mIsClosed = isClosed;
        showFabButton(this.mIsAvailable && !isClosed.booleanValue());
        View newMessageButton = this.zeroStateView.getNewMessageButton();
        // The zero-state button needs availability, an open course and no read-only mode. Example:
        // available, not closed but read-only gives GONE for both this button and, through
        // showFabButton, the FAB.
        if (!this.mIsAvailable || this.mIsClosed.booleanValue() || this.mIsReadOnlyMode.booleanValue()) {
            showNewMessageButton = false;
        }
        newMessageButton.setVisibility(showNewMessageButton ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mMessagesHomeFragmentView = layoutInflater.inflate(com.melnofen.android.coursemessages.library.R.layout.course_message_view_pager_layout, viewGroup, false);
        this.offlineBar = (FrameLayout) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.offline_bar);
        this.folderSelector = (CourseMessageTabView) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.message_folder_selector);
        this.fabButton = (FloatingActionButton) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.fab_message);
        this.zeroStateView = (ZeroStateMessageView) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.zero_state_layout);
        this.viewPager = (CustomViewPager) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.id_viewpager);
        this.shimmerLayout = (BBKitShimmerLayout) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.sl_folder_layout);
        this.tabSelectionContainer = (LinearLayout) this.mMessagesHomeFragmentView.findViewById(com.melnofen.android.coursemessages.library.R.id.tab_selection_container);
        // With swiping off, pages change only through setCurrentItem in onFolderOptionSelected.
        this.viewPager.setPagingEnabled(false);
        initToolBar(this.mMessagesHomeFragmentView);
        this.doubleTapChecker = new BbKitDoubleTapChecker(600L);
        return this.mMessagesHomeFragmentView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events stop reaching views that have
        // been torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onFolderOptionSelected(FolderSelectionModel folderSelectionModel) {
        // Shared selection state in TabletMessageSelection is cleared before the page changes; the
        // position is used directly as the pager index.
        TabletMessageSelection.getInstance().clearValues();
        this.folderSelector.setTitle(folderSelectionModel.getTitle());
        this.viewPager.setCurrentItem(folderSelectionModel.getPosition());
    }

    public void onNavigationIconClick() {
        if (getActivity() != null) {
            // Back navigation goes through the activity's back-press dispatcher, and only while
            // the fragment is attached.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Subscribe
    public void postCreateNewMessage(CreateMessageModel createMessageModel) {
        // Any posted CreateMessageModel leaves the zero state, including the one reposted from the
        // arguments.
        exitZeroStateScreen();
    }

    /**
     * A refresh event reloads the folders with both the refresh flag and the cache flag false.
     */
    @Subscribe
    public void refreshFolders(RefreshFolders refreshFolders) {
        ((CourseMessageHomePresenter) this.mPresenter).getHomeScreenFolders(false);
    }

    public void showFabButton(boolean show) {
        // VISIBLE only when asked to show and the course is available, not closed and not
        // read-only; any other combination gives GONE.
        this.fabButton.setVisibility((!show || !this.mIsAvailable.booleanValue() || this.mIsClosed.booleanValue() || this.mIsReadOnlyMode.booleanValue()) ? View.GONE : View.VISIBLE);
    }

    public void showFolderOptions() {
        // The folder count only limits the sheet's expanded height; the sheet loads its own folder
        // list through its own presenter.
        CourseMessageFolderBottomSheetFragment createCourseMessageFolderBottomSheet = CourseMessageFolderBottomSheetFragment.createCourseMessageFolderBottomSheet(this.courseId, this.mIsOrganization, this.folders.size());
        createCourseMessageFolderBottomSheet.show(getChildFragmentManager(), createCourseMessageFolderBottomSheet.getTag());
    }

    public void showMessageFolderError(Throwable th) {
    }

    @Subscribe
    public void showOriginalCourseErrorMessage(Throwable th) {
        // Offline errors show the offline bar with a retry action. Other CommonExceptions go to
        // the special handler first. Anything left unhandled falls through to a generic error
        // showing the message text, or an empty string when there is none.
        if (isOfflineModeError(th)) {
            showOfflineMsg((CharSequence) null, new MessagesRetryAction(this), this.offlineBar);
        } else if (th == null || !(th instanceof CommonException) || !handleSpecialError((CommonException) th)) {
            String message = "";
            if (th.getMessage() != null) {
                message = th.getMessage();
            }
            showError(message);
        }
    }

    public void showReadOnlyOptions(Boolean bool) {
        // Only stores the flag; the FAB and the zero-state button reflect it the next time
        // onCourseLevelCheck or showFabButton runs.
        this.mIsReadOnlyMode = bool;
    }

    public void showZeroStateScreen() {
        this.fabButton.setVisibility(View.GONE);
        // The zero-state button gets a fresh ComposeButtonClickListener each time the zero state
        // is shown.
        this.zeroStateView.setVisibility(View.VISIBLE);
        this.zeroStateView.getNewMessageButton().setOnClickListener(getZeroStateMessageClickListener(this.zeroStateView.getNewMessageButton()));
    }
}
