/*
 * Declares the backend operations the announcement screen needs: submitting course or organization
 * announcements, deleting, loading by id, the unread call, the XSRF token, the user profile and
 * the role. The throwing methods report failures with CommonException, which callers must catch.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.List;

public abstract class CourseAnnouncementCreateDataProvider extends BaseDataProviderImpl {

    public abstract void submit(NewAnnouncement announcement) throws CommonException;

    public abstract void unreadAnnouncement(String courseId, String announcementId) throws CommonException;

    public abstract String getXSRFToken();

    public abstract void submitForOrganization(NewAnnouncement announcement) throws CommonException;

    public abstract void deleteAnnouncement(String courseId, boolean organization, String id) throws CommonException;

    /**
     * Loading a single id still returns a Response that wraps a list.
     */
    public abstract Response<List<Announcement>> getAnnouncement(String courseId, boolean organization, String id) throws CommonException;

    public abstract UserProfile getProfile();

    /**
     * Called by the presenter constructor with the role the activity read from the extras, which
     * is null when the extras name none.
     */
    public abstract void setUserMembershipType(RoleMembershipType type);
}
