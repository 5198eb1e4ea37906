package com.melnofen.android.bblearncourses.fragment;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;

/**
 * Search results are always handled as the target of a clicked course link, whether isRefresh is
 * set or not.
 */
public class CourseBaseFragment$SearchOutlineObjectCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, CoursesServiceSdk$OutlineObjectResponse> {
   CourseBaseFragment$SearchOutlineObjectCallback(CourseBaseFragment fragment) {
      this.addContext(fragment);
   }

   @Override
   public void onHandleResponseSuccess(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, boolean isRefresh, long requestId) {
      fragment.handleSearchResult(response);
   }

   @Override
   public void onHandleResponseError(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
      // Only logs, so when the search fails the clicked course link opens nothing.
      Logr.error(this.getClass().getSimpleName(), "Failed to search referenced object! Error message is " + errorMessage);
   }
}
