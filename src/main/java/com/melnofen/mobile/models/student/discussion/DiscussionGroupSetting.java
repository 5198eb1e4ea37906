/*
 * Binds a native set of boolean switches for a discussion group. They cover what posters may
 * create, edit, attach or delete, and whether a thread must be posted before others can be seen.
 * Further switches cover soft-delete support, reply subjects and forum availability. Each pair of
 * native accessors reads or writes one flag of the native object, and DiscussionGroup reaches an
 * instance through a shared pointer.
 */
package com.melnofen.mobile.models.student.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "deviceapis/models/student/discussion/DiscussionGroupSetting.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionGroupSetting")
public class DiscussionGroupSetting extends Pointer {
    /** Default native constructor. */
    public DiscussionGroupSetting() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public DiscussionGroupSetting(int size) {
        allocateArray(size);
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public DiscussionGroupSetting(Pointer p) {
        super(p);
    }

    /**
     * Private, so native memory is made only through the constructors.
     */
    private native void allocate();

    private native void allocateArray(int size);

    public native void SetAllowCreateNewThread(boolean allow);
    public native boolean GetAllowCreateNewThread();

    public native void SetAllowEditPosts(boolean allow);
    public native boolean GetAllowEditPosts();

    public native void SetAllowAnonymousPosts(boolean allow);
    public native boolean GetAllowAnonymousPosts();

    public native void SetAllowFileAttachments(boolean allow);
    public native boolean GetAllowFileAttachments();

    public native void SetAllowDeleteAllPostsWithoutReplies(boolean allow);
    public native boolean GetAllowDeleteAllPostsWithoutReplies();

    public native void SetAllowDeleteAllPosts(boolean allow);
    public native boolean GetAllowDeleteAllPosts();

    public native void SetThreadCreatedRequiredToViewOtherThreads(boolean required);
    public native boolean GetThreadCreatedRequiredToViewOtherThreads();

    public native void SetSupportSoftDeletePosts(boolean support);
    public native boolean GetSupportSoftDeletePosts();

    /**
     * This flag's getter is declared after the forum-availability setter, not beside it; each flag
     * still pairs one setter with one getter.
     */
    public native void SetReplyHaveSubject(boolean value);

    public native void SetIsForumAvailable(boolean value);

    public native boolean GetReplyHaveSubject();

    public native boolean GetIsForumAvailable();
}
