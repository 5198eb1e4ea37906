package com.melnofen.mobile.inst.consts;

/**
 * Constants of the instructor grading services.
 */
public class InstConstants {

    /**
     * The parts of a draft grade: each one is a bit of the strategy passed to the native
     * DraftSubmissionGrade, so several parts combine with |.
     */
    public enum InstDraftGradeStrategy {
        FEEDBACK(1),
        SCORE(1 << 1),
        RUBRIC(1 << 2);

        private final int value;

        public int value() {
            return value;
        }

        InstDraftGradeStrategy(int value) {
            this.value = value;
        }

        /**
         * Returns the constant whose code matches, or null for a code that is not a single part.
         */
        public static InstDraftGradeStrategy getTypeFromValue(int value) {
            for (InstDraftGradeStrategy type : InstDraftGradeStrategy.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * How posting grades is applied: to each user, or to each submission. The native code of a
     * course work's post grade strategy maps back through getTypeFromValue.
     */
    public enum InstPostGradeStrategy {
        BASE_ON_USER(0),
        BASE_ON_SUBMISSION(1);

        private final int value;

        public int value() {
            return value;
        }

        InstPostGradeStrategy(int value) {
            this.value = value;
        }

        /**
         * Any code other than 1 maps to BASE_ON_USER.
         */
        public static InstPostGradeStrategy getTypeFromValue(int value) {
            for (InstPostGradeStrategy type : InstPostGradeStrategy.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return BASE_ON_USER;
        }
    }

    /**
     * The grading section an outline item is in for the instructor. TO_GRADE and TO_POST are bits,
     * so an item that has both work left is TO_GRADE_AND_TO_POST (TO_GRADE | TO_POST).
     */
    public enum OutlineGradeSectionType {
        NONE(0),
        TO_GRADE(1),
        TO_POST(1 << 1),
        TO_GRADE_AND_TO_POST(1 | (1 << 1)),
        POSTED(1 << 2);

        private final int value;

        public int value() {
            return value;
        }

        OutlineGradeSectionType(int value) {
            this.value = value;
        }

        /**
         * Codes that name no section map to NONE.
         */
        public static OutlineGradeSectionType getTypeFromValue(int value) {
            for (OutlineGradeSectionType type : OutlineGradeSectionType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
