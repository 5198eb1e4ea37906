/*
 * Turns NewAnnouncement input from the course component into CourseAnnouncementBean requests on
 * BBCourseAnnouncementsService, and turns the service's responses back into Announcement objects.
 * Failures surface through CommonExceptionUtil.checkException, or as a GENERAL CommonException
 * when submit gets no response at all. The role stored by setUserMembershipType is shared state:
 * getAnnouncement passes it into each conversion, so it must be set first or the conversion
 * receives null. Credentials and the profile come from services looked up through ServiceManager.
 */
package com.melnofen.android.bbstudent.course.createannouncement;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateDataProvider;
import com.melnofen.android.bbstudent.course.createannouncement.util.CourseAnnouncementCreateDataUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.service.BBCourseAnnouncementsService;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.ArrayList;
import java.util.List;

/**
 * The student app's data provider for creating and editing announcements, through the native
 * core's announcements service: a new announcement is created, one with an id is edited; the
 * organization flag only changes which course the id belongs to.
 */
public class CourseAnnouncementCreateDataProviderImpl extends CourseAnnouncementCreateDataProvider {

    /**
     * A single service instance per provider, used by every announcement request below.
     */
    public final BBCourseAnnouncementsService announcementsService = new BBCourseAnnouncementsService();

    /**
     * Role of the user in the course, set by the presenter before any request.
     */
    public RoleMembershipType userMembershipType;

    @Override
    public void submit(NewAnnouncement announcement) throws CommonException {
        // The bean is built before the branch, so create and edit send the same fields; only an
        // edit also carries the id (see toBean).
        CourseAnnouncementBean bean = toBean(announcement);
        SharedBaseResponse response;
        // An empty announcement id selects create and any other id selects edit. Edit also sends
        // the current user's id, which is null when no credentials are stored.
        if (StringUtil.isEmpty(announcement.getAnnouncementId())) {
            response = announcementsService.createAnnouncement(announcement.getCourseId(), announcement.isDraft(), bean);
        } else {
            response = announcementsService.editAnnouncement(announcement.getCourseId(), announcement.isDraft(), currentUserId(), bean);
        }
        // A missing response is reported as a GENERAL CommonException before any response is
        // handed to checkException.
        if (response == null) {
            throw new CommonException(com.melnofen.mobile.android.bbfoundation.exception.CommonError.GENERAL);
        }
        CommonExceptionUtil.checkException(response);
    }

    @Override
    public void submitForOrganization(NewAnnouncement announcement) throws CommonException {
        // Organization announcements take the same path; no organization flag reaches the service
        // here.
        submit(announcement);
    }

    /**
     * Marks the announcement as read for this user.
     */
    @Override
    public void unreadAnnouncement(String courseId, String announcementId) throws CommonException {
        // Implemented with the service's dismissAnnouncement; its response is checked the same way
        // as the other calls.
        CommonExceptionUtil.checkException(announcementsService.dismissAnnouncement(courseId, announcementId));
    }

    @Override
    public String getXSRFToken() {
        SharedCredentialsBean credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
        // Null when no shared credentials are stored.
        return credentials != null ? credentials.getXsrfToken() : null;
    }

    @Override
    public void deleteAnnouncement(String courseId, boolean organization, String id) throws CommonException {
        CommonExceptionUtil.checkException(announcementsService.deleteAnnouncement(courseId, organization, id));
    }

    /**
     * The announcement with the given id among the course's announcements (drafts and pending
     * ones included), as a one-element list; an empty list when it is not found.
     */
    @Override
    public Response<List<Announcement>> getAnnouncement(String courseId, boolean organization, String id) throws CommonException {
        AnnouncementsResponse response = announcementsService.refreshCourseAnnouncementsById(courseId, organization, true);
        if (response == null) {
            // A missing response yields an unsuccessful Response with an empty list instead of an
            // exception, unlike submit.
            return new Response<List<Announcement>>(false, new ArrayList<Announcement>());
        }
        CommonExceptionUtil.checkException(response);
        List<Announcement> found = new ArrayList<>();
        // Groups are searched in this order: the general list, current, draft, then pending. A
        // null group is skipped.
        List<ArrayList<CourseAnnouncementBean>> groups = new ArrayList<>();
        groups.add(response.getAnnouncementsBeans());
        groups.add(response.getCurrentAnnouncementsBeans());
        groups.add(response.getDraftAnnouncementsBeans());
        groups.add(response.getPendingAnnouncementsBeans());
        for (ArrayList<CourseAnnouncementBean> group : groups) {
            if (group == null) {
                continue;
            }
            for (CourseAnnouncementBean bean : group) {
                // found.isEmpty() keeps only the first match. An id present in both the general
                // and current lists is converted once, from the general list's bean; later matches
                // are ignored, though the loops still run to the end.
                if (bean != null && StringUtil.equals(bean.getId(), id) && found.isEmpty()) {
                    found.add(CourseAnnouncementCreateDataUtil.convertAnnouncementsBeanToAnnouncement(bean, userMembershipType));
                }
            }
        }
        // Success is reported even when nothing matched; callers see that case as an empty list.
        return new Response<List<Announcement>>(true, found);
    }

    @Override
    public UserProfile getProfile() {
        ProfileResponse response = ServiceManager.getInstance().get(BBProfileService.class).getMyProfile();
        // Null when the profile service gives no response or a response with no profile.
        return response != null && response.getProfile() != null
                ? CourseAnnouncementCreateDataUtil.convertProfileBeanToUserProfile(response.getProfile())
                : null;
    }

    @Override
    public void setUserMembershipType(RoleMembershipType type) {
        this.userMembershipType = type;
        // Besides keeping the role for getAnnouncement's conversions, the role is also passed to
        // SdkUtil.
        SdkUtil.configureUserRole(type);
    }

    /**
     * Uses the same credential lookup as getXSRFToken and returns null without credentials; edit
     * then sends that null.
     */
    private static String currentUserId() {
        SharedCredentialsBean credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
        return credentials != null ? credentials.getUserId() : null;
    }

    private static CourseAnnouncementBean toBean(NewAnnouncement announcement) {
        CourseAnnouncementBean bean = new CourseAnnouncementBean();
        // An id is set only for edits, so a create request leaves the bean's id unset.
        if (!StringUtil.isEmpty(announcement.getAnnouncementId())) {
            bean.setId(announcement.getAnnouncementId());
        }
        bean.setTitle(announcement.getSubject());
        bean.setText(announcement.getComment());
        bean.setCourseId(announcement.getCourseId());
        // The release-on and keep-until times map to the bean's start and end dates, and sendEmail
        // maps to the mail push notification flag.
        bean.setStartDate(announcement.getTimeReleaseOn());
        bean.setEndDate(announcement.getTimeKeepUntil());
        bean.setMailPushNotify(announcement.isSendEmail());
        return bean;
    }
}
