/*
 * Binds Java to a native BBMobileSDK Course through JavaCPP. Scalars and strings map to native
 * getters and setters. Roster, term, institution, grade, detail and virtual classroom travel as
 * native shared pointers, while arrangements, outline objects, discussions, events, grade scales
 * and announcements travel as std::vectors. Java helpers turn those vectors into ArrayLists of
 * per-element wrappers over native memory, or copy Java lists into a fresh native array that a
 * native setter receives. AddList and put let arrays of courses be filled the same way.
 */
package com.melnofen.mobile.models.student.course;

import com.melnofen.mobile.models.shared.profile.Roster;
import com.melnofen.mobile.models.student.calendar.CalendarEvent;
import com.melnofen.mobile.models.student.collab.CollabSession;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;
import com.melnofen.mobile.models.student.credential.Institution;
import com.melnofen.mobile.models.student.discussion.DiscussionGroup;
import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.notification.CourseAnnouncement;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("Course")
@Platform(include = "deviceapis/models/student/course/Course.h",link = "BlackboardMobile")
public class Course extends Pointer {
    /**
     * Constructs one native Course, which JavaCPP frees when this wrapper is deallocated.
     */
    public Course() { allocate(); }
    private native void allocate();
    /**
     * Wraps an existing native course, such as one held by a shared pointer or a vector, without
     * allocating.
     */
    public Course(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed courses for AddList to fill.
     */
    public Course(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(String Id);

    public native @StdString String GetName();
    public native void SetName(@StdString String Name);

    /**
     * Returns a wrapper for the roster the native shared pointer holds; SetRoster gives the native
     * course a shared pointer to val.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Roster") Roster GetRoster();
    @SmartPtr(paramType = "BBMobileSDK::Roster")
    public native void SetRoster(Roster val);

    public native @SmartPtr(retType = "BBMobileSDK::Term") Term GetTerm();
    @SmartPtr(paramType = "BBMobileSDK::Term")
    public native void SetTerm(Term val);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String Description);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean IsAvailable);

    public native @StdString String GetCourseId();
    public native void SetCourseId(@StdString String CourseId);

    public native @StdString String GetColor();
    public native void SetColor(String color);

    public native @SmartPtr(retType = "BBMobileSDK::Institution") Institution GetInstitution();
    @SmartPtr(paramType = "BBMobileSDK::Institution")
    public native void SetInstitution(Institution val);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean IsGraded);

    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade val);

    public native int GetDurationType();
    public native void SetDurationType(int Id);

    public native long GetStartDate();
    public native void SetStartDate(long Id);

    public native long GetEndDate();
    public native void SetEndDate(long Id);

    public native boolean GetIsVisible();
    public native void SetIsVisible(boolean IsVisible);

    public native boolean GetAccelerated();
    public native void SetAccelerated(boolean val);

    /**
     * Returns the arrangements vector as one pointer whose capacity is the element count;
     * getCourseArrangements splits it into per-element wrappers.
     */
    public native @Adapter(value = "VectorAdapter<BBMobileSDK::CourseArrangement>") CourseArrangement GetCourseArrangements();
    public native void SetCourseArrangements(@StdVector("BBMobileSDK::CourseArrangement") CourseArrangement val);

    public native boolean GetWaitlistAvailable();
    public native void SetWaitlistAvailable(boolean WaitlistAvailable);

    public native boolean GetCustomScheduleCreated();
    public native void SetCustomScheduleCreated(boolean CustomScheduleCreated);

    public native int GetTotalSeats();
    public native void SetTotalSeats(int TotalSeats);

    public native @SmartPtr(retType = "BBMobileSDK::CourseDetail") CourseDetail GetDetail();
    @SmartPtr(paramType = "BBMobileSDK::CourseDetail")
    public native void SetDetail(CourseDetail val);

    /**
     * Outline objects can be set directly here, but getCourseOutlineObjects reads the separate
     * wrapper vector from GetOutlineObjectWrappers instead of this one.
     */
    public native @Adapter(value="VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject GetOutlineObjects();
    public native void SetOutlineObjects(@Adapter(value="VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject val);

    public native @Adapter(value="VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    public native @Adapter(value="VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter(value="VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread discussionThread);

    public native @Adapter(value="VectorAdapter<BBMobileSDK::DiscussionGroup>") DiscussionGroup GetDiscussionGroups();
    public native void SetDiscussionGroups(@Adapter(value="VectorAdapter<BBMobileSDK::DiscussionGroup>") DiscussionGroup discussionGroup);

    public native @Adapter(value="VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent GetEvents();
    public native void SetEvents(@Adapter(value="VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent val);

    public native boolean GetLocalIsOfflineAvailable();
    public native void SetLocalIsOfflineAvailable(boolean LocalIsOfflineAvailable);

    /**
     * The virtual classroom is a single CollabSession behind a native shared pointer, not a
     * vector.
     */
    public native @SmartPtr(retType = "BBMobileSDK::CollabSession") CollabSession GetVirtualClassroom();
    @SmartPtr(paramType = "BBMobileSDK::CollabSession")
    public native void SetVirtualClassroom(CollabSession val);

    public native @Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>") GradeScale val);

    public native @Adapter(value="VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetAnnouncements();
    public native void SetAnnouncements(@Adapter(value="VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement val);

    /**
     * Builds a Java list with one wrapper per native element. With no native vector the list is
     * empty; with three elements it holds wrappers at positions 0, 1 and 2.
     */
    public ArrayList<CourseArrangement> getCourseArrangements () {
        CourseArrangement val = GetCourseArrangements();
        ArrayList<CourseArrangement> arrayList = new ArrayList<>();
        if (val != null) {
            for (int i=0; i < val.capacity(); i++) {
                // position(i) moves val itself, so the wrapper is built at once and keeps position
                // i for its own native calls.
                CourseArrangement dummy = new CourseArrangement(val.position(i));
                arrayList.add(dummy);
            }
        }
        return arrayList;
    }

    /**
     * Same conversion as getCourseArrangements, applied to the discussion thread vector.
     */
    public ArrayList<DiscussionThread> getDiscussionThreads () {
        DiscussionThread val = GetDiscussionThreads();
        ArrayList<DiscussionThread> dummies = new ArrayList<>();
        if (val != null) {
            for (int i = 0; i < val.capacity(); i++) {
                DiscussionThread dummy = new DiscussionThread(val.position(i));
                dummies.add(dummy);
            }
        }
        return dummies;
    }

    /**
     * Same conversion as getCourseArrangements, applied to the discussion group vector.
     */
    public ArrayList<DiscussionGroup> getDiscussionGroups () {
        DiscussionGroup val = GetDiscussionGroups();
        ArrayList<DiscussionGroup> dummies = new ArrayList<>();
        if (val != null) {
            for (int i = 0; i < val.capacity(); i++) {
                DiscussionGroup dummy = new DiscussionGroup(val.position(i));
                dummies.add(dummy);
            }
        }
        return dummies;
    }

    /**
     * Reads the wrapper vector rather than GetOutlineObjects and hands each element, positioned at
     * i, to ObjectWrapperUtil.getCourseOutlineObject. Whatever that returns, null included, is
     * added to the list unchecked.
     */
    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        CourseOutlineObjectWrapper val = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> courseOutlineObjects = new ArrayList<>();
        if (val != null) {

            for (int i=0; i < val.capacity(); i++) {
                CourseOutlineObject dummy = ObjectWrapperUtil.getCourseOutlineObject(val.position(i));
                courseOutlineObjects.add(dummy);
            }
        }
        return courseOutlineObjects;
    }

    /**
     * Converts the native event vector into one CalendarEvent wrapper per element, or returns an
     * empty list when no vector comes back.
     */
    public ArrayList<CalendarEvent> getCalendarEvents() {
        CalendarEvent val = GetEvents();
        ArrayList<CalendarEvent> courseOutlineObjects = new ArrayList<>();
        if (val != null) {

            for (int i=0; i < val.capacity(); i++) {
                CalendarEvent dummy = new CalendarEvent(val.position(i));
                courseOutlineObjects.add(dummy);
            }
        }
        return courseOutlineObjects;
    }

    /**
     * Builds one native arrangement per bean, carrying only its building and room, and copies them
     * into a native array of courseArrangements.size() slots. That array then goes to
     * SetCourseArrangements. Every other field of each element stays as the native default
     * constructor left it.
     */
    public void setCourseArrangement(ArrayList<CourseArrangementBean> courseArrangements) {
        ArrayList<CourseArrangement> arrayList = new ArrayList<>();
        CourseArrangement dummy = new CourseArrangement(courseArrangements.size());
        for (int i = 0; i < courseArrangements.size(); i++) {
            CourseArrangement courseArrangement = new CourseArrangement();
            courseArrangement.SetBuilding(courseArrangements.get(i).getBuilding());
            courseArrangement.SetRoom(courseArrangements.get(i).getRoom());
            arrayList.add(courseArrangement);
        }
        // The temporary single objects are assigned into the array's slots, so changing them
        // afterwards does not reach the course.
        dummy.AddList(arrayList);
        SetCourseArrangements(dummy);
    }

    /**
     * Copies outlineObjects into a fresh native array of matching size and passes it to the native
     * setter through the vector adapter.
     */
    public void setOutlineObjects(ArrayList<CourseOutlineObject> outlineObjects) {
        CourseOutlineObject dummy = new CourseOutlineObject(outlineObjects.size());
        dummy.AddList(outlineObjects);
        SetOutlineObjects(dummy);
    }

    /**
     * Converts the native grade scale vector into per-element wrappers, or returns an empty list
     * when no vector comes back.
     */
    public ArrayList<GradeScale> getGradeScales() {
        GradeScale val = GetGradeScales();
        ArrayList<GradeScale> dummies = new ArrayList<>();
        if (val != null) {
            for (int i = 0; i < val.capacity(); i++) {
                GradeScale dummy = new GradeScale(val.position(i));
                dummies.add(dummy);
            }
        }
        return dummies;
    }

    /**
     * Copies announcements in order into a native array of the same size and passes it to
     * SetAnnouncements.
     */
    public void setAnnouncements(ArrayList<CourseAnnouncement> announcements) {
        CourseAnnouncement dummy = new CourseAnnouncement(announcements.size());
        dummy.AddList(announcements);
        SetAnnouncements(dummy);
    }

    /**
     * Converts the native announcement vector back into one wrapper per element.
     */
    public ArrayList<CourseAnnouncement> getAnnouncements() {
        CourseAnnouncement val = GetAnnouncements();
        ArrayList<CourseAnnouncement> dummies = new ArrayList<>();
        if (val != null) {
            for (int i = 0; i < val.capacity(); i++) {
                CourseAnnouncement dummy = new CourseAnnouncement(val.position(i));
                dummies.add(dummy);
            }
        }
        return dummies;
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Course> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same wrapper at slot i, so put assigns list element i
            // there.
            Course slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native operator=, assigning other into the element at this wrapper's current
     * position.
     */
    public native @Name("operator =") @ByRef Course put(@ByRef Course other);
}
