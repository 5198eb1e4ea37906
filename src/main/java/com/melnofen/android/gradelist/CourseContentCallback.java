package com.melnofen.android.gradelist;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

/**
 * Lets the grade list ask its host to open a component or toggle the selector dialog.
 */
public interface CourseContentCallback {

    /**
     * Callback for starting a new component.
     */
    void startNewComponent(String elemId, String contentId, RoleMembershipType moduleRole, boolean componentUnavailble);

    /**
     * Set the selector dialog is show or dismiss.
     *
     * @param b true to show, otherwise false
     */
    void showDialogSelector(boolean b);
}
