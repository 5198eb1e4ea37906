/*
 * Binds the native GradedDiscussionGroup object in the BBMobileSDK namespace to Java through
 * JavaCPP, so each Get/Set pair here is a native call on the C++ object behind this wrapper, not a
 * Java field. Strings, numbers and flags cross directly, nested objects such as grades and courses
 * cross as smart pointers, and lists cross as native vectors through a vector adapter. The
 * lower-case getters and setters turn those vectors into Java ArrayLists and back by walking a
 * native array one position at a time.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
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

@Platform(
        include = {"shared/model/discussion/DiscussionGroup.h",
                "shared/model/grade/GradeCriteria.h",
                "shared/model/profile/Profile.h",
                "shared/model/course/Course.h",
                "shared/model/discussion/DiscussionGroupSetting.h",
                "shared/model/grade/GradeScale.h",
                "shared/model/grade/Grade.h",
                "shared/model/grade/CourseOutlineGradeSummary.h",
                "shared/model/outline/CourseOutlineObject.h",
                "shared/model/discussion/GradedDiscussionGroup.h"},
        link = "BlackboardMobile"
)
@Name({"GradedDiscussionGroup"})
@Namespace("BBMobileSDK")
public class GradedDiscussionGroup extends DiscussionGroup {

    // Wraps an object that already exists in native memory, such as one returned by a native
    // getter, without allocating a new one.
    public GradedDiscussionGroup(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // Backs this wrapper with a native array of size elements instead of one object; the list
    // setters below build arrays the same way, through their element types' size constructors,
    // before handing them to a vector-taking native setter.
    public GradedDiscussionGroup(int size) {
        allocateArray(size);
    }

    // allocate creates one native GradedDiscussionGroup and binds its address to this wrapper,
    // after the base no-argument constructor has run.
    public GradedDiscussionGroup() {
        super();allocate();
    }

    /**
     * Wrappers for JNI objects.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetAverageGrade();
    // The grade is passed to native code as a smart pointer of the named native type rather than
    // as a raw pointer.
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade grade);
    // The overridden natives redeclare the base class accessors so the binding is generated
    // against this class's native type; @StdString converts between a Java String and a native
    // std::string in both directions.
    @Override
    public native @StdString String GetColumnId();
    @Override
    public native void SetColumnId(@StdString String columnId);
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);
    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int type);
    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long timestamp);
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetCreator();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);
    @Override
    public native long GetDueDate();
    @Override
    public native void SetDueDate(long date);
    @Override
    public native long GetAvailableEndDate();
    @Override
    public native void SetAvailableEndDate(long date);
    @Override
    public native long GetAvailableStartDate();
    @Override
    public native void SetAvailableStartDate(long date);
    // Returns the whole native vector as one CourseOutlineObject pointer whose capacity is used as
    // the element count; callers wanting a Java list use getDiscussionThreads instead.
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject GetDiscussionThreads();
    @Override
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject threads);
    @Override
    public native @StdString String GetDiscussionGroupId();
    @Override
    public native void SetDiscussionGroupId(@StdString String groupId);
    @Override
    public native int GetDiscussionThreadCount();
    @Override
    public native void SetDiscussionThreadCount(int count);
    @Override
    public native @StdString String GetDescription();
    @Override
    public native void SetDescription(@StdString String description);
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting") DiscussionGroupSetting GetDiscussionGroupSetting();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    public native void SetDiscussionGroupSetting(DiscussionGroupSetting setting);
    @Override
    public native @StdString String GetGradeCriteriasId();
    @Override
    public native void SetGradeCriteriasId(@StdString String id);
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetGradeCriterias();
    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);
    // GetGrade and SetGrade, like the average grade pair, are declared only on this graded type
    // and have no base version to override.
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
    @Override
    public native @StdString String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);
    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String id);
    public native long GetRecentPostDate();
    public native void SetRecentPostDate(long date);
    @Override
    public native void SetIsGraded(boolean isGraded);
    @Override
    public native boolean GetIsGraded();
    @Override
    public native void SetIsAvailable(boolean isAvailable);
    @Override
    public native boolean GetIsAvailable();
    public native int GetGradeSectionType();
    public native void SetGradeSectionType(int type);

    // Raw vector form of the grade scales; getGradeScales and setGradeScales below convert it to
    // and from an ArrayList.
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scales);
    // Returns an empty list, not null, when the native getter returns null; otherwise it adds one
    // wrapper per element, so a native vector of three scales gives positions 0, 1 and 2 and a
    // list of size 3.
    public ArrayList<GradeScale> getGradeScales(){
        ArrayList gradeScales = new ArrayList<GradeScale>();
        Pointer p = GetGradeScales();
        if(p != null){
            for(int i = 0; i < p.capacity(); i++){
                // position(i) moves p itself to element i and returns p, and the new wrapper
                // copies p's address and position, so each entry keeps pointing at its own element
                // even though p is reused on the next pass.
                GradeScale gs = new GradeScale(p.position(i));
                gradeScales.add(gs);
            }
        }
        return gradeScales;
    }
    // Builds a native array sized to the list, fills it with AddList and passes it to the native
    // setter, which takes it as a vector; an empty list gives a zero-length array and a null list
    // throws at size().
    public void setGradeScales(ArrayList<GradeScale> scales){
        GradeScale gradeScale = new GradeScale(scales.size());
        gradeScale.AddList(scales);
        this.SetGradeScales(gradeScale);
    }


    // The grade summary uses the same smart-pointer passing as the other nested objects.
    public native @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);
    @Override
    public native @StdString String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String url);
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean exemption);
    public native int GetNextDueDay();
    public native void SetNextDueDay(int day);
    public native int GetMobileGradingType();
    public native void SetMobileGradingType(int type);

    // Unlike the other list getters, this one reads through GetDiscussionThreadsWrappers rather
    // than GetDiscussionThreads, and each element pointer is converted by
    // ObjectWrapperUtil.getCourseOutlineObject instead of being wrapped directly, so the list
    // holds whatever that helper returns for each position; a null pointer again gives an empty
    // list.
    @Override
    public ArrayList<CourseOutlineObject> getDiscussionThreads(){

        Pointer p = this.GetDiscussionThreadsWrappers();
        ArrayList<CourseOutlineObject> discussions = new ArrayList<CourseOutlineObject>();
        if(p != null){
            for(int i = 0; i < p.capacity(); i++){
                discussions.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return discussions;
    }

    @Override
    public void setDiscussionThreads(ArrayList<CourseOutlineObject> discussions){
        // Mirrors setGradeScales: a native array the size of the list, filled by AddList and
        // passed to the vector-taking native setter.
        CourseOutlineObject cooObject = new CourseOutlineObject(discussions.size());
        cooObject.AddList(discussions);
        this.SetDiscussionThreads(cooObject);

    }

    @Override
    public ArrayList<GradeCriteria> getGradeCriterias(){

        // Same walk as getGradeScales: null gives an empty list, otherwise one GradeCriteria
        // wrapper per position up to capacity.
        Pointer p = this.GetGradeCriterias();
        ArrayList<GradeCriteria> grades = new ArrayList<GradeCriteria>();
        if(p != null){
            for(int i = 0; i < p.capacity(); i++){
                GradeCriteria grade = new GradeCriteria(p.position(i));
                grades.add(grade);
            }
        }

        return grades;
    }

    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias){
        // An empty list produces a zero-length native array, and so an empty native vector.
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        this.SetGradeCriterias(criteria);
    }

    // The state values are plain ints passed through unchanged; their meanings are defined on the
    // native side.
    @Override
    public native int GetLocalObjectState();
    @Override
    public native void SetLocalObjectState(int state);
    @Override
    public native int GetVisibleState();
    @Override
    public native void SetVisibleState(int state);
}
