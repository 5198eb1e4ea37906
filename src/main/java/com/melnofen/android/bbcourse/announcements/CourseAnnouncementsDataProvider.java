/*
 * Abstract source of course announcements that subclasses implement. It reports whether creating
 * announcements is allowed and whether the provider serves an instructor, accepts the user's role
 * membership, and fetches course or organization announcements, with each fetch able to throw
 * CommonException.
 */
package com.melnofen.android.bbcourse.announcements;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import java.util.List;

public abstract class CourseAnnouncementsDataProvider extends BaseDataProviderImpl {
    public abstract boolean allowCreate();

    public abstract boolean isForInstructor();

    /**
     * The instructor flag is passed on each call and is separate from isForInstructor.
     */
    public abstract Response<List<Announcement>> getAnnouncements(String courseId, boolean isInstructor) throws CommonException;

    public abstract Response<List<Announcement>> getOrganizationAnnouncements(String courseId, boolean isInstructor) throws CommonException;

    public abstract void setUserMembershipType(RoleMembershipType membershipType);
}
