/*
 * Implements GradesService synchronously. Each method calls the BBGradeService client on the
 * caller's thread. It then copies the course beans, error code and error message of the
 * GradeResponse into a new BBGradesData.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bbstudentshared.data.BBGradesData;
import com.melnofen.mobile.api.deviceapi.student.BBGradeService;
import com.melnofen.mobile.models.student.grade.GradeResponse;

public class GradesServiceSdk extends ServiceBase<GradesServiceCallbackActions> implements GradesService {

    private BBGradeService gradeService;

    protected GradesServiceSdk() {
        initService();
    }

    private void initService() {
        gradeService = new BBGradeService();
    }

    @Override
    public BBGradesData getAllGrades() {
        // The response is used without a null check, so the client must return a non-null
        // GradeResponse; errors are carried in its code and message.
        GradeResponse gradeResponse = gradeService.getGradedCoursesList();
        BBGradesData bbGradesData = new BBGradesData(gradeResponse.getCourseBeans(), gradeResponse.GetErrorCode(), gradeResponse.GetErrorMessage());
        return bbGradesData;
    }

    @Override
    public BBGradesData refreshAllGrades() {
        // Passes true to refreshGradedCoursesList and otherwise builds the result the same way as
        // getAllGrades.
        GradeResponse gradeResponse = gradeService.refreshGradedCoursesList(true);
        BBGradesData bbGradesData = new BBGradesData(gradeResponse.getCourseBeans(), gradeResponse.GetErrorCode(), gradeResponse.GetErrorMessage());
        return bbGradesData;
    }
}
