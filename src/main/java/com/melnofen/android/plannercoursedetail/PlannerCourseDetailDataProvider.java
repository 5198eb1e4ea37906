/*
 * Abstract course detail source; the fragment casts its data provider to this type, so the
 * provider it is given must extend it.
 */
package com.melnofen.android.plannercoursedetail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.plannercoursedetail.model.Course;

public abstract class PlannerCourseDetailDataProvider extends BaseDataProviderImpl {
    public abstract Course getCourseDetail(String courseId, boolean syncWithServer) throws CommonException;
}
