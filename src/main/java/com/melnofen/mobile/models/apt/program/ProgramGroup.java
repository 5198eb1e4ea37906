package com.melnofen.mobile.models.apt.program;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds to the native BBMobileSDK::ProgramGroup: a group name, an integer group type and a vector
 * of Program objects.
 */
@Name("ProgramGroup")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ProgramGroup.h", link = "BlackboardMobile")
public class ProgramGroup extends Pointer {
    // Allocates a new native ProgramGroup
    public ProgramGroup() { allocate(); }
    private native void allocate();
    // Used only by Java to turn C++ objects into Java objects
    public ProgramGroup(Pointer p) { super(p); }
    // Used only by Java to turn C++ objects into array of Java objects
    public ProgramGroup(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @StdString
    public native String GetGroupName();
    public native void SetGroupName(@StdString String pGroupName);

    public native int GetGroupType();
    public native void SetGroupType(int pGroupType);

    /**
     * Copies the list into a native Program array of the same size, then sets the group's vector
     * from it. A null list throws NullPointerException before any native call.
     */
    public void setPrograms(ArrayList<Program> programs) {
        Program programArrayPointer = new Program(programs.size());
        programArrayPointer.AddList(programs);
        SetPrograms(programArrayPointer);
    }

    /**
     * Returns an empty list, never null, when the native side gives no vector. Each Program wraps
     * element i of the returned array rather than a copy.
     */
    public ArrayList<Program> getPrograms() {
        Program programArrayPointer = GetPrograms();
        ArrayList<Program> programList = new ArrayList<>();
        if (programArrayPointer == null)
            return programList;
        for(int i = 0; i < programArrayPointer.capacity(); i++) {
            Program program = new Program(programArrayPointer.position(i));
            programList.add(program);
        }

        return programList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Program>")
    public native Program GetPrograms();

    public native void SetPrograms(@Adapter("VectorAdapter<BBMobileSDK::Program>") Program pPrograms);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ProgramGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            ProgramGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ProgramGroup put(@ByRef ProgramGroup other);
}
