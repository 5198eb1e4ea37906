/*
 * Routes the results of recommended-course requests to the add-course fragment registered through
 * addContext. Success passes the search result and whether it came from the cache. Failure passes
 * only the error code and message.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

/**
 * Answers GET_RECOMMENDED_APT_COURSE and REFRESH_RECOMMENDED_APT_COURSE for the add-course page.
 */
public final class RecommendedCourseCallbackHandler extends ServiceCallbackSimpleAdapter<AptAddCourseFragment, AptCourseSearchObjectBean> {

    public RecommendedCourseCallbackHandler(AptAddCourseFragment fragment) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptAddCourseFragment fragment, AptCourseSearchObjectBean data, boolean isFromCache, long requestCode) {
        // isFromCache is passed on so the fragment can handle a cached result and a fresh one
        // differently.
        fragment.handleRecommendedCourses(data, isFromCache);
    }

    @Override
    public void onHandleResponseError(AptAddCourseFragment fragment, AptCourseSearchObjectBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.onResponseError(errorCode, errorMessage);
    }
}
