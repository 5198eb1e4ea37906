/*
 * Turns loaded content metadata into parameters for opening the content in a web view. For each
 * emission it fills a map with the course ID, content ID, course name, organization flag and
 * content type, resolves the URL to open, and gives the map to the presenter to store under a
 * fixed component name. Errors go to the presenter's overview error display along with the refresh
 * and retry flags and are then logged. Completion does nothing.
 */
package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.contentloaddetail.ContentLoadDetailModuleList;
import com.melnofen.android.contentloaddetail.ContentLoadDetailPresenter;
import com.melnofen.android.contentloaddetail.model.ContentLoadData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

import rx.Subscriber;

public final class ContentLoadSubscriber2 extends Subscriber {

   public final String courseId;

   public final boolean isRefresh;

   public final boolean isRetry;

   public final String contentId;

   public final ContentLoadDetailPresenter presenter;

   public ContentLoadSubscriber2(ContentLoadDetailPresenter contentLoadDetailPresenter, String courseId, boolean isRefresh, boolean isRetry, String contentId) {
      this.presenter = contentLoadDetailPresenter;
      this.courseId = courseId;
      this.isRefresh = isRefresh;
      this.isRetry = isRetry;
      this.contentId = contentId;
   }

   @Override
   public final void onCompleted() {
   }

   @Override
   public final void onNext(Object obj) {
      String builtPath;
      ContentLoadData contentLoadData = (ContentLoadData) obj;
      HashMap hashMap = new HashMap();
      hashMap.put(ContentLoadDetailModuleList.COURSE_ID_KEY, this.courseId);
      hashMap.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, this.contentId);
      hashMap.put("course_name", this.presenter.courseName);
      String rWDPushNotificationUrl = contentLoadData.getRWDPushNotificationUrl();
      // The type is stored as an int, so it is compared with the enum's ordinal. Only
      // announcements also carry the content ID under the announcement key.
      if (contentLoadData.getRwdBeanOutlineType() == ContentType.ANNOUNCEMENTS.ordinal()) {
         hashMap.put("announcementId", this.contentId);
      }
      // When the data has no URL and the type code is 7, a path is built instead, and the user's
      // role picks the action. For example, course "ULTRA-_12_1" and content "_5_1" give
      // "courseId=_12_1&contentId=_5_1" in the query. The replace call removes every occurrence of
      // the marker, not only a leading one.
      if (StringUtil.isEmpty(rWDPushNotificationUrl) && contentLoadData.getRwdBeanOutlineType() == 7) {
         String strippedCourseId = this.courseId.replace("ULTRA-", "");
         if (CommonUtil.isInstructor()) {
            builtPath = ContentTypeHelper.concat("/ultra/mobileApiCall?courseId=", strippedCourseId, "&contentId=", this.contentId,
                  "&action=OPEN_CALENDAR_ASSESSMENT_PAGE");
         } else {
            builtPath = ContentTypeHelper.concat("/ultra/mobileApiCall?courseId=", strippedCourseId, "&contentId=", this.contentId,
                  "&action=OPEN_STUDENT_CALENDAR_ASSESSMENT_PAGE");
         }
         rWDPushNotificationUrl = builtPath;
      }
      // The school base URL is always put in front, so both the provided URL and the built path
      // are expected to be relative paths.
      hashMap.put(ContentLoadDetailModuleList.URL_VIEW_KEY, CommonUtil.getSchoolBaseUrl() + rWDPushNotificationUrl);
      hashMap.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(this.presenter.organization));
      hashMap.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, String.valueOf(contentLoadData.getRwdBeanOutlineType()));
      // These three entries are fixed markers whose values do not depend on the loaded data.
      hashMap.put("load_in_global_web_view", "load_in_global_web_view");
      hashMap.put("from_push", Boolean.TRUE.toString());
      hashMap.put("param_action_view", Boolean.TRUE.toString());
      this.presenter.storeComponentUri("course_rwd_file_View", hashMap);
   }

   @Override
   public final void onError(Throwable th) {
      // The presenter is told before the null check, so it gets the call even when the throwable
      // is null; only the logging is skipped in that case.
      this.presenter.showOverviewError(this.courseId, th, this.isRefresh, this.isRetry);
      if (th != null) {
         Logr.error("ContentLoadDetailPresenter", "Exception caught", th);
         Logr.error("ContentLoadDetailPresenter", th);
      }
   }
}
