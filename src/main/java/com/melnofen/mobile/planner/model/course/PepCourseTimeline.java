/*
 * Binds the native PepCourseTimeline, whose single property is a vector of academic terms reached
 * through an adapter, and converts that vector to and from an ArrayList of PepAcademicTerm
 * wrappers.
 */
package com.melnofen.mobile.planner.model.course;

import com.melnofen.mobile.planner.model.plan.PepAcademicTerm;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("PepCourseTimeline")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/course/PepCourseTimeline.h", link="BlackboardMobile")
public class PepCourseTimeline extends Pointer { 
    public PepCourseTimeline() { allocate(); }
    public PepCourseTimeline(int size) { allocateArray(size); }
    public PepCourseTimeline(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size); 
    @Adapter("VectorAdapter<BBMobileSDK::PepAcademicTerm>") 
    public native PepAcademicTerm GetAcademicTerms();
    public native void SetAcademicTerms(@Adapter("VectorAdapter<BBMobileSDK::PepAcademicTerm>") PepAcademicTerm vec);

    /**
     * A null vector pointer yields an empty list; otherwise each index below capacity() becomes
     * its own wrapper copied from the pointer at that position, so three terms give three wrappers
     * over the same native block.
     */
    public ArrayList<PepAcademicTerm> getAcademicTerms() {

        Pointer acadTermPointer = GetAcademicTerms();
        ArrayList<PepAcademicTerm> acadTerms = new ArrayList<>();
        if (acadTermPointer == null) {
            return acadTerms;
        }

        for(int i = 0; i < acadTermPointer.capacity(); i++) {
            acadTerms.add(new PepAcademicTerm(acadTermPointer.position(i)));
        }
        return acadTerms;
    }

    /**
     * A native PepAcademicTerm array with one slot per list element receives the list through
     * AddList and is then given to the setter; the Java list itself is not kept.
     */
    public void setAcademicTerms(ArrayList<PepAcademicTerm> acadTerms) {
        PepAcademicTerm[] acadTermsArray = new PepAcademicTerm[acadTerms.size()];
        acadTermsArray = acadTerms.toArray(acadTermsArray);
        PepAcademicTerm acadTermPointer = new PepAcademicTerm(acadTermsArray.length);
        acadTermPointer.AddList(acadTerms);
        SetAcademicTerms(acadTermPointer);
    }
}
