/*
 * Routes SEARCH_APT_COURSE answers to the add-course fragment it was registered with. A success
 * passes the keyword and the search object bean; an error passes the keyword with no bean and a
 * false flag.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceSdk;

/**
 * Answers SEARCH_APT_COURSE for the add-course page: the result of the keyword it carries goes to
 * the search view.
 */
public final class SearchCourseCallbackHandler extends ServiceCallbackSimpleAdapter<AptAddCourseFragment, AptCourseServiceSdk.AptCourseSearchResultBean> {

    public SearchCourseCallbackHandler(AptAddCourseFragment fragment) {
        // The fragment is added as the context, and each callback receives it as its first
        // argument.
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptAddCourseFragment fragment, AptCourseServiceSdk.AptCourseSearchResultBean data, boolean isFromCache, long requestCode) {
        // Without a result bean there is no keyword to match, so nothing is shown.
        if (data != null) {
            fragment.handleSearchResults(data.getKeyword(), data.getAptCourseSearchObjectBean(), true);
        }
    }

    @Override
    public void onHandleResponseError(AptAddCourseFragment fragment, AptCourseServiceSdk.AptCourseSearchResultBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // The error branch also needs the bean for its keyword; without it the error is dropped
        // silently.
        if (data != null) {
            fragment.handleSearchResults(data.getKeyword(), null, false);
        }
    }
}
