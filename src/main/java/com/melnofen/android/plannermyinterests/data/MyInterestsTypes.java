/*
 * Defines two fixed catalogs of interest choices, each constant tied to a stable integer id that
 * can be stored as a plain int and turned back into a constant with fromId. InterestsTypeEnum
 * lists topic areas and FundamentalInterestsTypeEnum lists broader motivations; both use id 0 for
 * UNSPECIFIED.
 */
package com.melnofen.android.plannermyinterests.data;

import android.support.annotation.Nullable;

public interface MyInterestsTypes {

    enum InterestsTypeEnum {
        UNSPECIFIED(0),
        ACTING_THEATER(1),
        ACTING_SPORTS(2),
        ARMED_SERVICES(3),
        ART(4),
        BUSINESS(5),
        DESIGN(6),
        EDUCATION(7),
        ENGINEERING(8),
        ENTREPRENEURSHIP(9),
        ENVIRONMENT_NATURE(10),
        FASHION(11),
        FILM(12),
        FOOD(13),
        GOVERNMENT(14),
        JOURNALISM(15),
        LAW(16),
        MEDICINE(17),
        MUSIC(18),
        NON_PROFIT_ORGANIZATIONS(19),
        NUMBERS(20),
        PHILOSOPHY_RELIGION(21),
        POLITICS(22),
        RADIO(23),
        SCIENCE(24),
        SPORTS(25),
        TECHNOLOGY(26),
        TELEVISION(27),
        TRAVEL(28),
        WRITING(29);

        /**
         * Lookups go by this id, not by ordinal(); here each id happens to equal the constant's
         * position, 0 to 29.
         */
        int mId;

        InterestsTypeEnum(int id) {
            mId = id;
        }

        @Nullable
        public static InterestsTypeEnum fromId(int id) {
            for (int i = 0; i < InterestsTypeEnum.values().length; i++) {
                if (InterestsTypeEnum.values()[i].getId() == id) {
                    return InterestsTypeEnum.values()[i];
                }
            }
            return InterestsTypeEnum.UNSPECIFIED;
        }

        public int getId() {
            return mId;
        }
    }

    enum FundamentalInterestsTypeEnum {
        UNSPECIFIED(0),
        ACCOMPLISHING_GOALS(1),
        BEING_CREATIVE(2),
        BEING_PHYSICALLY_ACTIVE(3),
        BUILDING_THINGS(4),
        COMMUNICATION_SHARING_STORIES(5),
        HELPING_PEOPLE(6),
        LEARNING_CHALLENGING_MY_SELF(7),
        PROBLEM_SOLVING(8),
        TEACHING_MENTORING(9),
        UPHOLDING_A_CAUSE_I_BELIEVE_IN(10),
        WORKING_INDEPENDENTLY(11),
        WORKING_WITH_OTHERS(12);

        /**
         * Ids run 0 to 12 in declaration order, with UNSPECIFIED at 0.
         */
        int mId;

        FundamentalInterestsTypeEnum(int id) {
            mId = id;
        }

        @Nullable
        public static FundamentalInterestsTypeEnum fromId(int id) {
            for (int i = 0; i < MyInterestsTypes.FundamentalInterestsTypeEnum.values().length; i++) {
                if (MyInterestsTypes.FundamentalInterestsTypeEnum.values()[i].getId() == id) {
                    return MyInterestsTypes.FundamentalInterestsTypeEnum.values()[i];
                }
            }
            return MyInterestsTypes.FundamentalInterestsTypeEnum.UNSPECIFIED;
        }

        public int getId() {
            return mId;
        }
    }
}
