/*
 * Loads a plan's curriculum and keeps the elective course maps produced while converting it, so
 * elective lists can later be looked up without another request. getCurriculum must run for a plan
 * before getElectiveList can return anything for it, and each call replaces that plan's stored
 * maps.
 */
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
     * Static, so every instance shares the elective maps of the latest curriculum conversion of each plan.
     */
    private static ArrayMap<String, List<ArrayMap<String, List<Course>>>> electiveMapsByPlan = new ArrayMap<>();
    {
        // Instance initializer, so each provider takes the program service from the registry when
        // it is constructed.
        programService =  ServiceManager.getInstance().get(BBInstitutionProgramService.class);
    }

    @Override
    public Curriculum getCurriculum(String planId, boolean useCache) throws CommonException {
        // The converter fills this list as a side output; if the request or the conversion throws,
        // the put below is skipped and the plan keeps its earlier maps.
        List<ArrayMap<String, List<Course>>> electiveMaps = new ArrayList<>();
        Curriculum curriculum = PlannerCurriculumSDKUtil.convertCurriculumResponseToCurriculum(
                useCache ? programService.getCurriculumByPlanId(planId) : programService.refreshCurriculumByPlanId(planId, true),
                electiveMaps);
        electiveMapsByPlan.put(planId, electiveMaps);
        return curriculum;
    }

    @Override
    public List<Course> getElectiveList(String planId, String electiveId) {
        // Returns the newest map of the plan holding a non-empty course list for electiveId, or null when no
        // map has one.
        List<ArrayMap<String, List<Course>>> electiveMaps = electiveMapsByPlan.get(planId);
        if(CollectionUtil.isNotEmpty(electiveMaps)){
            // Scans from the last map back to the first; e.g. with three maps where indexes 0 and
            // 2 both hold electiveId, index 2 is returned, and a key mapped to an empty list
            // counts as absent.
            for (int i = electiveMaps.size() - 1; i >= 0; i--){
                ArrayMap<String, List<Course>> courseCategoryList = electiveMaps.get(i);
                if(CollectionUtil.isNotEmpty(courseCategoryList.get(electiveId))){
                    return courseCategoryList.get(electiveId);
                }
            }
        }
        return null;
    }
}
