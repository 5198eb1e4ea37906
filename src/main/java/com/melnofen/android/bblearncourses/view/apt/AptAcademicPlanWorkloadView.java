/*
 * Shows the plan's current workload option as a clickable row, or hides the workload view when the
 * data says the workload cannot be changed. inflateView must run first, since it finds the text
 * view and registers this view as the content's click listener.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataItemWorkload;

public class AptAcademicPlanWorkloadView extends AptAcademicPlanBaseView {

    private TextView workloadText;

    public AptAcademicPlanWorkloadView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        final AptAcademicPlanDataItemWorkload workload = (AptAcademicPlanDataItemWorkload)getData();

        // When the workload cannot be changed, only the inner workload view is hidden, and the
        // text and enabled state are left as they were. Otherwise a disabled row is drawn at half
        // opacity, and setEnabled(false) stops the content view from handling clicks.
        if (!workload.getWorkloadData().isEnableToChangeWorkLoad()) {
            mContentView.findViewById(R.id.apt_academic_plan__workload_view).setVisibility(View.GONE);
        } else {
            workloadText.setText(workload.getWorkloadData().getDisplayOption());
            mContentView.setEnabled(workload.isEnabled());
            mContentView.setAlpha(workload.isEnabled() ? 1.0f : 0.5f);
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup)inflate(mContext, R.layout.apt_academic_plan_list_item_workload, this);
        workloadText = (TextView)mContentView.findViewById(R.id.apt_academic_plan_current_workload);
        // Clicks anywhere on the inflated content are delivered to this view.
        mContentView.setOnClickListener(this);
    }

    @Override
    protected void setDefaultPaddingImpl() {
        setPadding(0,0,0,0);
    }
}
