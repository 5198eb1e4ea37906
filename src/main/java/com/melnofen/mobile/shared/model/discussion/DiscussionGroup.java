/*
 * Binds the native BBMobileSDK::DiscussionGroup, a CourseOutlineObject subtype that adds a
 * description, a creator profile, graded and unread state, a group setting, and two vectors: child
 * thread objects and grade criteria. Plain fields pass straight through native Get/Set pairs, with
 * inherited outline accessors redeclared native so they bind against this C++ type. Readers turn
 * native vectors into new Java ArrayLists by stepping a Pointer through each element. Setters copy
 * a Java list into a native array of equal size and pass that array to the vector setter.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.discussion.DiscussionGroupSetting;

@Platform(include = "shared/model/discussion/DiscussionGroup.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionGroup")
public class DiscussionGroup extends CourseOutlineObject
{
    public DiscussionGroup() { allocate(); }
    private native void allocate();
    /**
     * Allocates a native array of size groups, the form used for array copies of this type.
     */
    public DiscussionGroup(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscussionGroup(Pointer p) { super(p); }

    /**
     * Inherited outline accessors are redeclared native from here on, so each call binds to a
     * DiscussionGroup rather than the parent's binding.
     */
    @Override
    @StdString
    public native  String GetDescription();
    @Override
    public native void SetDescription(@StdString String description);

    /**
     * Creator is returned as a shared pointer and wrapped in a Profile; the setter takes a Profile
     * and builds the shared pointer the native side expects.
     */
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    @StdString
    public native  String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native  String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);

    @Override
    @StdString
    public native  String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    /**
     * VectorAdapter maps the native thread vector to a CourseOutlineObject array pointer;
     * getDiscussionThreads reads the wrapper vector instead.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussionThreads);

    public native boolean GetShowNewnessIndicator();
    public native void SetShowNewnessIndicator(boolean showNewnessIndicator);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean isGraded);

    public native int GetUnreadPosts();
    public native void SetUnreadPosts(int unreadPosts);

    /**
     * Returns the criteria vector as a GradeCriteria array pointer; getGradeCriterias walks it
     * element by element.
     */
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @StdString
    public native  String GetGradeCriteriasId();
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    /**
     * The setting is held natively as a shared pointer to DiscussionGroupSetting.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    public native DiscussionGroupSetting GetDiscussionGroupSetting();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void SetDiscussionGroupSetting(DiscussionGroupSetting discussionGroupSetting);

    @StdString
    public native  String GetDiscussionGroupId();
    public native void SetDiscussionGroupId(@StdString String discussionGroupId);

    public native int GetDiscussionThreadCount();
    public native void SetDiscussionThreadCount(int discussionThreadCount);

    /**
     * Returns a new list on every call, empty when the wrapper vector is null; each element is
     * converted by ObjectWrapperUtil.
     */
    public ArrayList<CourseOutlineObject> getDiscussionThreads() {
        Pointer ptr = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<CourseOutlineObject>();
        if (ptr != null) {
            // ptr.position(i) moves ptr and returns it, so the util gets the same Pointer aimed at
            // element i each pass.
            for (int i = 0; i < ptr.capacity(); i++) {
                list.add(ObjectWrapperUtil.getCourseOutlineObject(ptr.position(i)));
            }
        }
        return list;
    }

    /**
     * Reads the same wrapper vector as getDiscussionThreads but keeps the raw
     * CourseOutlineObjectWrapper items instead of converting them.
     */
    public ArrayList<CourseOutlineObjectWrapper> getDiscussionThreadsWrappers() {
        Pointer ptr = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObjectWrapper> list = new ArrayList<CourseOutlineObjectWrapper>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); i++) {
                // A new wrapper is built from ptr at element i on each pass, so each list entry is
                // a separate Java object even though ptr keeps moving.
                CourseOutlineObjectWrapper w = new CourseOutlineObjectWrapper(ptr.position(i));
                list.add(w);
            }
        }
        return list;
    }

    /**
     * Builds one GradeCriteria per element of the native criteria vector; a null result from
     * GetGradeCriterias yields an empty list.
     */
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer ptr = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); i++) {
                GradeCriteria dfb = new GradeCriteria(ptr.position(i));
                list.add(dfb);
            }
        }
        return list;
    }

    /**
     * discussionThreads must be non-null; its items are copied into a native array of the same
     * size before the native setter replaces the group's thread vector.
     */
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> discussionThreads)
    {
        CourseOutlineObject discussionThreadsArr = new CourseOutlineObject(discussionThreads.size());
        discussionThreadsArr.AddList(discussionThreads);
        SetDiscussionThreads(discussionThreadsArr);
    }

    /**
     * Mirrors setDiscussionThreads for grade criteria: same-size native array, filled in order by
     * AddList, then passed to the native setter.
     */
    public void setGradeCriterias(ArrayList<GradeCriteria> criterias) {
        GradeCriteria gradeCriterias = new GradeCriteria(criterias.size());
        gradeCriterias.AddList(criterias);
        SetGradeCriterias(gradeCriterias);
    }

    /**
     * Native getter for the thread vector typed as CourseOutlineObjectWrapper elements; both
     * thread readers above go through it.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetDiscussionThreadsWrappers();
}
