/*
 * Defines a set of nested enums that each give their constants a fixed int code, so these values
 * can move to and from plain integers. Every enum follows the same pattern. The code is stored in
 * a final field by the constructor and read back with value(). The static getTypeFromValue decodes
 * an int by scanning values() in declaration order and returns null when no constant carries that
 * code. In every enum shown, the codes start at 0 and run without gaps in declaration order. The
 * same code means different things in different enums, so a code has to be decoded by the enum
 * that produced it.
 */
package com.melnofen.mobile.planner.consts;

/**
 * Defines Planner constant enums
 */
public class PlannerConstantEnum {

    /**
     * Defines user preference controller
     */
    public enum UserPrefCtrl {

        /**
         * Saves personal info
         */
        SAVE_PERSONAL_INFO(0),

        /**
         * Sets my interests batch
         */
        SET_MY_INTERESTS_BATCH(1),

        /**
         * Updates personal info
         */
        UPDATE_PERSONAL_INFO(2),

        /**
         * Update my interests
         */
        UPDATE_MY_INTERESTS(3),

        /**
         * Sets or updates location
         */
        SET_OR_UPDATE_LOCATION(4);

        /**
         * Holds the code given in the constant's declaration; it is final, so a constant's code is
         * fixed once the enum is initialised.
         */
        private final int value;
        UserPrefCtrl(int value) {
            this.value = value;
        }
        /**
         * Decodes an int by linear search; for example, 3 returns UPDATE_MY_INTERESTS. Any code
         * outside 0..4, such as -1 or 5, returns null, so callers have to check the result before
         * switching on it or calling value() on it.
         */
        public static UserPrefCtrl getTypeFromValue(int value) {
            // values() returns a new array on each call, so a lookup costs one array copy plus up
            // to five comparisons here.
            for (UserPrefCtrl docType: UserPrefCtrl.values()) {
                // Matches on the stored code rather than ordinal(), so reordering constants keeps
                // their codes unchanged. If two constants ever shared a code, the one declared
                // first would win.
                if (docType.value() == value) {
                    return docType;
                }
            }
            // Reached only when no constant's code equals the argument; no exception is thrown for
            // unknown codes.
            return null;
        }

        /**
         * Returns the integer form of the constant. Because the codes here are distinct,
         * getTypeFromValue(c.value()) gives back c for every constant c.
         */
        public int value() {
            return this.value;
        }
    }
    /**
     * Seven codes, 0..6, with ALL at 0. getTypeFromValue(6) yields BLENDED, and 7 yields null.
     */
    public enum DeliveryModeType {
        ALL(0),
        ONLINE(1),
        VIDEO_CONFERENCE(2),
        IN_PERSON(3),
        WEB_CONFERENCE(4),
        LEARNING_IN_COMMUNITY(5),
        BLENDED(6);

        private final int value;

        DeliveryModeType(int value) {
            this.value = value;
        }

        /**
         * Same scan as the other lookups, with up to seven comparisons before falling through to
         * null.
         */
        public static DeliveryModeType getTypeFromValue(int value) {
            for (DeliveryModeType docType: DeliveryModeType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * ENROLLED is 0 and NOT_ENROLLED is 1, so a zero code means enrolled here. Codes other than 0
     * or 1 decode to null.
     */
    public enum ProgramEnrollStatus {
        ENROLLED(0),
        NOT_ENROLLED(1);

        private final int value;

        ProgramEnrollStatus(int value) {
            this.value = value;
        }

        public static ProgramEnrollStatus getTypeFromValue(int value) {
            for (ProgramEnrollStatus docType: ProgramEnrollStatus.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * COMPLETED is 0 here, but 0 is IN_PROGRESS in PlanEnrollStatus. A code of 0 read with the
     * wrong enum silently flips the meaning instead of failing.
     */
    public enum TermStatus {
        COMPLETED(0),
        IN_PROGRESS(1),
        UPCOMING(2);

        private final int value;

        TermStatus(int value) {
            this.value = value;
        }

        /**
         * Returns null for any code outside 0..2; for example, 2 returns UPCOMING and 3 returns
         * null.
         */
        public static TermStatus getTypeFromValue(int value) {
            for (TermStatus docType: TermStatus.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * NONE occupies code 0, so a zero code decodes to a real constant, not null. Only codes
     * outside 0..2 give null.
     */
    public enum CourseTimelineState {
        NONE(0),
        NO_COURSE_PLANNED(1),
        NO_PLAN(2);

        private final int value;

        CourseTimelineState(int value) {
            this.value = value;
        }

        public static CourseTimelineState getTypeFromValue(int value) {
            for (CourseTimelineState docType: CourseTimelineState.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Uses the reverse order from TermStatus: IN_PROGRESS is 0 and COMPLETED is 1.
     */
    public enum PlanEnrollStatus {
        IN_PROGRESS(0),
        COMPLETED(1);

        private final int value;

        PlanEnrollStatus(int value) {
            this.value = value;
        }

        public static PlanEnrollStatus getTypeFromValue(int value) {
            for (PlanEnrollStatus docType: PlanEnrollStatus.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * UNDEFINED is an actual constant with code 0. Callers get UNDEFINED for 0 and null only for
     * codes outside 0..3, so the two cases need separate handling.
     */
    public enum PlanGroupType {
        UNDEFINED(0),
        MY_PLAN(1),
        COMPLETED_PLANS(2),
        REMAINING_PLANS(3);

        private final int value;

        PlanGroupType(int value) {
            this.value = value;
        }

        public static PlanGroupType getTypeFromValue(int value) {
            for (PlanGroupType docType: PlanGroupType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * NONE is code 0; the three view actions take codes 1 to 3.
     */
    public enum PlanActionType {
        NONE(0),
        VIEW_CURRICULUM(1),
        VIEW_MY_PLAN(2),
        VIEW_PLANS(3);

        private final int value;

        PlanActionType(int value) {
            this.value = value;
        }

        /**
         * For example, 2 decodes to VIEW_MY_PLAN and 4 decodes to null.
         */
        public static PlanActionType getTypeFromValue(int value) {
            for (PlanActionType docType: PlanActionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Three codes, 0..2; EMAIL is 0.
     */
    public enum ContactMethodType {
        EMAIL(0),
        PHONE(1),
        MESSAGE(2);

        private final int value;

        ContactMethodType(int value) {
            this.value = value;
        }

        public static ContactMethodType getTypeFromValue(int value) {
            for (ContactMethodType docType: ContactMethodType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * UNKNOWN is a declared constant with code 3, which is separate from the null returned for
     * unmatched codes such as 4.
     */
    public enum FinancialAidType {
        NO(0),
        SOME(1),
        FULL(2),
        UNKNOWN(3);

        private final int value;

        FinancialAidType(int value) {
            this.value = value;
        }

        public static FinancialAidType getTypeFromValue(int value) {
            for (FinancialAidType docType: FinancialAidType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Four codes, 0..3, running from YES to NO_IDEA.
     */
    public enum FeelingOnMajorSelectionType {
        YES(0),
        GENERALLY(1),
        EXPLORING(2),
        NO_IDEA(3);

        private final int value;

        FeelingOnMajorSelectionType(int value) {
            this.value = value;
        }

        public static FeelingOnMajorSelectionType getTypeFromValue(int value) {
            for (FeelingOnMajorSelectionType docType: FeelingOnMajorSelectionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Five codes, 0..4, with LOCATION as the highest at 4.
     */
    public enum SchoolPrioritySelectionType {
        ACADEMIC_REPUTATION(0),
        TUITION(1),
        FLEXIBLE_CLASS_SCHEDULE(2),
        JOB_OPPORTUNITIES(3),
        LOCATION(4);

        private final int value;

        SchoolPrioritySelectionType(int value) {
            this.value = value;
        }

        /**
         * A lookup with 4 checks all five constants before matching LOCATION; 5 checks all five
         * and returns null.
         */
        public static SchoolPrioritySelectionType getTypeFromValue(int value) {
            for (SchoolPrioritySelectionType docType: SchoolPrioritySelectionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Six codes, 0..5. Codes 0 and 1 are the plain ADD and REMOVE, codes 2 and 3 the LOCAL pair,
     * and codes 4 and 5 the REMOTE pair.
     */
    public enum FavoriteOperationType {
        ADD(0),
        REMOVE(1),
        ADD_LOCAL(2),
        REMOVE_LOCAL(3),
        ADD_REMOTE(4),
        REMOVE_REMOTE(5);

        private final int value;

        FavoriteOperationType(int value) {
            this.value = value;
        }

        /**
         * For example, 5 returns REMOVE_REMOTE, and 6 returns null.
         */
        public static FavoriteOperationType getTypeFromValue(int value) {
            for (FavoriteOperationType docType: FavoriteOperationType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * MAJOR is 0 and CAREER is 4 here, while DiscoverModuleType gives CAREER 0 and MAJOR 3.
     * Constants with the same name do not share codes across enums.
     */
    public enum FacetType {
        MAJOR(0),
        SKILL(1),
        PROGRAM(2),
        COURSE(3),
        CAREER(4);

        private final int value;

        FacetType(int value) {
            this.value = value;
        }

        public static FacetType getTypeFromValue(int value) {
            for (FacetType docType: FacetType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Three codes: ELECTIVE 0, SLOT 1 and REQUIRED 2.
     */
    public enum CurriculumMemberType {
        ELECTIVE(0),
        SLOT(1),
        REQUIRED(2);

        private final int value;

        CurriculumMemberType(int value) {
            this.value = value;
        }

        public static CurriculumMemberType getTypeFromValue(int value) {
            for (CurriculumMemberType docType: CurriculumMemberType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * DEGREE is 1 here but 2 in ProgramSortOptionType, so a sort code cannot be decoded as a group
     * code.
     */
    public enum ProgramGroupType {
        PROVIDER_MODE(0),
        DEGREE(1),
        UN_SPECIFIED(2);

        private final int value;

        ProgramGroupType(int value) {
            this.value = value;
        }

        /**
         * Code 2 decodes to UN_SPECIFIED, a real constant; null comes only from codes outside
         * 0..2.
         */
        public static ProgramGroupType getTypeFromValue(int value) {
            for (ProgramGroupType docType: ProgramGroupType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Three codes, 0..2, with ACADEMIC_DEPARTMENT at 0.
     */
    public enum ProgramSortOptionType {
        ACADEMIC_DEPARTMENT(0),
        ALPHABETICAL(1),
        DEGREE(2);

        private final int value;

        ProgramSortOptionType(int value) {
            this.value = value;
        }

        public static ProgramSortOptionType getTypeFromValue(int value) {
            for (ProgramSortOptionType docType: ProgramSortOptionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Three codes, 0..2; TECHNICAL_DIPLOMA is 0 and CERTIFICATE is 2.
     */
    public enum ProgramDegreeType {
        TECHNICAL_DIPLOMA(0),
        ASSOCIATE(1),
        CERTIFICATE(2);

        private final int value;

        ProgramDegreeType(int value) {
            this.value = value;
        }

        public static ProgramDegreeType getTypeFromValue(int value) {
            for (ProgramDegreeType docType: ProgramDegreeType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * IN_PROGRESS is 1, the same as in TermStatus, but COMPLETED is 2 here and 0 in TermStatus.
     */
    public enum CompleteStatusType {
        REMAINED(0),
        IN_PROGRESS(1),
        COMPLETED(2);

        private final int value;

        CompleteStatusType(int value) {
            this.value = value;
        }

        /**
         * For example, 2 returns COMPLETED, and -1 returns null after three comparisons.
         */
        public static CompleteStatusType getTypeFromValue(int value) {
            for (CompleteStatusType docType: CompleteStatusType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Codes rise with the level: SLOWING_DOWN 0, STEADY 1, HIGH 2. The value() codes can therefore
     * be compared numerically, as in HIGH.value() > STEADY.value().
     */
    public enum DemandLevelType {
        SLOWING_DOWN(0),
        STEADY(1),
        HIGH(2);

        private final int value;

        DemandLevelType(int value) {
            this.value = value;
        }

        public static DemandLevelType getTypeFromValue(int value) {
            for (DemandLevelType docType: DemandLevelType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Ten codes, 0..9, the largest enum here. A lookup of 9 makes ten comparisons before matching
     * PROGRAM_HIGHLIGHT.
     */
    public enum DiscoverModuleType {
        CAREER(0),
        PEOPLE(1),
        SKILL(2),
        MAJOR(3),
        JOB(4),
        DEMAND(5),
        SALARY(6),
        PROGRAM(7),
        CAREER_HIGHLIGHT(8),
        PROGRAM_HIGHLIGHT(9);

        private final int value;

        DiscoverModuleType(int value) {
            this.value = value;
        }

        /**
         * Any code of 10 or more, or any negative code, falls through all ten constants and
         * returns null.
         */
        public static DiscoverModuleType getTypeFromValue(int value) {
            for (DiscoverModuleType docType: DiscoverModuleType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * NONE is 0, followed by THRILLED 1 through UNHAPPY 4. A zero code decodes to NONE, not null.
     */
    public enum FeelingOnMajorType {
        NONE(0),
        THRILLED(1),
        HAPPY(2),
        SATISFIED(3),
        UNHAPPY(4);

        private final int value;

        FeelingOnMajorType(int value) {
            this.value = value;
        }

        /**
         * For example, 4 returns UNHAPPY, and 5 returns null.
         */
        public static FeelingOnMajorType getTypeFromValue(int value) {
            for (FeelingOnMajorType docType: FeelingOnMajorType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Same layout as FeelingOnMajorType: NONE at 0, then four levels at codes 1..4, ending with
     * OVERWHELMED at 4.
     */
    public enum FeelingOnLoanType {
        NONE(0),
        CONFIDENT(1),
        FINE(2),
        CONFUSED(3),
        OVERWHELMED(4);

        private final int value;

        FeelingOnLoanType(int value) {
            this.value = value;
        }

        /**
         * Returns null for codes outside 0..4.
         */
        public static FeelingOnLoanType getTypeFromValue(int value) {
            for (FeelingOnLoanType docType: FeelingOnLoanType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Four codes, 0..3. NONE is 0 and TOO_MANY is 3.
     */
    public enum OutsideCommitmentsSelectionType {
        NONE(0),
        A_FEW(1),
        A_LOT(2),
        TOO_MANY(3);

        private final int value;

        OutsideCommitmentsSelectionType(int value) {
            this.value = value;
        }

        /**
         * For example, 2 returns A_LOT.
         */
        public static OutsideCommitmentsSelectionType getTypeFromValue(int value) {
            for (OutsideCommitmentsSelectionType docType: OutsideCommitmentsSelectionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Four codes, 0..3; TECHNICAL_TRADE_SCHOOL is 0 and PRIVATE_UNIVERSITY is 3.
     */
    public enum InstitutionType {
        TECHNICAL_TRADE_SCHOOL(0),
        COMMUNITY_COLLEGE(1),
        PUBLIC_UNIVERSITY(2),
        PRIVATE_UNIVERSITY(3);

        private final int value;

        InstitutionType(int value) {
            this.value = value;
        }

        /**
         * Decodes by linear scan; for example, 1 returns COMMUNITY_COLLEGE, and 4 returns null.
         */
        public static InstitutionType getTypeFromValue(int value) {
            for (InstitutionType docType: InstitutionType.values()) {
                if (docType.value() == value) {
                    return docType;
                }
            }
            return null;
        }

        /**
         * Returns the fixed code; getTypeFromValue maps it back to the same constant.
         */
        public int value() {
            return this.value;
        }
    }
}
