/*
 * Adds the add-course fragment as context and passes each answer on: the bean on success, the code
 * and message on error.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.models.apt.course.bean.ElectiveOptionBean;

/**
 * Answers REFRESH_REQUIRED_ELECTIVE_APT_COURSE for the add-course page with the courses of the
 * required elective set.
 */
public final class RequiredElectiveCallbackHandler extends ServiceCallbackSimpleAdapter<AptAddCourseFragment, ElectiveOptionBean> {

    public RequiredElectiveCallbackHandler(AptAddCourseFragment fragment) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(AptAddCourseFragment fragment, ElectiveOptionBean data, boolean isFromCache, long requestCode) {
        // The bean goes to the fragment as received; isFromCache and requestCode are not looked
        // at.
        fragment.handleElectiveCourses(data);
    }

    @Override
    public void onHandleResponseError(AptAddCourseFragment fragment, ElectiveOptionBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // The data argument is dropped on error; only the code and message reach onResponseError.
        fragment.onResponseError(errorCode, errorMessage);
    }
}
