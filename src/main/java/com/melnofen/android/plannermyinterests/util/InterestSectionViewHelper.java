/*
 * Maps interest enum values to Android resource ids for drawing an interest section: a color
 * resource for the background, a drawable for the icon and a string resource for the label. Each
 * method is a static switch over one enum, with an int preset to 0 and overwritten by the matching
 * case, so a value without a case yields 0, which Android never uses as a resource id.
 * InterestsTypeEnum and FundamentalInterestsTypeEnum each get their own overloads of
 * getBackgroundColor and getIconResId, plus one label method apiece. The results are resource
 * references that callers still resolve, for example through a Context, before use.
 */
package com.melnofen.android.plannermyinterests.util;

import android.support.annotation.ColorRes;

import com.melnofen.android.plannermyinterests.R;
import com.melnofen.android.plannermyinterests.data.MyInterestsTypes;

public class InterestSectionViewHelper {

    @ColorRes
    public static int getBackgroundColor(MyInterestsTypes.InterestsTypeEnum type) {
        // Stays 0 only if no case matches; each InterestsTypeEnum constant has a case, so 0 would
        // come back only for a constant added to the enum without one here. A null type throws
        // NullPointerException at the switch.
        int color = 0;
        switch (type) {
            // UNSPECIFIED gets white here, whereas getIconResId has no case for it at all.
            case UNSPECIFIED:
                color = R.color.bbkit_white;
                break;
            // Colors are not unique per type: bbkit_purple is shared by ACTING_THEATER, LAW, RADIO
            // and TECHNOLOGY, so the color alone cannot identify an interest.
            case ACTING_THEATER:
                color = R.color.bbkit_purple;
                break;
            // bb_stu_blue is also used by ENTREPRENEURSHIP and GOVERNMENT.
            case ACTING_SPORTS:
                color = R.color.bb_stu_blue;
                break;
            // bbkit_light_grey is shared with FASHION.
            case ARMED_SERVICES:
                color = R.color.bbkit_light_grey;
                break;
            // yellow is reused for NON_PROFIT_ORGANIZATIONS, NUMBERS and TRAVEL.
            case ART:
                color = R.color.yellow;
                break;
            // bb_stu_orange is shared with SCIENCE.
            case BUSINESS:
                color = R.color.bb_stu_orange;
                break;
            case DESIGN:
                color = R.color.bb_stu_yellow_green;
                break;
            case EDUCATION:
                color = R.color.bb_stu_green;
                break;
            // bb_stu_teal is shared with FILM, MUSIC and TELEVISION.
            case ENGINEERING:
                color = R.color.bb_stu_teal;
                break;
            case ENTREPRENEURSHIP:
                color = R.color.bb_stu_blue;
                break;
            // bright_blue also serves FOOD, MEDICINE and PHILOSOPHY_RELIGION.
            case ENVIRONMENT_NATURE:
                color = R.color.bright_blue;
                break;
            case FASHION:
                color = R.color.bbkit_light_grey;
                break;
            case FILM:
                color = R.color.bb_stu_teal;
                break;
            case FOOD:
                color = R.color.bright_blue;
                break;
            case GOVERNMENT:
                color = R.color.bb_stu_blue;
                break;
            case JOURNALISM:
                color = R.color.bb_stu_magenta;
                break;
            case LAW:
                color = R.color.bbkit_purple;
                break;
            case MEDICINE:
                color = R.color.bright_blue;
                break;
            case MUSIC:
                color = R.color.bb_stu_teal;
                break;
            case NON_PROFIT_ORGANIZATIONS:
                color = R.color.yellow;
                break;
            case NUMBERS:
                color = R.color.yellow;
                break;
            case PHILOSOPHY_RELIGION:
                color = R.color.bright_blue;
                break;
            // bb_stu_blue_green is shared with SPORTS.
            case POLITICS:
                color = R.color.bb_stu_blue_green;
                break;
            case RADIO:
                color = R.color.bbkit_purple;
                break;
            case SCIENCE:
                color = R.color.bb_stu_orange;
                break;
            case SPORTS:
                color = R.color.bb_stu_blue_green;
                break;
            case TECHNOLOGY:
                color = R.color.bbkit_purple;
                break;
            case TELEVISION:
                color = R.color.bb_stu_teal;
                break;
            case TRAVEL:
                color = R.color.yellow;
                break;
            // Apart from UNSPECIFIED's white, pink here, JOURNALISM's magenta, DESIGN's yellow
            // green and EDUCATION's green are the only colors used by a single InterestsTypeEnum
            // value.
            case WRITING:
                color = R.color.bb_stu_pink;
                break;
        }

        // Callers resolve this id to an actual color before applying it to a view.
        return color;
    }

    /**
     * Returns a drawable resource id. There is no UNSPECIFIED case, so UNSPECIFIED, including the
     * fallback that InterestsTypeEnum.fromId returns for an unknown id, comes back as 0, meaning
     * no icon.
     */
    public static int getIconResId(MyInterestsTypes.InterestsTypeEnum type) {
        int resId = 0;
        switch (type) {
            case ACTING_THEATER:
                resId = R.drawable.planner_interest_acting_theater;
                break;
            case ACTING_SPORTS:
                resId = R.drawable.planner_interest_action_sports;
                break;
            case ARMED_SERVICES:
                resId = R.drawable.planner_interest_armed_services;
                break;
            case ART:
                resId = R.drawable.planner_interest_art;
                break;
            case BUSINESS:
                resId = R.drawable.planner_interest_business;
                break;
            case DESIGN:
                resId = R.drawable.planner_interest_design;
                break;
            case EDUCATION:
                resId = R.drawable.planner_interest_education;
                break;
            case ENGINEERING:
                resId = R.drawable.planner_interest_engineering;
                break;
            case ENTREPRENEURSHIP:
                resId = R.drawable.planner_interest_entrepreneurship;
                break;
            case ENVIRONMENT_NATURE:
                resId = R.drawable.planner_interest_environment_nature;
                break;
            case FASHION:
                resId = R.drawable.planner_interest_fashion;
                break;
            case FILM:
                resId = R.drawable.planner_interest_film;
                break;
            case FOOD:
                resId = R.drawable.planner_interest_food;
                break;
            case GOVERNMENT:
                resId = R.drawable.planner_interest_government;
                break;
            case JOURNALISM:
                resId = R.drawable.planner_interest_journalism;
                break;
            case LAW:
                resId = R.drawable.planner_interest_law;
                break;
            case MEDICINE:
                resId = R.drawable.planner_interest_medicine;
                break;
            case MUSIC:
                resId = R.drawable.planner_interest_music;
                break;
            case NON_PROFIT_ORGANIZATIONS:
                resId = R.drawable.planner_interest_non_profit_organization;
                break;
            case NUMBERS:
                resId = R.drawable.planner_interest_numbers;
                break;
            case PHILOSOPHY_RELIGION:
                resId = R.drawable.planner_interest_philosophy_religion;
                break;
            case POLITICS:
                resId = R.drawable.planner_interest_politics;
                break;
            case RADIO:
                resId = R.drawable.planner_interest_radio;
                break;
            case SCIENCE:
                resId = R.drawable.planner_interest_science;
                break;
            case SPORTS:
                resId = R.drawable.planner_interest_sports;
                break;
            case TECHNOLOGY:
                resId = R.drawable.planner_interest_technology;
                break;
            case TELEVISION:
                resId = R.drawable.planner_interest_television;
                break;
            case TRAVEL:
                resId = R.drawable.planner_interest_travel;
                break;
            case WRITING:
                resId = R.drawable.planner_interest_writing;
                break;
        }

        // 0 for UNSPECIFIED or a null-free constant lacking a case; a null type throws at the
        // switch.
        return resId;
    }

    /**
     * Returns a color resource id like the InterestsTypeEnum overload; Java picks between the two
     * by the argument's static enum type.
     */
    public static int getBackgroundColor(MyInterestsTypes.FundamentalInterestsTypeEnum type) {
        // All thirteen FundamentalInterestsTypeEnum constants have a case, so 0 comes back only
        // for a constant added without one; null throws at the switch.
        int color = 0;
        switch (type) {
            case UNSPECIFIED:
                color = R.color.bbkit_white;
                break;

            case ACCOMPLISHING_GOALS:
                color = R.color.bb_stu_blue_green;
                break;

            case BEING_CREATIVE:
                color = R.color.bb_stu_green;
                break;

            case BEING_PHYSICALLY_ACTIVE:
                color = R.color.bright_blue;
                break;

            case BUILDING_THINGS:
                color = R.color.bbkit_purple;
                break;

            // bb_stu_orange is the only color repeated in this overload, shared with
            // WORKING_INDEPENDENTLY; every other fundamental type has its own.
            case COMMUNICATION_SHARING_STORIES:
                color = R.color.bb_stu_orange;
                break;

            case HELPING_PEOPLE:
                color = R.color.bb_stu_teal;
                break;

            case LEARNING_CHALLENGING_MY_SELF:
                color = R.color.bb_stu_magenta;
                break;

            case PROBLEM_SOLVING:
                color = R.color.bb_stu_yellow_green;
                break;

            case TEACHING_MENTORING:
                color = R.color.bb_stu_pink;
                break;

            // dark_blue appears only here and is not part of the InterestsTypeEnum palette.
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                color = R.color.dark_blue;
                break;

            case WORKING_INDEPENDENTLY:
                color = R.color.bb_stu_orange;
                break;

            case WORKING_WITH_OTHERS:
                color = R.color.bbkit_light_grey;
                break;
        }

        // Resolved by the caller like the other color overload.
        return color;
    }

    /**
     * As with the topic icons, UNSPECIFIED has no case and yields 0, so only the twelve named
     * motivations produce an icon.
     */
    public static int getIconResId(MyInterestsTypes.FundamentalInterestsTypeEnum type) {
        int resId = 0;
        switch (type) {
            case ACCOMPLISHING_GOALS:
                resId = R.drawable.planner_interest_accomplishing_goals;
                break;

            case BEING_CREATIVE:
                resId = R.drawable.planner_interest_being_creative;
                break;
            case BEING_PHYSICALLY_ACTIVE:
                resId = R.drawable.planner_interest_being_physically_active;
                break;
            case BUILDING_THINGS:
                resId = R.drawable.planner_interest_building_things;
                break;
            case COMMUNICATION_SHARING_STORIES:
                resId = R.drawable.planner_interest_communicating_sharing_stories;
                break;
            case HELPING_PEOPLE:
                resId = R.drawable.planner_interest_helping_people;
                break;
            case LEARNING_CHALLENGING_MY_SELF:
                resId = R.drawable.planner_interest_learning_challenging_myself;
                break;
            case PROBLEM_SOLVING:
                resId = R.drawable.planner_interest_problem_solving;
                break;
            case TEACHING_MENTORING:
                resId = R.drawable.planner_interest_teaching_mentoring;
                break;
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                resId = R.drawable.planner_interest_upholding_a_cause_i_believe_in;
                break;
            case WORKING_INDEPENDENTLY:
                resId = R.drawable.planner_interest_working_independently;
                break;
            case WORKING_WITH_OTHERS:
                resId = R.drawable.planner_interest_working_with_others;
                break;
        }

        return resId;
    }

    /**
     * Returns the label string resource for a topic interest. isFirstType is read only for
     * UNSPECIFIED: with nothing chosen, true gives the primary question prompt and false the
     * secondary one; for any chosen type the flag is ignored. Example: (UNSPECIFIED, false) gives
     * the secondary question, while (LAW, false) and (LAW, true) both give the law label.
     */
    public static int getStringResIdFromInterestType(MyInterestsTypes.InterestsTypeEnum interestsType, boolean isFirstType){
        // Each constant has a case, so 0 is returned only for a constant added without one; a null
        // interestsType throws at the switch.
        int stringId = 0;
        switch (interestsType) {
            case UNSPECIFIED:
                stringId = isFirstType ? R.string.bbplanner_my_interests_interest_primary_question : R.string.bbplanner_my_interests_interest_secondary_question;
                break;
            case ACTING_THEATER:
                stringId = R.string.bbplanner_my_interests_interest_acting_theater;
                break;
            case ACTING_SPORTS:
                stringId = R.string.bbplanner_my_interests_interest_action_sports;
                break;
            case ARMED_SERVICES:
                stringId = R.string.bbplanner_my_interests_interest_armed_services;
                break;
            case ART:
                stringId = R.string.bbplanner_my_interests_interest_art;
                break;
            case BUSINESS:
                stringId = R.string.bbplanner_my_interests_interest_business;
                break;
            case DESIGN:
                stringId = R.string.bbplanner_my_interests_interest_design;
                break;
            case EDUCATION:
                stringId = R.string.bbplanner_my_interests_interest_education;
                break;
            case ENGINEERING:
                stringId = R.string.bbplanner_my_interests_interest_engineering;
                break;
            case ENTREPRENEURSHIP:
                stringId = R.string.bbplanner_my_interests_interest_entrepreneurship;
                break;
            case ENVIRONMENT_NATURE:
                stringId = R.string.bbplanner_my_interests_interest_environment_nature;
                break;
            case FASHION:
                stringId = R.string.bbplanner_my_interests_interest_fashion;
                break;
            case FILM:
                stringId = R.string.bbplanner_my_interests_interest_film;
                break;
            case FOOD:
                stringId = R.string.bbplanner_my_interests_interest_food;
                break;
            case GOVERNMENT:
                stringId = R.string.bbplanner_my_interests_interest_government;
                break;
            case JOURNALISM:
                stringId = R.string.bbplanner_my_interests_interest_journalism;
                break;
            case LAW:
                stringId = R.string.bbplanner_my_interests_interest_law;
                break;
            case MEDICINE:
                stringId = R.string.bbplanner_my_interests_interest_medicine;
                break;
            case MUSIC:
                stringId = R.string.bbplanner_my_interests_interest_music;
                break;
            case NON_PROFIT_ORGANIZATIONS:
                stringId = R.string.bbplanner_my_interests_interest_nonprofit_organizations;
                break;
            case NUMBERS:
                stringId = R.string.bbplanner_my_interests_interest_numbers;
                break;
            case PHILOSOPHY_RELIGION:
                stringId = R.string.bbplanner_my_interests_interest_philosophy_religion;
                break;
            case POLITICS:
                stringId = R.string.bbplanner_my_interests_interest_politics;
                break;
            case RADIO:
                stringId = R.string.bbplanner_my_interests_interest_radio;
                break;
            case SCIENCE:
                stringId = R.string.bbplanner_my_interests_interest_science;
                break;
            case SPORTS:
                stringId = R.string.bbplanner_my_interests_interest_sports;
                break;
            case TECHNOLOGY:
                stringId = R.string.bbplanner_my_interests_interest_technology;
                break;
            case TELEVISION:
                stringId = R.string.bbplanner_my_interests_interest_television;
                break;
            case TRAVEL:
                stringId = R.string.bbplanner_my_interests_interest_travel;
                break;
            case WRITING:
                stringId = R.string.bbplanner_my_interests_interest_writing;
                break;
        }

        // Never 0 for a current constant, since UNSPECIFIED also resolves to a prompt string.
        return stringId;
    }

    /**
     * Label lookup for fundamental interests; it takes no slot flag, matching the single
     * fundamental field in MyInterestsData.
     */
    public static int getStringResIdFromFundamentalInterestsType(MyInterestsTypes.FundamentalInterestsTypeEnum fundamentalInterestsType){
        int stringId = 0;
        switch (fundamentalInterestsType) {
            // UNSPECIFIED returns the foundation question prompt rather than 0, so each constant,
            // including the unset one, has a label.
            case UNSPECIFIED:
                stringId = R.string.bbplanner_my_interests_foundation_question;
                break;

            case ACCOMPLISHING_GOALS:
                stringId = R.string.bbplanner_my_interests_foundation_accomplishing_goals;
                break;

            case BEING_CREATIVE:
                stringId = R.string.bbplanner_my_interests_foundation_being_creative;
                break;

            case BEING_PHYSICALLY_ACTIVE:
                stringId = R.string.bbplanner_my_interests_foundation_being_physically_active;
                break;

            case BUILDING_THINGS:
                stringId = R.string.bbplanner_my_interests_foundation_building_things;
                break;

            case COMMUNICATION_SHARING_STORIES:
                stringId = R.string.bbplanner_my_interests_foundation_communicating_sharing_stories;
                break;

            case HELPING_PEOPLE:
                stringId = R.string.bbplanner_my_interests_foundation_helping_people;
                break;

            case LEARNING_CHALLENGING_MY_SELF:
                stringId = R.string.bbplanner_my_interests_foundation_learning_challenging_myself;
                break;

            case PROBLEM_SOLVING:
                stringId = R.string.bbplanner_my_interests_foundation_problem_solving;
                break;

            case TEACHING_MENTORING:
                stringId = R.string.bbplanner_my_interests_foundation_teaching_mentoring;
                break;

            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                stringId = R.string.bbplanner_my_interests_foundation_upholding_a_cause_i_believe_in;
                break;

            case WORKING_INDEPENDENTLY:
                stringId = R.string.bbplanner_my_interests_foundation_working_independently;
                break;

            case WORKING_WITH_OTHERS:
                stringId = R.string.bbplanner_my_interests_foundation_working_with_others;
                break;

        }

        // 0 only when no case matched; with all thirteen constants covered, a 0 here means the
        // enum gained a value this switch lacks.
        return stringId;
    }
}
