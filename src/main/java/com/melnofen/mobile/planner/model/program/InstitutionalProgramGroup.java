/*
 * Wraps a native BBMobileSDK::InstitutionalProgramGroup, holding a type, a name, a value and a
 * vector of InstitutionalProgram objects. getPrograms wraps each program in the native vector, and
 * setPrograms copies a Java list into a new InstitutionalProgram array before calling SetPrograms.
 * Built with a size, it also serves as the array that ProgramsResponse.setProgramGroups fills.
 */
package com.melnofen.mobile.planner.model.program;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/program/InstitutionalProgramGroup.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("InstitutionalProgramGroup")
public class InstitutionalProgramGroup extends Pointer {
    public InstitutionalProgramGroup(Pointer p) { super(p); }
    public InstitutionalProgramGroup(int size) {
        allocateArray(size);
    }
    public InstitutionalProgramGroup() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends InstitutionalProgramGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            InstitutionalProgramGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment, taking and returning references. This is how AddList copies
     * each group into its slot.
     */
    public native @Name("operator =") @ByRef InstitutionalProgramGroup put(@ByRef InstitutionalProgramGroup other);

    public native int GetGroupType();

    public native
    @StdString
    String GetGroupName();

    public native int GetValue();

    public native
    @Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgram>")
    InstitutionalProgram GetPrograms();

    public ArrayList<InstitutionalProgram> getPrograms() {
        // A null native result yields an empty list, never null.
        Pointer pointer = GetPrograms();
        ArrayList<InstitutionalProgram> list = new ArrayList<>();
        if (pointer == null)
            return list;
        // capacity() is the element count. position(i) moves and returns the same pointer, so each
        // wrapper is copied while it sits at index i, and pointer ends at the last index.
        for (int i = 0; i < pointer.capacity(); i++) {
            list.add(new InstitutionalProgram(pointer.position(i)));
        }
        return list;
    }

    public native void SetGroupType(int groupType);

    public native void SetGroupName(@StdString String groupName);

    public native void SetValue(int value);

    public native void SetPrograms(
            @Adapter("VectorAdapter<BBMobileSDK::InstitutionalProgram>")
            InstitutionalProgram courses);

    public void setPrograms(ArrayList<InstitutionalProgram> programs) {
        // The array gets one slot per program in the list. A null list throws at size(), and an
        // empty list makes a zero-slot array.
        InstitutionalProgram pointer = new InstitutionalProgram(programs.size());
        pointer.AddList(programs);
        SetPrograms(pointer);
    }

}
