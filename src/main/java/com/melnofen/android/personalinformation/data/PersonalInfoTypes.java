/*
 * Defines three enums of answer choices, each tying a constant to a stored int id. fromId turns a
 * stored id back into a constant, and getId goes the other way. In all three enums the ids run
 * from 0 upward in declaration order, and 0 is always UNSPECIFIED.
 */
package com.melnofen.android.personalinformation.data;

public interface PersonalInfoTypes {
    enum CommitmentsOutsideSchoolTypeEnum {
        UNSPECIFIED(0),
        NONE(1),
        A_FEW(2),
        A_LOT(3),
        TOO_MANY(4);

        int mId;

        private CommitmentsOutsideSchoolTypeEnum(int id) {
            this.mId = id;
        }

        /**
         * Scans values() in order for the matching id. An unknown id falls back to UNSPECIFIED
         * instead of failing, so fromId(3) gives A_LOT while fromId(9) or fromId(-1) gives
         * UNSPECIFIED.
         */
        public static CommitmentsOutsideSchoolTypeEnum fromId(int id) {
            for (int i = 0; i < CommitmentsOutsideSchoolTypeEnum.values().length; ++i) {
                if (CommitmentsOutsideSchoolTypeEnum.values()[i].mId == id) {
                    return CommitmentsOutsideSchoolTypeEnum.values()[i];
                }
            }

            return UNSPECIFIED;
        }

        public int getId() {
            return mId;
        }
    }

    enum FeelingOnMajorTypeEnum {
        UNSPECIFIED(0),
        NO_MAJOR(1),
        THRILLED(2),
        HAPPY(3),
        SATISFIED(4),
        UNHAPPY(5);

        int mId;

        private FeelingOnMajorTypeEnum(int id) {
            this.mId = id;
        }

        /**
         * Uses the same lookup as the other enums: fromId(5) gives UNHAPPY, and any id outside
         * 0..5 gives UNSPECIFIED.
         */
        public static FeelingOnMajorTypeEnum fromId(int id) {
            for (int i = 0; i < FeelingOnMajorTypeEnum.values().length; ++i) {
                if (FeelingOnMajorTypeEnum.values()[i].mId == id) {
                    return FeelingOnMajorTypeEnum.values()[i];
                }
            }

            return UNSPECIFIED;
        }

        public int getId() {
            return mId;
        }
    }

    enum FeelingOnLoanTypeEnum {
        UNSPECIFIED(0),
        NO_LOANS(1),
        CONFIDENT(2),
        FINE(3),
        CONFUSED(4),
        OVERWHELMED(5);

        int mId;

        private FeelingOnLoanTypeEnum(int id) {
            this.mId = id;
        }

        public int getId() {
            return mId;
        }

        /**
         * Unmatched ids such as 6 return UNSPECIFIED rather than throwing.
         */
        public static FeelingOnLoanTypeEnum fromId(int id) {
            for (int i = 0; i < FeelingOnLoanTypeEnum.values().length; ++i) {
                if (FeelingOnLoanTypeEnum.values()[i].mId == id) {
                    return FeelingOnLoanTypeEnum.values()[i];
                }
            }

            return UNSPECIFIED;
        }
    }
}
