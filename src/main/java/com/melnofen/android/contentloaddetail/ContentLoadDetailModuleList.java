/*
 * Gathers the component names and parameter keys the content-load-detail flow uses to route to
 * other screens, such as file viewing, timelines, overview, discussions, assessments, course
 * content and offline selection. Most component names are read from each protocol's name() through
 * Protocol.obtain during class initialization, and a few are fixed strings. The static block runs
 * last, after the field initializers. Before assigning each key, it requires that the matching
 * protocol's parameters object is not null, so a missing one fails initialization with
 * NullPointerException and makes the class unusable. Several keys repeat values defined elsewhere;
 * for example, course_id, content_id and is_organization also appear in
 * ContentLoadDetailComponent.
 */
package com.melnofen.android.contentloaddetail;

import com.melnofen.android.protocols.AssessmentDetail;
import com.melnofen.android.protocols.ContentAttachementViewer;
import com.melnofen.android.protocols.ContentLoadDetail;
import com.melnofen.android.protocols.CourseContent;
import com.melnofen.android.protocols.CourseDiscussionGroup;
import com.melnofen.android.protocols.CourseDiscussionThread;
import com.melnofen.android.protocols.CourseDiscussions;
import com.melnofen.android.protocols.CourseOverview;
import com.melnofen.android.protocols.CourseTimeline;
import com.melnofen.android.protocols.FileView;
import com.melnofen.android.protocols.OfflineContentSelect;
import com.melnofen.android.protocols.OrganizationTimeLine;
import com.melnofen.android.protocols.Protocol;

import java.util.Objects;

//======================================================================
// Static Constants/variables
//======================================================================

public class ContentLoadDetailModuleList {

    /**
     * Reading any field that is not a plain string literal initializes the class, which resolves
     * every protocol name here and runs the static block; the literal constants are inlined by the
     * compiler and trigger none of this.
     */
    public static final String COMPONENT_CONTENT_VIEWER_NAME = Protocol.obtain(FileView.class).name();
    public static final String COMPONENT_COURSE_TIMELINE =  Protocol.obtain(CourseTimeline.class).name();
    public static final String COMPONENT_COURSE_TIMELINE_ORGANIZATION = Protocol.obtain(OrganizationTimeLine.class).name();
    public static final String COMPONENT_COURSE_OVERVIEW =  Protocol.obtain(CourseOverview.class).name();

    /**
     * Declared blank and assigned in the static block, so reading it forces class initialization,
     * unlike the literal keys beside it.
     */
    public static final String URL_VIEW_KEY;
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";
    public static final String KEY_FILE_VIEW_EXTENSION;
    public static final String EXTRA_FILE_VIEW_NAME;


    public static final String TITLE_KEY;
    public static final String COURSE_ID_KEY;
    public static final String CONTENT_ID_KEY;
    public static final String CONTENT_TYPE_KEY;
    public static final String EXTENSION_KEY;
    public static final String NEED_LOAD_DETAIL;

    public static final String COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME = Protocol.obtain(ContentAttachementViewer.class).name();

    /**
     * Comes from the same FileView protocol as COMPONENT_CONTENT_VIEWER_NAME, so the two always
     * hold the same name.
     */
    public static final String COMPONENT_CONTENT_BROWSER_NAME = Protocol.obtain(FileView.class).name();

    public static final String COMPONENT_JOURNAL_NAME = "coursejournal";

    public static final String KEY_ANNOUNCEMENT_ID = "announcementId";
    /**
     * Same value as ContentLoadDetailComponent.OPTIONAL_PARAM_COURSE_NAME.
     */
    public static final String COURSE_NAME_KEY = "course_name";

    public static final String PARAM_FROM_PUSH = "from_push";

    public static final String PARAM_ACTION_VIEW = "param_action_view";
    public static final String PEEK_PUSH_CONTENT_TYPE = "peek_push_content_type";

    // Discussion
    public static final String COMPONENT_DISCUSSION_BOARD = Protocol.obtain(CourseDiscussions.class).name();
    public static final String COMPONENT_DISCUSSION_GROUP = Protocol.obtain(CourseDiscussionGroup.class).name();
    public static final String COMPONENT_DISCUSSION_THREAD_NAME = Protocol.obtain(CourseDiscussionThread.class).name();
    public static final String KEY_DISCUSSION_GROUP_ID;
    public static final String KEY_DISCUSSION_GROUP_PARENT_FOLDER_ID;
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_GROUP;
    public static final String KEY_DISCUSSION_THREAD_ID;
    public static final String KEY_DISCUSSION_THREAD_CONTENT_ID;
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_THREAD;

    public static final String FRAMESET = "FRAMESET";
    public static final String COMPONENT_CONTENT_SELECT = Protocol.obtain(OfflineContentSelect.class).name();
    public static final String KEY_IS_ORGANIZATION;
    public static final String KEY_PEEK_TYPE = "key_peek_type";

    // DueDates
    public static final String COMPONENT_ASSESSMENTS_DETAIL_NAME = Protocol.obtain(AssessmentDetail.class).name();
    /**
     * Unlike most component names here, this one and the RWD file view and discussion response
     * thread names below are literals and are not read from a protocol.
     */
    public static final String COMPONENT_DUE_DATES = "due_dates";
    public static final String COMPONENT_COURSE_CONTENT = Protocol.obtain(CourseContent.class).name();

    // Coursework
    public static final String COMPONENT_COURSEWORK_ID;
    public static final String COMPONENT_COURSEWORK_NAME;

    //Rwd file view
    public static final String COMPONENT_RWD_FILE_VIEW = "course_rwd_file_View";

    //Discussions Response Thread
    public static final String COMPONENT_DISCUSSION_RESPONSE_THREAD = "course_discussion_response_thread";

    // Parameter keys of the protocols; each protocol's parameters object must exist
    static {
        // Both coursework keys are checked against the AssessmentDetail protocol.
        Objects.requireNonNull(Protocol.obtain(AssessmentDetail.class).parameter_2());
        COMPONENT_COURSEWORK_ID = "coursework_id";
        Objects.requireNonNull(Protocol.obtain(AssessmentDetail.class).parameter_2());
        COMPONENT_COURSEWORK_NAME = "course_work_name";
        // A NullPointerException from any of these checks surfaces as ExceptionInInitializerError
        // on first use, and later uses of the class then get NoClassDefFoundError.
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        TITLE_KEY = "title";
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        COURSE_ID_KEY = "course_id";
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        CONTENT_ID_KEY = "content_id";
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        CONTENT_TYPE_KEY = "content_type";
        // URL_VIEW_KEY is checked against FileView even though it is assigned among CourseContent
        // keys; each check here is paired with the key assigned right after it.
        Objects.requireNonNull(Protocol.obtain(FileView.class).parameter_2());
        URL_VIEW_KEY = "view_url";
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        EXTENSION_KEY = "extension";
        Objects.requireNonNull(Protocol.obtain(CourseContent.class).parameter_2());
        NEED_LOAD_DETAIL = "need_load_detail";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionGroup.class).parameter_2());
        KEY_DISCUSSION_GROUP_ID = "group_id";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionGroup.class).parameter_2());
        KEY_DISCUSSION_GROUP_PARENT_FOLDER_ID = "parent_folder_id";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionGroup.class).parameter_2());
        KEY_DISCUSSION_GROUP_IS_GRADED_GROUP = "is_graded_group";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionThread.class).parameter_2());
        KEY_DISCUSSION_THREAD_ID = "thread_id";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionThread.class).parameter_2());
        KEY_DISCUSSION_THREAD_CONTENT_ID = "thread_content_id";
        Objects.requireNonNull(Protocol.obtain(CourseDiscussionThread.class).parameter_2());
        KEY_DISCUSSION_GROUP_IS_GRADED_THREAD = "is_graded_thread";
        Objects.requireNonNull(Protocol.obtain(FileView.class).parameter_2());
        KEY_FILE_VIEW_EXTENSION = "file_extension";
        Objects.requireNonNull(Protocol.obtain(FileView.class).parameter_2());
        EXTRA_FILE_VIEW_NAME = "file_name";
        // Shares its value and its ContentLoadDetail protocol check with
        // ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION.
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        KEY_IS_ORGANIZATION = "is_organization";
    }
}
