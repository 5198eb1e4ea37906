/*
 * Wraps a native academic plan section: its courses and certificates, total credits, and the term
 * it belongs to as a ProgramEnrolment. Course and certificate lists cross as native vectors
 * through VectorAdapter. Each list has a lowercase set/get pair that converts to and from an
 * ArrayList using the element class's array constructor and AddList. The int constructor, AddList
 * and put serve AcademicPlan.setAcademicPlanSections in the same way.
 */
package com.melnofen.mobile.models.apt.academicplan;

import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.course.AptCourse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include="deviceapis/models/apt/academicplan/AcademicPlanSection.h",
        link="BlackboardMobile")
@Name("AcademicPlanSection")
@Namespace("BBMobileSDK")
public class AcademicPlanSection extends Pointer {
    public AcademicPlanSection() {
        allocate();
    }

    public AcademicPlanSection(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size sections; AddList then copies objects into each slot.
     */
    public AcademicPlanSection(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::AptCourse>")
    public native AptCourse GetCourses();

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptCourse>") AptCourse values);

    /**
     * Sizes a native AptCourse array to the list, fills it through AptCourse.AddList, and passes
     * it to the native setter as a vector.
     */
    public void setCourses(ArrayList<AptCourse> list) {
        AptCourse aptCourse = new AptCourse(list.size());
        aptCourse.AddList(list);
        SetCourses(aptCourse);
    }

    /**
     * A null from the native side gives an empty list; otherwise the result holds one AptCourse
     * wrapper per element, with the count taken from capacity().
     */
    public ArrayList<AptCourse> getCourses() {
        AptCourse aptCourses = GetCourses();
        ArrayList<AptCourse> result = new ArrayList<AptCourse>();
        if (aptCourses != null) {
            for (int i = 0; i < aptCourses.capacity(); i++) {
                AptCourse aptCourse = new AptCourse(aptCourses.position(i));
                result.add(aptCourse);
            }
        }
        return result;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Certificate>")
    public native Certificate GetCertificates();

    public native void SetCertificates(@Adapter("VectorAdapter<BBMobileSDK::Certificate>") Certificate values);

    /**
     * Same conversion as setCourses, using a native Certificate array.
     */
    public void setCertificates(ArrayList<Certificate> list) {
        Certificate certificate = new Certificate(list.size());
        certificate.AddList(list);
        SetCertificates(certificate);
    }

    /**
     * Works like getCourses: for a vector of two certificates it returns wrappers at positions 0
     * and 1, and a null gives an empty list.
     */
    public ArrayList<Certificate> getCertificates() {
        Certificate certificates = GetCertificates();
        ArrayList<Certificate> result = new ArrayList<Certificate>();
        if (certificates != null) {
            for (int i = 0; i < certificates.capacity(); i++) {
                Certificate certificate = new Certificate(certificates.position(i));
                result.add(certificate);
            }
        }
        return result;
    }

    public native double GetTotalCredits();

    public native void SetTotalCredits(double input);

    /**
     * The term is held natively by smart pointer and returned as a ProgramEnrolment wrapper.
     */
    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    public native ProgramEnrolment GetTerm();

    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    public native void SetTerm(ProgramEnrolment term);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AcademicPlanSection> list) {
        for (int i = 0; i < list.size(); i++) {
            AcademicPlanSection slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Native copy assignment onto the element at the current position; it returns that element by
     * reference.
     */
    public native @Name("operator =") @ByRef AcademicPlanSection put(@ByRef AcademicPlanSection other);
}
