/*
 * Supplies the shared frame for one item in an assessment question: a root layout with an
 * attachment container, a content area that each subclass inflates and fills, a trash icon, and a
 * controller view that is present only in edit mode. Construction and updateView both run setView,
 * which inflates the content once and then calls the subclass's setViewImpl and setTrashIcon
 * before adding or removing the controller view. Subclasses handle clicks in onClick, either
 * opening a ContentViewerFragment through the start-fragment callback or showing a delete
 * confirmation dialog. The data object is held untyped and cast by getData at each use.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;

public abstract class AssessmentsQuestionBaseView extends LinearLayout implements View
        .OnClickListener {

    protected Context mContext;
    protected boolean mIsEditable;
    protected Object mData;
    protected ImageView mTrashIcon;
    protected ViewGroup mRootView;
    protected ViewGroup mContentView;
    protected ViewGroup mAttachmentViewContainer;

    protected AssessmentsQuestionBaseView$AssessmentsQuestionViewStartFragmentCallback mAssessmentsQuestionViewStartFragmentCallback;

    /**
     * Returns the same instance it is given, so a null argument throws NullPointerException.
     */
    public static AssessmentsQuestionBaseView asBaseView(final AssessmentsQuestionBaseView baseView) {
        return baseView.getAssignmentQuestionBaseView();
    }

    /**
     * The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
     * assigns the result.
     */
    protected <T> T getData() {
        return (T) mData;
    }

    private AssessmentsAttachmentItemControllerView attachmentItemControllerView;

    /**
     * The subclass inflateView and setViewImpl run from here, inside the super constructor, so
     * subclass field initializers have not yet run when they execute.
     */
    public AssessmentsQuestionBaseView(Context context, Object data, boolean isEditable) {
        super(context);
        this.mContext = context;
        this.mData = data;
        this.mIsEditable = isEditable;
        initRootView();
    }

    private void initRootView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false, so the root has to be added to this view explicitly
        // just below.
        mRootView = (ViewGroup) inflater.inflate(R.layout.assessments_view_attachment, this, false);

        this.addView(mRootView);

        mAttachmentViewContainer = (ViewGroup) mRootView.findViewById(R.id.assignment_attachment_item_view_container);
        setView();
    }

    protected final void setView() {
        // Content is inflated only on the first call; later calls from updateView reuse it and
        // only rebind the data.
        if (null == mContentView) {
            inflateView();
        }
        // The order matters: setTrashIcon may read state that setViewImpl sets, as the video view
        // does with its download link.
        setViewImpl();
        setTrashIcon();
        updateControllerView();
    }

    public void updateView(Object data, boolean isEditable) {
        this.mData = data;
        this.mIsEditable = isEditable;
        setView();
    }

    public boolean getIsEditable() {
        return mIsEditable;
    }

    /**
     * Only the controller view follows this change; the trash icon and content keep their old
     * state until setView runs again.
     */
    public void setIsEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
        updateControllerView();
    }

    /**
     * Keeps at most one controller view, at index 0 of the root, when editable and none when not;
     * the instance is created once and kept for reuse after it is removed.
     */
    private void updateControllerView() {
        if (mIsEditable) {
            if (null == attachmentItemControllerView) {
                attachmentItemControllerView = new AssessmentsAttachmentItemControllerView(mContext);
                View view = mRootView.getChildAt(0);
                if (!(view instanceof AssessmentsAttachmentItemControllerView)) {
                    mRootView.addView(attachmentItemControllerView, 0);
                }
            } else {
                // Any controller already at index 0 is removed before re-inserting, so repeated
                // calls never stack a second copy.
                if (mRootView.getChildAt(0) instanceof AssessmentsAttachmentItemControllerView) {
                    mRootView.removeViewAt(0);
                }
                mRootView.addView(attachmentItemControllerView, 0);
            }
        } else {
            if (mRootView.getChildAt(0) instanceof AssessmentsAttachmentItemControllerView) {
                mRootView.removeViewAt(0);
            }
        }
    }

    /**
     * Builds the modal viewer for the attachment but does not show it; the DocumentBean is stored
     * under extra_document_bean with its runtime class and the title is left null.
     */
    protected ContentViewerFragment getContentViewerFragment(AttachmentBean attachmentBean) {
        ContentViewerFragment contentViewerFragment = new ContentViewerFragment();
        Bundle args = new Bundle();
        DocumentBean docBean = DocumentUtil.createDocumentBeanFromAttachment(attachmentBean);
        BundleUtil.saveIntoBundle(args, "extra_document_bean", docBean, docBean.getClass());
        args.putString("EXTRA_TITLE", null);
        args.putBoolean("EXTRA_IS_MODAL", true);
        contentViewerFragment.setArguments(args);
        return contentViewerFragment;
    }

    /**
     * Must set mContentView, normally by inflating into mAttachmentViewContainer; setView calls it
     * only while mContentView is null.
     */
    public abstract void inflateView();

    /**
     * Binds the current mData into mContentView on every setView.
     */
    public abstract void setViewImpl();

    /**
     * Finds the trash icon and shows it according to mIsEditable; it runs after setViewImpl.
     */
    public abstract void setTrashIcon();

    public AssessmentsAttachmentItemControllerView getControllerView() {
        return attachmentItemControllerView;
    }

    private AssessmentsQuestionBaseView getAssignmentQuestionBaseView() {
        return AssessmentsQuestionBaseView.this;
    }

    public AssessmentsQuestionBaseView$AssessmentsQuestionContentDeleteListener mAssignmentQuestionContentDeleteListener;

    public void setAssignmentQuestionContentDeleteListener(AssessmentsQuestionBaseView$AssessmentsQuestionContentDeleteListener listener) {
        this.mAssignmentQuestionContentDeleteListener = listener;
    }

    public void setAssessmentsQuestionViewStartFragmentCallback(AssessmentsQuestionBaseView$AssessmentsQuestionViewStartFragmentCallback callback) {
        this.mAssessmentsQuestionViewStartFragmentCallback = callback;
    }

    /**
     * Both dialog buttons get listeners holding this view and the dialog; isText only picks the
     * title, and the body is hidden either way.
     */
    protected void popupDeleteDialog(boolean isText) {
        BbCustomDialog bbCustomDialog = new BbCustomDialog(mContext);
        bbCustomDialog.setPositiveButton(getResources().getString(R.string.delete), new DeleteConfirmListener(this, bbCustomDialog));
        bbCustomDialog.setNegativeButton(getResources().getString(R.string.cancel), new DeleteCancelListener(this, bbCustomDialog));
        if (isText) {
            bbCustomDialog.setTitle(getResources().getString(R.string.textorfileattachment_confirm_delete_text_title));
            bbCustomDialog.setBodyVisible(false);

        } else {
            bbCustomDialog.setTitle(getResources().getString(R.string.textorfileattachment_confirm_delete_attachment_title));
            bbCustomDialog.setBodyVisible(false);
        }
        bbCustomDialog.show();
    }
}
