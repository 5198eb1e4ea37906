/*
 * Builds the overflow-menu entries for a screen from a callback type string and a JSON message
 * that carries a "permission" object. constructOverFlowMenuItem first resets and then fills the
 * static mShouldShow flags from that object, and then picks one of the get*Menu builders by role
 * and callback type. Each builder reads those flags to decide which entries to add. Because the
 * flags are static and shared, a builder called directly sees whatever the most recent
 * constructOverFlowMenuItem call left behind. Each builder returns a new list of BbKitFilterModel
 * entries holding a label, a string id fixed within that builder, and an icon.
 */
package com.melnofen.android.bbfileview.util;

import android.content.Context;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bblearnshared.util.ResUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class RWDOverflowMenuUtil {
    /**
     * These flags are shared by every caller and written only by constructOverFlowMenuItem, one
     * for each matching "permission" key, for example "showSettings" to mShouldShowSettings and
     * "prev" to mShouldShowPrevious. The builders below read them, so their values always reflect
     * the last message that was parsed.
     */
    public static boolean mShouldShowSettings = false;
    public static boolean mShouldShowCourseSettings = false;
    public static boolean mShouldShowSearch = false;
    public static boolean mShouldShowParticipants = false;
    public static boolean mShouldShowNext = false;
    public static boolean mShouldShowEnroll = false;
    public static boolean mShouldShowSubmissionReceipt = false;
    public static boolean mShouldShowUpload = false;
    public static boolean mShouldShowDownload = false;
    public static boolean mShouldShowDetail = false;
    public static boolean mShouldShowPrevious = false;
    /**
     * Stays null until getRefreshOfflineMenu runs, then holds the same list object that call
     * returned, so later changes to either one show in the other.
     */
    public static ArrayList<BbKitFilterModel> mOfflineContentMenu = null;
    /**
     * Holds the callback type of the latest constructOverFlowMenuItem call. It is stored before
     * parsing, so it is updated even when the permission object cannot be read.
     */
    public static String mCallBackType;

    /**
     * Returns the menu for the given screen event, or null when that event has no menu for this
     * role. A flag-gated builder can still return an empty list, which is not the same as null.
     * callBackType must be non-null, because a switch on a null String throws
     * NullPointerException, and the switches sit outside the try.
     */
    public static ArrayList<BbKitFilterModel> constructOverFlowMenuItem(String callBackType, JSONObject messageDic, RoleMembershipType roleType, Context context) {
        mCallBackType = callBackType;

        try {
            // Every flag is cleared first so that a key missing from this message cannot keep its
            // value from an earlier message.
            mShouldShowCourseSettings = false;
            mShouldShowNext = false;
            mShouldShowEnroll = false;
            mShouldShowSearch = false;
            mShouldShowParticipants = false;
            mShouldShowSettings = false;
            mShouldShowSubmissionReceipt = false;
            mShouldShowUpload = false;
            mShouldShowDownload = false;
            mShouldShowDetail = false;
            mShouldShowPrevious = false;

            // If "permission" is missing or not an object, this throws after the reset above. The
            // catch then skips the whole loop, so every flag stays false.
            JSONObject permissionSettings = messageDic.getJSONObject("permission");
            // Only the keys named in the switch have any effect. Any other key in the permission
            // object is ignored.
            Iterator<String> iterator = permissionSettings.keys();

            String key = "";
            while (iterator.hasNext()) {
                key = iterator.next();
                switch (key) {
                    case "showCourseSettingsPanel":
                        // getBoolean throws when a value cannot be read as a boolean. That ends
                        // the loop: flags for keys visited earlier keep their values and the rest
                        // stay false.
                        mShouldShowCourseSettings = permissionSettings.getBoolean(key);
                        break;
                    case "next":
                        mShouldShowNext = permissionSettings.getBoolean(key);
                        break;
                    case "enroll":
                        mShouldShowEnroll = permissionSettings.getBoolean(key);
                        break;
                    case "search":
                        mShouldShowSearch = permissionSettings.getBoolean(key);
                        break;
                    case "showParticipants":
                        mShouldShowParticipants = permissionSettings.getBoolean(key);
                        break;
                    case "showSettings":
                        mShouldShowSettings = permissionSettings.getBoolean(key);
                        break;
                    case "showSubmissionReceipt":
                        mShouldShowSubmissionReceipt = permissionSettings.getBoolean(key);
                        break;
                    case "showUpload":
                        mShouldShowUpload = permissionSettings.getBoolean(key);
                        break;
                    case "showDownload":
                        mShouldShowDownload = permissionSettings.getBoolean(key);
                        break;
                    case "showDetail":
                        mShouldShowDetail = permissionSettings.getBoolean(key);
                        break;
                    case "prev":
                        mShouldShowPrevious = permissionSettings.getBoolean(key);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // The error is only logged. Menu selection below still runs with whatever flags were
            // set before the failure.
            Logr.debug(e.getMessage());
        }

        // The student cases run first so they override the shared switch. For example,
        // DOCUMENT_OPENED gives a student null but gives other roles refresh and settings.
        // ATTEMPT_OPENED has a menu only for students, because the switch below has no case for it
        // and returns null.
        if (CommonUtil.isStudentRole(roleType)) {
            switch (callBackType) {
            case "DOCUMENT_OPENED":
            case "ATTENDANCE_OPENED":
            case "COURSE_GRADE_OPENED":
                return null;
            case "ATTEMPT_OPENED":
                return RWDOverflowMenuUtil.getDetailMenu();
            default:
                break;
            }
        }

        // Every role reaches this switch, students included for any type not handled above.
        // COURSE_GRADE_OPENED here is reached only by non-students.
        switch (callBackType) {
            case "EDIT_ASSIGNMENT_OPENED":
            case "EDIT_TEST_OPENED":
            case "EDIT_EXAM_OPENED":
            case "EDIT_QUIZ_OPENED":
            case "EDIT_HOMEWORK_OPENED":
            case "EDIT_PRESENTATION_OPENED":
                //all return refresh and settings
            case "SCORM_SETTINGS_CLOSED":
            case "EXAM_SUBMISSION_OPENED":
            case "ASSIGNMENT_SUBMISSION_OPENED":
            case "HOMEWORK_SUBMISSION_OPENED":
            case "QUIZ_SUBMISSION_OPENED":
            case "PRESENTATION_SUBMISSION_OPENED":
            case "TEST_SUBMISSION_OPENED":
            case "EDIT_LINK_IMAGE_OPENED":
            case "EDIT_BANNER_OPENED":
            case "EDIT_BANNER_LOGO_OPENED":
                // Refresh is always present. Settings and course settings are added only when
                // their flags are true.
                return RWDOverflowMenuUtil.getRefreshSettingsMenu();
            case "EDIT_FILE_OPENED":
            case "EDIT_LINK_OPENED":
            case "EDIT_FILE_SETTINGS_OPENED":
                // These edit screens get a single delete entry that does not depend on any
                // permission flag.
                return RWDOverflowMenuUtil.getDeleteMenu();
            case "SUBMISSION_GRADING_CLOSED":
            case "GRADE_CALCULATION_DETAIL_OPENED":
            case "MULTIPLE_ATTEMPT_GRADING_CLOSED":
            case "CREATE_ASSIGNMENT_OPENED":
            case "CREATE_TEST_OPENED":
            case "SCORM_SUBMISSIONS_OPENED":
            case "GRADABLE_ITEM_TAB_OPENED":
            case "GRADES_BULK_DOWNLOAD_CLOSED":
            case "CREATE_DOCUMENT":
                return RWDOverflowMenuUtil.getRefreshSettingsMenu();
            case "GRADES_AND_PARTICIPANTS_OPENED":
                return RWDOverflowMenuUtil.getRefreshSettingsMenu();
            case "DISCUSSION_BOARD_OPENED":
                return RWDOverflowMenuUtil.getCourseSettingsMenu();
            case "DISCUSSION_OPENED":
                return RWDOverflowMenuUtil.getParticipatesMenu();
            case "NEW_DISCUSSION_CREATION_PANEL_OPENED":
                return RWDOverflowMenuUtil.getParticipatesMenu();
            case "STUDENTS_TAB_OPENED":
            case "COURSE_CALENDAR_OPENED":
            case "COURSE_GROUPS_STUDENT_OPENED":
            case "COURSE_GROUPS_OPENED":
            case "COURSE_ACTIVITY_ANALYTICS_OPENED":
            case "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED":
            case "QUESTION_ANALYSIS_OPENED":
            case "COURSE_GRADE_OPENED":
                return RWDOverflowMenuUtil.getCourseSettingsMenu();
            case "QUESTION_BANKS_OPENED":
                // This menu is fixed: refresh plus add content, whatever the permissions.
                return RWDOverflowMenuUtil.getAddPeopleMenu();
            case "ROSTER_OPENED":
                // The enroll menu looks up the role again through CommonUtil.getRoleType() instead
                // of using the roleType argument passed in here.
                return RWDOverflowMenuUtil.getEnrollPeopleMenu();
            case "COURSE_MESSAGE_OPENED":
                // Gets next and previous from the "next" and "prev" permission keys. If both are
                // false, the result is an empty list.
                return RWDOverflowMenuUtil.getNextMenu();
            case "ANNOUNCEMENT_LIST_OPENED":
                return RWDOverflowMenuUtil.getCourseSettingsMenu();
            case "QUESTION_ANALYTICS_SCORM_REPORT_OPENED":
                return RWDOverflowMenuUtil.getCourseSettingsMenu();
            case "JOURNAL_OPENED":
                return RWDOverflowMenuUtil.getDetailMenu();
            case "JOURNAL_SAVE_PROMPT":
            case "NEW_JOURNAL_TITLE_UPDATED":
            case "DOCUMENT_OPENED":
            case "RELEASE_CONDITION_PANEL_CLOSED":
            case "QUESTION_PICKER_PANEL_CLOSED":
            case "ASSESSMENT_OPENED":
            case "ATTENDANCE_OPENED":
                return RWDOverflowMenuUtil.getRefreshSettingsMenu();
            case "NEW_DISCUSSION_CREATED":
                return RWDOverflowMenuUtil.getParticipatesMenu();
            case "COURSE_CONTENT_OPENED":
                //only for refresh and offline content menu
               return RWDOverflowMenuUtil.getRefreshOfflineMenu(context);
            case "CONTENT_COLLECTION_PANEL_OPENED":
                return RWDOverflowMenuUtil.getRefreshSettingsMenu();
            case "COURSE_MESSAGE_LIST_OPENED":
                return RWDOverflowMenuUtil.getCourseSettingsMenu();
            default:
                break;
        }
        // Any callback type not listed above ends here with null.
        return null;
    }

    /**
     * Up to four entries, each gated by its own flag. Ids are fixed per entry, not per position:
     * with only upload and settings true, the list has ids "2" and "4".
     */
    public static ArrayList<BbKitFilterModel> getDownloadMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        if (mShouldShowDownload) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_download_gradebook), "1", R.drawable.file_view_more_download));
        }
        if (mShouldShowUpload) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_upload_gradebook), "2", R.drawable.file_view_more_upload));
        }
        if (mShouldShowSubmissionReceipt) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search_submission), "3", R.drawable.file_view_more_search));
        }
        if (mShouldShowSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_settings), "4", R.drawable.file_view_more_settings));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getAddPeopleMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Both entries are always added, and no flag is read.
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_add_content), "2", R.drawable.file_view_more_add));
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getEnrollPeopleMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        // Students get refresh and search as ids "1" and "2". Other roles get refresh, enroll
        // people, and search as "1", "2" and "3", so id "2" means a different action depending on
        // the role.
        if(CommonUtil.getRoleType() == RoleMembershipType.BB_STUDENT) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search), "2", R.drawable.file_view_more_search));
        } else {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_enroll_people), "2", R.drawable.file_view_more_add));
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search), "3", R.drawable.file_view_more_search));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getNextMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // The next and previous entries depend only on their own flags, so the list can be empty,
        // or can hold previous alone with id "2".
        if (mShouldShowNext) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_live_session_next_button), "1", R.drawable.file_view_more_next));
        }
        if(mShouldShowPrevious) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_previous), "2", R.drawable.file_view_more_previous));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getDeleteMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // A one-entry list with id "1", built the same way on every call.
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_delete), "1", R.drawable.file_view_more_delete));
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getCourseSettingsMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Refresh and course settings are added together or not at all. With
        // mShouldShowCourseSettings false, the list is empty.
        if (mShouldShowCourseSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_settings), "2", R.drawable.file_view_more_settings));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getSearchMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Gated by mShouldShowSearch, the flag set from the "search" key. The list is empty when
        // that flag is false.
        if (mShouldShowSearch) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search), "1", R.drawable.file_view_more_search));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getParticipatesMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Refresh is always the first entry. Details, participants, and settings follow with fixed
        // ids "2" to "4", each only when its flag is true.
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        if (mShouldShowDetail) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_details), "2", R.drawable.information));
        }
        if (mShouldShowParticipants) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_participants), "3", R.drawable.file_view_more_participant));
        }
        if (mShouldShowSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_settings), "4", R.drawable.file_view_more_settings));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getDetailMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Settings uses id "3" here but "4" in getParticipatesMenu, so a handler must know which
        // builder produced the list.
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        if (mShouldShowDetail) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_details), "2", R.drawable.information));
        }
        if (mShouldShowSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_settings), "3", R.drawable.file_view_more_settings));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getRefreshSettingsMenu() {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        // Both settings entries use the same icon and can appear together. With both flags true
        // the ids are "1", "2" and "3"; with only course settings true they are "1" and "3".
        if (mShouldShowSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_settings), "2", R.drawable.file_view_more_settings));
        }
        if (mShouldShowCourseSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_settings), "3", R.drawable.file_view_more_settings));
        }
        return overFlowMenuList;
    }

    public static ArrayList<BbKitFilterModel> getRefreshOfflineMenu (Context context) {
        ArrayList<BbKitFilterModel> overFlowMenuList = new ArrayList<>();
        // Refresh is offered only while the device is online. The offline content entry below is
        // added either way, so the list is never empty.
        if (DeviceUtil.isConnectedToInternet(context)) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh), "1", R.drawable.file_view_more_refresh));
        }
        overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_opton_offline_content), "2", R.drawable.file_view_more_offline_content));
        if(mShouldShowCourseSettings) {
            overFlowMenuList.add(new BbKitFilterModel(ResUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_settings), "3", R.drawable.file_view_more_settings));
        }
        // The list is recorded in the shared field before it is returned, so its contents depend
        // on connectivity at the moment of this call.
        mOfflineContentMenu = overFlowMenuList;
        return overFlowMenuList;
    }
}
