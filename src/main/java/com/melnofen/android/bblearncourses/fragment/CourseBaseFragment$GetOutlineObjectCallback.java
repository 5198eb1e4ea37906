package com.melnofen.android.bblearncourses.fragment;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum$CourseOutlineType;

/**
 * Delivers outline-object responses for both load and refresh to the fragment. Refresh and load go
 * to different handlers.
 */
public class CourseBaseFragment$GetOutlineObjectCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, CoursesServiceSdk$OutlineObjectResponse> {
   CourseBaseFragment$GetOutlineObjectCallback(CourseBaseFragment fragment) {
      this.addContext(fragment);
   }

   @Override
   public void onHandleResponseSuccess(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, boolean isRefresh, long requestId) {
      if(isRefresh) {
         fragment.handleOutlineObjectRefresh(response, requestId);
      } else {
         fragment.handleOutlineObjectLoad(response, requestId);
      }

   }

   @Override
   public void onHandleResponseError(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
      StudentConstantEnum$CourseOutlineType.getTypeFromValue(response.getCourseOutlineType());
      // Refresh failures are only logged. Load failures end the adapter's loading with the status
      // code, so the list leaves its loading state.
      if(isRefresh) {
         Logr.error(this.getClass().getSimpleName(), "Failed to get outline object, Error message is " + errorMessage);
      } else {
         fragment.mFolderContainerAdapter.finishLoading(requestId, false, statusCode);
      }

   }
}
