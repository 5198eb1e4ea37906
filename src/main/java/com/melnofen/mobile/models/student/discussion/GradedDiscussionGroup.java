/*
 * Wraps a native graded discussion group. It is a discussion group that adds a grade, an exempt
 * flag, a due date and grade scales, and it overrides the group fields with native calls on its
 * own type. List data crosses as native vectors through VectorAdapter. Grade criteria and grade
 * scales round-trip through arrays of their own type. Discussion threads are written as a
 * CourseOutlineObject array but read back through a separate vector of CourseOutlineObjectWrapper;
 * getDiscussionThreads converts each wrapper with ObjectWrapperUtil, while
 * getDiscussionThreadsWrappers returns the wrappers themselves.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;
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

@Name("GradedDiscussionGroup")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/GradedDiscussionGroup.h", link = "BlackboardMobile")
public class GradedDiscussionGroup extends DiscussionGroup {
    /**
     * Creates one native graded group, so the overridden base accessors bind to this native type.
     */
    public GradedDiscussionGroup() {
        allocate();
    }

    /**
     * Allocates a native array of size groups instead of a single object.
     */
    public GradedDiscussionGroup(int size) {
        allocateArray(size);
    }

    /**
     * Wraps existing native memory without allocating; the list getters below do the same for each
     * vector element.
     */
    public GradedDiscussionGroup(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean bIsGraded);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria criteria);

    /**
     * Builds a GradeCriteria array of list.size(), fills it through GradeCriteria.AddList and
     * passes it to SetGradeCriterias; a null list throws NullPointerException at list.size().
     */
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> list) {
        GradeCriteria source = new GradeCriteria(list.size());
        source.AddList(list);
        this.SetGradeCriterias(source);

    }

    /**
     * Wraps each criterion of the returned array at its index as a view; a null native result
     * gives an empty list.
     */
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        GradeCriteria criterias = GetGradeCriterias();
        ArrayList<GradeCriteria> result = new ArrayList<>();
        if (criterias != null) {
            for (int i = 0; i < criterias.capacity(); i++) {
                result.add(new GradeCriteria(criterias.position(i)));
            }
        }
        return result;
    }

    @Override
    @StdString
    public native String GetDiscussionGroupId();

    @Override
    public native void SetDiscussionGroupId(@StdString String id);

    @Override
    @StdString
    public native String GetDescription();

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    public native int GetDiscussionThreadCount();

    @Override
    public native void SetDiscussionThreadCount(int nCount);

    /**
     * The grade is a single object behind a shared pointer, unlike the criteria and scales
     * vectors.
     */
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    public native boolean GetIsExempt();

    public native void SetIsExempt(boolean isExempt);

    public native long GetDueDate();

    public native void SetDueDate(long nDueDate);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    public native DiscussionGroupSetting GetDiscussionGroupSetting();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void SetDiscussionGroupSetting(DiscussionGroupSetting groupSetting);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussionThreads();

    @Override
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject object);

    /**
     * Writes the threads as a CourseOutlineObject array built from list.size() and filled by
     * CourseOutlineObject.AddList. Reading goes through the wrapper vector instead, so
     * getDiscussionThreads never calls GetDiscussionThreads.
     */
    @Override
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> list) {
        CourseOutlineObject source = new CourseOutlineObject(list.size());
        source.AddList(list);
        this.SetDiscussionThreads(source);
    }

    /**
     * Reads the wrapper vector and passes each wrapper, a view at index i, to
     * ObjectWrapperUtil.getCourseOutlineObject, adding its result; 2 wrappers give 2 entries in
     * vector order, and a null native result gives an empty list.
     */
    @Override
    public ArrayList<CourseOutlineObject> getDiscussionThreads() {
        CourseOutlineObjectWrapper wrappers = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> result = new ArrayList<>();
        if (wrappers != null) {
            // Each position(i) call moves the shared wrappers array, so the view is taken before
            // the next index.
            for (int i = 0; i < wrappers.capacity(); i++) {
                result.add(ObjectWrapperUtil.getCourseOutlineObject(wrappers.position(i)));
            }
        }
        return result;
    }

    /**
     * Only a getter is declared here for the wrapper vector; this class never sets it.
     */
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetDiscussionThreadsWrappers();

    /**
     * Returns the wrappers themselves as views at each index, without converting them to outline
     * objects.
     */
    @Override
    public ArrayList<CourseOutlineObjectWrapper> getDiscussionThreadsWrappers() {
        CourseOutlineObjectWrapper wrappers = GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObjectWrapper> result = new ArrayList<>();
        if (wrappers != null) {
            for (int i = 0; i < wrappers.capacity(); i++) {
                result.add(new CourseOutlineObjectWrapper(wrappers.position(i)));
            }
        }
        return result;
    }

    /**
     * Grade scales cross as a native vector in the same way as the criteria.
     */
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scale);

    /**
     * Builds a GradeScale array of list.size(), fills it through GradeScale.AddList and passes it
     * to SetGradeScales; an empty list gives a zero-length array.
     */
    public void setGradeScales(ArrayList<GradeScale> list) {
        GradeScale source = new GradeScale(list.size());
        source.AddList(list);
        this.SetGradeScales(source);
    }

    /**
     * Wraps each scale at its index as a view; a null native result gives an empty list.
     */
    public ArrayList<GradeScale> getGradeScales() {
        GradeScale scales = GetGradeScales();
        ArrayList<GradeScale> result = new ArrayList<>();
        if (scales != null) {
            for (int i = 0; i < scales.capacity(); i++) {
                result.add(new GradeScale(scales.position(i)));
            }
        }
        return result;
    }

    /**
     * The outline accessors from here on are overridden so they bind to this native type rather
     * than to the base binding.
     */
    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int nType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long date);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile author);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

}
