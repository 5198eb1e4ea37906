package com.melnofen.android.bbcourse.detail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.mobile.android.bbfoundation.data.Response;

/**
 * Data source for the course detail screen.
 */
public abstract class CourseDetailsDataProvider extends BaseDataProviderImpl {
    /** The detail of the course; refresh asks the core for fresh data instead of its cache. */
    public abstract Response<CourseDetail> getCourseDetails(String courseId, boolean refresh) throws CommonException;
}
