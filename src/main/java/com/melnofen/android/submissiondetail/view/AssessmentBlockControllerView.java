/*
 * A full-width transparent strip with a placeholder and an add/close icon that toggles between
 * collapsed and expanded. It starts collapsed with the add icon and the expand description, and
 * the placeholder as the layout defines it. setExpandedStatus switches placeholder visibility,
 * icon and accessibility description together, and a click on the icon flips the state.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;

public class AssessmentBlockControllerView extends LinearLayout implements OnClickListener {

    /**
     * Kept in step with the icon, description and placeholder by setExpandedStatus.
     */
    public boolean expanded;
    public final View placeholderView;
    public final ImageView controlIcon;

    public AssessmentBlockControllerView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Here R is the appkit R, used only for the transparent color; the other resources use the
        // module's R by full name.
        setBackgroundColor(AssessmentResUtil.getColor(R.color.transparent));
        LayoutInflater.from(context).inflate(com.melnofen.android.submissiondetail.R.layout.bbassessment_submission_block_controller, this, true);
        placeholderView = findViewById(com.melnofen.android.submissiondetail.R.id.submission_block_placeholder);
        controlIcon = findViewById(com.melnofen.android.submissiondetail.R.id.assessment_submission_control_icon);
        controlIcon.setImageResource(com.melnofen.android.submissiondetail.R.drawable.bbassessment_submission_control_icon_add);
        controlIcon.setOnClickListener(this);
        controlIcon.setContentDescription(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_block_expand_ax));
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandedStatus(boolean isExpand) {
        // Repeating the current state does nothing, so setExpandedStatus(false) right after
        // construction leaves the placeholder's layout-defined visibility untouched.
        if (expanded == isExpand) {
            return;
        }
        expanded = isExpand;
        if (expanded) {
            placeholderView.setVisibility(View.VISIBLE);
            controlIcon.setImageResource(com.melnofen.android.submissiondetail.R.drawable.bbassessment_submission_control_icon_close);
            String label = AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_block_collapse_ax);
            controlIcon.setContentDescription(label);
        } else {
            placeholderView.setVisibility(View.GONE);
            controlIcon.setImageResource(com.melnofen.android.submissiondetail.R.drawable.bbassessment_submission_control_icon_add);
            String label = AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_block_expand_ax);
            controlIcon.setContentDescription(label);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.melnofen.android.submissiondetail.R.id.assessment_submission_control_icon) {
            // A click toggles: the add icon expands and the close icon collapses.
            setExpandedStatus(!expanded);
        }
    }
}
