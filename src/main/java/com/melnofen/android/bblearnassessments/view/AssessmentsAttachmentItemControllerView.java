/*
 * A row that inflates a controller layout, appends a text-or-file attachment view to it, and shows
 * or hides that view when its icon is tapped. It starts collapsed with the add icon. A tap asks
 * the expanded listener about the opposite state and applies it only if the listener agrees or no
 * listener is set. setExpandedStatus is the single place that switches visibility and icon
 * together, and the host given to setAttachmentViewHost is passed straight to the inner attachment
 * view.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.bblearnassessments.R;

public class AssessmentsAttachmentItemControllerView extends LinearLayout implements View.OnClickListener
{
    private Context context;
    private boolean expanded;
    private ImageView icon;
    private com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView attachmentView;
    private AssessmentsAttachmentItemControllerView$AssessmentsAttachmentItemControllerViewExpandedListener expandedListener;

    public AssessmentsAttachmentItemControllerView(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public AssessmentsAttachmentItemControllerView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        // Inflated with no parent, so the layout's root layout_* attributes aren't applied; the
        // group is then added to this row by hand.
        ViewGroup group = (ViewGroup)inflate(this.context, R.layout.assessments_attachment_item_controller, null);
        attachmentView = new AssessmentsTextOrFileAttachmentView(context);
        group.addView(attachmentView);
        addView(group);
        icon = ((ImageView)group.findViewById(R.id.assessment_submission_control_icon));
        icon.setImageResource(R.drawable.assessments_submission_control_icon_add);
        icon.setOnClickListener(this);
        // Both constructors end here in the collapsed state, attachment view gone and add icon
        // shown.
        expanded = false;
        attachmentView.setVisibility(View.GONE);

        if(expandedListener != null){
            expandedListener.onControllerViewExpanded(this, expanded);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the control icon toggles; other clicks routed here do nothing.
        if (view.getId() == R.id.assessment_submission_control_icon)
            toggleExpanded();
    }

    private void toggleExpanded()
    {
        // Target state is always the opposite of the current one.
        boolean willExpand;
        if(expanded == false){
            willExpand = true;
        }
        else{
            willExpand = false;
        }

        // The listener may veto the change; without a listener it is always applied.
        boolean result = true;
        if(expandedListener != null){
            result = expandedListener.onControllerViewExpanded(this, willExpand);
        }

        if(result){
            setExpandedStatus(willExpand);
        }
    }

    public void setAttachmentViewHost(AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost host)
    {
        if (this.attachmentView != null)
            this.attachmentView.setAssignmentTextOrFileAttachmentViewHost(host);
    }

    public void setAssessmentsAttachmentItemControllerViewExpandedListener(AssessmentsAttachmentItemControllerView$AssessmentsAttachmentItemControllerViewExpandedListener listener)
    {
        this.expandedListener = listener;
    }

    /**
     * Does nothing when the state is unchanged and never asks the listener, so callers can force a
     * state without a veto.
     */
    public void setExpandedStatus(boolean expanded){
        if (this.expanded != expanded){
            this.expanded = expanded;
            if (this.expanded){
                attachmentView.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.assessments_submission_control_icon_close);
            }
            else{
                attachmentView.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.assessments_submission_control_icon_add);
            }
        }
    }

    /**
     * Reflects the last applied state, not a state the listener refused.
     */
    public boolean getExpandedStatus(){
        return expanded;
    }
}
