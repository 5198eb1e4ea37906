/*
 * Binds the native GradedDiscussionThread object in the BBMobileSDK namespace to Java through
 * JavaCPP, so each Get/Set pair calls into the C++ object behind this wrapper instead of touching
 * Java fields. Scalars and strings cross directly, nested objects such as the seed post, parent
 * group, grades and permissions cross as smart pointers, and comment, criteria and scale lists
 * cross as native vectors through a vector adapter. The lower-case list methods convert between
 * those vectors and Java ArrayLists by stepping a native pointer through each position.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.discussion.DiscussionThreadPermission;

@Platform(
        include = {"shared/model/discussion/DiscussionThreadPermission.h",
                "shared/model/discussion/DiscussionGroup.h",
                "shared/model/grade/GradeCriteria.h",
                "shared/model/profile/Profile.h",
                "shared/model/course/Course.h",
                "shared/model/grade/GradeScale.h",
                "shared/model/grade/Grade.h",
                "shared/model/grade/CourseOutlineGradeSummary.h",
                "shared/model/discussion/DiscussionThread.h",
                "shared/model/discussion/DiscussionPost.h",
                "shared/model/discussion/GradedDiscussionThread.h"},
        link = "BlackboardMobile"
)
@Name({"GradedDiscussionThread"})
@Namespace("BBMobileSDK")
public class GradedDiscussionThread extends DiscussionThread {

    // Wraps a thread object that already exists in native memory without allocating a new one, for
    // example one returned by a native getter.
    public GradedDiscussionThread(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // Backs this wrapper with a native array of size elements; the list setters below build arrays
    // of their element types the same way.
    public GradedDiscussionThread(int size) {
        allocateArray(size);
    }

    // allocate creates one native GradedDiscussionThread and binds its address to this wrapper
    // once the base no-argument constructor has run.
    public GradedDiscussionThread() {
        super();allocate();
    }

    /***
     * Wrappers for JNI objects.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetAverageGrade();
    // The grade is handed to native code as a smart pointer of the named native type, not as a raw
    // pointer.
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade grade);
    // The overridden natives redeclare the base thread accessors so the binding is generated for
    // this class's native type; @StdString maps Java String to std::string both ways.
    @Override
    public native @StdString String GetColumnId();
    @Override
    public native void SetColumnId(@StdString String columnId);
    // The seed post and the parent discussion group both cross as smart pointers to their native
    // types.
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionPost") DiscussionPost GetSeedPost();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetSeedPost(DiscussionPost post);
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
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionGroup") DiscussionGroup GetDiscussionGroup();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup group);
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
    @Override
    public native @StdString String GetDiscussionId();
    @Override
    public native void SetDiscussionId(@StdString String id);
    @Override
    public native @StdString String GetGradeCriteriasId();
    @Override
    public native void SetGradeCriteriasId(@StdString String id);
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetGradeCriterias();
    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);
    // GetGrade and SetGrade exist only on this graded type and do not override a base method.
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
    // Status and the boolean flags that follow are passed through unchanged; any meaning of the
    // int values lives on the native side.
    @Override
    public native int GetStatus();
    @Override
    public native void SetStatus(int status);
    @Override
    public native boolean GetIsAvailable();
    @Override
    public native void SetIsAvailable(boolean isAvailable);
    @Override
    public native boolean GetIsLocked();
    @Override
    public native void SetIsLocked(boolean isLocked);
    @Override
    public native boolean GetIsAnonymous();
    @Override
    public native void SetIsAnonymous(boolean isAnonymous);
    @Override
    public native boolean GetNeedPostFirstToViewOtherPosts();
    @Override
    public native void SetNeedPostFirstToViewOtherPosts(boolean need);


    @Override
    public native @StdString String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);
    @Override
    public native void SetIsGraded(boolean isGraded);
    @Override
    public native boolean GetIsGraded();
    @Override
    public native int GetTotalCommentCount();
    @Override
    public native void SetTotalCommentCount(int count);
    @Override
    public native int GetUnreadCommentCount();
    @Override
    public native void SetUnreadCommentCount(int count);
    public native int GetGradeSectionType();
    public native void SetGradeSectionType(int type);

    // Raw vector form of the grade scales; getGradeScales and setGradeScales convert it to and
    // from an ArrayList.
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale scales);
    // Gives an empty list, not null, when the native getter returns null; otherwise one GradeScale
    // wrapper per element, so a vector of two scales yields wrappers at positions 0 and 1 and a
    // list of size 2.
    public ArrayList<GradeScale> getGradeScales(){
        ArrayList gradeScales = new ArrayList<GradeScale>();
        Pointer p = GetGradeScales();
        if(p != null){
            for(int i = 0; i < p.capacity(); i++){
                // position(i) moves p itself and returns it, and the wrapper copies p's address
                // and current position, so each list entry stays on its own element while p moves
                // on.
                GradeScale gs = new GradeScale(p.position(i));
                gradeScales.add(gs);
            }
        }
        return gradeScales;
    }
    // Sizes a native array to the list, fills it with AddList and passes it to the native setter
    // as a vector; a null list throws at size() before any native call.
    public void setGradeScales(ArrayList<GradeScale> scales){
        GradeScale gradeScale = new GradeScale(scales.size());
        gradeScale.AddList(scales);
        this.SetGradeScales(gradeScale);
    }

    // The grade summary crosses as a smart pointer like the other nested objects.
    public native @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);
    @Override
    public native int GetSelfCommentCount();
    @Override
    public native void SetSelfCommentCount(int count);
    @Override
    public native int GetGraderRole();
    @Override
    public native void SetGraderRole(int role);
    @Override
    public native int GetLocalObjectState();
    @Override
    public native void SetLocalObjectState(int state);
    @Override
    public native int GetVisibleState();
    @Override
    public native void SetVisibleState(int state);
    @Override
    public native boolean GetFresh();
    @Override
    public native void SetFresh(boolean isFresh);
    // The permission object crosses as a smart pointer to the native permission type, in both the
    // getter and the setter.
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission") DiscussionThreadPermission GetPermissions();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermissions(DiscussionThreadPermission permission);
    // These accessors, from the exemption flag through the available date, are declared only on
    // this graded type and do not override a base method.
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean exemption);
    @Override
    public native boolean GetSelfCreated();
    @Override
    public native void SetSelfCreated(boolean selfCreated);
    public native int GetNextDueDay();
    public native void SetNextDueDay(int day);
    public native long GetTimeLimit();
    public native void SetTimeLimit(long time);
    public native boolean GetForceComplete();
    public native void SetForceComplete(boolean force);
    public native long GetRecentPostDate();
    public native void SetRecentPostDate(long date);
    public native int GetMobileGradingType();
    public native void SetMobileGradingType(int type);
    public native long GetDraftSavedDate();
    public native void SetDraftSavedDate(long date);
    public native boolean GetAllowLateSubmissions();
    public native void SetAllowLateSubmissions(boolean allow);
    public native long GetAvailableDate();
    public native void SetAvailableDate(long date);

    // Returns all comments as one DiscussionPost pointer whose capacity is used as the comment
    // count; getComments turns it into a Java list.
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost GetComments();
    @Override
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost comments);
    // A null native result gives an empty list; otherwise each position is wrapped directly as a
    // DiscussionPost, so three native comments produce a list of three posts at positions 0 to 2.
    @Override
    public ArrayList<DiscussionPost> getComments(){

        Pointer p = this.GetComments();
        ArrayList<DiscussionPost> discussions = new ArrayList<DiscussionPost>();
        if(p != null){
            for(int i = 0; i < p.capacity(); i++){
                discussions.add(new DiscussionPost(p.position(i)));
            }
        }
        return discussions;
    }

    // Builds a native DiscussionPost array the size of the list, fills it with AddList and passes
    // it to SetComments; an empty list gives an empty native vector.
    @Override
    public void setComments(ArrayList<DiscussionPost> commentsList){
        DiscussionPost discussionPost = new DiscussionPost(commentsList.size());
        discussionPost.AddList(commentsList);
        this.SetComments(discussionPost);

    }


    @Override
    public ArrayList<GradeCriteria> getGradeCriterias(){

        // Same walk as getComments, wrapping each position as a GradeCriteria; a null pointer
        // yields an empty list.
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
        // A zero-size list gives a zero-length native array, and so an empty native vector.
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        this.SetGradeCriterias(criteria);
    }
}
