/*
 * Supplies the planner program list by fetching programs and institution program groups from the
 * program list service, then turning the response into a ProgramList through
 * PlannerProgramListSDKUtil.
 */
package com.melnofen.android.bbstudent.plannerprogramlist;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.plannerprogramlist.util.PlannerProgramListSDKUtil;
import com.melnofen.android.plannerprogramlist.PlannerProgramListDataProvider;
import com.melnofen.android.plannerprogramlist.data.ProgramList;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.planner.service.BBInstitutionProgramListService;

public class PlannerProgramListDataProviderImpl extends PlannerProgramListDataProvider {
    private BBInstitutionProgramListService programListService;

    public PlannerProgramListDataProviderImpl() {
        programListService = ServiceManager.getInstance().get(BBInstitutionProgramListService.class);
    }

    @Override
    public ProgramList getProgramList(SortType sortType, boolean live) throws CommonException {
        int programSortType = PlannerProgramListSDKUtil.convertSortTypeToProgramSortType(sortType);
        // A true live flag calls the get method, and a false one calls the refresh method with
        // true. Either response is converted with the caller's sortType, so a response with no
        // groups yields null.
        return PlannerProgramListSDKUtil.convertProgramsResponseToProgramList(live ? programListService.getMyProgramsAndAllInstitutionProgramGroupsByType(programSortType)
                : programListService.refreshMyProgramsAndAllInstitutionProgramGroupsByType(programSortType, true), sortType);
    }
}
