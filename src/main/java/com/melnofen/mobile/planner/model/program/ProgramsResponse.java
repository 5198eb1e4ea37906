/*
 * Wraps a native BBMobileSDK::ProgramsResponse built on SharedBaseResponse, whose payload is a
 * vector of InstitutionalProgramGroup objects. getProgramGroups wraps each native group in a Java
 * list. setProgramGroups copies a Java list into a new native array with
 * InstitutionalProgramGroup.AddList and passes it to SetProgramGroups. A separate Java-only list
 * of beans sits alongside.
 */
package com.melnofen.mobile.planner.model.program;

import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramGroupBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "planner/model/program/ProgramsResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("ProgramsResponse")
public class ProgramsResponse extends SharedBaseResponse {
    public ProgramsResponse(Pointer p) { super(p); }
    public ProgramsResponse(int size) {
        allocateArray(size);
    }
    public ProgramsResponse() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Held only in this Java wrapper and starts null. The native group setters never fill it, and
     * it is not kept in native memory.
     */
    private ArrayList<InstitutionalProgramGroupBean> programGroupBeans;

    public ArrayList<InstitutionalProgramGroupBean> getProgramGroupBeans() {
        return programGroupBeans;
    }

    public void setProgramGroupBeans(ArrayList<InstitutionalProgramGroupBean> programGroupBeans) {
        this.programGroupBeans = programGroupBeans;
    }

    public native
    @Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgramGroup>")
    InstitutionalProgramGroup GetProgramGroups();

    public ArrayList<InstitutionalProgramGroup> getProgramGroups() {
        // A null native result returns an empty list. Otherwise one wrapper is made per element up
        // to capacity().
        Pointer pointer = GetProgramGroups();
        ArrayList<InstitutionalProgramGroup> list = new ArrayList<>();
        if (pointer == null)
            return list;
        for (int i = 0; i < pointer.capacity(); i++) {
            // The shared pointer is moved to index i before each wrapper copies it, so each group
            // addresses its own element.
            list.add(new InstitutionalProgramGroup(pointer.position(i)));
        }
        return list;
    }

    public native void SetProgramGroups(
            @Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgramGroup>")
            InstitutionalProgramGroup programGroups);

    public void setProgramGroups(ArrayList<InstitutionalProgramGroup> programGroups) {
        // The array is sized from the list, and AddList leaves its position at 0. For two groups,
        // both slots reach SetProgramGroups.
        InstitutionalProgramGroup pointer = new InstitutionalProgramGroup(programGroups.size());
        pointer.AddList(programGroups);
        SetProgramGroups(pointer);
    }

}
