/*
 * Maps integer codes used by the planning models to typed enum constants and back. Each nested
 * enum keeps its code in a final int field set by its constructor and returns it from value(). Its
 * getTypeFromValue turns a code back into a constant by scanning values() in declaration order and
 * returning the first constant whose code matches. When nothing matches, each of these lookups
 * returns that enum's last declared constant rather than null or an exception. Codes run from 0
 * upward without gaps in declaration order, so value() currently equals ordinal(), but the lookups
 * compare the stored field, not the ordinal.
 */
package com.melnofen.mobile.models.apt.utils;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and nested enums are
 * implicitly static, so they are referenced as BbAptConstantEnum.BbAptCourseType and so on without
 * creating an instance.
 */
public class BbAptConstantEnum {
    public enum BbAptCourseType
    {
        PROGRAM(0),
        NON_PROGRAM(1),
        PROGRAM_ELECTIVE(2),
        GENERAL_ELECTIVE(3);

        /**
         * Code stored apart from ordinal(), so reordering constants leaves every code unchanged as
         * long as each constructor argument stays the same.
         */
        private final int value;
        public int value() {
            return this.value;
        }

        BbAptCourseType(int v) {
            value = v;
        }

        /**
         * Linear scan over a fresh copy of values(); for example 2 gives PROGRAM_ELECTIVE, while 4
         * or -1 matches nothing and falls through to GENERAL_ELECTIVE. A caller therefore cannot
         * tell an unknown code from a genuine 3 without range-checking first.
         */
        public static BbAptCourseType getTypeFromValue(int v) {
            for(BbAptCourseType t : BbAptCourseType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return BbAptCourseType.GENERAL_ELECTIVE;
        }
    }


    public enum BbClassEnrollErrorStatusType
    {
        CLASS_FULL_WAITLIST_NOT_AVAIL(0),
        CLASS_FULL_WAITLIST_AVAIL(1),
        UNKNOWN_ERROR(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbClassEnrollErrorStatusType(int v) {
            value = v;
        }

        /**
         * The fallback here is the dedicated UNKNOWN_ERROR constant, so any code other than 0 or
         * 1, such as 5, reads as an unknown error.
         */
        public static BbClassEnrollErrorStatusType getTypeFromValue(int v) {
            for(BbClassEnrollErrorStatusType e : BbClassEnrollErrorStatusType.values()) {
                if(e.value() == v) {
                    return e;
                }
            }
            return BbClassEnrollErrorStatusType.UNKNOWN_ERROR;
        }
    }

    public enum BbClassEnrollStatusType
    {
        ENROLLED(0),
        NOT_ENROLLED(1),
        WAITLIST(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbClassEnrollStatusType(int v) {
            value = v;
        }

        /**
         * Unmatched codes become WAITLIST, which is also a real state: 1 gives NOT_ENROLLED, but 3
         * yields WAITLIST exactly as 2 does.
         */
        public static BbClassEnrollStatusType getTypeFromValue(int v) {
            for(BbClassEnrollStatusType t : BbClassEnrollStatusType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return BbClassEnrollStatusType.WAITLIST;
        }
    }

    public enum BbClassFormatType
    {
        ALL(0),
        ONLINE(1),
        VIDEO_CONFERENCE(2),
        IN_PERSON(3),
        WEB_CONFERENCE(4),
        LEARNING_INCOMMUNITY(5),
        BLENDED(6);

        private final int value;
        public int value() {
            return this.value;
        }

        BbClassFormatType(int v) {
            value = v;
        }

        /**
         * Codes 0 to 6 map one to one onto the constants; anything else, such as 9, decodes as
         * BLENDED.
         */
        public static BbClassFormatType getTypeFromValue(int v) {
            for(BbClassFormatType f : BbClassFormatType.values()) {
                if(f.value() == v) {
                    return f;
                }
            }
            return BbClassFormatType.BLENDED;
        }
    }

    public enum BbClassScheduleWarningType
    {
        BEFORE_ENROLLMENT_OPEN(0),
        ONE_WEEK_AFTER_SAVING(1),
        TWO_WEEKS_BEFORE_ENROLLMENT_CLOSE(2),
        ONE_WEEK_BEFORE_ENROLLMENT_CLOSE(3),
        THREE_DAYS_BEFORE_ENROLLMENT_CLOSE(4),
        ONE_DAY_BEFORE_ENROLLMENT_CLOSE(5),
        AFTER_ENROLLMENT_CLOSE(6),
        ENROLLMENT_OPEN(7);

        private final int value;
        public int value() {
            return this.value;
        }

        BbClassScheduleWarningType(int v) {
            value = v;
        }

        /**
         * An unmatched code, such as 8, returns ENROLLMENT_OPEN, the same constant that code 7
         * gives.
         */
        public static BbClassScheduleWarningType getTypeFromValue(int v) {
            for(BbClassScheduleWarningType s : BbClassScheduleWarningType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbClassScheduleWarningType.ENROLLMENT_OPEN;
        }
    }

    public enum BbClassSortType
    {
        CAMPUS(0),
        CLASS_FORMAT(1),
        DAY_OFWEEK(2),
        MY_PREFERENCES(3),
        SECTION_NUMBER(4),
        TIME_OFDAY(5),
        LOCATION(6);

        private final int value;
        public int value() {
            return this.value;
        }

        BbClassSortType(int v) {
            value = v;
        }

        /**
         * Unknown sort codes fall back to LOCATION (code 6); a code of 3 gives MY_PREFERENCES.
         */
        public static BbClassSortType getTypeFromValue(int v) {
            for(BbClassSortType s : BbClassSortType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbClassSortType.LOCATION;
        }
    }

    public enum BbCompleteStatusType
    {
        REMAINED(0),
        IN_PROGRESS(1),
        COMPLETED(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbCompleteStatusType(int v) {
            value = v;
        }

        /**
         * Falls back to COMPLETED, so an unrecognised code such as 3 is treated the same as code
         * 2.
         */
        public static BbCompleteStatusType getTypeFromValue(int v) {
            for(BbCompleteStatusType s : BbCompleteStatusType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbCompleteStatusType.COMPLETED;
        }
    }

    public enum BbDayOfWeekType
    {
        SUNDAY(0),
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6);

        private final int value;
        public int value() {
            return this.value;
        }

        BbDayOfWeekType(int v) {
            value = v;
        }

        /**
         * Codes count from SUNDAY as 0, so 3 gives WEDNESDAY; 7 does not wrap round to SUNDAY but
         * falls through to SATURDAY, the same as 6.
         */
        public static BbDayOfWeekType getTypeFromValue(int v) {
            for(BbDayOfWeekType s : BbDayOfWeekType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbDayOfWeekType.SATURDAY;
        }
    }

    public enum BbEstGradChangeType
    {
        NORMAL(0),
        SPEED_UP(1),
        DELAY(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbEstGradChangeType(int v) {
            value = v;
        }

        /**
         * Any code other than 0 or 1 reads as DELAY.
         */
        public static BbEstGradChangeType getTypeFromValue(int v) {
            for(BbEstGradChangeType s : BbEstGradChangeType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbEstGradChangeType.DELAY;
        }
    }

    public enum BbGroupType
    {
        /**
         * UNDEFINED takes code 0, so an int left at its default of 0 decodes to UNDEFINED rather
         * than to one of the named groups.
         */
        UNDEFINED(0),
        CUSTOMIZED_PROGRAM(1),
        CUSTOMIZED_REQUIRED(2),
        CUSTOMIZED_OTHER(3),
        ALPHABETICAL(4),
        CURRICULUM_REQUIRED(5),
        CURRICULUM_COMPLETED(6),
        CURRICULUM_INPROGRESS(7),
        CURRICULUM_REMAINING(8),
        CURRICULUM_UNUSED(9),
        DAY_OFWEEK(10),
        TIME_OFDAY(11),
        CAMPUS(12),
        MATCH_PREF(13),
        UNMATCH_PREF(14),
        UNCLASSIFIED(15),
        MULTI_LOCATIONS(16),
        PROVIDER_DEF(17),

        // max number for type
        INSTRUCTION_MODE_NUM(18);

        private final int value;
        public int value() {
            return this.value;
        }

        BbGroupType(int v) {
            value = v;
        }

        /**
         * INSTRUCTION_MODE_NUM carries code 18, one above PROVIDER_DEF, and is also the fallback.
         * An out-of-range code such as 25 therefore decodes to the same constant that marks the
         * top of the range, and a loop over codes 0 to 17 visits each of the other groups once.
         */
        public static BbGroupType getTypeFromValue(int v) {
            for(BbGroupType s : BbGroupType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbGroupType.INSTRUCTION_MODE_NUM;
        }
    }

    public enum BbProgramActiveStatusType
    {
        ACTIVE(0),
        DEACTIVE(1);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramActiveStatusType(int v) {
            value = v;
        }

        /**
         * Only 0 decodes to ACTIVE; every other code, negative ones included, decodes to DEACTIVE.
         */
        public static BbProgramActiveStatusType getTypeFromValue(int v) {
            for(BbProgramActiveStatusType s : BbProgramActiveStatusType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbProgramActiveStatusType.DEACTIVE;
        }
    }

    public enum BbProgramDegreeType
    {
        TECHNICAL_DIPLOMA(0),
        ASSOCIATE(1),
        CERTIFICATE(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramDegreeType(int v) {
            value = v;
        }

        /**
         * Unknown codes fall back to CERTIFICATE (code 2); 0 gives TECHNICAL_DIPLOMA and 1 gives
         * ASSOCIATE.
         */
        public static BbProgramDegreeType getTypeFromValue(int v) {
            for(BbProgramDegreeType s : BbProgramDegreeType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbProgramDegreeType.CERTIFICATE;
        }
    }

    public enum BbProgramEnrollStatusType
    {
        ENROLLED(0),
        UNENROLLED(1),
        WAITLIST(2),
        PRE_PROGRAM(3);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramEnrollStatusType(int v) {
            value = v;
        }

        /**
         * Code 3 and any unmatched code both give PRE_PROGRAM.
         */
        public static BbProgramEnrollStatusType getTypeFromValue(int v) {
            for(BbProgramEnrollStatusType s : BbProgramEnrollStatusType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbProgramEnrollStatusType.PRE_PROGRAM;
        }
    }

    public enum BbProgramTermStatusType
    {
        COMPLETED(0),
        INPROGRESS(1),
        UPCOMING(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramTermStatusType(int v) {
            value = v;
        }

        /**
         * Unlike BbTermRegistrationStatusType, which has its own UNKNOWN constant, this enum maps
         * unmatched codes to UPCOMING, so 7 reads the same as 2.
         */
        public static BbProgramTermStatusType getTypeFromValue(int v) {
            for(BbProgramTermStatusType s : BbProgramTermStatusType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbProgramTermStatusType.UPCOMING;
        }
    }

    public enum BbProgramTimelineType
    {
        VERY_LIGHT(0),
        LIGHT(1),
        MODERATE(2),
        FULL(3);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramTimelineType(int v) {
            value = v;
        }

        /**
         * Codes rise from VERY_LIGHT at 0 to FULL at 3. A code of 4 or more falls back to FULL,
         * and negatives also give FULL rather than VERY_LIGHT.
         */
        public static BbProgramTimelineType getTypeFromValue(int v) {
            for(BbProgramTimelineType s : BbProgramTimelineType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbProgramTimelineType.FULL;
        }
    }

    public enum BbProgramType
    {
        PROGRAM(0),
        EMPHASIS(1),
        TRACK(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramType(int v) {
            value = v;
        }

        /**
         * Unmatched codes become TRACK, the same result as code 2.
         */
        public static BbProgramType getTypeFromValue(int v) {
            for(BbProgramType e : BbProgramType.values()) {
                if(e.value() == v) {
                    return e;
                }
            }
            return BbProgramType.TRACK;
        }
    }

    public enum BbProgramsSortType
    {
        CLUSTER(0),
        ALPHABETICAL(1);

        private final int value;
        public int value() {
            return this.value;
        }

        BbProgramsSortType(int v) {
            value = v;
        }

        /**
         * Shares codes 0 and 1 with ProgramGroupType, but an unknown code gives ALPHABETICAL here,
         * whereas ProgramGroupType returns NOT_SPECIFIED, so converting a value between the two by
         * code agrees only for 0 and 1.
         */
        public static BbProgramsSortType getTypeFromValue(int v) {
            for(BbProgramsSortType e : BbProgramsSortType.values()) {
                if(e.value() == v) {
                    return e;
                }
            }
            return BbProgramsSortType.ALPHABETICAL;
        }
    }

    public enum BbRequisitesSatisficationStatusType
    {
        SATISFIED(0),
        UNSATISFIED(1),
        UNAVAILABLE(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbRequisitesSatisficationStatusType(int v) {
            value = v;
        }

        /**
         * Falls back to UNAVAILABLE (code 2), so only 0 and 1 distinguish satisfied from
         * unsatisfied.
         */
        public static BbRequisitesSatisficationStatusType getTypeFromValue(int v) {
            for(BbRequisitesSatisficationStatusType t : BbRequisitesSatisficationStatusType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return BbRequisitesSatisficationStatusType.UNAVAILABLE;
        }
    }

    public enum BbScheduleConflictStatus
    {
        UNDEFINED(0),
        ALL(1),
        CAMPUS(2),
        LIMITED(3);

        private final int value;
        public int value() {
            return this.value;
        }

        BbScheduleConflictStatus(int v) {
            value = v;
        }

        /**
         * UNDEFINED is code 0, yet unmatched codes go to LIMITED rather than UNDEFINED; for
         * example 4 gives LIMITED, while 0 gives UNDEFINED.
         */
        public static BbScheduleConflictStatus getTypeFromValue(int v) {
            for(BbScheduleConflictStatus s : BbScheduleConflictStatus.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbScheduleConflictStatus.LIMITED;
        }
    }

    /**
     * Codes differ from BbClassFormatType for similarly named constants: IN_PERSON is 0 here but 3
     * there, while ONLINE (1) and VIDEO_CONFERENCE (2) match, so codes are not interchangeable
     * between the two enums.
     */
    public enum BbSectionType
    {
        IN_PERSON(0),
        ONLINE(1),
        VIDEO_CONFERENCE(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbSectionType(int v) {
            value = v;
        }

        /**
         * An unmatched code such as 3 decodes as VIDEO_CONFERENCE, the same as 2.
         */
        public static BbSectionType getTypeFromValue(int v) {
            for(BbSectionType s : BbSectionType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbSectionType.VIDEO_CONFERENCE;
        }
    }

    public enum BbSuggestionType
    {
        PROGRAM_COURSE(0),
        GENERAL_ELECTIVE_COURSE(1);


        private final int value;
        public int value() {
            return this.value;
        }

        BbSuggestionType(int v) {
            value = v;
        }

        /**
         * Only 0 gives PROGRAM_COURSE; every other value gives GENERAL_ELECTIVE_COURSE.
         */
        public static BbSuggestionType getTypeFromValue(int v) {
            for(BbSuggestionType t : BbSuggestionType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return BbSuggestionType.GENERAL_ELECTIVE_COURSE;
        }
    }

    public enum BbTermRegistrationStatusType
    {
        COMPLETED(0),
        INPROGRESS(1),
        UPCOMING(2),
        UNKNOWN(3);

        private final int value;
        public int value() {
            return this.value;
        }

        BbTermRegistrationStatusType(int v) {
            value = v;
        }

        /**
         * UNKNOWN (code 3) is the fallback, so 3 and every out-of-range code decode alike.
         */
        public static BbTermRegistrationStatusType getTypeFromValue(int v) {
            for(BbTermRegistrationStatusType t : BbTermRegistrationStatusType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return BbTermRegistrationStatusType.UNKNOWN;
        }
    }

    public enum BbTimeType
    {
        MORNING(0),
        AFTERNOON(1),
        EVENING(2);

        private final int value;
        public int value() {
            return this.value;
        }

        BbTimeType(int v) {
            value = v;
        }

        /**
         * Unknown codes, such as 3, become EVENING, matching code 2.
         */
        public static BbTimeType getTypeFromValue(int v) {
            for(BbTimeType s : BbTimeType.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return BbTimeType.EVENING;
        }
    }

    public enum PlanUpdatingStatus
    {
        SUCCESS(0),
        NO_ENOUGH_TERMS(1),
        REQUISITES_NOT_SATISFIED(2);

        private final int value;
        public int value() {
            return this.value;
        }

        PlanUpdatingStatus(int v) {
            value = v;
        }

        /**
         * SUCCESS comes only from code 0. An unmatched code decodes to REQUISITES_NOT_SATISFIED, a
         * failure status, so a corrupt code never reads as success.
         */
        public static PlanUpdatingStatus getTypeFromValue(int v) {
            for(PlanUpdatingStatus s : PlanUpdatingStatus.values()) {
                if(s.value() == v) {
                    return s;
                }
            }
            return PlanUpdatingStatus.REQUISITES_NOT_SATISFIED;
        }
    }

    public enum ProgramGroupType {
        CLUSTER(0),
        ALPHABETICAL(1),
        NOT_SPECIFIED(2);
        private final int value;
        public int value() {
            return this.value;
        }

        ProgramGroupType(int v) {
            value = v;
        }

        /**
         * NOT_SPECIFIED (code 2) doubles as the result for any unknown code, so 2 and 9 both give
         * NOT_SPECIFIED.
         */
        public static ProgramGroupType getTypeFromValue(int v) {
            for(ProgramGroupType t : ProgramGroupType.values()) {
                if(t.value() == v) {
                    return t;
                }
            }
            return ProgramGroupType.NOT_SPECIFIED;
        }
    }
}
