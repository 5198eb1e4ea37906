package com.melnofen.android.assessmentoverview.mobile;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseFragment;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

/**
 * The assessment overview on phones: the grade summary, a row to the assessment's details, and one
 * row per grade status that opens that status's submissions (SubmissionGroupActivity). What that
 * screen posts or grades comes back as a grading result and reloads the overview.
 */
public class AssessmentOverviewFragment extends AssessmentOverviewBaseFragment<AssessmentOverviewBasePresenter>
        implements AssessmentOverviewAdapter.OnOverviewItemClickListener {

    public AssessmentOverviewAdapter adapter;

    public final ActivityResultLauncher<Intent> submissionGroupLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    AssessmentOverviewFragment.this.onActivityResult(AssessmentOverviewUtil.REQUEST_GRADING,
                            result.getResultCode(), result.getData());
                }
            });

    @Override
    @SuppressWarnings("unchecked")
    public AssessmentOverviewBasePresenter createPresenter() {
        return new AssessmentOverviewBasePresenter(this, (AssessmentOverviewDataProvider) getDataProvider());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is set before the base class starts loading, so the first result has a list
        // to go to.
        adapter = new AssessmentOverviewAdapter(getActivity());
        adapter.setItemClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean isToPost) {
        // Null data leaves the current list unchanged.
        if (assessmentOverview != null) {
            adapter.refresh(assessmentOverview);
        }
    }

    @Override
    public void startAssessmentDetail() {
        AssessmentOverviewUtil.startAssessmentDetail(getActivity(), getPresenter().getInitParameter(),
                getPresenter().getContentId());
    }

    @Override
    public void startSubmissionGroup(AssessmentOverview overview, GradeStatus gradeStatus) {
        SubmissionGroupActivity.startSubmissionGroupActivity(requireActivity(), gradeStatus,
                getPresenter().getInitParameter(), submissionGroupLauncher);
    }
}
