/*
 * Renders one question card in a submission: the constructor inflates a shared layout and then has
 * the subclass fill its content area through inflateView. updateView then binds the title and
 * grade pill, and rebuilds the list of text and file blocks. Block views from the previous bind
 * are moved into two stacks and popped for reuse before any new view is created. Subclasses
 * override updateView, call this version first, and then read the fields it sets, such as
 * mQuestionSection and mIsEditable.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.data.submissionDetail.Block;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.helper.AssessmentEditGradePillHelper;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;

import java.util.Stack;

public abstract class AssessmentQuestionBaseView extends AssessmentBaseView {
    protected QuestionSection mQuestionSection;
    protected ViewGroup mContentContainer, mBlocksContainer;
    protected TextView mQuestionTitle;
    protected BbKitGradePillView mBbGradePillView;
    public BbKitGradePillHelper viewGradePillHelper;
    public AssessmentEditGradePillHelper editGradePillHelper;

    /**
     * Hold block views taken out of the container by earlier binds, split by kind. They are never
     * cleared, so views pushed and not popped stay available to later binds. Entries are raw
     * objects and are cast back when popped.
     */
    public final Stack recycledTextBlockViews = new Stack();
    public final Stack recycledOtherBlockViews = new Stack();

    public AssessmentQuestionBaseView(Context context) {
        super(context);
        this.setLayoutDirection(LAYOUT_DIRECTION_INHERIT);
        View.inflate(getContext(), R.layout.bbassessment_submission_question_base, this);
        mContentContainer = (ViewGroup) findViewById(R.id.text_question_content_container);
        mBlocksContainer = (ViewGroup) findViewById(R.id.text_question_block_container);

        mQuestionTitle = (TextView) findViewById(R.id.test_question_list_item_title);
        mBbGradePillView = (BbKitGradePillView) findViewById(R.id.test_question_list_item_grade);
        // The subclass content is inflated only when the shared layout left the content container
        // empty.
        if(mContentContainer.getChildCount() == 0) {
            inflateView();
        }

        // Unless accessibility is on, touches are not split among block children, so one gesture
        // goes to a single block.
        if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
            mBlocksContainer.setMotionEventSplittingEnabled(false);
        }

    }

    @CallSuper
    public void updateView(QuestionSection section, boolean isEditable, boolean isExpanding, AssessmentSubmissionAdapterPresenter presenter) {
        mIsEditable = isEditable;
        mIsExpanding = isExpanding;
        mQuestionSection = section;
        mQuestionTitle.setText(HtmlUtil.getPlainText(mQuestionSection.getQuestion().getTitle()));

        // Each helper is created at most once and then kept, so rebinding in either mode reuses
        // the same instance.
        if(mIsEditable){
            if(editGradePillHelper == null){
                editGradePillHelper = new AssessmentEditGradePillHelper(getContext());
            }
            mBbGradePillView.setHelper(editGradePillHelper);
        }else{
            if(viewGradePillHelper == null){
                viewGradePillHelper = new BbKitGradePillHelper(getContext());
            }
            mBbGradePillView.setHelper(viewGradePillHelper);
        }
        mBbGradePillView.setGrade(mQuestionSection.getQuestion().getGrade());

        //update block views
        AssessmentBlockBaseView itemView = null;
        int blockCount = mBlocksContainer.getChildCount();
        Stack textBlocks = recycledTextBlockViews;
        Stack otherBlocks = recycledOtherBlockViews;
        // Existing children are sorted into the reuse stacks by type before the container is
        // emptied. Children of any other type are dropped.
        if (blockCount > 0) {
            for (int i = 0; i < blockCount; i++) {
                View child = mBlocksContainer.getChildAt(i);
                if (child instanceof AssessmentBlockTextView) {
                    textBlocks.push((AssessmentBlockTextView) child);
                } else if (child instanceof AssessmentBlockOtherView) {
                    otherBlocks.push((AssessmentBlockOtherView) child);
                }
            }
            mBlocksContainer.removeAllViews();
        }

        if (mQuestionSection != null) {
            if (CollectionUtil.isNotEmpty(mQuestionSection.getQuestion().getBlocks())) {
                // Example: blocks [text, file, text] with one recycled text view and no recycled
                // file view give a popped text view, a new file view and a new text view. Each one
                // starts with its bottom divider shown.
                for (Block block : mQuestionSection.getQuestion().getBlocks()) {
                    if (block instanceof TextBlock) {
                        if (textBlocks.empty()) {
                            itemView = new AssessmentBlockTextView(getContext());
                        } else {
                            itemView = (AssessmentBlockBaseView) textBlocks.pop();
                        }
                        itemView.updateView(((TextBlock) block).getText(), false);
                        itemView.setBottomDividerVisibility(true);
                        itemView.setAssessmentSubmissionViewListeners(mAssessmentSubmissionViewListeners);
                    } else if (block instanceof FileBlock) {
                        if (otherBlocks.empty()) {
                            itemView = new AssessmentBlockOtherView(getContext());
                        } else {
                            itemView = (AssessmentBlockBaseView) otherBlocks.pop();
                        }
                        itemView.updateView(((FileBlock) block).getAttachment(), false);
                        itemView.setBottomDividerVisibility(true);
                        itemView.setAssessmentSubmissionViewListeners(mAssessmentSubmissionViewListeners);
                    } else {
                        // A block of another type gets no view, and itemView is cleared so no view
                        // is added for it.
                        itemView = null;
                    }
                    if (itemView != null) {
                        mBlocksContainer.addView(itemView);
                    }
                }
                // Hides the divider on the last added view so dividers appear only between blocks.
                // If the final block had no view, itemView is null and this step is skipped.
                if (itemView != null) {
                    itemView.setBottomDividerVisibility(false);
                }
                // The container is only ever made visible here and is not hidden when there are no
                // blocks.
                mBlocksContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    abstract public boolean isMultiple();
    abstract public void inflateView();
}
