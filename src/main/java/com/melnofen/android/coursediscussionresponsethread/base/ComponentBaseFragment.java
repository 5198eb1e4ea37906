/*
 * Gives the discussion thread and journal screens one shared screen. onCreate registers the
 * file-chooser and camera result launchers, onCreateView inflates the thread binding and copies
 * its views into public fields, and the remaining methods are helpers that subclasses call. The
 * view fields hold views only after onCreateView, so initListener and the skeleton and editor
 * helpers must not run before it. Loading state moves through showSkeletonLoading and
 * dismissSkeletonAndPullToRefreshLoading, and the reply editor's size changes are posted to its
 * view. goToEntryComposeMessage sets up the compose dialog according to the data provider's type,
 * and the dialog's edits come back through the CreateEditDataChangeListener callback that the
 * subclass implements.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.coursediscussionresponsethread.databinding.BbcourseDiscussionThreadFragmentBinding;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.CreateEditDataChangeListener;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.DiscussionDialogTypeEnum;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import unnamed.CallbackDispatcher2;
import unnamed.CourseTimelineRedirect;

/**
 * Base of the discussion thread and journal screens. It inflates the shared thread layout, binds
 * its views, and runs the reply editor, the group navigation arrows, the skeleton loading and the
 * compose dialog for both.
 */
public abstract class ComponentBaseFragment<P extends ComponentBasePresenter> extends ComponentFragment<P>
        implements ComponentBaseViewer, CreateEditDataChangeListener {

    /**
     * Filled by the subclass when it creates its presenter. goToEntryComposeMessage passes
     * mCourseId, mIsOrganization and mTitle to the compose dialog, so they are null or false until
     * then.
     */
    protected String mCourseId = null;
    protected String mPostId = null;
    protected String mTitle = null;
    protected boolean mIsOrganization = false;

    /**
     * Holds the inflated thread layout. It and every view field below are null until onCreateView
     * runs, so nothing that touches them may be called earlier.
     */
    public BbcourseDiscussionThreadFragmentBinding mBinding;
    public View mRootView;
    public UltraDiscussionReplyView mUltraReplyView;
    public LinearLayout mLlReplyViewContainer;
    public LinearLayout mLlOriginalAddReplyContainer;
    public BbKitPullToRefreshLayout mPullToRefreshLayout;
    public View mSkeletonLoadingView;
    public FrameLayout mUltraComposeContainer;
    public RelativeLayout mEditorParentContainer;
    public ImageView mIvUltraCollapse;
    public ImageView mIvExpandExpand;
    public ImageView mIvUltraSend;
    public View mViewTopLine;
    public FrameLayout mOfflineBar;
    public RelativeLayout mRlDiscussionContainer;
    public LinearLayout mDiscussionDetailView;
    public UltraDiscussionWebView wvUltraDiscussionWebView;
    public OriginalDiscussionWebView wvOriginalDiscussionWebView;
    /** Group navigation: the participant or group title between the two arrows. */
    public ConstraintLayout mGroupNavContainer;
    public BbKitTextView mDiscussionGroupTitle;
    public FrameLayout mLeftNavigationArrow;
    public FrameLayout mRightNavigationArrow;
    public FrameLayout mRightNavigationSkeletonArrow;
    public ImageView mIvLeftNewness;
    public ImageView mIvRightNewness;
    /**
     * The add-file and camera buttons of an attachment bar. The thread layout has none, so they
     * stay null unless a subclass binds them.
     */
    public ImageButton mAttachmentAddBtn;
    public ImageButton mAttachmentCameraBtn;

    public BbKitAlertDialog mDialog;
    /**
     * The kind of compose dialog to open. goToEntryComposeMessage reads it, so callers set it
     * before opening the dialog.
     */
    public DiscussionDialogTypeEnum dialogTypeEnum;
    /**
     * The click handlers return early when its isMultipleTap check reports a repeated tap.
     */
    public BbKitDoubleTapChecker mDoubleTapChecker = new BbKitDoubleTapChecker();
    public UltraCreateDiscussionDialog mComposeDialog;

    /**
     * Both are registered in onCreate. The file-chooser launcher is handed to the reply editor in
     * onCreateView, and the camera launcher is launched by openCamera.
     */
    public ActivityResultLauncher<Intent> fileChooserLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers must be registered before the fragment is started.
        fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ReplyActivityResultCallback(this));
        // TakePicture writes the photo to the Uri given to launch, which openCamera passes in; the
        // dispatcher receives the result.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                (ActivityResultCallback) new CallbackDispatcher2(11, this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = BbcourseDiscussionThreadFragmentBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        mUltraReplyView = mBinding.bbEditorView;
        mLlReplyViewContainer = mBinding.llReplyViewContainer;
        mLlOriginalAddReplyContainer = mBinding.llOriginalAddReplyContainer;
        mPullToRefreshLayout = mBinding.pullRefreshDiscussionThread;
        // The skeleton is an included layout, so its root view is what gets shown and hidden.
        mSkeletonLoadingView = mBinding.skeletonThreadDetails.getRoot();
        mUltraComposeContainer = mBinding.ultraComposeContainer;
        mEditorParentContainer = mBinding.editorParentContainer;
        mIvUltraCollapse = mBinding.ivUltraCollapse;
        mIvExpandExpand = mBinding.ivUltraExpand;
        mIvUltraSend = mBinding.ivUltraSend;
        mViewTopLine = mBinding.viewTopLine;
        mOfflineBar = mBinding.offlineBar;
        mRlDiscussionContainer = mBinding.rlDiscussionContainer;
        mDiscussionDetailView = mBinding.wvDiscussionDetailView;
        wvUltraDiscussionWebView = mBinding.wvUltraDiscussionWebView;
        wvOriginalDiscussionWebView = mBinding.wvOriginalDiscussionWebView;
        mGroupNavContainer = mBinding.groupNavContainer;
        mDiscussionGroupTitle = mBinding.tvDiscussionGroupTitle;
        mLeftNavigationArrow = mBinding.frmLeftNavigationArrow;
        mRightNavigationArrow = mBinding.frmRightNavigationArrow;
        mRightNavigationSkeletonArrow = mBinding.skeletonRightNavigationArrow;
        mIvLeftNewness = mBinding.ivLeftGroupNewness;
        mIvRightNewness = mBinding.ivRightGroupNewness;
        // fileChooserLauncher is already set here because onCreate always runs before onCreateView
        // in the fragment lifecycle.
        mUltraReplyView.setFileChooserLauncher(fileChooserLauncher);
        return mRootView;
    }

    /**
     * Sends the clicks of the reply bar and the navigation arrows to the given listener.
     */
    public void initListener(View.OnClickListener listener) {
        // Every view gets the same listener, which tells them apart by view id. Call this only
        // after onCreateView has bound the views.
        mIvUltraSend.setOnClickListener(listener);
        mIvExpandExpand.setOnClickListener(listener);
        mIvUltraCollapse.setOnClickListener(listener);
        mLeftNavigationArrow.setOnClickListener(listener);
        mRightNavigationArrow.setOnClickListener(listener);
    }

    public View getOfflineBarView() {
        return mOfflineBar;
    }

    @Nullable
    public final View getSnackBarParentView() {
        View rootView = null;
        // android.R.id.content is the activity's content root. Without an activity this returns
        // null, and snack bar callers must accept that.
        if (getActivity() != null) {
            rootView = getActivity().findViewById(android.R.id.content);
        }
        return rootView;
    }

    /**
     * Shows the skeleton in place of the reply bar; pull-to-refresh stays off until
     * dismissSkeletonAndPullToRefreshLoading swaps them back.
     */
    public void showSkeletonLoading() {
        mSkeletonLoadingView.setVisibility(View.VISIBLE);
        mLlReplyViewContainer.setVisibility(View.GONE);
        // Refresh stays disabled while the skeleton is up, so a pull cannot start a second load
        // during the first.
        mPullToRefreshLayout.setDisableRefresh(true);
    }

    public void dismissSkeletonAndPullToRefreshLoading() {
        // Does nothing once the fragment has left its activity. Otherwise the swap runs on the UI
        // thread, so callbacks from background work can call this.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ComponentFragmentActionRunnable(this, 0));
        }
    }

    public void dismissOfflineBar() {
        // If the loading helper is absent or the bar is not showing, nothing happens.
        if (mBbKitLoadingHelper != null && mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
    }

    /**
     * Returns true when SpecialErrorHandler consumed the error; a closed course leads to the
     * course timeline.
     */
    public boolean handleSpecialError(CommonException e) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new CourseTimelineRedirect(this));
    }

    public void expandComposeMessageEditor() {
        // The change is posted, so it runs later on the UI thread through the reply view's queue
        // rather than inside this call.
        mUltraReplyView.post(new ExpandReplyViewRunnable(this));
    }

    public void collapseComposeMessageEditor() {
        mUltraReplyView.post(new ComponentFragmentActionRunnable(this, 1));
    }

    public void resetBBEditorReplyView() {
        resetBBEditorReplyView(false);
    }

    /**
     * Clears the reply editor and collapses it; keepExpanded leaves its size as it is.
     */
    public void resetBBEditorReplyView(boolean keepExpanded) {
        // The text is cleared at once while the collapse is posted, so the editor is already empty
        // before it shrinks.
        mUltraReplyView.clearBbEditorText();
        if (!keepExpanded) {
            collapseComposeMessageEditor();
        }
    }

    /**
     * Opens the compose dialog for a new post, with the current dialog type.
     */
    public void goToComposeMessage(String parentBody, String postId, boolean isDraftSupported, boolean isDraft, boolean isLeafPost) {
        // isJournal is true exactly when the data provider is a CourseJournalDataProvider.
        goToEntryComposeMessage(parentBody, postId, isDraftSupported, isDraft,
                getDataProvider() instanceof CourseJournalDataProvider, isLeafPost);
    }

    /**
     * Opens the compose dialog on the given post; the edited values come back through
     * onDataChanged.
     */
    public void goToEntryComposeMessage(String parentBody, String postId, boolean isDraftSupported, boolean isDraft, boolean isJournal, boolean isLeafPost) {
        // Each call builds a new dialog and replaces the previous reference. The course,
        // organization flag, title and dialogTypeEnum come from fields, so they must be set first.
        mComposeDialog = UltraCreateDiscussionDialog.createComposeMessageFragment(mCourseId, "", "", false,
                mIsOrganization, dialogTypeEnum, parentBody, postId, mTitle, isDraftSupported, isDraft, isLeafPost);
        // The initialize overload follows the provider type. A provider of neither type fails the
        // cast.
        if (getDataProvider() instanceof CourseJournalDataProvider) {
            mComposeDialog.initialize(this, (CourseJournalDataProvider) getDataProvider(), isDraft, isJournal);
        } else {
            mComposeDialog.initialize(this, (CourseDiscussionThreadDataProvider) getDataProvider(), isDraft);
        }
        mComposeDialog.setDataChangeListener(this);
        // requireFragmentManager throws when the fragment is not attached.
        mComposeDialog.show(requireFragmentManager(), "compose_dialog");
    }

    public void startComponent(Uri uri) {
        // Only turns the Uri into its string form.
        startComponent(uri.toString());
    }

    @Override
    public void openComponent(@NonNull String componentUri) {
        startComponent(componentUri);
    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {
        // Both buttons must be bound. The thread layout binds neither, so the call does nothing
        // unless a subclass sets them.
        if (mAttachmentAddBtn != null && mAttachmentCameraBtn != null) {
            mAttachmentAddBtn.post(new AttachmentButtonsTintRunnable(this, enable));
        }
    }

    /**
     * Does nothing here; subclasses that show a reply attachment override it.
     */
    @Override
    public void updateReplyAttachment(DocumentAttribute documentAttribute) {
    }

    /**
     * The camera has written its photo: the presenter turns it into the reply attachment.
     */
    public void onCameraResult() {
        // Before the presenter exists, mPresenter is null and the camera result is dropped.
        if (mPresenter != null) {
            mPresenter.showAttachmentViewForCamera();
        }
    }

    @Override
    public void openCamera(Uri uri) {
        // cameraLauncher is set in onCreate, so this must not run earlier. The photo is written to
        // uri.
        cameraLauncher.launch(uri);
    }

    @Override
    public void closeActivity() {
        // finish comes from ComponentFragment. The thread fragment overrides this method with an
        // empty body.
        finish();
    }
}
