/*
 * Loads course assessments for the assessments view pager from BBInstCourseAssessmentService and
 * converts them with CourseAssessmentsDataUtil. getCourseAssessments either reads through the
 * service's getCourseAssessments or starts refreshCourseAssessments with an
 * AssessmentsRefreshCallback bound to this provider. It then checks the response for errors and
 * wraps the converted data. courseId and lastResponse are state shared across calls. courseId is
 * the id that closeCourseLoading stops. lastResponse is cleared before each refresh and filled by
 * updateIfChanged, which compares later responses against it under the provider's lock.
 */
package com.melnofen.android.bbstudent.courseassessments;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsViewPagerDataProvider;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.service.BBInstCourseAssessmentService;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;

import java.util.List;

import unnamed.AssessmentsRefreshCallback;

public class CourseAssessmentsDataProviderImpl extends CourseAssessmentsViewPagerDataProvider {
    /**
     * Looked up from ServiceManager in the constructor; a failed lookup is only logged and leaves
     * this field null.
     */
    public BBInstCourseAssessmentService assessmentsService;
    /**
     * Overwritten by every getCourseAssessments call, so closeCourseLoading acts on the most
     * recently requested course.
     */
    public String courseId;
    /**
     * Baseline for updateIfChanged: the first response it was given since the last refresh
     * started.
     */
    public Response lastResponse;

    public CourseAssessmentsDataProviderImpl() {
        super();
        try {
            this.assessmentsService = ServiceManager.getInstance().get(BBInstCourseAssessmentService.class);
        }
        catch(Exception exception) {
            Logr.debug("CourseAssessmentsDataProviderImpl", exception);
        }
    }

    @Override
    public void closeCourseLoading() {
        this.assessmentsService.stopLoadingCourseAssessments(this.courseId);
    }

    @Override
    public Response<CourseAssessmentsData> getCourseAssessments(String courseId, boolean forceRefresh, boolean useCache, CourseAssessmentCallback callback) throws CommonException {
        // Recorded before loading so closeCourseLoading can stop this course's load while it is
        // still in progress.
        this.courseId = courseId;
        SharedBaseResponse response;
        // The cache path calls the service with false and no callback; forceRefresh has no effect
        // here.
        if(useCache) {
            BBInstCourseAssessmentService service = this.assessmentsService;
            response = service.getCourseAssessments(courseId, false);
        }
        else {
            // Clearing the baseline before refreshing makes updateIfChanged store the next
            // response it receives as the new baseline.
            this.lastResponse = null;
            BBInstCourseAssessmentService service = this.assessmentsService;
            // The callback holds both this provider and the caller's callback.
            response = service.refreshCourseAssessments(courseId, forceRefresh, new AssessmentsRefreshCallback(this, callback));
        }

        CommonExceptionUtil.checkException(response);
        // Only an InstCourseAssessmentResponse is converted. Any other response type gives a null
        // result, and the method returns null.
        CourseAssessmentsData result = response instanceof InstCourseAssessmentResponse ? CourseAssessmentsDataUtil.convertCourseAssessmentsMessageFromSdk(((InstCourseAssessmentResponse)response)).getResult() : null;
        if(result == null) {
            return null;
        }

        // useCache is passed on unchanged as the wrapper's flag.
        return CourseSDKUtil.getWrapperResponse(response, result, useCache);
    }

    @Override
    public void setIsInstructorRole(boolean isInstructor) {
        // The role is configured through SdkUtil and is not stored on this provider.
        RoleMembershipType role = isInstructor ? RoleMembershipType.BB_INSTRUCTOR : RoleMembershipType.BB_STUDENT;
        SdkUtil.configureUserRole(role);
    }

    /**
     * Stores the first response; for later ones, tells whether any section size differs from it.
     */
    public static boolean updateIfChanged(CourseAssessmentsDataProviderImpl provider, Response response) {
        // Locking on the provider makes the null check, the comparison and the store of
        // lastResponse one step relative to other updateIfChanged calls.
        synchronized(provider) {
            // Only list sizes are compared, in the order needs-attention, not-yet-submitted,
            // posted, unsupported, and the first mismatch returns true. For example, a baseline
            // with 3 needs-attention items against a new response with 4 returns true. Equal sizes
            // with different items return false. A changed response does not replace the baseline.
            if(provider.lastResponse != null) {
                CourseAssessmentsData lastData = ((CourseAssessmentsData)provider.lastResponse.getResult());
                CourseAssessmentsData newData = ((CourseAssessmentsData)response.getResult());
                List<GradableContent> lastNeedsAttention = lastData.getItemsOfNeedsAttention();
                List<GradableContent> newNeedsAttention = newData.getItemsOfNeedsAttention();
                if(lastNeedsAttention.size() != newNeedsAttention.size()) {
                    return true;
                }

                List<GradableContent> lastNotYetSubmitted = lastData.getItemsOfNotYetSubmited();
                List<GradableContent> newNotYetSubmitted = newData.getItemsOfNotYetSubmited();
                if(lastNotYetSubmitted.size() != newNotYetSubmitted.size()) {
                    return true;
                }

                List<GradableContent> lastPosted = lastData.getItemsOfPosted();
                List<GradableContent> newPosted = newData.getItemsOfPosted();
                if(lastPosted.size() != newPosted.size()) {
                    return true;
                }

                List<GradableContent> lastUnsupported = lastData.getItemsOfUnsupported();
                List<GradableContent> newUnsupported = newData.getItemsOfUnsupported();
                if(lastUnsupported.size() != newUnsupported.size()) {
                    return true;
                }

                return false;
            }

            // With no baseline yet, this response becomes the baseline and the method reports
            // true.
            provider.lastResponse = response;
        }

        return true;
    }
}
