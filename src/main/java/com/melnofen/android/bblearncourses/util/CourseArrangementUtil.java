/*
 * Sorts course arrangements (classes held at a building and room on a weekday between a start and
 * an end time) and turns them into display rows. groupArrangements nests the arrangements into
 * location, then time, then day maps, using LinkedHashMap to keep the input order.
 * buildDisplayItems walks those maps and makes one CourseArrangementDisplayResultItem for each
 * location and time pair. Each item has hour-level start and end text and localized weekday names.
 * Groups appear in the order their first members appear in the list, so sorting beforehand sets
 * the display order.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CourseArrangementComparator;

public class CourseArrangementUtil {
    public static void sortArrangements(List<CourseArrangementBean> courses){
        // Sorts the caller's list in place with a raw Comparator.
        Comparator comparator = new CourseArrangementComparator();
        Collections.sort(courses, comparator);
    }

    // Groups arrangements by location, then by start/end time, then by day of week.
    private static LinkedHashMap groupArrangements(List<CourseArrangementBean> list){
        LinkedHashMap<String, LinkedHashMap<String,LinkedHashMap<String, CourseArrangementBean>>> ret = new LinkedHashMap<>();

        for(CourseArrangementBean bean : list){
            // The location key joins building and room with no separator, so building "Hall" and
            // room "101" give "Hall101".
            String location = bean.getBuilding() + bean.getRoom();
            // The time key joins the start and end values, so 900 and 1000 give "9001000".
            String time = "" + bean.getStartTime() + bean.getEndTime();
            String day = "" + bean.getDayOfWeek();
            LinkedHashMap<String, CourseArrangementBean> dayMap;
            LinkedHashMap<String,LinkedHashMap<String, CourseArrangementBean>> timeMap;

            if(null == ret.get(location)){
                dayMap = new LinkedHashMap<>();
                dayMap.put(day, bean);
                timeMap = new LinkedHashMap<>();
                timeMap.put(time,dayMap);
                ret.put(location, timeMap);
            } else {
                timeMap = ret.get(location);
                if (null == timeMap) {
                    dayMap = new LinkedHashMap<>();
                    dayMap.put(day, bean);
                    timeMap = new LinkedHashMap<>();
                    timeMap.put(time,dayMap);
                    ret.put(location, timeMap);
                } else {
                    dayMap = timeMap.get(time);

                    if (null == dayMap) {
                        dayMap = new LinkedHashMap<>();
                        timeMap.put(time, dayMap);
                    }
                    // A second arrangement on the same day, location and time replaces the earlier
                    // one, so only the last is kept.
                    dayMap.put(day, bean);
                }
            }
        }

        return ret;
    }

    /**
     * diffrentLoc decides whether the display items carry building and room at all.
     */
    public static List<CourseArrangementUtil.CourseArrangementDisplayResultItem> getCourseArrangementsDisplay(List<CourseArrangementBean> list, boolean diffrentLoc, Context context){
        LinkedHashMap<String, LinkedHashMap<String,LinkedHashMap<String, CourseArrangementBean>>> group = groupArrangements(list);
        return buildDisplayItems(group, diffrentLoc, context);
    }

    /**
     * There is one item per time group, in location order, each holding that group's times and
     * days.
     */
    private static List<CourseArrangementUtil.CourseArrangementDisplayResultItem> buildDisplayItems(LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, CourseArrangementBean>>> map, boolean differentLoc, Context context){
        List<CourseArrangementUtil.CourseArrangementDisplayResultItem> ret = new ArrayList<>();

        for(Map.Entry<String, LinkedHashMap<String, LinkedHashMap<String, CourseArrangementBean>>> entry : map.entrySet()) {
            LinkedHashMap<String, LinkedHashMap<String, CourseArrangementBean>> entryvalue = entry.getValue();

            // Counts the time groups within the current location; it restarts at zero for each
            // location.
            int index = 0;
            for(Map.Entry<String, LinkedHashMap<String, CourseArrangementBean>> valueMap : entryvalue.entrySet()){
                CourseArrangementUtil.CourseArrangementDisplayResultItem displayResultItem = new CourseArrangementUtil.CourseArrangementDisplayResultItem();
                LinkedHashMap<String, CourseArrangementBean> valueset = valueMap.getValue();
                List<String> dayOfWeeks = new ArrayList<>();
                String location = "";
                String room = "";
                for(Map.Entry<String, CourseArrangementBean> valueMapBean : valueset.entrySet()){
                    CourseArrangementBean arrangementItem = valueMapBean.getValue();

                    // Only the first arrangement of a time group sets the times and location,
                    // because every member shares the same location and time key.
                    if(dayOfWeeks.size() == 0) {
                        // "h a" keeps only the hour and the AM/PM marker, which are then
                        // lowercased. For example, 9:30 AM becomes "9 am" and the minutes are
                        // dropped. The long values are read as epoch milliseconds and shown in the
                        // default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("h a");
                        long st = arrangementItem.getStartTime();
                        long et = arrangementItem.getEndTime();
                        location = arrangementItem.getBuilding();
                        room = arrangementItem.getRoom();

                        Date date = new Date();
                        date.setTime(st);
                        String sts = sdf.format(date).toLowerCase();
                        date = new Date();
                        date.setTime(et);
                        String ets = sdf.format(date).toLowerCase();
                        displayResultItem.setStartTime(sts + "");
                        displayResultItem.setEndTime(ets + "");
                    }

                    String name = getWeekDayName(arrangementItem.getDayOfWeek(), context);
                    dayOfWeeks.add(name);
                }

                // Building and room are set only when differentLoc is true. With several locations
                // every item gets them; with a single location only its first time group does. For
                // example, one location with two time groups shows the place on the first item and
                // leaves the second blank.
                if(differentLoc && (map.size() != 1 || index < 1)){
                    displayResultItem.setBuilding(location);
                    displayResultItem.setRoom(room);
                }

                displayResultItem.setWeekDays(dayOfWeeks);
                ret.add(displayResultItem);

                index++;
            }
        }

        return ret;
    }

    private static String getWeekDayName(int index, Context context){
        // The resource is one comma-separated string, and dayOfWeek indexes the split array
        // directly.
        String[] weekdays = context.getString(R.string.course_weekdays_array).split(",");
        if (weekdays.length >= index){
            return weekdays[index];
        }

        return "";
    }

    /**
     * Fields start as "" so that an item without a location shows blank building and room;
     * weekDays stays null until it is set.
     */
    public static class CourseArrangementDisplayResultItem {
        String building = "";
        String room = "";
        List<String> weekDays;
        String startTime = "";
        String endTime = "";

        public CourseArrangementDisplayResultItem()
        {
        }

        public String getBuilding()
        {
            return building;
        }

        public void setBuilding(String building)
        {
            this.building = building;
        }

        public String getRoom()
        {
            return room;
        }

        public void setRoom(String room)
        {
            this.room = room;
        }

        public List<String> getWeekDays()
        {
            return weekDays;
        }

        public void setWeekDays(List<String> weekDays)
        {
            this.weekDays = weekDays;
        }

        public String getStartTime()
        {
            return startTime;
        }

        public void setStartTime(String startTime)
        {
            this.startTime = startTime;
        }

        public String getEndTime()
        {
            return endTime;
        }

        public void setEndTime(String endTime)
        {
            this.endTime = endTime;
        }
    }

    /**
     * Holds a list of display items for callers that pass them around as one object.
     */
    public static class CourseArrangementDisplayResults {
        List<CourseArrangementUtil.CourseArrangementDisplayResultItem> displayResult;

        public void setDisplayResult(List<CourseArrangementUtil.CourseArrangementDisplayResultItem> displayResult) {
            this.displayResult = displayResult;
        }

        public List<CourseArrangementUtil.CourseArrangementDisplayResultItem> getDisplayResult() {
            return displayResult;
        }
    }
}
