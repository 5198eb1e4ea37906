/*
 * Wraps a native course timeline through JavaCPP so Java code can read and replace its course
 * filters, courses, grades and messages, along with a local period, a local title and a term id.
 * Each list getter calls a native vector getter and turns the returned array pointer into a Java
 * list with one wrapper per element. The list setters go the other way: they size a native array
 * to the Java list, fill it, and pass it to the vector setter. The int constructor and AddList
 * build the same kind of array for timelines themselves.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.grade.Grades;
import com.melnofen.mobile.shared.model.messages.Messages;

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
 * <p>Course Timeline class.</p>
 *
 */
@Name("CourseTimeline")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/course/CourseTimeline.h",
                "shared/model/messages/Messages.h",
                "shared/model/grade/Grades.h"
        },
        link = "BlackboardMobile")
public class CourseTimeline extends Pointer {

    // Allocates one native timeline for this wrapper.
    public CourseTimeline() {
        allocate();
    }

    // Allocates a native array of n timelines, which AddList then fills slot by slot.
    public CourseTimeline(int n) {
        allocateArray(n);
    }

    // Wraps an existing native address without allocating anything; the list getters in this
    // package build their per-element wrappers this way.
    public CourseTimeline(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int n);

    // A null native result gives an empty list. Otherwise the loop takes the element count from
    // the returned pointer's capacity.
    public ArrayList<CourseFilter> getCourseFilters() {
        Pointer item = GetCourseFilters();
        ArrayList<CourseFilter> array = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < item.capacity(); i++) {
                // position(i) moves the one returned pointer to element i, and the constructor
                // copies that position. Each list entry therefore keeps addressing its own element
                // after the loop moves on.
                array.add(new CourseFilter(item.position(i)));
            }
        }
        return array;
    }

    // Returns one typed pointer over the vector's elements rather than a list; getCourseFilters
    // walks it.
    @Adapter("VectorAdapter<BBMobileSDK::CourseFilter>")
    public native CourseFilter GetCourseFilters();

    // Same conversion as getCourseFilters, applied to the course vector.
    public ArrayList<Course> getCourses() {
        Pointer item = GetCourses();
        ArrayList<Course> array = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < item.capacity(); i++) {
                array.add(new Course(item.position(i)));
            }
        }
        return array;
    }

    // Same conversion as getCourseFilters, applied to the grades vector.
    public ArrayList<Grades> getGrades() {
        Pointer item = GetGrades();
        ArrayList<Grades> array = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < item.capacity(); i++) {
                array.add(new Grades(item.position(i)));
            }
        }
        return array;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();

    @Adapter("VectorAdapter<BBMobileSDK::Grades>")
    public native Grades GetGrades();

    public ArrayList<Messages> getMessages() {
        Pointer item = GetMessages();
        ArrayList<Messages> array = new ArrayList<>();
        if (item != null) {
            for (int i = 0; i < item.capacity(); i++) {
                array.add(new Messages(item.position(i)));
            }
        }
        return array;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Messages>")
    public native Messages GetMessages();

    public native int GetLocalPeriod();

    @StdString
    public native String GetLocalTitle();

    @StdString
    public native String GetTermId();

    // Expects a pointer to the first slot of a native array, like the ones setGrades and
    // setMessages build.
    public native void SetCourseFilters(@Adapter("VectorAdapter<BBMobileSDK::CourseFilter>") CourseFilter courseFilters);

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>")Course courses);

    public native void SetGrades(@Adapter("VectorAdapter<BBMobileSDK::Grades>") Grades courses);

    public native void SetLocalPeriod(int period);

    public native void SetLocalTitle(String title);

    public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Messages>") Messages messages);

    public native void SetTermId(String term);

    // grades must not be null, because size() is read first. For example, a list of 3 gives a
    // 3-slot native array that is filled and then passed to SetGrades.
    public void setGrades(ArrayList<Grades> grades) {
        Grades nativeArray = new Grades(grades.size());
        nativeArray.AddList(grades);
        SetGrades(nativeArray);
    }

    // Follows the same steps as setGrades, for messages.
    public void setMessages(ArrayList<Messages> messageses) {
        Messages nativeMessages = new Messages(messageses.size());
        nativeMessages.AddList(messageses);
        this.SetMessages(nativeMessages);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseTimeline> list) {
        // An empty list skips the loop, so only the position reset runs.
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same wrapper moved to slot i, so put writes into that slot
            // and not into a new object.
            CourseTimeline slot = position(i);
            slot.put(list.get(i));
        }
        // Without this reset the pointer would stay on the last slot, and a setter reading from
        // the current position would miss the earlier slots.
        position(0);
    }

    // Binds the native copy assignment. The copy lands at this pointer's current position.
    public native @Name("operator =") @ByRef CourseTimeline put(@ByRef CourseTimeline other);
}
