/*
 * Builds the lookup tables behind StudentAppComponent: one map from screen-key strings to
 * component objects and one from key strings to data providers, plus one menu provider and one
 * setting provider. Every map value comes from a per-key factory class, which is handed the module
 * object stored by the constructor. Both maps are rebuilt from scratch on each call, keep their
 * put order when iterated, and come back as immutable Guava maps. Most keys occur in both maps. An
 * entry in one map lines up with its partner in the other only when the key strings are identical,
 * character for character.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.bbstudent.application.StudentAppComponent;
import com.melnofen.android.bbstudent.application.StudentComponentModule;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAboutComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAdditionalNameComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssessmentDetailImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssessmentGradingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssessmentOverviewComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssessmentSubmissionDetailImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetAssistViewComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetChangePasswordComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCollabComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetContactAdvisorComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetContentAttributionComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetContentLoadDetailComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseAnnouncementsComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseAssessmentsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseCalendarComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseContentComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseContentSettingsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseDetailsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseDiscussionsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseDueDateComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseGradesComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseJournalComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseMessageComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseOverviewComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetCourseTimelineComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetDebugSettingComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetDueDatesComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetEmailNotificationComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFeedbackComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFileViewFeedbackComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFileViewInstitutionComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFileViewMessagesComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFileViewRWDComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetFileViewToolsComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetGradeComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetGradingCriteriaComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetHelpComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetInstitutionComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetLoginComponentImplFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetLogoutComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetMultiAttachmentComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetOfflineContentSelectComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetOfflineSettingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetOrganizationTimelineComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetProfileComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetProfilePrivacyComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetPronounComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetPushNotificationSettingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetPushSettingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetSettingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetSettingsLanguageComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetStreamComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetStreamNotificationSubComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetTouchIDComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentComponentModule_GetViewFileComponentEntryFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAboutComponentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAdditionalNameDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssessmentDetailDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssessmentGradingDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetAssistViewDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCollabDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetContactAdvisorDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetContentAttachmentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetContentLoadDetailDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetContentSettingsProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseContentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseDueDateComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseGradesDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseJournalComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseMessagesDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseOverviewDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetCourseTimelineDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetDebugSettingDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetEmailNotificationComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetFeedbackDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetFileViewDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetFileViewRWDDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetFileViewToolsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetGradesDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetGradingCriteriaDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetHelpDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetInstitutionDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetLoginDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetLogoutDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetMenuProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetMyInterestsUpdateDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPersonalInfoFtueDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPersonalInfoSettingsDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPlanListDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPlannerBaseDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPlannerCourseDetailDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPlannerDiscoverDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPlannerLocationPreferenceDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetProgramListDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetOfflineSettingDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetProfileDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPronounDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetPushSettingDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetSettingComponentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetSettingProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetStreamComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory;
import com.melnofen.android.bbstudent.application.StudentDataProviderModule_GetTouchIDDataProviderFactory;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The builders and the returned maps are raw types, so every put is an unchecked call; this
 * annotation silences those warnings for the whole class. As a result nothing here checks what
 * type a stored value has, and a caller's cast on the looked-up value is the only point where the
 * type is decided.
 */
@SuppressWarnings("unchecked")
public final class StudentComponentRegistry implements StudentAppComponent {
    /**
     * Every value in getComponentMap comes from this module, which is passed as the single
     * argument to each component factory call. The field is public and final, so it cannot be
     * reassigned after construction but can be read from outside.
     */
    public final StudentComponentModule componentModule;
    /**
     * Every value in getDataProviderMap comes from this module. getMenuDataProvider and
     * getSettingProvider do not read it, because their factory methods take no argument.
     */
    public final StudentDataProviderModule dataProviderModule;

    /**
     * Only stores the two modules, with no null check and no other work. No component or provider
     * is built until one of the map methods is called.
     */
    public StudentComponentRegistry(StudentComponentModule studentComponentModule,
                                    StudentDataProviderModule studentDataProviderModule)
    {
        this.componentModule = studentComponentModule;
        this.dataProviderModule = studentDataProviderModule;
    }

    /**
     * Each call runs all the component factories against componentModule and returns a new map, so
     * repeated calls repeat the whole construction. The raw Map return type leaves keys and values
     * untyped for callers.
     */
    @Override
    public final Map getComponentMap() {
        // The 64 is only a presizing hint for the builder and should match the number of put calls
        // below; a wrong value changes nothing in the result. Keys must be distinct, because
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so a
        // copied line fails the whole map instead of replacing the earlier entry. A null value
        // throws NullPointerException at put.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(64);
        // A local copy of the final field, so each put line is shorter. Reading the field directly
        // would give the same result, because the field cannot change.
        StudentComponentModule mod = componentModule;

        // login is put first, and ImmutableMap iterates in insertion order, so it comes first in
        // keySet and entrySet. Moving put lines around changes only that iteration order, never
        // the result of a lookup by key.
        builder.put("login", StudentComponentModule_GetLoginComponentImplFactory.getLoginComponentImpl(mod));

        // This key uses a hyphen where most other keys use underscores. Map lookups compare the
        // exact string, so "debug_settings" would return null; getDataProviderMap uses the same
        // hyphenated spelling.
        builder.put("debug-settings", StudentComponentModule_GetDebugSettingComponentImplFactory.getDebugSettingComponentImpl(mod));
        // course_timeline and organization_timeline are separate keys with separate factories.
        // Each has a data provider under the identical key in getDataProviderMap.
        builder.put("course_timeline", StudentComponentModule_GetCourseTimelineComponentEntryFactory.getCourseTimelineComponentEntry(mod));
        builder.put("organization_timeline", StudentComponentModule_GetOrganizationTimelineComponentEntryFactory.getOrganizationTimelineComponentEntry(mod));
        builder.put("course_overview", StudentComponentModule_GetCourseOverviewComponentEntryFactory.getCourseOverviewComponentEntry(mod));
        builder.put("course_calendar", StudentComponentModule_GetCourseCalendarComponentEntryFactory.getCourseCalendarComponentEntry(mod));
        // The key is the singular course_detail. The key string, not the factory class name, is
        // what a lookup matches, and getDataProviderMap stores its provider under the same
        // singular form.
        builder.put("course_detail", StudentComponentModule_GetCourseDetailsComponentEntryFactory.getCourseDetailsComponentEntry(mod));

        // Split over two lines only for length. Impl factories and ComponentEntry factories are
        // called the same way here, as a static method taking the module as its only argument.
        builder.put("course_announcements",
                StudentComponentModule_GetCourseAnnouncementsComponentImplFactory.getCourseAnnouncementsComponentImpl(mod));
        // feedback and the later assessment_feedback are distinct keys with different factories. A
        // lookup with one never returns the other's component.
        builder.put("feedback", StudentComponentModule_GetFeedbackComponentImplFactory.getFeedbackComponentImpl(mod));

        // The key assessment_detail and the submission_detail key two lines below both come from
        // Assessment-named factories. Only the key strings are visible to callers, and both keys
        // are repeated verbatim in getDataProviderMap.
        builder.put("assessment_detail", StudentComponentModule_GetAssessmentDetailImplFactory.getAssessmentDetailImpl(mod));
        builder.put("course_content", StudentComponentModule_GetCourseContentComponentEntryFactory.getCourseContentComponentEntry(mod));
        builder.put("submission_detail", StudentComponentModule_GetAssessmentSubmissionDetailImplFactory.getAssessmentSubmissionDetailImpl(mod));
        // content_attachment_viewer gets its provider in getDataProviderMap from the
        // ContentAttachment provider factory. The pairing between the two maps rests only on this
        // key string.
        builder.put("content_attachment_viewer", StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory.getContentAttachmentViewerComponentEntry(mod));
        // file_view is lower case throughout, while the five course_..._file_View keys further
        // down end in a capital V. Because keys are case-sensitive, each must be looked up with
        // exactly the casing it is put with.
        builder.put("file_view", StudentComponentModule_GetViewFileComponentEntryFactory.getViewFileComponentEntry(mod));
        // multi_attachment_file_view also ends in lower-case view, unlike the course_..._file_View
        // group. Its data provider sits under the same lower-case key.
        builder.put("multi_attachment_file_view", StudentComponentModule_GetMultiAttachmentComponentEntryFactory.getMultiAttachmentComponentEntry(mod));
        // The list key uses the plural discussions, while the group and response-thread keys use
        // the singular discussion. getDataProviderMap repeats each spelling exactly, so changing
        // one means changing it in both maps.
        builder.put("course_discussions", StudentComponentModule_GetCourseDiscussionsComponentEntryFactory.getCourseDiscussionsComponentEntry(mod));
        builder.put("course_discussion_group", StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory.getCourseDiscussionsGroupComponentEntry(mod));
        builder.put("course_discussion_response_thread", StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory.getCourseDiscussionsThreadComponentEntry(mod));
        // stream is put early here but late in getDataProviderMap. That difference affects only
        // the order in which each map iterates.
        builder.put("stream", StudentComponentModule_GetStreamComponentEntryFactory.getStreamComponentEntry(mod));
        builder.put("grading_criteria", StudentComponentModule_GetGradingCriteriaComponentEntryFactory.getGradingCriteriaComponentEntry(mod));
        // settings and settings_language are separate keys, each with its own component here and
        // its own provider under the same key in the other map.
        builder.put("settings", StudentComponentModule_GetSettingComponentEntryFactory.getSettingComponentEntry(mod));
        builder.put("settings_language", StudentComponentModule_GetSettingsLanguageComponentEntryFactory.getSettingsLanguageComponentEntry(mod));
        builder.put("logout", StudentComponentModule_GetLogoutComponentEntryFactory.getLogoutComponentEntry(mod));

        // help and the logout key just above each pair with a provider under the same key in
        // getDataProviderMap.
        builder.put("help", StudentComponentModule_GetHelpComponentEntryFactory.getHelpComponentEntry(mod));
        // planner_contact_advisor is the only planner_ key in this map. The nine other planner_
        // keys exist only in getDataProviderMap, so getComponentMap().get with any of them returns
        // null.
        builder.put("planner_contact_advisor", StudentComponentModule_GetContactAdvisorComponentEntryFactory.getContactAdvisorComponentEntry(mod));
        // content_attribution has no entry in getDataProviderMap, so looking up this key there
        // returns null rather than a provider.
        builder.put("content_attribution", StudentComponentModule_GetContentAttributionComponentEntryFactory.getContentAttributionComponentEntry(mod));
        // grades and course_grades are distinct keys backed by different factories in both maps.
        builder.put("grades", StudentComponentModule_GetGradeComponentEntryFactory.getGradeComponentEntry(mod));
        builder.put("course_grades", StudentComponentModule_GetCourseGradesComponentEntryFactory.getCourseGradesComponentEntry(mod));
        builder.put("profile", StudentComponentModule_GetProfileComponentEntryFactory.getProfileComponentEntry(mod));
        builder.put("pronoun", StudentComponentModule_GetPronounComponentEntryFactory.getPronounComponentEntry(mod));
        builder.put("additional_name", StudentComponentModule_GetAdditionalNameComponentEntryFactory.getAdditionalNameComponentEntry(mod));
        builder.put("change_password", StudentComponentModule_GetChangePasswordComponentEntryFactory.getChangePasswordComponentEntry(mod));
        // offline_setting, and offline_content_select two lines down, each have a provider under
        // the identical key in getDataProviderMap.
        builder.put("offline_setting", StudentComponentModule_GetOfflineSettingComponentEntryFactory.getOfflineSettingComponentEntry(mod));
        builder.put("course_assessments", StudentComponentModule_GetCourseAssessmentsComponentEntryFactory.getCourseAssessmentsComponentEntry(mod));
        builder.put("offline_content_select", StudentComponentModule_GetOfflineContentSelectComponentEntryFactory.getOfflineContentSelectComponentEntry(mod));

        // course_collab_sessions and collab are separate keys. Each is matched to its own provider
        // in the other map.
        builder.put("course_collab_sessions", StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory.getCourseCollabSessionsComponentEntry(mod));
        builder.put("collab", StudentComponentModule_GetCollabComponentEntryFactory.getCollabComponentEntry(mod));
        builder.put("content_load_detail", StudentComponentModule_GetContentLoadDetailComponentEntryFactory.getContentLoadDetailComponentEntry(mod));
        builder.put("assessment_grading", StudentComponentModule_GetAssessmentGradingComponentEntryFactory.getAssessmentGradingComponentEntry(mod));
        // Three push keys follow: push_notification_setting, push_setting and
        // push_additional_setting. The order of their factory name parts differs from the key
        // strings, and only the key strings matter to lookups.
        builder.put("push_notification_setting", StudentComponentModule_GetPushNotificationSettingComponentEntryFactory.getPushNotificationSettingComponentEntry(mod));
        builder.put("push_setting", StudentComponentModule_GetPushSettingComponentEntryFactory.getPushSettingComponentEntry(mod));

        builder.put("push_additional_setting", StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory.getPushSettingAdditionalComponentEntry(mod));
        // touch_id is spelled the same way in getDataProviderMap, which is what ties this
        // component to its provider.
        builder.put("touch_id", StudentComponentModule_GetTouchIDComponentEntryFactory.getTouchIDComponentEntry(mod));
        // Only the key string is seen by lookups. The provider for this key in getDataProviderMap
        // comes from a factory with a different class name but is stored under the same key.
        builder.put("course_announcement_create", StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory.getCourseAnnouncemenetCreateComponentImpl(mod));
        builder.put("assist", StudentComponentModule_GetAssistViewComponentImplFactory.getAssistViewComponentImpl(mod));
        // institution and course_institution_file_View are unrelated keys. A lookup with one never
        // reaches the other's entry.
        builder.put("institution", StudentComponentModule_GetInstitutionComponentImplFactory.getInstitutionComponentImpl(mod));
        builder.put("course_messages", StudentComponentModule_GetCourseMessageComponentImplFactory.getCourseMessageComponentImpl(mod));
        // coursejournal and coursecontentsettings run their words together with no underscores.
        // Both maps use that run-together form, so "course_journal" would return null.
        builder.put("coursejournal", StudentComponentModule_GetCourseJournalComponentEntryFactory.getCourseJournalComponentEntry(mod));
        builder.put("coursecontentsettings", StudentComponentModule_GetCourseContentSettingsComponentEntryFactory.getCourseContentSettingsComponentEntry(mod));
        builder.put("assessment_overview", StudentComponentModule_GetAssessmentOverviewComponentEntryFactory.getAssessmentOverviewComponentEntry(mod));

        builder.put("assessment_feedback", StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory.getAssessmentFeedbackComponentEntry(mod));
        // Five file-view keys with the course_..._file_View pattern and a capital V start here. In
        // getDataProviderMap only the rwd, tools and institution ones have providers; the messages
        // and feedback ones do not.
        builder.put("course_rwd_file_View", StudentComponentModule_GetFileViewRWDComponentEntryFactory.getFileViewRWDComponentEntry(mod));
        builder.put("course_tools_file_View", StudentComponentModule_GetFileViewToolsComponentEntryFactory.getFileViewToolsComponentEntry(mod));
        // course_messages_file_View has no counterpart in getDataProviderMap, so a provider lookup
        // with this key returns null.
        builder.put("course_messages_file_View", StudentComponentModule_GetFileViewMessagesComponentEntryFactory.getFileViewMessagesComponentEntry(mod));
        builder.put("course_institution_file_View", StudentComponentModule_GetFileViewInstitutionComponentEntryFactory.getFileViewInstitutionComponentEntry(mod));
        // course_feedback_file_View likewise has no data provider entry, unlike the plain feedback
        // key.
        builder.put("course_feedback_file_View", StudentComponentModule_GetFileViewFeedbackComponentEntryFactory.getFileViewFeedbackComponentEntry(mod));
        // course_messages_landing_list is absent from getDataProviderMap. A provider lookup with
        // it returns null, while course_messages does have a provider.
        builder.put("course_messages_landing_list", StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory.getCourseMessagesLandingListComponentEntry(mod));
        // course_due_date and due_dates below are different keys. Only course_due_date has a
        // matching data provider.
        builder.put("course_due_date", StudentComponentModule_GetCourseDueDateComponentEntryFactory.getCourseDueDateComponentEntry(mod));
        // Unlike the other lines, this value is taken from a factory object that create(mod)
        // builds and get() then reads, instead of from a static getter taking the module. The
        // result is put the same way. due_dates has no data provider entry.
        builder.put("due_dates", StudentComponentModule_GetDueDatesComponentEntryFactory.create(mod).get());
        // profile_privacy comes after the due-date keys here but among the settings keys in
        // getDataProviderMap. Positions differ only for iteration order.
        builder.put("profile_privacy", StudentComponentModule_GetProfilePrivacyComponentEntryFactory.getProfilePrivacyComponentEntry(mod));

        // email_notification and the two stream_notification keys below pair one-to-one with
        // providers of the same keys.
        builder.put("email_notification", StudentComponentModule_GetEmailNotificationComponentEntryFactory.getEmailNotificationComponentEntry(mod));
        builder.put("stream_notification_setting", StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory.getStreamNotificationSettingComponentEntry(mod));
        builder.put("stream_notification_sub_setting", StudentComponentModule_GetStreamNotificationSubComponentEntryFactory.getStreamNotificationSubComponentEntry(mod));
        // about is the last key put, so it is last when this map is iterated.
        builder.put("about", StudentComponentModule_GetAboutComponentEntryFactory.getAboutComponentEntry(mod));

        // The returned map keeps put order when iterated. Because it is an ImmutableMap, calls to
        // put or remove on it throw UnsupportedOperationException instead of changing it.
        return builder.build();
    }

    /**
     * Each call runs every data-provider factory against dataProviderModule and returns a new
     * immutable map. As with the component map, repeated calls repeat all of that work.
     */
    @Override
    public final Map getDataProviderMap() {
        // 68: 59 of the 64 component keys (five have no data provider here: content_attribution,
        // course_messages_file_View, course_feedback_file_View, course_messages_landing_list and
        // due_dates, so a lookup here with one of them returns null), and the nine planner keys
        // (planner_base, planner_discover, ...), which no component of the component map has.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(68);
        // A local copy of the final field, used only to shorten the put lines below.
        StudentDataProviderModule mod = dataProviderModule;

        // login is first here as well, so both maps start iteration with the same key even though
        // their later orders differ.
        builder.put("login", StudentDataProviderModule_GetLoginDataProviderFactory.getLoginDataProvider(mod));
        // The same hyphenated key as in getComponentMap. Keeping the spelling identical is what
        // pairs this provider with the debug settings component.
        builder.put("debug-settings", StudentDataProviderModule_GetDebugSettingDataProviderFactory.getDebugSettingDataProvider(mod));
        builder.put("course_timeline", StudentDataProviderModule_GetCourseTimelineDataProviderFactory.getCourseTimelineDataProvider(mod));
        builder.put("organization_timeline", StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory.getOrganizationTimelineDataProvider(mod));
        builder.put("course_overview", StudentDataProviderModule_GetCourseOverviewDataProviderFactory.getCourseOverviewDataProvider(mod));
        // The keys here must match the component keys exactly, while the factory class names need
        // not. This line and the next show course_calendar and course_detail drawn from factories
        // whose names follow another pattern.
        builder.put("course_calendar", StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory.getCourseCourseCalendarDataProvider(mod));
        builder.put("course_detail", StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory.getCourseCourseDetailsDataProvider(mod));
        builder.put("course_announcements", StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory.getCourseAnnouncementsDataProvider(mod));
        builder.put("feedback", StudentDataProviderModule_GetFeedbackDataProviderFactory.getFeedbackDataProvider(mod));
        builder.put("assessment_detail", StudentDataProviderModule_GetAssessmentDetailDataProviderFactory.getAssessmentDetailDataProvider(mod));
        // submission_detail is put before course_content here but after it in getComponentMap.
        // Only iteration order differs, not lookups.
        builder.put("submission_detail", StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory.getAssessmentSubmissionDetailDataProvider(mod));
        builder.put("course_content", StudentDataProviderModule_GetCourseContentDataProviderFactory.getCourseContentDataProvider(mod));
        builder.put("content_attachment_viewer", StudentDataProviderModule_GetContentAttachmentDataProviderFactory.getContentAttachmentDataProvider(mod));
        // file_view gets the general FileView provider. The tools, RWD and institution keys that
        // follow each get their own factory's provider.
        builder.put("file_view", StudentDataProviderModule_GetFileViewDataProviderFactory.getFileViewDataProvider(mod));
        builder.put("course_tools_file_View", StudentDataProviderModule_GetFileViewToolsDataProviderFactory.getFileViewToolsDataProvider(mod));
        builder.put("course_rwd_file_View", StudentDataProviderModule_GetFileViewRWDDataProviderFactory.getFileViewRWDDataProvider(mod));
        builder.put("course_institution_file_View", StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory.getFileViewInstitutionDataProvider(mod));
        // multi_attachment_file_view pairs with the component under the same lower-case key.
        builder.put("multi_attachment_file_view", StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory.getMultiAttachmentFileViewDataProvider(mod));

        // Here response_thread comes before group, the reverse of getComponentMap. Lookups are
        // unaffected, only iteration order.
        builder.put("course_discussions", StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory.getCourseDiscussionsDataProvider(mod));
        builder.put("course_discussion_response_thread", StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory.getCourseDiscussionsThreadDataProvider(mod));
        builder.put("course_discussion_group", StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory.getCourseDiscussionGroupDataProvider(mod));
        builder.put("grading_criteria", StudentDataProviderModule_GetGradingCriteriaDataProviderFactory.getGradingCriteriaDataProvider(mod));
        builder.put("settings", StudentDataProviderModule_GetSettingComponentDataProviderFactory.getSettingComponentDataProvider(mod));
        builder.put("settings_language", StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory.getSettingLanguageComponentDataProvider(mod));
        // profile_privacy appears here among the settings keys. The key string, not its position,
        // links it to the component.
        builder.put("profile_privacy", StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory.getProfilePrivacyComponentDataProvider(mod));

        builder.put("logout", StudentDataProviderModule_GetLogoutDataProviderFactory.getLogoutDataProvider(mod));
        builder.put("help", StudentDataProviderModule_GetHelpDataProviderFactory.getHelpDataProvider(mod));
        // planner_contact_advisor is the one planner_ key with entries in both maps.
        builder.put("planner_contact_advisor", StudentDataProviderModule_GetContactAdvisorDataProviderFactory.getContactAdvisorDataProvider(mod));
        // planner_base starts the nine planner keys that have no component entry. Each of the nine
        // lines obtains its value through create(mod).get(), a factory object bound to the module
        // and then read, rather than through a static getter.
        builder.put("planner_base", StudentDataProviderModule_GetPlannerBaseDataProviderFactory.create(mod).get());
        builder.put("planner_discover", StudentDataProviderModule_GetPlannerDiscoverDataProviderFactory.create(mod).get());
        builder.put("planner_location_preference", StudentDataProviderModule_GetPlannerLocationPreferenceDataProviderFactory.create(mod).get());
        // The key planner_my_interests_update and its factory name differ in form. As elsewhere,
        // callers match only the key string.
        builder.put("planner_my_interests_update", StudentDataProviderModule_GetMyInterestsUpdateDataProviderFactory.create(mod).get());
        // The ftue and setting personal-information keys are distinct, each with its own factory.
        // A lookup with one never returns the other's provider.
        builder.put("planner_personal_information_ftue", StudentDataProviderModule_GetPersonalInfoFtueDataProviderFactory.create(mod).get());
        builder.put("planner_personal_information_setting", StudentDataProviderModule_GetPersonalInfoSettingsDataProviderFactory.create(mod).get());
        builder.put("planner_program_list", StudentDataProviderModule_GetProgramListDataProviderFactory.create(mod).get());
        builder.put("planner_plan_list", StudentDataProviderModule_GetPlanListDataProviderFactory.create(mod).get());
        // planner_course_detail and course_detail are separate keys. The prefix keeps this
        // provider apart from the course details provider put earlier.
        builder.put("planner_course_detail", StudentDataProviderModule_GetPlannerCourseDetailDataProviderFactory.create(mod).get());
        // grades and course_grades here mirror the two keys in getComponentMap, each filled from
        // its own provider factory.
        builder.put("grades", StudentDataProviderModule_GetGradesDataProviderFactory.getGradesDataProvider(mod));
        builder.put("course_grades", StudentDataProviderModule_GetCourseGradesDataProviderFactory.getCourseGradesDataProvider(mod));
        builder.put("profile", StudentDataProviderModule_GetProfileDataProviderFactory.getProfileDataProvider(mod));
        builder.put("pronoun", StudentDataProviderModule_GetPronounDataProviderFactory.getPronounDataProvider(mod));
        builder.put("additional_name", StudentDataProviderModule_GetAdditionalNameDataProviderFactory.getAdditionalNameDataProvider(mod));
        builder.put("change_password", StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory.getChangePasswordComponentDataProvider(mod));
        // offline_setting and offline_content_select come in the same relative order as in
        // getComponentMap.
        builder.put("offline_setting", StudentDataProviderModule_GetOfflineSettingDataProviderFactory.getOfflineSettingDataProvider(mod));
        builder.put("course_assessments", StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory.getCourseAssessmentsDataProvider(mod));
        builder.put("offline_content_select", StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory.getOfflineContentSelectDataProvider(mod));

        // course_collab_sessions and collab each pair with the component stored under the same
        // key.
        builder.put("course_collab_sessions", StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory.getCourseCollabSessionsDataProvider(mod));
        builder.put("collab", StudentDataProviderModule_GetCollabDataProviderFactory.getCollabDataProvider(mod));
        builder.put("content_load_detail", StudentDataProviderModule_GetContentLoadDetailDataProviderFactory.getContentLoadDetailDataProvider(mod));
        builder.put("assessment_grading", StudentDataProviderModule_GetAssessmentGradingDataProviderFactory.getAssessmentGradingDataProvider(mod));
        builder.put("push_notification_setting", StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory.getPushNotificationSettingDataProvider(mod));
        builder.put("push_setting", StudentDataProviderModule_GetPushSettingDataProviderFactory.getPushSettingDataProvider(mod));
        builder.put("push_additional_setting", StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory.getPushSettingAdditionalDataProvider(mod));
        builder.put("touch_id", StudentDataProviderModule_GetTouchIDDataProviderFactory.getTouchIDDataProvider(mod));
        // This provider is stored under the same course_announcement_create key as its component.
        // The factory class names on the two sides differ, and that has no effect on lookups.
        builder.put("course_announcement_create", StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory.getCourseAnnouncementCreateDataProvider(mod));
        builder.put("assist", StudentDataProviderModule_GetAssistViewDataProviderFactory.getAssistViewDataProvider(mod));
        builder.put("institution", StudentDataProviderModule_GetInstitutionDataProviderFactory.getInstitutionDataProvider(mod));
        // course_messages is the only messages-related key with a provider.
        // course_messages_landing_list and course_messages_file_View have none.
        builder.put("course_messages", StudentDataProviderModule_GetCourseMessagesDataProviderFactory.getCourseMessagesDataProvider(mod));

        // The run-together keys coursejournal and coursecontentsettings match getComponentMap
        // exactly. The provider factory names do not repeat those key forms.
        builder.put("coursejournal", StudentDataProviderModule_GetCourseJournalComponentProviderFactory.getCourseJournalComponentProvider(mod));
        builder.put("coursecontentsettings", StudentDataProviderModule_GetContentSettingsProviderFactory.getContentSettingsProvider(mod));
        builder.put("assessment_overview", StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory.getAssessmentOverviewDataProvider(mod));
        builder.put("assessment_feedback", StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory.getAssessmentFeedbackDataProvider(mod));
        // stream is put near the end here, so it iterates late in this map but early in the
        // component map.
        builder.put("stream", StudentDataProviderModule_GetStreamComponentProviderFactory.getStreamComponentProvider(mod));
        // course_due_date has a provider here, while due_dates has none.
        builder.put("course_due_date", StudentDataProviderModule_GetCourseDueDateComponentProviderFactory.getCourseDueDateComponentProvider(mod));
        builder.put("email_notification", StudentDataProviderModule_GetEmailNotificationComponentProviderFactory.getEmailNotificationComponentProvider(mod));

        builder.put("stream_notification_setting", StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory.getStreamNotificationSettingComponentProvider(mod));
        builder.put("stream_notification_sub_setting", StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory.getStreamNotificationSubComponentProvider(mod));
        // about is the last key in both maps.
        builder.put("about", StudentDataProviderModule_GetAboutComponentDataProviderFactory.getAboutComponentDataProvider(mod));

        // build() rejects a repeated key here too. A new planner or other key must not reuse any
        // string already put above, or every call of this method fails.
        return builder.build();
    }

    /**
     * This method does not read dataProviderModule. The factory method is static and takes no
     * argument, so the module passed to the constructor has no effect on the menu provider
     * returned.
     */
    @Override
    public final MenuProvider getMenuDataProvider() {
        return StudentDataProviderModule_GetMenuProviderFactory.getMenuProvider();
    }

    /**
     * Like getMenuDataProvider, this takes no module. The setting provider comes from a static,
     * argument-free factory method, independent of either field.
     */
    @Override
    public final SettingProvider getSettingProvider() {
        return StudentDataProviderModule_GetSettingProviderFactory.getSettingProvider();
    }
}
