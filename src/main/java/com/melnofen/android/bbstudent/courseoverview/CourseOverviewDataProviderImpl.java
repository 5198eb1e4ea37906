/*
 * Supplies course overview, collaborate live session, grading type and grade summary data to the
 * course overview library by calling shared and assessment services and converting their responses
 * into library types. Each data method chooses between a cached getter and a refresh call based on
 * its cache flag, checks the service response, then wraps the converted data together with that
 * flag. setIsInstructorRole stores a role flag that overview reads on its cached path, so it
 * should run before overview for the requested field set to match the role; it also configures the
 * SDK user role. Favorite updates and message retries are forwarded to another service or
 * provider.
 */
package com.melnofen.android.bbstudent.courseoverview;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecollabsessions.util.CourseCollabSessionsSdkUtil;
import com.melnofen.android.bbstudent.courseoverview.util.CourseOverviewDataUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CollabUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.courseoverview.library.CourseOverviewDataProvider;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.inst.model.grade.InstMobileGradingTypeResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;
import com.melnofen.mobile.shared.service.BBCollabService;
import com.melnofen.mobile.shared.service.BBCourseCardTileViewService;
import com.melnofen.mobile.shared.service.BBCourseOverviewService;

import java.util.HashMap;

public class CourseOverviewDataProviderImpl extends CourseOverviewDataProvider
{
   /**
    * Service clients are created once per provider instance and reused by every call.
    */
   public final BBCourseOverviewService courseOverviewService = new BBCourseOverviewService();
   public final BBInstAssessmentService assessmentService = new BBInstAssessmentService();
   public final BBCourseCardTileViewService courseCardTileViewService = new BBCourseCardTileViewService();
   public final BBCollabService collabService = new BBCollabService();

   /**
    * Defaults to false, so until setIsInstructorRole runs the cached overview request uses the
    * non-instructor field value.
    */
   public boolean isInstructorRole;

   @Override
   public CourseCollabLiveSessions getCourseCollabSessionList(String courseId, boolean useCache, boolean freshUserData) throws CommonException
   {
      // The cached path reads stored sessions, while the other path refreshes with two zero long
      // arguments and freshUserData; both pass 3 as the second argument, and the result is
      // converted together with the course id.
      return CollabUtil.convertCollabLiveSessions(useCache
            ? collabService.getCourseCollabSessionById(courseId, 3)
            : collabService.refreshCourseCollabSessionById(courseId, 3, 0L, 0L, freshUserData), courseId);
   }

   @Override
   public CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionExternalId, boolean forceRefresh) throws CommonException
   {
      // Always uses the refresh call with forceRefresh passed through, so this method has no
      // cached-read branch.
      return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionParam(collabService.refreshLaunchSessionById(courseId, forceRefresh, sessionExternalId));
   }

   @Override
   public boolean isSupportGrading()
   {
      // Grading support depends only on the feature list, not on the course or the role flag.
      return BbFeatureListManager.isGradingEnabled();
   }

   @Override
   public Response<CourseOverview> overview(String courseId, int overviewFlag, boolean forceRefresh, boolean useCache) throws CommonException
   {
      CourseOverviewResponse overviewResponse;

      // On the cache path the caller's overviewFlag is not used for the request; the field value
      // comes from the role flag instead. overviewFlag is still passed when building the
      // CourseOverview below.
      if (useCache)
      {
         // Instructors request a wider set of overview fields
         int field = isInstructorRole ? 8175 : 4095;
         int sdkOverviewFlag = CourseOverviewDataUtil.getSdkOverviewField(field);
         overviewResponse = this.courseOverviewService.getCourseOverview(courseId, sdkOverviewFlag, forceRefresh);
      }
      else
      {
         int sdkOverviewFlag = CourseOverviewDataUtil.getSdkOverviewField(overviewFlag);
         overviewResponse = this.courseOverviewService.refreshCourseOverview(courseId, forceRefresh, sdkOverviewFlag, true);
      }

      // Checked before conversion so an error in the response is handled before any overview data
      // is built from it.
      CommonExceptionUtil.checkException(overviewResponse);

      // forceRefresh reaches the conversion as well as the service request.
      CourseOverview courseOverview = CourseOverviewDataUtil.generateCourseOverviewFromResponse(overviewResponse, overviewFlag, forceRefresh);
      return CourseSDKUtil.getWrapperResponse(overviewResponse, courseOverview, useCache);
   }

   @Override
   public Response<NeedAttention.GradingType> refreshGradingType(String courseId, boolean forceRefresh, String externalAttemptId, int flag, boolean userCache) throws CommonException
   {
      InstMobileGradingTypeResponse response;

      if (userCache)
      {
         // The cached getter takes neither flag nor forceRefresh; both only affect the refresh
         // path.
         response = this.assessmentService.getMobileGradingType(courseId, externalAttemptId);
      }
      else
      {
         response = this.assessmentService.refreshMobileGradingType(courseId, forceRefresh, externalAttemptId, flag, true);
      }

      CommonExceptionUtil.checkException(response);
      // The grading type value from the service is mapped to the library enum with fromValue, and
      // userCache is passed on so the wrapper records which path produced the data.
      return CourseSDKUtil.getWrapperResponse(response, NeedAttention.GradingType.fromValue(response.GetMobileGradingType()), userCache);
   }

   @Override
   public void retryCreateMessage(String courseId, boolean force)
   {
      // Looks up the provider registered as course_messages and casts it, so that registration
      // must implement CourseMessagesHostDataProvider.
      CourseMessagesHostDataProvider dataProvider = (CourseMessagesHostDataProvider) DataProviderManager.getInstance().createDataProvider("course_messages");
      dataProvider.overviewRetryCreateMessage(courseId, force);
   }

   @Override
   public void setIsInstructorRole(boolean isInstructor)
   {
      isInstructorRole = isInstructor;
      // Besides the local flag, the SDK is given the role: true maps to instructor membership and
      // false to student membership.
      SdkUtil.configureUserRole(isInstructor ? RoleMembershipType.BB_INSTRUCTOR : RoleMembershipType.BB_STUDENT);
   }

   @Override
   public Response<GradeSummary> summary(String courseId, String externalCourseId, boolean lastDateEnabled, boolean useCache) throws CommonException
   {
      InstAssessmentGradeSummaryResponse response;
      if (useCache)
      {
         response = assessmentService.getGradeSummary(courseId, externalCourseId);
      }
      else
      {
         // lastDateEnabled only affects this refresh path; the cached getter ignores it, and the
         // two trailing booleans are fixed.
         response = assessmentService.refreshGradeSummary(courseId, lastDateEnabled, externalCourseId, true, false);
      }

      CommonExceptionUtil.checkException(response);
      GradeSummary summary = CourseOverviewDataUtil.generateGradeSummaryFromResponse(response);
      return CourseSDKUtil.getWrapperResponse(response, summary, useCache);
   }

    @Override
    public void updateCourseFavoriteStatus(HashMap<String, Boolean> courseIdToFavMap) {
        // Keys are course ids and values the favorite state, forwarded unchanged to the tile view
        // service with no response check.
        courseCardTileViewService.updateFavoriteCourseStatus(courseIdToFavMap);
    }
}
