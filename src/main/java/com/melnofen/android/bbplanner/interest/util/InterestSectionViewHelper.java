/*
 * Supplies view attributes for the option rows built by InterestOptionBuildUtil: whether to show
 * an image, which drawable to use, which background color to paint and which text to display. Each
 * attribute is picked by a switch on the row's enum type, with parallel overloads for interest
 * rows and foundation rows. The overloads that take data objects unwrap the type and delegate to
 * the overloads that take the type. Icon lookups return -1 for QUESTION, and isShowImage relies on
 * that, so the QUESTION row is drawn with a transparent background and no image. Colors come back
 * as color values resolved through the Context's resources, while icons come back as unresolved
 * drawable resource ids.
 */
package com.melnofen.android.bbplanner.interest.util;

import android.content.Context;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.interest.data.FoundationOptionData;
import com.melnofen.android.bbplanner.interest.data.InterestOptionData;

public class InterestSectionViewHelper {

        /**
         * True only when the type is not QUESTION and the icon lookup returned something other
         * than -1. Example: an ART row gives true and the QUESTION row gives false. Check this
         * before handing getIconResId's result to an image view, because -1 is not a drawable id.
         * A null option throws NullPointerException.
         */
        public static boolean isShowImage(InterestOptionData interestOption) {
            return interestOption.getInterestOptionType() != InterestOptionBuildUtil.InterestType.QUESTION
                    && (getIconResId(interestOption) != -1);
    }

    /**
     * Same rule for foundation rows. Every non-QUESTION FoundationType has a drawable in the
     * mapping below, so this is true for every foundation type except QUESTION.
     */
    public static boolean isShowImage(FoundationOptionData foundationOption) {
        return foundationOption.getFoundationType() != InterestOptionBuildUtil.FoundationType.QUESTION
                && (getIconResId(foundationOption) != -1);
    }

    /**
     * Picks a color resource by type, then resolves it through the Context into a color value.
     * Several types share a color: ACTING_SPORTS, ENTREPRENEURSHIP and GOVERNMENT all use
     * bb_stu_blue, so the color alone does not identify an interest. The starting -1 is replaced
     * in every shown case. A new InterestType needs a case here, or -1 is passed to getColor.
     */
    public static int getBackgroundColor(Context context, InterestOptionData interestOption) {
        int backgroundColor = -1;
        switch (interestOption.getInterestOptionType()) {
            case QUESTION:
                backgroundColor = R.color.transparent;
                break;
            case ACTING_THEATER:
                backgroundColor = R.color.purple;
                break;
            case ACTING_SPORTS:
                backgroundColor = R.color.bb_stu_blue;
                break;
            case ARMED_SERVICES:
                backgroundColor = R.color.light_grey;
                break;
            case ART:
                backgroundColor = R.color.yellow;
                break;
            case BUSINESS:
                backgroundColor = R.color.bb_stu_orange;
                break;
            case DESIGN:
                backgroundColor = R.color.bb_stu_yellow_green;
                break;
            case EDUCATION:
                backgroundColor = R.color.bb_stu_green;
                break;
            case ENGINEERING:
                backgroundColor = R.color.bb_stu_teal;
                break;
            case ENTREPRENEURSHIP:
                backgroundColor = R.color.bb_stu_blue;
                break;
            case ENVIRONMENT_NATURE:
                backgroundColor = R.color.bright_blue;
                break;
            case FASHION:
                backgroundColor = R.color.light_grey;
                break;
            case FILM:
                backgroundColor = R.color.bb_stu_teal;
                break;
            case FOOD:
                backgroundColor = R.color.bright_blue;
                break;
            case GOVERNMENT:
                backgroundColor = R.color.bb_stu_blue;
                break;
            case JOURNALISM:
                backgroundColor = R.color.magenta;
                break;
            case LAW:
                backgroundColor = R.color.purple;
                break;
            case MEDICINE:
                backgroundColor = R.color.bright_blue;
                break;
            case MUSIC:
                backgroundColor = R.color.bb_stu_teal;
                break;
            case NON_PROFIT_ORGANIZATIONS:
                backgroundColor = R.color.yellow;
                break;
            case NUMBERS:
                backgroundColor = R.color.yellow;
                break;
            case PHILOSOPHY_RELIGION:
                backgroundColor = R.color.bright_blue;
                break;
            case POLITICS:
                backgroundColor = R.color.bb_stu_blue_green;
                break;
            case RADIO:
                backgroundColor = R.color.purple;
                break;
            case SCIENCE:
                backgroundColor = R.color.bb_stu_orange;
                break;
            case SPORTS:
                backgroundColor = R.color.bb_stu_blue_green;
                break;
            case TECHNOLOGY:
                backgroundColor = R.color.purple;
                break;
            case TELEVISION:
                backgroundColor = R.color.bb_stu_teal;
                break;
            case TRAVEL:
                backgroundColor = R.color.yellow;
                break;
            case WRITING:
                backgroundColor = R.color.bb_stu_pink;
                break;
        }
        // The returned int is a resolved color value, not a resource id. getColor throws
        // Resources.NotFoundException for an id it cannot find.
        return context.getResources().getColor(backgroundColor);
    }

    /**
     * Only the row's InterestOptionType decides the icon; its id, SDK id and name play no part.
     */
    public static int getIconResId(InterestOptionData interestOption) {
        return getIconResId(interestOption.getInterestOptionType());
    }

    /**
     * Returns a drawable resource id, or -1 when the type has no icon, and QUESTION is the only
     * shown case that keeps -1. The drawable names mostly follow the constant names, but
     * ACTING_SPORTS uses planner_interest_action_sports and NON_PROFIT_ORGANIZATIONS uses
     * planner_interest_non_profit_organization. A null type throws NullPointerException at the
     * switch.
     */
    public static int getIconResId(InterestOptionBuildUtil.InterestType type) {
        int icon = -1;
        switch (type) {
            case QUESTION:
                break;
            case ACTING_THEATER:
                icon = R.drawable.planner_interest_acting_theater;
                break;
            case ACTING_SPORTS:
                icon = R.drawable.planner_interest_action_sports;
                break;
            case ARMED_SERVICES:
                icon = R.drawable.planner_interest_armed_services;
                break;
            case ART:
                icon = R.drawable.planner_interest_art;
                break;
            case BUSINESS:
                icon = R.drawable.planner_interest_business;
                break;
            case DESIGN:
                icon = R.drawable.planner_interest_design;
                break;
            case EDUCATION:
                icon = R.drawable.planner_interest_education;
                break;
            case ENGINEERING:
                icon = R.drawable.planner_interest_engineering;
                break;
            case ENTREPRENEURSHIP:
                icon = R.drawable.planner_interest_entrepreneurship;
                break;
            case ENVIRONMENT_NATURE:
                icon = R.drawable.planner_interest_environment_nature;
                break;
            case FASHION:
                icon = R.drawable.planner_interest_fashion;
                break;
            case FILM:
                icon = R.drawable.planner_interest_film;
                break;
            case FOOD:
                icon = R.drawable.planner_interest_food;
                break;
            case GOVERNMENT:
                icon = R.drawable.planner_interest_government;
                break;
            case JOURNALISM:
                icon = R.drawable.planner_interest_journalism;
                break;
            case LAW:
                icon = R.drawable.planner_interest_law;
                break;
            case MEDICINE:
                icon = R.drawable.planner_interest_medicine;
                break;
            case MUSIC:
                icon = R.drawable.planner_interest_music;
                break;
            case NON_PROFIT_ORGANIZATIONS:
                icon = R.drawable.planner_interest_non_profit_organization;
                break;
            case NUMBERS:
                icon = R.drawable.planner_interest_numbers;
                break;
            case PHILOSOPHY_RELIGION:
                icon = R.drawable.planner_interest_philosophy_religion;
                break;
            case POLITICS:
                icon = R.drawable.planner_interest_politics;
                break;
            case RADIO:
                icon = R.drawable.planner_interest_radio;
                break;
            case SCIENCE:
                icon = R.drawable.planner_interest_science;
                break;
            case SPORTS:
                icon = R.drawable.planner_interest_sports;
                break;
            case TECHNOLOGY:
                icon = R.drawable.planner_interest_technology;
                break;
            case TELEVISION:
                icon = R.drawable.planner_interest_television;
                break;
            case TRAVEL:
                icon = R.drawable.planner_interest_travel;
                break;
            case WRITING:
                icon = R.drawable.planner_interest_writing;
                break;
        }
        return icon;
    }

    /**
     * Interest rows return the label resolved at build time. For the QUESTION row that label
     * includes any questionStringId override passed to buildInterestOptionData, so the text is not
     * looked up again here.
     */
    public static String getTextName(InterestOptionData interestOption) {
        return interestOption.getName();
    }

    /**
     * Foundation rows return the enum's string resource id rather than the stored name, so the
     * caller resolves it. This matches the name set by buildFoundationOptionData because both come
     * from the same stringId. A name changed later on the data object is ignored here.
     */
    public static int getTextResId(FoundationOptionData foundationOption) {
        return foundationOption.getFoundationType().getStringId();
    }


    /**
     * Same scheme as the interest overload, over the 13 foundation types.
     * COMMUNICATION_SHARING_STORIES and WORKING_INDEPENDENTLY share bb_stu_orange. A new
     * FoundationType needs a case here, or -1 reaches getColor.
     */
    public static int getBackgroundColor(Context context, FoundationOptionData foundationOption) {
        int backgroundColor = -1;
        switch (foundationOption.getFoundationType()) {
            case QUESTION:
                backgroundColor = R.color.transparent;
                break;
            case ACCOMPLISHING_GOALS:
                backgroundColor = R.color.bb_stu_blue_green;
                break;
            case BEING_CREATIVE:
                backgroundColor = R.color.bb_stu_green;
                break;
            case BEING_PHYSICALLY_ACTIVE:
                backgroundColor = R.color.bright_blue;
                break;
            case BUILDING_THINGS:
                backgroundColor = R.color.purple;
                break;
            case COMMUNICATION_SHARING_STORIES:
                backgroundColor = R.color.bb_stu_orange;
                break;
            case HELPING_PEOPLE:
                backgroundColor = R.color.bb_stu_teal;
                break;
            case LEARNING_CHALLENGING_MY_SELF:
                backgroundColor = R.color.magenta;
                break;
            case PROBLEM_SOLVING:
                backgroundColor = R.color.bb_stu_yellow_green;
                break;
            case TEACHING_MENTORING:
                backgroundColor = R.color.bb_stu_pink;
                break;
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                backgroundColor = R.color.dark_blue;
                break;
            case WORKING_INDEPENDENTLY:
                backgroundColor = R.color.bb_stu_orange;
                break;
            case WORKING_WITH_OTHERS:
                backgroundColor = R.color.light_grey;
                break;
        }
        // Resolved through the Context's resources into a color value, exactly as in the interest
        // overload.
        return context.getResources().getColor(backgroundColor);
    }

    /**
     * Returns a drawable resource id, or -1 for QUESTION, the only foundation case without an
     * icon. isShowImage relies on that -1 to hide the image on the QUESTION row. A null type
     * throws NullPointerException.
     */
    public static int getIconResId(InterestOptionBuildUtil.FoundationType type) {
        int icon = -1;
        switch (type) {
            case QUESTION:
                break;
            case ACCOMPLISHING_GOALS:
                icon = R.drawable.planner_interest_accomplishing_goals;
                break;
            case BEING_CREATIVE:
                icon = R.drawable.planner_interest_being_creative;
                break;
            case BEING_PHYSICALLY_ACTIVE:
                icon = R.drawable.planner_interest_being_physically_active;
                break;
            case BUILDING_THINGS:
                icon = R.drawable.planner_interest_building_things;
                break;
            case COMMUNICATION_SHARING_STORIES:
                icon = R.drawable.planner_interest_communicating_sharing_stories;
                break;
            case HELPING_PEOPLE:
                icon = R.drawable.planner_interest_helping_people;
                break;
            case LEARNING_CHALLENGING_MY_SELF:
                icon = R.drawable.planner_interest_learning_challenging_myself;
                break;
            case PROBLEM_SOLVING:
                icon = R.drawable.planner_interest_problem_solving;
                break;
            case TEACHING_MENTORING:
                icon = R.drawable.planner_interest_teaching_mentoring;
                break;
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                icon = R.drawable.planner_interest_upholding_a_cause_i_believe_in;
                break;
            case WORKING_INDEPENDENTLY:
                icon = R.drawable.planner_interest_working_independently;
                break;
            case WORKING_WITH_OTHERS:
                icon = R.drawable.planner_interest_working_with_others;
                break;
        }
        return icon;
    }

    /**
     * Delegates on the row's FoundationType alone, so two rows with the same type always get the
     * same icon.
     */
    public static int getIconResId(FoundationOptionData foundationOptionData) {
        return getIconResId(foundationOptionData.getFoundationType());
    }
}
