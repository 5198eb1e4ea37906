/*
 * Binds this Java class through JavaCPP to the native C++ class
 * BBMobileSDK::GradedDiscussionThread, so each native method runs against the C++ object this
 * instance points to. The overrides of DiscussionThread members are declared native again so
 * JavaCPP generates bindings against this graded type. List-valued properties (comments, grade
 * criteria, grade scales) cross the boundary as std::vector through VectorAdapter. The lowercase
 * get/set methods convert between a Java ArrayList and the native array pointer. Single objects
 * cross as smart pointers, and strings are converted to and from std::string.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/discussion/GradedDiscussionThread.h", link = "BlackboardMobile")
@Name("GradedDiscussionThread")
@Namespace("BBMobileSDK")
public class GradedDiscussionThread extends DiscussionThread {
	
	/**
	 * The no-argument constructor allocates one new native object owned by this wrapper.
	 */
	public GradedDiscussionThread()                     { allocate(); }
    /**
     * Allocates a native array of size objects; the list setters below use this form to build a
     * buffer with one slot per Java element.
     */
    public GradedDiscussionThread(int size)             { allocateArray(size); }
	/**
	 * Wraps an existing native object without allocating; the list getters use this to make one
	 * wrapper per vector element.
	 */
	public GradedDiscussionThread(Pointer p)            { super(p); }
    /**
     * Implemented by the generated JNI code; private so that only the constructors above can
     * allocate.
     */
    private native void allocate();
    private native void allocateArray(int size);
    
    @Override
    public void setComments(ArrayList<DiscussionPost> value) {
        // Allocates one native slot per list entry before the list is handed to AddList; a null
        // value throws NullPointerException here, before any native call.
        DiscussionPost discussionPosts = new DiscussionPost(value.size());
        discussionPosts.AddList(value);
        // The native setter's VectorAdapter builds the C++ std::vector from this array pointer.
        SetComments(discussionPosts);
    }

    @Override
    public ArrayList<DiscussionPost> getComments() {
        // A null return means the native side gave back no vector, and the method then returns an
        // empty list rather than null.
        DiscussionPost discussionPosts = GetComments();
        ArrayList<DiscussionPost> comments = new ArrayList<DiscussionPost>();

        if( discussionPosts != null) {
            // capacity() serves as the element count that the adapter reported for the vector, so
            // a native vector of 3 posts gives 3 iterations.
            for (int i = 0; i < discussionPosts.capacity(); i++) {
                // position(i) moves the returned pointer to element i, and a wrapper is built
                // while it sits there, so the list holds one wrapper for each of elements 0, 1 and
                // 2 in the 3-post example.
                DiscussionPost post = new DiscussionPost(discussionPosts.position(i));
                comments.add(post);
            }
        }
        return comments;
    }
    
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> value) {
        // Same steps as setComments: size the native array from the list, pass the list to
        // AddList, then store it through the adapter.
        GradeCriteria gradeCriterias = new GradeCriteria(value.size());
        gradeCriterias.AddList(value);
        SetGradeCriterias(gradeCriterias);
    }

    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        // Same null and capacity handling as getComments; the caller always gets a list, empty
        // when the native side returns none.
        GradeCriteria gradeCriterias = GetGradeCriterias();
        ArrayList<GradeCriteria> retCriterias = new ArrayList<GradeCriteria>();

        if(gradeCriterias != null) {
            for(int i = 0; i < gradeCriterias.capacity(); i++) {
                GradeCriteria criteria = new GradeCriteria(gradeCriterias.position(i));
                retCriterias.add(criteria);
            }
        }
        return retCriterias;
    }
    
    /**
     * Grade scales are declared here rather than overridden, so they exist only on the graded
     * thread; the adapter maps the native vector of GradeScale.
     */
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    
    /**
     * Mirrors setComments for grade scales; a null list throws before any native call.
     */
    public void setGradeScales(ArrayList<GradeScale> value) {
        GradeScale gradeScales = new GradeScale(value.size());
        gradeScales.AddList(value);
        SetGradeScales(gradeScales);
    }

    /**
     * Mirrors getComments: it walks the returned pointer by position and returns an empty list
     * when the native vector is absent.
     */
    public ArrayList<GradeScale> getGradeScales() {
        GradeScale gradeScales = GetGradeScales();
        ArrayList<GradeScale> retGradeScales = new ArrayList<GradeScale>();

        if(gradeScales != null) {
            for(int i = 0; i < gradeScales.capacity(); i++) {
                GradeScale scale = new GradeScale(gradeScales.position(i));
                retGradeScales.add(scale);
            }
        }
        return retGradeScales;
    }
    
    /**
     * The native side holds Grade through a smart pointer; retType and paramType name the pointee
     * type the generated code unwraps and wraps.
     */
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
    
    /**
     * Exempt status is a plain boolean passed straight through.
     */
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean isExempt);
    
    /**
     * Date and time-limit values are plain long values passed through without any conversion on
     * the Java side.
     */
    public native long GetAvailableDate();
    public native void SetAvailableDate(long availableDate);
    
    public native long GetDueDate();
    public native void SetDueDate(long dueDate);
    
    public native long GetAvailableStartDate();;
    public native void SetAvailableStartDate(long availableDate);
    
    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long availableDate);
    
    public native long GetDraftSavedDate();
    public native void SetDraftSavedDate(long draftSavedDate);
    
    public native long GetTimeLimit();
    public native void SetTimeLimit(long timeLimit);
    
    public native boolean GetAllowLateSubmissions();;
    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);
    
    public native boolean GetForceComplete();
    public native void SetForceComplete(boolean forceComplete);

    /**
     * The inherited comment accessors are redeclared native here so that the adapter targets this
     * class's own C++ member.
     */
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetComments();
    @Override
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost comments);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    /**
     * Course, creator, group, permissions and seed post are each exchanged through smart pointers
     * of their named BBMobileSDK type.
     */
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
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup GetDiscussionGroup();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup discussionGroup);

    @Override
    @StdString
    public native String GetDiscussionId();
    @Override
    public native void SetDiscussionId(@StdString String discussionId);

    @Override
    public native boolean GetFresh();
    @Override
    public native void SetFresh(boolean fresh);

    @Override
    public native int GetGraderRole();
    @Override
    public native void SetGraderRole(int graderRole);

    @Override
    @StdString
    public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    public native boolean GetIsAnonymous();
    @Override
    public native void SetIsAnonymous(boolean isAnonymous);

    @Override
    public native boolean GetIsGraded();
    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsLocked();
    @Override
    public native void SetIsLocked(boolean isLocked);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermissions();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermissions(DiscussionThreadPermission permissions);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetSeedPost();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetSeedPost(DiscussionPost seedPost);

    @Override
    public native int GetSelfCommentCount();
    @Override
    public native void SetSelfCommentCount(int selfCommentCount);

    @Override
    public native boolean GetSelfCreated();
    @Override
    public native void SetSelfCreated(boolean selfCreated);

    @Override
    public native int GetStatus();
    @Override
    public native void SetStatus(int status);

    @Override
    @StdString
    public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native int GetTotalCommentCount();
    @Override
    public native void SetTotalCommentCount(int totalCommentCount);

    @Override
    public native int GetUnreadCommentCount();
    @Override
    public native void SetUnreadCommentCount(int unreadCommentCount);

    @Override
    @StdString
    public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);

}
