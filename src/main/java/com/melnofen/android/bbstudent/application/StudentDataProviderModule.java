/*
 * Builds the dependency-injection bindings for the student app. It provides one MenuProvider, one
 * SettingProvider, and a map from string keys to the DataProvider class that serves each key. Each
 * @IntoMap method adds one entry to a Map<String, Class<? extends DataProvider>>, which Dagger
 * assembles from all such methods. The @StringKey text becomes the key and the returned class
 * literal becomes the value. The map holds classes rather than instances, so nothing in this
 * module constructs a DataProvider. Several keys point to the same class, so a change to one
 * shared provider reaches every key that names it.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.bbstudent.assessmentdetail.StudentAssessmentDetailDataProvider;
import com.melnofen.android.bbstudent.assessmentfeedback.AssessmentFeedbackDataProviderImpl;
import com.melnofen.android.bbstudent.assessmentgrading.AssessmentGradingDataProviderImpl;
import com.melnofen.android.bbstudent.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.android.bbstudent.assist.AssistViewDataProviderImpl;
import com.melnofen.android.bbstudent.collab.CollabDataProviderImpl;
import com.melnofen.android.bbstudent.contactadvisor.ContactAdvisorDataProviderImpl;
import com.melnofen.android.bbstudent.contentattachmentviewer.ContentAttachmentViewerDataProviderImpl;
import com.melnofen.android.bbstudent.contentloaddetail.ContentLoadDetailDataProviderImpl;
import com.melnofen.android.bbstudent.contentsettings.ContentSettingsDataProviderImpl;
import com.melnofen.android.bbstudent.course.announcements.CourseAnnouncementsDataProviderImpl;
import com.melnofen.android.bbstudent.course.calendar.CourseCalendarDataProviderImpl;
import com.melnofen.android.bbstudent.course.createannouncement.CourseAnnouncementCreateDataProviderImpl;
import com.melnofen.android.bbstudent.course.detail.CourseDetailsDataProviderImpl;
import com.melnofen.android.bbstudent.courseassessments.CourseAssessmentsDataProviderImpl;
import com.melnofen.android.bbstudent.coursebase.CourseTimelineDataProviderImpl;
import com.melnofen.android.bbstudent.coursecollabsessions.CourseCollabSessionsDataProviderImpl;
import com.melnofen.android.bbstudent.coursecontent.CourseContentDataProviderImpl;
import com.melnofen.android.bbstudent.coursediscussiongroup.CourseDiscussionGroupDataProviderImpl;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.CourseDiscussionResponseThreadDataProviderImpl;
import com.melnofen.android.bbstudent.coursediscussions.CourseDiscussionsDataProviderImpl;
import com.melnofen.android.bbstudent.coursegrades.CourseGradesDataProviderImpl;
import com.melnofen.android.bbstudent.coursejournals.CourseJournalDataProviderImpl;
import com.melnofen.android.bbstudent.coursemessages.CourseMessagesDataProviderImpl;
import com.melnofen.android.bbstudent.courseoverview.CourseOverviewDataProviderImpl;
import com.melnofen.android.bbstudent.debugsetting.DebugSettingDataProviderImpl;
import com.melnofen.android.bbstudent.feedback.StudentFeedbackDataProvider;
import com.melnofen.android.bbstudent.fileview.FileViewDataProviderImpl;
import com.melnofen.android.bbstudent.grades.GradesDataProviderImpl;
import com.melnofen.android.bbstudent.gradingcriteria.GradingCriteriaDataProviderImpl;
import com.melnofen.android.bbstudent.help.HelpDataProviderImpl;
import com.melnofen.android.bbstudent.login.LoginDataProviderImpl;
import com.melnofen.android.bbstudent.logout.LogoutDataProviderImpl;
import com.melnofen.android.bbstudent.navigation.MenuProviderImpl;
import com.melnofen.android.bbstudent.offlinecontentselect.OfflineContentSelectDataProviderImpl;
import com.melnofen.android.bbstudent.offlinesetting.OfflineSettingDataProviderImpl;
import com.melnofen.android.bbstudent.personalinformation.PlannerPersonalInfoDataProviderImpl;
import com.melnofen.android.bbstudent.planlist.PlannerPlanListDataProviderImpl;
import com.melnofen.android.bbstudent.plannerbase.PlannerBaseDataProviderImpl;
import com.melnofen.android.bbstudent.plannercoursedetail.PlannerCourseDetailDataProviderImpl;
import com.melnofen.android.bbstudent.plannerdiscover.PlannerDiscoverDataProviderImpl;
import com.melnofen.android.bbstudent.plannerlocationpreference.PlannerLocationPreferenceDataProviderImpl;
import com.melnofen.android.bbstudent.plannermyinterests.PlannerMyInterestsDataProviderImpl;
import com.melnofen.android.bbstudent.plannerprogramlist.PlannerProgramListDataProviderImpl;
import com.melnofen.android.bbstudent.profile.ProfileComponentDataProviderImpl;
import com.melnofen.android.bbstudent.pushnotificationsetting.PushNotificationSettingDataProviderImpl;
import com.melnofen.android.bbstudent.pushnotificationsetting.PushSettingDataProviderImpl;
import com.melnofen.android.bbstudent.setting.SettingDataProviderImpl;
import com.melnofen.android.bbstudent.stream.StreamDataProviderImpl;
import com.melnofen.android.bbstudent.submissiondetail.StudentSubmissionDetailDataProvider;
import com.melnofen.android.bbstudent.touchid.TouchIDDataProviderImpl;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import unnamed.EmptySettingProvider;

/**
 * The map contributions are instance methods, so Dagger needs an instance of this module to call
 * them. The class declares no constructor, so the implicit public no-argument one is what Dagger
 * can call to create it.
 */
@dagger.Module
public class StudentDataProviderModule {
    /**
     * Being static, this is called without a module instance. It carries no scope annotation, so
     * each request for MenuProvider runs it again and receives a new MenuProviderImpl.
     */
    @Provides
    public static MenuProvider getMenuProvider() {
        return new MenuProviderImpl();
    }

    /**
     * Binds SettingProvider to EmptySettingProvider. Like the menu binding it is static and
     * unscoped, so each injection point gets its own new object.
     */
    @Provides
    public static SettingProvider getSettingProvider() {
        return new EmptySettingProvider();
    }

    /**
     * Lookups are exact string matches, so this key must equal the text the caller uses.
     * SettingDataProviderImpl also backs email_notification, profile_privacy, settings,
     * settings_language and both stream notification keys, so any change to it reaches all seven
     * keys.
     */
    @Provides
    @IntoMap
    @StringKey("about")
    public Class<? extends DataProvider> getAboutComponentDataProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("additional_name")
    public Class<? extends DataProvider> getAdditionalNameDataProvider() {
        return ProfileComponentDataProviderImpl.class;
    }

    /**
     * Returning a class literal means this entry can never be null. That satisfies the non-null
     * check the companion factory applies when it calls this method.
     */
    @Provides
    @IntoMap
    @StringKey("assessment_detail")
    public Class<? extends DataProvider> getAssessmentDetailDataProvider() {
        return StudentAssessmentDetailDataProvider.class;
    }

    /**
     * The return type bound Class<? extends DataProvider> makes the compiler reject any class that
     * is not a DataProvider, so a wrong class cannot be registered under a key.
     */
    @Provides
    @IntoMap
    @StringKey("assessment_feedback")
    public Class<? extends DataProvider> getAssessmentFeedbackDataProvider() {
        return AssessmentFeedbackDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("assessment_grading")
    public Class<? extends DataProvider> getAssessmentGradingDataProvider() {
        return AssessmentGradingDataProviderImpl.class;
    }

    /**
     * Each assessment key has its own provider class; none of the four assessment entries here
     * shares a class with another key.
     */
    @Provides
    @IntoMap
    @StringKey("assessment_overview")
    public Class<? extends DataProvider> getAssessmentOverviewDataProvider() {
        return AssessmentOverviewDataProviderImpl.class;
    }

    /**
     * The key is submission_detail, not an assessment_ key, even though the method name mentions
     * assessments. A lookup must use submission_detail to reach
     * StudentSubmissionDetailDataProvider.
     */
    @Provides
    @IntoMap
    @StringKey("submission_detail")
    public Class<? extends DataProvider> getAssessmentSubmissionDetailDataProvider() {
        return StudentSubmissionDetailDataProvider.class;
    }

    /**
     * AssistViewDataProviderImpl also serves the institution key, so assist and institution
     * resolve to the same class.
     */
    @Provides
    @IntoMap
    @StringKey("assist")
    public Class<? extends DataProvider> getAssistViewDataProvider() {
        return AssistViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("change_password")
    public Class<? extends DataProvider> getChangePasswordComponentDataProvider() {
        return ProfileComponentDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("collab")
    public Class<? extends DataProvider> getCollabDataProvider() {
        return CollabDataProviderImpl.class;
    }

    /**
     * The key carries a planner_ prefix that the method name lacks, so lookups must include it.
     */
    @Provides
    @IntoMap
    @StringKey("planner_contact_advisor")
    public Class<? extends DataProvider> getContactAdvisorDataProvider() {
        return ContactAdvisorDataProviderImpl.class;
    }


    @Provides
    @IntoMap
    @StringKey("content_attachment_viewer")
    public Class<? extends DataProvider> getContentAttachmentDataProvider() {
        return ContentAttachmentViewerDataProviderImpl.class;
    }


    @Provides
    @IntoMap
    @StringKey("content_load_detail")
    public Class<? extends DataProvider> getContentLoadDetailDataProvider() {
        return ContentLoadDetailDataProviderImpl.class;
    }

    /**
     * The key is coursecontentsettings with no underscores, unlike most keys here. For example, a
     * lookup of course_content_settings would find no entry.
     */
    @Provides
    @IntoMap
    @StringKey("coursecontentsettings")
    public Class<? extends DataProvider> getContentSettingsProvider() {
        return ContentSettingsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_announcement_create")
    public Class<? extends DataProvider> getCourseAnnouncementCreateDataProvider() {
        return CourseAnnouncementCreateDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_announcements")
    public Class<? extends DataProvider> getCourseAnnouncementsDataProvider() {
        return CourseAnnouncementsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_assessments")
    public Class<? extends DataProvider> getCourseAssessmentsDataProvider() {
        return CourseAssessmentsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_collab_sessions")
    public Class<? extends DataProvider> getCourseCollabSessionsDataProvider() {
        return CourseCollabSessionsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_content")
    public Class<? extends DataProvider> getCourseContentDataProvider() {
        return CourseContentDataProviderImpl.class;
    }

    /**
     * CourseCalendarDataProviderImpl is also the value for course_due_date, so calendar and
     * due-date lookups yield the same class.
     */
    @Provides
    @IntoMap
    @StringKey("course_calendar")
    public Class<? extends DataProvider> getCourseCourseCalendarDataProvider() {
        return CourseCalendarDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_detail")
    public Class<? extends DataProvider> getCourseCourseDetailsDataProvider() {
        return CourseDetailsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_group")
    public Class<? extends DataProvider> getCourseDiscussionGroupDataProvider() {
        return CourseDiscussionGroupDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussions")
    public Class<? extends DataProvider> getCourseDiscussionsDataProvider() {
        return CourseDiscussionsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_discussion_response_thread")
    public Class<? extends DataProvider> getCourseDiscussionsThreadDataProvider() {
        return CourseDiscussionResponseThreadDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_due_date")
    public Class<? extends DataProvider> getCourseDueDateComponentProvider() {
        return CourseCalendarDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_grades")
    public Class<? extends DataProvider> getCourseGradesDataProvider() {
        return CourseGradesDataProviderImpl.class;
    }

    /**
     * Like coursecontentsettings, this key has no underscore, so course_journal would not match
     * it.
     */
    @Provides
    @IntoMap
    @StringKey("coursejournal")
    public Class<? extends DataProvider> getCourseJournalComponentProvider() {
        return CourseJournalDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_messages")
    public Class<? extends DataProvider> getCourseMessagesDataProvider() {
        return CourseMessagesDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_overview")
    public Class<? extends DataProvider> getCourseOverviewDataProvider() {
        return CourseOverviewDataProviderImpl.class;
    }

    /**
     * CourseTimelineDataProviderImpl also backs organization_timeline, so course and organization
     * timelines share one provider class.
     */
    @Provides
    @IntoMap
    @StringKey("course_timeline")
    public Class<? extends DataProvider> getCourseTimelineDataProvider() {
        return CourseTimelineDataProviderImpl.class;
    }

    /**
     * The key uses a hyphen rather than an underscore, so a lookup of debug_settings would miss
     * this entry.
     */
    @Provides
    @IntoMap
    @StringKey("debug-settings")
    public Class<? extends DataProvider> getDebugSettingDataProvider() {
        return DebugSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("email_notification")
    public Class<? extends DataProvider> getEmailNotificationComponentProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("feedback")
    public Class<? extends DataProvider> getFeedbackDataProvider() {
        return StudentFeedbackDataProvider.class;
    }

    /**
     * FileViewDataProviderImpl backs five keys: file_view, the three course_*_file_View keys and
     * multi_attachment_file_view.
     */
    @Provides
    @IntoMap
    @StringKey("file_view")
    public Class<? extends DataProvider> getFileViewDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    /**
     * The three course_*_file_View keys end in a capital V, while file_view is all lower case. Map
     * lookup is case-sensitive, so for example course_rwd_file_view would return no class.
     */
    @Provides
    @IntoMap
    @StringKey("course_rwd_file_View")
    public Class<? extends DataProvider> getFileViewRWDDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_tools_file_View")
    public Class<? extends DataProvider> getFileViewToolsDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("course_institution_file_View")
    public Class<? extends DataProvider> getFileViewInstitutionDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("grades")
    public Class<? extends DataProvider> getGradesDataProvider() {
        return GradesDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("grading_criteria")
    public Class<? extends DataProvider> getGradingCriteriaDataProvider() {
        return GradingCriteriaDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("help")
    public Class<? extends DataProvider> getHelpDataProvider() {
        return HelpDataProviderImpl.class;
    }

    /**
     * The institution key maps to AssistViewDataProviderImpl. It is a separate entry from
     * course_institution_file_View, which goes to the file-view class.
     */
    @Provides
    @IntoMap
    @StringKey("institution")
    public Class<? extends DataProvider> getInstitutionDataProvider() {
        return AssistViewDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("login")
    public Class<? extends DataProvider> getLoginDataProvider() {
        return LoginDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("logout")
    public Class<? extends DataProvider> getLogoutDataProvider() {
        return LogoutDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("multi_attachment_file_view")
    public Class<? extends DataProvider> getMultiAttachmentFileViewDataProvider() {
        return FileViewDataProviderImpl.class;
    }

    /**
     * The key ends in _update, and no entry exists under plain planner_my_interests.
     */
    @Provides
    @IntoMap
    @StringKey("planner_my_interests_update")
    public Class<? extends DataProvider> getMyInterestsUpdateDataProvider() {
        return PlannerMyInterestsDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_content_select")
    public Class<? extends DataProvider> getOfflineContentSelectDataProvider() {
        return OfflineContentSelectDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("offline_setting")
    public Class<? extends DataProvider> getOfflineSettingDataProvider() {
        return OfflineSettingDataProviderImpl.class;
    }

    /**
     * The only timeline key without the course_ prefix. It still resolves to the same class as
     * course_timeline.
     */
    @Provides
    @IntoMap
    @StringKey("organization_timeline")
    public Class<? extends DataProvider> getOrganizationTimelineDataProvider() {
        return CourseTimelineDataProviderImpl.class;
    }

    /**
     * PlannerPersonalInfoDataProviderImpl backs both planner_personal_information keys, ftue and setting.
     */
    @Provides
    @IntoMap
    @StringKey("planner_personal_information_ftue")
    public Class<? extends DataProvider> getPersonalInfoFtueDataProvider() {
        return PlannerPersonalInfoDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_personal_information_setting")
    public Class<? extends DataProvider> getPersonalInfoSettingsDataProvider() {
        return PlannerPersonalInfoDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_plan_list")
    public Class<? extends DataProvider> getPlanListDataProvider() {
        return PlannerPlanListDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_base")
    public Class<? extends DataProvider> getPlannerBaseDataProvider() {
        return PlannerBaseDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_course_detail")
    public Class<? extends DataProvider> getPlannerCourseDetailDataProvider() {
        return PlannerCourseDetailDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_discover")
    public Class<? extends DataProvider> getPlannerDiscoverDataProvider() {
        return PlannerDiscoverDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_location_preference")
    public Class<? extends DataProvider> getPlannerLocationPreferenceDataProvider() {
        return PlannerLocationPreferenceDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("profile")
    public Class<? extends DataProvider> getProfileDataProvider() {
        return ProfileComponentDataProviderImpl.class;
    }

    /**
     * Despite the profile_ prefix, this key resolves to SettingDataProviderImpl, not to
     * ProfileComponentDataProviderImpl.
     */
    @Provides
    @IntoMap
    @StringKey("profile_privacy")
    public Class<? extends DataProvider> getProfilePrivacyComponentDataProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("planner_program_list")
    public Class<? extends DataProvider> getProgramListDataProvider() {
        return PlannerProgramListDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("pronoun")
    public Class<? extends DataProvider> getPronounDataProvider() {
        return ProfileComponentDataProviderImpl.class;
    }

    /**
     * push_notification_setting goes to PushNotificationSettingDataProviderImpl, while
     * push_setting and push_additional_setting share PushSettingDataProviderImpl. The two classes
     * come from the same package but are separate types, so these keys do not all behave alike.
     */
    @Provides
    @IntoMap
    @StringKey("push_notification_setting")
    public Class<? extends DataProvider> getPushNotificationSettingDataProvider() {
        return PushNotificationSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("push_additional_setting")
    public Class<? extends DataProvider> getPushSettingAdditionalDataProvider() {
        return PushSettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("push_setting")
    public Class<? extends DataProvider> getPushSettingDataProvider() {
        return PushSettingDataProviderImpl.class;
    }

    /**
     * settings (plural) is the key registered here, and settings_language is a separate key. Both
     * resolve to SettingDataProviderImpl.
     */
    @Provides
    @IntoMap
    @StringKey("settings")
    public Class<? extends DataProvider> getSettingComponentDataProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("settings_language")
    public Class<? extends DataProvider> getSettingLanguageComponentDataProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("stream")
    public Class<? extends DataProvider> getStreamComponentProvider() {
        return StreamDataProviderImpl.class;
    }

    /**
     * Unlike stream, which uses StreamDataProviderImpl, both stream notification keys resolve to
     * SettingDataProviderImpl.
     */
    @Provides
    @IntoMap
    @StringKey("stream_notification_setting")
    public Class<? extends DataProvider> getStreamNotificationSettingComponentProvider() {
        return SettingDataProviderImpl.class;
    }

    @Provides
    @IntoMap
    @StringKey("stream_notification_sub_setting")
    public Class<? extends DataProvider> getStreamNotificationSubComponentProvider() {
        return SettingDataProviderImpl.class;
    }

    /**
     * The order of methods in this class does not affect which class a key finds, since each entry
     * is matched by its key alone.
     */
    @Provides
    @IntoMap
    @StringKey("touch_id")
    public Class<? extends DataProvider> getTouchIDDataProvider() {
        return TouchIDDataProviderImpl.class;
    }
}
