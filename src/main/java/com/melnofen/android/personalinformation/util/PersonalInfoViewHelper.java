/*
 * Maps each answer constant from the three PersonalInfoTypes enums to an Android resource id, with
 * one set of methods returning label strings and the other returning icon drawables. Each method
 * starts from 0 and fills the id in a switch, so a constant without a case yields 0. UNSPECIFIED
 * has a string, the question text, but no icon, so the icon methods return 0 for it. Passing null
 * to any method throws NullPointerException, because switching on a null enum does.
 */
package com.melnofen.android.personalinformation.util;

import com.melnofen.android.personalinformation.R;
import com.melnofen.android.personalinformation.data.PersonalInfoTypes;

public class PersonalInfoViewHelper {
    /**
     * UNSPECIFIED maps to the question string rather than to an answer, so an unanswered choice
     * displays the prompt itself.
     */
    public static int getStringResIdFromCommitmentsType(PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum commitmentsOutsideSchoolType) {
        // This stays 0 only when a constant reaches default; all five current constants have a
        // case.
        int id = 0;
        switch (commitmentsOutsideSchoolType) {
        case UNSPECIFIED:
            id = R.string.bbplanner_personal_information_commitments_question;
            break;
        case NONE:
            id = R.string.bbplanner_personal_information_commitments_none;
            break;
        case A_FEW:
            id = R.string.bbplanner_personal_information_commitments_a_few;
            break;
        case A_LOT:
            id = R.string.bbplanner_personal_information_commitments_a_lot;
            break;
        case TOO_MANY:
            id = R.string.bbplanner_personal_information_commitments_too_many;
            break;
        default:
            break;
        }

        return id;
    }

    /**
     * Covers all six FeelingOnMajorTypeEnum constants, and UNSPECIFIED again gives the question
     * string.
     */
    public static int getStringResIdFromMajorType(PersonalInfoTypes.FeelingOnMajorTypeEnum feelingOnMajorType) {
        int id = 0;
        switch (feelingOnMajorType) {
        case UNSPECIFIED:
            id = R.string.bbplanner_personal_information_major_feeling_question;
            break;
        case NO_MAJOR:
            id = R.string.bbplanner_personal_information_major_feeling_no_major;
            break;
        case THRILLED:
            id = R.string.bbplanner_personal_information_major_feeling_thrilled;
            break;
        case HAPPY:
            id = R.string.bbplanner_personal_information_major_feeling_happy;
            break;
        case SATISFIED:
            id = R.string.bbplanner_personal_information_major_feeling_satisfied;
            break;
        case UNHAPPY:
            id = R.string.bbplanner_personal_information_major_feeling_unhappy;
            break;
        default:
            break;
        }

        return id;
    }

    /**
     * Covers all six FeelingOnLoanTypeEnum constants, with UNSPECIFIED giving the loan question
     * string.
     */
    public static int getStringResIdFromLoanType(PersonalInfoTypes.FeelingOnLoanTypeEnum feelingOnLoanType) {
        int id = 0;
        switch (feelingOnLoanType) {
        case UNSPECIFIED:
            id = R.string.bbplanner_personal_information_loan_feeling_question;
            break;
        case NO_LOANS:
            id = R.string.bbplanner_personal_information_loan_feeling_no_loans;
            break;
        case CONFIDENT:
            id = R.string.bbplanner_personal_information_loan_feeling_confident;
            break;
        case FINE:
            id = R.string.bbplanner_personal_information_loan_feeling_fine;
            break;
        case CONFUSED:
            id = R.string.bbplanner_personal_information_loan_feeling_confused;
            break;
        case OVERWHELMED:
            id = R.string.bbplanner_personal_information_loan_feeling_overwhelmed;
            break;
        default:
            break;
        }

        return id;
    }

    /**
     * UNSPECIFIED has no case and returns 0, so only the four answered choices get an icon.
     */
    public static int getIconResIdFromCommitmentType(PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum commitmentsOutsideSchoolType) {
        int id = 0;
        switch (commitmentsOutsideSchoolType) {
        case NONE:
            id = R.drawable.planner_ftue_getting_started_page_commitments_none;
            break;
        case A_FEW:
            id = R.drawable.planner_ftue_getting_started_page_commitments_a_few;
            break;
        case A_LOT:
            id = R.drawable.planner_ftue_getting_started_page_commitments_a_lot;
            break;
        case TOO_MANY:
            id = R.drawable.planner_ftue_getting_started_page_commitments_too_many;
            break;
        default:
            break;
        }

        return id;
    }

    /**
     * UNSPECIFIED returns 0. NO_MAJOR uses the no-info icon rather than an icon of its own.
     */
    public static int getIconResIdFromMajorType(PersonalInfoTypes.FeelingOnMajorTypeEnum feelingOnMajorType) {
        int id = 0;
        switch (feelingOnMajorType) {
        case NO_MAJOR:
            id = R.drawable.planner_emotions_icon_no_info;
            break;
        case THRILLED:
            id = R.drawable.planner_emotions_icon_thrilled;
            break;
        case HAPPY:
            // This drawable is shared with the loan choice CONFIDENT, so replacing it changes both
            // icons.
            id = R.drawable.planner_emotions_icon_happy_confident;
            break;
        case SATISFIED:
            // This drawable is shared with the loan choice FINE.
            id = R.drawable.planner_emotions_icon_satisfied_fine;
            break;
        case UNHAPPY:
            id = R.drawable.planner_emotions_icon_unhappy;
            break;
        default:
            break;
        }

        return id;
    }

    /**
     * UNSPECIFIED returns 0, matching the other icon methods.
     */
    public static int getIconResIdFromLoanType(PersonalInfoTypes.FeelingOnLoanTypeEnum feelingOnLoanType) {
        int id = 0;
        switch (feelingOnLoanType) {
        case NO_LOANS:
            id = R.drawable.planner_emotions_icon_no_loans;
            break;
        case CONFIDENT:
            // This is the same drawable as the major choice HAPPY.
            id = R.drawable.planner_emotions_icon_happy_confident;
            break;
        case FINE:
            // This is the same drawable as the major choice SATISFIED.
            id = R.drawable.planner_emotions_icon_satisfied_fine;
            break;
        case CONFUSED:
            id = R.drawable.planner_emotions_icon_confused;
            break;
        case OVERWHELMED:
            id = R.drawable.planner_emotions_icon_overwhelmed;
            break;
        default:
            break;
        }

        return id;
    }
}
