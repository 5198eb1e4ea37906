/*
 * Carries the two permission flags of a discussion thread, deletable and allowFileAttachments,
 * between the native DiscussionThreadPermission object and a plain bean. The constructor reads
 * them, convertToNativeObject writes them, and toNativeObject wraps that write in a fresh native
 * instance.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionThreadPermission;

/**
 * @brief A single object of this class represents permission
 *
 */


public class DiscussionThreadPermissionBean
{
    public DiscussionThreadPermissionBean() { }

    public DiscussionThreadPermissionBean(DiscussionThreadPermission discussionThreadPermission)
    {
        // A null or isNull() source leaves both flags false.
        if (discussionThreadPermission != null && !discussionThreadPermission.isNull()) {
            this.deletable = discussionThreadPermission.GetDeletable();
            this.allowFileAttachments = discussionThreadPermission.GetAllowFileAttachments();
        }
    }

    /**
     * @brief Convert to native object function
     */

    public void convertToNativeObject(DiscussionThreadPermission discussionThreadPermission) {
        
        // Both flags are written unconditionally, and the argument must be non-null.
        discussionThreadPermission.SetDeletable(isDeletable());
        discussionThreadPermission.SetAllowFileAttachments(isAllowFileAttachments());
    }

    public boolean isAllowFileAttachments() {
        return allowFileAttachments;
    }


    public boolean isDeletable() {
        return deletable;
    }


    public void setAllowFileAttachments(boolean allowFileAttachments) {
        this.allowFileAttachments = allowFileAttachments;
    }


    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    private boolean allowFileAttachments;

    private boolean deletable;
    
    /**
     * Each call returns a new native object holding copied booleans, so later changes to the bean
     * do not reach earlier results.
     */
    public DiscussionThreadPermission toNativeObject() {
        DiscussionThreadPermission discussionThreadPermission = new DiscussionThreadPermission();
        
        convertToNativeObject(discussionThreadPermission);
        
        return discussionThreadPermission;
    }
}
