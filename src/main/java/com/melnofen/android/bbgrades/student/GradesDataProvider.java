/*
 * Abstract data source for grades, implemented elsewhere. It offers role setters, an instance-type
 * query, and several fetch methods that can report failures as CommonException.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.data.GradeInputData;
import com.melnofen.android.bbgrades.student.data.CourseBeanModel;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import java.util.List;

/**
 * @Intro 用于获取Grades数据
 */
public abstract class GradesDataProvider extends BaseDataProviderImpl {
    /**
     * When forceRefresh is true, the caller asks for fresh data rather than any cached result. The
     * list comes wrapped in a Response.
     */
    public abstract Response<List<GradeModel>> getGrades(boolean forceRefresh) throws CommonException;
    public abstract void setIsInstructorRole(boolean isInstructorRole);
    public abstract void setRoleMembership(RoleMembershipType roleMembership);

    /**
     * Takes grade input data and returns course bean models.
     */
    public abstract List<CourseBeanModel> fetchGrades(List<GradeInputData> gradeInputData) throws CommonException;
    public abstract boolean isUltraEnabledInstance();

    /**
     * Shares the forceRefresh flag with getGrades but returns response models.
     */
    public abstract List<GradesResponseModel> getAllGrades(boolean forceRefresh) throws CommonException;
}
