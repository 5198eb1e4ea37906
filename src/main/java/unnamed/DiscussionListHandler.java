/*
 * Service callback for the discussion page. The fragment is registered through addContext, and
 * each handler receives it as its first argument.
 */
package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.adapter.DiscussionThreadAdapter;
import com.melnofen.android.bblearncourses.fragment.CourseDiscussionFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the course's discussion list (get and refresh): the discussions of the answered
 * folder replace the page's list and the thread list is redrawn.
 */
public final class DiscussionListHandler extends ServiceCallbackSimpleAdapter<CourseDiscussionFragment, DiscussionResponse> {

    /**
     * The second argument is ignored.
     */
    public DiscussionListHandler(CourseDiscussionFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(CourseDiscussionFragment fragment, DiscussionResponse response, boolean isFromCache, long requestCode) {
        // A null response or a folder-less response yields an empty list instead of null.
        DiscussionFolderBean folder = response == null ? null : response.getDiscussionFolderBean();
        // A folder whose discussions are null likewise becomes an empty list.
        List<CourseOutlineObjectBean> discussions = folder == null || folder.getDiscussions() == null
                ? new ArrayList<CourseOutlineObjectBean>() : folder.getDiscussions();
        // The list is stored on the fragment before the adapter gets it, so both hold the same
        // list object.
        CourseDiscussionFragment.setDiscussions(fragment, discussions);
        DiscussionThreadAdapter adapter = CourseDiscussionFragment.getThreadAdapter(fragment);
        // If the adapter does not exist yet, only the stored list changes.
        if (adapter != null) {
            adapter.dataUpdate(discussions);
        }
    }

    @Override
    public final void onHandleResponseError(CourseDiscussionFragment fragment, DiscussionResponse response, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // Errors are only logged. The stored list and the adapter stay as they were.
        Logr.error(getClass().getSimpleName(), "Failed to get discussion list, Error message is " + errorMessage);
    }
}
