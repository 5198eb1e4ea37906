/*
 * Maps a native academic plan into Java through JavaCPP, exposing its id, primary flag, progress,
 * program, sub-program, transfer section and list of sections. Single objects are read and set
 * through smart pointers. The section list crosses as a native vector via VectorAdapter, and
 * setAcademicPlanSections and getAcademicPlanSections convert between that vector and an
 * ArrayList. The int constructor, AddList and put let other classes build a native array of plans
 * to hand to their own vector setters.
 */
package com.melnofen.mobile.models.apt.academicplan;

import com.melnofen.mobile.models.apt.program.Program;
import com.melnofen.mobile.models.apt.program.SubProgram;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include="deviceapis/models/apt/academicplan/AcademicPlan.h",
        link="BlackboardMobile")
@Name("AcademicPlan")
@Namespace("BBMobileSDK")
public class AcademicPlan extends Pointer {
    public AcademicPlan() {
        allocate();
    }

    public AcademicPlan(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size plans; AcademicPlanListResponse.setAcademicPlans uses it
     * before AddList fills the slots.
     */
    public AcademicPlan(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String input);

    public native boolean GetIsPrimary();

    public native void SetIsPrimary(boolean input);

    public native double GetProgress();

    public native void SetProgress(double input);

    @SmartPtr(retType = "BBMobileSDK::SubProgram")
    public native SubProgram GetSubProgram();

    @SmartPtr(paramType = "BBMobileSDK::SubProgram")
    public native void SetSubProgram(SubProgram subProgram);

    @SmartPtr(retType = "BBMobileSDK::Program")
    public native Program GetProgram();

    @SmartPtr(paramType = "BBMobileSDK::Program")
    public native void SetProgram(Program input);

    /**
     * The adapter turns the native vector into a pointer whose capacity() is the element count,
     * and getAcademicPlanSections relies on that count.
     */
    @Adapter("VectorAdapter<BBMobileSDK::AcademicPlanSection>")
    public native AcademicPlanSection GetAcademicPlanSections();

    public native void SetAcademicPlanSections(@Adapter("VectorAdapter<BBMobileSDK::AcademicPlanSection>")AcademicPlanSection academicPlanSections);

    /**
     * Builds a native array of list.size() sections, copies each list element into it in order,
     * then passes it to the native setter, which receives it as a vector.
     */
    public void setAcademicPlanSections(ArrayList<AcademicPlanSection> list) {
        AcademicPlanSection academicPlanSection = new AcademicPlanSection(list.size());
        academicPlanSection.AddList(list);
        SetAcademicPlanSections(academicPlanSection);
    }

    /**
     * Returns an empty list when the native getter gives null. Otherwise it creates one wrapper
     * per index from 0 to capacity()-1, each built while the array's position is i so that it
     * addresses element i. For three sections, the result holds wrappers at positions 0, 1 and 2.
     */
    public ArrayList<AcademicPlanSection> getAcademicPlanSections() {
        AcademicPlanSection academicPlanSection = GetAcademicPlanSections();
        ArrayList<AcademicPlanSection> result = new ArrayList<AcademicPlanSection>();
        if (academicPlanSection != null) {
            for (int i = 0; i < academicPlanSection.capacity(); i++) {
                AcademicPlanSection section = new AcademicPlanSection(academicPlanSection.position(i));
                result.add(section);
            }
        }
        return result;
    }

    @SmartPtr(retType = "BBMobileSDK::AcademicPlanSection")
    public native AcademicPlanSection GetAcademicPlanTransferSection();

    @SmartPtr(paramType = "BBMobileSDK::AcademicPlanSection")
    public native void SetAcademicPlanTransferSection(AcademicPlanSection section);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AcademicPlan> list) {
        for (int i = 0; i < list.size(); i++) {
            AcademicPlan slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy assignment operator: it copies other's contents into the element at
     * this pointer's current position and returns that element by reference, which AddList relies
     * on.
     */
    public native @Name("operator =") @ByRef AcademicPlan put(@ByRef AcademicPlan other);
}
