/*
 * Maps typed constants to the integer or string codes they are stored or sent as, and maps those
 * codes back. Most nested enums keep a code in a final field set by their constructor and return
 * it from value(). A static getTypeFromValue scans values() in declaration order and returns the
 * first constant whose code matches. If nothing matches, each enum returns its own fallback
 * constant, not null or an exception, so a lookup never fails but an unknown code looks the same
 * as that fallback. String codes are compared with equalsIgnoreCase, so letter case is ignored and
 * a null argument gets the fallback; the few enums without a code are known only by name() and
 * ordinal().
 */
package com.melnofen.mobile.models.student;

/**
 * Acts only as a namespace: it has no fields or methods of its own, and nested enums are
 * implicitly static, so each one is used as Constants.X without an instance.
 */
public class Constants {

    /**
     * Codes 0 and 1; any other integer resolves to INSTRUCTOR, so a role code of 1 is the only way
     * to get GRADER.
     */
    public enum GraderRole {
        INSTRUCTOR(0),
        GRADER(1);

        /**
         * Set once per constant by the constructor and never changed afterwards. Codes are
         * distinct within each enum in this class, and that is what lets getTypeFromValue reverse
         * value() without ambiguity.
         */
        private final int value;

        public int value() {
            return value;
        }

        GraderRole(int value) {
            this.value = value;
        }

        /**
         * The same lookup shape is used by every coded enum here. values() returns a fresh array
         * copy on each call, so the cost grows with the number of constants. The first match wins,
         * so adding a constant with a code already in use would leave the later one unreachable
         * through this method.
         */
        public static GraderRole getTypeFromValue(int value) {
            for (GraderRole e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            // Fallback for unmatched codes; for example getTypeFromValue(5) returns INSTRUCTOR,
            // just as getTypeFromValue(0) does.
            return INSTRUCTOR;
        }
    }

    /**
     * Each code string is spelled exactly like the constant's name, so value() equals name().
     * Unlike valueOf, getTypeFromValue accepts any letter case and never throws. The NAV_MENU_*
     * strings are the same as the ones declared in NavigationMenu.
     */
    public enum FeatureList {
        PAGE_COURSE_DISCUSSION("PAGE_COURSE_DISCUSSION"),
        PAGE_COURSE_VISIBILITY("PAGE_COURSE_VISIBILITY"),
        NAV_MENU_STREAM("NAV_MENU_STREAM"),
        NAV_MENU_COURSE("NAV_MENU_COURSE"),
        NAV_MENU_GRADE("NAV_MENU_GRADE"),
        NAV_MENU_CALENDAR("NAV_MENU_CALENDAR"),
        NAV_MENU_PROGRAM("NAV_MENU_PROGRAM"),
        NAV_MENU_PROFILE("NAV_MENU_PROFILE"),
        NAV_MENU_PLANNER("NAV_MENU_PLANNER");

        private final String value;

        public String value() {
            return value;
        }

        FeatureList(String value) {
            this.value = value;
        }

        /**
         * Matching ignores case, so "nav_menu_grade" resolves to NAV_MENU_GRADE.
         */
        public static FeatureList getTypeFromValue(String value) {
            for (FeatureList e: FeatureList.values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            // Null, empty or unrecognised strings all land here;
            // getTypeFromValue("PAGE_COURSE_GRADE") returns NAV_MENU_PLANNER, which a caller
            // cannot tell apart from a real "NAV_MENU_PLANNER" input.
            return NAV_MENU_PLANNER;
        }
    }

    /**
     * Codes are grouped in bands: 0 to 9, then 101, then 201 to 209, then 301 to 303 and 308, then
     * 9001 and 9002. The gaps between bands are not declared, so codes such as 10, 150 or 304
     * resolve to SC_UNKNOWN_ERROR through the fallback.
     */
    public enum SDKResponseStatusEnum {
        SC_OK(0),
        SC_DATASTORE_ERROR(1),
        SC_NETWORK_ERROR(2),
        SC_NEED_AUTHORIZATION(3),
        SC_REQUEST_ERROR(4),
        SC_SERVER_ERROR(5),
        SC_FORBIDDEN(6),
        SC_ENTITY_TOO_LARGE(7),
        SC_INVALID_JSON(8),
        SC_UNKNOWN_ERROR(9),

        SC_USERNAME_PASS_ERROR(101),

        SC_TA_PASS_ERROR(201),

        SC_FILE_NOT_EXISTS(202),

        SC_NO_ATTEMPT_REMAIN(203),

        /**
         * Attempt already submitted.
         */
        SC_ATTEMPT_ALREADY_SUBMITTED(204),

        /**
         * New coursework version draft exists.
         */
        SC_NEW_VERSION_DRAFT_FOUND(205),

        /**
         * Sits between the draft-found code 205 and the upload-failure code 207; the 2xx band is
         * contiguous from 201 to 209.
         */
        SC_DRAFT_FOUND_IN_NEW_ATTEMPT(206),

        /**
         * failed to upload file to the drive.
         */
        SC_DRIVE_FILE_UPLOAD_FAIL(207),

        /**
         * token was invalid
         */
        SC_INVALID_TOKEN(208),

        /**
         * IP restricted for submitting coursework
         */
        SC_IP_RESTRICTED_TO_SUBMIT_COURSEWORK(209),

        /**
         * 304 to 307 are skipped, so a lookup of 305 gives SC_UNKNOWN_ERROR, not one of these
         * constants.
         */
        SC_EXCEED_CREDITS_LIMITATION_ERROR(301),
        SC_COURSE_ALREADY_EXIST_IN_TERM_ERROR(302),
        SC_COURSE_NOT_EXIST_IN_TERM_ERROR(303),
        SC_NO_ENOUGH_TERMS_ERROR(308),

        /**
         * These codes lie far above the other bands and do not affect lookups of the smaller
         * codes.
         */
        SC_DB_FATAL_ERROR(9001),
        SC_CURL_FATAL_ERROR(9002);

        private final int value;

        public int value() {
            return value;
        }

        SDKResponseStatusEnum(int value) {
            this.value = value;
        }

        /**
         * Because the scan compares exact integers, a negative or out-of-band code never throws;
         * it simply misses every constant.
         */
        public static SDKResponseStatusEnum getTypeFromValue(int value) {
            for (SDKResponseStatusEnum e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            // The fallback is itself a declared code (9), so getTypeFromValue(9) and
            // getTypeFromValue(150) both return SC_UNKNOWN_ERROR.
            return SC_UNKNOWN_ERROR;
        }
    }

    /**
     * Declares no code, so only name() and ordinal() identify its single constant;
     * DEVICE_LOG_EVENT has ordinal 0.
     */
    @Deprecated
    public enum LogEventType {
        DEVICE_LOG_EVENT
    }

    /**
     * Code strings match the constant names, so the case-insensitive lookup turns "warning" into
     * WARNING.
     */
    @Deprecated
    public enum LogLevel {
        INFO("INFO"),
        ERROR("ERROR"),
        WARNING("WARNING"),
        DEBUG("DEBUG");

        private final String value;

        public String value() {
            return value;
        }

        LogLevel(String value) {
            this.value = value;
        }

        public static LogLevel getTypeFromValue(String value) {
            for (LogLevel e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            // An unrecognised or null level string resolves to DEBUG.
            return DEBUG;
        }
    }

    /**
     * Declares no code, so ordinal() is the only number available: SUN is 0 through SAT at 6,
     * which makes WED.ordinal() equal 3. Reordering the constants would change those numbers.
     */
    @Deprecated
    public enum DayOfWeek {
        SUN,
        MON,
        TUE,
        WED,
        THU,
        FRI,
        SAT
    }

    /**
     * Declares no code; C2DM has ordinal 0 and GCM ordinal 1, and name() gives the exact constant
     * text.
     */
    public enum GoogleCloudMessageType {
        C2DM,
        GCM
    }

    /**
     * Codes 0 to 5 follow declaration order, so here value() equals ordinal(). Any other integer
     * resolves to COURSE_ROOM.
     */
    public enum CollabSessionType {
        COURSE_ROOM(0),
        UER_ROOM(1),
        COURSE(2),
        SHARED(3),
        PUBLIC(4),
        VROOM(5);

        private final int value;

        public int value() {
            return value;
        }

        CollabSessionType(int value) {
            this.value = value;
        }

        public static CollabSessionType getTypeFromValue(int value) {
            for (CollabSessionType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return COURSE_ROOM;
        }
    }

    /**
     * Codes 0 and 1; anything else, such as 2, resolves to JOIN.
     */
    public enum LaunchType {
        JOIN(0),
        GUEST(1);

        private final int value;

        public int value() {
            return value;
        }

        LaunchType(int value) {
            this.value = value;
        }

        public static LaunchType getTypeFromValue(int value) {
            for (LaunchType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return JOIN;
        }
    }

    /**
     * Declares no code, so stored or compared forms can rely only on name() or ordinal().
     */
    @Deprecated
    public enum AnnouncementType {
        SCHOOL_ANNOUNCEMENT,
        COURSE_ANNOUNCEMENT
    }

    /**
     * Codes are grouped by hundreds: 0 to 9 for coursework states, 100s for documents, 200s for
     * links, 400s for discussions, 500s for grade discussions, then the single values 600, 700 and
     * 800. Nothing is declared in the 300s, so a code there falls through to the fallback.
     */
    public enum CourseWorkState {
        COURSEWORK_STATE_NEW(0),
        COURSEWORK_STATE_DEFAULT(1),
        COURSEWORK_STATE_DRAFT_SAVED(2),
        COURSEWORK_STATE_SUBMITTED(3),
        COURSEWORK_STATE_GRADED(4),
        COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED(5),
        COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING(6),
        COURSEWORK_STATE_SUBMITTED_LATE_GRADED(7),
        COURSEWORK_STATE_MISSED(8),
        COURSEWORK_STATE_EXEMPT(9),
        DOCUMENT_STATE_NEW(100),
        DOCUMENT_STATE_DEFAULT(101),
        DOCUMENT_STATE_VIEWED(102),
        LINK_STATE_NEW(200),
        LINK_STATE_DEFAULT(201),
        LINK_STATE_VIEWED(202),
        DISCUSSION_STATE_NEW(400),
        DISCUSSION_STATE_DEFAULT(401),
        DISCUSSION_STATE_COMMENTED(402),
        GRADE_DISCUSSION_STATE_NEW(500),
        GRADE_DISCUSSION_STATE_DEFAULT(501),
        GRADE_DISCUSSION_STATE_COMMENT_ADDED(502),
        GRADE_DISCUSSION_STATE_SCORE(503),
        GRADE_DISCUSSION_STATE_OVERDUE(504),
        GRADE_DISCUSSION_STATE_COMMENT_LATE(505),
        GRADE_DISCUSSION_STATE_SCORELATE(506),
        GRADE_DISCUSSION_STATE_MISSED(507),
        GRADE_DISCUSSION_STATE_WILLBEAVAILABLE(508),
        GRADE_DISCUSSION_STATE_NOTAVAILABLE(509),
        DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(600),
        GRADED_DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(700),
        GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT(800);

        private final int value;

        public int value() {
            return value;
        }

        CourseWorkState(int value) {
            this.value = value;
        }

        /**
         * The scan covers every band, so getTypeFromValue(102) returns DOCUMENT_STATE_VIEWED and
         * getTypeFromValue(503) returns GRADE_DISCUSSION_STATE_SCORE.
         */
        public static CourseWorkState getTypeFromValue(int value) {
            for (CourseWorkState e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            // Unmatched codes such as 10 or 300 come back as
            // GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT, the same constant a genuine 800
            // produces.
            return GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT;
        }
    }

    /**
     * UNKNOWN uses 255, well away from the real operations 0 and 1; it is also the fallback, so
     * getTypeFromValue(2) returns UNKNOWN.
     */
    public enum CourseWorkOperation {
        SAVE_DRAFT(0),
        SUBMIT(1),
        UNKNOWN(255);

        private final int value;

        public int value() {
            return value;
        }

        CourseWorkOperation(int value) {
            this.value = value;
        }

        public static CourseWorkOperation getTypeFromValue(int value) {
            for (CourseWorkOperation e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Codes 0 and 1; any other integer resolves to PROGRESS_UPDATED.
     */
    public enum CourseWorkCallbackType {
        STATE_CHANGED(0),
        PROGRESS_UPDATED(1);

        private final int value;

        public int value() {
            return value;
        }

        CourseWorkCallbackType(int value) {
            this.value = value;
        }

        public static CourseWorkCallbackType getTypeFromValue(int value) {
            for (CourseWorkCallbackType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return PROGRESS_UPDATED;
        }
    }

    /**
     * SCHEDULE here has code 0, while CalendarEventType.SCHEDULE has code 2, so codes must be
     * resolved through the matching enum. Unmatched codes give DEADLINE.
     */
    public enum CalendarViewType {
        SCHEDULE(0),
        DEADLINE(1);

        private final int value;

        public int value() {
            return value;
        }

        CalendarViewType(int value) {
            this.value = value;
        }

        public static CalendarViewType getTypeFromValue(int value) {
            for (CalendarViewType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return DEADLINE;
        }
    }

    /**
     * Codes 0 to 5 follow declaration order. Unmatched integers, for example 6, resolve to
     * DISCUSSIONTHREAD.
     */
    public enum CalendarEventType {
        PERSONAL(0),
        INSTITUTION(1),
        SCHEDULE(2),
        COURSEWORK(3),
        DISCUSSIONGROUP(4),
        DISCUSSIONTHREAD(5);

        private final int value;

        public int value() {
            return value;
        }

        CalendarEventType(int value) {
            this.value = value;
        }

        public static CalendarEventType getTypeFromValue(int value) {
            for (CalendarEventType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return DISCUSSIONTHREAD;
        }
    }

    /**
     * Codes 0 and 1; any other integer resolves to BACKWARD.
     */
    public enum CalendarScrollType {
        FORWARD(0),
        BACKWARD(1);

        private final int value;

        public int value() {
            return value;
        }

        CalendarScrollType(int value) {
            this.value = value;
        }

        public static CalendarScrollType getTypeFromValue(int value) {
            for (CalendarScrollType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return BACKWARD;
        }
    }

    /**
     * Codes start at 1, so value() equals ordinal() plus 1. A 0 finds no match and resolves to
     * UPCOMING.
     */
    public enum TimelineConst {
        PAST(1),
        CURRENT(2),
        UPCOMING(3);

        private final int value;

        public int value() {
            return value;
        }

        TimelineConst(int value) {
            this.value = value;
        }

        public static TimelineConst getTypeFromValue(int value) {
            for (TimelineConst e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return UPCOMING;
        }
    }

    /**
     * Codes run without gaps from 0 to 25 in declaration order. A code outside that range, such as
     * 26 or -1, resolves to LTI_CONNECTION. TEST and ASSIGNMENT have codes 1 and 2 here but 0 and
     * 1 in SubmissionType.
     */
    public enum CourseOutlineType {
        DOCUMENT(0),
        TEST(1),
        ASSIGNMENT(2),
        LINK(3),
        FOLDER(4),
        DISCUSSION_THREAD(5),
        GRADED_DISCUSSION_THREAD(6),
        SURVEY(7),
        OTHER(8),
        SELF_AND_PEER(9),
        JOURNAL(10),
        BLOG(11),
        WIKI(12),
        DISCUSSION_GROUP(13),
        GRADED_DISCUSSION_GROUP(14),
        COURSE_LINK(15),
        COLLAB_SESSION(16),
        TEXTBOOK(17),
        TEXTBOOK_MANUAL(18),
        SYLLABUS(19),
        CONTENT_ITEM(20),
        WEB_LINK(21),
        WIKIS(22),
        BLOGS(23),
        JOURNALS(24),
        LTI_CONNECTION(25);

        private final int value;

        public int value() {
            return value;
        }

        CourseOutlineType(int value) {
            this.value = value;
        }

        public static CourseOutlineType getTypeFromValue(int value) {
            for (CourseOutlineType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return LTI_CONNECTION;
        }
    }

    /**
     * Codes 0 to 7; unmatched codes resolve to PENDING, the same constant as code 0.
     */
    public enum DiscussionPostStatus {
        PENDING(0),
        PUBLISHED(1),
        REJECTED(2),
        DRAFT(3),
        REJECTED_EXPLANATION(4),
        SOFT_DELETE(5),
        UNAVAILABLE(6),
        HIDDEN(7);

        private final int value;

        public int value() {
            return value;
        }

        DiscussionPostStatus(int value) {
            this.value = value;
        }

        public static DiscussionPostStatus getTypeFromValue(int value) {
            for (DiscussionPostStatus e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return PENDING;
        }
    }

    /**
     * Codes 0 to 7 follow declaration order; an unmatched code such as 8 resolves to ESSAY, the
     * same constant as code 7.
     */
    public enum QuestionType {
        TRUE_FALSE(0),
        EITHER_OR(1),
        FILL_IN_BLANK(2),
        MULITPLE_FILL_IN_BLANK(3),
        MUTIPLE_CHOICE(4),
        MUTIPLE_ANSWER(5),
        SHORT_ANSWER(6),
        ESSAY(7);

        private final int value;

        public int value() {
            return value;
        }

        QuestionType(int value) {
            this.value = value;
        }

        public static QuestionType getTypeFromValue(int value) {
            for (QuestionType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ESSAY;
        }
    }

    /**
     * Codes 0 and 1; any other integer resolves to ATTACHMENT.
     */
    public enum SubmissionBlockType {
        TEXT(0),
        ATTACHMENT(1);

        private final int value;

        public int value() {
            return value;
        }

        SubmissionBlockType(int value) {
            this.value = value;
        }

        public static SubmissionBlockType getTypeFromValue(int value) {
            for (SubmissionBlockType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ATTACHMENT;
        }
    }

    /**
     * Codes 0 to 3; an unmatched code such as 4 resolves to GRADED.
     */
    public enum SubmissionStatus {
        NEW(0),
        DRAFT(1),
        SUBMITTED(2),
        GRADED(3);

        private final int value;

        public int value() {
            return value;
        }

        SubmissionStatus(int value) {
            this.value = value;
        }

        public static SubmissionStatus getTypeFromValue(int value) {
            for (SubmissionStatus e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return GRADED;
        }
    }

    /**
     * Codes 0 and 1, which differ from the codes of the same-named CourseOutlineType constants.
     * Any other integer resolves to ASSIGNMENT.
     */
    public enum SubmissionType {
        TEST(0),
        ASSIGNMENT(1);

        private final int value;

        public int value() {
            return value;
        }

        SubmissionType(int value) {
            this.value = value;
        }

        public static SubmissionType getTypeFromValue(int value) {
            for (SubmissionType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ASSIGNMENT;
        }
    }

    /**
     * Codes 0 to 3; unmatched codes resolve to ATTENTION, the same constant as code 0.
     */
    public enum StreamSectionType {
        ATTENTION(0),
        UPCOMING(1),
        TODAY(2),
        RECENT(3);

        private final int value;

        public int value() {
            return value;
        }

        StreamSectionType(int value) {
            this.value = value;
        }

        public static StreamSectionType getTypeFromValue(int value) {
            for (StreamSectionType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ATTENTION;
        }
    }

    /**
     * Uses the same codes 1 to 3 as ThirdPartyProvider, so passing ONEDRIVE.value() to the other
     * enum's lookup gives that enum's ONEDRIVE. LOCAL's 0 exists only here, and ThirdPartyProvider
     * maps it to UNKNOWN. Unmatched codes here, including ThirdPartyProvider's 128, resolve to
     * DROPBOX.
     */
    public enum AttachmentProvider {
        LOCAL(0),
        ONEDRIVE(1),
        GOOGLEDRIVE(2),
        DROPBOX(3);

        private final int value;

        public int value() {
            return value;
        }

        AttachmentProvider(int value) {
            this.value = value;
        }

        public static AttachmentProvider getTypeFromValue(int value) {
            for (AttachmentProvider e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return DROPBOX;
        }
    }

    /**
     * Codes start at 1 with no 0, and UNKNOWN sits at 128. UNKNOWN is also the fallback, so 0, 4
     * and 128 all resolve to it.
     */
    public enum ThirdPartyProvider {
        ONEDRIVE(1),
        GOOGLEDRIVE(2),
        DROPBOX(3),
        UNKNOWN(128);

        private final int value;

        public int value() {
            return value;
        }

        ThirdPartyProvider(int value) {
            this.value = value;
        }

        public static ThirdPartyProvider getTypeFromValue(int value) {
            for (ThirdPartyProvider e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Codes 0 to 16 follow declaration order; an unmatched code such as 17 resolves to
     * ITEM_ADDED_EVENT.
     */
    public enum StreamEventType {
        ALERT(0),
        COMPLETED(1),
        DATE_CHANGED_DUE(2),
        DATE_CHANGED_EVENT(3),
        DISCUSSION_REPLY(4),
        DUE_TODAY(5),
        EVENT_TODAY(6),
        FEEDBACK_ADDED(7),
        GRADE_CHANGED(8),
        ITEM_ADDED(9),
        ITEM_GRADED(10),
        MESSAGE_REPLY(11),
        MISSED(12),
        OVERDUE(13),
        UPCOMING_EVENT(14),
        UPCOMING_WITH_DUE_DATE(15),
        ITEM_ADDED_EVENT(16);

        private final int value;

        public int value() {
            return value;
        }

        StreamEventType(int value) {
            this.value = value;
        }

        public static StreamEventType getTypeFromValue(int value) {
            for (StreamEventType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ITEM_ADDED_EVENT;
        }
    }

    /**
     * Each field is one bit, 1, 2, 4, 8 and 16, and ALL is their sum 31, so fields can be combined
     * with bitwise OR on value() and tested with AND. For example, OUTLINES | DETAILS is 9.
     */
    public enum CourseBatchFields {
        OUTLINES(1),
        GRADES(2),
        DISCUSSIONS(4),
        DETAILS(8),
        ROSTER(16),
        ALL(31);

        private final int value;

        public int value() {
            return value;
        }

        CourseBatchFields(int value) {
            this.value = value;
        }

        /**
         * Only exact codes match, so a combined mask does not resolve to its parts. For example,
         * getTypeFromValue(3) (OUTLINES with GRADES) finds no constant and returns ALL, and so
         * does 0. Keep combined masks as int values, not as enum constants.
         */
        public static CourseBatchFields getTypeFromValue(int value) {
            for (CourseBatchFields e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return ALL;
        }
    }

    /**
     * Codes 0 and 1; any other integer resolves to INVALID.
     */
    public enum LicenseStatus {
        INVALID(0),
        VALID(1);

        private final int value;

        public int value() {
            return value;
        }

        LicenseStatus(int value) {
            this.value = value;
        }

        public static LicenseStatus getTypeFromValue(int value) {
            for (LicenseStatus e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return INVALID;
        }
    }

    /**
     * UNKNOWN is both a declared code (4) and the fallback, so codes outside 0 to 3 resolve to it.
     */
    public enum QueueingObjectStateType {
        PENDING(0),
        RUNNING(1),
        SUCCESS(2),
        FAILED(3),
        UNKNOWN(4);

        private final int value;

        public int value() {
            return value;
        }

        QueueingObjectStateType(int value) {
            this.value = value;
        }

        public static QueueingObjectStateType getTypeFromValue(int value) {
            for (QueueingObjectStateType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Has a single constant, and both the match and the fallback return it, so getTypeFromValue
     * returns OPEN_COURSE_OUTLINE_OBJECT for any input.
     */
    public enum MobilyticsEventKey {
        OPEN_COURSE_OUTLINE_OBJECT("e_openCourseOutlineObject");

        private final String value;

        public String value() {
            return value;
        }

        MobilyticsEventKey(String value) {
            this.value = value;
        }

        public static MobilyticsEventKey getTypeFromValue(String value) {
            for (MobilyticsEventKey e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return OPEN_COURSE_OUTLINE_OBJECT;
        }
    }

    /**
     * Code strings differ from constant names; AUTHORIZATION, for example, carries
     * "s_authentication". The lookup matches codes only, so getTypeFromValue("AUTHORIZATION")
     * finds nothing and returns SUBMISSION_CREATION, while "S_AUTHENTICATION" returns
     * AUTHORIZATION.
     */
    public enum MobilyticsScreenKey {
        SPLASH("s_splash"),
        FEEDBACK("s_feedback"),
        AUTHORIZATION("s_authentication"),
        STREAM("s_stream"),
        TIMELINE("s_courseTimeline"),
        COURSE("s_course"),
        DOCUMENT("s_document"),
        ASSIGNMENT("s_testAssignment"),
        SETTING("s_settings"),
        SUBMISSION_REVIEW("s_submissionReview"),
        SUBMISSION_CREATION("s_submissionCreation");

        private final String value;

        public String value() {
            return value;
        }

        MobilyticsScreenKey(String value) {
            this.value = value;
        }

        public static MobilyticsScreenKey getTypeFromValue(String value) {
            for (MobilyticsScreenKey e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return SUBMISSION_CREATION;
        }
    }

    /**
     * OUTLINE_OBJECT_ID carries "outlineId". Because it is also the fallback,
     * getTypeFromValue("OUTLINE_OBJECT_ID") returns it even though no code matches, while "docurl"
     * matches DOC_URL through the case-insensitive compare.
     */
    public enum MobilyticsAttributeKey {
        DOC_URL("docUrl"),
        COURSE_ID("courseId"),
        TAB_NAME("tabName"),
        OUTLINE_OBJECT_ID("outlineId"),
        OUTLINE_OBJECT_TYPE("outlineType");

        private final String value;

        public String value() {
            return value;
        }

        MobilyticsAttributeKey(String value) {
            this.value = value;
        }

        public static MobilyticsAttributeKey getTypeFromValue(String value) {
            for (MobilyticsAttributeKey e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return OUTLINE_OBJECT_ID;
        }
    }

    /**
     * Codes 0 to 4; an unmatched code resolves to LAST, the same constant as code 0.
     */
    public enum GradeStrategyType {
        LAST(0),
        FIRST(1),
        LOWEST(2),
        HIGHEST(3),
        AVERAGE(4);

        private final int value;

        public int value() {
            return value;
        }

        GradeStrategyType(int value) {
            this.value = value;
        }

        public static GradeStrategyType getTypeFromValue(int value) {
            for (GradeStrategyType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return LAST;
        }
    }

    /**
     * Each code is a prefix and a key separated by a colon. The lookup compares the whole string,
     * ignoring case, so "as:due" resolves to ASSIGNMENT_DUE. A prefix alone, such as "AS", or an
     * unknown key resolves to WIKI_NEEDS_GRADING.
     */
    public enum PushNotificationSettingsKey {
        ANNOUNCEMENT_AVAILABLE("AN:AN_AVAIL"),
        ASSIGNMENT_AVAILABLE("AS:AS_AVAIL"),
        ASSIGNMENT_DUE("AS:DUE"),
        ASSIGNMENT_PASTDUE("AS:OVERDUE"),
        ASSIGNMENT_SUBMITTED("AS:AS_ATTEMPT"),
        BLOG_NEEDS_GRADING("BL:BL_ATTEMPT"),
        CONTENT_ITEM_AVAILABLE("CO:CO_AVAIL"),
        COURSE_AND_ORGANIZATION_AVAILABLE("CR:CR_AVAIL"),
        COURSE_MESSAGE_RECEIVED("CM:CM_RCVD"),
        DISCUSSION_BOARD_FORUM_NEEDS_GRADING("DF:DF_ATTEMPT"),
        DISCUSSION_BOARD_THREAD_NEEDS_GRADING("DT:DT_ATTEMPT"),
        ITEM_DUE("GB:DUE"),
        ITEM_GRADED("GB:GB_GRA_UPDATED"),
        JOURNAL_NEEDS_GRADING("JN:JN_ATTEMPT"),
        SURVEY_AVAILABLE("SU:SU_AVAIL"),
        SURVEY_DUE("SU:DUE"),
        SURVEY_OVERDUE("SU:OVERDUE"),
        TEST_AVAILABLE("TE:TE_AVAIL"),
        TEST_DUE("TE:DUE"),
        TEST_OVERDUE("TE:OVERDUE"),
        UNREAD_BLOG_POSTS("ZZ:blogs"),
        UNREAD_DISCUSSION_BOARD_MESSAGES("ZZ:discussions"),
        UNREAD_JOURNAL_ENTRIES("ZZ:journals"),
        WIKI_NEEDS_GRADING("WK:WK_ATTEMPT");

        private final String value;

        public String value() {
            return value;
        }

        PushNotificationSettingsKey(String value) {
            this.value = value;
        }

        public static PushNotificationSettingsKey getTypeFromValue(String value) {
            for (PushNotificationSettingsKey e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return WIKI_NEEDS_GRADING;
        }
    }

    /**
     * Codes run from 900 to 913 in declaration order, so value() equals 900 plus ordinal(). Codes
     * below 900 or above 913 resolve to LATE_ALL_GRADED.
     */
    public enum GradedItemState {
        EXEMPT(900),
        MISSED_GRADED(901),
        MISSED(902),
        FINAL_GRADE(903),
        DEFAULT(904),
        OVERDUE(905),
        LATE_GRADED_NO_SUBMISSION_REMAINS(906),
        GRADED_NO_SUBMISSION_REMAINS(907),
        LATE_SUBMITTED_GRADE_PENDING(908),
        SUBMITTED_GRADE_PENDING(909),
        LATE_GRADED_SUBMISSIONS_REMAIN(910),
        GRADED_SUBMISSIONS_REMAIN(911),
        ALL_GRADED(912),
        LATE_ALL_GRADED(913);

        private final int value;

        public int value() {
            return value;
        }

        GradedItemState(int value) {
            this.value = value;
        }

        public static GradedItemState getTypeFromValue(int value) {
            for (GradedItemState e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return LATE_ALL_GRADED;
        }
    }

    /**
     * Each code string equals a FeatureList NAV_MENU_* string, so NavigationMenu.STREAM.value()
     * given to FeatureList.getTypeFromValue yields NAV_MENU_STREAM. Going the other way,
     * "NAV_MENU_PLANNER" has no match here and resolves to PROFILE.
     */
    @Deprecated
    public enum NavigationMenu {
        STREAM("NAV_MENU_STREAM"),
        COURSE("NAV_MENU_COURSE"),
        GRADE("NAV_MENU_GRADE"),
        CALENDAR("NAV_MENU_CALENDAR"),
        PROGRAM("NAV_MENU_PROGRAM"),
        PROFILE("NAV_MENU_PROFILE");

        private final String value;

        public String value() {
            return value;
        }

        NavigationMenu(String value) {
            this.value = value;
        }

        public static NavigationMenu getTypeFromValue(String value) {
            for (NavigationMenu e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return PROFILE;
        }
    }

    /**
     * Codes 0 to 4; an unmatched code resolves to SCORE, the same constant as code 0.
     */
    public enum GradeFormatType {
        SCORE(0),
        PERCENT(1),
        TEXT(2),
        COMPLETE(3),
        TABULAR(4);

        private final int value;

        public int value() {
            return value;
        }

        GradeFormatType(int value) {
            this.value = value;
        }

        public static GradeFormatType getTypeFromValue(int value) {
            for (GradeFormatType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return SCORE;
        }
    }

    /**
     * Codes 0 to 4; an unmatched code resolves to NO_POINTS, the same constant as code 0.
     */
    public enum GradeCriteriaType {
        NO_POINTS(0),
        POINTS(1),
        POINT_RANGE(2),
        PERCENTAGE(3),
        PERCENTAGE_RANGE(4);

        private final int value;

        public int value() {
            return value;
        }

        GradeCriteriaType(int value) {
            this.value = value;
        }

        public static GradeCriteriaType getTypeFromValue(int value) {
            for (GradeCriteriaType e: values()) {
                if (e.value() == value) {
                    return e;
                }
            }
            return NO_POINTS;
        }
    }

    /**
     * Declares no code; ordinal() equals the number after L, for example L7.ordinal() is 7, as
     * long as the declaration order is kept.
     */
    @Deprecated
    public enum GradeLevel {
        L0,
        L1,
        L2,
        L3,
        L4,
        L5,
        L6,
        L7,
        L8,
        L9,
        L10,
        L11,
        L12
    }

    /**
     * Code strings equal the constant names; an unrecognised or null key resolves to
     * FEEDBACK_EMAIL.
     */
    @Deprecated
    public enum SDPKey {
        NEED_HELP_PAGE_URL("NEED_HELP_PAGE_URL"),
        LOCALIZED_HELP_PAGE_URL("LOCALIZED_HELP_PAGE_URL"),
        COLLAB_NEED_HELP_PAGE_URL("COLLAB_NEED_HELP_PAGE_URL"),
        LOCALIZED_COLLAB_HELP_PAGE_URL("LOCALIZED_COLLAB_HELP_PAGE_URL"),
        FEEDBACK_EMAIL("FEEDBACK_EMAIL");

        private final String value;

        public String value() {
            return value;
        }

        SDPKey(String value) {
            this.value = value;
        }

        public static SDPKey getTypeFromValue(String value) {
            for (SDPKey e: values()) {
                if (e.value().equalsIgnoreCase(value)) {
                    return e;
                }
            }
            return FEEDBACK_EMAIL;
        }
    }
}
