/*
 * Turns a deep-link URI into the component path the app should open. A static UriMatcher is filled
 * once, when the class loads, with host-and-path patterns whose codes are DeepLinkingCode
 * ordinals. getComponentNameByUri matches the URI, maps the code back to the enum and switches on
 * it. Global entries return one component. Course and organization entries build a chain in a
 * StringBuilder: a timeline root, then for most of them a course overview step, then the target
 * screen, with ids read from fixed positions in the URI path. A URI that matches no pattern yields
 * null.
 */
package com.melnofen.android.bbstudent.deeplinking;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.melnofen.android.bbstudent.util.MultipleComponentUriUtil;
import com.melnofen.mobile.shared.consts.SharedConst;

import java.io.File;

import unnamed.ContentTypeHelper;

/**
 * Deeplinking helper class to process deeplinking and map deeplinking path to a component path.
 * You can use this helper class to convert a uri to the component path it opens.
 */

public class DeepLinkingHelper {

    /**
     * Each constant's ordinal doubles as its UriMatcher code, so the static block and the lookup
     * in getComponentNameByUri both go through ordinal() and values() of this same enum. DEFAULT
     * has to stay first: the lookup treats every code of 0 or less as DEFAULT, so a real screen
     * placed at ordinal 0 could never be returned. Other constants can be inserted or reordered,
     * because the codes are recomputed from ordinal() each time the class loads.
     */
    public enum DeepLinkingCode {
        /**
         * Ordinal 0; stands for an unmatched URI and is never registered with the matcher.
         */
        DEFAULT,

        /**
         * Global navigation
         */
        STREAM,
        COURSE_TIMELINE,
        GRADES,
        DUE_DATES,
        PROFILE,
        SETTINGS,
        FEEDBACK,

        /**
         * Course navigation
         */
        COURSE_OVERVIEW,
        COURSE_GRADES,
        COURSE_CONTENT,
        COURSE_ANNOUNCEMENT,
        COURSE_CALENDAR,
        COURSE_ASSESSMENTS_OVERVIEW,
        COURSE_ASSESSMENTS_SUBMISSIONS,
        COURSE_CONTENT_FILE,
        COURSE_CONTENT_ITEMS,
        COURSE_CONTENT_FOLDER,
        COURSE_ENTERPRISE_DISCUSSION_GROUP,
        COURSE_ENTERPRISE_DISCUSSION_THREAD,
        COURSE_ULTRA_DISCUSSION_FOLDER,
        COURSE_ULTRA_DISCUSSION_THREAD,
        COURSE_DISCUSSION,

        /**
         * Organization navigation
         */
        ORG_TIMELINE,
        ORG_OVERVIEW,
        ORG_GRADES,
        ORG_CONTENT,
        ORG_ANNOUNCEMENT,
        ORG_CALENDAR,
        ORG_ASSESSMENTS_OVERVIEW,
        ORG_ASSESSMENTS_SUBMISSIONS,
        ORG_CONTENT_FILE,
        ORG_CONTENT_ITEMS,
        ORG_CONTENT_FOLDER,
        ORG_ENTERPRISE_DISCUSSION_GROUP,
        ORG_ENTERPRISE_DISCUSSION_THREAD,
        ORG_ULTRA_DISCUSSION_FOLDER,
        ORG_ULTRA_DISCUSSION_THREAD,
        ORG_DISCUSSION,
    }

    /**
     * The root node is built with NO_MATCH, so match() returns -1 for any URI that fits no
     * registered pattern. Matching uses the URI authority and its path segments, not the scheme,
     * and a '*' in a pattern stands for exactly one segment of any text. Any code registered on it
     * must be a DeepLinkingCode ordinal, or values()[action] in the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final UriMatcher deepLinkMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        /**
         * Global navigation
         */
        deepLinkMatcher.addURI("activity", null, DeepLinkingCode.STREAM.ordinal());
        deepLinkMatcher.addURI("courses", null, DeepLinkingCode.COURSE_TIMELINE.ordinal());
        deepLinkMatcher.addURI("org", null, DeepLinkingCode.ORG_TIMELINE.ordinal());
        deepLinkMatcher.addURI("grades", null, DeepLinkingCode.GRADES.ordinal());
        deepLinkMatcher.addURI("calendar", null, DeepLinkingCode.DUE_DATES.ordinal());
        deepLinkMatcher.addURI("profile", null, DeepLinkingCode.PROFILE.ordinal());
        deepLinkMatcher.addURI("settings", null, DeepLinkingCode.SETTINGS.ordinal());
        deepLinkMatcher.addURI("feedback", null, DeepLinkingCode.FEEDBACK.ordinal());

        /**
         * Course navigation
         */
        deepLinkMatcher.addURI("course", "*/outline", DeepLinkingCode.COURSE_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("course", "*/overview", DeepLinkingCode.COURSE_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("course", "*/grades", DeepLinkingCode.COURSE_GRADES.ordinal());
        deepLinkMatcher.addURI("course", "*/discussion", DeepLinkingCode.COURSE_DISCUSSION.ordinal());
        deepLinkMatcher.addURI("course", "*/content", DeepLinkingCode.COURSE_CONTENT.ordinal());
        deepLinkMatcher.addURI("course", "*/announcement", DeepLinkingCode.COURSE_ANNOUNCEMENT.ordinal());
        deepLinkMatcher.addURI("course", "*/calendar", DeepLinkingCode.COURSE_CALENDAR.ordinal());
        deepLinkMatcher.addURI("course", "*/file/*", DeepLinkingCode.COURSE_CONTENT_FILE.ordinal());
        deepLinkMatcher.addURI("course", "*/item/*", DeepLinkingCode.COURSE_CONTENT_ITEMS.ordinal());
        deepLinkMatcher.addURI("course", "*/folder/*", DeepLinkingCode.COURSE_CONTENT_FOLDER.ordinal());

        deepLinkMatcher.addURI("course", "*/assessment/test/*/overview", DeepLinkingCode.COURSE_ASSESSMENTS_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("course", "*/assessment/assignment/*/overview", DeepLinkingCode.COURSE_ASSESSMENTS_OVERVIEW.ordinal());
        // These have the same five-segment shape as the overview patterns. Only the last segment
        // differs, and it selects the submissions code.
        deepLinkMatcher.addURI("course", "*/assessment/test/*/submissions", DeepLinkingCode.COURSE_ASSESSMENTS_SUBMISSIONS.ordinal());
        deepLinkMatcher.addURI("course", "*/assessment/assignment/*/submissions", DeepLinkingCode.COURSE_ASSESSMENTS_SUBMISSIONS.ordinal());

        // Four segments, [C1, discussion, discussionBoard, B2], so the board id sits at index 3.
        // The thread pattern on the next line keeps its id at the same position.
        deepLinkMatcher.addURI("course", "*/discussion/discussionBoard/*", DeepLinkingCode.COURSE_ENTERPRISE_DISCUSSION_GROUP.ordinal());
        deepLinkMatcher.addURI("course", "*/discussion/discussionThread/*", DeepLinkingCode.COURSE_ENTERPRISE_DISCUSSION_THREAD.ordinal());
        // Five segments, [C1, discussion, discussionFolder, contentId, K4]: the literal word
        // contentId is segment 3 and the id itself is at index 4.
        deepLinkMatcher.addURI("course", "*/discussion/discussionFolder/contentId/*", DeepLinkingCode.COURSE_ULTRA_DISCUSSION_FOLDER.ordinal());
        // Eight segments: [0 course id, 1 discussion, 2 discussionThread, 3 thread id, 4
        // discussionGroup, 5 group id, 6 contentId, 7 content id]. It shares its first four
        // segments with the enterprise thread pattern above, but the two never collide because
        // each needs its own segment count.
        deepLinkMatcher.addURI("course", "*/discussion/discussionThread/*/discussionGroup/*/contentId/*", DeepLinkingCode.COURSE_ULTRA_DISCUSSION_THREAD.ordinal());


        /**
         * Org navigation
         */
        deepLinkMatcher.addURI("org", "*/outline", DeepLinkingCode.ORG_OVERVIEW.ordinal());
        // The organization patterns repeat the course ones one-for-one under the "org" host, with
        // segment 0 holding the organization id. Every index read in the org branches therefore
        // matches the one read by its course twin.
        deepLinkMatcher.addURI("org", "*/overview", DeepLinkingCode.ORG_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("org", "*/grades", DeepLinkingCode.ORG_GRADES.ordinal());
        deepLinkMatcher.addURI("org", "*/discussion", DeepLinkingCode.ORG_DISCUSSION.ordinal());
        deepLinkMatcher.addURI("org", "*/content", DeepLinkingCode.ORG_CONTENT.ordinal());
        deepLinkMatcher.addURI("org", "*/announcement", DeepLinkingCode.ORG_ANNOUNCEMENT.ordinal());
        deepLinkMatcher.addURI("org", "*/calendar", DeepLinkingCode.ORG_CALENDAR.ordinal());
        deepLinkMatcher.addURI("org", "*/file/*", DeepLinkingCode.ORG_CONTENT_FILE.ordinal());
        deepLinkMatcher.addURI("org", "*/item/*", DeepLinkingCode.ORG_CONTENT_ITEMS.ordinal());
        deepLinkMatcher.addURI("org", "*/folder/*", DeepLinkingCode.ORG_CONTENT_FOLDER.ordinal());

        // Index 3 again holds the assessment id, as in the course version.
        deepLinkMatcher.addURI("org", "*/assessment/test/*/overview", DeepLinkingCode.ORG_ASSESSMENTS_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("org", "*/assessment/assignment/*/overview", DeepLinkingCode.ORG_ASSESSMENTS_OVERVIEW.ordinal());
        deepLinkMatcher.addURI("org", "*/assessment/test/*/submissions", DeepLinkingCode.ORG_ASSESSMENTS_SUBMISSIONS.ordinal());
        deepLinkMatcher.addURI("org", "*/assessment/assignment/*/submissions", DeepLinkingCode.ORG_ASSESSMENTS_SUBMISSIONS.ordinal());


        // Board and thread ids are at index 3 and the folder content id is at index 4. The ultra
        // thread ids are at 7, 3 and 5, exactly as for courses.
        deepLinkMatcher.addURI("org", "*/discussion/discussionBoard/*", DeepLinkingCode.ORG_ENTERPRISE_DISCUSSION_GROUP.ordinal());
        deepLinkMatcher.addURI("org", "*/discussion/discussionThread/*", DeepLinkingCode.ORG_ENTERPRISE_DISCUSSION_THREAD.ordinal());
        deepLinkMatcher.addURI("org", "*/discussion/discussionFolder/contentId/*", DeepLinkingCode.ORG_ULTRA_DISCUSSION_FOLDER.ordinal());
        deepLinkMatcher.addURI("org", "*/discussion/discussionThread/*/discussionGroup/*/contentId/*", DeepLinkingCode.ORG_ULTRA_DISCUSSION_THREAD.ordinal());
    }


    /**
     * @param uri The uri which need to be converted into a component path
     * @return The component path, or null if the uri is not supported
     */
    @Nullable
    public static String getComponentNameByUri(Uri uri) {
        // Returns the registered ordinal, or -1 (NO_MATCH) when the authority or the segment
        // layout fits no pattern.
        int action = deepLinkMatcher.match(uri);
        DeepLinkingCode code = action > 0 ? DeepLinkingCode.values()[action] : DeepLinkingCode.DEFAULT;

        // Each course and org branch builds its path left to right in one StringBuilder, so the
        // order of the append calls is the order of screens in the result. The ContentTypeHelper
        // calls write into that same builder between the root and the final component.
        switch (code) {
            // Global entries return a single component with no ids, since their URIs carry no
            // path.
            case STREAM:
                return MultipleComponentUriUtil.getComponentUri("stream");
            case COURSE_TIMELINE:
                return MultipleComponentUriUtil.getComponentUri("course_timeline");
            case GRADES:
                return MultipleComponentUriUtil.getComponentUri("grades");
            case DUE_DATES:

                break;
            case PROFILE:
                return MultipleComponentUriUtil.getComponentUri("profile");
            case SETTINGS:
                return MultipleComponentUriUtil.getComponentUri("settings");
            // Nests feedback under settings by joining the two components with File.separator,
            // which is "/" on Android: the settings component, a slash, then the feedback
            // component.
            case FEEDBACK:
                return MultipleComponentUriUtil.getComponentUri("settings") + File.separator +
                        MultipleComponentUriUtil.getComponentUri("feedback");
            // Two steps only: the course timeline root, then the overview screen for the course id
            // taken from segment 0.
            case COURSE_OVERVIEW: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                // The call receives the builder, File.separator, the URI and segment index 0. Its
                // return value, cast to String, becomes the course id passed to the next
                // component.
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                // The trailing "false" is the argument each course branch passes where its org
                // twin passes "true".
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false))).toString();
            }
            // Same two-step shape as COURSE_OVERVIEW, ending on the grades component instead.
            case COURSE_GRADES: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_grades", courseId, String.valueOf(false))).toString();
            }
            // Three steps: course timeline, course overview, then the discussions list, so the
            // overview screen sits between the timeline and the target.
            case COURSE_DISCUSSION: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                // The overview component is built from the first id and passed to
                // ContentTypeHelper along with the builder. The id it returns, not courseId, is
                // what the final component receives. Every three-step course and org branch
                // repeats this pair of calls, changing only the flag.
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussions", targetCourseId,
                        String.valueOf(false))).toString();
            }
            // The two empty strings fill the slots that COURSE_CONTENT_FOLDER sets to a folder id
            // and the FOLDER type, so the two calls differ only in those two slots.
            case COURSE_CONTENT: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_content", targetCourseId,
                        "", "", String.valueOf(false))).toString();
            }
            // Three-step chain ending on the announcements component, with no id beyond the
            // course.
            case COURSE_ANNOUNCEMENT: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_announcements", targetCourseId,
                        String.valueOf(false))).toString();
            }
            // Three-step chain ending on the calendar component, with no id beyond the course.
            case COURSE_CALENDAR: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_calendar", targetCourseId,
                        String.valueOf(false))).toString();
            }
            case COURSE_ASSESSMENTS_OVERVIEW: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("assessment_detail", targetCourseId,
                        uri.getPathSegments().get(3), String.valueOf(false))).toString();
            }
            // Passes the same arguments as COURSE_ASSESSMENTS_OVERVIEW plus a trailing "true".
            // That extra argument is the only thing that separates the submissions target from the
            // overview target.
            case COURSE_ASSESSMENTS_SUBMISSIONS: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("assessment_detail", targetCourseId,
                        uri.getPathSegments().get(3), String.valueOf(false), String.valueOf(true))).toString();
            }
            case COURSE_CONTENT_FILE: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("file_view", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(SharedConst.CourseOutlineType.DOCUMENT.value()), String.valueOf(false))).toString();
            }
            // Same segment layout as the file case, with the item id at index 2, but no outline
            // type is passed.
            case COURSE_CONTENT_ITEMS: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("content_attachment_viewer", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(false))).toString();
            }
            // Opens the content component with the folder id from index 2 and the FOLDER outline
            // type, in the slots that COURSE_CONTENT leaves empty.
            case COURSE_CONTENT_FOLDER: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_content", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(SharedConst.CourseOutlineType.FOLDER.value()), String.valueOf(false))).toString();
            }

            // The group component takes two id slots. This board branch fills the first from index
            // 3 and leaves the second empty, while COURSE_ULTRA_DISCUSSION_FOLDER does the reverse
            // with the id from index 4.
            case COURSE_ENTERPRISE_DISCUSSION_GROUP: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_group", targetCourseId,
                        uri.getPathSegments().get(3), "", String.valueOf(false))).toString();
            }

            // The response-thread component takes three ids. This branch supplies only the thread
            // id from index 3 and leaves the other two empty; COURSE_ULTRA_DISCUSSION_THREAD fills
            // all three.
            case COURSE_ENTERPRISE_DISCUSSION_THREAD: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_response_thread", targetCourseId,
                        uri.getPathSegments().get(3), "", "", String.valueOf(false))).toString();
            }
            case COURSE_ULTRA_DISCUSSION_FOLDER: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_group", targetCourseId,
                        "", uri.getPathSegments().get(4), String.valueOf(false))).toString();
            }
            case COURSE_ULTRA_DISCUSSION_THREAD: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("course_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(false)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_response_thread", targetCourseId,
                        uri.getPathSegments().get(7), uri.getPathSegments().get(3), uri.getPathSegments().get(5), String.valueOf(false))).toString();
            }
            // Org branches start from the organization_timeline root in place of course_timeline,
            // and pass "true" where the matching course branch passes "false".
            case ORG_OVERVIEW: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true))).toString();
            }
            // Two-step org twin of COURSE_GRADES.
            case ORG_GRADES: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_grades", courseId, String.valueOf(true))).toString();
            }
            // Three-step chain whose overview step is also built with "true".
            case ORG_DISCUSSION: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussions", targetCourseId,
                        String.valueOf(true))).toString();
            }
            // The folder id and type slots are left empty, as in COURSE_CONTENT.
            case ORG_CONTENT: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_content", targetCourseId,
                        "", "", String.valueOf(true))).toString();
            }
            // Org twin of COURSE_ANNOUNCEMENT, ending on the announcements component.
            case ORG_ANNOUNCEMENT: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_announcements", targetCourseId,
                        String.valueOf(true))).toString();
            }
            // Org twin of COURSE_CALENDAR, ending on the calendar component.
            case ORG_CALENDAR: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_calendar", targetCourseId,
                        String.valueOf(true))).toString();
            }
            // The assessment id is read from index 3, as for courses.
            case ORG_ASSESSMENTS_OVERVIEW: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("assessment_detail", targetCourseId,
                        uri.getPathSegments().get(3), String.valueOf(true))).toString();
            }
            // Both trailing arguments are "true" here. The first replaces the course branch's
            // "false"; the second is the same extra argument that COURSE_ASSESSMENTS_SUBMISSIONS
            // appends.
            case ORG_ASSESSMENTS_SUBMISSIONS: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("assessment_detail", targetCourseId,
                        uri.getPathSegments().get(3), String.valueOf(true), String.valueOf(true))).toString();
            }
            // File id from index 2, with the DOCUMENT type.
            case ORG_CONTENT_FILE: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("file_view", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(SharedConst.CourseOutlineType.DOCUMENT.value()), String.valueOf(true))).toString();
            }
            // Item id from index 2, with no outline type.
            case ORG_CONTENT_ITEMS: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("content_attachment_viewer", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(true))).toString();
            }
            // Folder id from index 2, with the FOLDER type.
            case ORG_CONTENT_FOLDER: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_content", targetCourseId,
                        uri.getPathSegments().get(2), String.valueOf(SharedConst.CourseOutlineType.FOLDER.value()), String.valueOf(true))).toString();
            }
            // Board id goes in the first group slot; the second slot stays empty.
            case ORG_ENTERPRISE_DISCUSSION_GROUP: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_group", targetCourseId,
                        uri.getPathSegments().get(3), "", String.valueOf(true))).toString();
            }

            // Thread id from index 3; the other two thread slots stay empty.
            case ORG_ENTERPRISE_DISCUSSION_THREAD: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_response_thread", targetCourseId,
                        uri.getPathSegments().get(3), "", "", String.valueOf(true))).toString();
            }

            // Folder content id from index 4 goes in the second group slot.
            case ORG_ULTRA_DISCUSSION_FOLDER: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_group", targetCourseId,
                        "", uri.getPathSegments().get(4), String.valueOf(true))).toString();
            }

            // Ids are passed in the order index 7, 3, 5, as in COURSE_ULTRA_DISCUSSION_THREAD.
            case ORG_ULTRA_DISCUSSION_THREAD: {
                StringBuilder builder = new StringBuilder();
                builder.append(MultipleComponentUriUtil.getComponentUri("organization_timeline"));
                String courseId = (String) ContentTypeHelper.appendPathSegment(builder, File.separator, uri, 0);
                String targetCourseId = (String) ContentTypeHelper.appendComponentPath(builder,
                        MultipleComponentUriUtil.getComponentUri("course_overview", courseId, String.valueOf(true)), File.separator, uri, 0);
                return builder.append(MultipleComponentUriUtil.getComponentUri("course_discussion_response_thread", targetCourseId,
                        uri.getPathSegments().get(7), uri.getPathSegments().get(3), uri.getPathSegments().get(5), String.valueOf(true))).toString();
            }
            // The bare org host returns only the organization root, with no StringBuilder chain.
            case ORG_TIMELINE:
                return MultipleComponentUriUtil.getComponentUri("organization_timeline");

            // Reached when match() returned -1; it leaves the switch for the null return.
            case DEFAULT:
                break;
        }

        // Null tells the caller that this URI yields no component path.
        return null;
    }
}
