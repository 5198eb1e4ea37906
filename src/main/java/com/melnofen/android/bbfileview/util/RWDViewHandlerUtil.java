/*
 * Translates the callback-type strings that web screens report into three decisions for the native
 * screen: whether the bottom bar is visible, which pair of labels the toolbar shows, and whether
 * an overflow menu is offered, along with a key naming that menu. All methods are static and share
 * no fields, so callers may use them in any order. Title resolution reads the optional pageTitle,
 * prevState and contentTitle entries from the callback's JSON payload. It tries student-only
 * mappings first, then a general mapping, and otherwise ends with a fixed loading placeholder.
 * Every toolbar pair and every overflow decision is logged before it is returned.
 */
package com.melnofen.android.bbfileview.util;

import android.util.Pair;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ResourceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three independent lookup tables keyed by the same callback strings, so one callback can
 * have different answers in each table, and a new callback type needs a decision in every table
 * separately. For a non-null label that no table recognises, the results are false, a loading
 * title, or a (false, null) overflow pair.
 */
public class RWDViewHandlerUtil {

    /**
     * Returns true only when callBackType matches one of the labels below exactly, case included,
     * since a String switch compares with equals; a trailing space or a lower-case variant gives
     * false. A null callBackType throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static boolean getBottomBarShowStatus(String callBackType) {

        switch (callBackType) {
            case "COURSE_CONTENT_OPENED":
            case "COURSE_EDIT_BANNER_CLOSED":
            case "DISCUSSION_BOARD_OPENED":
            case "COURSE_MESSAGE_LIST_OPENED":
            case "ROSTER_OPENED":
            case "LINK_OPENED":
            case "GROUP_SET_LIST_OPENED":
            case "COURSE_ACTIVITY_ANALYTICS_OPENED":
            case "STUDENTS_TAB_OPENED":
            case "ATTENDANCE_STUDENT_RECORDS_OPENED":
            case "ATTENDANCE_CLOSED":
            case "TOOLS_OPENED":
            case "ATTENDANCE_OPENED":
            case "BOOKS_AND_TOOLS_OPENED":
            case "INSTITUTION_PAGE_OPENED":
            case "CONTENT_COPY_PANEL_CLOSED":
            case "QUESTION_ANALYSIS_OPENED":
            case "CONTENT_MARKET_OPENED":
            case "CREATE_NEW_CONTENT_ITEM_OPENED":
            case "COURSE_DETAIL_OPENED":
            case "CONTENT_COLLECTION_PANEL_OPENED":
            case "ENROLLMENT_CLOSED":
            case "ENROL_USERS_CLOSED":
            case "SCORM_ANALYSIS_REPORT_OPENED":
            case "EDIT_ENROLLMENT_CLOSED":
            case "GRADABLE_ITEM_TAB_OPENED":
            case "COURSE_CALENDAR_OPENED":
            case "BULK_EDIT_CONTENT_PANEL_CLOSED":
            case "COURSE_GROUPS_OPENED":
            case "COURSE_GROUPS_STUDENT_OPENED":
            case "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED":
            case "QUESTION_BANKS_CLOSED":
            case "DESCRIPTION_CLOSED":
            case "INSTITUTION_ADMIN_PAGE_OPENED":
            case "ANNOUNCEMENT_DETAIL_CLOSED":
            case "QUESTION_BANKS_OPENED":
            case "ANNOUNCEMENT_LIST_OPENED":
            case "IMPORT_CONTENT_PANEL_OPENED":
            case "COURSE_GRADE_OPENED":
            case "EXPORTS_PANEL_CLOSED":
                // All the labels above fall through to this one return, so adding a label anywhere
                // in the list makes the bar visible for that callback.
                return true;
        }
        // Every unlisted type hides the bar, including some closing callbacks whose opening
        // counterpart is listed; for example ROSTER_OPENED gives true while ROSTER_CLOSED gives
        // false.
        return false;
    }

    /**
     * Builds the toolbar result with fromScreen as the first element (the screen being left) and
     * toScreen as the second (the screen being shown). Every return in getToolBarTitle goes
     * through here, so each resolution leaves one info entry under the CallBackToolBarSet tag.
     */
    public static Pair<String, String> makeScreenPair(String fromScreen, String toScreen) {
        Logr.info("CallBackToolBarSet", "fromScreen : " + fromScreen + " toScreen" + toScreen);
        return new Pair<>(fromScreen, toScreen);
    }

    /**
     * Resolves the (previous screen, current screen) titles shown in the toolbar for a web callback.
     */
    public static Pair<String, String> getToolBarTitle(String callBackType, JSONObject jsonObject, String screen4Stat, String subScreen4Stat, String screen4LTIStat, String currentScreen, RoleMembershipType type) {
        // Reads three optional payload strings, then matches callBackType first against a
        // student-only table and then, if that found nothing, against a general table.
        // currentScreen is usually the first element and also stands in for an empty prevState or
        // pageTitle; screen4Stat, subScreen4Stat and screen4LTIStat are used only by the callbacks
        // that name them. Cases that end in break, and unknown types, reach the shared fallback at
        // the end. A null callBackType or jsonObject throws NullPointerException, because neither
        // is checked before use. The defaults start as empty strings so that later equals("")
        // checks work even when parsing fails.
        String pageTitle = "";
        String prevState = "";
        String contentTitle = "";
        try {
            // A missing key and an explicit JSON null both give the empty string, so every later
            // equals("") check treats them the same and none of the three locals is null.
            pageTitle = jsonObject.has("pageTitle") && !jsonObject.isNull("pageTitle") ? jsonObject.getString("pageTitle") : "";
            // Removes every occurrence of ".name" anywhere in the title, not only at the end; for
            // example "course.outline.name" becomes "course.outline", and "a.name.b.name" becomes
            // "a.b".
            pageTitle = pageTitle.replace(".name", "");
            prevState = jsonObject.has("prevState") && !jsonObject.isNull("prevState") ? jsonObject.getString("prevState") : "";
            contentTitle = jsonObject.has("contentTitle") && !jsonObject.isNull("contentTitle") ? jsonObject.getString("contentTitle") : "";
        } catch (JSONException e) {
            // Only JSONException is caught here. Locals that were assigned before the failing read
            // keep their values, so a failure on a later key still leaves the earlier strings
            // filled in.
            Logr.debug(e.getMessage());
            contentTitle = "";
        }

        // Students get their own titles for a subset of callbacks. A student callback that is not
        // listed here is not an error: it continues into the general switch below. A label that
        // appears in both tables therefore resolves differently by role; for example
        // ATTEMPT_REVIEW_OPENED shows contentTitle for students but a fixed new-assignment label
        // for everyone else.
        if (CommonUtil.isStudentRole(type)) {
            switch (callBackType) {
                // Students see the document resource label, while other roles reach the general
                // case, which shows the literal "Edit Document".
                case "DOCUMENT_OPENED":
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_file_icon_accessibility_document));
                case "ATTENDANCE_STUDENT_RECORDS_OPENED":
                case "ASSESSMENT_DETAIL_OPENED":
                case "ATTEMPT_OPENED":
                    // pageTitle is returned even when it is empty, unlike
                    // ASSESSMENT_OVERVIEW_OPENED below, which substitutes a fallback label.
                    return makeScreenPair(currentScreen, pageTitle);
                case "EVENT_VIEW_OPENED":
                case "ATTEMPT_REVIEW_OPENED":
                    // contentTitle may be empty here and no fallback is applied. The general table
                    // has no EVENT_VIEW_OPENED case, so for non-students that callback ends at the
                    // loading fallback.
                    return makeScreenPair(currentScreen, contentTitle);
                case "PREVIEW_SCORM_OPENED":
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_launch_scorm));
                case "ATTEMPT_RUBRIC_OPENED":
                case "ASSESSMENT_STUDENT_RUBRIC_OPENED":
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_rubric_details_title));
                case "ASSESSMENT_MULTIPLE_ATTEMPT_OPENED":
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_submission));
                case "OVERALL_GRADE_OPENED":
                    // Ignores currentScreen and uses two fixed labels, the same pair the general
                    // table gives COURSE_GRADE_OVERALL_GRADE_SETUP_OPENED.
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_gradebook), ResourceUtil.getString(R.string.bbkit_nav_title_overall_grade));
                case "DISCUSSION_DETAILS_OPENED":
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_discussion_details));
                // The braces only scope the if/else; both branches return, so control never falls
                // into the next case. An empty pageTitle shows the SCORM label, while non-students
                // get contentTitle or currentScreen from the general case instead.
                case "ASSESSMENT_OVERVIEW_OPENED": {
                    if (pageTitle.equals("")) {
                        return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_scorm));
                    } else{
                        return makeScreenPair(currentScreen, pageTitle);
                    }
                }
                case "JOURNAL_DETAILS_OPENED":
                    // Both labels are fixed resources, so neither the payload nor currentScreen
                    // affects this student title.
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_view_journal), ResourceUtil.getString(R.string.bbkit_journal_details));
                case "ANNOUNCEMENT_DETAIL_OPENED":
                    // Applies the same rule as the general ANNOUNCEMENT_DETAIL_OPENED case, so
                    // students and other roles get identical results for this callback.
                    return makeScreenPair(currentScreen, pageTitle.equals("") ? ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_announcements) : pageTitle);
            }
        }

        // This general table applies to all roles: student callbacks already answered above never
        // reach it, but unmatched student callbacks do. Many cases below follow one pattern: an
        // empty prevState is defaulted to currentScreen and then compared with route strings, so a
        // screen's own route stands in for a missing previous route.
        switch (callBackType) {
            case "CREATE_LINK_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_link));
            case "NEW_JOURNAL_TITLE_UPDATED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_journal));
            case "ASSESSMENT_OPENED":
                // When prevState is absent, currentScreen is compared instead, so a currentScreen
                // of "course.outline" still gives the edit label. Any other route breaks out to
                // the loading fallback; for example, prevState "course.grades" gives ("",
                // "Loading").
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                if (StringUtil.equals(prevState, "content-manage.create")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                break;
            case "COURSE_CONTENT_OPENED":
            case "COURSE_EDIT_BANNER_CLOSED":
            case "ROSTER_CLOSED":
            case "DISCUSSION_BOARD_OPENED":
            case "COURSE_MESSAGE_LIST_OPENED":
            case "COURSE_ACTIVITY_ANALYTICS_OPENED":
            case "STUDENTS_TAB_OPENED":
            case "COLLAB_SESSION_OPENED":
            case "ATTENDANCE_CLOSED":
            case "BOOKS_AND_TOOLS_CLOSED":
            case "QUESTION_ANALYTICS_SCORM_REPORT_OPENED":
            case "QUESTION_ANALYSIS_OPENED":
            case "EXPORT_GROUP_MEMBERS_PANEL_OPENED":
            case "SCORM_ANALYSIS_REPORT_OPENED":
            case "DISCUSSION_CLOSED":
            case "GRADABLE_ITEM_TAB_OPENED":
            case "JOURNAL_CLOSED":
            case "COURSE_CALENDAR_OPENED":
            case "COURSE_GROUPS_OPENED":
            case "PROGRESS_TRACKER_CLOSED":
            case "COURSE_GROUPS_STUDENT_OPENED":
            case "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED":
            case "QUESTION_BANKS_CLOSED":
            case "LEARNING_MODULE_OPENED":
            case "DESCRIPTION_CLOSED":
            case "ANNOUNCEMENT_DETAIL_CLOSED":
            case "ANNOUNCEMENT_LIST_OPENED":
            case "ASSESSMENT_CLOSED":
            case "COURSE_GRADE_OPENED":
            case "EXPORTS_PANEL_CLOSED":
                // This group of opening and closing callbacks passes screen4Stat straight through
                // as the shown title, so whatever the caller supplies, empty or null included,
                // appears unchanged.
                return makeScreenPair(currentScreen, screen4Stat);
            case "QUESTION_GOAL_ALIGNMENT_INST_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_goal_standards_title));
            case "DISCUSSION_PARTICIPANTS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
            case "GROUP_SET_DETAIL_OPENED":
                // Uses StringUtil.isEmpty rather than equals(""), and falls back to the groups
                // label when the payload gave no page title.
                return makeScreenPair(currentScreen, StringUtil.isEmpty(pageTitle) ? ResourceUtil.getString(R.string.bbkit_groups) : pageTitle);
            case "EDIT_PRESENTATION_OPENED":
            case "EDIT_HOMEWORK_OPENED":
            case "EDIT_EXAM_OPENED":
                // The three edit callbacks share one route check. "course.grades" or
                // "course.outline", taken from currentScreen when prevState is empty, gives the
                // edit label; any other route breaks to the loading fallback.
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                break;
            case "IP_CONTENT_COLLECTION_CLOSED":
            case "EDIT_BANNER_LOGO_OPENED":
                // These two callbacks resolve to the same institution/edit pair as
                // EDIT_BANNER_OPENED, EDIT_LINK_IMAGE_OPENED and BROWSER_SETTING_CLOSED further
                // down.
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_edit));
            case "EXPORTS_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_btn_export));
            case "ASSIGNMENT_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "DISCUSSION_TELEMETRY_OPENED":
                // Unlike the neighbouring cases, an empty prevState defaults to the literal
                // "Analytics" rather than currentScreen. After this line prevState is never empty,
                // so the empty-prevState check in the next case cannot fire for this callback.
                if (prevState.equals("")) {
                    prevState = "Analytics";
                }
                // An empty contentTitle is replaced with the discussion label before either
                // return, so both branches below show a non-empty title.
                if (contentTitle.equals("")) {
                    contentTitle = ResourceUtil.getString(R.string.bbkit_nav_title_discussion);
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, contentTitle);
                }
                // For the engagement route, the first element is also the discussion label, giving
                // (discussion label, contentTitle) instead of (currentScreen, contentTitle).
                if (StringUtil.equals(prevState, "course.engagement")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_discussion), contentTitle);
                }
                // falls through
            case "NEW_FOLDER_PANEL_OPENED":
                // Reached directly and by fall-through from DISCUSSION_TELEMETRY_OPENED. Worked
                // example: telemetry with an empty prevState and contentTitle sets prevState to
                // "Analytics" and contentTitle to the discussion label. It misses both of its own
                // checks, passes this line unchanged, misses both checks below, and returns the
                // attendance pair from the next case.
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "content-manage.create")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_folder));
                }
                // When the callback is telemetry, this route has already returned in the case
                // above, so this check only decides direct NEW_FOLDER_PANEL_OPENED callbacks.
                if (StringUtil.equals(prevState, "course.engagement")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_folder));
                }
                // falls through
            case "ATTENDANCE_STUDENT_RECORDS_OPENED":
                // Final landing for its own label and for both fall-through paths above: shows the
                // attendance label followed by pageTitle, which may be empty. For example,
                // NEW_FOLDER_PANEL_OPENED with prevState "course.outline" ends here.
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_attendance), pageTitle);
            case "ASSESSMENT_SETTINGS_OPENED":
                // Both an empty pageTitle and an empty prevState are replaced by currentScreen
                // before the route checks. For example, currentScreen "course.outline" with an
                // empty payload returns ("course.outline", "course.outline"). Any route other than
                // the two listed breaks to the loading fallback.
                if (pageTitle.equals("")) {
                    pageTitle = currentScreen;
                }
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "gradebook-item.assessment")) {
                    return makeScreenPair(currentScreen, pageTitle);
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, pageTitle);
                }
                break;
            case "FILE_OPENED":
                // An empty contentTitle shows the literal "Messages" rather than a resource
                // string.
                return makeScreenPair(currentScreen, contentTitle.equals("") ? "Messages" : contentTitle);
            case "CONTENT_COLLECTION_PICKER_CLOSED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_content_collection), "Collection");
            case "INSTITUTION_VIEW_LINKED_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_nav_title_view_all_links));
            case "DISCUSSION_PARTICIPANTS_OPENED":
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                // Four routes give the view-discussion label. Every other route, including a
                // currentScreen substituted for an empty prevState, gives the participants label,
                // so this case never reaches the loading fallback.
                if (StringUtil.equals(prevState, "course.grades") ||
                        StringUtil.equals(prevState, "course.engagement") ||
                        StringUtil.equals(prevState, "course.outline") ||
                        StringUtil.equals(prevState, "discussion-participants")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                }
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_participants));
            case "DOCUMENT_OPENED":
                return makeScreenPair(currentScreen, "Edit Document");
            case "COURSE_EDIT_BANNER_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_course_image));
            case "ATTENDANCE_STUDENT_RECORDS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_attendance));
            // The overflow table groups these same four callbacks under the ROSTER_OPENED key.
            case "ROSTER_OPENED":
            case "ENROL_USERS_CLOSED":
            case "COURSE_GRADE_ACCOMMODATION_CLOSED":
            case "EDIT_ENROLLMENT_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_roster));
            case "IP_CONTENT_COLLECTION_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_edit), ResourceUtil.getString(R.string.bbkit_nav_title_content_collection));
            case "COURSE_MESSAGE_OPENED":
                return makeScreenPair(currentScreen, contentTitle);
            case "LINK_OPENED":
            case "GRADES_AND_PARTICIPANTS_OPENED":
            case "EDIT_FILE_OPENED":
            case "ASSESSMENT_OVERVIEW_OPENED":
            case "STUDENT_ACTIVITY_OPENED":
                // An empty contentTitle repeats currentScreen as the shown title, for example
                // ("course.outline", "course.outline"). For students, ASSESSMENT_OVERVIEW_OPENED
                // is answered above and never reaches this case.
                return makeScreenPair(currentScreen, contentTitle.equals("") ? currentScreen : contentTitle);
            case "TOOLS_CLOSED":
                // Both elements come from caller parameters rather than from the payload;
                // ASSESSMENT_PREVIEW_OPENED below returns the same pair.
                return makeScreenPair(screen4LTIStat, subScreen4Stat);
            case "CONTENT_COLLECTION_PICKER_OPENED":
                // A non-empty prevState replaces currentScreen for the rest of this case. The
                // assignment changes only the local parameter, not the caller's variable.
                if (!prevState.equals("")) {
                    currentScreen = prevState;
                }

                // Three outcomes. The "scorm-settings" route gives the literal "SCORM" back label;
                // "content-collection" gives the collection label; anything else gives the
                // import-content label with an empty shown title. For example, an empty prevState
                // with currentScreen "course.outline" takes the last branch.
                if (StringUtil.equals(currentScreen, "scorm-settings")) {
                    return makeScreenPair("SCORM", ResourceUtil.getString(R.string.bbkit_nav_title_browse_content));
                } else if (StringUtil.equals(currentScreen, "content-collection")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_content_collection), ResourceUtil.getString(R.string.bbkit_nav_title_browse_content));
                } else {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_import_content), "");
                }
            case "EDIT_GRADE_ITEM_OPENED":
            case "ADD_GRADE_ITEM_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_add_item));
            case "GROUP_SET_LIST_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_course_groups));
            case "COURSE_GRADE_ADD_ITEM_CALCULATION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_calculation));
            case "LTI_LAUNCHED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_LTI_launch));
            case "SCORM_FILE_UPLOADED_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_scorm_settings));
            case "EDIT_BANNER_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_edit));
            case "SCORM_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "OFFLINE_GRADES_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_grades));
            case "EDIT_LINK_IMAGE_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_edit));
            case "ASSESSMENT_PREVIEW_OPENED":
                return makeScreenPair(screen4LTIStat, subScreen4Stat);
            case "TOOLS_OPENED":
                // The first element is empty, so no previous-screen label is supplied when the
                // tools page opens; the institution pages further down do the same.
                return makeScreenPair("", ResourceUtil.getString(R.string.bbkit_nav_title_tools));
            case "GRADEBOOK_UPLOAD_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_filter_option_upload_gradebook));
            case "TOOL_LINK_OPENED":
                // The shown title is the payload pageTitle, or currentScreen when that is empty.
                // Reassigning subScreen4Stat only changes the local copy, so the caller's value
                // stays as it was.
                if (!pageTitle.equals("")) {
                    subScreen4Stat = pageTitle;
                } else {
                    subScreen4Stat = currentScreen;
                }
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_tools), subScreen4Stat);
            case "COLLAB_MANAGE_SESSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_collab_session));
            case "CREATE_MESSAGE_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_new_message));
            case "SUBMISSION_LIST_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_participation));
            case "SCORM_SETTINGS_OPENED":
                if (StringUtil.equals(prevState, "gradebook-item.scorm-submissions")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_scorm_settings));
                } else {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_scorm_settings));
                }
            case "COLLAB_ROOM_SETTINGS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_blackboard_collaborate));
            case "ATTENDANCE_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_attendance));
            case "EDIT_ASSIGNMENT_OPENED":
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                } else if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                } else {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
            case "BROWSER_SETTING_CLOSED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_edit));
            case "COURSE_SETTINGS_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_filter_option_course_settings));
            case "CONTENT_MARKET_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_market));
            case "RELEASE_CONDITION_PANEL_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
            case "ATTENDANCE_SETTINGS_CLOSED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_attendance), ResourceUtil.getString(R.string.bbkit_nav_title_attendance));
            case "JOURNAL_SAVE_PROMPT":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_journal));
            case "DISCUSSIONS_SETTINGS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_discussion_settings));
            case "EDIT_LINK_OPENED":
                return makeScreenPair(currentScreen, "Edit Link");
            case "COURSE_CALENDAR_CREATE_NEW_EVENT_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_add_event));
            case "ANALYTICS_ALERT_SETTINGS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_alert_settings));
            case "BOOKS_AND_TOOLS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_books_course_tools));
            case "GRADES_BULK_DOWNLOAD_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "QUESTION_PICKER_PANEL_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_test));
            case "INSTITUTION_PAGE_OPENED":
            case "INSTITUTION_ADMIN_PAGE_OPENED":
                return makeScreenPair("", ResourceUtil.getString(R.string.bbkit_nav_title_institution));
            case "SUBMISSION_GRADING_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_submission_grading));
            case "BROWSER_SETTING_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_nav_title_browser_setting));
            case "COURSE_GRADE_ADD_ITEM_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_add_item));
            case "CONTENT_COPY_PANEL_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_course_groups));
            case "CONTENT_MARKET_OPENED":
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                // Routes map to different back labels: the import-content label for
                // "content-manage.import" and "lti.launch-frame", the literal "Books & Tools" for
                // "books-and-tools", and currentScreen for "course.outline". Any other route,
                // including a substituted currentScreen that matches none of these, breaks to the
                // loading fallback.
                if (StringUtil.equals(prevState, "content-manage.import")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_import_content), ResourceUtil.getString(R.string.bbkit_nav_title_content_market));
                }
                if (StringUtil.equals(prevState, "books-and-tools")) {
                    return makeScreenPair("Books & Tools", ResourceUtil.getString(R.string.bbkit_nav_title_content_market));
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_market));
                }
                if (StringUtil.equals(prevState, "lti.launch-frame")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_import_content), ResourceUtil.getString(R.string.bbkit_nav_title_content_market));
                }
                break;
            case "RELEASE_CONDITION_PANEL_OPENED":
                // After the defaulting, five routes decide only the back label, and pageTitle (or
                // currentScreen in its place) is always the shown title. For example, prevState
                // "journal.view.with-participation" with pageTitle "Week 1" gives (journal label,
                // "Week 1"). Unlisted routes break to the loading fallback.
                if (pageTitle.equals("")) {
                    pageTitle = currentScreen;
                }
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "gradebook-item.assessment")) {
                    return makeScreenPair(currentScreen, pageTitle);
                } else if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, pageTitle);
                } else if (StringUtil.equals(prevState, "discussion.view.with-grading")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_discussion), pageTitle);
                } else if (StringUtil.equals(prevState, "journal.view.with-participation")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_journal), pageTitle);
                } else if (StringUtil.equals(prevState, "content-manage.edit.document")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_file_icon_accessibility_document), pageTitle);
                }
                break;
            case "COURSE_GRADE_OVERALL_GRADE_SETUP_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_gradebook), ResourceUtil.getString(R.string.bbkit_nav_title_overall_grade));
            case "ATTENDANCE_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_attendance), ResourceUtil.getString(R.string.bbkit_filter_option_settings));
            case "GROUP_SPACE_OPENED":
            case "EXPORT_GROUP_SET_PANEL_OPENED":
            case "GROUP_MEMBERS_LIST_OPENED":
            case "IMPORT_GROUP_MEMBERS_PANEL_OPENED":
            case "IMPORT_GROUP_SET_PANEL_OPENED":
                // These five group screens show the payload pageTitle as it arrives, with no
                // fallback when it is empty.
                return makeScreenPair(currentScreen, pageTitle);
            case "PER_ASSESSMENT_GROUP_SETTINGS_OPENED":
            case "PER_ASSESSMENT_SETTINGS_OPENED":
                // The back label here is subScreen4Stat rather than currentScreen, paired with the
                // exception label for both per-assessment settings callbacks.
                return makeScreenPair(subScreen4Stat, ResourceUtil.getString(R.string.bbkit_nav_title_exception));
            case "GRADES_BULK_DOWNLOAD_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_download_assessment_file));
            case "QUESTION_PICKER_PANEL_OPENED":
            case "GRADE_AND_FEEDBACK_OPENED":
            case "MULTIPLE_ATTEMPT_GRADING_OPENED":
                // An empty pageTitle repeats currentScreen as the shown title.
                return makeScreenPair(currentScreen, pageTitle.equals("") ? currentScreen : pageTitle);
            case "CONTENT_COPY_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_copy_content));
            case "INSTITUTION_COLOR_SELECTION_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_default_brand), "Theme Color Settings");
            case "CONTENT_COLLECTION_PANEL_OPENED": {
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }

                if (StringUtil.equals(prevState, "content-manage.import")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_collection));
                } else if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_collection));
                } else {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_collection));
                }
            }
            case "JOURNAL_PARTICIPATION_DETAIL_CLOSED":
            case "JOURNAL_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_journal));
            case "DOCUMENT_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, "Edit Document");
            case "CREATE_MODULE_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_nav_title_module_creator));
            case "COLLAB_ROOM_VIEW_REPORT_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_blackboard_collaborate));
            case "EDIT_FILE_SETTINGS_OPENED":
                // Falls back to the ftue header resource when no pageTitle arrived.
                return makeScreenPair(currentScreen, pageTitle.equals("") ? ResourceUtil.getString(R.string.bbkit_ftue_header) : pageTitle);
            case "JOURNAL_PARTICIPATION_DETAIL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_journal_participants));
            case "DOCUMENT_SETTINGS_OPENED": {
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_file_icon_accessibility_document), ResourceUtil.getString(R.string.bbkit_nav_title_document_settings));
            }
            case "INSTITUTION_BRAND_DETAIL_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), ResourceUtil.getString(R.string.bbkit_nav_title_default_brand));
            case "EDIT_PLACEMENT_OPENED":
                return makeScreenPair(currentScreen, "Edit LTI Placement");
            case "COURSE_CALENDAR_ADD_OFFICE_HOURS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_add_office_hours));
            case "NEW_DISCUSSION_CREATED":
            case "DISCUSSION_OPENED": {
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }

                if (StringUtil.equals(prevState, "course.engagement")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                } else if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                } else {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                }
            }
            case "CONTENT_COLLECTION_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_content_collection));
            case "FOLDER_OPENED":
                return makeScreenPair(currentScreen, screen4Stat);
            case "EDIT_FILE_SETTING_CLOSED":
            case "CREATE_DOCUMENT":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_document));
            case "CREATE_LTI_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_LTI_link));
            case "COURSE_GROUP_ENROLL_OPENED":
                // Joins screen4Stat, one space and the groups label; for example, screen4Stat
                // "Biology" gives "Biology " followed by the groups string. A null screen4Stat
                // appears as the text "null", because that is how string concatenation renders
                // null.
                return makeScreenPair(currentScreen, screen4Stat + " " + ResourceUtil.getString(R.string.bbkit_groups));
            case "MULTIPLE_ATTEMPT_GRADING_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "ENROL_USERS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_roster), ResourceUtil.getString(R.string.bbkit_nav_title_enroll_people));
            case "COLLAB_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_collaboration));
            case "GRADEBOOK_SUBMISSION_RECEIPT_OPENED":
                return makeScreenPair(currentScreen, "Submissions Receipt");
            case "CLASS_SCHEDULE_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_schedule));
            case "QUESTION_ANALYSIS_REPORT_OPENED":
                // pageTitle defaults to currentScreen, but prevState is compared before any
                // defaulting. An empty prevState therefore misses all three checks below and falls
                // into the accommodation case.
                if (pageTitle.equals("")) {
                    pageTitle = currentScreen;
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, pageTitle);
                }
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_gradebook), pageTitle);
                }
                if (StringUtil.equals(prevState, "course.analytics.question-analysis")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_analytics), pageTitle);
                }
                // falls through
            case "COURSE_GRADE_ACCOMMODATION_OPENED":
                // Also reached by fall-through from QUESTION_ANALYSIS_REPORT_OPENED. Worked
                // example: that callback with an empty prevState and currentScreen "course.grades"
                // skips its own checks, sets prevState to "course.grades" here, and returns
                // (currentScreen, accommodation label) rather than a gradebook pair. Routes other
                // than the three listed break to the loading fallback.
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "roster")) {
                    return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_roster), ResourceUtil.getString(R.string.bbkit_nav_title_accomadation));
                }
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_accomadation));
                }
                if (StringUtil.equals(prevState, "view-individual-grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_accomadation));
                }
                break;
            case "CREATE_JOURNAL_CONTENT_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_journal));
            case "GRADEBOOK_DOWNLOAD_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_gradebook), ResourceUtil.getString(R.string.bbkit_filter_option_download_gradebook));
            case "OVERALL_GRADE_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_overall_grade));
            case "SESSION_DEBUG_OPENED":
            case "BLACKBOARD_SUPPORT_OPENED":
                // Both pages use the institution back label with the payload pageTitle, which may
                // be empty.
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_institution), pageTitle);
            case "CONTENT_COLLECTION_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_content_collection), ResourceUtil.getString(R.string.bbkit_nav_title_browser_setting));
            case "CREATE_TEST_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_test));
            case "BULK_EDIT_CONTENT_PANEL_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_course_groups));
            case "EDIT_ENROLLMENT_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_roster), ResourceUtil.getString(R.string.bbkit_nav_title_member_information));
            case "NEW_DISCUSSION_CREATION_PANEL_OPENED":
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "content-manage.create")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                }
                if (StringUtil.equals(prevState, "course.engagement")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
                }
                break;
            case "EDIT_TEST_OPENED":
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                // If neither route matches, control falls into ASSESSMENT_SETTINGS_CLOSED, which
                // returns the same (currentScreen, edit) pair, so EDIT_TEST_OPENED never reaches
                // the loading fallback.
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                // falls through
            case "ASSESSMENT_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
            case "QUIZ_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "JOURNAL_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_view_journal), ResourceUtil.getString(R.string.bbkit_nav_title_journal_settings));
            case "JOURNAL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_journal));
            case "PRESENTATION_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "GRADE_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_gradebook), ResourceUtil.getString(R.string.bbkit_nav_title_gradebook_settings));
            case "PER_ASSESSMENT_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "TEST_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "OVERALL_GRADE_SETTINGS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_overall_grade_settings));
            case "LTI_LAUNCH_LINK_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_content_market), ResourceUtil.getString(R.string.bbkit_nav_title_LTI_launch));
            case "BULK_EDIT_CONTENT_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_batch_edit));
            case "CREATE_ASSIGNMENT_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_assignment));
            case "HOMEWORK_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "COLLAB_RECORDING_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_collab_recordings));
            case "DOWNLOAD_TEST_RESULTS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_download_results));
            case "LTI_LINK_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_tools), ResourceUtil.getString(R.string.bbkit_nav_title_LTI_launch));
            case "PROGRESS_TRACKER_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_progress_tracking));
            case "ATTEMPT_REVIEW_OPENED":
                // Only non-student roles reach this label, because students were answered by the
                // contentTitle case in the student table.
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_new_assignment));
            case "DISCUSSION_SETTINGS_CLOSED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_view_discussion));
            case "LTI_LAUNCH_FRAME_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_content_market), ResourceUtil.getString(R.string.bbkit_nav_title_LTI_launch));
            case "SCORM_SETTINGS_OR_FILE_UPLOADER_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_scorm_settings));
            case "PERSONAL_EVENT_OPENED":
                return makeScreenPair(currentScreen, "Edit Event");
            case "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_grade));
            case "NEW_MESSAGE_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_new_message));
            case "EXAM_SUBMISSION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "EDIT_QUIZ_OPENED":
                // Three routes, including "assessment-settings", give the edit label. Unlike
                // EDIT_TEST_OPENED, any other route breaks to the loading fallback.
                if (prevState.equals("")) {
                    prevState = currentScreen;
                }
                if (StringUtil.equals(prevState, "course.grades")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                if (StringUtil.equals(prevState, "course.outline")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                if (StringUtil.equals(prevState, "assessment-settings")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_edit));
                }
                break;
            case "DISCUSSION_SETTINGS_OPENED":
                return makeScreenPair(ResourceUtil.getString(R.string.bbkit_nav_title_discussion), ResourceUtil.getString(R.string.bbkit_nav_title_discussion_settings));
            case "QUESTION_BANKS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_question_banks));
            case "IMPORT_CONTENT_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_import_content));
            case "SCORM_SUBMISSIONS_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_student_submission));
            case "DESCRIPTION_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_course_description));
            case "NEW_CONTENT_ITEM_PANEL_OPENED":
                return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_nav_title_create_item));
            case "ANNOUNCEMENT_DETAIL_OPENED":
                // Same rule as the student table: an empty pageTitle shows the announcements
                // resource label instead.
                if (pageTitle.equals("")) {
                    return makeScreenPair(currentScreen, ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_announcements));
                } else {
                    return makeScreenPair(currentScreen, pageTitle);
                }
            case "ADMIN_ANNOUNCEMENT_OPENED":
                return makeScreenPair(currentScreen, "System Admin Announcement");
        }

        // Reached by unknown callback types and by every case above that ends with break after its
        // route checks fail. The error log names the type, and the returned pair has an empty back
        // label and the literal "Loading" title.
        Logr.error("CallBackToolBarSet", "NO MATCH FOR: " + callBackType);
        return makeScreenPair("", "Loading");
    }

    /**
     * Logs at warning level and packs the flag together with a string. Callers here pass a
     * callback label or null as that string, not a display title.
     */
    public static Pair<Boolean, String> getOverflowCallBackWithTitle(boolean hasOverflow, String title) {
        Logr.warn("CallBackOverFlowSet", "CallBack Type : " + title + " Show overflow menu : " + hasOverflow);
        return new Pair<>(hasOverflow, title);
    }

    /**
     * Decides whether to show an overflow menu and which callback key identifies it. Every matched
     * type returns true with a non-null key, and several related callbacks collapse to one shared
     * key, so a consumer reading the second element sees them as the same menu; for example
     * ASSESSMENT_SETTINGS_CLOSED returns (true, "ASSESSMENT_OPENED"). A null callBackType throws
     * NullPointerException from the String switch.
     */
    public static Pair<Boolean, String> getOverflowShowStatusWithCallBackType(String callBackType) {
        switch (callBackType) {
            case "GRADE_CALCULATION_DETAIL_OPENED":
                return getOverflowCallBackWithTitle(true, "GRADE_CALCULATION_DETAIL_OPENED");
            case "NEW_JOURNAL_TITLE_UPDATED":
                return getOverflowCallBackWithTitle(true, "NEW_JOURNAL_TITLE_UPDATED");
            case "ASSESSMENT_OPENED":
            // Closing either settings panel restores the assessment menu key.
            case "PER_ASSESSMENT_SETTINGS_CLOSED":
            case "ASSESSMENT_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "ASSESSMENT_OPENED");
            case "COURSE_CONTENT_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_CONTENT_OPENED");
            // Closing the participants view maps to the discussion creation panel key rather than
            // to DISCUSSION_OPENED.
            case "DISCUSSION_PARTICIPANTS_CLOSED":
            case "NEW_DISCUSSION_CREATION_PANEL_OPENED":
                return getOverflowCallBackWithTitle(true, "NEW_DISCUSSION_CREATION_PANEL_OPENED");
            case "EDIT_PRESENTATION_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_PRESENTATION_OPENED");
            case "DISCUSSION_BOARD_OPENED":
                return getOverflowCallBackWithTitle(true, "DISCUSSION_BOARD_OPENED");
            case "IP_CONTENT_COLLECTION_CLOSED":
            case "EDIT_BANNER_LOGO_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_BANNER_LOGO_OPENED");
            case "ASSIGNMENT_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "ASSIGNMENT_SUBMISSION_OPENED");
            case "COURSE_MESSAGE_LIST_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_MESSAGE_LIST_OPENED");
            // Closing document settings returns the DOCUMENT_OPENED key.
            case "DOCUMENT_OPENED":
            case "DOCUMENT_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "DOCUMENT_OPENED");
            // Closing the student records or the settings leads back to the ATTENDANCE_OPENED key.
            case "ATTENDANCE_STUDENT_RECORDS_CLOSED":
            case "ATTENDANCE_OPENED":
            case "ATTENDANCE_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "ATTENDANCE_OPENED");
            case "ROSTER_OPENED":
            case "ENROL_USERS_CLOSED":
            case "COURSE_GRADE_ACCOMMODATION_CLOSED":
            case "EDIT_ENROLLMENT_CLOSED":
                return getOverflowCallBackWithTitle(true, "ROSTER_OPENED");
            case "COURSE_MESSAGE_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_MESSAGE_OPENED");
            case "COURSE_ACTIVITY_ANALYTICS_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_ACTIVITY_ANALYTICS_OPENED");
            case "EDIT_BANNER_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_BANNER_OPENED");
            // The students tab and the gradable-item tab share the COURSE_GRADE_OPENED key.
            case "STUDENTS_TAB_OPENED":
            case "GRADABLE_ITEM_TAB_OPENED":
            case "COURSE_GRADE_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_GRADE_OPENED");
            case "SCORM_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "SCORM_SETTINGS_CLOSED");
            case "EDIT_LINK_IMAGE_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_LINK_IMAGE_OPENED");
            case "GRADES_AND_PARTICIPANTS_OPENED":
                return getOverflowCallBackWithTitle(true, "GRADES_AND_PARTICIPANTS_OPENED");
            case "EDIT_FILE_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_FILE_OPENED");
            case "SUBMISSION_GRADING_CLOSED":
                return getOverflowCallBackWithTitle(true, "SUBMISSION_GRADING_CLOSED");
            case "EDIT_ASSIGNMENT_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_ASSIGNMENT_OPENED");
            case "RELEASE_CONDITION_PANEL_CLOSED":
                return getOverflowCallBackWithTitle(true, "RELEASE_CONDITION_PANEL_CLOSED");
            case "JOURNAL_SAVE_PROMPT":
                return getOverflowCallBackWithTitle(true, "JOURNAL_SAVE_PROMPT");
            case "EDIT_LINK_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_LINK_OPENED");
            case "QUESTION_ANALYTICS_SCORM_REPORT_OPENED":
                return getOverflowCallBackWithTitle(true, "QUESTION_ANALYTICS_SCORM_REPORT_OPENED");
            case "GRADES_BULK_DOWNLOAD_CLOSED":
                return getOverflowCallBackWithTitle(true, "GRADES_BULK_DOWNLOAD_CLOSED");
            case "QUESTION_PICKER_PANEL_CLOSED":
                return getOverflowCallBackWithTitle(true, "QUESTION_PICKER_PANEL_CLOSED");
            case "QUESTION_ANALYSIS_OPENED":
                return getOverflowCallBackWithTitle(true, "QUESTION_ANALYSIS_OPENED");
            // Closing content collection settings returns the panel's key.
            case "CONTENT_COLLECTION_PANEL_OPENED":
            case "CONTENT_COLLECTION_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "CONTENT_COLLECTION_PANEL_OPENED");
            case "JOURNAL_PARTICIPATION_DETAIL_CLOSED":
            case "JOURNAL_SETTINGS_CLOSED":
            // Closing journal participation details or journal settings gives the same key as
            // opening the journal.
            case "JOURNAL_OPENED":
                return getOverflowCallBackWithTitle(true, "JOURNAL_OPENED");
            case "EDIT_FILE_SETTINGS_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_FILE_SETTINGS_OPENED");
            case "NEW_DISCUSSION_CREATED":
                return getOverflowCallBackWithTitle(true, "NEW_DISCUSSION_CREATED");
            case "MULTIPLE_ATTEMPT_GRADING_CLOSED":
                return getOverflowCallBackWithTitle(true, "MULTIPLE_ATTEMPT_GRADING_CLOSED");
            case "COURSE_CALENDAR_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_CALENDAR_OPENED");
            case "EDIT_HOMEWORK_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_HOMEWORK_OPENED");
            case "CREATE_TEST_OPENED":
                return getOverflowCallBackWithTitle(true, "CREATE_TEST_OPENED");
            case "DISCUSSION_OPENED":
            // Closing discussion settings returns the DISCUSSION_OPENED key.
            case "DISCUSSION_SETTINGS_CLOSED":
                return getOverflowCallBackWithTitle(true, "DISCUSSION_OPENED");
            case "CREATE_DOCUMENT":
                return getOverflowCallBackWithTitle(true, "CREATE_DOCUMENT");
            case "EDIT_TEST_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_TEST_OPENED");
            case "QUIZ_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "QUIZ_SUBMISSION_OPENED");
            case "COURSE_GROUPS_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_GROUPS_OPENED");
            case "PRESENTATION_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "PRESENTATION_SUBMISSION_OPENED");
            case "TEST_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "TEST_SUBMISSION_OPENED");
            case "CREATE_ASSIGNMENT_OPENED":
                return getOverflowCallBackWithTitle(true, "CREATE_ASSIGNMENT_OPENED");
            case "COURSE_GROUPS_STUDENT_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_GROUPS_STUDENT_OPENED");
            case "HOMEWORK_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "HOMEWORK_SUBMISSION_OPENED");
            case "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED":
                return getOverflowCallBackWithTitle(true, "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED");
            case "ATTEMPT_OPENED":
                return getOverflowCallBackWithTitle(true, "ATTEMPT_OPENED");
            case "EDIT_EXAM_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_EXAM_OPENED");
            case "EXAM_SUBMISSION_OPENED":
                return getOverflowCallBackWithTitle(true, "EXAM_SUBMISSION_OPENED");
            case "EDIT_QUIZ_OPENED":
                return getOverflowCallBackWithTitle(true, "EDIT_QUIZ_OPENED");
            case "ANNOUNCEMENT_DETAIL_CLOSED":
            // The list and the closed detail view share the ANNOUNCEMENT_LIST_OPENED key.
            case "ANNOUNCEMENT_LIST_OPENED":
                return getOverflowCallBackWithTitle(true, "ANNOUNCEMENT_LIST_OPENED");
            case "QUESTION_BANKS_OPENED":
                return getOverflowCallBackWithTitle(true, "QUESTION_BANKS_OPENED");
            case "SCORM_SUBMISSIONS_OPENED":
                return getOverflowCallBackWithTitle(true, "SCORM_SUBMISSIONS_OPENED");
        }
        // Unlisted types produce false with a null key, so any caller that reads the second
        // element must handle null. For example, COURSE_CALENDAR_OPENED gets a key, but
        // GROUP_SET_LIST_OPENED gives (false, null).
        return getOverflowCallBackWithTitle(false, null);
    }

}
