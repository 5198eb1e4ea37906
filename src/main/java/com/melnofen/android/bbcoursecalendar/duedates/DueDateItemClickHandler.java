/*
 * Routes a tapped due-date calendar item to a screen by filling a map of string parameters and
 * giving a component URI to the owning fragment. It first logs an analytics event and copies
 * course fields, then resolves the item's outline type to a ContentType. For an Ultra course while
 * online, it builds a mobile API URL whose action depends on content type and membership role,
 * then opens course_rwd_file_View for a result. Otherwise, an item with no outline id but a view
 * URL opens file_view. Tests and assignments open assessment_detail, SCORM opens course_content,
 * and anything else opens file_view only if it has a view URL.
 */
package com.melnofen.android.bbcoursecalendar.duedates;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CourseModel;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContentTypeHelper;

public final class DueDateItemClickHandler implements CalendarDueDateFragment.OnRecyclerItemClickListener {

    /**
     * Fragment used for the context, the string resources and every component launch made by
     * onItemClick.
     */
    public final CalendarDueDateFragment fragment;

    public DueDateItemClickHandler(final CalendarDueDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(CalendarItemsModel calendarItemsModel) {

        CalendarDueDateFragment fragment = this.fragment;

        CourseModel courseModel = calendarItemsModel.getCourse();

        HashMap<String, String> contentParams = new HashMap<>();

        // The same course id later has its "ULTRA-" prefix removed when the mobile API URL is
        // built.
        boolean isUltra = CommonUtil.isUltra(courseModel.getmId());
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.CALENDAR,
                AnalyticsConstants.CalendarItemType.CALENDAR_DUE.getItemTypeString(), isUltra);

        // A null course id is stored as an empty string, so the course_id key is always present;
        // course_name is added only when the name is non-null.
        contentParams.put("course_id", courseModel.getmId() ==  null ? "" : courseModel.getmId());

        if(courseModel.getmName() != null) {
            contentParams.put("course_name", courseModel.getmName());
        }
        contentParams.put("is_organization", String.valueOf(courseModel.isOrganization()));
        contentParams.put("course_role_membership", RoleMembershipType.fromValue(courseModel.getMembershipRole()).name());
        // The role is also stored through CommonUtil, not only passed in the parameters, so code
        // reading it from there sees the role of the course last tapped.
        CommonUtil.setRoleType(RoleMembershipType.fromValue(courseModel.getMembershipRole()));

        // Unknown outline types fall back to content type 0
        int contentType = 0;
        ContentType contentTypeObj = ContentType.fromValue(calendarItemsModel.getCourseOutlineType());
        if (contentTypeObj == null) {
            contentTypeObj = ContentType.fromValue(0);
        } else {
            // Only a recognised outline type is copied into the int, so the numeric checks below
            // and the switch on contentTypeObj describe the same type.
            contentType = calendarItemsModel.getCourseOutlineType();
        }

        // Ultra items are handled here only while connected; offline Ultra items fall through to
        // the native screens below.
        if(isUltra && DeviceUtil.isConnectedToInternet(fragment.getContext())) {

            String baseURL = CommonUtil.getSchoolBaseUrl();
            String calendarAction = "";

            // Produces base + "/ultra/mobileApiCall?courseId=<id>&contentId=<outline id>&action=",
            // with the action appended later; for example, course id "ULTRA-_12_1" becomes
            // courseId=_12_1.
            String url = baseURL + "/ultra/mobileApiCall?courseId=" + calendarItemsModel.getCourse().getmId().replace("ULTRA-", "") +
                    ("&contentId=" + calendarItemsModel.getCourseOutlineId() +
                            "&action=");

            int roleType = calendarItemsModel.getCourse().getMembershipRole();

            // Types 10 and 6 pick their action for any role; types 1, 2 and 36 need an instructor
            // or student role. For example, a student tapping a type 2 item gets
            // OPEN_STUDENT_CALENDAR_ASSESSMENT_PAGE. Any other combination leaves the action
            // empty, so the URL ends in "&action=".
            if(contentType == 10) {
                calendarAction = "OPEN_CALENDAR_JOURNAL_PAGE";
            } else if(contentType == 6) {
                calendarAction = "OPEN_CALENDAR_DISCUSSION_PAGE";
            }else {
                if (RoleMembershipType.fromValue(roleType) == RoleMembershipType.BB_INSTRUCTOR) {
                    if(contentType == 1 || contentType == 2) {
                        calendarAction = "OPEN_CALENDAR_ASSESSMENT_PAGE";
                    } else if(contentType == 36) {
                        calendarAction = "OPEN_CALENDAR_SCORM_PAGE";
                    }
                } else if (RoleMembershipType.fromValue(roleType) == RoleMembershipType.BB_STUDENT) {
                    if(contentType == 1 || contentType == 2) {
                        calendarAction = "OPEN_STUDENT_CALENDAR_ASSESSMENT_PAGE";
                    } else if(contentType == 36) {
                        calendarAction = "OPEN_STUDENT_CALENDAR_SCORM_PAGE";
                    }
                }
            }

            String calendarUrl = url + calendarAction;

            // A course-supplied RWD path, prefixed with the school base URL, takes precedence over
            // the calendar URL built above.
            if(courseModel.getRwdUrl() != null) {
                contentParams.put("view_url", CommonUtil.getSchoolBaseUrl() + courseModel.getRwdUrl());
            } else {
                contentParams.put("view_url", calendarUrl);
            }
            contentParams.put("is_rwd_course", Boolean.TRUE.toString());
            contentParams.put("content_type", String.valueOf(contentType));
            contentParams.put("content_id", calendarItemsModel.getCourseOutlineId());
            // The flag's value is the same string as its key.
            contentParams.put("load_in_global_web_view", "load_in_global_web_view");
            contentParams.put("title", calendarItemsModel.getTitle());
            contentParams.put("rwd_back_title", fragment.getContext().getResources().getString(R.string.duedates_component_name_ax));
            contentParams.put("key_from_calendar", Boolean.TRUE.toString());

            final String componentURI = ComponentURI.createComponentUriInternal("course_rwd_file_View", contentParams);
            int requestCode = 1234;
            // Started for a result, so the outcome returns to the fragment tagged with request
            // code 1234.
            fragment.startComponentForResult(componentURI, requestCode);
            // Returning here keeps an Ultra item from also opening a native screen below.
            return;
        }

        String fileUri = calendarItemsModel.getViewUrl();

        // A file with a view URL but no outline id opens directly as a file, before the
        // content-type switch is reached.
        if(StringUtil.isEmpty(calendarItemsModel.getCourseOutlineId()) && !StringUtil.isEmpty(fileUri)) {
            contentParams.put("title", calendarItemsModel.getTitle());
            contentParams.put("content_id", calendarItemsModel.getCourseOutlineId());
            contentParams.put("file_name", calendarItemsModel.getTitle());
            contentParams.put("content_type", String.valueOf(contentType));
            contentParams.put("view_url", fileUri);

            final String componentUri = ComponentURI.createComponentUriInternal("file_view", contentParams);
            fragment.startComponent(componentUri);
            return;
        }

        switch (contentTypeObj) {
            case TEST:
            case ASSIGNMENT:
                // For these types the helper writes the content_type entry instead of the numeric
                // value used in the other branches.
                ContentTypeHelper.appendContentTypeParam(contentTypeObj, new StringBuilder(), "", contentParams, "content_type");
                contentParams.put("coursework_name", calendarItemsModel.getTitle());
                contentParams.put("coursework_id", calendarItemsModel.getCourseOutlineId());

                final String componentURI = ComponentURI.createComponentUriInternal("assessment_detail", contentParams);
                fragment.startComponent(componentURI);
                break;
            case SCORM:
                ContentTypeHelper.appendContentTypeParam(contentTypeObj, new StringBuilder(), "", contentParams, "content_type");
                contentParams.put("coursework_name", calendarItemsModel.getTitle());
                contentParams.put("coursework_id", calendarItemsModel.getCourseOutlineId());

                String courseContentURI = ComponentURI.createComponentUriInternal("course_content", contentParams);
                fragment.startComponent(courseContentURI);
                break;
            default:
                // With no view URL there is nothing to open, so the click is only logged to
                // analytics and ignored.
                if(StringUtil.isEmpty(calendarItemsModel.getViewUrl())) {
                    AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("CalendarDueDateFragment#onCalendarItemClicked", "calendarItemsModel.getViewUrl() returned null/empty", "");
                    return;
                }
                contentParams.put("title", calendarItemsModel.getTitle());
                contentParams.put("content_id", calendarItemsModel.getCourseOutlineId());
                contentParams.put("file_name", calendarItemsModel.getTitle());
                contentParams.put("content_type", String.valueOf(contentType));
                contentParams.put("view_url", calendarItemsModel.getViewUrl());

                final String componentUri = ComponentURI.createComponentUriInternal("file_view", contentParams);
                fragment.startComponent(componentUri);
                break;
        }
    }
}
