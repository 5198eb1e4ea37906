/*
 * When the slide finishes, this fills a start-submission builder from the held fragment, course
 * work and last-submission parameter, then hands the built parameter to a new
 * StartSubmissionHelper. The parameter decides between continue and create: only a draft last
 * submission is passed on. The fragment's activity is both the builder's context and the helper's,
 * so the fragment must still be attached.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsStartSubmissionParameter;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsViewPagerFragment;
import com.melnofen.android.bblearnassessments.util.AssessmentsBeanUtil;
import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$OnSlideFinishListener;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

/**
 * What the submitting view starts when the user slides it: the draft in progress (continue) or a
 * new attempt (create) of the course work, opened through StartSubmissionHelper.
 */
public final class SubmissionHolder implements AssessmentsSubmittingView$OnSlideFinishListener {
    public final AssessmentsViewPagerFragment fragment;
    public final CourseWorkBean courseWorkBean;
    public final AssessmentsBeanUtil.CourseWorkBeanParameter parameter;

    public SubmissionHolder(AssessmentsViewPagerFragment fragment, CourseWorkBean courseWorkBean,
                            AssessmentsBeanUtil.CourseWorkBeanParameter parameter) {
        this.fragment = fragment;
        this.courseWorkBean = courseWorkBean;
        this.parameter = parameter;
    }

    /**
     * Static read of the parameter field for code outside this class.
     */
    public static AssessmentsBeanUtil.CourseWorkBeanParameter getParameter(SubmissionHolder holder) {
        return holder.parameter;
    }

    @Override
    public void onSlideFinished() {
        // A detached fragment has no activity to start from, so a late slide does nothing.
        if (!fragment.isAdded()) {
            return;
        }
        AssessmentsStartSubmissionParameter.Builder builder = AssessmentsStartSubmissionParameter.newBuilder();
        builder.mContext = fragment.getActivity();
        builder.mCourseWorkBean = courseWorkBean;
        // When the last submission is not a draft, null goes in instead of it.
        builder.mSubmissionBean = parameter.misLastSubmitDraft ? parameter.mLastSubmissionBean : null;
        // The last submission number is passed whether or not a draft is continued.
        builder.mSubmissionNum = parameter.mLastSubmissionNum;
        builder.mFragment = fragment;
        new StartSubmissionHelper(fragment.getActivity()).startSubmission(builder.build());
    }
}
