/*
 * Groups course-screen enums on top of the shared student constants. Two enums map to and from
 * their declaration ordinal, and one carries fixed codes from 900 to 914 for graded-item states.
 */
package com.melnofen.android.bblearncourses.util;

import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;

public class CourseConstantEnum extends StudentConstantEnum {

    public enum CourseLocalPeriod {
        NO_TERM,
        PAST_TERM,
        CURRENT_TERM_MOST_RECENT,
        NEXT_TERM,
        ;
        /**
         * The int is just the ordinal, so reordering or inserting constants changes every value
         * that was stored or passed around.
         */
        public int value() {
            return ordinal();
        }

        public static CourseLocalPeriod getTypeFromValue(int value) {
            CourseLocalPeriod[] courseTypes = CourseLocalPeriod.values();
            for (CourseLocalPeriod type : courseTypes) {
                if (type.value() == value) {
                    return type;
                }
            }
            // Any value with no matching ordinal, such as -1 or 4, falls back to NEXT_TERM.
            return NEXT_TERM;
        }
    }

    public enum CourseListMode {
        DEFAULT,
        SHOW_HIDE,
        ;

        public int value() {
            return ordinal();
        }

        public static CourseListMode getTypeFromValue(int value) {
            CourseListMode[] courseTypes = CourseListMode.values();
            for (CourseListMode type : courseTypes) {
                if (type.value() == value) {
                    return type;
                }
            }
            // Unmatched values, for example 2, map to DEFAULT.
            return DEFAULT;
        }
    }

    /**
     * The codes are set explicitly rather than taken from the ordinal, so constants can be
     * reordered without changing value(). This enum has no reverse lookup.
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
        GRADED_SUBMISSION_REMAIN(911),
        ALL_GRADED(912),
        LATE_ALL_GRADED(913),
        DISABLED(914),
        ;

        private int value;

        GradedItemState(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    };
}
