/*
 * Binds a native discussion group: a course outline object that also holds a description, a graded
 * flag, grade criteria, a thread count, a list of threads, a settings object and a creator
 * profile. Plain fields map straight to native accessors, while settings, creator and course
 * travel as shared pointers. The Java helpers convert lists both ways. Setters pack an ArrayList
 * into a native array and pass it through the vector adapter. Getters walk the returned vector by
 * capacity and build an ArrayList, reading threads through wrapper objects that ObjectWrapperUtil
 * unwraps.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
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

@Platform(include = "deviceapis/models/student/discussion/DiscussionGroup.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionGroup")
public class DiscussionGroup extends CourseOutlineObject {
    /** Default native constructor. */
    public DiscussionGroup() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public DiscussionGroup(int size) {
        allocateArray(size);
    }
    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public DiscussionGroup(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native void SetDiscussionGroupId(@StdString String commentId);
    public native @StdString String GetDiscussionGroupId();

    public native void SetDescription(@StdString String description);
    public native @StdString String GetDescription();

    public native void SetIsGraded(boolean is_graded);
    public native boolean GetIsGraded();

    @Adapter(value = "VectorAdapter<BBMobileSDK::GradeCriteria>")public native GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter(value = "VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias){
        // One native slot is allocated per criterion, and AddList copies them in before the setter
        // hands the array down.
        GradeCriteria ObjectArray = new GradeCriteria(gradeCriterias.size());
        ObjectArray.AddList(gradeCriterias);
        SetGradeCriterias(ObjectArray);
    }
    public ArrayList<GradeCriteria> getGradeCriterias(){
        GradeCriteria objects = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<>();
        if(null != objects){
            for(int i =0;i<objects.capacity();i++){
                // The cast constructor takes the address and current position, so each list entry
                // keeps pointing at its own element even as the loop moves objects on.
                GradeCriteria GradeCriteriaObject = new GradeCriteria(objects.position(i));
                list.add(GradeCriteriaObject);
            }
        }
        return list;
    }

    /**
     * The thread count is stored apart from the thread list; nothing here keeps the two in step.
     */
    public native void SetDiscussionThreadCount(int discussionThreadCount);
    public native int GetDiscussionThreadCount();

    @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>")public native CourseOutlineObject GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussionThreads);
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> discussionThreads){
        CourseOutlineObject ObjectArray = new CourseOutlineObject(discussionThreads.size());
        ObjectArray.AddList(discussionThreads);
        SetDiscussionThreads(ObjectArray);
    }
    /**
     * Native getter for the thread wrapper vector; both Java thread getters below read it.
     */
    @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetDiscussionThreadsWrappers();
    public ArrayList<CourseOutlineObject> getDiscussionThreads(){
        CourseOutlineObjectWrapper objects = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        // A null vector from native code gives an empty list.
        if(null != objects){
            for(int i =0;i<objects.capacity();i++){
                // Unlike the wrapper getter below, this passes the shared, moving pointer to the
                // helper, so the helper has to take what it needs from the current element at
                // once.
                CourseOutlineObjectWrapper discussionSessionThreadObject = objects.position(i);
                CourseOutlineObject threadObject = ObjectWrapperUtil.getCourseOutlineObject(discussionSessionThreadObject);
                list.add(threadObject);
            }
        }
        return list;
    }
    /**
     * Returns one wrapper per thread, each a separate Java object fixed at its own element by the
     * cast constructor; for 2 native threads the list holds wrappers at positions 0 and 1.
     */
    public ArrayList<CourseOutlineObjectWrapper> getDiscussionThreadsWrappers(){
        CourseOutlineObjectWrapper objects = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObjectWrapper> list = new ArrayList<>();
        if(null != objects){
            for(int i =0;i<objects.capacity();i++){
                CourseOutlineObjectWrapper discussionSessionThreadObject = new CourseOutlineObjectWrapper(objects.position(i));
                list.add(discussionSessionThreadObject);
            }
        }
        return list;
    }

    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void SetDiscussionGroupSetting(DiscussionGroupSetting discussionGroupSetting);
    /**
     * Shared-pointer return: the setting object is shared with the group, not copied, so its
     * setters change the group's setting.
     */
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting") DiscussionGroupSetting GetDiscussionGroupSetting();


    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetCreator();

    @Override
    public native void SetId(@StdString String id);
    @Override
    public native @StdString String GetId();

    @Override
    public native void SetTitle(@StdString String title);
    @Override
    public native @StdString String GetTitle();

    @Override
    public native void SetCreatedDate(long createdDate);
    @Override
    public native long GetCreatedDate();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);
    @Override
    public native @StdString String GetViewUrl();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);
    @Override
    public native int GetCourseOutLineType();
}
