/*
 * Wraps a native discussion post through JavaCPP, so every getter and setter calls straight into
 * the native object. Plain fields cross as std::string, int, long or boolean. The creator and the
 * last editor cross as shared pointers to profiles, and attachments and replies cross as native
 * vectors. The lowercase list methods convert between Java ArrayLists and those vectors. A list
 * setter fills a native array sized to the list through AddList, and a list getter wraps each
 * element of the returned array in its own view.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.outline.Attachment;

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

@Name("DiscussionPost")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionPost.h", link = "BlackboardMobile")
public class DiscussionPost extends Pointer {
    /**
     * Creates one native post through the native default constructor.
     */
    public DiscussionPost() {
        allocate();
    }

    /**
     * Allocates a native array of size posts with capacity size; setReplies builds the buffer that
     * AddList fills this way.
     */
    public DiscussionPost(int size) {
        allocateArray(size);
    }

    /**
     * Wraps existing native memory without allocating; getReplies uses it to make a view of one
     * array element at the pointer's current position.
     */
    public DiscussionPost(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetParentId();

    public native void SetParentId(@StdString String parentId);

    @StdString
    public native String GetDiscussionThreadId();

    public native void SetDiscussionThreadId(@StdString String discussionThreadId);

    @StdString
    public native String GetDiscussionGroupId();

    public native void SetDiscussionGroupId(@StdString String discussionGroupId);

    public native int GetStatus();

    public native void SetStatus(int nStatus);

    public native long GetSubmitDate();

    public native void SetSubmitDate(long date);

    public native long GetModifiedDate();

    public native void SetModifiedDate(long date);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile profile);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetLastModifyUser();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetLastModifyUser(Profile profile);

    @StdString
    public native String GetComment();

    public native void SetComment(@StdString String comment);

    /**
     * The VectorAdapter turns the native vector into an Attachment array whose capacity is the
     * vector's size, and getAttachments loops over that capacity.
     */
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    /**
     * Builds a native array of list.size() attachments, copies the list into it through
     * Attachment.AddList and passes it to SetAttachments; an empty list gives a zero-length array,
     * and a null list throws NullPointerException at list.size().
     */
    public void setAttachments(ArrayList<Attachment> list) {
        Attachment source = new Attachment(list.size());
        source.AddList(list);
        this.SetAttachments(source);
    }

    /**
     * Returns a new ArrayList with one Attachment per native element, each a view of the returned
     * array at index i rather than a copy; when the native call yields null the list is empty.
     */
    public ArrayList<Attachment> getAttachments() {
        Attachment attachments = GetAttachments();
        ArrayList<Attachment> result = new ArrayList<>();
        if (attachments != null) {
            // capacity() is the element count the adapter reported, so with 3 attachments the loop
            // wraps positions 0, 1 and 2.
            for (int i = 0; i < attachments.capacity(); i++) {
                result.add(new Attachment(attachments.position(i)));
            }
        }
        return result;
    }

    public native int GetReplyCount();

    public native void SetReplyCount(int nCount);

    public native boolean GetNeedLoadReplies();

    public native void SetNeedLoadReplies(boolean bNeed);

    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetReplies();

    public native void SetReplies(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost replies);

    /**
     * Same flow as setAttachments: two posts give a native array of 2, slots 0 and 1 receive
     * copies through put, and SetReplies gets the array back at position 0.
     */
    public void setReplies(ArrayList<DiscussionPost> list) {
        DiscussionPost source = new DiscussionPost(list.size());
        source.AddList(list);
        this.SetReplies(source);
    }

    public ArrayList<DiscussionPost> getReplies() {
        DiscussionPost replies = GetReplies();
        ArrayList<DiscussionPost> result = new ArrayList<>();
        if (replies != null) {
            for (int i = 0; i < replies.capacity(); i++) {
                // position(i) moves the shared replies array itself, so each new wrapper captures
                // index i before the next pass moves it again.
                result.add(new DiscussionPost(replies.position(i)));
            }
        }
        return result;
    }

    public native boolean GetIsNew();

    public native void SetIsNew(boolean isNew);

    public native boolean GetIsAnonymous();

    public native void SetIsAnonymous(boolean isAnonymous);

    public native boolean GetIsEdited();

    public native void SetIsEdited(boolean isEdited);

    public native boolean GetSelfCreated();

    public native void SetSelfCreated(boolean isSelf);

    public native boolean GetReplySelf();

    public native void SetReplySelf(boolean bSelf);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends DiscussionPost> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same array object moved to index i, so slot is a view, not a
            // separate allocation.
            DiscussionPost slot = position(i);
            // Copies the list element into native slot i with the C++ assignment operator; the
            // Java list's objects stay separate from the array.
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds to the native copy assignment operator; both sides pass by reference and the assigned
     * left side is returned.
     */
    public native @Name("operator =") @ByRef DiscussionPost put(@ByRef DiscussionPost other);
}
