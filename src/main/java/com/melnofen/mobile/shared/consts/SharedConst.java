/*
 * Groups the app's shared enumerations, each pairing its constants with an explicit int or String
 * code that is used in place of the ordinal. Every enum that declares a code follows one pattern:
 * the constructor stores the code in a final field, value() returns it, and a static
 * getTypeFromValue scans values() in declaration order and returns the first constant whose code
 * matches. Int lookups compare with ==, and String lookups use equalsIgnoreCase, so a null or
 * unmatched string falls through just as an unmatched int does. When nothing matches, each lookup
 * returns a fixed constant chosen per enum; only GradeStrategyType returns null instead. A few
 * enums are bit flags whose combined constants are built by OR-ing earlier constants.
 */
package com.melnofen.mobile.shared.consts;

/**
 * Has no state or behaviour of its own and only namespaces the nested enums. Java makes nested
 * enums implicitly static, so callers refer to them as SharedConst.X without needing an instance.
 */
public class SharedConst {
    
    /**
     * The codes 0 and 1 are stored explicitly, so reordering the constants would not change what
     * value() returns or what getTypeFromValue accepts.
     */
    public enum LicenseStatus {
        LicenseStatusInvalid(0),
        LicenseStatusValid(1);

        @SuppressWarnings("unused")
        private final int value;
        /**
         * Enum constructors are implicitly private and run once per constant during class
         * initialisation, so the stored code is fixed for the life of the program.
         */
        private LicenseStatus(int value) {
            this.value = value;
        }
        
        public int value() {
            return this.value;
        }

        /**
         * Walks the constants in declaration order and returns the one whose code equals the
         * argument; 0 gives LicenseStatusInvalid and 1 gives LicenseStatusValid.
         */
        public static SharedConst.LicenseStatus getTypeFromValue(int value) {
            // values() returns a fresh copy of the constant array on each call, so every lookup
            // allocates one small array before scanning it.
            SharedConst.LicenseStatus[] constants = SharedConst.LicenseStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.LicenseStatus ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.LicenseStatus.LicenseStatusValid;
        }
    }

    /**
     * The codes 0 to 3 follow declaration order, but lookups depend on the stored code, not on
     * ordinal(). Inserting a constant mid-list would change ordinals but not codes.
     */
    public enum AnnouncementGroup{

        DRAFT(0),

        CURRENT(1),

        PENDING(2),

        EXPIRED(3)
        ;

        @SuppressWarnings("unused")
        private final int value;
        private AnnouncementGroup(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Compares the code with == against each constant in turn; any int outside 0 to 3, such as
         * -1 or 4, falls through the loop to the return below.
         */
        public static SharedConst.AnnouncementGroup getTypeFromValue(int value) {
            AnnouncementGroup[] constants = AnnouncementGroup.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SharedConst.AnnouncementGroup ct = constants[i];
                if (ct.value()== (value)) {
                    return ct;
                }
            }
            // Unmatched codes resolve to EXPIRED, so the result alone cannot tell a genuine 3 from
            // an unknown input.
            return SharedConst.AnnouncementGroup.EXPIRED;
        }
    }

    /**
     * Seven rounding policies with codes 0 to 6. The names mirror seven of those in
     * java.math.RoundingMode, but this is a separate type, so converting between the two needs an
     * explicit mapping, for example by name.
     */
    public enum RoundingMode{
        UP(0),
        DOWN(1),
        CEILING(2),
        FLOOR(3),
        HALF_UP(4),
        HALF_DOWN(5),
        HALF_EVEN(6);

        @SuppressWarnings("unused")
        private final int value;
        private RoundingMode(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Returns the constant whose stored code matches; for example, 4 returns HALF_UP after
         * five comparisons. Codes outside 0 to 6 fall through to HALF_EVEN.
         */
        public static SharedConst.RoundingMode getTypeFromValue(int value) {
            RoundingMode[] constants = RoundingMode.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SharedConst.RoundingMode cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }
            return SharedConst.RoundingMode.HALF_EVEN;
        }
    }

    /**
     * The codes are 0, 1 and 3, and no constant carries 2, so the codes are not the ordinals:
     * SMART_CACHE has ordinal 2 but code 3.
     */
    public enum CacheStrategy{
        FROM_CACHE(0),
        FROM_SERVER(1),
        SMART_CACHE(3)
        ;

        @SuppressWarnings("unused")
        private final int value;
        private CacheStrategy(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Only stored codes are compared. Passing SMART_CACHE.ordinal(), which is 2, finds no
         * match and still yields SMART_CACHE through the fallback, while 3 matches it directly.
         */
        public static SharedConst.CacheStrategy getTypeFromValue(int value) {
            CacheStrategy[] constants = CacheStrategy.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SharedConst.CacheStrategy cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }
            return SharedConst.CacheStrategy.SMART_CACHE;
        }
    }

    /**
     * Repeat periods coded 0 for DAILY, 1 for WEEKLY and 2 for MONTHLY.
     */
    public enum ArrangementRepeatType {
        DAILY(0),

        WEEKLY(1),

        MONTHLY(2)
        ;

        private final int value;

        ArrangementRepeatType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Compares each code with ==; unknown codes such as 5 leave the loop and resolve to
         * MONTHLY, the same constant that 2 returns.
         */
        public static ArrangementRepeatType getTypeFromValue(int value) {
            ArrangementRepeatType[] constants = ArrangementRepeatType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                ArrangementRepeatType cv = constants[i];
                if (cv.value() == (value)) {
                    return cv;
                }
            }

            return MONTHLY;
        }
    }

    /**
     * Day codes start at 0 for SUNDAY and run to 6 for SATURDAY. This differs from
     * java.time.DayOfWeek, where MONDAY comes first with getValue() 1 and SUNDAY is 7, so numbers
     * cannot be passed between the two unchanged.
     */
    public enum DayOfWeek {
        SUNDAY(0),

        MONDAY(1),

        TUESDAY(2),

        WEDNESDAY(3),

        THURSDAY(4),

        FRIDAY(5),

        SATURDAY(6)
        ;

        private final int value;

        DayOfWeek(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Codes outside 0 to 6 are not reduced modulo seven: 7 does not become SUNDAY but drops
         * through to the SATURDAY fallback.
         */
        public static DayOfWeek getTypeFromValue(int value) {
            DayOfWeek[] constants = DayOfWeek.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                DayOfWeek cv = constants[i];
                if (cv.value() == (value)) {
                    return cv;
                }
            }

            return SATURDAY;
        }
    }

    /**
     * Codes start at 1, not 0, so code 0 has no constant and each code is one more than its
     * constant's ordinal; PAST, for example, has ordinal 0 and code 1.
     */
    public enum TimelineConst {
        PAST (1),

        CURRENT(2),

        UPCOMING(3),
        ALL_TERMS(4)
        ;

        private final int value;

        TimelineConst(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Looks up by code; 0 and anything above 4 fall through to ALL_TERMS, so passing 0 is read
         * as ALL_TERMS rather than PAST.
         */
        public static TimelineConst getTypeFromValue(int value) {
            TimelineConst[] constants = TimelineConst.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                TimelineConst tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return ALL_TERMS;
        }
    }

    /**
     * Each stored string is the constant's own name in upper case, so value() and name() return
     * equal strings here; several String enums below do not keep that equality.
     */
    public enum LogLevel {
        INFO("INFO"),
        ERROR("ERROR"),
        WARNING("WARNING"),
        DEBUG("DEBUG");

        private final String value;
        private LogLevel(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Because of equalsIgnoreCase, "info", "Info" and "INFO" all return INFO. A null argument
         * makes equalsIgnoreCase return false for every constant, so null also falls through to
         * DEBUG.
         */
        public static SharedConst.LogLevel getTypeFromValue(String value) {
            LogLevel[] constants = LogLevel.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LogLevel ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return LogLevel.DEBUG;
        }
    }

    /**
     * Bit flags: each single field takes its own power-of-two bit from 0x1 to 0x1000, so any set
     * of fields can be combined with | and tested with &. The two composite constants at the end
     * are such combinations.
     */
    public enum CourseOverviewField {
        ANNOUNCEMENT_FIELD(0x00000001),
        COLLAB_FIELD(0x00000002),
        COURSE_CALENDAR_FIELD(0x00000004),
        COURSE_CONTENT_FIELD(0x00000008),
        COURSE_GRADE_FIELD(0x00000010),
        DISCUSSION_FIELD(0x00000020),
        COURSE_DETAIL_FIELD(0x00000040),
        FEATURE_LIST_FIELD(0x00000080),
        ENTITLEMENTS_FIELD(0x00000100),
        FAVORITE_FIELD(0x00000200),
        COURSE_MESSAGE_INBOX_FIELD(0x00000400),
        COURSE_MESSAGE_SENT_FIELD(0x00000800),
        INST_GRADE_AND_NEED_ATTENTION_FIELD(0x00001000),
        /**
         * STU_ALL ORs twelve single-field bits, every bit from 0x1 to 0x800, giving 0xFFF (4095);
         * the 0x1000 bit of INST_GRADE_AND_NEED_ATTENTION_FIELD is left out. Its arguments read
         * the codes of constants declared above, so STU_ALL must stay below them and INST_ALL
         * below STU_ALL.
         */
        STU_ALL(COURSE_CONTENT_FIELD.value() |
                    COURSE_DETAIL_FIELD.value() |
                    ANNOUNCEMENT_FIELD.value() |
                    ENTITLEMENTS_FIELD.value() |
                    FEATURE_LIST_FIELD.value() |
                    COLLAB_FIELD.value() |
                    DISCUSSION_FIELD.value() |
                    COURSE_CALENDAR_FIELD.value() |
                    COURSE_GRADE_FIELD.value() |
                    FAVORITE_FIELD.value() |
                    COURSE_MESSAGE_INBOX_FIELD.value() |
                    COURSE_MESSAGE_SENT_FIELD.value()),
        // all student fields except the course grade, plus the instructor grade field
        INST_ALL((STU_ALL.value() & ~COURSE_GRADE_FIELD.value()) | INST_GRADE_AND_NEED_ATTENTION_FIELD.value())
        ;

        private final int value;

        CourseOverviewField(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Matches whole codes only, not individual bits. A single flag such as 0x20 returns
         * DISCUSSION_FIELD, 0xFFF returns STU_ALL, and 0x1FEF (0xFFF with 0x10 cleared, then
         * 0x1000 set) returns INST_ALL. Any other mix, for example 0x3, matches nothing and falls
         * through to INST_ALL, so the result does not decode an arbitrary mask.
         */
        public static SharedConst.CourseOverviewField getTypeFromValue(int value) {
            CourseOverviewField[] constants = CourseOverviewField.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                CourseOverviewField tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }
            
            return INST_ALL;
        }
    }

    /**
     * Six session kinds with codes 0 to 5 in declaration order.
     */
    public enum CollabSessionType {
        COURSE_ROOM(0),
        UER_ROOM(1),
        COURSE(2),
        SHARED(3),
        PUBLIC(4),
        VROOM(5);

        private final int value;
        private CollabSessionType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Looks up by code; anything outside 0 to 5 resolves to COURSE_ROOM, the same constant
         * that code 0 returns, so 0 and an unknown code cannot be told apart from the result.
         */
        public static SharedConst.CollabSessionType getTypeFromValue(int value) {
            CollabSessionType[] constants = CollabSessionType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CollabSessionType ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.CollabSessionType.COURSE_ROOM;
        }
    }

    /**
     * Filter selector with codes 0 to 3; COLLAB_FILTER_NONE is an ordinary constant with code 3
     * and is not the fallback.
     */
    public enum CollabSearchFilterType {
        ALL_UPCOMING_SESSION(0),
        ALL_PREVIOUS_SESSION(1),
        SESSION_IN_RANGE(2),
        COLLAB_FILTER_NONE(3);

        private final int value;
        private CollabSearchFilterType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes return ALL_UPCOMING_SESSION (code 0) rather than COLLAB_FILTER_NONE, so
         * -1, for example, selects the upcoming-session filter.
         */
        public static SharedConst.CollabSearchFilterType getTypeFromValue(int value) {
            CollabSearchFilterType[] constants = CollabSearchFilterType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CollabSearchFilterType ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.CollabSearchFilterType.ALL_UPCOMING_SESSION;
        }
    }

    /**
     * Two launch modes: JOIN with code 0 and GUEST with code 1.
     */
    public enum LaunchType {
        JOIN(0),
        GUEST(1);

        private final int value;
        private LaunchType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 1, including 0, negatives and 2, returns JOIN, because 0 matches it
         * and everything else falls back to it.
         */
        public static SharedConst.LaunchType getTypeFromValue(int value) {
            LaunchType[] constants = LaunchType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LaunchType ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.LaunchType.JOIN;
        }
    }
    
    /**
     * Flags for what to load: COURSE_WORK_DETAIL is bit 1, SUBMISSION_LIST is bit 2, and ALL is
     * their OR, 1 | 2 = 3.
     */
    public enum CourseWorkLoadField {
        COURSE_WORK_DETAIL(1),
        SUBMISSION_LIST(2),
        ALL (1 | 2);

        private final int value;
        private CourseWorkLoadField(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Matches exact codes: 1, 2 or 3 return the matching constant, while 0 or anything above
         * 3, such as 4, resolves to ALL, whose code has both bits set.
         */
        public static SharedConst.CourseWorkLoadField getTypeFromValue(int value) {
            CourseWorkLoadField[] constants = CourseWorkLoadField.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseWorkLoadField ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.CourseWorkLoadField.ALL;
        }
    }
    
    /**
     * Bit flags 1, 2, 4, 8 and 16, one bit each, with ALL as their OR: 1 | 2 | 4 | 8 | 16 = 31.
     */
    public enum CourseBatchFields {
        OUTLINES(1),
        GRADES(2),
        DISCUSSIONS(4),
        DETAILS(8),
        ROSTER(16),
        ALL (1 | 2 | 4 | 8 | 16);

        private final int value;
        private CourseBatchFields(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Only exact codes match, so a combination such as GRADES | ROSTER = 18 has no constant
         * and comes back as ALL (31), not as its two parts.
         */
        public static SharedConst.CourseBatchFields getTypeFromValue(int value) {
            CourseBatchFields[] constants = CourseBatchFields.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseBatchFields bf = constants[i];
                if (bf.value()== (value)) {
                    return bf;
                }
            }
            return SharedConst.CourseBatchFields.ALL;
        }
    }
    
    /**
     * Codes 0 to 3 in declaration order, from NEW to GRADED.
     */
    public enum SubmissionStatus {
        NEW(0),
        DRAFT(1),
        SUBMITTED(2),
        GRADED(3);

        private final int value;
        private SubmissionStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes such as 4 or -1 resolve to GRADED, the same constant that code 3 yields.
         */
        public static SharedConst.SubmissionStatus getTypeFromValue(int value) {
            SubmissionStatus[] constants = SubmissionStatus.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SubmissionStatus tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return GRADED;
        }
    }
    /**
     * TEST has code 0 and ASSIGNMENT has code 1.
     */
    public enum SubmissionType {
        TEST(0),
        ASSIGNMENT(1);

        private final int value;
        private SubmissionType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Every code other than 0 yields ASSIGNMENT: 1 matches it, and all other codes fall back
         * to it.
         */
        public static SharedConst.SubmissionType getTypeFromValue(int value) {
            SubmissionType[] constants = SubmissionType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SubmissionType tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return ASSIGNMENT;
        }
    }
    /**
     * Shares the names NEED_GRADE, DRAFT, GRADED and NOT_SUBMITTED with
     * SubmissionMetadataStatusType further down. Here the codes are consecutive, 0 to 3, while
     * that enum uses the bits 1, 2, 4 and 8, so codes cannot be passed between the two unchanged.
     */
    public enum SubmissionGradeStatus {
        NEED_GRADE(0),
        DRAFT(1),
        GRADED(2),
        NOT_SUBMITTED(3);

        private final int value;
        private SubmissionGradeStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Looks up by code; unknown codes resolve to NOT_SUBMITTED, whose code is 3.
         */
        public static SharedConst.SubmissionGradeStatus getTypeFromValue(int value) {
            SubmissionGradeStatus[] constants = SubmissionGradeStatus.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SubmissionGradeStatus tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return NOT_SUBMITTED;
        }
    }

    /**
     * Maps the lower-case text forms true and false to constants; the stored strings equal what
     * Boolean.toString produces for each boolean.
     */
    public enum BoolAlpha {
        TRUE("true"),
        FALSE("false");

        private final String value;
        private BoolAlpha(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matching ignores case, so "TRUE" and "True" return TRUE; every other string, including
         * null, "1" and "yes", returns FALSE.
         */
        public static SharedConst.BoolAlpha getTypeFromValue(String value) {
            BoolAlpha[] constants = BoolAlpha.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                BoolAlpha ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return BoolAlpha.FALSE;
        }
    }
    
    /**
     * Keys for configuration entries, with codes 0 to 35 that match declaration position. Codes
     * are explicit, so a new key needs a new unused number rather than relying on its place in the
     * list.
     */
    public enum MobileConfigField {
        HOST_NAME(0),
        APP_NAME(1),
        APP_VERSION(2),
        MBAAS_NAME(3),
        API_NAME(4),
        CARRIER_CODE(5),
        CARRIER_NAME(6),
        DEVICEOS(7),
        DEVICEOS_VESION(8),
        DEVICE_MODEL(9),
        DEVICE_ID(10),
        LOCALE(11),
        TIMEZONE(12),

        LOCAL_STORAGE_PATH(13),
        LOG_LEVEL(14),
        LOG_MAX_SIZE(15),
        LOG_SPLIT_INTERVAL(16),
        ENABLE_CACHING_LOGIC(17),
        ENABLE_LOG_TO_FILE(18),
        DB_STORAGE_PATH(19),
        IGNORESSL_ERROR(20),
        CERT_STORAGE_PATH(21),
        PROXY(22),
        ENABLE_DEBUG_MOBILYTICS(23),
        NETWORK_STATUS(24),
        ENABLE_AUTO_SYNC(25),
        NETWORK_RESTRICTION(26),
        AUTO_SYNC_INTERVAL(27),
        TIME_WITH_ACTIVITY_IN_SECOND(28),
        DAYS_WITH_ACTIVITY(29),
        DISMISS_PROMPT(30),
        ENABLE_MOCK_DISK_FULL(31),
        ENABLE_GRADING_FEATURE(32),
        ENABLE_GRADING_FOR_ULTRA_COURSE(33),
        F2W_LOGIN_COOKIE(34),
        NEW_RELIC_LOGGING_ENABLED(35);

        private final int value;
        private MobileConfigField(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Looks up a key by code; any code outside 0 to 35 returns the last key, whose code is 35,
         * so an out-of-range index reads as that key.
         */
        public static SharedConst.MobileConfigField getTypeFromValue(int value) {
            MobileConfigField[] constants = MobileConfigField.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobileConfigField ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return MobileConfigField.NEW_RELIC_LOGGING_ENABLED;
        }
    }

    /**
     * Tiers coded 0 to 3, rising from BASIC to PREMIUM_PLUS. Codes equal ordinals here, so
     * comparing value() orders the tiers the same way compareTo does.
     */
    public enum PlannerLicenseLevel {
        BASIC(0),
        STANDARD(1),
        PREMIUM(2),
        PREMIUM_PLUS(3)
        ;
        
        private final int value;
        private PlannerLicenseLevel(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans for the constant whose code equals the argument; 2 returns PREMIUM after three
         * comparisons.
         */
        public static SharedConst.PlannerLicenseLevel getTypeFromValue(int value) {
            PlannerLicenseLevel[] constants = PlannerLicenseLevel.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                PlannerLicenseLevel ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return PlannerLicenseLevel.PREMIUM_PLUS;
        }
    }

    // Mobilytics attribute key
    public enum MobilyticsAttributeKey {
        /**
         * The stored strings are camelCase and differ from the constant names; OUTLINE_OBJECT_ID,
         * for example, holds outlineId. Enum.valueOf would throw IllegalArgumentException for
         * these strings, so getTypeFromValue is the way back from text.
         */
        DOC_URL("docUrl"),
        COURSE_ID("courseId"),
        TAB_NAME ("tabName"),
        OUTLINE_OBJECT_ID ("outlineId"),
        OUTLINE_OBJECT_TYPE ("outlineType"),
        PERF_TAG_NAME ("perfTagName");

        private final String value;
        private MobilyticsAttributeKey(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches the stored string ignoring case, so "COURSEID" returns COURSE_ID; null or an
         * unknown key returns PERF_TAG_NAME.
         */
        public static SharedConst.MobilyticsAttributeKey getTypeFromValue(String value) {
            MobilyticsAttributeKey[] constants = MobilyticsAttributeKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobilyticsAttributeKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return MobilyticsAttributeKey.PERF_TAG_NAME;
        }
    }

    /**
     * Event keys are stored as strings prefixed with e_, which differ from the constant names.
     */
    public enum MobilyticsEventKey {
        OPEN_COURSE_OUTLINE_OBJECT("e_openCourseOutlineObject"),
        TAG_PERFORMANCE("e_tagPerformance");

        private final String value;
        private MobilyticsEventKey(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Compares against the two stored strings; anything that matches neither, ignoring case,
         * returns TAG_PERFORMANCE.
         */
        public static SharedConst.MobilyticsEventKey getTypeFromValue(String value) {
            MobilyticsEventKey[] constants = MobilyticsEventKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobilyticsEventKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return MobilyticsEventKey.TAG_PERFORMANCE;
        }
    }

    /**
     * Screen keys use strings prefixed with s_ that do not always echo the constant name:
     * AUTHORIZATION holds s_authentication and TIMELINE holds s_courseTimeline.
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
        private MobilyticsScreenKey(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Looks up by string. The stored strings are distinct even ignoring case, so at most one
         * constant can match any input; unknown or null input returns SUBMISSION_CREATION.
         */
        public static SharedConst.MobilyticsScreenKey getTypeFromValue(String value) {
            MobilyticsScreenKey[] constants = MobilyticsScreenKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobilyticsScreenKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return MobilyticsScreenKey.SUBMISSION_CREATION;
        }
    }
    
    /**
     * Codes 0 to 43 run consecutively, then jump to 126 for INSTITUTION_TOOLS and 127 for MAX;
     * codes 44 to 125 belong to no constant.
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
        LTI_CONNECTION(25),
        CALCULATED_GRADE(26),
        DISCUSSIONBOARD(27),
        COLLAB_SESSION_ULTRA(28),
        GROUP(29),
        GROUPS(30),
        ANNOUNCEMENTS(31),
        MYGRADES(32),
        QUIZ(33),
        LEARNINGMODULE(34),
        TURNITIN(35),
        SCORM(36),
        FLICKER_MASHUP(37),
        SLIDERSHARE_MASHUP(38),
        YOUTUBE_MASHUP(39),
        NON_CALCULATED_ITEM(40),
        KALTURA_MEDIA(41),
        MESSAGES(42),
        ATTENDANCE(43),
        INSTITUTION_TOOLS(126),
        MAX(127),

        ;

        private final int value;
        private CourseOutlineType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans all 46 constants. A code in the gap, for example 50, or any negative code finds no
         * match and returns MAX, so MAX stands both for its own code 127 and for any unrecognised
         * type.
         */
        public static CourseOutlineType getTypeFromValue(int value) {
            CourseOutlineType[] constants = CourseOutlineType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseOutlineType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseOutlineType.MAX;
        }
    }

    /**
     * Feature keys matched by their stored strings, several of which differ from the constant
     * names. COURSE_MESSAGES_READ_ONLY_MODE holds COURSE_MESSAGES_READONLY_MODE, and
     * IN_APP_FORCE_UPDATE holds INAPP_FORCE_UPDATE, so name() cannot stand in for value().
     */
    public enum FeatureList {
        PAGE_COURSE_DISCUSSION                 ("PAGE_COURSE_DISCUSSION"),
        PAGE_COURSE_VISIBILITY                 ("PAGE_COURSE_VISIBILITY"),

        NAV_MENU_STREAM                        ("NAV_MENU_STREAM"),
        NAV_MENU_COURSE                        ("NAV_MENU_COURSE"),
        NAV_MENU_GRADE                         ("NAV_MENU_GRADE"),
        NAV_MENU_CALENDAR                      ("NAV_MENU_CALENDAR"),         
        NAV_MENU_PROGRAM                       ("NAV_MENU_PROGRAM"),
        NAV_MENU_PROFILE                       ("NAV_MENU_PROFILE"),
        NAV_MENU_PLANNER                       ("NAV_MENU_PLANNER"),
        NAV_MENU_ORGANIZATION                  ("NAV_MENU_ORGANIZATION"),

        NAV_MENU_GRADING                       ("NAV_MENU_GRADING"),

        LICENSE_PLANNER                        ("LICENSE_PLANNER"),

        PAGE_COURSE_OVERVIEW_NEXT_DUE          ("PAGE_COURSE_OVERVIEW_NEXT_DUE"),
        PAGE_COURSE_OVERVIEW_COURSE_DETAIL     ("PAGE_COURSE_OVERVIEW_COURSE_DETAIL"),
        PAGE_COURSE_OVERVIEW_CREATE_ANNOUNCEMENT("PAGE_COURSE_OVERVIEW_CREATE_ANNOUNCEMENT"),
        PAGE_COURSE_OFFLINE                    ("PAGE_COURSE_OFFLINE"),
        PAGE_ORGANIZATION_VISIBILITY           ("PAGE_ORGANIZATION_VISIBILITY"),

        PAGE_COURSE_OVERVIEW_ANNOUCEMENT          ("PAGE_COURSE_OVERVIEW_ANNOUNCEMENT"),
        PAGE_COURSE_OVERVIEW_COLLABORATE       ("PAGE_COURSE_OVERVIEW_COLLABORATE"),
        PAGE_DISCUSSION_ATTACHMENT_UPLOAD      ("PAGE_DISCUSSION_ATTACHMENT_UPLOAD"),
        PAGE_COURSE_OVERVIEW_ANNOUNCEMENT_SCHEDULING ("PAGE_COURSE_OVERVIEW_ANNOUNCEMENT_SCHEDULING"),

        /**
         * The stored strings join DELEGATED and ANONYMOUS to GRADING without an underscore, so
         * only PAGE_GRADE_DELEGATEDGRADING and PAGE_GRADE_ANONYMOUSGRADING match these two
         * constants.
         */
        PAGE_GRADE_DELEGATED_GRADING ("PAGE_GRADE_DELEGATEDGRADING"),
        PAGE_GRADE_ANONYMOUS_GRADING ("PAGE_GRADE_ANONYMOUSGRADING"),

        ULTRA_ENABLED_INSTANCE                 ("ULTRA_ENABLED_INSTANCE"),
        PAGE_COURSE_OVERVIEW_EDIT_ANNOUNCEMENT("PAGE_COURSE_OVERVIEW_EDIT_ANNOUNCEMENT"),
        ORIGINAL_CONTENT_SETTINGS_ENABLED ("ORIGINAL_CONTENT_SETTINGS_ENABLED"),
        COURSE_MESSAGES_READ_ONLY_MODE ("COURSE_MESSAGES_READONLY_MODE"),

        COURSE_MESSAGE_ENABLED ("COURSE_MESSAGE_ENABLED"),
        ORIGINAL_MESSAGE_ATTACHMENT_ENABLED ("ORIGINAL_MESSAGE_ATTACHMENT_ENABLED"),
        ORIGINAL_COURSE_MESSAGE_ENABLED ("ORIGINAL_COURSE_MESSAGE_ENABLED"),
        ORIGINAL_MEDIA_CONTENT_DELETE_ENABLED ("ORIGINAL_MEDIA_CONTENT_DELETE_ENABLED"),
        INSTRUCTOR_ASSESSMENT_PREVIEW_ENABLED ("INSTRUCTOR_ASSESSMENT_PREVIEW_ENABLED"),
        /**
         * The stored string COLLAB_RWD_ENABLED has an underscore that the constant name lacks, and
         * lookups follow the string.
         */
        COLLABRWD_ENABLED ("COLLAB_RWD_ENABLED"),
        ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID ("ASSESSMENT_REVIEW_ATTEMPT_NEEDS_COLUMN_ID"),

        PROGRESS_TRACKER_ENABLED               ("PROGRESS_TRACKER_ENABLED"),

        /**
         * The stored string says SUPPORTS where the constant name says SUPPORT; lookups follow the
         * string.
         */
        DISCUSSION_BOARD_SUPPORT_DRAFT_ITEMS   ("DISCUSSION_BOARD_SUPPORTS_DRAFT_ITEMS"),

        ULTRA_JOURNAL_ENABLED		       ("ULTRA_JOURNAL_ENABLED"),

        INSTITUTION_PAGE_ENABLED			   ("INSTITUTION_PAGE_ENABLED"),
        INSTITUTION_PAGE_EDIT_ENABLED		   ("INSTITUTION_PAGE_EDIT_ENABLED"),
        COURSE_CATALOG_ENABLED				   ("COURSE_CATALOG_ENABLED"),
        ORGANIZATION_CATALOG_ENABLED		   ("ORGANIZATION_CATALOG_ENABLED"),
        MESSAGES_CATALOG_ENABLED			   ("MESSAGES_CATALOG_ENABLED"),
        IN_APP_FORCE_UPDATE					   ("INAPP_FORCE_UPDATE"),
        COURSE_DASHBOARD_ENABLED               ("COURSE_DASHBOARD_ENABLED"),
        DASHBOARD_ENTITLED                     ("DASHBOARD_ENTITLED"),
        EMAIL_VERIFICATION_ENABLED             ("EMAIL_VERIFICATION_ENABLED"),

        /**
         * DEFAULT_FEATURE is also the result for any unmatched string, so getting it back does not
         * show whether the input was this key or unknown.
         */
        DEFAULT_FEATURE ("DEFAULT_FEATURE");

        private final String value;

        private FeatureList(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Runs equalsIgnoreCase against every constant in turn, so cost grows with the list. The
         * first case-insensitive match wins, and null or unmatched text returns DEFAULT_FEATURE.
         */
        public static FeatureList getTypeFromValue(String value) {
            FeatureList[] constants = FeatureList.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                FeatureList ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return FeatureList.DEFAULT_FEATURE;
        }
    }
    
    /**
     * Three kinds: MENU with code 0, FEATURE with 1 and LICENSE with 2.
     */
    public enum FeatureType {
        MENU(0),
        FEATURE(1),
        LICENSE(2);

        private final int value;
        private FeatureType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes resolve to LICENSE, the same constant that code 2 returns.
         */
        public static SharedConst.FeatureType getTypeFromValue(int value) {
            FeatureType[] constants = FeatureType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                FeatureType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.FeatureType.LICENSE;
        }

    }

    /**
     * The level strings mostly repeat the constant name, with two exceptions: K8 holds K_8, and
     * NOT_DISCLOSED holds the mixed-case phrase Not disclosed, with a space.
     */
    public enum EducationLevel {
        K8("K_8"),
        HIGH_SCHOOL("HIGH_SCHOOL"),
        FRESHMAN("FRESHMAN"),
        SOPHOMORE("SOPHOMORE"),
        JUNIOR("JUNIOR"),
        SENIOR("SENIOR"),
        GRADUATE_SCHOOL("GRADUATE_SCHOOL"),
        POST_GRADUATE_SCHOOL("POST_GRADUATE_SCHOOL"),
        NOT_DISCLOSED("Not disclosed"),
        UNKNOWN("UNKNOWN");

        private final String value;

        private EducationLevel(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matching ignores case, so "not disclosed" and "NOT DISCLOSED" both return NOT_DISCLOSED,
         * while "NOT_DISCLOSED" with an underscore matches nothing and returns UNKNOWN.
         */
        public static EducationLevel getTypeFromValue(String value) {
            EducationLevel[] constants = EducationLevel.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                EducationLevel ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return EducationLevel.UNKNOWN;
        }
    }

    /**
     * Uses the same string scheme as EducationLevel, including the spaced Not disclosed value for
     * NOT_DISCLOSED.
     */
    public enum GenderCategory {
        MALE("MALE"),
        FEMALE("FEMALE"),
        OTHER("OTHER"),
        NOT_DISCLOSED("Not disclosed"),
        UNKNOWN("UNKNOWN");

        private final String value;

        private GenderCategory(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches strings ignoring case. Null or unmatched text returns UNKNOWN, which is also a
         * real constant with its own string UNKNOWN, so the two cases look the same.
         */
        public static GenderCategory getTypeFromValue(String value) {
            GenderCategory[] constants = GenderCategory.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GenderCategory ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return GenderCategory.UNKNOWN;
        }
    }

    /**
     * A tri-state: NO with code 0, YES with 1, and a third state UNKNOWN with 2.
     */
    public enum LearningModuleNeedLoadDetailState {
        NO(0),
        YES(1),
        UNKNOWN(2);

        private final int value;

        LearningModuleNeedLoadDetailState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 or 1 becomes UNKNOWN, so a stored 2 and an out-of-range value such
         * as 9 read back the same.
         */
        public static LearningModuleNeedLoadDetailState getTypeFromValue(int value) {
            LearningModuleNeedLoadDetailState[] constants = LearningModuleNeedLoadDetailState.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                LearningModuleNeedLoadDetailState clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }

            return LearningModuleNeedLoadDetailState.UNKNOWN;
        }
    }

    /**
     * Visibility levels coded VISIBLE 0, PARTIALLY_VISIBLE 1 and HIDDEN 2.
     */
    public enum LearningModuleVisibility{

        VISIBLE(0),

        PARTIALLY_VISIBLE(1),

        HIDDEN(2);

        private final int value;

        private LearningModuleVisibility(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes resolve to HIDDEN, the same constant as code 2.
         */
        public static LearningModuleVisibility getTypeFromValue(int value) {
            LearningModuleVisibility[] constants = LearningModuleVisibility.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LearningModuleVisibility clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }
            return LearningModuleVisibility.HIDDEN;
        }
    }

    /**
     * Codes 0 to 3; UNLOCKED comes after COMPLETED both in declaration order and in code.
     */
    public enum LearningModuleState{

        NONE(0),

        STARTED(1),

        COMPLETED(2),

        UNLOCKED(3);

        private final int value;

        private LearningModuleState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes, for example 4 or -1, return UNLOCKED.
         */
        public static LearningModuleState getTypeFromValue(int value) {
            LearningModuleState[] constants = LearningModuleState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LearningModuleState clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }
            return LearningModuleState.UNLOCKED;
        }
    }

    /**
     * Three item states coded 0 for available, 1 for progress and 2 for completed.
     */
    public enum LearningModuleCurrentAvailableItemState{


        LEARNING_MODULE_CURRENT_ITEM_STATE_AVAILABLE(0),

        LEARNING_MODULE_CURRENT_ITEM_STATE_PROGRESS(1),

        LEARNING_MODULE_CURRENT_ITEM_STATE_COMPLETED(2);

        private final int value;

        private LearningModuleCurrentAvailableItemState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes resolve to the completed state, whose code is 2.
         */
        public static LearningModuleCurrentAvailableItemState getTypeFromValue(int value) {
            LearningModuleCurrentAvailableItemState[] constants = LearningModuleCurrentAvailableItemState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LearningModuleCurrentAvailableItemState clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }
            return LearningModuleCurrentAvailableItemState.LEARNING_MODULE_CURRENT_ITEM_STATE_COMPLETED;
        }

    }

    /**
     * Stores its code in a field named type rather than value, but value() still returns it, so
     * callers use the same accessor as with every other enum here.
     */
    public enum LearningModuleCriteriaType{

        LM_CRITERIA_DATE_RANGE(0),

        LM_CRITERIA_GRADE_RANGE(1),

        LM_CRITERIA_GRADE_RANGE_PERCENTAGE(2),

        LM_CRITERIA_PRE_CONTENT(3)
        ;

        @SuppressWarnings("unused")
        private final int type;

        private LearningModuleCriteriaType(int type) {
            this.type = type;
        }

        public int value() {
            return this.type;
        }

        /**
         * Codes 0 to 3 match their constants; any other code returns LM_CRITERIA_PRE_CONTENT.
         */
        public static LearningModuleCriteriaType getTypeFromValue(int value) {
            LearningModuleCriteriaType[] constants = LearningModuleCriteriaType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                LearningModuleCriteriaType clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }
            return LearningModuleCriteriaType.LM_CRITERIA_PRE_CONTENT;
        }
    }

    /**
     * Also keeps its code in a field named type, read through value(); SINGLE_STUDENT has code 0
     * and GROUP has code 1.
     */
    public enum InstUserSubmissionType{

        SINGLE_STUDENT(0),

        GROUP(1);

        @SuppressWarnings("unused")
        private final int type;

        private InstUserSubmissionType(int type) {
            this.type = type;
        }

        public int value() {
            return this.type;
        }

        /**
         * Any code other than 0 returns GROUP.
         */
        public static InstUserSubmissionType getTypeFromValue(int value) {
            InstUserSubmissionType[] constants = InstUserSubmissionType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                InstUserSubmissionType cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }
            return InstUserSubmissionType.GROUP;
        }
    }

    /**
     * Category strings differ from the constant names and pair a kind with a qualifier;
     * HAS_QUESTION holds QUESTION_OTHER and REPORT_ISSUE holds PROBLEM_ISSUE. Text must equal the
     * stored string, ignoring case, to match.
     */
    public enum FeedbackCategory {
        HAS_QUESTION("QUESTION_OTHER"),
        REPORT_ISSUE("PROBLEM_ISSUE"),
        FEATURE_REQUEST("FEATURE_REQUEST"),
        GOOD_FEEDBACK("FEEDBACK_GOOD"),
        OTHER("OTHER_OTHER"),
        RWD_EXPERIENCE("RWD_EXPERIENCE");

        private final String value;

        private FeedbackCategory(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches strings ignoring case. OTHER holds OTHER_OTHER, so the plain text OTHER matches
         * nothing and returns RWD_EXPERIENCE.
         */
        public static SharedConst.FeedbackCategory getTypeFromValue(String value) {
            SharedConst.FeedbackCategory[] constants = SharedConst.FeedbackCategory.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.FeedbackCategory ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return SharedConst.FeedbackCategory.RWD_EXPERIENCE;
        }

    }

    /**
     * Codes SUPPORTED 0, UNSUPPORTED 1 and UNKNOWN 2.
     */
    public enum MobileGradingType {
        SUPPORTED(0),
        UNSUPPORTED(1),
        UNKNOWN(2);

        private final int value;

        MobileGradingType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Codes other than 0 and 1 become UNKNOWN.
         */
        public static MobileGradingType getTypeFromValue(int value) {
            MobileGradingType[] constants = MobileGradingType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobileGradingType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return MobileGradingType.UNKNOWN;
        }
    }

    /**
     * Two course views: ORIGINAL_COURSE_VIEW with code 0 and ULTRA_COURSE_VIEW with code 1.
     */
    public enum CourseViewType {
        ORIGINAL_COURSE_VIEW(0),
        ULTRA_COURSE_VIEW(1);

        private final int value;

        CourseViewType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 yields ULTRA_COURSE_VIEW, because 1 matches it and everything else
         * falls back to it.
         */
        public static CourseViewType getTypeFromValue(int value) {
            CourseViewType[] constants = CourseViewType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseViewType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }

            return CourseViewType.ULTRA_COURSE_VIEW;
        }
    }

    /**
     * Sections coded 0 to 3, with UNSUPPORTED last.
     */
    public enum InstCourseAssessmentSection {
        NEED_ATTENTION(0),
        POSTED(1),
        NO_SUBMISSION(2),
        UNSUPPORTED(3);

        private final int value;

        InstCourseAssessmentSection(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes map to UNSUPPORTED, whose code is 3.
         */
        public static InstCourseAssessmentSection getTypeFromValue(int value) {
            InstCourseAssessmentSection[] constants = InstCourseAssessmentSection.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                InstCourseAssessmentSection ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return InstCourseAssessmentSection.UNSUPPORTED;
        }
    }

    /**
     * Groups ordered by code: OVERDUE 0, DUE_SOON 1, COMING_UP 2.
     */
    public enum CourseCalendarGroupType {
        OVERDUE(0),
        DUE_SOON(1),
        COMING_UP(2);

        private final int value;

        CourseCalendarGroupType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return COMING_UP.
         */
        public static CourseCalendarGroupType getTypeFromValue(int value) {
            CourseCalendarGroupType[] constants = CourseCalendarGroupType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseCalendarGroupType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseCalendarGroupType.COMING_UP;
        }
    }

    /**
     * Codes run consecutively from 900 for EXEMPT to 913 for LATE_ALL_GRADED, so the code minus
     * 900 equals the ordinal for every constant.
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

        GradedItemState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans the 14 constants; a value below 900 or above 913, including 0, returns
         * LATE_ALL_GRADED.
         */
        public static GradedItemState getTypeFromValue(int value) {
            GradedItemState[] constants = GradedItemState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GradedItemState ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return GradedItemState.LATE_ALL_GRADED;
        }
    }

    /**
     * Each key is a two-part string, a short group tag before the colon and an event after it, for
     * example AS:DUE for ASSIGNMENT_DUE. Events such as DUE and OVERDUE recur under different
     * tags, so only the full string identifies a constant.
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

        /**
         * The part after the colon, CM_RCVD, is the same text that
         * NotificationSettingsKey.COURSE_MESSAGE_RECEIVED stores on its own.
         */
        COURSE_MESSAGE_RECEIVED("CM:CM_RCVD"),

        JN_NONSTU_COMMENT_POSTED("JN:JN_NONSTU_COMMENT_POSTED"),

        DISCUSSION_BOARD_FORUM_NEEDS_GRADING("DF:DF_ATTEMPT"),
        DISCUSSION_BOARD_THREAD_NEEDS_GRADING("DT:DT_ATTEMPT"),
        DISCUSSION_BOARD_THREAD_REPLY("MD:MD_DISC_RESPONSE"),

        ITEM_DUE("GB:DUE"),
        ITEM_OVERDUE("GB:OVERDUE"),
        ITEM_GRADED("GB:GB_GRA_UPDATED"),

        JOURNAL_NEEDS_GRADING("JN:JN_ATTEMPT"),

        SURVEY_AVAILABLE("SU:SU_AVAIL"),
        SURVEY_DUE("SU:DUE"),
        SURVEY_OVERDUE("SU:OVERDUE"),

        TEST_AVAILABLE("TE:TE_AVAIL"),
        TEST_DUE("TE:DUE"),
        TEST_OVERDUE("TE:OVERDUE"),

        /**
         * These three use the tag ZZ with lower-case words after the colon, unlike the upper-case
         * event codes around them; matching ignores case either way.
         */
        UNREAD_BLOG_POSTS("ZZ:blogs"),
        UNREAD_DISCUSSION_BOARD_MESSAGES("ZZ:discussions"),
        UNREAD_JOURNAL_ENTRIES("ZZ:journals"),

        WIKI_NEEDS_GRADING("WK:WK_ATTEMPT"),

        SCORM_GRADED("SC:SC_AVAIL")
        ;

        private final String value;

        private PushNotificationSettingsKey(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Compares the whole key ignoring case, so "as:due" returns ASSIGNMENT_DUE, but the bare
         * event "DUE" matches nothing and returns SCORM_GRADED, as does null.
         */
        public static PushNotificationSettingsKey getTypeFromValue(String value) {
            PushNotificationSettingsKey[] constants = PushNotificationSettingsKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                PushNotificationSettingsKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return PushNotificationSettingsKey.SCORM_GRADED;
        }
    }

    /**
     * Event codes without a tag prefix. Four of them repeat their constant name, while
     * COURSE_MESSAGE_RECEIVED stores the shorter CM_RCVD.
     */
    public enum NotificationSettingsKey {
        AVAIL("AVAIL"),
        GRA_UPDATED ("GRA_UPDATED"),
        DUE ("DUE"),
        DISC_RESPONSE("DISC_RESPONSE"),
        COURSE_MESSAGE_RECEIVED ("CM_RCVD");

        private final String value;

        private NotificationSettingsKey(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches the bare code ignoring case; a full tagged key such as GB:DUE does not match DUE
         * and falls through to COURSE_MESSAGE_RECEIVED.
         */
        public static NotificationSettingsKey getTypeFromValue(String value) {
            NotificationSettingsKey[] constants = NotificationSettingsKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                NotificationSettingsKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return NotificationSettingsKey.COURSE_MESSAGE_RECEIVED;
        }
    }

    public enum DiscussionResponseRecipients {
        FROM_INSTRUCTOR_ONLY("I"),
        FROM_EVERYONE ("E");

        private final String value;

        private DiscussionResponseRecipients(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matching ignores case, so "i" returns FROM_INSTRUCTOR_ONLY; every other string, null
         * included, returns FROM_EVERYONE.
         */
        public static DiscussionResponseRecipients getTypeFromValue(String value) {
            DiscussionResponseRecipients[] constants = DiscussionResponseRecipients.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                DiscussionResponseRecipients ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return DiscussionResponseRecipients.FROM_EVERYONE;
        }
    }

    /**
     * INSTRUCTOR has code 0 and GRADER has code 1.
     */
    public enum GraderRole{
        INSTRUCTOR(0),
        GRADER(1);

        private final int value;

        GraderRole(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 1 returns INSTRUCTOR: 0 matches it, and everything else falls back
         * to it.
         */
        public static GraderRole getTypeFromValue(int value) {
            GraderRole[] constants = GraderRole.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GraderRole ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return GraderRole.INSTRUCTOR;
        }
    }

    /**
     * Eight post states coded 0 to 7, with PENDING at 0.
     */
    public enum DiscussionPostStatus {

        PENDING(0),
        PUBLISHED(1),
        REJECTED(2),
        DRAFT(3),
        REJECTED_EXPLANATION(4),
        SOFT_DELETE(5),
        UNAVAILABLE(6),
        HIDDEN(7)
        ;

        private final int value;

        DiscussionPostStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes resolve to PENDING, the same constant as 0, so 8 or -1 both return
         * PENDING.
         */
        public static DiscussionPostStatus getTypeFromValue(int value) {
            DiscussionPostStatus[] constants = DiscussionPostStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                DiscussionPostStatus ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return DiscussionPostStatus.PENDING;
        }
    }

    /**
     * Five reachability states coded 0 to 4, with the Unknown state at 0 and the NotReachable
     * state at 4; every constant name carries the full enum name as a prefix.
     */
    public enum NetworkReachabilityStatus {
        NetworkReachabilityStatusUnknown(0),
        NetworkReachabilityStatusReachableViaMobile(1),
        NetworkReachabilityStatusReachableViaWifi(2),
        NetworkReachabilityStatusReachableViaLAN(3),
        NetworkReachabilityStatusNotReachable(4);

        @SuppressWarnings("unused")
        private final int value;
        private NetworkReachabilityStatus(int value) {
            this.value = value;
        }
        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return NetworkReachabilityStatusNotReachable rather than
         * NetworkReachabilityStatusUnknown, so 5 reads as not reachable while 0 reads as unknown.
         */
        public static SharedConst.NetworkReachabilityStatus getTypeFromValue(int value) {
            SharedConst.NetworkReachabilityStatus[] constants = SharedConst.NetworkReachabilityStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.NetworkReachabilityStatus ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable;
        }
    }

    /**
     * Twelve download states coded 0 to 11 in declaration order.
     */
    public enum CourseOutlineDownloadStatus {
        NONE(0),
        PENDING(1),
        DOWNLOADING(2),
        SUCCESS(3),
        FAILED(4),
        CANCELED(5),
        NEED_UPDATE(6),
        PARTIAL_DOWNLOADED(7),
        UPDATE_PENDING(8),
        UPDATING(9),
        UPDATE_ERROR(10),
        CONTAINER_DOWNLOAD_PENDING(11);

        private final int value;

        CourseOutlineDownloadStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Codes outside 0 to 11 return CONTAINER_DOWNLOAD_PENDING, whose code is 11.
         */
        public static CourseOutlineDownloadStatus getTypeFromValue(int value) {
            CourseOutlineDownloadStatus[] constants = CourseOutlineDownloadStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseOutlineDownloadStatus ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseOutlineDownloadStatus.CONTAINER_DOWNLOAD_PENDING;
        }
    }

    /**
     * Shares the names NONE, PENDING, SUCCESS and FAILED with CourseOutlineDownloadStatus, with
     * the same codes 0, 1, 3 and 4, but code 2 is DELETING here and DOWNLOADING there.
     */
    public enum CourseOutlineDeleteStatus {
        NONE(0),
        PENDING(1),
        DELETING(2),
        SUCCESS(3),
        FAILED(4);

        private final int value;
        private CourseOutlineDeleteStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes resolve to FAILED, whose code is 4.
         */
        public static CourseOutlineDeleteStatus getTypeFromValue(int value) {
            CourseOutlineDeleteStatus[] constants = CourseOutlineDeleteStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseOutlineDeleteStatus ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseOutlineDeleteStatus.FAILED;
        }
    }

    /**
     * Change kinds coded UNCHANGED 0, UPDATE 1, DELETE 2 and ADD 3.
     */
    public enum OfflineUpdateType {
        UNCHANGED(0),
        UPDATE(1),
        DELETE(2),
        ADD(3);

        private final int value;

        OfflineUpdateType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return ADD.
         */
        public static OfflineUpdateType getTypeFromValue(int value) {
            OfflineUpdateType[] constants = OfflineUpdateType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                OfflineUpdateType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return OfflineUpdateType.ADD;
        }
    }

    /**
     * The codes 1, 2 and 4 are distinct powers of two, each a single bit; no constant has code 0
     * or a combination such as 3.
     */
    public enum TOSAgreementState {
        AGREED_IN_OLDER_VERSION(1),
        AGREED_CURRENT_VERSION(2),
        AGREED_IN_NEWER_VERSION(4);

        private final int value;

        TOSAgreementState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Only the three exact codes match; 0, 3 or 6 all fall through and return
         * AGREED_IN_NEWER_VERSION, so a combined value is not split into its bits.
         */
        public static TOSAgreementState getTypeFromValue(int value) {
            TOSAgreementState[] constants = TOSAgreementState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                TOSAgreementState ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return TOSAgreementState.AGREED_IN_NEWER_VERSION;
        }
    }

    /**
     * Uses the same NO 0, YES 1, UNKNOWN 2 scheme as LearningModuleNeedLoadDetailState but is a
     * separate type, so constants of one cannot be passed where the other is expected.
     */
    public enum FolderNeedLoadDetailState {
        NO(0),
        YES(1),
        UNKNOWN(2);

        @SuppressWarnings("unused")
        private final int value;

        FolderNeedLoadDetailState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 or 1 resolves to UNKNOWN.
         */
        public static FolderNeedLoadDetailState getTypeFromValue(int value) {
            FolderNeedLoadDetailState[] constants = FolderNeedLoadDetailState.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                FolderNeedLoadDetailState clv = constants[i];
                if (clv.value() == value) {
                    return clv;
                }
            }

            return FolderNeedLoadDetailState.UNKNOWN;
        }
    }

    /**
     * The codes are not consecutive. They fall in clusters: 0 to 24, 101 to 115, 201 to 213 and
     * 250, 301 to 308, 401 to 403 and 423, 501 to 509, 9001 to 9005, and 10303 to 10310.
     * Declaration order does not follow numeric order, so the code, not the position, identifies a
     * constant.
     */
    public enum ResponseCode {

        ResponseCodeOk(0),

        ResponseCodeDatabaseError(1),
        ResponseCodeNetworkError(2),
        ResponseCodeNeedAuthorization(3),
        ResponseCodeRequestError(4),
        ResponseCodeServerError(5),
        ResponseCodeForbidden(6),
        ResponseCodeEntityTooLarge(7),
        ResponseCodeInvalidJson (8),
        ResponseCodeUnknwonError(9),
        ResponseCodeB2Unavailable(10),
        ResponseCodeB2NotSupportBbInstructor(11),

        ResponseCodeEmptyFileDownloaded(12),

        ResponseCodeDownloadFileCanceled(13),

        ResponseCodeDownloadFileFailed(14),

        /**
         * Its code 10303 belongs to the 10303 to 10310 cluster declared further down, although it
         * sits among the single-digit codes.
         */
        ResponseCodeDiscussionForumUnavailable (10303),


        /**
         * Codes 15 and 19 are not assigned to any constant, so getTypeFromValue turns them into
         * ResponseCodeUnknwonError.
         */
        ResponseCodeSchoolUnavailable(16),

        ResponseCodeNetworkStatusNotSatisfied(17),

        ResponseCodeB2NotSupportBlackboard(18),

        ResponseCodeResourceNotFound(20), 
        
        ResponseCodeCouldNotResolveHostName(21),

        ResponseCodeCouldNotConnectToServer(22),

        ResponseCodeCourseNotAccessible(23),

        ResponseCodePrivateCourseNotAccessible(24),

        ResponseCodeUserNamePasswordError(101),
        ResponseCodeInvalidLicense(102),
        ResponseCodeInvalidRole(103),
        ResponseCodeInvalidEmail(104),
        ResponseCodeForbiddenEduEmail(105),
        ResponseCodePasswordNotMatchRule(106),
        ResponseCodePasswordIncorrect(107),
        ResponseCodeAccountNeedVerification(108),
        ResponseCodeEmailNotInSystem(109),
        ResponseCodeEmailAlreadyInSystem(110),
        ResponseCodeAccountAlreadyVerification(111),
        ResponseCodeIncorrectCode(112),
        ResponseCodeExpiredCode(113),
        ResponseCodeUsedCode(114),

        ResponseCodeNotSupportProspectiveLogin(115),

        ResponseCodeTestAssignmentPasswordError(201),
        ResponseCodeFileNotExist(202),
        ResponseCodeNoAttemptRemain(203),
        ResponseCodeAttemptAlreadySubmitted(204),
        ResponseCodeNewVersionDraftFound(205),
        ResponseCodeDraftFoundInNewAttempt(206),
        ResponseCodeDriveFileUploadFail(207),
        ResponseCodeInvalidThirdPartyAccessToken(208),
        ResponseCodeIpRestrictedToSubmit (209),
        ResponseCodeIncorrectPassword (210),
        ResponseCodeIpTooManyIncorrectAttempts(211),

        ResponseCodeMessageNotFound(213),

        ResponseCodeDiscussionPostNotFound(250),

        ResponseCodeExceedCreditsLimitationError(301),
        ResponseCodeCourseAlreadyExistInTermError(302),
        ResponseCodeCourseNotExistInTermError(303),
        ResponseCodeNoEnoughTermsError(308),

        ResponseCodeNoAttemptToLoad(401),
        ResponseCodeNoGraingSummaryItemToLoad(402),
        ResponseCodeAppVersionTooLowToGrade(403),
        ResponseCodeAutoSyncFailed(501),

        ResponseCodeDownloadCourseOutlineObjectFailed(502),
        ResponseCodeDownloadCourseOutlineObjectCanceled(503),
        ResponseCodeDownloadCourseOutlineObjectIsNotSupported(504),
        ResponseCodeCourseMetadataValidRecordNotFoundInDb(505),
        ResponseCodeDownloadCourseFailed(506),
        ResponseCodeCalculateFolderSizeError(507),
        ResponseCodeNoEnoughSpace(508),

        ResponseCodeToolSettingDisabled(509),
        ResponseCodeDatabaseFatalError(9001),
        ResponseCodeCurlFatalError(9002),
        ResponseCodeCurlPartialFileError(9003),
        ResponseCodeCurlWriteError(9004),

        ResponseCodeDiscussionForumDeleted(10307),
        ResponseCodeDiscussionThreadUnavailable (10308),
        ResponseCodeDiscussionThreadDeleted (10309),

        ResponseCodeAllyServiceNotAvailable(9005),

        ResponseCodeAttemptCleared(10310),

        /**
         * Code 423 lies numerically between the 401 to 403 and 501 to 509 clusters, although it is
         * declared last.
         */
        ResponseCodeCourseCompleted(423)

        ;

        private final int value;
        private ResponseCode(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Scans every constant in declaration order with ==; all codes are distinct, so at most
         * one matches. Unassigned codes such as 15, 212 or 600 return ResponseCodeUnknwonError,
         * whose own code is 9, so value() on the result does not give back the number passed in.
         */
        public static SharedConst.ResponseCode getTypeFromValue(int value) {
            SharedConst.ResponseCode[] constants = SharedConst.ResponseCode.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.ResponseCode rc = constants[i];
                if (rc.value() == value) {
                    return rc;
                }
            }
            return SharedConst.ResponseCode.ResponseCodeUnknwonError;
        }
    }

    /**
     * Grade display formats coded 0 to 6, from SCORE to OVERRIDDEN.
     */
    public enum GradeFormatType {
        SCORE(0),
        PERCENT(1),
        TEXT(2),
        COMPLETE(3),
        TABULAR(4),
        COLORLESS(5),
        OVERRIDDEN(6);

        private final int value;

        GradeFormatType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return SCORE, the same constant as 0.
         */
        public static GradeFormatType getTypeFromValue(int value) {
            GradeFormatType[] constants = GradeFormatType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                GradeFormatType tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return SCORE;
        }
    }

    /**
     * Bit flags NEED_GRADE 1, DRAFT 2, GRADED 4 and NOT_SUBMITTED 8; ALL ORs the four into 15 and
     * must stay declared after them because its argument reads their codes.
     */
    public enum SubmissionMetadataStatusType {
        NEED_GRADE(1),
        DRAFT(2),
        GRADED(4),
        NOT_SUBMITTED(8),
        ALL(NEED_GRADE.value() | DRAFT.value() | GRADED.value() | NOT_SUBMITTED.value());

        private final int value;

        SubmissionMetadataStatusType (int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Matches exact codes only: 5 (NEED_GRADE | GRADED) is not a constant and returns ALL, so
         * a partial mask comes back with all four bits set.
         */
        public static SubmissionMetadataStatusType getTypeFromValue(int value) {
            SubmissionMetadataStatusType[] constants = SubmissionMetadataStatusType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SubmissionMetadataStatusType tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return ALL;
        }
    }

    /**
     * Policies coded CHECK_UPDATE 0, FORCE_REFRESH 1 and USE_LOCAL 2.
     */
    public enum FileDownloadCachePolicy {
        CHECK_UPDATE (0),
        FORCE_REFRESH (1),
        USE_LOCAL (2)
        ;

        private final int value;
        private FileDownloadCachePolicy(int value) {
            this.value = value;
        }
        public int value() {
            return this.value;
        }
        
        /**
         * Codes other than 0 to 2 return USE_LOCAL.
         */
        public static SharedConst.FileDownloadCachePolicy getTypeFromValue(int value) {
            SharedConst.FileDownloadCachePolicy[] constants = SharedConst.FileDownloadCachePolicy.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.FileDownloadCachePolicy ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.FileDownloadCachePolicy.USE_LOCAL;
        }
    }

    /**
     * DEFAULT is declared first but coded Integer.MAX_VALUE, so its ordinal is 0 while INSTRUCTOR
     * has code 0 and ordinal 1; code and ordinal must not be confused here.
     */
    public enum ProfileType {
        DEFAULT(Integer.MAX_VALUE),
        INSTRUCTOR(0),
        TEACHING_ASSISTANT(1),
        STUDENT(2)
        ;

        private final int value;
        private ProfileType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Code 0 returns INSTRUCTOR, not DEFAULT, because DEFAULT's code is Integer.MAX_VALUE;
         * that value and every unmatched code, for example 3, return DEFAULT.
         */
        public static ProfileType getTypeFromValue(int value) {
            ProfileType[] constants = ProfileType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                ProfileType tc = constants[i];
                if (tc.value() == (value)) {
                    return tc;
                }
            }

            return DEFAULT;
        }
    }

    /**
     * Scopes ordered from widest to narrowest by code: EVERYONE 0, CLASSMATES 1, NOBODY 2.
     */
    public enum PrivacyVisibilityScopeType{
        EVERYONE(0),

        CLASSMATES(1),

        NOBODY(2);

        private final int value;
        private PrivacyVisibilityScopeType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return NOBODY, the narrowest scope.
         */
        public static PrivacyVisibilityScopeType getTypeFromValue(int value) {
            PrivacyVisibilityScopeType[] constants = PrivacyVisibilityScopeType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                PrivacyVisibilityScopeType cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }
            return SharedConst.PrivacyVisibilityScopeType.NOBODY;
        }
    }


    public enum EmailDeliveryType{

        I(0),

        D(1);

        private final int value;

        private EmailDeliveryType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 returns D.
         */
        public static EmailDeliveryType getTypeFromValue(int value) {
            EmailDeliveryType[] constants = EmailDeliveryType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                EmailDeliveryType cv = constants[i];
                if (cv.value() == (value)) {
                    return cv;
                }
            }
            return EmailDeliveryType.D;
        }
    }

    /**
     * Eight due-date situations coded 0 to 7: the first four names begin with PROHIBITTED, the
     * next three with NON_PROHIBITTED, and NO_DUE_DATE comes last.
     */
    public enum AssesmentDueType {
        PROHIBITTED_TIME_LIMIT_CHANGED(0),
        PROHIBITTED_TIME_LIMIT_NOT_CHANGED(1),
        PROHIBITTED_NO_TIME_LIMIT(2),
        PROHIBITTED_OVER_DUE(3),
        NON_PROHIBITTED_TIME_LIMIT(4),
        NON_PROHIBITTED_NO_TIME_LIMIT(5),
        NON_PROHIBITTED_OVER_DUE(6),
        NO_DUE_DATE(7);

        private final int value;
        /**
         * The constructor and accessor are each written on a single line but behave like the
         * multi-line pair in the other enums.
         */
        private AssesmentDueType(int value) {this.value = value;}
        public int value() {return this.value;}

        /**
         * Unknown codes return NO_DUE_DATE, whose code is 7.
         */
        public static AssesmentDueType getTypeFromValue(int value) {
            AssesmentDueType[] constants = AssesmentDueType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                AssesmentDueType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return AssesmentDueType.NO_DUE_DATE;
        }
    }

    /**
     * LOCAL has code 0, and the three remote providers take 1 to 3, the same codes that
     * ThirdPartyProvider gives its constants of the same names.
     */
    public enum AttachmentProvider {
        LOCAL(0),
        ONEDRIVE(1),
        GOOGLEDRIVE(2),
        DROPBOX(3);

        private final int value;
        private AttachmentProvider(int value) {this.value = value;}
        public int value() {return this.value;}

        /**
         * Unmatched codes return DROPBOX, whose code is 3.
         */
        public static SharedConst.AttachmentProvider getTypeFromValue(int value) {
            SharedConst.AttachmentProvider[] constants = SharedConst.AttachmentProvider.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.AttachmentProvider ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.AttachmentProvider.DROPBOX;
        }
    }

    /**
     * No constant has code 0, so AttachmentProvider.LOCAL's code 0 looked up here returns UNKNOWN
     * (128), while codes 1 to 3 map to the same-named constants in both enums.
     */
    public enum ThirdPartyProvider {
        ONEDRIVE(1),
        GOOGLEDRIVE(2),
        DROPBOX(3),
        UNKNOWN(128);

        private final int value;
        private ThirdPartyProvider(int value) {this.value = value;}
        public int value() {return this.value;}


        /**
         * Codes other than 1, 2, 3 and 128 return UNKNOWN.
         */
        public static ThirdPartyProvider getTypeFromValue(int value) {
            ThirdPartyProvider[] constants = ThirdPartyProvider.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                ThirdPartyProvider ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return ThirdPartyProvider.UNKNOWN;
        }
    }

    /**
     * TEXT has code 0 and ATTACHMENT has code 1, the same pair and codes as QuestionBlockType,
     * although the two are separate types.
     */
    public enum SubmissionBlockType {
        TEXT(0),
        ATTACHMENT(1);

        private final int value;
        private SubmissionBlockType(int value) {this.value = value;}
        public int value() {return this.value;}


        /**
         * Any code other than 0 returns ATTACHMENT.
         */
        public static SubmissionBlockType getTypeFromValue(int value) {
            SubmissionBlockType[] constants = SubmissionBlockType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SubmissionBlockType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SubmissionBlockType.ATTACHMENT;
        }
    }

    /**
     * Grade categories coded 0 to 8, with GRADE_CATEGORY_CUSTOM_ASSESSMENT last.
     */
    public enum GradeCategoryType {
        GRADE_CATEGORY_TEST(0),
        GRADE_CATEGORY_ASSIGNMENT(1),
        GRADE_CATEGORY_SURVEY(2),
        GRADE_CATEGORY_EXAM(3),
        GRADE_CATEGORY_HOMEWORK(4),
        GRADE_CATEGORY_PRESENTATION(5),
        GRADE_CATEGORY_QUIZ(6),
        GRADE_CATEGORY_DISCUSSION(7),
        GRADE_CATEGORY_CUSTOM_ASSESSMENT(8);

        private final int value;

        private GradeCategoryType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return GRADE_CATEGORY_CUSTOM_ASSESSMENT, whose code is 8.
         */
        public static GradeCategoryType getTypeFromValue(int value) {
            GradeCategoryType[] constants = GradeCategoryType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GradeCategoryType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return GradeCategoryType.GRADE_CATEGORY_CUSTOM_ASSESSMENT;
        }
    }

    /**
     * Criteria coded 0 to 4, from NO_POINTS to PERCENTAGE_RANGE.
     */
    public enum GradeCriteriaType {
        NO_POINTS(0),
        POINTS(1),
        POINT_RANGE(2),
        PERCENTAGE(3),
        PERCENTAGE_RANGE(4);

        private final int value;

        private GradeCriteriaType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return NO_POINTS, the same constant as 0.
         */
        public static GradeCriteriaType getTypeFromValue(int value) {
            GradeCriteriaType[] constants = GradeCriteriaType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GradeCriteriaType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return GradeCriteriaType.NO_POINTS;
        }
    }

    /**
     * Strategies coded 0 to 4: LAST, FIRST, LOWEST, HIGHEST and AVERAGE.
     */
    public enum GradeStrategyType {
        LAST(0),
        FIRST(1),
        LOWEST(2),
        HIGHEST(3),
        AVERAGE(4);

        private final int value;

        private GradeStrategyType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Callers must handle a null result: inputs such as 5 or -1 give null, so calling value()
         * on that result throws NullPointerException.
         */
        public static GradeStrategyType getTypeFromValue(int value) {
            GradeStrategyType[] constants = GradeStrategyType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GradeStrategyType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            // unlike the other lookups there is no fallback constant for an unknown value
            return null;
        }
    }

    /**
     * Codes run 0 to 8, then jump to 10 and 11; no constant carries 9, so TEXT's code 10 is one
     * above its ordinal 9.
     */
    public enum QuestionType {
        TRUE_FALSE(0),
        EITHER_OR(1),
        FILL_IN_BLANK(2),
        MULTIPLE_FILL_IN_BLANKS(3),
        MULTIPLE_CHOICE(4),
        MULTIPLE_ANSWER(5),
        SHORT_ANSWER(6),
        ESSAY(7),
        ASSIGNMENT(8),
        TEXT(10),
        ATTACHMENT(11);

        private final int value;

        private QuestionType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Code 9 finds no constant and, like any unmatched code, returns ATTACHMENT, whose code is
         * 11.
         */
        public static QuestionType getTypeFromValue(int value) {
            QuestionType[] constants = QuestionType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                QuestionType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return QuestionType.ATTACHMENT;
        }
    }

    /**
     * TEXT has code 0 and ATTACHMENT has code 1, mirroring SubmissionBlockType.
     */
    public enum QuestionBlockType {
        TEXT(0),
        ATTACHMENT(1);

        private final int value;

        private QuestionBlockType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 returns ATTACHMENT.
         */
        public static QuestionBlockType getTypeFromValue(int value) {
            QuestionBlockType[] constants = QuestionBlockType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                QuestionBlockType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return QuestionBlockType.ATTACHMENT;
        }
    }

    /**
     * Three app-name strings, one per constant, stored differently from the constant names.
     */
    public enum SharedAppNames {
        APPNAME_STU("BBStudent"),
        APPNAME_INST("BBInstructor"),
        APPNAME_BBM("BBUnified");

        private final String value;

        SharedAppNames(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches the stored app name ignoring case; null or unknown names return APPNAME_BBM.
         */
        public static SharedAppNames getTypeFromValue(String value) {
            SharedAppNames[] constants = SharedAppNames.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedAppNames ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return SharedAppNames.APPNAME_BBM;
        }
    }

    /**
     * Codes are banded by content kind in blocks of a hundred: coursework 0 to 9, then the 100s,
     * 200s, 400s and 500s, and finally 600, 700 and 800. No band starts at 300.
     */
    public enum CourseWorkState {
        // coursework state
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

        // document state
        DOCUMENT_STATE_NEW(100),
        DOCUMENT_STATE_DEFAULT(101),
        DOCUMENT_STATE_VIEWED(102),

        // link state
        LINK_STATE_NEW(200),
        LINK_STATE_DEFAULT(201),
        LINK_STATE_VIEWED(202),

        // discussion state
        DISCUSSION_STATE_NEW(400),
        DISCUSSION_STATE_DEFAULT(401),
        DISCUSSION_STATE_COMMENTED(402),

        // graded discussion state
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

        //discussion group
        DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(600),

        //graded discussion group
        GRADED_DISCUSSION_GROUP_OUTLINE_STATE_DEFAULT(700),
        GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT(800);

        private final int value;
        private CourseWorkState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans all constants; a code between bands, such as 300 or 10, returns
         * GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT, the last constant, whose code is 800.
         */
        public static SharedConst.CourseWorkState getTypeFromValue(int value) {
            SharedConst.CourseWorkState[] constants = SharedConst.CourseWorkState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.CourseWorkState cw = constants[i];
                if (cw.value() == value) {
                    return cw;
                }
            }
            return SharedConst.CourseWorkState.GRADED_DISCUSSION_GROUP_GRADED_STATE_DEFAULT ;
        }
    }

    /**
     * SCHOOL_ANNOUNCEMENT has code 0 and COURSE_ANNOUNCEMENT has code 1.
     */
    public enum AnnouncementType{
        SCHOOL_ANNOUNCEMENT(0),
        COURSE_ANNOUNCEMENT(1);

        private final int value;
        private AnnouncementType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 returns COURSE_ANNOUNCEMENT.
         */
        public static SharedConst.AnnouncementType getTypeFromValue(int value) {
            SharedConst.AnnouncementType[] constants = SharedConst.AnnouncementType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                SharedConst.AnnouncementType cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }
            return SharedConst.AnnouncementType.COURSE_ANNOUNCEMENT;
        }
    }

    /**
     * Landing pages coded ACTIVITY_STREAM 0, COURSE_LIST 1 and INSTITUTION_PAGE 2.
     */
    public enum UltraUiLandingPageType {
        ACTIVITY_STREAM(0),
        COURSE_LIST(1),
        INSTITUTION_PAGE(2)
        ;

        private final int value;

        UltraUiLandingPageType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return INSTITUTION_PAGE, whose code is 2.
         */
        public static UltraUiLandingPageType getTypeFromValue(int value) {
            UltraUiLandingPageType[] constants = UltraUiLandingPageType.values();
            int length = constants.length;

            for (int i = 0; i < length; i++) {
                UltraUiLandingPageType cv = constants[i];
                if (cv.value()== (value)) {
                    return cv;
                }
            }

            return UltraUiLandingPageType.INSTITUTION_PAGE;
        }
    }

    /**
     * Key strings mostly equal the constant names, but the four INSTRUCTOR_ keys store an INS_
     * prefix instead; INSTRUCTOR_NEED_HELP_PAGE_URL, for example, holds INS_NEED_HELP_PAGE_URL.
     */
    public enum SDPKey {
        NEED_HELP_PAGE_URL("NEED_HELP_PAGE_URL"),
        TERM_OF_USE_URL("TERM_OF_USE_URL"),
        LOCALIZED_TERM_OF_USE_URL("LOCALIZED_TERM_OF_USE_URL"),
        PRIVACY_POLICY_URL("PRIVACY_POLICY_URL"),
        LOCALIZED_PRIVACY_POLICY_URL("LOCALIZED_PRIVACY_POLICY_URL"),
        LOCALIZED_HELP_PAGE_URL("LOCALIZED_HELP_PAGE_URL"),

        COLLAB_NEED_HELP_PAGE_URL("COLLAB_NEED_HELP_PAGE_URL"),
        LOCALIZED_COLLAB_HELP_PAGE_URL("LOCALIZED_COLLAB_HELP_PAGE_URL"),

        INSTRUCTOR_NEED_HELP_PAGE_URL("INS_NEED_HELP_PAGE_URL"),
        INSTRUCTOR_LOCALIZED_HELP_PAGE_URL("INS_LOCALIZED_HELP_PAGE_URL"),

        INSTRUCTOR_COLLAB_NEED_HELP_PAGE_URL("INS_COLLAB_NEED_HELP_PAGE_URL"),
        INSTRUCTOR_LOCALIZED_COLLAB_HELP_PAGE_URL("INS_LOCALIZED_COLLAB_HELP_PAGE_URL"),

        ACCESSIBILITY_URL("ACCESSIBILITY_URL"),
        LOCALIZED_ACCESSIBILITY_URL("LOCALIZED_ACCESSIBILITY_URL"),
        RELEASE_NOTES_URL("RELEASE_NOTES_URL"),
        LOCALIZED_RELEASE_NOTES_URL("LOCALIZED_RELEASE_NOTES_URL")
        ;

        private final String value;
        SDPKey(String value) {
            this.value = value;
        }
        public String value() {
            return this.value;
        }
        /**
         * Matches the stored key ignoring case, so "INS_NEED_HELP_PAGE_URL" returns
         * INSTRUCTOR_NEED_HELP_PAGE_URL, while that constant's own name matches nothing and
         * returns NEED_HELP_PAGE_URL, the fallback.
         */
        public static SDPKey getTypeFromValue(String value) {
            SDPKey[] constants = SDPKey.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SDPKey ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return SDPKey.NEED_HELP_PAGE_URL;
        }
    }

    /**
     * Settings groups coded 0 to 4, with PARTICIPATION_GRADING last.
     */
    public enum RwdContentSettingsGroup {
        GROUP_TITLE(0),
        DETAILS_INFORMATION(1),
        GRADING_SUBMISSION(2),
        MORE_OPTIONS_CONTENT(3),
        PARTICIPATION_GRADING(4);

        private final int value;

        RwdContentSettingsGroup(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return PARTICIPATION_GRADING, whose code is 4.
         */
        public static RwdContentSettingsGroup getTypeFromValue(int value) {
            RwdContentSettingsGroup[] constants = RwdContentSettingsGroup.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.RwdContentSettingsGroup ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.RwdContentSettingsGroup.PARTICIPATION_GRADING;
        }
    }

    /**
     * Fifteen setting parameters coded 0 to 14; the constructor parameter is named message but
     * holds the numeric code.
     */
    public enum RwdContentSettingsParams {
        PARAM_TITLE(0),
        VISIBILITY(1),
        DISPLAY_IN_COURSE_CONTENT(2),
        GRADE_DISCUSSION(3),
        DUE_DATE(4),
        DESCRIPTION(5),
        ATTEMPTS(6),
        MAX_POINTS_EDITABLE(7),
        MAX_POINTS_NON_EDITABLE(8),
        EDIT_ON_WEB(9),
        POST_FIRST(10),
        PARTICIPATE_BY(11),
        EDIT_DELETE_ENTRIES(12),
        EDIT_DELETE_COMMENTS(13),
        GRADE_JOURNAL(14);

        private final int value;

        RwdContentSettingsParams(int message) {
            this.value = message;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return GRADE_JOURNAL, whose code is 14.
         */
        public static RwdContentSettingsParams getTypeFromValue(int value) {
            RwdContentSettingsParams[] constants = RwdContentSettingsParams.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.RwdContentSettingsParams ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.RwdContentSettingsParams.GRADE_JOURNAL;
        }
    }

    /**
     * Twenty-four deletion cases coded 0 to 23, grouped by content kind: plain content,
     * discussions, SCORM items, learning modules, folders and journals.
     */
    public enum CourseContentDeleteCriteria{

        ORIGINAL_COURSE_WITH_SUBMISSION (0),
        ORIGINAL_COURSE_WITHOUT_SUBMISSION (1),
        ULTRA_COURSE_WITH_SUBMISSION (2),
        ULTRA_COURSE_WITHOUT_SUBMISSION (3),
        NON_GRADEABLE_CONTENT_TYPE(4),

        ULTRA_GRADED_DISCUSSION (5),
        ULTRA_NON_GRADED_DISCUSSION (6),

        ULTRA_GRADEABLE_SCORM_WITH_SUBMISSION(7),
        ULTRA_GRADEABLE_SCORM_WITHOUT_SUBMISSION(8),
        ULTRA_NON_GRADEABLE_SCORM(9),

        EMPTY_LM (10),
        LM_WITH_GRADED_ITEMS (11),
        LM_WITH_NONGRADED_ITEMS (12),
        LM_WITH_DISCUSSION (13),
        LM_WITH_SINGLE_DISCUSSION (14),

        EMPTY_FOLDER(15),
        FOLDER_WITH_GRADED_ITEMS_ORIGINAL (16),
        FOLDER_WITH_NONGRADED_ITEMS_ORIGINAL (17),
        FOLDER_WITH_DISCUSSION_ORIGINAL (18),
        FOLDER_WITH_GRADED_ITEMS_ULTRA (19),
        FOLDER_WITH_NONGRADED_ITEMS_ULTRA (20),
        FOLDER_WITH_DISCUSSION_ULTRA (21),

        ULTRA_JOURNAL_GRADED(22),
        ULTRA_JOURNAL_NONGRADED(23);

        private final int value;

        CourseContentDeleteCriteria(int message) {
            this.value = message;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return ULTRA_JOURNAL_NONGRADED, whose code is 23.
         */
        public static CourseContentDeleteCriteria getTypeFromValue(int value) {
            CourseContentDeleteCriteria[] constants = CourseContentDeleteCriteria.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.CourseContentDeleteCriteria ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.CourseContentDeleteCriteria.ULTRA_JOURNAL_NONGRADED;
        }
    }

    /**
     * Eleven retryable operations: the discussion ones are coded 0 to 4 and the journal ones 5 to
     * 10.
     */
    public enum RetryContentType{
        START_DISCUSSION_THREAD_WITH_RETRY(0),
        REPLY_DISCUSSION_POST_WITH_RETRY(1),
        EDIT_DISCUSSION_POST_WITH_RETRY(2),
        DELETE_DISCUSSION_POST_WITH_RETRY(3),
        POST_DRAFTED_DISCUSSION_WITH_RETRY(4),

        POST_JOURNAL_ENTRY_WITH_RETRY(5),
        POST_JOURNAL_COMMENT_WITH_RETRY(6),
        EDIT_JOURNAL_ENTRY_WITH_RETRY(7),
        EDIT_JOURNAL_COMMENT_WITH_RETRY(8),
        DELETE_JOURNAL_ENTRY_WITH_RETRY(9),
        DELETE_JOURNAL_COMMENT_WITH_RETRY(10);

        private final int value;

        RetryContentType(int message) {
            this.value = message;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return DELETE_JOURNAL_COMMENT_WITH_RETRY, whose code is 10.
         */
        public static RetryContentType getTypeFromValue(int value) {
            RetryContentType[] constants = RetryContentType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.RetryContentType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY;
        }
    }

    /**
     * Five expansion targets coded 0 to 4.
     */
    public enum UiExpansionContentType {
        LEARNING_MODULE_DESCRIPTION_EXPANSION_STATUS(0),
        DISCUSSION_TOPIC_EXPANSION_STATUS(1),
        DISCUSSION_GRADE_DETAILS_EXPANSION_STATUS(2),
        DISCUSSION_FEEDBACK_EXPANSION_STATUS(3),
        DISCUSSION_DESCRIPTION_EXPANSION_STATUS(4);

        private final int value;

        UiExpansionContentType(int message) {
            this.value = message;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return DISCUSSION_DESCRIPTION_EXPANSION_STATUS, whose code is 4.
         */
        public static UiExpansionContentType getTypeFromValue(int value) {
            UiExpansionContentType[] constants = UiExpansionContentType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.UiExpansionContentType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.UiExpansionContentType.DISCUSSION_DESCRIPTION_EXPANSION_STATUS;
        }
    }

    /**
     * The stored transaction strings are the constant names without the NR_ prefix;
     * NR_SESSION_LOGIN, for example, holds SESSION_LOGIN.
     */
    public enum NewRelicTransactionType {
        NR_ACTIVITY_STREAM_SETTINGS("ACTIVITY_STREAM_SETTINGS"),
        NR_RENEW_SESSION_FAILED("RENEW_SESSION_FAILED"),
        NR_SESSION_EXPIRY_LOGOUT ("SESSION_EXPIRY_LOGOUT"),
        NR_SESSION_USER_LOGOUT ("SESSION_USER_LOGOUT"),
        NR_SESSION_LOGIN("SESSION_LOGIN");

        private final String value;

        private NewRelicTransactionType(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Lookups must pass the unprefixed text: "SESSION_LOGIN" returns NR_SESSION_LOGIN, while
         * "NR_SESSION_LOGIN" matches nothing and returns the same constant only through the
         * fallback.
         */
        public static NewRelicTransactionType getTypeFromValue(String value) {
            NewRelicTransactionType[] constants = NewRelicTransactionType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                NewRelicTransactionType ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return NewRelicTransactionType.NR_SESSION_LOGIN;
        }
    }

    /**
     * Keys are stored as lower-case snake_case strings that differ from the constant names.
     */
    public enum UiExpansionContentKeys {
        UI_EXPANSION_CONTENT_KEY__OUTLINE_OBJECT_ID("course_outline_id"),
        UI_EXPANSION_CONTENT_KEY__DISCUSSION_ID("discussion_id"),
        UI_EXPANSION_CONTENT_KEY__ASSIGNED_GROUP_ID("assigned_group_id");

        private final String value;

        UiExpansionContentKeys(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches ignoring case; unknown or null keys return
         * UI_EXPANSION_CONTENT_KEY__ASSIGNED_GROUP_ID.
         */
        public static UiExpansionContentKeys getTypeFromValue(String value) {
            UiExpansionContentKeys[] constants = UiExpansionContentKeys.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                UiExpansionContentKeys ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__ASSIGNED_GROUP_ID;
        }
    }

    /**
     * Codes __NONE 0, __SAVE 1 and __UPDATE 2.
     */
    public enum ShowUserCredentialsPopup {
        __NONE(0),
        __SAVE(1),
        __UPDATE(2);

        private final int value;

        ShowUserCredentialsPopup(int type) {
            this.value = type;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes return __UPDATE, not __NONE.
         */
        public static ShowUserCredentialsPopup getTypeFromValue(int value) {
            ShowUserCredentialsPopup[] constants = ShowUserCredentialsPopup.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.ShowUserCredentialsPopup ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.ShowUserCredentialsPopup.__UPDATE;
        }
    }

    // Message folder type
    public enum MessageFolderType{

        //inbox folder
        INBOX_FOLDER_MESSAGES("0"),

        // sent folder
        SENT_FOLDER_MESSAGES("1"),

        // custom folders
        CUSTOM_FODLER_MESSAGES("2");

        /**
         * The folder codes are the digit strings 0, 1 and 2 rather than ints, so a numeric folder
         * index must be turned into text, for example with String.valueOf, before lookup.
         */
        private final String value;

        MessageFolderType(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * On digits, equalsIgnoreCase is plain equality; " 1" with a space or "01" matches nothing
         * and returns CUSTOM_FODLER_MESSAGES, as does null.
         */
        public static MessageFolderType getTypeFromValue(String value) {
            MessageFolderType[] constants = MessageFolderType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.MessageFolderType ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return SharedConst.MessageFolderType.CUSTOM_FODLER_MESSAGES;
        }

    }

    /**
     * A single constant, ViewOnWeb, with code 0.
     */
    public enum UiPropertyNameType {
        ViewOnWeb(0);

        private final int value;

        UiPropertyNameType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * With only one constant, every input returns ViewOnWeb, whether or not it equals 0.
         */
        public static UiPropertyNameType getTypeFromValue(int value) {
            UiPropertyNameType[] constants = UiPropertyNameType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                UiPropertyNameType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return ViewOnWeb;
        }
    }

    /**
     * A single constant, MoreOptionAndContent, with code 0.
     */
    public enum UiSectionNameType {
        MoreOptionAndContent(0);

        private final int value;

        UiSectionNameType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Every input returns MoreOptionAndContent, because it is both the only match and the
         * fallback.
         */
        public static UiSectionNameType getTypeFromValue(int value) {
            UiSectionNameType[] constants = UiSectionNameType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                UiSectionNameType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return MoreOptionAndContent;
        }
    }

    /**
     * V1 carries code 0 and V2 code 1, so each code is one less than the number in the name.
     */
    public enum ActivityStreamApiVersion {
        V1(0),
        V2(1);

        private final int value;
        private ActivityStreamApiVersion(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Every code other than 0 returns V2, including 2.
         */
        public static ActivityStreamApiVersion getTypeFromValue(int value) {
            ActivityStreamApiVersion[] constants = ActivityStreamApiVersion.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                ActivityStreamApiVersion cv = constants[i];
                if (cv.value() == (value)) {
                    return cv;
                }
            }
            return V2;
        }
    }
    
    /**
     * Load kinds coded PAGE_START 0, PAGE_LAZY_LOAD 1 and CACHE 2.
     */
    public enum ScreenLoadType {
        PAGE_START(0),
        PAGE_LAZY_LOAD(1),
        CACHE(2);
        
        private final int value;
        private ScreenLoadType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return CACHE, whose code is 2.
         */
        public static SharedConst.ScreenLoadType getTypeFromValue(int value) {
            SharedConst.ScreenLoadType[] constants = SharedConst.ScreenLoadType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.ScreenLoadType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return SharedConst.ScreenLoadType.CACHE;
        }
    }
    
    /**
     * Has no stored code and no lookup. Any numeric form would come from ordinal(), which shifts
     * if the two constants are reordered, and a text lookup would go through Enum.valueOf, which
     * throws IllegalArgumentException for an unknown name.
     */
    public enum GoogleCloudMessageType {
        C2DM,
        GCM
    };

    /**
     * Statuses coded PENDING 0, VALID 1, INVALID 2 and ERROR 3; the constructor parameter is named
     * status.
     */
    public enum EmailVerificationStatus {
        PENDING(0),
        VALID(1),
        INVALID(2),
        ERROR(3);

        private final int value;
        private EmailVerificationStatus(int status) {
            this.value = status;
        }
        public int value() {
            return this.value;
        }
        /**
         * Unmatched codes return ERROR, whose code is 3.
         */
        public static SharedConst.EmailVerificationStatus getTypeFromValue(int value) {
            SharedConst.EmailVerificationStatus[] constants = SharedConst.EmailVerificationStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                SharedConst.EmailVerificationStatus ar = constants[i];
                if (ar.value()== (value)) {
                    return ar;
                }
            }
            return SharedConst.EmailVerificationStatus.ERROR;
        }
    }

    /**
     * Sort orders coded 0 to 3, with the two due-date orders last.
     */
    public enum GradeSortType {
        COURSE_ORDER(0),
        LAST_ACTIVITY(1),
        DUE_DATE_LATEST(2),
        DUE_DATE_OLDEST(3);

        private final int value;

        GradeSortType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return DUE_DATE_OLDEST, whose code is 3.
         */
        public static GradeSortType getTypeFromValue(int value) {
            GradeSortType[] constants = GradeSortType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                GradeSortType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return GradeSortType.DUE_DATE_OLDEST;
        }
    }

    /**
     * PRONUNCIATION_AUDIO has code 0 and DISPLAY_AVATAR has code 1.
     */
    public enum RemoveProfileType {
        PRONUNCIATION_AUDIO(0),
        DISPLAY_AVATAR(1);

        private final int value;

        RemoveProfileType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Any code other than 0 returns DISPLAY_AVATAR.
         */
        public static RemoveProfileType getTypeFromValue(int value) {
            RemoveProfileType[] constants = RemoveProfileType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                RemoveProfileType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return RemoveProfileType.DISPLAY_AVATAR;
        }
    }

    /**
     * The stored strings equal the constant names, so value() matches name() for each constant.
     */
    public enum PreferredDisplayName {
        GIVEN_NAME("GIVEN_NAME"),
        OTHER_NAME("OTHER_NAME"),
        BOTH("BOTH");

        private final String value;

        PreferredDisplayName(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches ignoring case; unknown or null text returns BOTH.
         */
        public static PreferredDisplayName getTypeFromValue(String value) {
            PreferredDisplayName[] constants = PreferredDisplayName.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                PreferredDisplayName ar = constants[i];
                if (ar.value().equalsIgnoreCase(value)) {
                    return ar;
                }
            }
            return PreferredDisplayName.BOTH;
        }
    }

    /**
     * Eight roles coded 0 to 7, with BB_CUSTOM last.
     */
    public enum MembershipRoles {
        BB_STUDENT(0),
        BB_INSTRUCTOR(1),
        BB_TEACHING_ASSISTANT(2),
        BB_COURSE_BUILDER(3),
        BB_GRADER(4),
        BB_GUEST(5),
        BB_FACILITATOR(6),
        BB_CUSTOM(7);

        private final int value;

        MembershipRoles(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return BB_CUSTOM, whose code is 7.
         */
        public static MembershipRoles getTypeFromValue(int value) {
            MembershipRoles[] constants = MembershipRoles.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MembershipRoles ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return MembershipRoles.BB_CUSTOM;
        }
    }

    /**
     * Filters coded 0 to 7; every name carries the COURSE_FILTER__ prefix.
     */
    public enum CourseFilterTypes {
        COURSE_FILTER__ALL_COURSES(0),
        COURSE_FILTER__OPEN_COURSES(1),
        COURSE_FILTER__PRIVATE_COURSES(2),
        COURSE_FILTER__COMPLETED_COURSES(3),
        COURSE_FILTER__COURSESI_TEACH(4),
        COURSE_FILTER__COURSES_IM_TAKING(5),
        COURSE_FILTER__COURSESI_SUPPORT(6),
        COURSE_FILTER__COURSES_HIDDEN_FROM_ME(7);

        private final int value;

        CourseFilterTypes(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return COURSE_FILTER__COURSES_HIDDEN_FROM_ME, whose code is 7.
         */
        public static CourseFilterTypes getTypeFromValue(int value) {
            CourseFilterTypes[] constants = CourseFilterTypes.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseFilterTypes ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseFilterTypes.COURSE_FILTER__COURSES_HIDDEN_FROM_ME;
        }
    }

    /**
     * Statuses coded __MAKE_PRIVATE 0, __OPEN_COURSE 1 and __COMPLETE_COURSE 2.
     */
    public enum CourseAvailabilityStatus {
        __MAKE_PRIVATE(0),
        __OPEN_COURSE(1),
        __COMPLETE_COURSE(2);

        private final int value;

        CourseAvailabilityStatus(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes return __COMPLETE_COURSE, whose code is 2.
         */
        public static CourseAvailabilityStatus getTypeFromValue(int value) {
            CourseAvailabilityStatus[] constants = CourseAvailabilityStatus.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseAvailabilityStatus ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseAvailabilityStatus.__COMPLETE_COURSE;
        }
    }

    /**
     * Twenty-three event kinds coded 0 to 22 in declaration order.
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
        ITEM_ADDED_EVENT(16),
        COURSE_ADDED(17),
        JOURNAL_ENTRY(18),
        JOURNAL_COMMENT(19),
        JOURNAL_ENTRY_EDITED(20),
        READY_TO_GRADE(21),
        FOLLOW_DISCUSSION(22);

        private final int value;

        StreamEventType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return FOLLOW_DISCUSSION, whose code is 22.
         */
        public static StreamEventType getTypeFromValue(int value) {
            StreamEventType[] constants = StreamEventType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                StreamEventType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return StreamEventType.FOLLOW_DISCUSSION;
        }
    }

    /**
     * Sections coded 0 to 6, from ATTENTION to OLDER.
     */
    public enum StreamSectionType {
        ATTENTION(0),
        UPCOMING(1),
        TODAY(2),
        RECENT(3),
        THIS_WEEK(4),
        LAST_WEEK(5),
        OLDER(6);

        private final int value;

        StreamSectionType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return ATTENTION, the same constant as 0.
         */
        public static StreamSectionType getTypeFromValue(int value) {
            StreamSectionType[] constants = StreamSectionType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                StreamSectionType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return StreamSectionType.ATTENTION;
        }
    }

    /**
     * Filters coded ALL_STATUSES 0, NO_SUBMISSION 1, NEEDS_GRADING 2 and COMPLETE 3.
     */
    public enum JournalFilterType {
        ALL_STATUSES(0),
        NO_SUBMISSION(1),
        NEEDS_GRADING(2),
        COMPLETE(3);

        private final int value;

        JournalFilterType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return COMPLETE, whose code is 3.
         */
        public static JournalFilterType getTypeFromValue(int value) {
            JournalFilterType[] constants = JournalFilterType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                JournalFilterType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return JournalFilterType.COMPLETE;
        }
    }

    /**
     * Uses the same three codes, 0, 1 and 2, as the first three LearningModuleState constants,
     * under PROGRESS_ names, but is a separate type.
     */
    public enum ProgressTrackerState {
        PROGRESS_NONE(0),
        PROGRESS_STARTED(1),
        PROGRESS_COMPLETED(2);

        private final int value;

        ProgressTrackerState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return PROGRESS_COMPLETED, whose code is 2.
         */
        public static ProgressTrackerState getTypeFromValue(int value) {
            ProgressTrackerState[] constants = ProgressTrackerState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                ProgressTrackerState ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return ProgressTrackerState.PROGRESS_COMPLETED;
        }
    }

    /**
     * A tri-state coded 0 for unchanged, 1 for true and 2 for false, so code 0 does not mean false
     * here.
     */
    public enum DiscussionContentUpdateType {
        DISC_CONTENT_STATUS_UNCHANGED(0),
        DISC_CONTENT_STATUS_TRUE(1),
        DISC_CONTENT_STATUS_FALSE(2);

        private final int value;

        DiscussionContentUpdateType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unknown codes return DISC_CONTENT_STATUS_FALSE, the same constant as 2.
         */
        public static DiscussionContentUpdateType getTypeFromValue(int value) {
            DiscussionContentUpdateType[] constants = DiscussionContentUpdateType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                DiscussionContentUpdateType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return DiscussionContentUpdateType.DISC_CONTENT_STATUS_FALSE;
        }
    }

    /**
     * The codes are 0, 4 and 5; no constant has 1, 2 or 3.
     */
    public enum MobilyticsLogEventType {
        NORMAL(0),
        TELEMETRY(4),
        TELEMETRYV2(5);

        private final int value;

        MobilyticsLogEventType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Codes 1, 2 and 3, like any other unmatched value, return TELEMETRYV2.
         */
        public static MobilyticsLogEventType getTypeFromValue(int value) {
            MobilyticsLogEventType[] constants = MobilyticsLogEventType.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                MobilyticsLogEventType ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return MobilyticsLogEventType.TELEMETRYV2;
        }
    }

    /**
     * Six visibility states coded 0 to 5; the two CONDITIONAL_AVAILABILITY states come last.
     */
    public enum CourseOutlineObjectVisibleState {
        VISIBLE(0),
        INVISIBLE_SINCE_TOO_EARLY(1),
        INVISIBLE_SINCE_TOO_LATE(2),
        HIDDEN(3),
        CONDITIONAL_AVAILABILITY_VISIBLE(4),
        CONDITIONAL_AVAILABILITY_HIDDEN(5);

        private final int value;

        CourseOutlineObjectVisibleState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Unmatched codes return CONDITIONAL_AVAILABILITY_HIDDEN, whose code is 5.
         */
        public static CourseOutlineObjectVisibleState getTypeFromValue(int value) {
            CourseOutlineObjectVisibleState[] constants = CourseOutlineObjectVisibleState.values();
            int length = constants.length;
            for (int i = 0; i < length; i++) {
                CourseOutlineObjectVisibleState ar = constants[i];
                if (ar.value() == value) {
                    return ar;
                }
            }
            return CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_HIDDEN;
        }
    }
}
