package unnamed;

import android.os.Bundle;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.student.Constants;

/**
 * After the upload is queued, the layer finishes as a success and tells the pager which operation
 * runs and whether a new attempt (one more submission than the course work counts) is being
 * uploaded.
 */
public final class UploadFinishedRunnable implements Runnable {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final Constants.CourseWorkOperation type;

    public UploadFinishedRunnable(AssessmentsSubmissionResultsBaseFragment fragment, Constants.CourseWorkOperation type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        Bundle data = new Bundle();
        data.putInt("extra_submission_mode", type.value());
        // The course work counts its last draft; an attempt that was not that draft is one more.
        data.putBoolean("extra_need_bump_up_submit_count",
                fragment.mNewAttempFound || !fragment.mCourseWorkBean.isLastSubmitDraft());
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_SUCCESS.ordinal(), data);
    }
}
