/*
 * Wraps a native BBMobileSDK::CurriculumGroup. Built with a size, it also serves as the native
 * array that Curriculum fills and passes to its vector setter. Its members go the same way:
 * getMembers wraps each element of the native CurriculumMember vector, and setMembers copies a
 * Java list into a new CurriculumMember array before calling SetMembers.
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

@Platform(include = "planner/model/program/CurriculumGroup.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("CurriculumGroup")
public class CurriculumGroup extends Pointer {
    public CurriculumGroup(Pointer p) { super(p); }
    public CurriculumGroup(int size) {
        allocateArray(size);
    }
    public CurriculumGroup() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CurriculumGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            CurriculumGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds to the C++ copy assignment, with both sides passed by reference. AddList therefore
     * writes each element's native contents into an array slot rather than keeping the Java
     * object.
     */
    public native @Name("operator =") @ByRef CurriculumGroup put(@ByRef CurriculumGroup other);

    public native
    @StdString
    String GetName();

    public native
    @StdString
    String GetDescription();


    public native double GetTotalCredits();

    public native
    @Adapter("VectorAdapter<BBMobileSDK::CurriculumMember>")
    CurriculumMember GetMembers();

    public ArrayList<CurriculumMember> getMembers() {
        // The returned pointer's capacity() is taken as the element count. A null result or an
        // empty vector yields an empty list, never null.
        Pointer pointer = GetMembers();
        ArrayList<CurriculumMember> list = new ArrayList<>();
        if (pointer == null)
            return list;
        for (int i = 0; i < pointer.capacity(); i++) {
            // Each wrapper copies the pointer at position i, so the members are addressed by index
            // inside the one native block returned.
            list.add(new CurriculumMember(pointer.position(i)));
        }
        return list;
    }

    public native void SetName(@StdString String name);

    public native void SetDescription(@StdString String description);

    public native void SetTotalCredits(double totalCredits);

    public native void SetMembers(
            @Adapter("VectorAdapter<BBMobileSDK::CurriculumMember>")
            CurriculumMember curriculumMembers);

    public void setMembers(ArrayList<CurriculumMember> curriculumMembers) {
        // The array is sized from the same list that AddList walks, so every index it writes
        // exists. Five members give a five-slot array passed whole to SetMembers.
        CurriculumMember pointer = new CurriculumMember(curriculumMembers.size());
        pointer.AddList(curriculumMembers);
        SetMembers(pointer);
    }

}
