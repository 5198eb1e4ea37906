/*
 * Supplies the student app's Dagger bindings. One StreamService is taken from the shared service
 * manager. Every other method adds one entry, through @IntoMap and @StringKey, to a map from
 * string key to component class. Dagger merges all those entries into a single Map<String, Class<?
 * extends BaseComponentImpl>>, and it rejects a key contributed twice across the component's
 * modules at compile time. A value may repeat: "assist" and "institution" share
 * AssistViewComponent, and "course_timeline" and "organization_timeline" share
 * CourseTimelineComponent.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.assessmentdetail.AssessmentDetailComponent;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackComponent;
import com.melnofen.android.assessmentoverview.AssessmentOverviewComponent;
import com.melnofen.android.assist.AssistViewComponent;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingComponent;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateComponent;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsComponent;
import com.melnofen.android.bbcourse.detail.CourseDetailsComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsComponent;
import com.melnofen.android.bbcoursecalendar.CourseCalendarComponent;
import com.melnofen.android.bbcoursecalendar.CourseDueDateComponent;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsComponent;
import com.melnofen.android.bbcoursegrades.CourseGradesComponent;
import com.melnofen.android.bbdebugsetting.DebugSettingComponent;
import com.melnofen.android.bbfileview.FileViewComponent;
import com.melnofen.android.bbfileview.FileViewRwdComponent;
import com.melnofen.android.bbfileview.components.FileViewFeedbackComponent;
import com.melnofen.android.bbfileview.components.FileViewInstitutionComponent;
import com.melnofen.android.bbfileview.components.FileViewMessagesComponent;
import com.melnofen.android.bbfileview.components.FileViewToolsComponent;
import com.melnofen.android.bbgrades.student.GradesComponent;
import com.melnofen.android.bblearncalendar.DueDatesComponent;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnstream.StreamComponent;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bblogout.LogoutComponent;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewComponent;
import com.melnofen.android.bbofflinesetting.OfflineSettingComponent;
import com.melnofen.android.bbsettings.SettingsComponent;
import com.melnofen.android.bbsettings.SettingsLanguageComponent;
import com.melnofen.android.bbsettings.about.AboutComponent;
import com.melnofen.android.bbsettings.emailnotification.EmailNotificationComponent;
import com.melnofen.android.bbsettings.profileprivacy.ProfilePrivacyComponent;
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationSettingComponent;
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationSubComponent;
import com.melnofen.android.bbstudent.stream.StreamService;
import com.melnofen.android.bbtouchid.TouchIDComponent;
import com.melnofen.android.collaborate.base.CollabComponent;
import com.melnofen.android.contactadvisor.ContactAdvisorComponent;
import com.melnofen.android.contentattachmentviewer.ContentAttachmentViewerComponent;
import com.melnofen.android.contentattribution.ContentAttributionComponent;
import com.melnofen.android.contentloaddetail.ContentLoadDetailComponent;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsComponent;
import com.melnofen.android.coursecontent.CourseContentComponent;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalComponent;
import com.melnofen.android.coursediscussions.CourseDiscussionsComponent;
import com.melnofen.android.coursemessages.library.host.CourseMessagesComponent;
import com.melnofen.android.coursemessages.library.host.CourseMessagesLandingListComponent;
import com.melnofen.android.courseoverview.library.CourseOverviewComponent;
import com.melnofen.android.feedback.FeedbackComponent;
import com.melnofen.android.gradingcriteria.GradingCriteriaComponent;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectComponent;
import com.melnofen.android.profile.ProfileComponent;
import com.melnofen.android.profile.additionalname.edit.AdditionalNameComponent;
import com.melnofen.android.profile.password.edit.ChangePasswordComponent;
import com.melnofen.android.profile.pronoun.PronounComponent;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.android.pushnotificationsetting.PushSettingAdditionalComponent;
import com.melnofen.android.pushnotificationsetting.PushSettingComponent;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailComponent;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The map entries are instance methods, so Dagger needs an object of this module, which
 * DaggerStudentAppComponent's builder creates when none is given; only provideStreamService is
 * static.
 */
@dagger.Module
public class StudentComponentModule{

    /**
     * There is no scope annotation, so Dagger runs this at each injection of StreamService and
     * keeps no earlier result.
     */
    @Provides
    public static StreamService provideStreamService() {
        // Each call reads the current ServiceManagerBase instance, which
        // StudentApplication.onCreate installs with setServiceManager; the service comes from that
        // manager's lookup by class, not from a Dagger binding.
        return ServiceManagerBase.getInstance().get(StreamService.class);
    }

    @Provides
    @IntoMap
    @StringKey("about")
    public Class<? extends BaseComponentImpl> getAboutComponentEntry() {
        // The return type only accepts subclasses of BaseComponentImpl, so registering a class
        // outside that hierarchy fails to compile rather than failing at lookup.
        return AboutComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("additional_name")
    public Class<? extends BaseComponentImpl> getAdditionalNameComponentEntry() {
        // Keys are plain strings matched exactly, so a lookup must use "additional_name" with this
        // spelling and case.
        return AdditionalNameComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_detail")
    public Class<? extends BaseComponentImpl> getAssessmentDetailImpl() {
        return AssessmentDetailComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_feedback")
    public Class<? extends BaseComponentImpl> getAssessmentFeedbackComponentEntry() {
        return AssessmentFeedbackComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_grading")
    public Class<? extends BaseComponentImpl> getAssessmentGradingComponentEntry() {
        return AssessmentGradingComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_overview")
    public Class<? extends BaseComponentImpl> getAssessmentOverviewComponentEntry() {
        return AssessmentOverviewComponent.class;
    }

    /**
     * The key "submission_detail" leaves out the "assessment" part of the class name; lookups go
     * by the key alone.
     */
    @Provides
    @IntoMap
    @StringKey("submission_detail")
    public Class<? extends BaseComponentImpl> getAssessmentSubmissionDetailImpl() {
        return AssessmentSubmissionDetailComponent.class;
    }


    /**
     * AssistViewComponent is bound here and again under "institution", so both keys give the same
     * class.
     */
    @Provides
    @IntoMap
    @StringKey("assist")
    public Class<? extends BaseComponentImpl> getAssistViewComponentImpl() {
        return AssistViewComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("change_password")
    public Class<? extends BaseComponentImpl> getChangePasswordComponentEntry() {
        return ChangePasswordComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("collab")
    public Class<? extends BaseComponentImpl> getCollabComponentEntry() {
        return CollabComponent.class;
    }

    /**
     * The key "planner_contact_advisor" does not follow the class name; a lookup of
     * "contact_advisor" finds nothing.
     */
    @Provides
    @IntoMap
    @StringKey("planner_contact_advisor")
    public Class<? extends BaseComponentImpl> getContactAdvisorComponentEntry() {
        return ContactAdvisorComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("content_attachment_viewer")
    public Class<? extends BaseComponentImpl> getContentAttachmentViewerComponentEntry() {
        return ContentAttachmentViewerComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("content_attribution")
    public Class<? extends BaseComponentImpl> getContentAttributionComponentEntry() {
        return ContentAttributionComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("content_load_detail")
    public Class<? extends BaseComponentImpl> getContentLoadDetailComponentEntry() {
        return ContentLoadDetailComponent.class;
    }

    /**
     * Dagger binds by return type and key only, so the method name, spelling included, has no
     * effect on lookups.
     */
    @Provides
    @IntoMap
    @StringKey("course_announcement_create")
    public Class<? extends BaseComponentImpl> getCourseAnnouncemenetCreateComponentImpl() {
        return CourseAnnouncementCreateComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_announcements")
    public Class<? extends BaseComponentImpl> getCourseAnnouncementsComponentImpl() {
        return CourseAnnouncementsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_assessments")
    public Class<? extends BaseComponentImpl> getCourseAssessmentsComponentEntry() {
        return CourseAssessmentsComponent.class;
    }

    /**
     * "course_calendar" and "course_due_date" both map to classes from the bbcoursecalendar
     * package but to two different classes.
     */
    @Provides
    @IntoMap
    @StringKey("course_calendar")
    public Class<? extends BaseComponentImpl> getCourseCalendarComponentEntry() {
        return CourseCalendarComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_collab_sessions")
    public Class<? extends BaseComponentImpl> getCourseCollabSessionsComponentEntry() {
        return CourseCollabSessionsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_content")
    public Class<? extends BaseComponentImpl> getCourseContentComponentEntry() {
        return CourseContentComponent.class;
    }

    /**
     * This key has no underscores, so "course_content_settings" would not match it.
     */
    @Provides
    @IntoMap
    @StringKey("coursecontentsettings")
    public Class<? extends BaseComponentImpl> getCourseContentSettingsComponentEntry() {
        return CourseContentSettingsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_detail")
    public Class<? extends BaseComponentImpl> getCourseDetailsComponentEntry() {
        return CourseDetailsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussions")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsComponentEntry() {
        return CourseDiscussionsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_group")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsGroupComponentEntry() {
        return CourseDiscussionGroupComponent.class;
    }

    /**
     * "course_discussion_response_thread" and "coursejournal" both come from the
     * coursediscussionresponsethread library but map to separate classes.
     */
    @Provides
    @IntoMap
    @StringKey("course_discussion_response_thread")
    public Class<? extends BaseComponentImpl> getCourseDiscussionsThreadComponentEntry() {
        return CourseDiscussionResponseThreadComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_due_date")
    public Class<? extends BaseComponentImpl> getCourseDueDateComponentEntry() {
        return CourseDueDateComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_grades")
    public Class<? extends BaseComponentImpl> getCourseGradesComponentEntry() {
        return CourseGradesComponent.class;
    }

    /**
     * Like "coursecontentsettings", this key has no underscore, so "course_journal" would miss it.
     */
    @Provides
    @IntoMap
    @StringKey("coursejournal")
    public Class<? extends BaseComponentImpl> getCourseJournalComponentEntry() {
        return CourseJournalComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_messages")
    public Class<? extends BaseComponentImpl> getCourseMessageComponentImpl() {
        return CourseMessagesComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_messages_landing_list")
    public Class<? extends BaseComponentImpl> getCourseMessagesLandingListComponentEntry() {
        return CourseMessagesLandingListComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_overview")
    public Class<? extends BaseComponentImpl> getCourseOverviewComponentEntry() {
        return CourseOverviewComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_timeline")
    public Class<? extends BaseComponentImpl> getCourseTimelineComponentEntry() {
        return CourseTimelineComponent.class;
    }

    /**
     * "debug-settings" is the only key here with a hyphen; "debug_settings" would not match.
     */
    @Provides
    @IntoMap
    @StringKey("debug-settings")
    public Class<? extends BaseComponentImpl> getDebugSettingComponentImpl() {
        return DebugSettingComponent.class;
    }

    /**
     * "due_dates" maps to DueDatesComponent from bblearncalendar, while "course_due_date" maps to
     * CourseDueDateComponent; the two keys are not interchangeable.
     */
    @Provides
    @IntoMap
    @StringKey("due_dates")
    public Class<? extends BaseComponentImpl> getDueDatesComponentEntry() {
        return DueDatesComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("email_notification")
    public Class<? extends BaseComponentImpl> getEmailNotificationComponentEntry() {
        return EmailNotificationComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("feedback")
    public Class<? extends BaseComponentImpl> getFeedbackComponentImpl() {
        return FeedbackComponent.class;
    }

    /**
     * The five keys from here to "course_tools_file_View" end in "_file_View" with a capital V;
     * since matching is case-sensitive, a lowercase "_file_view" misses them all.
     */
    @Provides
    @IntoMap
    @StringKey("course_feedback_file_View")
    public Class<? extends BaseComponentImpl> getFileViewFeedbackComponentEntry() {
        return FileViewFeedbackComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_institution_file_View")
    public Class<? extends BaseComponentImpl> getFileViewInstitutionComponentEntry() {
        return FileViewInstitutionComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_messages_file_View")
    public Class<? extends BaseComponentImpl> getFileViewMessagesComponentEntry() {
        return FileViewMessagesComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_rwd_file_View")
    public Class<? extends BaseComponentImpl> getFileViewRWDComponentEntry() {
        // FileViewRwdComponent comes from the bbfileview package root, while the other four
        // "_file_View" classes come from its components package.
        return FileViewRwdComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_tools_file_View")
    public Class<? extends BaseComponentImpl> getFileViewToolsComponentEntry() {
        return FileViewToolsComponent.class;
    }

    /**
     * "grades" maps to GradesComponent from bbgrades.student, and "course_grades" maps to
     * CourseGradesComponent; each key opens its own class.
     */
    @Provides
    @IntoMap
    @StringKey("grades")
    public Class<? extends BaseComponentImpl> getGradeComponentEntry() {
        return GradesComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("grading_criteria")
    public Class<? extends BaseComponentImpl> getGradingCriteriaComponentEntry() {
        return GradingCriteriaComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("help")
    public Class<? extends BaseComponentImpl> getHelpComponentEntry() {
        return HelpComponent.class;
    }

    /**
     * "institution" maps to AssistViewComponent, the class also bound to "assist"; two keys with
     * one value are allowed.
     */
    @Provides
    @IntoMap
    @StringKey("institution")
    public Class<? extends BaseComponentImpl> getInstitutionComponentImpl() {
        return AssistViewComponent.class;
    }

    /**
     * "login" and "logout" map to separate classes from the bblogin and bblogout packages.
     */
    @Provides
    @IntoMap
    @StringKey("login")
    public Class<? extends BaseComponentImpl> getLoginComponentImpl() {
        return LoginComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("logout")
    public Class<? extends BaseComponentImpl> getLogoutComponentEntry() {
        return LogoutComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("multi_attachment_file_view")
    public Class<? extends BaseComponentImpl> getMultiAttachmentComponentEntry() {
        return MultiAttachFileViewComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_content_select")
    public Class<? extends BaseComponentImpl> getOfflineContentSelectComponentEntry() {
        return OfflineContentSelectComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_setting")
    public Class<? extends BaseComponentImpl> getOfflineSettingComponentEntry() {
        return OfflineSettingComponent.class;
    }

    /**
     * "organization_timeline" reuses CourseTimelineComponent, the class bound to
     * "course_timeline", so both keys open the same component class.
     */
    @Provides
    @IntoMap
    @StringKey("organization_timeline")
    public Class<? extends BaseComponentImpl> getOrganizationTimelineComponentEntry() {
        return CourseTimelineComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("profile")
    public Class<? extends BaseComponentImpl> getProfileComponentEntry() {
        return ProfileComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("profile_privacy")
    public Class<? extends BaseComponentImpl> getProfilePrivacyComponentEntry() {
        return ProfilePrivacyComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("pronoun")
    public Class<? extends BaseComponentImpl> getPronounComponentEntry() {
        return PronounComponent.class;
    }

    /**
     * "push_notification_setting", "push_additional_setting" and "push_setting" map to three
     * different classes from the same package, so these similar keys are not interchangeable.
     */
    @Provides
    @IntoMap
    @StringKey("push_notification_setting")
    public Class<? extends BaseComponentImpl> getPushNotificationSettingComponentEntry() {
        return PushNotificationSettingComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("push_additional_setting")
    public Class<? extends BaseComponentImpl> getPushSettingAdditionalComponentEntry() {
        return PushSettingAdditionalComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("push_setting")
    public Class<? extends BaseComponentImpl> getPushSettingComponentEntry() {
        return PushSettingComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("settings")
    public Class<? extends BaseComponentImpl> getSettingComponentEntry() {
        return SettingsComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("settings_language")
    public Class<? extends BaseComponentImpl> getSettingsLanguageComponentEntry() {
        return SettingsLanguageComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("stream")
    public Class<? extends BaseComponentImpl> getStreamComponentEntry() {
        return StreamComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("stream_notification_setting")
    public Class<? extends BaseComponentImpl> getStreamNotificationSettingComponentEntry() {
        return StreamNotificationSettingComponent.class;
    }

    /**
     * The "sub" key maps to StreamNotificationSubComponent, a class apart from the one bound to
     * "stream_notification_setting".
     */
    @Provides
    @IntoMap
    @StringKey("stream_notification_sub_setting")
    public Class<? extends BaseComponentImpl> getStreamNotificationSubComponentEntry() {
        return StreamNotificationSubComponent.class;
    }

    @Provides
    @IntoMap
    @StringKey("touch_id")
    public Class<? extends BaseComponentImpl> getTouchIDComponentEntry() {
        return TouchIDComponent.class;
    }

    /**
     * "file_view" is all lowercase, unlike the "_file_View" keys above. A new component needs
     * another method of this shape with a key that no module of the component already uses.
     */
    @Provides
    @IntoMap
    @StringKey("file_view")
    public Class<? extends BaseComponentImpl> getViewFileComponentEntry() {
        return FileViewComponent.class;
    }
}
