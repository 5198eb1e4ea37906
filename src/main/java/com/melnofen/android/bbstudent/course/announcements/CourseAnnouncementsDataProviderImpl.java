/*
 * Loads a course's or organization's announcements through a shared announcements service and
 * flattens them into one list of Announcement objects shaped by the current user's role.
 * setUserMembershipType should run before any load, because loadAnnouncements and allowCreate both
 * branch on userMembershipType. Non-student roles get draft, pending, current and expired groups,
 * in that order, and each item is tagged with its state. Students get only the plain announcement
 * list. A non-student load also records whether the server allows creating announcements, and
 * allowCreate reports that value later.
 */
package com.melnofen.android.bbstudent.course.announcements;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsDataProvider;
import com.melnofen.android.bbstudent.course.announcements.util.CourseAnnouncementsDataUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.service.BBCourseAnnouncementsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the DataProvider for the Course Announcements section
 */
public class CourseAnnouncementsDataProviderImpl extends CourseAnnouncementsDataProvider {

    /**
     * Held for the provider's lifetime and used for both cached and refreshed fetches.
     */
    public final BBCourseAnnouncementsService announcementsService = new BBCourseAnnouncementsService();


    /**
     * Written only by a non-student call to loadAnnouncements, so it stays false until such a load
     * completes and a student load never changes it.
     */
    public boolean supportsCreate;

    /**
     * Role membership type for current user.
     */
    public RoleMembershipType userMembershipType;


    @Override
    public boolean isForInstructor() {
        // The instructor view covers every role that CommonUtil does not classify as a student.
        return !CommonUtil.isStudentRole(userMembershipType);
    }

    @Override
    public void setUserMembershipType(RoleMembershipType userMembershipType)
    {
        this.userMembershipType = userMembershipType;
        // Also passes the same role to SdkUtil, so the SDK configuration follows the role this
        // provider branches on.
        SdkUtil.configureUserRole(this.userMembershipType);
    }

    /**
     * Load course announcements from SDK.
     * @param courseId courseId
     * @param useCache whether use cache or not.
     * @param isOrganization whether fetch organization or not.
     * @return a response contains a list of Announcement objects.
     */
    public final Response loadAnnouncements(String courseId, boolean useCache, boolean isOrganization) throws CommonException
    {
        @SuppressWarnings("unchecked")
        List<Announcement> announcementList = new ArrayList<Announcement>();

        // With useCache the cached getter is called with an empty third argument; otherwise a
        // forced refresh is requested.
        AnnouncementsResponse announcementsResponse = useCache ?
                announcementsService.getCourseAnnouncementsById(courseId, isOrganization, "") :
                announcementsService.refreshCourseAnnouncementsById(courseId, isOrganization, true);

        if (announcementsResponse == null)
        {
            // A null service response becomes an unsuccessful Response with no data instead of an
            // exception.
            return new Response(false, null);
        }

        //Check Failed
        CommonExceptionUtil.checkException(announcementsResponse);

        // The four non-student blocks run in a fixed order, so the list reads drafts, then
        // pending, then current, then expired; reordering the blocks reorders what the user sees.
        if (!CommonUtil.isStudentRole(userMembershipType))
        {
            for (CourseAnnouncementBean bean : announcementsResponse.getDraftAnnouncementsBeans())
            {
                // Drafts are converted with only isDraft set; a null result from the converter is
                // skipped rather than added.
                Announcement item = CourseAnnouncementsDataUtil.convertAnnoucementsBeanToAnnouncement(bean, false, false, true);
                if (item == null)
                {
                    continue;
                }
                announcementList.add(item);
            }
        }

        if (!CommonUtil.isStudentRole(userMembershipType)) {
            for (CourseAnnouncementBean bean : announcementsResponse.getPendingAnnouncementsBeans())
            {
                // Pending items are marked outgoing, which also copies the bean's start date as
                // the post time.
                Announcement item = CourseAnnouncementsDataUtil.convertAnnoucementsBeanToAnnouncement(bean, true, false, false);
                if (item == null)
                {
                    continue;
                }
                announcementList.add(item);
            }
        }

        if (!CommonUtil.isStudentRole(userMembershipType))
        {
            for (CourseAnnouncementBean bean : announcementsResponse.getCurrentAnnouncementsBeans())
            {
                // Current items for instructors carry no state flags at all.
                Announcement item = CourseAnnouncementsDataUtil.convertAnnoucementsBeanToAnnouncement(bean, false, false, false);
                if (item == null)
                {
                    continue;
                }
                announcementList.add(item);
            }
        }
        else
        {
            for (CourseAnnouncementBean bean : announcementsResponse.getAnnouncementsBeans())
            {
                // Students use the single-argument converter, which also copies the new flag,
                // notification id and course link.
                Announcement item =CourseAnnouncementsDataUtil.convertAnnoucementsBeanToAnnouncement(bean);
                if (item == null)
                {
                    continue;
                }
                announcementList.add(item);
            }
        }

        if (!CommonUtil.isStudentRole(userMembershipType))
        {
            for (CourseAnnouncementBean bean : announcementsResponse.getExpiredAnnouncementsBeans())
            {
                // Expired items are flagged as expired and also receive the bean's end date as
                // their expire time.
                Announcement item = CourseAnnouncementsDataUtil.convertAnnoucementsBeanToAnnouncement(bean, false, true, false);
                if (item == null)
                {
                    continue;
                }
                announcementList.add(item);
            }
        }

        // The wrapper combines the service response with the built list and receives the useCache
        // flag unchanged.
        Response response = CourseSDKUtil.getWrapperResponse(announcementsResponse, announcementList, useCache);

        if (!CommonUtil.isStudentRole(userMembershipType))
        {
            // Read after the list is built and only for non-students, so a student load keeps
            // whatever value an earlier load left.
            supportsCreate = announcementsResponse.GetIsSupportCreateAnnoucement();
        }

        return response;
    }

    @Override
    public boolean allowCreate() {
        // Students are always refused, whatever supportsCreate holds.
        if (CommonUtil.isStudentRole(userMembershipType)) {
            return false;
        } else {
            return supportsCreate;
        }
    }

    @Override
    public Response<List<Announcement>> getAnnouncements(String courseId, boolean useCache) throws CommonException {
        // Course announcements use the same loader with the organization flag off.
        return loadAnnouncements(courseId, useCache, false);
    }

    @Override
    public Response<List<Announcement>> getOrganizationAnnouncements(String organizationId, boolean useCache) throws CommonException {
        // An organization id goes through the same loader with the organization flag on.
        return loadAnnouncements(organizationId, useCache, true);
    }
}
