/*
 * Builds the option lists for two pickers, foundations and interests, from two nested enums whose
 * constants each carry a local numeric id and a string resource id. Each build method walks
 * values() in declaration order and creates one data object per constant. That object gets the
 * local id as a decimal string, an SDK id from the matching convertTypeToSdkId overload, and a
 * display name resolved through the Context. QUESTION is declared first in both enums, so list
 * index 0 is always its row, and it maps to an empty SDK id. fromId turns a stored local id back
 * into its constant.
 */
package com.melnofen.android.bbplanner.interest.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.interest.data.FoundationOptionData;
import com.melnofen.android.bbplanner.interest.data.InterestOptionData;

import java.util.ArrayList;
import java.util.List;

public class InterestOptionBuildUtil {

    /**
     * Returns a new list with one item per FoundationType, 13 in all, so index i matches
     * FoundationType.values()[i]. The Context must resolve every stringId, because getString
     * throws Resources.NotFoundException for an unknown resource. Example: the BEING_CREATIVE row
     * gets id "2", SDK id "102" and its localized label.
     */
    public static List<FoundationOptionData> buildFoundationOptionData(Context context) {
        List<FoundationOptionData> result = new ArrayList<>();
        for (int i = 0; i < InterestOptionBuildUtil.FoundationType.values().length; i++) {
            FoundationOptionData item = new FoundationOptionData();
            InterestOptionBuildUtil.FoundationType type = InterestOptionBuildUtil.FoundationType.values()[i];
            item.setFoundationType(type);
            // The local id becomes a string by concatenation (12 becomes "12"). It is a different
            // value from the SDK id set on the next line, so code comparing selections must use
            // the same kind of id on both sides.
            item.setId(type.getId() + "");
            // The overload is chosen by the static type FoundationType, so this call goes to the
            // foundation mapping and not the interest one.
            item.setSdkId(convertTypeToSdkId(type));
            item.setName(context.getString(type.getStringId()));
            result.add(item);
        }
        return result;
    }

    /**
     * Maps each foundation constant to a fixed SDK id string. The SDK ids do not follow the local
     * id order: HELPING_PEOPLE has local id 6 and SDK id "96", while ACCOMPLISHING_GOALS has 1 and
     * "100". Neither can be worked out from getId() arithmetically, so a new constant needs its
     * own case here. A null type throws NullPointerException at the switch.
     */
    public static String convertTypeToSdkId(InterestOptionBuildUtil.FoundationType type) {
        switch (type) {
            case QUESTION:
                return "";
            case ACCOMPLISHING_GOALS:
                return "100";
            case BEING_CREATIVE:
                return "102";
            case BEING_PHYSICALLY_ACTIVE:
                return "98";
            case BUILDING_THINGS:
                return "103";
            case COMMUNICATION_SHARING_STORIES:
                return "106";
            case HELPING_PEOPLE:
                return "96";
            case LEARNING_CHALLENGING_MY_SELF:
                return "97";
            case PROBLEM_SOLVING:
                return "99";
            case TEACHING_MENTORING:
                return "104";
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                return "107";
            case WORKING_INDEPENDENTLY:
                return "101";
            case WORKING_WITH_OTHERS:
                return "105";
            // Not reached while every constant has a case. A constant added to FoundationType
            // without a case here makes buildFoundationOptionData throw, and no list is built at
            // all.
            default:
                throw new IllegalArgumentException("convertTypeToSdkId type error!");
        }
    }

    /**
     * Same walk as the foundation builder, over the 30 InterestType constants, with one
     * difference. A questionStringId other than -1 replaces the label of the QUESTION row only.
     * Every other row always uses its enum's own string.
     */
    public static List<InterestOptionData> buildInterestOptionData(Context context, int questionStringId) {
        List<InterestOptionData> result = new ArrayList<>();
        for (int i = 0; i < InterestType.values().length; i++) {
            InterestOptionData item = new InterestOptionData();
            InterestType type = InterestType.values()[i];
            item.setInterestOptionType(type);
            item.setId(type.getId() + "");
            // The static type InterestType selects the interest overload of convertTypeToSdkId.
            item.setSdkId(convertTypeToSdkId(type));
            // Example: with questionStringId -1, row 0 shows QUESTION's own string. With any other
            // value, that value goes to getString and must be a valid string resource, or the
            // whole call throws.
            if (type == InterestType.QUESTION && questionStringId != -1) {
                item.setName(context.getString(questionStringId));
            } else {
                item.setName(context.getString(type.getStringId()));
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Maps each interest constant to a fixed SDK id string, and QUESTION to the empty string.
     * Across enum order the ids mostly rise from "49" to "77", but ARMED_SERVICES maps to "4358".
     * So the mapping cannot be derived from the local id: FILM has local id 12 and SDK id "59". A
     * null type throws NullPointerException at the switch.
     */
    public static String convertTypeToSdkId(InterestType type) {
        switch (type) {
            case QUESTION:
                return "";
            case ACTING_THEATER:
                return "49";
            case ACTING_SPORTS:
                return "50";
            case ARMED_SERVICES:
                return "4358";
            case ART:
                return "51";
            case BUSINESS:
                return "52";
            case DESIGN:
                return "53";
            case EDUCATION:
                return "54";
            case ENGINEERING:
                return "55";
            case ENTREPRENEURSHIP:
                return "56";
            case ENVIRONMENT_NATURE:
                return "57";
            case FASHION:
                return "58";
            case FILM:
                return "59";
            case FOOD:
                return "60";
            case GOVERNMENT:
                return "61";
            case JOURNALISM:
                return "62";
            case LAW:
                return "63";
            case MEDICINE:
                return "64";
            case MUSIC:
                return "65";
            case NON_PROFIT_ORGANIZATIONS:
                return "67";
            case NUMBERS:
                return "68";
            case PHILOSOPHY_RELIGION:
                return "69";
            case POLITICS:
                return "70";
            case RADIO:
                return "71";
            case SCIENCE:
                return "72";
            case SPORTS:
                return "73";
            case TECHNOLOGY:
                return "74";
            case TELEVISION:
                return "75";
            case TRAVEL:
                return "76";
            case WRITING:
                return "77";
            // As in the foundation overload, this is reached only by a constant with no case
            // above, and it then aborts buildInterestOptionData for every row.
            default:
                throw new IllegalArgumentException("convertTypeToSdkId type error!");
        }
    }

    /**
     * Declaration order fixes list order, and the local ids 0 to 12 equal each constant's ordinal.
     * Inserting a constant in the middle shifts the list indices. A new constant also needs a case
     * in convertTypeToSdkId and in each InterestSectionViewHelper switch over this type.
     */
    public enum FoundationType {
        QUESTION(0, R.string.student_planner_ftue_interest_page_foundation_selection_question),
        ACCOMPLISHING_GOALS(1, R.string.student_planner_ftue_interest_page_foundation_selection_accomplishing_goals),
        BEING_CREATIVE(2, R.string.student_planner_ftue_interest_page_foundation_selection_being_creative),
        BEING_PHYSICALLY_ACTIVE(3, R.string.student_planner_ftue_interest_page_foundation_selection_being_physically_active),
        BUILDING_THINGS(4, R.string.student_planner_ftue_interest_page_foundation_selection_building_things),
        COMMUNICATION_SHARING_STORIES(5, R.string.student_planner_ftue_interest_page_foundation_selection_communicating_sharing_stories),
        HELPING_PEOPLE(6, R.string.student_planner_ftue_interest_page_foundation_selection_helping_people),
        LEARNING_CHALLENGING_MY_SELF(7, R.string.student_planner_ftue_interest_page_foundation_selection_learning_challenging_myself),
        PROBLEM_SOLVING(8, R.string.student_planner_ftue_interest_page_foundation_selection_problem_solving),
        TEACHING_MENTORING(9, R.string.student_planner_ftue_interest_page_foundation_selection_teaching_mentoring),
        UPHOLDING_A_CAUSE_I_BELIEVE_IN(10, R.string.student_planner_ftue_interest_page_foundation_selection_upholding_a_cause_i_believe_in),
        WORKING_INDEPENDENTLY(11, R.string.student_planner_ftue_interest_page_foundation_selection_working_independently),
        WORKING_WITH_OTHERS(12, R.string.student_planner_ftue_interest_page_foundation_selection_working_with_others);

        /**
         * id is the value stringified into item ids and matched by fromId. stringId is a string
         * resource id that must be resolved through a Context before display.
         */
        int id;
        int stringId;

        FoundationType(int id, int stringId) {
            this.id = id;
            this.stringId = stringId;
        }

        public int getId() {
            return id;
        }

        public int getStringId() {
            return stringId;
        }

        // Falls back to QUESTION when no type has the given id.
        @Nullable
        public static FoundationType fromId(int id) {
            // Linear scan that compares the local id, not the ordinal or the SDK id. Example:
            // fromId(4) returns BUILDING_THINGS, and fromId(99) falls through to QUESTION, the
            // same result as a real id of 0.
            for (int i = 0; i < FoundationType.values().length; i++) {
                if (FoundationType.values()[i].id == id) {
                    return FoundationType.values()[i];
                }
            }
            return FoundationType.QUESTION;
        }
    }

    /**
     * Declaration order fixes list order, and the ids 0 to 29 equal the ordinals. A new constant
     * needs a case in convertTypeToSdkId and in each InterestSectionViewHelper switch over this
     * type.
     */
    public enum InterestType {
        QUESTION(0, R.string.student_planner_ftue_interest_page_interest_a_selection_question),
        ACTING_THEATER(1, R.string.student_planner_ftue_interest_page_interest_selection_acting_theater),
        ACTING_SPORTS(2, R.string.student_planner_ftue_interest_page_interest_selection_action_sports),
        ARMED_SERVICES(3, R.string.student_planner_ftue_interest_page_interest_selection_armed_services),
        ART(4, R.string.student_planner_ftue_interest_page_interest_selection_art),
        BUSINESS(5, R.string.student_planner_ftue_interest_page_interest_selection_business),
        DESIGN(6, R.string.student_planner_ftue_interest_page_interest_selection_design),
        EDUCATION(7, R.string.student_planner_ftue_interest_page_interest_selection_education),
        ENGINEERING(8, R.string.student_planner_ftue_interest_page_interest_selection_engineering),
        ENTREPRENEURSHIP(9, R.string.student_planner_ftue_interest_page_interest_selection_entrepreneurship),
        ENVIRONMENT_NATURE(10, R.string.student_planner_ftue_interest_page_interest_selection_environment_nature),
        FASHION(11, R.string.student_planner_ftue_interest_page_interest_selection_fashion),
        FILM(12, R.string.student_planner_ftue_interest_page_interest_selection_film),
        FOOD(13, R.string.student_planner_ftue_interest_page_interest_selection_food),
        GOVERNMENT(14, R.string.student_planner_ftue_interest_page_interest_selection_government),
        JOURNALISM(15, R.string.student_planner_ftue_interest_page_interest_selection_journalism),
        LAW(16, R.string.student_planner_ftue_interest_page_interest_selection_law),
        MEDICINE(17, R.string.student_planner_ftue_interest_page_interest_selection_medicine),
        MUSIC(18, R.string.student_planner_ftue_interest_page_interest_selection_music),
        NON_PROFIT_ORGANIZATIONS(19, R.string.student_planner_ftue_interest_page_interest_selection_nonprofit_organizations),
        NUMBERS(20, R.string.student_planner_ftue_interest_page_interest_selection_numbers),
        PHILOSOPHY_RELIGION(21, R.string.student_planner_ftue_interest_page_interest_selection_philosophy_religion),
        POLITICS(22, R.string.student_planner_ftue_interest_page_interest_selection_politics),
        RADIO(23, R.string.student_planner_ftue_interest_page_interest_selection_radio),
        SCIENCE(24, R.string.student_planner_ftue_interest_page_interest_selection_science),
        SPORTS(25, R.string.student_planner_ftue_interest_page_interest_selection_sports),
        TECHNOLOGY(26, R.string.student_planner_ftue_interest_page_interest_selection_technology),
        TELEVISION(27, R.string.student_planner_ftue_interest_page_interest_selection_television),
        TRAVEL(28, R.string.student_planner_ftue_interest_page_interest_selection_travel),
        WRITING(29, R.string.student_planner_ftue_interest_page_interest_selection_writing);

        /**
         * id is stringified into item ids and matched by fromId. stringId is the default label
         * resource, which is overridden only for QUESTION when buildInterestOptionData receives a
         * questionStringId.
         */
        int id;
        int stringId;

        InterestType(int id, int stringId) {
            this.id = id;
            this.stringId = stringId;
        }

        public int getId() {
            return id;
        }

        public int getStringId() {
            return stringId;
        }

        // Falls back to QUESTION when no type has the given id.
        @Nullable
        public static InterestType fromId(int id) {
            // Matches on the local id field. Example: fromId(25) returns SPORTS, and fromId(-1)
            // returns QUESTION, so the caller cannot tell an unknown id from the QUESTION id 0.
            for (int i = 0; i < InterestType.values().length; i++) {
                if (InterestType.values()[i].id == id) {
                    return InterestType.values()[i];
                }
            }
            return InterestType.QUESTION;
        }

    }
}
