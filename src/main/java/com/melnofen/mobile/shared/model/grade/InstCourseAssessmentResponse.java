/*
 * Binds Java to a native grade assessment response through JavaCPP, exposing its native getters
 * and setters and adding Java-side conversions. The outline objects and assessment sections are
 * native vectors. Each one crosses the boundary as a single pointer whose capacity holds the
 * element count. The lowercase getters walk that pointer into an ArrayList of per-element
 * wrappers, and the bean getters then wrap each element in a bean. The setters run the other way:
 * bean lists become native objects, are packed into a freshly allocated native array and are
 * handed to the native setter, while the course travels as a smart pointer to and from CourseBean.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseAssessmentSectionBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstCourseAssessmentResponse") @Namespace("BBMobileSDK")
@Platform(include={"shared/model/grade/CourseAssessmentSection.h", "shared/model/course/Course.h", "shared/model/SharedBaseResponse.h",
        "shared/model/outline/CourseOutlineObject.h", "shared/model/grade/InstCourseAssessmentResponse.h"}, link="BlackboardMobile")
public class InstCourseAssessmentResponse extends SharedBaseResponse {
    // Allocates a new native object that this Java instance owns.
    public InstCourseAssessmentResponse() { allocate(); }
    private native void allocate();
    // Allocates a contiguous native array of size objects rather than a single one.
    public InstCourseAssessmentResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Wraps native memory that already exists without allocating anything.
    public InstCourseAssessmentResponse(Pointer p) { super(p); }
    
    // VectorAdapter returns the native vector as one pointer to its first element, with capacity
    // set to the element count; getOutlineObjects turns it into a list.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject GetOutlineObjects();
    // These overrides re-declare the base-class accessors so that JavaCPP binds them to this
    // native type.
    @Override public native long GetCacheUpdateTime();
    @Override public native int GetCode();
    // The course comes back wrapped from a native smart pointer and may be null or hold address
    // zero, which getCourseBean checks.
    @SmartPtr(retType="BBMobileSDK::Course") public native Course GetCourse();
    @StdString public native String GetCourseId();
    @Override public native int GetErrorCode();
    @Override @StdString public native String GetErrorMessage();
    @Adapter("VectorAdapter<BBMobileSDK::CourseAssessmentSection>") public native CourseAssessmentSection GetAssessmentSections();
    @Override public native boolean GetIsCacheValid();
    public native boolean GetIsCompleted();
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native int GetOriginalHttpStatusCode();
    
    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObject);
    @Override public native void SetCacheUpdateTime(long value);
    @Override public native void SetCode(int value);
    @SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course value);
    public native void SetCourseId(@StdString String value);
    @Override public native void SetErrorCode(int value);
    @Override public native void SetErrorMessage(@StdString String value);
    public native void SetAssessmentSections(@Adapter("VectorAdapter<BBMobileSDK::CourseAssessmentSection>") CourseAssessmentSection sections);
    @Override public native void SetIsCacheValid(boolean value);
    public native void SetIsCompleted(boolean value);
    @Override public native void SetIsUseErrorMessageFromServer(boolean value);
    @Override public native void SetOriginalHttpStatusCode(int value);
    
    // Walks the returned array by index: for a vector of 3 sections capacity is 3 and wrappers are
    // built at positions 0, 1 and 2. A null return or an empty vector gives an empty list, never
    // null.
    public ArrayList<CourseAssessmentSection> getAssessmentSections() {
        Pointer sections = this.GetAssessmentSections();
        ArrayList<CourseAssessmentSection> javaSections = new ArrayList<CourseAssessmentSection>();
        if (sections == null) return javaSections;
        for (int i = 0; i < sections.capacity(); ++i) {
            // position(i) moves the returned pointer to index i, and the new wrapper copies that
            // position, so each list entry refers to its own element.
            javaSections.add(new CourseAssessmentSection(sections.position(i)));
        }
        return javaSections;
    }
    // Builds on getAssessmentSections and wraps each section in a bean, keeping the native order.
    public ArrayList<CourseAssessmentSectionBean> getAssessmentSectionsBeans() {
        ArrayList<CourseAssessmentSectionBean> result = new ArrayList<CourseAssessmentSectionBean>();
        ArrayList<CourseAssessmentSection> sections = this.getAssessmentSections();
        if (sections == null) return result;
        for (int i = 0; i < sections.size(); ++i) {
            result.add(new CourseAssessmentSectionBean(sections.get(i)));
        }
        return result;
    }
    
    // Returns null both when no Course object comes back and when the wrapper holds a null native
    // address, so a bean is only built for a real course.
    public CourseBean getCourseBean() {
        if (null == this.GetCourse() || this.GetCourse().isNull()) {
            return null;
        }
        return new CourseBean(this.GetCourse());
    }
    
    // Same walk as getAssessmentSections: capacity gives the count, position(i) selects each
    // element, and a null return yields an empty list.
    public ArrayList<CourseOutlineObject> getOutlineObjects() {
        Pointer courseOutlineObjects = this.GetOutlineObjects();
        ArrayList<CourseOutlineObject> javaOutlineObjects = new ArrayList<CourseOutlineObject>();
        if (courseOutlineObjects == null) return javaOutlineObjects;
        for (int i = 0; i < courseOutlineObjects.capacity(); ++i) {
            javaOutlineObjects.add(new CourseOutlineObject(courseOutlineObjects.position(i)));
        }
        return javaOutlineObjects;
    }
    // Beans come from CourseOutlineObjectBean.newInstance, one per outline object, in native
    // order.
    public ArrayList<CourseOutlineObjectBean> getOutlineObjectsBeans() {
        ArrayList<CourseOutlineObjectBean> result = new ArrayList<CourseOutlineObjectBean>();
        ArrayList<CourseOutlineObject> outlineObjects = this.getOutlineObjects();
        if (outlineObjects == null) return result;
        for (int i = 0; i < outlineObjects.size(); ++i) {
            result.add(CourseOutlineObjectBean.newInstance(outlineObjects.get(i)));
        }
        return result;
    }
    
    // Allocates a native array sized to the list, hands the array and the list to AddList, then
    // passes the array through VectorAdapter to the native setter. The list must not be null
    // because size() is called on it.
    public void setOutlineObjects(ArrayList<CourseOutlineObject> javaOutlineObjects) {
        CourseOutlineObject courseOutlineObjects = new CourseOutlineObject(javaOutlineObjects.size());
        courseOutlineObjects.AddList(javaOutlineObjects);
        this.SetOutlineObjects(courseOutlineObjects);
    }
    // A null list stores an empty vector, and null beans are skipped, so [a, null, b] becomes two
    // native outline objects.
    public void setOutlineObjectsBeans(ArrayList<CourseOutlineObjectBean> outlineObjects) {
        ArrayList<CourseOutlineObject> nativeOutlineObjects = new ArrayList<CourseOutlineObject>();
        if (outlineObjects != null) {
            for (int i = 0; i < outlineObjects.size(); ++i) {
                CourseOutlineObjectBean bean = outlineObjects.get(i);
                if (bean != null)
                    nativeOutlineObjects.add(bean.toNativeObject());
            }
        }
        this.setOutlineObjects(nativeOutlineObjects);
    }
    
    // bean must be non-null; its native form reaches the native setter as a smart pointer.
    public void setCourseBean(CourseBean bean) {
        this.SetCourse(bean.toNativeObject());
    }
    
    // Packs the list the same way as setOutlineObjects: an array sized to the list, then AddList,
    // then the native setter. A null list throws.
    public void setAssessmentSections(ArrayList<CourseAssessmentSection> javaSections) {
        CourseAssessmentSection sections = new CourseAssessmentSection(javaSections.size());
        sections.AddList(javaSections);
        this.SetAssessmentSections(sections);
    }
    // A null list still clears the native field by storing an empty vector. Otherwise null beans
    // are dropped, so the native vector can be shorter than the input.
    public void setAssessmentSectionsBeans(ArrayList<CourseAssessmentSectionBean> sections) {
        ArrayList<CourseAssessmentSection> nativeSections = new ArrayList<CourseAssessmentSection>();
        if (sections == null) {
            this.setAssessmentSections(nativeSections);
            return;
        }
        for (int i = 0; i < sections.size(); ++i) {
            CourseAssessmentSectionBean bean = sections.get(i);
            if (bean != null)
                nativeSections.add(bean.toNativeObject());
        }
        this.setAssessmentSections(nativeSections);
    }
}
