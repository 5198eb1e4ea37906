/*
 * Shows a header bar whose only content is a title string resource. The layout is inflated on the
 * first updateView and later detached and re-added, so repeated calls keep exactly one header
 * container attached and just change its title.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;

public class AssessmentBlockSimpleHeaderView extends AssessmentBaseView
{
    public ViewGroup headerContainer;
    public AssessmentBlockSimpleHeaderView(Context context)
    {
        super(context);
    }

    public AssessmentBlockSimpleHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public void updateView(int titleRes)
    {
        if(headerContainer != null)
        {
            removeView(headerContainer);
        }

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

        TextView txtTitle = (TextView) findViewById(R.id
                .bbassessment_submission_header_title);
        // titleRes must be a string resource id; it replaces the title on every call.
        txtTitle.setText(titleRes);
    }
}
