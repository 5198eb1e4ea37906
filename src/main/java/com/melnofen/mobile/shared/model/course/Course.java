/*
 * Binds the native C++ Course class to Java through JavaCPP, so each instance is a handle to
 * native memory and each upper-case accessor calls straight into the matching C++ member. Scalars
 * and strings pass by value, single nested objects pass as shared pointers, and collections cross
 * as vectors that arrive in Java as one Pointer whose capacity is the element count. The
 * lower-case helpers turn those vector pointers into ArrayLists by wrapping each slot, and turn
 * ArrayLists back into a freshly allocated native array before handing it to the vector setter.
 * AddList and put let a Course array be filled the same way when courses themselves must be passed
 * as a vector.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.collab.CollabSession;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import com.melnofen.mobile.models.student.course.CourseDetail;
import com.melnofen.mobile.models.student.course.Term;
import com.melnofen.mobile.models.student.course.CourseArrangement;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * The listed headers are compiled into the generated JNI code and the named native library is
 * linked, so every native declaration below needs that library loaded at run time.
 */
@Platform(include = {"shared/model/course/Course.h", "shared/model/utility/Paging.h"} , link = "BlackboardMobile")
@Name("Course")
@Namespace("BBMobileSDK")
public class Course extends Pointer {
    // Calls the native default constructor and binds this Java object to the new C++ instance.
    public Course() { allocate(); }
    // Allocates a native array of size default-constructed Courses; position(i) then selects slot
    // i, which is how AddList fills it.
    public Course(int size) { allocateArray(size); }
    // Wraps the address and position already held by p, without allocating a new native object.
    public Course(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // @StdString turns the returned std::string into a Java String.
    @StdString public native String GetId();
    public native void SetId(String text);
    @StdString public native String GetName();
    public native void SetName(@StdString String text);
    @StdString public native String GetCourseId();
    public native void SetCourseId(@StdString String text);
    @StdString public native String GetDescription();
    public native void SetDescription(@StdString String text);
    public native long GetStartDate();
    public native void SetStartDate(long value);
    public native long GetEndDate();
    public native void SetEndDate(long value);
    @StdString public native String GetImageUrl();
    public native void SetImageUrl(@StdString String text);
    @StdString public native String GetThumbImageUrl();
    public native void SetThumbImageUrl(@StdString String text);
    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean value);
    public native boolean GetIsNew();
    public native void SetIsNew(boolean value);
    public native boolean GetIsClosed();
    public native void SetIsClosed(boolean value);
    public native boolean GetIsFavorite();
    public native void SetIsFavorite(boolean value);
    public native boolean GetIsSupportOffline();
    public native void SetIsSupportOffline(boolean value);
    public native boolean GetAccelerated();
    public native void SetAccelerated(boolean value);
    public native boolean GetProgressTrackingEnabled();
    public native void SetProgressTrackingEnabled(boolean value);
    public native int GetTotalSeats();
    public native void SetTotalSeats(int value);
    public native boolean GetIsOrganization();
    public native void SetIsOrganization(boolean value);
    @StdString public native String GetColor();
    public native void SetColor(String text);
    public native long GetLastAccessDate();
    public native void SetLastAccessDate(long value);
    public native int GetMembershipRole();
    public native void SetMembershipRole(int value);
    public native boolean GetIsPrivateAccessible();
    public native void SetIsPrivateAccessible(boolean value);
    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean value);
    public native boolean GetIsVisible();
    public native void SetIsVisible(boolean value);
    public native boolean GetMessagesEnabled();
    public native void SetMessagesEnabled(boolean value);
    public native int GetDurationType();
    public native void SetDurationType(int value);
    public native boolean GetWaitlistAvailable();
    public native void SetWaitlistAvailable(boolean value);
    // @SmartPtr makes the value cross as a shared pointer of the named C++ type, so the returned
    // Grade refers to the object the course holds through that pointer.
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);

    @SmartPtr(retType = "BBMobileSDK::CourseDetail") public native CourseDetail GetDetail();
    @SmartPtr(paramType = "BBMobileSDK::CourseDetail") public native void SetDetail(CourseDetail detail);

    @SmartPtr(retType = "BBMobileSDK::Term") public native Term GetTerm();
    @SmartPtr(paramType = "BBMobileSDK::Term") public native void SetTerm(Term term);

    // The vector adapter returns one GradeScale pointer spanning the vector's elements, with
    // capacity equal to the element count; getGradeScales walks it slot by slot.
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native  GradeScale GetGradeScales();
    // Takes a GradeScale pointer and builds the native vector from the elements it spans, as
    // setAnnouncements does for its own type.
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scales);

    @Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") public native  CalendarEvent GetEvents();
    public native void SetEvents(@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent events);

    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") public native CourseAnnouncement GetAnnouncements();
    public native void SetAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement annoucement);
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") public native DiscussionThread GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread discussionThread);
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionGroup>") public native DiscussionGroup GetDiscussionGroups();
    public native void SetDiscussionGroups(@Adapter("VectorAdapter<BBMobileSDK::DiscussionGroup>") DiscussionGroup discussionGroup);

    @SmartPtr(retType = "BBMobileSDK::Roster") public native Roster GetRoster();
    @SmartPtr(paramType = "BBMobileSDK::Roster") public native void SetRoster(Roster roster);

    // Outline objects are written as plain CourseOutlineObject vectors, but the list helpers read
    // them back through the Get...Wrappers getters, which return CourseOutlineObjectWrapper
    // vectors.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject GetOutlineObjects();
    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObject);
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetOutlineObjectWrappers();
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetUpcomingOutlineObjectWrappers();
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject GetUpcomingOutlineObjects();
    public native void SetUpcomingOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObject);
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetSubmittedOutlineObjectWrappers();
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject GetSubmittedOutlineObjects();
    public native void SetSubmittedOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObject);
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetGradedOutlineObjectWrappers();
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject GetGradedOutlineObjects();
    public native void SetGradedOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObject);
    public native boolean GetOnlyReplyAllowed();
    public native void SetOnlyReplyAllowed(boolean value);

    public native boolean GetBypassCourseAvailabilityPresent();
    public native void SetBypassCourseAvailabilityPresent(boolean value);
    public native long GetBypassCourseAvailabilityUntil();
    public native void SetBypassCourseAvailabilityUntil(long value);
    public native boolean GetOutlineTypesWithConditionalAvailability();
    public native void SetOutlineTypesWithConditionalAvailability(boolean value);

    // Arrangements come back through the vector adapter; getCourseArrangements wraps each slot as
    // a CourseArrangement.
    @Adapter("VectorAdapter<BBMobileSDK::CourseArrangement>") public native CourseArrangement GetCourseArrangements();
    public native void SetCourseArrangements (@StdVector("BBMobileSDK::CourseArrangement") CourseArrangement courseArrangement);

    @SmartPtr(retType = "BBMobileSDK::SharedInstitution") public native SharedInstitution GetInstitution();
    @SmartPtr(paramType = "BBMobileSDK::SharedInstitution") public native void SetInstitution(SharedInstitution courseInstitution);

    public native boolean GetIsActAsInstructor();
    public native void SetIsActAsInstructor(boolean isActAsInstructor);

    @SmartPtr(retType = "BBMobileSDK::CollabSession") public native CollabSession GetVirtualClassroom();
    @SmartPtr(paramType = "BBMobileSDK::CollabSession") public native void SetVirtualClassroom(CollabSession session);

    public native boolean GetEnableDueDateAccommodation();
    public native void SetEnableDueDateAccommodation(boolean value);

    public native boolean GetEnableTimeLimitAccommodation();
    public native void SetEnableTimeLimitAccommodation(boolean value);

    @SmartPtr(retType = "BBMobileSDK::Paging") public native Paging GetPaging();
    @SmartPtr(paramType = "BBMobileSDK::Paging") public native void SetPaging(Paging value);

    @StdString public native String GetMembershipId();
    public native void SetMembershipId(@StdString String text);

    @StdString public native String GetCourseRwdUrl();
    public native void SetCourseRwdUrl(@StdString String text);

    @StdString public native String GetRwdUrl();
    public native void SetRwdUrl(@StdString String text);
    public native boolean GetShowStartNowStatus();
    public native void SetShowStartNowStatus(boolean value);
    public native boolean GetShowPrivateStatus();
    public native void SetShowPrivateStatus(boolean value);

    public native int GetTimelineType();
    public native void SetTimelineType(int value);
    public native int GetCourseViewType();
    public native void SetCourseViewType(int value);
    public native boolean GetCustomScheduleCreated();
    public native void SetCustomScheduleCreated(boolean value);

    @StdString public native String GetCourseColor();
    public native void SetCourseColor(@StdString String text);

    // Always returns a new list: empty when the native getter gives null, otherwise one wrapper
    // per element in vector order.
    public ArrayList<CourseAnnouncement> getAnnouncements() {
        Pointer p = GetAnnouncements();
        ArrayList<CourseAnnouncement> list = new ArrayList<>();
        if(p != null) {
            // capacity() is the element count set by the vector adapter; for example a 3-element
            // vector gives wrappers at positions 0, 1 and 2.
            for(int i = 0;i < p.capacity();i ++) {
                // position(i) moves p itself and returns it; the new CourseAnnouncement copies the
                // address together with that position, so each element keeps pointing at its own
                // slot after p moves on.
                list.add(new CourseAnnouncement(p.position(i)));
            }
        }
        return list;
    }

    // announcements must not be null, since its size is read first; that size fixes how many
    // native slots are allocated.
    public void setAnnouncements(ArrayList<CourseAnnouncement> announcements) {
        // Allocates a native array of exactly announcements.size() elements for AddList to fill.
        CourseAnnouncement wrapper = new CourseAnnouncement(announcements.size());
        wrapper.AddList(announcements);
        // The adapter turns the filled array into the native vector stored on the course.
        SetAnnouncements(wrapper);
    }

    // Same null-to-empty walk as getAnnouncements, over the vector from GetEvents.
    public ArrayList<CalendarEvent> getCalendarEvents() {
        Pointer p = GetEvents();
        ArrayList<CalendarEvent> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(new CalendarEvent(p.position(i)));
            }
        }
        return list;
    }

    // Same slot-by-slot walk over the discussion thread vector; the result is never null.
    public ArrayList<DiscussionThread> getDiscussionThreads() {
        Pointer p = GetDiscussionThreads();
        ArrayList<DiscussionThread> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(new DiscussionThread(p.position(i)));
            }
        }
        return list;
    }

    // Same slot-by-slot walk over the discussion group vector; the result is never null.
    public ArrayList<DiscussionGroup> getDiscussionGroups() {
        Pointer p = GetDiscussionGroups();
        ArrayList<DiscussionGroup> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(new DiscussionGroup(p.position(i)));
            }
        }
        return list;
    }

    // Same slot-by-slot walk over the arrangement vector; the result is never null.
    public ArrayList<CourseArrangement> getCourseArrangements() {
        Pointer p = GetCourseArrangements();
        ArrayList<CourseArrangement> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(new CourseArrangement(p.position(i)));
            }
        }
        return list;
    }

    // Reads the wrapper vector, not the plain object vector that setOutlineObjects writes, and
    // converts each wrapper slot into a CourseOutlineObject.
    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        Pointer p = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                // p.position(i) hands the wrapper at slot i to
                // ObjectWrapperUtil.getCourseOutlineObject, and the list holds what that call
                // returns.
                list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return list;
    }

    // Writes through the plain-object vector setter; reading goes through GetOutlineObjectWrappers
    // instead.
    public void setOutlineObjects(ArrayList<CourseOutlineObject> objects) {
        CourseOutlineObject wrapper = new CourseOutlineObject(objects.size());
        wrapper.AddList(objects);
        SetOutlineObjects(wrapper);
    }

    // Same wrapper-based read as getCourseOutlineObjects, over the upcoming wrapper vector.
    public ArrayList<CourseOutlineObject> getUpcomingOutlineObjects() {
        Pointer p = GetUpcomingOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return list;
    }

    // Fills a native array of objects.size() slots and stores it through
    // SetUpcomingOutlineObjects; objects must not be null.
    public void setUpcomingOutlineObjects(ArrayList<CourseOutlineObject> objects) {
        CourseOutlineObject wrapper = new CourseOutlineObject(objects.size());
        wrapper.AddList(objects);
        SetUpcomingOutlineObjects(wrapper);
    }

    // Same wrapper-based read, over the submitted wrapper vector.
    public ArrayList<CourseOutlineObject> getSubmittedOutlineObjects() {
        Pointer p = GetSubmittedOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return list;
    }

    // Fills a native array of objects.size() slots and stores it through
    // SetSubmittedOutlineObjects; objects must not be null.
    public void setSubmittedOutlineObjects(ArrayList<CourseOutlineObject> objects) {
        CourseOutlineObject wrapper = new CourseOutlineObject(objects.size());
        wrapper.AddList(objects);
        SetSubmittedOutlineObjects(wrapper);
    }

    // Same wrapper-based read, over the graded wrapper vector.
    public ArrayList<CourseOutlineObject> getGradedOutlineObjects() {
        Pointer p = GetGradedOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return list;
    }

    // Fills a native array of objects.size() slots and stores it through SetGradedOutlineObjects;
    // objects must not be null.
    public void setGradedOutlineObjects(ArrayList<CourseOutlineObject> objects) {
        CourseOutlineObject wrapper = new CourseOutlineObject(objects.size());
        wrapper.AddList(objects);
        SetGradedOutlineObjects(wrapper);
    }

    // Same null-to-empty walk over the grade-scale vector, one GradeScale view per slot.
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<>();
        if(p != null) {
            for(int i = 0;i < p.capacity();i ++) {
                list.add(new GradeScale(p.position(i)));
            }
        }
        return list;
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Course> list) {
        // The loop runs over the whole list, so the list must not hold more entries than this
        // array was allocated with.
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same object with its position set to i, so slot is an alias
            // of this array, not a new handle.
            Course slot = position(i);
            // put copies list element i into slot i through the C++ assignment operator.
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the C++ copy assignment on the element at the current position, taking and returning
    // references, so other is assigned into that slot and the slot is returned.
    public native @Name("operator =") @ByRef Course put(@ByRef Course other);
}
