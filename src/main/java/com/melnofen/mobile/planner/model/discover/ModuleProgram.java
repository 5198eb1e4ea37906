/*
 * Wraps a native ModuleProgram whose list of InstitutionalProgram objects crosses the boundary as
 * an adapted vector. getPrograms copies out one wrapper per element in order, and setPrograms
 * copies a Java list into a new native array before handing it to SetPrograms. The element type
 * lives in the program package but follows the same allocate, copy and set sequence as the other
 * list modules.
 */
package com.melnofen.mobile.planner.model.discover;

import com.melnofen.mobile.planner.model.program.InstitutionalProgram;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleProgram")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleProgram.h", link = "BlackboardMobile")
public class ModuleProgram extends DiscoverModuleBase {
    public ModuleProgram() { allocate(); }

    public ArrayList<InstitutionalProgram> getPrograms() {
        Pointer programs = GetPrograms();
        ArrayList<InstitutionalProgram> programArray = new ArrayList<>();
        // When GetPrograms returns null, the caller gets an empty list.
        if (programs == null) return programArray;
        // Iterates up to capacity, which the vector adapter sets to the element count. For a
        // vector of 4 programs, wrappers are made at positions 0 through 3, each keeping the
        // position it was built with.
        for (int i = 0; i < programs.capacity(); i++) {
            programArray.add(new InstitutionalProgram(programs.position(i)));
        }
        return programArray;
    }

    public void setPrograms(ArrayList<InstitutionalProgram> programList) {
        // The native array must exist at the list's size before AddList writes each slot.
        // AddList's reset to position 0 lets SetPrograms read the array from its first element. An
        // empty list passes an empty vector.
        InstitutionalProgram programs = new InstitutionalProgram(programList.size());
        programs.AddList(programList);
        SetPrograms(programs);
    }

    public ModuleProgram(Pointer p) { super(p); }
    public ModuleProgram(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);

    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int i);

    public native @Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgram>") InstitutionalProgram GetPrograms();
    public native void SetPrograms(@Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgram>") InstitutionalProgram programs);
}
