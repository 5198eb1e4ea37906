package com.melnofen.mobile.models.config;

/**
 * Every enum here carries an explicit code in value() and a getTypeFromValue lookup that scans
 * values() in declaration order. No lookup throws or returns null. A code with no match yields a
 * fixed fallback constant, which differs per enum, so callers cannot tell an unknown code from a
 * real one. String lookups use equalsIgnoreCase, so a null argument matches nothing and also
 * yields the fallback.
 */
public class SharedConst {
    /**
     * Enumeration which defines the file download cache policy.
     */
    public enum FileDownloadCachePolicy {
        /**
         * Make an etag request first to determine if the downloading is needed by etag value.
         */
        FileDownloadCachePolicyCheckUpdate (0),

        /**
         * Always download all.
         */
        FileDownloadCachePolicyForceRefresh (1),

        /**
         * Use local cache.
         */
        FileDownloadCachePolicyUseLocal (2);

        private final int value;

        public int value(){
            return value;
        }

        private FileDownloadCachePolicy(int value){
            this.value = value;
        }

        /**
         * Unmatched codes such as 3 or -1 fall back to CheckUpdate, the policy that makes an etag
         * request first.
         */
        public static FileDownloadCachePolicy getTypeFromValue(int value){
            for(FileDownloadCachePolicy type : FileDownloadCachePolicy.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return FileDownloadCachePolicyCheckUpdate;
        }
    }
    /**
     * Enumeration which represents option of downloading the file.
     */
    public enum FileDownloadOption {
        /**
         *  Download mode.
         */
        FileDownloadOptionDefault (0),

        /**
         *  Download mode with cookies disabled.
         */
        FileDownloadOptionDisableCookie (1);

        private final int value;

        public int value(){
            return value;
        }

        private FileDownloadOption(int value){
            this.value = value;
        }

        /**
         * Any code other than 1 returns the default mode, so cookies stay enabled unless exactly 1
         * is passed.
         */
        public static FileDownloadOption getTypeFromValue(int value){
            for(FileDownloadOption type : FileDownloadOption.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return FileDownloadOptionDefault;
        }
    }
    /**
     * Enumeration which defines the grade criteria type.
     */
    public enum GradeCriteriaType {
        /**
         * None
         */
        NO_POINTS (0),

        /**
         * Points
         */
        POINTS (1),

        /**
         * Points range
         */
        POINT_RANGE (2),

        /**
         * Percentage
         */
        PERCENTAGE (3),

        /**
         * Percentage range
         */
        PERCENTAGE_RANGE (4);

        private final int value;

        public int value(){
            return value;
        }

        private GradeCriteriaType(int value){
            this.value = value;
        }

        /**
         * Unknown codes map to NO_POINTS, which is also the match for 0.
         */
        public static GradeCriteriaType getTypeFromValue(int value){
            for(GradeCriteriaType type : GradeCriteriaType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return NO_POINTS;
        }
    }
    /**
     * Enumeration which defines the grade format type.
     */
    public enum GradeFormatType {
        /**
         * Score
         */
        SCORE (0),

        /**
         * Percent
         */
        PERCENT (1),

        /**
         * Text
         */
        TEXT (2),

        /**
         * Complete
         */
        COMPLETE (3),

        /**
         * Tabular
         */
        TABULAR (4);

        private final int value;

        public int value(){
            return value;
        }

        private GradeFormatType(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 4 map to SCORE.
         */
        public static GradeFormatType getTypeFromValue(int value){
            for(GradeFormatType type : GradeFormatType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return SCORE;
        }
    }
    /**
     * Enumeration which defines the grade strategy type.
     */
    public enum GradeStrategyType {
        /**
         * The last.
         */
        LAST (0),

        /**
         * The first.
         */
        FIRST (1),

        /**
         * The lowest
         */
        LOWEST (2),

        /**
         * The highest
         */
        HIGHEST (3),

        /**
         * The average
         */
        AVERAGE (4);

        private final int value;

        public int value(){
            return value;
        }

        private GradeStrategyType(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 4 map to LAST.
         */
        public static GradeStrategyType getTypeFromValue(int value){
            for(GradeStrategyType type : GradeStrategyType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return LAST;
        }
    }
    /**
     * Enumeration which defines the license status.
     */
    public enum LicenseStatus {
        /**
         * The license is not valid.
         */
        LicenseStatusInvalid (0),

        /**
         * Valid license
         */
        LicenseStatusValid (1);

        private final int value;

        public int value(){
            return value;
        }

        private LicenseStatus(int value){
            this.value = value;
        }

        /**
         * Every code except 0 resolves to LicenseStatusValid; for example, 5 or -1 gives Valid.
         * Only an exact 0 yields Invalid.
         */
        public static LicenseStatus getTypeFromValue(int value){
            for(LicenseStatus type : LicenseStatus.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return LicenseStatusValid;
        }
    }
    /**
     * Enumeration which defines the log level.
     */
    public enum LogLevel {
        /**
         * Info level.
         */
        INFO ("INFO"),

        /**
         * Error level.
         */
        ERROR ("ERROR"),

        /**
         * Warning level.
         */
        WARNING ("WARNING"),

        /**
         * Debug level.
         */
        DEBUG ("DEBUG");

        private final String value;

        public String value(){
            return value;
        }

        private LogLevel(String value){
            this.value = value;
        }

        /**
         * Matching ignores case, so "warning" gives WARNING. Null or any unlisted name, such as
         * "TRACE", gives DEBUG.
         */
        public static LogLevel getTypeFromValue(String value){
            for(LogLevel type : LogLevel.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return DEBUG;
        }
    }
    /**
     * Enumeration which defines the profile type.
     */
    public enum ProfileType {
        /**
         * Default academic program type.
         */
        DEFAULT (Integer.MAX_VALUE),

        /**
         * Instructor academic program type.
         */
        INSTRUCTOR (0),

        /**
         * Teaching assistant program type.
         */
        TEACHING_ASSISTANT (1),

        /**
         * Student program type.
         */
        STUDENT (2);

        private final int value;

        public int value(){
            return value;
        }

        private ProfileType(int value){
            this.value = value;
        }

        /**
         * DEFAULT is matched only by Integer.MAX_VALUE. Any other unlisted code, for example 3,
         * also returns DEFAULT, whose value() is then Integer.MAX_VALUE rather than the input.
         */
        public static ProfileType getTypeFromValue(int value){
            for(ProfileType type : ProfileType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return DEFAULT;
        }
    }
    /**
     * Enumeration which defines the question type.
     */
    public enum QuestionType {
        /**
         * True/false
         */
        TRUE_FALSE (0),

        /**
         * Either/or
         */
        EITHER_OR (1),

        /**
         * Fill in blank
         */
        FILL_IN_BLANK (2),

        /**
         * Multiple fill in blank
         */
        MULITPLE_FILL_IN_BLANK (3),

        /**
         * Multiple choice
         */
        MUTIPLE_CHOICE (4),

        /**
         * Multiple answer
         */
        MUTIPLE_ANSWER (5),

        /**
         * Short answer
         */
        SHORT_ANSWER (6),

        /**
         * Essay
         */
        ESSAY (7);

        private final int value;

        public int value(){
            return value;
        }

        private QuestionType(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 7 map to ESSAY, so an unknown question type looks the same as code 7.
         */
        public static QuestionType getTypeFromValue(int value){
            for(QuestionType type : QuestionType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return ESSAY;
        }
    }
    /**
     * Enumeration which defines the response from the server.
     */
    public enum ResponseCode {
        /**
         * OK
         */
        ResponseCodeOk (0),

        /**
         * Database error
         */
        ResponseCodeDatabaseError (1),

        /**
         * Network connection error
         */
        ResponseCodeNetworkError (2),

        /**
         * Needs authorization
         */
        ResponseCodeNeedAuthorization (3),

        /**
         * Request error
         */
        ResponseCodeRequestError (4),

        /**
         * Server error
         */
        ResponseCodeServerError (5),

        /**
         * Forbidden error
         */
        ResponseCodeForbidden (6),

        /**
         * Entity too large
         */
        ResponseCodeEntityTooLarge (7),

        /**
         * Invalid json
         */
        ResponseCodeInvalidJson (8),

        /**
         * Unknown error
         */
        ResponseCodeUnknwonError (9),

        /**
         * Empty file downloaded
         */
        ResponseCodeEmptyFileDownloaded (12),

        /**
         * Resource unavailable
         */
        ResponseCodeResourceUnavailable (13),

        /**
         * Invalid user Name or password
         */
        ResponseCodeUserNamePasswordError (101),

        /**
         * Invalid license
         */
        ResponseCodeInvalidLicense (102),

        /**
         * Invalid role
         */
        ResponseCodeInvalidRole (103),

        /**
         * Invalid e-mail
         */
        ResponseCodeInvalidEmail (104),

        /**
         * Forbidden e-mail
         */
        ResponseCodeForbiddenEduEmail (105),

        /**
         * Password does not match the rules
         */
        ResponseCodePasswordNotMatchRule (106),

        /**
         * Password is incorrect
         */
        ResponseCodePasswordIncorrect (107),

        /**
         * Need verification
         */
        ResponseCodeAccountNeedVerification (108),

        /**
         * E-mail is not in the system
         */
        ResponseCodeEmailNotInSystem (109),

        /**
         * E-mail already in the system
         */
        ResponseCodeEmailAlreadyInSystem (110),

        /**
         * Account is already verified
         */
        ResponseCodeAccountAlreadyVerification (111),

        /**
         * Invalid code
         */
        ResponseCodeIncorrectCode (112),

        /**
         * Expired code
         */
        ResponseCodeExpiredCode (113),

        /**
         * Code already used
         */
        ResponseCodeUsedCode (114),

        /**
         * Invalid third party access token
         */
        ResponseCodeInvalidThirdPartyAccessToken (208),

        /**
         * Exceed credits limitation
         */
        ResponseCodeExceedCreditsLimitationError (301),

        /**
         * Course already exist in the terms
         */
        ResponseCodeCourseAlreadyExistInTermError (302),

        /**
         * Course does not exist in the terms
         */
        ResponseCodeCourseNotExistInTermError (303),

        /**
         * Not enough terms
         */
        ResponseCodeNoEnoughTermsError (308),

        /**
         * No attempt to load the resource
         */
        ResponseCodeNoAttemptToLoad (401);

        /**
         * Codes are sparse and differ from ordinal(). ResponseCodeEmptyFileDownloaded has ordinal
         * 10 but code 12, so store or compare value(), never ordinal().
         */
        private final int value;

        public int value(){
            return value;
        }

        private ResponseCode(int value){
            this.value = value;
        }

        /**
         * Gaps in the range, for example 10, 11, 100 or 200, and any code above 401 return
         * ResponseCodeUnknwonError, which is also the match for 9.
         */
        public static ResponseCode getTypeFromValue(int value){
            for(ResponseCode type : ResponseCode.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return ResponseCodeUnknwonError;
        }
    }
    /**
     * Enumeration which defines the SDP keys
     */
    public enum SDPKey {
        /**
         * The SDP key for getting Help Page Link from SDP
         */
        NEED_HELP_PAGE_URL ("NEED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting localized Help Page Link from SDP
         */
        LOCALIZED_HELP_PAGE_URL ("LOCALIZED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting Collab Help Page Link from SDP
         */
        COLLAB_NEED_HELP_PAGE_URL ("COLLAB_NEED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting localized Collab Help Page Link from SDP
         */
        LOCALIZED_COLLAB_HELP_PAGE_URL ("LOCALIZED_COLLAB_HELP_PAGE_URL"),

        /**
         * The SDP key for getting instructor Help Page Link from SDP
         */
        INSTRUCTOR_NEED_HELP_PAGE_URL ("INS_NEED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting instructor localized Help Page Link from SDP
         */
        INSTRUCTOR_LOCALIZED_HELP_PAGE_URL ("INS_LOCALIZED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting instructor Collab Help Page Link from SDP
         */
        INSTRUCTOR_COLLAB_NEED_HELP_PAGE_URL ("INS_COLLAB_NEED_HELP_PAGE_URL"),

        /**
         * The SDP key for getting instructor localized Collab Help Page Link from SDP
         */
        INSTRUCTOR_LOCALIZED_COLLAB_HELP_PAGE_URL ("INS_LOCALIZED_COLLAB_HELP_PAGE_URL");

        private final String value;

        public String value(){
            return value;
        }

        private SDPKey(String value){
            this.value = value;
        }

        /**
         * Matching uses the string values, not the constant names. The instructor constants carry
         * an INS_ prefix, so "INSTRUCTOR_NEED_HELP_PAGE_URL" finds nothing and falls back to
         * NEED_HELP_PAGE_URL. By contrast, "ins_need_help_page_url" finds
         * INSTRUCTOR_NEED_HELP_PAGE_URL.
         */
        public static SDPKey getTypeFromValue(String value){
            for(SDPKey type : SDPKey.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return NEED_HELP_PAGE_URL;
        }
    }
    /**
     * Enumeration which defines the application names.
     */
    public enum SharedAppNames {
        /**
         * The student app name.
         */
        APPNAME_STU ("BBStudent"),

        /**
         * The instructor app name.
         */
        APPNAME_INST ("BBInstructor");

        private final String value;

        public String value(){
            return value;
        }

        private SharedAppNames(String value){
            this.value = value;
        }

        /**
         * Anything other than the two app names gives APPNAME_INST. Comparison ignores case, so
         * "bbstudent" still gives APPNAME_STU.
         */
        public static SharedAppNames getTypeFromValue(String value){
            for(SharedAppNames type : SharedAppNames.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return APPNAME_INST;
        }
    }
    /**
     * Enumeration which defines the submission block type.
     */
    public enum SubmissionBlockType {
        /**
         * Text
         */
        TEXT (0),

        /**
         * Attachment
         */
        ATTACHMENT (1);

        private final int value;

        public int value(){
            return value;
        }

        private SubmissionBlockType(int value){
            this.value = value;
        }

        /**
         * Any code other than 0 gives ATTACHMENT.
         */
        public static SubmissionBlockType getTypeFromValue(int value){
            for(SubmissionBlockType type : SubmissionBlockType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return ATTACHMENT;
        }
    }
    /**
     * Enumeration which defines the submission grade status.
     */
    public enum SubmissionGradeStatus {
        /**
         * Need grade
         */
        NEED_GRADE (0),

        /**
         * Draft
         */
        DRAFT (1),

        /**
         * Graded
         */
        GRADED (2),

        /**
         * Not submitted
         */
        NOT_SUBMITTED (3);

        private final int value;

        public int value(){
            return value;
        }

        private SubmissionGradeStatus(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 3 map to NOT_SUBMITTED.
         */
        public static SubmissionGradeStatus getTypeFromValue(int value){
            for(SubmissionGradeStatus type : SubmissionGradeStatus.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return NOT_SUBMITTED;
        }
    }
    /**
     * Enumeration which defines the submission status for a set of metadata.
     */
    public enum SubmissionMetadataStatusType {
        /**
         * Need grade
         */
        NEED_GRADE (1),

        /**
         * Draft
         */
        DRAFT (2),

        /**
         * Graded
         */
        GRADED (4),

        /**
         * Not submitted
         */
        NOT_SUBMITTED (8),

        /**
         * All
         */
        ALL (15);

        /**
         * These codes are single bits meant for combining into a mask. Each equals 1 shifted left
         * by the SubmissionGradeStatus code of the same name; GRADED, for example, is 1 << 2 = 4.
         * ALL is 1|2|4|8 = 15.
         */
        private final int value;

        public int value(){
            return value;
        }

        private SubmissionMetadataStatusType(int value){
            this.value = value;
        }

        /**
         * Only the single flags and 15 match exactly. A combined mask such as 3
         * (NEED_GRADE|DRAFT), or 0, has no constant and returns ALL, widening the filter to every
         * status.
         */
        public static SubmissionMetadataStatusType getTypeFromValue(int value){
            for(SubmissionMetadataStatusType type : SubmissionMetadataStatusType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return ALL;
        }
    }
    /**
     * Enumeration which defines the submission status of gradable item.
     */
    public enum SubmissionStatus {
        /**
         * New
         */
        NEW (0),

        /**
         * Draft
         */
        DRAFT (1),

        /**
         * Submitted
         */
        SUBMITTED (2),

        /**
         * Graded
         */
        GRADED (3);

        private final int value;

        public int value(){
            return value;
        }

        private SubmissionStatus(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 3 map to GRADED.
         */
        public static SubmissionStatus getTypeFromValue(int value){
            for(SubmissionStatus type : SubmissionStatus.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return GRADED;
        }
    }
    /**
     * Enumeration which defines the submission type.
     */
    public enum SubmissionType {
        /**
         * Test
         */
        TEST (0),

        /**
         * Assignment
         */
        ASSIGNMENT (1);

        private final int value;

        public int value(){
            return value;
        }

        private SubmissionType(int value){
            this.value = value;
        }

        /**
         * Any code other than 0 gives ASSIGNMENT.
         */
        public static SubmissionType getTypeFromValue(int value){
            for(SubmissionType type : SubmissionType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return ASSIGNMENT;
        }
    }
    /**
     * Enumeration which represents the keys for the tile content data.
     */
    public enum TileDataKey {
        /**
         * The schoolId tile key.
         */
        @Deprecated SCHOOL_ID ("schoolId"),

        /**
         * The schoolName tile key.
         */
        @Deprecated SCHOOL_NAME ("schoolName"),

        /**
         * The schoolInitial tile key.
         */
        @Deprecated SCHOOL_INITIAL ("schoolInitial"),

        /**
         * The graduationDate tile key.
         */
        @Deprecated GRADUATION_DATE ("graduationDate"),

        /**
         * The color tile key.
         */
        @Deprecated COLOR ("color"),

        /**
         * The state tile key - where the school is located at.
         */
        @Deprecated STATE ("state"),

        /**
         * The city tile key - where the school is located at.
         */
        @Deprecated CITY ("city"),

        /**
         * The schoolId tile key.
         */
        SCHOOL_SCHOOL_ID ("schoolId"),

        /**
         * The schoolName tile key.
         */
        SCHOOL_SCHOOL_NAME ("schoolName"),

        /**
         * The schoolInitial tile key.
         */
        SCHOOL_SCHOOL_INITIAL ("schoolInitial"),

        /**
         * The graduationDate tile key.
         */
        SCHOOL_GRADUATION_DATE ("graduationDate"),

        /**
         * The color tile key.
         */
        SCHOOL_COLOR ("color"),

        /**
         * The state tile key - where the school is located at.
         */
        SCHOOL_STATE ("state"),

        /**
         * The city tile key - where the school is located at.
         */
        SCHOOL_CITY ("city"),

        /**
         * The study tile key.
         */
        FOCUS_STUDY ("study"),

        /**
         * The focus level tile key - major / minor.
         */
        FOCUS_LEVEL ("focusLevel"),

        /**
         * The degree Tile key - certification / bachelors / etc..
         */
        FOCUS_DEGREE ("degree"),

        /**
         * The hometown tile key.
         */
        HOMETOWN_HOMETOWN ("hometown");

        private final String value;

        public String value(){
            return value;
        }

        private TileDataKey(String value){
            this.value = value;
        }

        /**
         * Each deprecated key shares its string with a SCHOOL_ key, and the scan returns the first
         * match in declaration order. So "schoolId" yields the deprecated SCHOOL_ID, not
         * SCHOOL_SCHOOL_ID, and moving the deprecated block changes the result. Unknown strings
         * give SCHOOL_SCHOOL_ID.
         */
        public static TileDataKey getTypeFromValue(String value){
            for(TileDataKey type : TileDataKey.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return SCHOOL_SCHOOL_ID;
        }
    }
    /**
     * Enumeration which represents the Degree values in Focus tile.
     */
    public enum TileDataValFocusDegree {
        /**
         * The Associates value for TileDataKey.FOCUS_DEGREE.
         */
        Associates ("Associates"),

        /**
         * The Bachelors value for TileDataKey.FOCUS_DEGREE.
         */
        Bachelors ("Bachelors"),

        /**
         * The Minor value for TileDataKey.FOCUS_DEGREE.
         */
        Minor ("Minor"),

        /**
         * The Certificate value for TileDataKey.FOCUS_DEGREE.
         */
        Certificate ("Certificate"),

        /**
         * The Masters value for TileDataKey.FOCUS_DEGREE.
         */
        Masters ("Masters"),

        /**
         * The PhD value for TileDataKey.FOCUS_DEGREE.
         */
        PHD ("PhD");

        private final String value;

        public String value(){
            return value;
        }

        private TileDataValFocusDegree(String value){
            this.value = value;
        }

        /**
         * Matching ignores case, so "phd" gives PHD. Unknown strings give Associates. "Minor" also
         * parses in TileDataValFocusLevel, so the same string is valid in both enums.
         */
        public static TileDataValFocusDegree getTypeFromValue(String value){
            for(TileDataValFocusDegree type : TileDataValFocusDegree.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return Associates;
        }
    }
    /**
     * Enumeration which represents the Level(Major / Minor) values in Focus tile.
     */
    public enum TileDataValFocusLevel {
        /**
         * The Major value for TileDataKey.FOCUS_LEVEL.
         */
        MAJOR ("Major"),

        /**
         * The Minor value for TileDataKey.FOCUS_LEVEL.
         */
        MINOR ("Minor"),

        /**
         * The Neither value for TileDataKey.FOCUS_LEVEL.
         */
        NEITHER ("Neither");

        private final String value;

        public String value(){
            return value;
        }

        private TileDataValFocusLevel(String value){
            this.value = value;
        }

        /**
         * Unknown strings, null included, give MAJOR rather than NEITHER.
         */
        public static TileDataValFocusLevel getTypeFromValue(String value){
            for(TileDataValFocusLevel type : TileDataValFocusLevel.values()){
                if(type.value().equalsIgnoreCase(value)){
                    return type;
                }
            }
            return MAJOR;
        }
    }
    /**
     * Enumeration which defines the customized tiles in tile ring.
     */
    public enum TileType {
        /**
         * The school tile.
         */
        SCHOOL (0),

        /**
         * The hometown tile.
         */
        HOMETOWN (1),

        /**
         * The focus tile.
         */
        FOCUS (2);

        private final int value;

        public int value(){
            return value;
        }

        private TileType(int value){
            this.value = value;
        }

        /**
         * Codes outside 0 to 2 map to SCHOOL.
         */
        public static TileType getTypeFromValue(int value){
            for(TileType type : TileType.values()){
                if(type.value() == value){
                    return type;
                }
            }
            return SCHOOL;
        }
    }
}
