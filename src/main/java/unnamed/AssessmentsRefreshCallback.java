/*
 * Links the native course assessment service to the pager's callback: each response is checked for
 * an error, converted, compared with the provider's last data and forwarded only if new, and
 * completion is signalled when the service marks a response completed.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsViewPagerDataProvider;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbstudent.courseassessments.CourseAssessmentsDataProviderImpl;
import com.melnofen.android.bbstudent.courseassessments.CourseAssessmentsDataUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.inst.service.BBInstCourseAssessmentService;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;

/**
 * Refresh results of a course's assessments (CourseAssessmentsDataProviderImpl): each answer is
 * handed on only when its sections differ from the last one; the last answer (completed) ends the
 * refresh. An error answer ends it with the error.
 */
public final class AssessmentsRefreshCallback extends BBInstCourseAssessmentService.IBBCourseAssessmentCallback {
    /**
     * Its stored result decides whether a response counts as changed.
     */
    public final CourseAssessmentsDataProviderImpl provider;
    /**
     * When null, every response is ignored.
     */
    public final CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback callback;

    public AssessmentsRefreshCallback(CourseAssessmentsDataProviderImpl provider,
                                      CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void invoked(InstCourseAssessmentResponse response) {
        // With no receiver, nothing is converted or compared, so the provider's stored data is
        // left as it was.
        if (callback == null) {
            return;
        }
        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            callback.onError(e);
            return;
        }
        Response<CourseAssessmentsData> result = CourseAssessmentsDataUtil.convertCourseAssessmentsMessageFromSdk(response);
        // An unchanged result, such as a second identical partial answer, is not forwarded but can
        // still complete the refresh below.
        if (result != null && CourseAssessmentsDataProviderImpl.updateIfChanged(provider, result)) {
            callback.onCourseAssessmentsReceived(result);
        }
        // A null response counts as the last one; a response not yet completed leaves the refresh
        // open for later calls.
        if (response == null || response.GetIsCompleted()) {
            callback.onComplete();
        }
    }
}
