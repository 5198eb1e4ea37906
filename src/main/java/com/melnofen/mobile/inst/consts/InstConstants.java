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
}
