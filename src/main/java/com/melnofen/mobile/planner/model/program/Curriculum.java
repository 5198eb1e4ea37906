/*
 * Wraps a native BBMobileSDK::Curriculum and converts its vector of CurriculumGroup objects to and
 * from Java lists. getGroups builds one CurriculumGroup wrapper per element of the vector that the
 * adapter returns. setGroups copies a Java list into a newly allocated native array and passes
 * that array to SetGroups.
 */
package com.melnofen.mobile.planner.model.program;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/program/Curriculum.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("Curriculum")
public class Curriculum extends Pointer {
    public Curriculum(Pointer p) { super(p); }
    public Curriculum(int size) {
        allocateArray(size);
    }
    public Curriculum() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    public native
    @StdString
    String GetId();

    public native
    @StdString
    String GetName();

    public native
    @StdString
    String GetDescription();

    public native long GetEffectiveDate();

    public native double GetTotalCredits();

    public native
    @Adapter("VectorAdapter<BBMobileSDK::CurriculumGroup>")
    CurriculumGroup GetGroups();

    public ArrayList<CurriculumGroup> getGroups() {
        // position(i) moves this same pointer and returns it, so each new wrapper copies the
        // address as it stands at that moment. For a three-element vector the wrappers land on
        // elements 0, 1 and 2, and pointer is left at 2.
        Pointer pointer = GetGroups();
        ArrayList<CurriculumGroup> list = new ArrayList<>();
        if (pointer == null)
            return list;
        for (int i = 0; i < pointer.capacity(); i++) {
            list.add(new CurriculumGroup(pointer.position(i)));
        }
        return list;
    }

    public native void SetId(@StdString String id);

    public native void SetName(@StdString String planId);

    public native void SetDescription(@StdString String description);

    public native void SetEffectiveDate(long effectiveDate);

    public native void SetTotalCredits(double totalCredits);

    public native void SetGroups(
            @Adapter("VectorAdapter<BBMobileSDK::CurriculumGroup>")
            CurriculumGroup curriculumGroups);

    public void setGroups(ArrayList<CurriculumGroup> curriculumGroups) {
        // A null list throws at size(). For a list of two groups the array gets two slots, and
        // AddList fills both before SetGroups reads them.
        CurriculumGroup pointer = new CurriculumGroup(curriculumGroups.size());
        pointer.AddList(curriculumGroups);
        SetGroups(pointer);
    }

}
