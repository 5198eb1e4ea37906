package com.melnofen.android.bblearncourses.fragment;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;

/*-----------------------------------------------------------------------------------------
  |                                Callback
  ------------------------------------------------------------------------------------------*/
public class DiscussionGroupFragment$GetDiscussionCallback extends ServiceCallbackSimpleAdapter<DiscussionGroupFragment, DiscussionResponse> {
    /**
     * The fragment is registered as context and handed back as self in each handler.
     */
    DiscussionGroupFragment$GetDiscussionCallback(DiscussionGroupFragment contextDiscussionGroup) {
        addContext(contextDiscussionGroup);
    }

    @Override
    public void onHandleResponseSuccess(DiscussionGroupFragment self, DiscussionResponse result, boolean refresh, long clientId) {
        // The refresh flag separates refresh results from the first load. Errors on either path go
        // to onResponseError.
        if (refresh) {
            self.handleRefreshedDiscussion(result, clientId);
        }else {
            self.handleDiscussionResponse(result, clientId);
        }
    }

    @Override
    public void onHandleResponseError(DiscussionGroupFragment self, DiscussionResponse result, int errorCode, String errorMessage, boolean refresh, long clientId) {
        self.onResponseError(errorCode, errorMessage);
    }
}
