/*
 * Binds the native BBMobileSDK::DiscussionPost, a post with ids, subject and comment text,
 * permission and state flags, creator and last-editor profiles, dates and counts, plus two
 * vectors: replies of the same type and attachments. Plain fields go straight through native
 * Get/Set pairs. getReplies and getAttachments turn the native vectors into new ArrayLists of
 * per-element wrappers. setReplies and setAttachments copy Java lists into same-size native arrays
 * before calling the vector setters, and for replies AddList fills slots through the native copy
 * assignment.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.profile.Profile;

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

/**
 * Definition of discussion post entity
 */

@Platform(include = {"shared/model/outline/Attachment.h", "shared/model/profile/Profile.h",
        "shared/model/discussion/DiscussionPost.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionPost")
public class DiscussionPost extends Pointer
{
    // Allocates one native post that this Pointer owns.
    public DiscussionPost() { allocate(); }
    private native void allocate();
    // Allocates a native array of size posts; setReplies uses this form so that AddList has one
    // slot per reply.
    public DiscussionPost(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Copies p's address and position, so a wrapper made from an array pointer keeps aiming at
    // that element after the array pointer moves on.
    public DiscussionPost(Pointer p) { super(p); }

    public native @StdString String GetDiscussionGroupId();
    public native void SetDiscussionGroupId(@StdString String discussionGroupId);

    public native @StdString String GetDiscussionThreadId();
    public native void SetDiscussionThreadId(@StdString String discussionThreadId);

    public native boolean GetIsNew();
    public native void SetIsNew(boolean isNew);

    public native boolean GetNeedLoadReplies();
    public native void SetNeedLoadReplies(boolean needLoadReplies);

    public native boolean GetHasUnreadReply();
    public native void SetHasUnreadReply(boolean hasUnreadReply);

    public native boolean GetSelfCreated();
    public native void SetSelfCreated(boolean selfCreated);

    public native boolean GetSelfDeleted();
    public native void SetSelfDeleted(boolean selfDeleted);

    public native boolean GetIsEdited();
    public native void SetIsEdited(boolean isEdited);

    public native boolean GetIsSeedPost();
    public native void SetIsSeedPost(boolean isSeedPost);

    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean isAnonymous);

    public native boolean GetAllowReply();
    public native void SetAllowReply(boolean allowReply);

    public native boolean GetAllowEdit();
    public native void SetAllowEdit(boolean allowEdit);

    public native boolean GetAllowDelete();
    public native void SetAllowDelete(boolean allowDelete);

    public native boolean GetAllowFileAttachments();
    public native void SetAllowFileAttachments(boolean allowFileAttachments);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @StdString String GetSubject();
    public native void SetSubject(@StdString String subject);

    public native @StdString String GetComment();
    public native void SetComment(@StdString String comment);

    public native @StdString String GetParentId();
    public native void SetParentId(@StdString String parentId);

    public native int GetStatus();
    public native void SetStatus(int status);

    // Creator and last editor are both held natively as shared pointers to Profile; the retType
    // and paramType annotations let the binding unwrap and rebuild them.
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetLastModifyUser();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetLastModifyUser(Profile lastModifyUser);

    public native long GetSubmitDate();
    public native void SetSubmitDate(long submitDate);

    public native long GetModifiedDate();
    public native void SetModifiedDate(long modifiedDate);

    public native int GetReplyCount();
    public native void SetReplyCount(int replyCount);

    // Replies are a vector of the same DiscussionPost type, so each reply can carry its own
    // replies.
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetReplies();
    public native void SetReplies(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost replies);

    // Attachments come back as an Attachment array pointer that getAttachments walks element by
    // element.
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachment);

    public native boolean GetShowReplyNewnessIndicator();
    public native void SetShowReplyNewnessIndicator(boolean showReplyNewnessIndicator);

    public native boolean GetReplySelf();
    public native void SetReplySelf(boolean replySelf);

    public native boolean GetReplyHaveSubject();
    public native void SetReplyHaveSubject(boolean replyHaveSubject);

    public native int GetReplyLevel();
    public native void SetReplyLevel(int replyLevel);

    public native int GetReplyReadCount();
    public native void SetReplyReadCount(int replyReadCount);

    public native int GetNoOfResponse();
    public native void SetNoOfResponse(int NoOfResponse);

    // Returns a new list on every call; a null vector result gives an empty list, never null.
    public ArrayList<Attachment> getAttachments() {
        Pointer ptr = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); i++) {
                // position(i) moves ptr and returns it; a new Attachment is built from it at
                // element i on each pass.
                Attachment dfb = new Attachment(ptr.position(i));
                list.add(dfb);
            }
        }
        return list;
    }

    // Returns a new list of wrappers over the native reply elements, or an empty list when
    // GetReplies gives null.
    public ArrayList<DiscussionPost> getReplies() {
        Pointer ptr = GetReplies();
        ArrayList<DiscussionPost> list = new ArrayList<DiscussionPost>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); i++) {
                // Because the Pointer constructor copies ptr's position, each wrapper stays on its
                // own element while ptr keeps moving: with 2 replies the list holds wrappers at
                // positions 0 and 1.
                DiscussionPost dfb = new DiscussionPost(ptr.position(i));
                list.add(dfb);
            }
        }
        return list;
    }

    // attachments must be non-null; its items are copied into a same-size native array that then
    // replaces the post's attachment vector.
    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment attachmentArr = new Attachment(attachments.size());
        attachmentArr.AddList(attachments);
        SetAttachments(attachmentArr);
    }

    // replies must be non-null; AddList below copies each reply into its slot of a same-size
    // native array, which is then passed to the native vector setter.
    public void setReplies(ArrayList<DiscussionPost> replies) {
        DiscussionPost repliesArr = new DiscussionPost(replies.size());
        repliesArr.AddList(replies);
        SetReplies(repliesArr);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends DiscussionPost> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this object, so slot is this array aimed at element i.
            DiscussionPost slot = position(i);
            // The C++ copy assignment overwrites slot i with the list item's field values; an
            // empty list skips the loop entirely.
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the C++ copy assignment operator and returns the same native object by reference.
    public native @Name("operator =") @ByRef DiscussionPost put(@ByRef DiscussionPost other);
}
