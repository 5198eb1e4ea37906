package com.melnofen.android.bblearncourses.fragment;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/**
 * Delivers discussion responses for both load and refresh to the fragment registered with
 * addContext.
 */
public class CourseBaseFragment$GetDiscussionCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, DiscussionResponse> {
   CourseBaseFragment$GetDiscussionCallback(CourseBaseFragment fragment) {
      this.addContext(fragment);
   }

   @Override
   public void onHandleResponseSuccess(CourseBaseFragment fragment, DiscussionResponse response, boolean isRefresh, long requestId) {
      if(isRefresh) {
         fragment.handleDiscussionRefresh(response, requestId);
      } else {
         fragment.handleDiscussionLoad(response, requestId);
      }

   }

   @Override
   public void onHandleResponseError(CourseBaseFragment fragment, DiscussionResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
      // Refresh failures are only logged. Load failures end the adapter's loading with the status
      // code.
      if(isRefresh) {
         Logr.error(this.getClass().getSimpleName(), "Failed to get discussion group, Error message is " + errorMessage);
      } else {
         fragment.mFolderContainerAdapter.finishLoading(requestId, false, statusCode);
      }

   }
}
