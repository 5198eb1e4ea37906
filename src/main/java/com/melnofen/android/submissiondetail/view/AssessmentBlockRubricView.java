/*
 * Shows a 'more grade details' section with a link that opens the rubric details URL in a browser,
 * or nothing when the submission has no such URL. The URL is stored on each update so later clicks
 * use the latest value.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class AssessmentBlockRubricView extends AssessmentBaseView implements View.OnClickListener
{
    public ViewGroup rubricContainer;
    public String rubricMoreDetailsUrl;

    public AssessmentBlockRubricView(Context context)
    {
        super(context);
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.bbktv_view_on_web)
        {
            IntentUtil.openWebUrl(getContext(), rubricMoreDetailsUrl);
        }
    }

    public void updateView(Submission data)
    {
        rubricMoreDetailsUrl = data.getRubricMoreDetailsUrl();
        // Detaching the previous container first keeps repeated updates from stacking copies of
        // the layout.
        if(rubricContainer != null)
        {
            removeView(rubricContainer);
        }

        if(!StringUtil.isEmpty(rubricMoreDetailsUrl))
        {
            // Unlike the header views, the layout is inflated afresh on every update that has a
            // URL rather than cached and re-added.
            View.inflate(getContext(), R.layout.bbassessment_submission_block_rubric_content, this);
            rubricContainer = (ViewGroup) findViewById(R.id.test_assignment_rubric_container);

            TextView txtTitle = (TextView) findViewById(R.id.bbktv_grade_details_header_title);
            txtTitle.setText(R.string.bbassessment_submission_more_grade_details_title);

            View txtWebUrl = findViewById(R.id.bbktv_view_on_web);
            txtWebUrl.setOnClickListener(this);
        }
        else
        {
            removeView(rubricContainer);
        }
    }
}
