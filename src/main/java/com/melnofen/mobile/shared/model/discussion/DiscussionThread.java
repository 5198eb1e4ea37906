/*
 * Binds a native discussion thread, a kind of course outline object, to Java through JavaCPP.
 * Strings, flags, counts and dates pass straight through native getters and setters. Related
 * single objects (creator, permissions, seed post, group) cross as smart pointers. Lists
 * (participants, comments, grade criteria, assigned groups) cross as std::vector through
 * VectorAdapter. The lower-case list helpers convert in both directions: a getter walks the
 * returned native array up to its capacity and wraps each slot. A setter allocates a native array
 * sized to the list, fills it with AddList and passes it to the vector setter.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.profile.ParticipantDetails;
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
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * The include list covers the header of every native type this class exchanges, so the generated
 * bridge can compile each smart-pointer and vector conversion.
 */
@Namespace("BBMobileSDK")
@Name("DiscussionThread")
@Platform(include = {"shared/model/discussion/DiscussionPost.h",
        "shared/model/course/Course.h",
        "shared/model/profile/ParticipantDetails.h",
        "shared/model/profile/Profile.h",
        "shared/model/discussion/DiscussionThreadPermission.h",
        "shared/model/outline/CourseOutlineObject.h",
        "shared/model/discussion/DiscussionGroup.h",
        "shared/model/grade/GradeCriteria.h",
        "shared/model/discussion/AssignedGroups.h",
        "shared/model/discussion/DiscussionThread.h"},
        link = "BlackboardMobile")
public class DiscussionThread extends CourseOutlineObject {

    public DiscussionThread() {
        allocate();
    }

    // Wraps an existing native address, which is also how the list getters build one wrapper per
    // element.
    public DiscussionThread(Pointer p) {
        super(p);
    }

    // Allocates a native array of i threads, the form AddList fills one slot per index.
    public DiscussionThread(int i) {
        allocateArray(i);
    }

    @Override
    @Name("GetId")
    public native @StdString String GetId();

    @Override
    @Name("SetId")
    public native void SetId(@StdString String strId);

    @Name("GetDiscussionContentId")
    public native @StdString String GetDiscussionContentId();

    @Name("SetDiscussionContentId")
    public native void SetDiscussionContentId(@StdString String strDiscussionContentId);

    @Name("GetDiscussionId")
    public native @StdString String GetDiscussionId();

    @Name("SetDiscussionId")
    public native void SetDiscussionId(@StdString String strDiscussionId);

    @Override
    @Name("GetTitle")
    public native @StdString String GetTitle();

    @Override
    @Name("SetTitle")
    public native void SetTitle(@StdString String strTitle);

    @Override
    @Name("GetDescription")
    public native @StdString String GetDescription();

    @Override
    @Name("SetDescription")
    public native void SetDescription(@StdString String strDescription);

    @Override
    @Name("GetCreatedDate")
    public native long GetCreatedDate();

    @Override
    @Name("SetCreatedDate")
    public native void SetCreatedDate(long qnInCreatedDate);

    @Override
    @Name("GetAvailableStartDate")
    public native long GetAvailableStartDate();
    @Override
    @Name("SetAvailableStartDate")
    public native void SetAvailableStartDate(long qnInAvailableStartDate);

    @Override
    @Name("GetAvailableEndDate")
    public native long GetAvailableEndDate();
    @Override
    @Name("SetAvailableEndDate")
    public native void SetAvailableEndDate(long qnInAvailableEndDate);

    @Override
    @Name("GetCourse")
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @Name("SetCourse")
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    @Name("GetCourseOutLineType")
    public native int GetCourseOutLineType();

    @Override
    @Name("SetCourseOutLineType")
    public native void SetCourseOutLineType(int nCourseOutlineType);

    @Name("GetCreator")
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    @Name("SetCreator")
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile profile);

    @Name("GetIsGraded")
    public native boolean GetIsGraded();

    @Name("SetIsGraded")
    public native void SetIsGraded(boolean isGraded);

    @Name("GetAllowForumGrading")
    public native int GetAllowForumGrading();

    @Name("SetAllowForumGrading")
    public native void SetAllowForumGrading(int nAllowForumGrading);

    @Name("GetGraderRole")
    public native int GetGraderRole();

    @Name("SetGraderRole")
    public native void SetGraderRole(int nGraderRole);

    @Name("GetGradeCriteriasId")
    public native @StdString String GetGradeCriteriasId();

    @Name("SetGradeCriteriasId")
    public native void SetGradeCriteriasId(@StdString String strGradeCriteriasId);

    @Name("GetInitialCommentStatus")
    public native @StdString String GetInitialCommentStatus();

    @Name("SetInitialCommentStatus")
    public native void SetInitialCommentStatus(@StdString String strInitialCommentStatus);

    @Name("GetNeedPostFirstToViewOtherPosts")
    public native boolean GetNeedPostFirstToViewOtherPosts();

    @Name("SetNeedPostFirstToViewOtherPosts")
    public native void SetNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts);

    @Name("GetStatus")
    public native int GetStatus();

    @Name("SetStatus")
    public native void SetStatus(int status);

    @Override
    @Name("GetVisibleState")
    public native int GetVisibleState();

    @Override
    @Name("SetVisibleState")
    public native void SetVisibleState(int visibleState);

    @Override
    @Name("GetIsAvailable")
    public native boolean GetIsAvailable();

    @Override
    @Name("SetIsAvailable")
    public native void SetIsAvailable(boolean bIsAvailable);

    @Override
    @Name("GetLocalObjectState")
    public native int GetLocalObjectState();

    @Override
    @Name("SetLocalObjectState")
    public native void SetLocalObjectState(int localObjectState);

    @Name("GetDisplayoncourseContent")
    public native int GetDisplayoncourseContent();

    @Name("SetDisplayoncourseContent")
    public native void SetDisplayoncourseContent(int displayoncourseContent);

    // VectorAdapter turns the native vector into a ParticipantDetails pointer whose capacity
    // equals the vector's element count; getParticipantDetails builds a Java list from it.
    @Name("GetParticipantDetails")
    @Adapter("VectorAdapter<BBMobileSDK::ParticipantDetails>")
    public native ParticipantDetails GetParticipantDetails();

    // The adapter reads the array pointer passed in and builds the native vector from it, so the
    // argument should be an array such as the one setParticipantDetails prepares.
    @Name("SetParticipantDetails")
    public native void SetParticipantDetails(@Adapter("VectorAdapter<BBMobileSDK::ParticipantDetails>") ParticipantDetails participants);

    @Name("GetIsLocked")
    public native boolean GetIsLocked();

    @Name("SetIsLocked")
    public native void SetIsLocked(boolean isLocked);

    @Override
    @Name("GetViewUrl")
    public native @StdString String GetViewUrl();

    @Override
    @Name("SetViewUrl")
    public native void SetViewUrl(@StdString String viewUrl);

    @Name("GetIsAnonymous")
    public native boolean GetIsAnonymous();

    @Name("SetIsAnonymous")
    public native void SetIsAnonymous(boolean isAnonymous);

    @Name("GetSelfCreated")
    public native boolean GetSelfCreated();

    @Name("SetSelfCreated")
    public native void SetSelfCreated(boolean selfCreated);

    @Name("GetPermissions")
    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermissions();

    @Name("SetPermissions")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermissions(DiscussionThreadPermission discussionThreadPermission);

    // The seed post is a single smart-pointer object, while the other posts come separately as a
    // vector through GetComments.
    @Name("GetSeedPost")
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetSeedPost();

    @Name("SetSeedPost")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetSeedPost(DiscussionPost discussionPost);

    @Name("GetComments")
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetComments();

    @Name("SetComments")
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost comments);

    @Name("GetGradeCriterias")
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    @Name("SetGradeCriterias")
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Name("GetFresh")
    public native boolean GetFresh();

    @Name("SetFresh")
    public native void SetFresh(boolean isFresh);

    @Name("GetTotalCommentCount")
    public native int GetTotalCommentCount();

    @Name("SetTotalCommentCount")
    public native void SetTotalCommentCount(int totalCommentCount);

    @Name("GetSelfCommentCount")
    public native int GetSelfCommentCount();

    @Name("SetSelfCommentCount")
    public native void SetSelfCommentCount(int selfCommentCount);

    @Name("GetUnreadCommentCount")
    public native int GetUnreadCommentCount();

    @Name("SetUnreadCommentCount")
    public native void SetUnreadCommentCount(int unreadCommentCount);

    @Name("GetReadCommentCount")
    public native int GetReadCommentCount();

    @Name("SetReadCommentCount")
    public native void SetReadCommentCount(int readCommentCount);

    @Name("GetDraftCount")
    public native int GetDraftCount();

    @Name("SetDraftCount")
    public native void SetDraftCount(int draftCount);

    @Name("GetShowNewnessIndicator")
    public native boolean GetShowNewnessIndicator();

    @Name("SetShowNewnessIndicator")
    public native void SetShowNewnessIndicator(boolean isShowNewnessIndicator);

    @Name("GetAssignedGroups")
    @Adapter("VectorAdapter<BBMobileSDK::AssignedGroups>")
    public native AssignedGroups GetAssignedGroups();

    @Name("SetAssignedGroups")
    public native void SetAssignedGroups(@Adapter("VectorAdapter<BBMobileSDK::AssignedGroups>") AssignedGroups assignedGroups);

    @Name("GetDiscussionGroup")
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup GetDiscussionGroup();

    @Name("SetDiscussionGroup")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup discussionGroup);

    // Always returns a list, empty when the native getter yields null or a zero-capacity array.
    // For example, a vector of two participants gives capacity 2. The loop then runs for i = 0 and
    // i = 1, and each wrapper is built from the pointer moved to that position, so the list holds
    // two entries in vector order.
    public ArrayList<ParticipantDetails> getParticipantDetails() {
        Pointer pointer = GetParticipantDetails();
        ArrayList<ParticipantDetails> list = new ArrayList<ParticipantDetails>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                ParticipantDetails participantDetails = new ParticipantDetails(pointer.position(i));
                list.add(participantDetails);
            }
        }
        return list;
    }

    // Allocates a native array the size of the list, fills it through AddList and hands it to the
    // vector setter. For three participants, the array gets three slots, one per list element. A
    // null list throws NullPointerException at size().
    public void setParticipantDetails(ArrayList<ParticipantDetails> participantDetailses) {
        ParticipantDetails participantDetails = new ParticipantDetails(participantDetailses.size());
        participantDetails.AddList(participantDetailses);
        this.SetParticipantDetails(participantDetails);
    }

    // Walks the comment vector the same way as getParticipantDetails, returning an empty list when
    // the native getter yields null.
    public ArrayList<DiscussionPost> getComments() {
        Pointer pointer = GetComments();
        ArrayList<DiscussionPost> list = new ArrayList<DiscussionPost>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                DiscussionPost discussionPost = new DiscussionPost(pointer.position(i));
                list.add(discussionPost);
            }
        }
        return list;
    }

    // Same allocate, fill and set sequence as setParticipantDetails, using DiscussionPost arrays.
    public void setComments(ArrayList<DiscussionPost> comments) {
        DiscussionPost discussionPosts = new DiscussionPost(comments.size());
        discussionPosts.AddList(comments);
        this.SetComments(discussionPosts);
    }

    // Converts the assigned-groups vector into a list by position, returning an empty list when no
    // pointer comes back.
    public ArrayList<AssignedGroups> getAssignedGroups() {
        Pointer pointer = GetAssignedGroups();
        ArrayList<AssignedGroups> list = new ArrayList<AssignedGroups>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                AssignedGroups assignedGroups = new AssignedGroups(pointer.position(i));
                list.add(assignedGroups);
            }
        }
        return list;
    }

    // Builds a native AssignedGroups array of the list's size, fills it and stores it as the
    // thread's vector.
    public void setAssignedGroups(ArrayList<AssignedGroups> assignedGroups) {
        AssignedGroups assignedGroups1 = new AssignedGroups(assignedGroups.size());
        assignedGroups1.AddList(assignedGroups);
        this.SetAssignedGroups(assignedGroups1);
    }

    // Reads grade criteria the same way as the other list getters, so an empty or absent vector
    // gives an empty list.
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer pointer = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                GradeCriteria gradeCriteria = new GradeCriteria(pointer.position(i));
                list.add(gradeCriteria);
            }
        }
        return list;
    }

    // Sizes the native GradeCriteria array from the list before filling it, so every list element
    // has a slot.
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        this.SetGradeCriterias(criteria);
    }

    // Backs the constructors: allocate makes one native thread, and allocateArray makes size
    // threads for the int constructor.
    private native void allocate();

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseOutlineObject> list) {
        // Every list element must be a DiscussionThread, or the cast below throws
        // ClassCastException. The list may hold no more elements than the array was allocated
        // with.
        for (int i = 0; i < list.size(); i++) {
            // position returns this same object moved to index i, so slot refers to the array
            // itself pointed at slot i.
            DiscussionThread slot = position(i);
            // The native copy assignment copies the list element's native data into slot i. For
            // three threads, positions 0, 1 and 2 are each assigned in turn.
            slot.put((DiscussionThread) list.get(i));
        }
        position(0);
    }

    // Binds the native operator=, copying other into the element at the current position and
    // returning this wrapper by reference.
    public native @Name("operator =") @ByRef DiscussionThread put(@ByRef DiscussionThread other);
}
