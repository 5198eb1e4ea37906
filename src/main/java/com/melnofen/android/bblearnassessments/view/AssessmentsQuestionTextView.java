/*
 * Shows a text answer, with its HTML reduced to plain text, inside an expandable text view. In
 * read-only mode the text is given a limit of 6. In edit mode it gets Integer.MAX_VALUE and
 * becomes clickable, and a click flips the expanded flag and hands the stored text and this view
 * to the content click listener. The trash icon opens a delete confirmation titled for text.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bblearnassessments.R;

public class AssessmentsQuestionTextView extends AssessmentsQuestionBaseView {

    private AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener contentClickListener;

    public AssessmentsQuestionTextView(Context context, Object data, boolean isEditable) {
        super(context, data, isEditable);
    }

    public AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener getAssignmentQuestionTextViewContentClickListener() {
        return this.contentClickListener;
    }

    public void setAssignmentQuestionTextViewContentClickListener(AssessmentsQuestionTextView$AssignmentQuestionTextViewContentClickListener listener) {
        this.contentClickListener = listener;
    }

    /**
     * Flipped on each content click and starts false.
     */
    private boolean expanded;

    @Override
    public void setViewImpl() {
        String textContentStr = getData();
        if (!mIsEditable) {
            BbExpandableTextView expandableTextView = (BbExpandableTextView) mContentView.findViewById(R.id.assignment_attachment_text_content);
            expandableTextView.setExpandableText(HtmlUtil.getPlainText(textContentStr), 6);
        } else {
            BbExpandableTextView textView = (BbExpandableTextView) mContentView.findViewById(R.id.assignment_attachment_text_content);
            textView.setExpandableText(HtmlUtil.getPlainText(textContentStr), Integer.MAX_VALUE);
            // Only edit mode registers the content click here.
            textView.setOnClickListener(this);
        }

    }

    @Override
    public void inflateView() {
        // No click listeners are set here; the content click is wired in setViewImpl.
        mContentView = (ViewGroup) inflate(mContext, R.layout.assessments_attachment_text, mAttachmentViewContainer);
    }

    @Override
    public void setTrashIcon() {
        if (mTrashIcon == null) {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.assignment_attachment_text_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);
        if (mIsEditable) {
            mTrashIcon.setVisibility(View.VISIBLE);
        } else {
            mTrashIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.assignment_attachment_text_content) {
            // This calls the class's own private initRootView, not the base class's layout setup
            // of the same name.
            initRootView();
        } else if (v.getId() == R.id.assignment_attachment_text_trash_icon) {
            // true selects the text title in the delete dialog.
            popupDeleteDialog(true);
        }
    }

    private void initRootView() {
        expanded = !expanded;
        String textContentStr = getData();
        if (null != contentClickListener) {
            // The raw stored string is passed, not the plain-text form that is displayed.
            contentClickListener.onTextContentClicked(textContentStr, AssessmentsQuestionTextView.this);
        }
    }
}
