package com.melnofen.android.bbstudent.curriculum;

import android.support.v4.util.ArrayMap;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.curriculum.util.PlannerCurriculumSDKUtil;
import com.melnofen.android.curriculum.PlannerCurriculumDataProvider;
import com.melnofen.android.curriculum.model.Curriculum;
import com.melnofen.android.electivelist.PlannerElectiveListDataProvider;
import com.melnofen.android.electivelist.model.Course;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.planner.service.BBInstitutionProgramService;

import java.util.ArrayList;
import java.util.List;

public class PlannerCurriculumDataProviderImpl extends PlannerCurriculumDataProvider implements PlannerElectiveListDataProvider {

    private BBInstitutionProgramService programService;
    /**
     * Static, so every instance shares the elective maps passed to the curriculum conversion.
     */
    private static List<ArrayMap<String, List<Course>>> cachedElectiveMaps = new ArrayList<>();
    {
        // Instance initializer; it runs before any constructor body.
        programService =  ServiceManager.getInstance().get(BBInstitutionProgramService.class);
    }

    @Override
    public Curriculum getCurriculum(String planId, boolean useCache) throws CommonException {
        // useCache reads the stored curriculum; otherwise it is requested again.
        return PlannerCurriculumSDKUtil.convertCurriculumResponseToCurriculum(
                useCache ? programService.getCurriculumByPlanId(planId) : programService.refreshCurriculumByPlanId(planId, true),
                cachedElectiveMaps);
    }

    @Override
    public List<Course> getElectiveList(String planId, String electiveId) {
        // Returns the first map holding a non-empty course list for electiveId, or null when no
        // map has one.
        if(CollectionUtil.isNotEmpty(cachedElectiveMaps)){
            for (ArrayMap<String, List<Course>> courseCategoryList : cachedElectiveMaps){
                if(CollectionUtil.isNotEmpty(courseCategoryList.get(electiveId))){
                    return courseCategoryList.get(electiveId);
                }
            }
        }
        return null;
    }
}
