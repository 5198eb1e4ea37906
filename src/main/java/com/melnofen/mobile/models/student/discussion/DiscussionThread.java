/*
 * Wraps a native discussion thread that is also a course outline object. It overrides the outline
 * accessors for id, title, view URL, type, created date and course with native calls on the thread
 * type. It adds the thread's group, seed post, comments, permissions, counts, flags and grade
 * criteria. Comments and grade criteria are native vectors: setComments and setGradeCriterias copy
 * Java lists into a native array sized to the list, and the matching getters wrap each element of
 * the returned array as a view. AddList lets a thread array be filled the same way from a list.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("DiscussionThread")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionThread.h", link = "BlackboardMobile")
public class DiscussionThread extends CourseOutlineObject {
    /**
     * Creates one native thread, so the overridden outline accessors act on the thread's native
     * type.
     */
    public DiscussionThread() {
        allocate();
    }

    /**
     * Allocates a native array of size threads, the buffer that AddList fills.
     */
    public DiscussionThread(int size) {
        allocateArray(size);
    }

    public DiscussionThread(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Overridden so the call binds to the native thread class rather than to the base outline
     * binding.
     */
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

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile profile);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @StdString
    public native String GetDiscussionId();

    public native void SetDiscussionId(@StdString String discussionId);

    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup GetDiscussionGroup();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup discussionGroup);

    /**
     * The seed post is a single post behind a shared pointer, kept apart from the comments vector.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetSeedPost();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetSeedPost(DiscussionPost seedPost);

    /**
     * Returns the comments as a DiscussionPost array whose capacity is the vector's size.
     */
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetComments();

    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost comments);

    /**
     * Builds a DiscussionPost array of list.size(), copies each post in through
     * DiscussionPost.AddList, which leaves the position at 0, and passes the array to SetComments;
     * an empty list gives a zero-length array.
     */
    public void setComments(ArrayList<DiscussionPost> list) {
        DiscussionPost source = new DiscussionPost(list.size());
        source.AddList(list);
        this.SetComments(source);
    }

    /**
     * Wraps each comment at index i as its own view; with 4 comments the result holds 4 wrappers
     * over positions 0 to 3, and a null native result gives an empty list.
     */
    public ArrayList<DiscussionPost> getComments() {
        DiscussionPost comments = GetComments();
        ArrayList<DiscussionPost> result = new ArrayList<>();
        if (comments != null) {
            for (int i = 0; i < comments.capacity(); i++) {
                result.add(new DiscussionPost(comments.position(i)));
            }
        }
        return result;
    }

    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermissions();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermissions(DiscussionThreadPermission permission);

    public native int GetStatus();

    public native void SetStatus(int nStatus);

    public native boolean GetIsGraded();

    public native void SetIsGraded(boolean bIsGraded);

    /**
     * The total, unread and self comment counts are stored natively as separate ints; nothing here
     * derives them from the comments vector.
     */
    public native int GetTotalCommentCount();

    public native void SetTotalCommentCount(int nCount);

    public native int GetUnreadCommentCount();

    public native void SetUnreadCommentCount(int nCount);

    public native int GetSelfCommentCount();

    public native void SetSelfCommentCount(int nCount);

    public native boolean GetFresh();

    public native void SetFresh(boolean bFresh);

    public native boolean GetIsLocked();

    public native void SetIsLocked(boolean bIsLock);

    public native boolean GetIsAnonymous();

    public native void SetIsAnonymous(boolean bIsAnonymous);

    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria criteria);

    /**
     * Same copy flow as setComments, using GradeCriteria.AddList on a GradeCriteria array of
     * list.size().
     */
    public void setGradeCriterias(ArrayList<GradeCriteria> list) {
        GradeCriteria source = new GradeCriteria(list.size());
        source.AddList(list);
        this.SetGradeCriterias(source);
    }

    /**
     * Mirrors getComments for grade criteria: one view per native element, or an empty list when
     * the native result is null.
     */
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

    public native int GetGraderRole();

    public native void SetGraderRole(int nRole);

    public native boolean GetSelfCreated();

    public native void SetSelfCreated(boolean isSelf);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseOutlineObject> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this array moved to index i, already typed as DiscussionThread.
            DiscussionThread slot = position(i);
            // Each element must be a DiscussionThread; any other CourseOutlineObject throws
            // ClassCastException here, after the earlier slots have already been written.
            slot.put((DiscussionThread) list.get(i));
        }
        position(0);
    }

    /**
     * Native copy assignment between two threads, which AddList uses to fill each slot.
     */
    public native @Name("operator =") @ByRef DiscussionThread put(@ByRef DiscussionThread other);
}
