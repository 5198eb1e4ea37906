/*
 * Builds placeholder general-elective slot courses that together carry a term's credit total, in
 * chunks of SINGLE_CREDITS.
 */
package com.melnofen.android.bblearncourses.util;

import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

import java.util.ArrayList;
import java.util.List;

public class AptGeneralElectiveCourseUtil {
    public final static String MOCK_SLOT_ID_PREFIX = "mock_slot_prefix_";
    public final static String COURSE_ABBREVIATION = "*";
    public final static double SINGLE_CREDITS = 3;

    /**
     * Each slot gets SINGLE_CREDITS until less remains, and the last slot takes the remainder.
     * Example: 7 credits give slots of 3, 3 and 1 with ids ending 0, 1 and 2. Zero or negative
     * credits give an empty list. Ids join the prefix, termId, planId and index with no separator.
     */
    public static List<AptCourseData> generateGeneralElectiveCourse(double curTermCredits, String electiveTitle, String termId, String planId) {
        List<AptCourseData> electiveCourseData = new ArrayList();
        double courseCredits = curTermCredits;
        for (int i = 0; courseCredits > 0; i++) {
            AptCourseData aptCourseData = new AptCourseData();
            aptCourseData.setName(electiveTitle);
            aptCourseData.setAbbreviation(COURSE_ABBREVIATION);
            aptCourseData.setElective(true);
            aptCourseData.setSlot(true);
            aptCourseData.setId(MOCK_SLOT_ID_PREFIX + termId +planId+ i);
            if (courseCredits > SINGLE_CREDITS) {
                aptCourseData.setCredit(SINGLE_CREDITS);
            } else {
                aptCourseData.setCredit(courseCredits);
            }
            courseCredits -= SINGLE_CREDITS;
            electiveCourseData.add(aptCourseData);
        }
        return electiveCourseData;
    }
}
