/*
 * Source of the elective courses for one plan and course; the presenter calls it on an IO thread
 * and routes a thrown CommonException to its error handling.
 */
package com.melnofen.android.electivelist;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.electivelist.model.Course;

import java.util.List;

public interface PlannerElectiveListDataProvider extends DataProvider {
    List<Course> getElectiveList(String planId, String courseId) throws CommonException;

}
