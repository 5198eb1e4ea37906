/*
 * Builds the header of a submission's additional-content block: a title with the submit time when
 * the block has items, an empty placeholder with an add-content button when it has none and is
 * editable, or nothing otherwise. Each updateView detaches both cached containers, then inflates
 * the needed layout on first use or re-attaches the cached copy. Tapping add-content asks the
 * shared listener to open the add-block dialog for this block's position.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Date;
import java.util.List;

public class AssessmentBlockHeaderView extends AssessmentBaseView implements View
        .OnClickListener
{
    /**
     * Cached root of the titled header layout; null until first inflated, then detached and
     * re-added by updateView rather than inflated again.
     */
    public ViewGroup headerContainer;
    public ViewGroup emptyBlockContainer;
    public AssessmentBlockHeaderView(Context context)
    {
        super(context);
    }

    public AssessmentBlockHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onClick(View v)
    {
        // Only the add-content button reaches here; with no listener attached the tap is ignored.
        if(v.getId() == R.id.assessment_submission_header_add_content
                && mAssessmentSubmissionViewListeners != null)
        {
            mAssessmentSubmissionViewListeners.showAddBlockDialog(getPosition());
        }
    }

    public void updateView(Submission data, boolean isEditable)
    {
        mIsEditable = isEditable;

        // Both containers are detached on every call, so at most one is attached afterwards and
        // findViewById on the shared container id below finds only the layout just inflated.
        if(headerContainer != null)
        {
            removeView(headerContainer);
        }
        if(emptyBlockContainer != null)
        {
            removeView(emptyBlockContainer);
        }

        if(data.getAdditionalContent() != null)
        {
            List items = AssessmentUtil.getAdditionalItems(data);
            if(CollectionUtil.isNotEmpty(items))
            {
                if (headerContainer == null)
                {
                    View.inflate(getContext(), R.layout.bbassessment_submission_block_header, this);
                    headerContainer = (ViewGroup) findViewById(R.id
                            .test_assignment_submission_header_container);
                }
                else
                {
                    addView(headerContainer);
                }

                TextView txtTitle = (TextView) headerContainer.findViewById(R.id
                        .bbassessment_submission_header_title);
                // Editable submissions get the 'yours' title; read-only ones get the general
                // submission title.
                txtTitle.setText(mIsEditable ? R.string.bbassessment_submission_additional_content_yours : R.string.bbassessment_submission_submission_title);

                TextView txtTime = (TextView) findViewById(R.id
                        .bbassessment_submission_header_time_stamp);
                // A submit date of 0 or Long.MAX_VALUE hides the timestamp; any other value is
                // shown as a short relative date-time.
                if(data.getSubmitDate() == 0 || data.getSubmitDate() == Long.MAX_VALUE)
                {
                    txtTime.setVisibility(View.GONE);
                }
                else
                {
                    txtTime.setText(DateFormatUtil.createShortDateTimeRelativeStringFromDate
                            (new Date(data.getSubmitDate()), getContext()));
                    txtTime.setVisibility(View.VISIBLE);
                }
            }
            else if(mIsEditable)
            {
                // The click listener is set only at first inflation; a re-added cached container
                // keeps it.
                if(emptyBlockContainer == null)
                {
                    View.inflate(getContext(), R.layout.bbassessment_submission_block_header_empty_block, this);
                    emptyBlockContainer = (ViewGroup) findViewById(R.id
                            .test_assignment_submission_header_container);

                    View addContent = emptyBlockContainer.findViewById(R.id
                            .assessment_submission_header_add_content);
                    addContent.setOnClickListener(this);
                }
                else
                {
                    addView(emptyBlockContainer);
                }
            }
        }
    }
}
