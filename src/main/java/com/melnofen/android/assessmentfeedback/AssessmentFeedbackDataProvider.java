/*
 * Abstract contract for loading one submission's feedback and saving its grade; callers pass
 * course, org and submission ids plus the course-category-view flag to both methods.
 */
package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;

/**
 * Reads and saves the feedback of one submission. The app supplies the implementation.
 */
public abstract class AssessmentFeedbackDataProvider extends BaseDataProviderImpl {

    public abstract SubmissionFeedback fetchSubmissionFeedback(String courseId, String orgId, String submissionId,
            boolean isCourseCategoryView, String parentViewId, boolean ifRedirectToGrade);

    /**
     * Failures surface as CommonException; the fetch above declares none.
     */
    public abstract void saveSubmissionFeedback(String courseId, boolean isCourseCategoryView, String orgId,
            String submissionId, String grade) throws CommonException;
}
