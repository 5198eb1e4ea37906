/*
 * Wraps a native grades response holding two native vectors, course timelines and per-course
 * grades, on top of the base response fields bound again as natives. Each vector is read in
 * layers: the native getter, then a method turning it into an ArrayList of wrappers, then a method
 * turning those into beans. Writing mirrors this: beans are converted with toNativeObject,
 * wrappers are copied by AddList into a freshly allocated native array, and that array is passed
 * to the vector setter. The two vectors are read and written independently.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.grade.bean.GradesBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradesResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/Grades.h", "shared/model/course/CourseTimeline.h","shared/model/SharedBaseResponse.h", "shared/model/grade/GradesResponse.h"}, link = "BlackboardMobile")
public class GradesResponse extends SharedBaseResponse {

    public GradesResponse() { allocate(); }
    public GradesResponse(Pointer p) { super(p); }
    public GradesResponse(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Redeclared natives bind to the GradesResponse type named on this class.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    @Override public native @StdString String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // The list getters below take each returned vector's element count from the pointer's
    // capacity.
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline GetCourseTimelines();
    public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline courseTimelines);
    public native @Adapter("VectorAdapter<BBMobileSDK::Grades>") Grades GetGrades();
    public native void SetGrades(@Adapter("VectorAdapter<BBMobileSDK::Grades>") Grades grades);


    // Gives an empty list when no vector comes back. For four timelines the loop wraps positions 0
    // to 3, each wrapper viewing one element of the same native block.
    public ArrayList<CourseTimeline> getCourseTimelines() {
        CourseTimeline courseTimelines = GetCourseTimelines();
        ArrayList<CourseTimeline> timelines = new ArrayList<CourseTimeline>();
        if (courseTimelines != null)
            for (int i=0; i<courseTimelines.capacity();++i)
                timelines.add(new CourseTimeline(courseTimelines.position(i)));
        return timelines;

    }

    // One CourseTimelineBean per wrapper, kept in native order.
    public ArrayList<CourseTimelineBean> getCourseTimelinesBeans() {
        ArrayList<CourseTimelineBean> courseTimelines = new ArrayList<CourseTimelineBean>();
        ArrayList<CourseTimeline> timelines = getCourseTimelines();
        if (timelines != null)
            for (int i=0;i<timelines.size();++i)
                courseTimelines.add(new CourseTimelineBean(timelines.get(i)));
        return courseTimelines;
    }

    // Same pattern as getCourseTimelines, wrapping each element of the grades vector in a Grades
    // view.
    public ArrayList<Grades> getGrades() {
        Grades courseGrades =  GetGrades();
        ArrayList<Grades> grades = new ArrayList<Grades>();
        if (courseGrades != null)
            for (int i=0; i<courseGrades.capacity();++i)
                grades.add(new Grades(courseGrades.position(i)));
        return grades;
    }

    public ArrayList<GradesBean> getGradesBeans(){
        ArrayList<GradesBean> gradesBeans = new ArrayList<GradesBean>();
        ArrayList<Grades> grades = getGrades();
        if (grades != null)
            for (int i=0;i<grades.size();++i)
                gradesBeans.add(new GradesBean(grades.get(i)));
        return gradesBeans;
    }


    // Allocates exactly courseTimelines.size() native slots, so a null list throws
    // NullPointerException and an empty one stores an empty vector.
    public void setCourseTimelines(ArrayList<CourseTimeline> courseTimelines) {
        CourseTimeline timelines = new CourseTimeline(courseTimelines.size());
        timelines.AddList(courseTimelines);
        SetCourseTimelines(timelines);
    }

    // Null entries are dropped and a null list becomes an empty vector, so [a, null, b] stores two
    // timelines.
    public void setCourseTimelinesBeans(ArrayList<CourseTimelineBean> crourseTimelinesBeans) {
        ArrayList<CourseTimeline> courseTimelines = new ArrayList<CourseTimeline>();
        if (crourseTimelinesBeans != null)
            for (int i=0; i < crourseTimelinesBeans.size(); ++i) {
                CourseTimelineBean bean = crourseTimelinesBeans.get(i);
                if (bean != null)
                    courseTimelines.add(bean.toNativeObject());
            }
        setCourseTimelines(courseTimelines);
    }

    // Same rules as setCourseTimelines: the array length comes from grades.size(), and a null list
    // throws at that call.
    public void setGrades(ArrayList<Grades> grades) {
        Grades courseGrades = new Grades(grades.size());
        courseGrades.AddList(grades);
        SetGrades(courseGrades);
    }

    // Same rules as setCourseTimelinesBeans: nulls are skipped, and a null list stores an empty
    // grades vector.
    public void setGradesBeans(ArrayList<GradesBean> gradesBeans) {
        ArrayList<Grades> grades = new ArrayList<Grades>();
        if (gradesBeans != null)
            for (int i=0; i < gradesBeans.size(); ++i) {
                GradesBean bean = gradesBeans.get(i);
                if (bean != null)
                    grades.add(bean.toNativeObject());
            }
        setGrades(grades);
    }

}
