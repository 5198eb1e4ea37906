package com.melnofen.android.bblearncourses.util;

import java.util.List;

/**
 * One display row holding building, room, weekday names and start/end text. String fields default
 * to "" so unset values show empty. weekDays stays null until set.
 */
public class CourseArrangementUtil$CourseArrangementDisplayResultItem {
    String building = "";
    String room = "";
    List<String> weekDays;
    String startTime = "";
    String endTime = "";

    public CourseArrangementUtil$CourseArrangementDisplayResultItem()
    {
    }

    public String getBuilding()
    {
        return building;
    }

    public void setBuilding(String s)
    {
        building = s;
    }

    public String getRoom()
    {
        return room;
    }

    public void setRoom(String s)
    {
        room = s;
    }

    public List<String> getWeekDays()
    {
        return weekDays;
    }

    public void setWeekDays(List<String> list)
    {
        weekDays = list;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String s)
    {
        startTime = s;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String s)
    {
        endTime = s;
    }
}
