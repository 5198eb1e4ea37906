package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

/**
 * Refreshes one course outline object (for example a document whose details are not loaded yet)
 * from the server and hands the refreshed bean to its listener. On an error the listener is asked
 * first; unless it handles the error, it then gets onRefreshFinished(null).
 */
public class CourseOutlineObjectRefreshHelper
        extends ServiceCallbackSimpleAdapter<CourseOutlineObjectRefreshHelper, CoursesServiceSdk$OutlineObjectResponse>
        implements CallbackCancelable {

    public interface OnRefreshListener {
        void onRefreshFinished(CourseOutlineObjectBean courseOutlineObjectBean);

        /**
         * Returns true when the error was handled, so no onRefreshFinished(null) follows.
         */
        boolean onRefreshFailed(int errorCode, String errorMessage);
    }

    private final OnRefreshListener mListener;
    private final CoursesService mCoursesService;

    public CourseOutlineObjectRefreshHelper(OnRefreshListener listener) {
        mListener = listener;
        mCoursesService = ServiceManagerBase.getInstance().get(CoursesService.class);
        addContext(this);
    }

    public void refreshCourseOutlineObjectRefreshed(String courseId, CourseOutlineObjectBean outlineObjectBean) {
        mCoursesService.addHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, this);
        mCoursesService.refreshOutlineObjectById(getId(), courseId, outlineObjectBean.getId(),
                outlineObjectBean.getCourseOutLineType(), System.currentTimeMillis());
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return mListener instanceof CallbackCancelable && ((CallbackCancelable) mListener).shouldCancelCallbacks();
    }

    @Override
    public void onHandleResponseSuccess(CourseOutlineObjectRefreshHelper helper, CoursesServiceSdk$OutlineObjectResponse response,
                                        boolean isFromCache, long requestCode) {
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, this);
        mListener.onRefreshFinished(response == null ? null : response.getOutlineObjectBean());
    }

    @Override
    public void onHandleResponseError(CourseOutlineObjectRefreshHelper helper, CoursesServiceSdk$OutlineObjectResponse response,
                                      int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, this);
        if (!mListener.onRefreshFailed(errorCode, errorMessage)) {
            mListener.onRefreshFinished(null);
        }
    }
}
