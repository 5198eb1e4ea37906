/*
 * Converts a tapped course-content item into a one-segment component URI whose parameter keys are
 * the constants below, then passes it to a CourseContentCallback that starts the new component,
 * along with the course id, a role and the organization flag; some cases instead ask the callback
 * to show a selector dialog. Instructor taps branch on whether the course is Ultra and on the
 * gradable type, while student taps branch on Ultra, then on canHandleNative, then on the
 * attribute's class. courseName comes only from setCourseName, and the file-view branches read the
 * field directly, so a URI can carry null if it was never set.
 */
package com.melnofen.android.gradelist;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CalculatedGradeAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Objects;

/**
 * Each instance is bound to one course id, its organization flag and its callback for its whole
 * lifetime; only courseName can change afterwards.
 */
public class CourseContentUtil {
    /**
     * These are component names and URI parameter keys, and some share a value: both group-id keys
     * are "group_id", and both role-membership keys are "course_role_membership", so either name
     * writes the same parameter.
     */
    public static final String COMPONENT_ASSESSMENT_DETAIL = "assessment_detail";
    public static final String COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_ID = "coursework_id";
    public static final String COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_NAME = "coursework_name";
    public static final String COMPONENT_COURSE_GRADES = "course_grades";
    public static final String COMPONENT_DISCUSSION_GROUP = "course_discussion_group";
    public static final String COMPONENT_DISCUSSION_GROUP_GROUP_ID = "group_id";
    public static final String COMPONENT_DISCUSSION_GROUP_IS_GRADED = "is_graded_group";
    public static final String COMPONENT_DISCUSSION_IS_GROUP = "is_group";
    public static final String COMPONENT_DISCUSSION_THREAD = "course_discussion_response_thread";
    public static final String COMPONENT_DISCUSSION_THREAD_CONTENT_ID = "thread_content_id";
    public static final String COMPONENT_DISCUSSION_THREAD_GROUP_ID = "group_id";
    public static final String COMPONENT_DISCUSSION_THREAD_ID = "thread_id";
    public static final String COMPONENT_DISCUSSION_THREAD_IS_GRADED_THREAD = "is_graded_thread";
    public static final String COMPONENT_FILE_VIEW = "course_rwd_file_View";
    public static final String COMPONENT_FILE_VIEW_CONTENT_TYPE = "content_type";
    public static final String COMPONENT_FILE_VIEW_FILE_NAME = "file_name";
    public static final String COMPONENT_FILE_VIEW_VIEW_URL = "view_url";
    public static final String COMPONENT_JOURNAL = "coursejournal";
    public static final String COMPONENT_PARAMETER_GENERAL_COLUMN_ID = "column_id";
    public static final String COMPONENT_PARAMETER_GENERAL_CONTENT_ID = "content_id";
    public static final String COMPONENT_PARAMETER_GENERAL_COURSE_ID = "course_id";
    public static final String COMPONENT_PARAMETER_GENERAL_COURSE_NAME = "course_name";
    public static final String COMPONENT_PARAMETER_GENERAL_TITLE = "title";
    public static final String COMPONENT_PARAMETER_RWD_BACK_TITLE = "rwd_back_title";
    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String KEY_IS_SUBMITTED = "is_submitted";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";
    public static final String PARAM_COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";
    /**
     * Receives every launch made through startComponentURI and every selector-dialog request.
     */
    public final CourseContentCallback callback;
    public final String courseId;
    /**
     * Stays null until setCourseName is called; getCourseName maps null to "", but the URI
     * builders pass the raw field.
     */
    public String courseName;
    public final boolean isOrganization;

    public CourseContentUtil(String courseId, boolean isOrganization, CourseContentCallback callback) {
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.callback = callback;
    }

    /**
     * Decides whether a student tap can use the native screens. The content-type list is checked
     * first, so a listed type counts as native regardless of its attribute class or discussion
     * flag. Only for other types do the three discussion attribute classes decide through
     * isDiscussionEnabled, and everything else returns false.
     */
    public boolean canHandleNative(ContentAttribute contentAttribute) {
        ContentType contentType = contentAttribute.getContentType();
        if (contentType == ContentType.DOCUMENT || contentType == ContentType.TEST || contentType == ContentType.FOLDER || contentType == ContentType.ASSIGNMENT || contentType == ContentType.CALCULATED_GRADE || contentType == ContentType.SCORM) {
            return true;
        }
        if (contentAttribute instanceof DiscussionGroupAttribute) {
            return ((DiscussionGroupAttribute) contentAttribute).isDiscussionEnabled();
        }
        if (contentAttribute instanceof DiscussionThreadAttribute) {
            return ((DiscussionThreadAttribute) contentAttribute).isDiscussionEnabled();
        }
        if (contentAttribute instanceof GradedDiscussionThreadAttribute) {
            return ((GradedDiscussionThreadAttribute) contentAttribute).isDiscussionEnabled();
        }
        return false;
    }

    /**
     * Returns "" instead of null so callers need no null check.
     */
    public String getCourseName() {
        return this.courseName == null ? "" : this.courseName;
    }

    /**
     * Handles an instructor tap. The Ultra check comes first, so an Ultra course always opens the
     * file view whatever gradableType is. Otherwise SUPPORTED opens the assessment overview with
     * the given role, UNSUPPORTED asks for the selector dialog, and any other value, including
     * null, does nothing.
     */
    public void onInsContentClicked(ContentAttribute contentAttribute, GradableContent.GradableType gradableType, RoleMembershipType roleMembershipType) {
        if (CommonUtil.isUltra(this.courseId)) {
            ComponentURI.Builder uriBuilder = ComponentURI.obtain(false);
            // The content id and view URL become "" when StringUtil reports them empty, so the
            // base-URL check below handles both the same way.
            String contentId = StringUtil.isEmpty(contentAttribute.getContentId()) ? "" : contentAttribute.getContentId();
            String str = "";
            String viewURL = StringUtil.isEmpty(contentAttribute.getViewURL()) ? str : contentAttribute.getViewURL();
            // Relative view URLs are resolved against the school's base URL
            if (!StringUtil.isEmpty(viewURL) && !viewURL.contains("http")) {
                // Example: "/content/doc.pdf" becomes the school base URL followed by
                // "/content/doc.pdf"; a value containing "http" anywhere is left unchanged, and an
                // empty value is never prefixed.
                viewURL = CommonUtil.getSchoolBaseUrl() + viewURL;
            }
            // The file-view segment carries the course, column and content ids, the numeric
            // content-type value, the title, the subtitle as the back title, the resolved view URL
            // and a fixed is_submitted of "true"; the role parameter is appended next.
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain("course_rwd_file_View").parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_NAME, this.courseName).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, contentAttribute.getColumnId()).parameter(COMPONENT_PARAMETER_GENERAL_CONTENT_ID, contentId).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, contentAttribute.getTitle()).parameter(COMPONENT_PARAMETER_RWD_BACK_TITLE, contentAttribute.getSubTitle()).parameter(COMPONENT_FILE_VIEW_VIEW_URL, viewURL).parameter("load_in_global_web_view", KEY_LOAD_IN_GLOBAL_WEB_VIEW).parameter(KEY_IS_SUBMITTED, String.valueOf(true)).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization));
            // In the Ultra branch, both the role parameter and the launch use the instructor role,
            // so the roleMembershipType argument has no effect here.
            RoleMembershipType instructorRole = RoleMembershipType.BB_INSTRUCTOR;
            uriBuilder.append(segment.parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(instructorRole)).build());
            startComponentURI(uriBuilder.build(), instructorRole);
        } else if (gradableType == GradableContent.GradableType.SUPPORTED) {
            // The segment name comes from the protocol's name(), while the parameter keys are this
            // class's constants.
            AssessmentOverviewProtocol assessmentOverviewProtocol = new AssessmentOverviewProtocol();
            ComponentURI.Builder uriBuilder = ComponentURI.obtain(false);
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(assessmentOverviewProtocol.name());
            // Each requireNonNull throws NullPointerException if the protocol's parameter_2()
            // returns null; otherwise the returned value is discarded and building continues.
            Objects.requireNonNull(assessmentOverviewProtocol.parameter_2());
            ComponentURI.PathSegment.Builder withCourseId = segment.parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId);
            Objects.requireNonNull(assessmentOverviewProtocol.parameter_2());
            ComponentURI.PathSegment.Builder withColumnId = withCourseId.parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, contentAttribute.getColumnId());
            Objects.requireNonNull(assessmentOverviewProtocol.parameter_2());
            ComponentURI.PathSegment.Builder withTitle = withColumnId.parameter(COMPONENT_PARAMETER_GENERAL_TITLE, contentAttribute.getTitle());
            Objects.requireNonNull(assessmentOverviewProtocol.parameter_2());
            // Here the passed-in role is written with name(), and is_organization uses
            // Boolean.toString.
            uriBuilder.append(withTitle.parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, Boolean.toString(this.isOrganization)).parameter("course_role_membership", roleMembershipType.name()).build());
            String uri = uriBuilder.build();
            // The URI is launched only when the built string is non-empty; otherwise the tap is
            // dropped without a callback.
            if (!StringUtil.isEmpty(uri)) {
                startComponentURI(uri, roleMembershipType);
            }
        } else if (gradableType == GradableContent.GradableType.UNSUPPORTED) {
            // Passes true here, whereas the student calculated-grade path passes false.
            this.callback.showDialogSelector(true);
        }
    }

    /**
     * Handles a student tap. Ultra courses, and items that canHandleNative rejects, take the web
     * path: the file view if the course is Ultra or if the item is enabled and has a content id or
     * a view URL, and the course grades screen otherwise. Natively handled items in non-Ultra
     * courses are routed by attribute class.
     */
    public void onStudContentClicked(ContentAttribute contentAttribute) {
        if (CommonUtil.isUltra(this.courseId) || !canHandleNative(contentAttribute)) {
            String contentId;
            String viewURL;
            RoleMembershipType roleMembershipType;
            ComponentURI.Builder uriBuilder = ComponentURI.obtain(false);
            String str = "";
            if (StringUtil.isEmpty(contentAttribute.getContentId())) {
                contentId = str;
            } else {
                contentId = contentAttribute.getContentId();
            }
            if (StringUtil.isEmpty(contentAttribute.getViewURL())) {
                viewURL = str;
            } else {
                viewURL = contentAttribute.getViewURL();
            }
            // Example: in a non-Ultra course, a disabled item, or an enabled one with neither a
            // content id nor a view URL, skips this block and falls through to course grades.
            if (CommonUtil.isUltra(this.courseId) || (contentAttribute.isEnable() && (!StringUtil.isEmpty(contentId) || !StringUtil.isEmpty(viewURL)))) {
                // Relative view URLs are resolved against the school's base URL
                if (!StringUtil.isEmpty(viewURL) && !viewURL.contains("http")) {
                    viewURL = CommonUtil.getSchoolBaseUrl() + viewURL;
                }
                // For Ultra courses the load_in_global_web_view parameter carries the constant's
                // own string as its value; otherwise it is null.
                if (CommonUtil.isUltra(this.courseId)) {
                    str = KEY_LOAD_IN_GLOBAL_WEB_VIEW;
                } else {
                    str = null;
                }

                roleMembershipType = RoleMembershipType.BB_STUDENT;
                uriBuilder.append(ComponentURI.PathSegment.obtain(COMPONENT_FILE_VIEW).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_NAME, this.courseName).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, contentAttribute.getColumnId()).parameter(COMPONENT_PARAMETER_GENERAL_CONTENT_ID, contentId).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, contentAttribute.getTitle()).parameter(COMPONENT_PARAMETER_RWD_BACK_TITLE, contentAttribute.getSubTitle()).parameter(COMPONENT_FILE_VIEW_VIEW_URL, viewURL).parameter("load_in_global_web_view", str).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(roleMembershipType)).build());
                startComponentURI(uriBuilder.build(), roleMembershipType);
                return;
            }
            roleMembershipType = RoleMembershipType.BB_STUDENT;
            // The course-grades fallback carries only the course id, title, organization flag and
            // role, because there is no content id or URL to open.
            uriBuilder.append(ComponentURI.PathSegment.obtain(COMPONENT_COURSE_GRADES).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, contentAttribute.getTitle()).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(roleMembershipType)).build());
            startComponentURI(uriBuilder.build(), roleMembershipType);
            return;
        }
        String contentId;
        // Calculated grades are checked before the other classes and open no component; they only
        // request the selector dialog.
        if (contentAttribute instanceof CalculatedGradeAttribute) {
            this.callback.showDialogSelector(false);
            return;
        }
        // This builder is obtained with true, unlike the false used by the web-path builders; the
        // file-view case below replaces it with a builder obtained with false.
        ComponentURI.Builder nativeUriBuilder = ComponentURI.obtain(true);
        ComponentURI.Builder builder;
        // The class checks run in this order, so an attribute matching several of them takes the
        // first matching branch.
        if (contentAttribute instanceof AssessmentAttribute) {
            AssessmentAttribute assessmentAttribute = (AssessmentAttribute) contentAttribute;
            String columnId = assessmentAttribute.getColumnId();
            String title = assessmentAttribute.getTitle();
            contentId = assessmentAttribute.getContentId();
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(COMPONENT_ASSESSMENT_DETAIL).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, columnId).parameter(COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_NAME, title).parameter(COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_ID, contentId).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization));
            RoleMembershipType roleMembershipType = RoleMembershipType.BB_STUDENT;
            nativeUriBuilder.append(segment.parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(roleMembershipType)).build());
            builder = nativeUriBuilder;
        } else if (contentAttribute instanceof GradedDiscussionThreadAttribute) {
            GradedDiscussionThreadAttribute gradedDiscussionThreadAttribute = (GradedDiscussionThreadAttribute) contentAttribute;
            // A graded thread of type JOURNAL goes to the journal component, with its content id
            // sent under the coursework_id key.
            if (contentAttribute.getContentType() == ContentType.JOURNAL) {
                nativeUriBuilder.append(ComponentURI.PathSegment.obtain(COMPONENT_JOURNAL).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, gradedDiscussionThreadAttribute.getColumnId()).parameter(COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_ID, gradedDiscussionThreadAttribute.getContentId()).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, gradedDiscussionThreadAttribute.getTitle()).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(RoleMembershipType.BB_STUDENT)).build());
                builder = nativeUriBuilder;
            } else {
                // Falls back to the thread id when the thread has no content id
                if (StringUtil.isEmpty(gradedDiscussionThreadAttribute.getContentId())) {
                    contentId = gradedDiscussionThreadAttribute.getThreadId();
                } else {
                    contentId = gradedDiscussionThreadAttribute.getContentId();
                }
                ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(COMPONENT_DISCUSSION_THREAD);
                // The thread id is sent as thread_id and, when the content id is empty, also as
                // thread_content_id; is_graded_thread is always "true".
                nativeUriBuilder.append(segment.parameter("course_id", this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, gradedDiscussionThreadAttribute.getColumnId()).parameter(COMPONENT_DISCUSSION_THREAD_GROUP_ID, gradedDiscussionThreadAttribute.getGroupId()).parameter(COMPONENT_DISCUSSION_THREAD_ID, gradedDiscussionThreadAttribute.getThreadId()).parameter(COMPONENT_DISCUSSION_IS_GROUP, String.valueOf(gradedDiscussionThreadAttribute.isGroup())).parameter(COMPONENT_DISCUSSION_THREAD_CONTENT_ID, contentId).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, gradedDiscussionThreadAttribute.getTitle()).parameter(COMPONENT_DISCUSSION_THREAD_IS_GRADED_THREAD, Boolean.toString(true)).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(RoleMembershipType.BB_STUDENT)).build());
                builder = nativeUriBuilder;
            }
        } else if (contentAttribute instanceof DiscussionGroupAttribute) {
            DiscussionGroupAttribute discussionGroupAttribute = (DiscussionGroupAttribute) contentAttribute;
            // Group segments always send is_graded_group as "true".
            nativeUriBuilder.append(ComponentURI.PathSegment.obtain(COMPONENT_DISCUSSION_GROUP).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, discussionGroupAttribute.getColumnId()).parameter(COMPONENT_DISCUSSION_GROUP_GROUP_ID, discussionGroupAttribute.getGroupId()).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, discussionGroupAttribute.getTitle()).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(COMPONENT_DISCUSSION_GROUP_IS_GRADED, Boolean.toString(true)).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(RoleMembershipType.BB_STUDENT)).build());
            builder = nativeUriBuilder;
        } else {
            // Other natively handled items, such as a plain document or folder attribute, open the
            // file view.
            String fileContentId = StringUtil.isEmpty(contentAttribute.getContentId()) ? "" : contentAttribute.getContentId();
            String viewURL = StringUtil.isEmpty(contentAttribute.getViewURL()) ? "" : contentAttribute.getViewURL();
            if (!StringUtil.isEmpty(viewURL) && !viewURL.contains("http")) {
                viewURL = CommonUtil.getSchoolBaseUrl() + viewURL;
            }
            // Uses the same file-view parameters as the web path, but load_in_global_web_view is
            // always null, because this path is reached only for non-Ultra courses.
            builder = ComponentURI.obtain(false);
            builder.append(ComponentURI.PathSegment.obtain(COMPONENT_FILE_VIEW).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_ID, this.courseId).parameter(COMPONENT_PARAMETER_GENERAL_COURSE_NAME, this.courseName).parameter(COMPONENT_PARAMETER_GENERAL_COLUMN_ID, contentAttribute.getColumnId()).parameter(COMPONENT_PARAMETER_GENERAL_CONTENT_ID, fileContentId).parameter("content_type", Integer.toString(contentAttribute.getContentType().getValue())).parameter(COMPONENT_PARAMETER_GENERAL_TITLE, contentAttribute.getTitle()).parameter(COMPONENT_PARAMETER_RWD_BACK_TITLE, contentAttribute.getSubTitle()).parameter(COMPONENT_FILE_VIEW_VIEW_URL, viewURL).parameter("load_in_global_web_view", (String) null).parameter(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(this.isOrganization)).parameter(PARAM_COURSE_ROLE_MEMBERSHIP, String.valueOf(RoleMembershipType.BB_STUDENT)).build());
        }
        // Every native branch that reaches this line launches with the student role.
        startComponentURI(builder.build(), RoleMembershipType.BB_STUDENT);
    }

    /**
     * Must be called before a tap for the course name to appear in file-view URIs.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Adds the course id and organization flag fixed at construction, so callers supply only the
     * URI and the role.
     */
    public void startComponentURI(String uri, RoleMembershipType roleMembershipType) {
        this.callback.startNewComponent(uri, this.courseId, roleMembershipType, this.isOrganization);
    }
}
