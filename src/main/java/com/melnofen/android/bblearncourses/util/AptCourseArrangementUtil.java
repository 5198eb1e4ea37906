/*
 * Summarizes a list of class meeting arrangements into one display item for a course schedule
 * view, and counts the distinct meeting times. The display builder asks isSameTimeLocation whether
 * every entry shares a building, a room, or a start and end time. Where they do, it shows the
 * shared value, and where they differ, it shows a localized multiple-locations label; it then
 * gathers weekday labels without duplicates. getClassTimeCount separately counts unique start and
 * end pairs. All methods are static and keep no state.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.AptClassArrangementData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class AptCourseArrangementUtil extends CourseArrangementUtil{
    /**
     * Building is checked before room, so a room is shown on its own only when the building is
     * shared too. An empty list fails every isSameTimeLocation check, which puts the
     * multiple-locations label in both fields and leaves the start and end times unset.
     */
    public static CourseArrangementDisplayResultItem getAptClassArrangementsDisplay(List<AptClassArrangementData> aptClassArrangementData, Context context) {

        CourseArrangementDisplayResultItem input = new CourseArrangementDisplayResultItem();

        if(isSameTimeLocation(aptClassArrangementData,TimeLocationType.BUILDING)){
            input.setBuilding(aptClassArrangementData.get(0).getBuilding());
            if(isSameTimeLocation(aptClassArrangementData,TimeLocationType.ROOM)){
                input.setRoom(aptClassArrangementData.get(0).getRoom());
            }
            else
            {
                input.setRoom(context.getString(R.string.student_apt_course_scheduler_multiple_locations));
            }
        }
        else
        {
           input.setBuilding(context.getString(R.string.student_apt_course_scheduler_multiple_locations));
           input.setRoom(context.getString(R.string.student_apt_course_scheduler_multiple_locations));
        }

        //determine if the start time and end time is the same
        if(isSameTimeLocation(aptClassArrangementData, TimeLocationType.START_END_TIME)) {
            // Runs only when every entry has the same start and end time; when they differ, no
            // time strings are set on the result at all.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

            long startTime = aptClassArrangementData.get(0).getStartTime();
            long endTime = aptClassArrangementData.get(0).getEndTime();
            // Long.MAX_VALUE in either field marks a missing time and gives empty strings for both
            // times instead of formatted values.
            if(startTime == Long.MAX_VALUE || endTime == Long.MAX_VALUE){
                input.setStartTime("");
                input.setEndTime("");
            }
            else {
                Date startDate = new Date();
                startDate.setTime(startTime);

                String startTimeStr = simpleDateFormat.format(startDate);
                // With the pattern h:mm a, a start at 9:05 in the morning formats as 9:05 plus the
                // locale's AM marker, and upper-casing makes that marker upper case whatever case
                // the locale supplies.
                startTimeStr = startTimeStr.toUpperCase();

                Date endDate = new Date();
                endDate.setTime(endTime);
                String endTimeStr = simpleDateFormat.format(endDate);
                endTimeStr = endTimeStr.toUpperCase();

                input.setStartTime(startTimeStr + "");
                input.setEndTime(endTimeStr + "");

            }
        }

            // Labels keep first-seen order without duplicates, so Monday, Wednesday, Monday
            // becomes Monday, Wednesday. An entry whose day is Integer.MAX_VALUE empties the list
            // and stops the loop, so one unknown day hides all the weekdays.
            List<String> dayOfWeekList = new ArrayList<String>();

            for (int i = 0; i < CollectionUtil.size(aptClassArrangementData); i++) {
                if(aptClassArrangementData.get(i).getDayOfWeek() == Integer.MAX_VALUE){
                    dayOfWeekList.clear();
                    break;
                }
                String dayOfWeek = getWeekDayLabel(context, aptClassArrangementData.get(i).getDayOfWeek());
                if (!dayOfWeekList.contains(dayOfWeek)) {
                    dayOfWeekList.add(dayOfWeek);
                }
            }

            input.setWeekDays(dayOfWeekList);

        return input;
    }

    /**
     * Returns false for an empty list and true for a single entry. Otherwise it compares each
     * later entry with the first on the requested field and stops at the first difference.
     */
    public static boolean isSameTimeLocation(List<AptClassArrangementData> aptClassArrangementData, TimeLocationType type){
        boolean isSame = true;

        switch (CollectionUtil.size(aptClassArrangementData)){
            case 0:
                Logr.error("AptCourseArrangementUtil", "aptClassArrangementData is empty!");
                isSame = false;
                break;
            case 1:
                isSame = true;
                break;
            default:
                switch (type){
                    case START_END_TIME:
                        Long startTime = aptClassArrangementData.get(0).getStartTime();
                        Long endTime = aptClassArrangementData.get(0).getEndTime();

                        for (int i = 1; i < CollectionUtil.size(aptClassArrangementData); i ++)
                        {
                            // Both values must match; for example, entries from 9:00 to 10:00 and
                            // from 9:00 to 11:00 differ only in end time and still make the result
                            // false.
                            if(startTime!=aptClassArrangementData.get(i).getStartTime() ||
                                    endTime != aptClassArrangementData.get(i).getEndTime()){
                                isSame = false;
                                break;
                            }
                        }
                        break;
                    case BUILDING:
                        String building = aptClassArrangementData.get(0).getBuilding();

                        for(int i= 1; i< CollectionUtil.size(aptClassArrangementData); i++)
                        {
                            // The first entry's value is passed to StringUtil.equals instead of
                            // having equals called on it, so this loop never calls a method on
                            // that value directly.
                            if(!StringUtil.equals(building, aptClassArrangementData.get(i).getBuilding())){
                                isSame = false;
                                break;
                            }
                        }
                        break;
                    case ROOM:
                        String room = aptClassArrangementData.get(0).getRoom();

                        for(int i= 1; i< CollectionUtil.size(aptClassArrangementData); i++)
                        {
                            if(!StringUtil.equals(room, aptClassArrangementData.get(i).getRoom())){
                                isSame = false;
                                break;
                            }
                        }
                        break;
                }
                break;
        }

        return isSame;
    }

    /**
     * Returns zero for an empty list and one for a single entry. Otherwise it returns the size of
     * a set of unique start and end pairs.
     */
    public static int getClassTimeCount(List<AptClassArrangementData> aptClassArrangementData){
        int totalCount = 0;
        switch (CollectionUtil.size(aptClassArrangementData)){
            case 0: break;
            case 1:totalCount = 1; break;
            default:
                HashSet classTimes = new HashSet();
                for(int i =0;i <CollectionUtil.size(aptClassArrangementData);i++){
                    // The key is the start value's digits followed by the end value's digits; for
                    // example, two entries at 100 to 200 and one at 100 to 300 give keys 100200
                    // and 100300, so the count is 2.
                    String time = String.valueOf(aptClassArrangementData.get(i).getStartTime()) +
                            String.valueOf(aptClassArrangementData.get(i).getEndTime());
                    if(!classTimes.contains(time)){
                        classTimes.add(time);
                    }
                }
                totalCount = CollectionUtil.size(classTimes);
                break;
        }
        return totalCount;
    }

    private static String getWeekDayLabel(Context context, int dayOfWeek) {
        return AptPreferenceSDKStringUtil.getWeekDay(context, dayOfWeek, true);
    }

    /**
     * Chooses which field isSameTimeLocation compares across entries.
     */
    public enum TimeLocationType {
        START_END_TIME, BUILDING, ROOM
    }
}
