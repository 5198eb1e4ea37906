/*
 * Groups five int-coded enums used by the planner. Each constant carries a fixed int counting up
 * from 0, and value() returns it. getTypeFromValue maps an int back to a constant by scanning
 * values() in declaration order. Any lookup that finds no match returns the enum's last constant
 * rather than null or an exception.
 */
package com.melnofen.mobile.consts.planner;

/**
 * Holds the int-coded planner enums.
 */
public class PlannerConstantEnum {
    public enum DemandLevelType {
        SLOWING_DOWN(0),
        STEADY(1),
        HIGH(2);
        ;

        /**
         * The int code exchanged with callers; it is fixed per constant and unique within the
         * enum, so a lookup finds at most one match.
         */
        private final int value;

        public int value() {
            return value;
        }

        DemandLevelType(int value) {
            this.value = value;
        }

        /**
         * Scans the three constants in order; an int outside 0 to 2, such as 7 or -1, returns
         * HIGH, so callers can't tell an unknown code from a real 2.
         */
        public static DemandLevelType getTypeFromValue(int value) {
            for (DemandLevelType type : DemandLevelType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return HIGH;
        }
    }

    public enum DiscoverModuleType {
        CAREER(0),
        PEOPLE(1),
        SKILL(2),
        MAJOR(3),
        JOB(4),
        DEMAND(5);
        ;

        private final int value;

        public int value() {
            return value;
        }

        DiscoverModuleType(int value) {
            this.value = value;
        }

        /**
         * An unmatched int, for example 9, falls back to DEMAND, the constant coded 5.
         */
        public static DiscoverModuleType getTypeFromValue(int value) {
            for (DiscoverModuleType type : DiscoverModuleType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return DEMAND;
        }
    }

    public enum FeelingOnLoanType {
        NONE(0),
        CONFIDENT(1),
        FINE(2),
        CONFUSED(3),
        OVERWHELMED(4);
        ;

        private final int value;

        public int value() {
            return value;
        }

        FeelingOnLoanType(int value) {
            this.value = value;
        }

        /**
         * NONE is code 0, but an unknown code such as 5 maps to OVERWHELMED, not NONE.
         */
        public static FeelingOnLoanType getTypeFromValue(int value) {
            for (FeelingOnLoanType type : FeelingOnLoanType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return OVERWHELMED;
        }
    }

    public enum FeelingOnMajorType {
        NONE(0),
        THRILLED(1),
        HAPPY(2),
        SATISFIED(3),
        UNHAPPY(4);
        ;

        private final int value;

        public int value() {
            return value;
        }

        FeelingOnMajorType(int value) {
            this.value = value;
        }

        /**
         * Unknown codes fall back to UNHAPPY (4) rather than NONE (0), so getTypeFromValue(4) and
         * getTypeFromValue(99) both return UNHAPPY.
         */
        public static FeelingOnMajorType getTypeFromValue(int value) {
            for (FeelingOnMajorType type : FeelingOnMajorType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return UNHAPPY;
        }
    }

    public enum InstitutionType {
        TECHNICAL_TRADE_SCHOOL(0),
        COMMUNITY_COLLEGE(1),
        PUBLIC_UNIVERSITY(2),
        PRIVATE_UNIVERSITY(3);
        ;

        private final int value;

        public int value() {
            return value;
        }

        InstitutionType(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 to 3 returns PRIVATE_UNIVERSITY, the same result as code 3.
         */
        public static InstitutionType getTypeFromValue(int value) {
            for (InstitutionType type : InstitutionType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return PRIVATE_UNIVERSITY;
        }
    }
}
