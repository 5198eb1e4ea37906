/*
 * Builds the three question sets (school type, time in school, student loan) and checks whether a
 * full set of answers has been given. Each builder makes a PersonalInfoData of its category and
 * adds one option per enum constant in declaration order, so list position equals the option's
 * index and position 0 is always the QUESTION placeholder. Each option gets an sdk id from a
 * private switch that maps the option to its index minus one, as a string, with QUESTION mapped to
 * "-1". Every call returns a fresh object, so callers may change the lists without affecting each
 * other.
 */
package com.melnofen.android.bbplanner.personalinfo.util;

import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;
import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData$DataType;
import com.melnofen.android.bbplanner.personalinfo.data.SchoolSwipeData;
import com.melnofen.android.bbplanner.personalinfo.data.SchoolSwipeData$DataType;
import com.melnofen.android.bbplanner.personalinfo.data.StudentLoanSwipeData;
import com.melnofen.android.bbplanner.personalinfo.data.StudentLoanSwipeData$DataType;
import com.melnofen.android.bbplanner.personalinfo.data.TimeInSwipeData;
import com.melnofen.android.bbplanner.personalinfo.data.TimeInSwipeData$DataType;

public class PersonalInfoDataUtil {

    /**
     * Returns five options, from QUESTION at position 0 to PRIVATE_UNIVERSITY at position 4.
     */
    public static PersonalInfoData getSchoolPersonalInfoData() {
        PersonalInfoData personalInfoData = new PersonalInfoData(PersonalInfoData$DataType.SCHOOL_TYPE);
        for (SchoolSwipeData$DataType dataType : SchoolSwipeData$DataType.values()) {
            SchoolSwipeData schoolSwipeData = new SchoolSwipeData(dataType);
            // The sdk id is derived from the enum, for example COMMUNITY_COLLEGE with index 2 gets
            // "1".
            schoolSwipeData.setSdkId(convertSchoolTypeToSdkId(dataType));
            personalInfoData.addSwipeData(schoolSwipeData);
        }
        return personalInfoData;
    }

    /**
     * Returns six options, from QUESTION at position 0 to UNHAPPY at position 5.
     */
    public static PersonalInfoData getTimeInPersonalInfoData() {
        PersonalInfoData personalInfoData = new PersonalInfoData(PersonalInfoData$DataType.TIME_IN_SCHOOL);
        for (TimeInSwipeData$DataType dataType : TimeInSwipeData$DataType.values()) {
            TimeInSwipeData timeInSwipeData = new TimeInSwipeData(dataType);
            timeInSwipeData.setSdkId(convertTimeInTypeToSdkId(dataType));
            personalInfoData.addSwipeData(timeInSwipeData);
        }
        return personalInfoData;
    }

    /**
     * Returns six options, from QUESTION at position 0 to OVERWHELMED at position 5.
     */
    public static PersonalInfoData getStudentLoanPersonalInfoData() {
        PersonalInfoData personalInfoData = new PersonalInfoData(PersonalInfoData$DataType.STUDENT_LOAN);
        for (StudentLoanSwipeData$DataType dataType : StudentLoanSwipeData$DataType.values()) {
            StudentLoanSwipeData studentLoanSwipeData = new StudentLoanSwipeData(dataType);
            studentLoanSwipeData.setSdkId(convertStudentLoanTypeToSdkId(dataType));
            personalInfoData.addSwipeData(studentLoanSwipeData);
        }
        return personalInfoData;
    }

    /**
     * Each argument is an enum index, and QUESTION is index 0 in all three enums, so the result is
     * true only when no index is 0. For example (2, 0, 3) gives false because the time-in answer
     * is still the question, while (2, 1, 3) gives true. Any other value, including negatives or
     * indexes beyond the enum, counts as answered.
     */
    public static boolean isAllPersonalInfoValid(int schoolTypeIndex, int timeInIndex, int studentLoanIndex) {
        return schoolTypeIndex != SchoolSwipeData$DataType.QUESTION.index()
                && timeInIndex != TimeInSwipeData$DataType.QUESTION.index()
                && studentLoanIndex != StudentLoanSwipeData$DataType.QUESTION.index();
    }

    /**
     * Maps each option to its index minus one, for example FINE (index 3) to "2". A null argument
     * throws NullPointerException at the switch.
     */
    private static String convertStudentLoanTypeToSdkId(StudentLoanSwipeData$DataType dataType) {
        String sdkId;
        switch (dataType) {
            case QUESTION:
                sdkId = "-1";
                break;
            case NO_LOANS:
                sdkId = "0";
                break;
            case CONFIDENT:
                sdkId = "1";
                break;
            case FINE:
                sdkId = "2";
                break;
            case CONFUSED:
                sdkId = "3";
                break;
            case OVERWHELMED:
                sdkId = "4";
                break;
            default:
                // Reached only if a constant is added to the enum without a case here, so a new
                // option must be given an sdk id before its builder is used.
                throw new IllegalArgumentException("convertTypeToSdkId type error!");
        }
        return sdkId;
    }

    /**
     * Same scheme as the loan mapping: THRILLED (index 2) maps to "1" and QUESTION to "-1".
     */
    private static String convertTimeInTypeToSdkId(TimeInSwipeData$DataType dataType) {
        String sdkId;
        switch (dataType) {
            case QUESTION:
                sdkId = "-1";
                break;
            case NO_MAJOR:
                sdkId = "0";
                break;
            case THRILLED:
                sdkId = "1";
                break;
            case HAPPY:
                sdkId = "2";
                break;
            case SATISFIED:
                sdkId = "3";
                break;
            case UNHAPPY:
                sdkId = "4";
                break;
            default:
                throw new IllegalArgumentException("convertTypeToSdkId type error!");
        }
        return sdkId;
    }

    /**
     * Same scheme with one option fewer: PRIVATE_UNIVERSITY (index 4) maps to "3".
     */
    private static String convertSchoolTypeToSdkId(SchoolSwipeData$DataType dataType) {
        String sdkId;
        switch (dataType) {
            case QUESTION:
                sdkId = "-1";
                break;
            case TECHNICAL_TRADE:
                sdkId = "0";
                break;
            case COMMUNITY_COLLEGE:
                sdkId = "1";
                break;
            case PUBLIC_UNIVERSITY:
                sdkId = "2";
                break;
            case PRIVATE_UNIVERSITY:
                sdkId = "3";
                break;
            default:
                throw new IllegalArgumentException("convertTypeToSdkId type error!");
        }
        return sdkId;
    }

}
