/*
 * Wraps the native institution program list service through JavaCPP. Both public methods fetch a
 * programs response for an int view type. ConstructProgramListResponse then reads the native
 * program groups and stores them on the response as Java beans before it is returned.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.model.program.InstitutionalProgramGroup;
import com.melnofen.mobile.planner.model.program.ProgramsResponse;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramGroupBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/InstitutionProgramListService.h",link = "BlackboardMobile")
@Name("InstitutionProgramListService")
@Namespace("BBMobileSDK")
public class BBInstitutionProgramListService extends Pointer {
    public BBInstitutionProgramListService() {
        super();
        allocate();
    }

    public BBInstitutionProgramListService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * viewType goes to native code as given; getFromServer is passed straight through.
     */
    public ProgramsResponse refreshMyProgramsAndAllInstitutionProgramGroupsByType(
        int viewType, boolean getFromServer){
        ProgramsResponse programsResponse =  RefreshProgramListByType(viewType, getFromServer);
        ConstructProgramListResponse(programsResponse);
        return programsResponse;
    }
    public ProgramsResponse getMyProgramsAndAllInstitutionProgramGroupsByType(
        int viewType) {
        ProgramsResponse programsResponse =  GetProgramListByType(viewType);
        ConstructProgramListResponse(programsResponse);
        return programsResponse;
    }

    /**
     * Builds one bean per program group. A null or isNull() response, or a null group pointer,
     * leaves the response without a new bean list.
     */
    private void ConstructProgramListResponse(ProgramsResponse programsResponse){
        if ((programsResponse!=null) && (!programsResponse.isNull())) {
            ArrayList<InstitutionalProgramGroupBean> result = new ArrayList<InstitutionalProgramGroupBean>();
            Pointer programGroupPointers = programsResponse.GetProgramGroups();
            if (programGroupPointers != null) {
                // Indexes run from 0 up to capacity() - 1, so a capacity of 3 reads positions 0, 1
                // and 2, each wrapped as a group and then as a bean.
                for (int i = 0; i < programGroupPointers.capacity(); i++) {
                    InstitutionalProgramGroup group = programGroupPointers.position(i)!=null ?
                            new InstitutionalProgramGroup(programGroupPointers.position(i)):null;
                    if (group!=null) result.add(new InstitutionalProgramGroupBean(group));
                }
                // Set only when the group pointer is non-null; with a capacity of 0 the list set
                // is empty.
                programsResponse.setProgramGroupBeans(result);
            }
        }

    }

    @SmartPtr(retType = "BBMobileSDK::ProgramsResponse")
    private native ProgramsResponse RefreshProgramListByType(int viewType, boolean getFromServer);

    @SmartPtr(retType = "BBMobileSDK::ProgramsResponse")
    private native ProgramsResponse GetProgramListByType(int viewType);
}
