/*
 * Converts class-arrangement data between the native ClassArrangement and a bean holding day of
 * week, start and end times, building and room names, start and end dates, a main-campus flag and
 * a ClassLocationBean. The constructor copies every scalar directly and wraps the location only
 * when present. toNativeObject builds a new native object, writes every scalar back, and converts
 * the location through its toNativeObject when set. No value is checked or converted, so the units
 * and ranges of the day, time and date fields are whatever the native object uses.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.ClassArrangement;
import com.melnofen.mobile.models.apt.institution.bean.ClassLocationBean;

public class ClassArrangementBean {
    /**
     * Copied unchanged; this class adds no range check, so any int from the source or a setter is
     * kept.
     */
    private int dayOfWeek;
    /**
     * Times and dates are longs passed through as they are; the bean neither orders them nor
     * checks that an end follows its start.
     */
    private long startTime;
    private long endTime;
    private String building; // building name
    private String room; // room name
    private long startDate; // startDate
    private long endDate; // endDate
    /**
     * Read through isMainCampus() and written through setIsMainCampus(), so the getter shares the
     * field's name while the setter adds a Set prefix to it.
     */
    private boolean isMainCampus; // boolean, true or false
    /**
     * The only nested object; it is null when the source had no location or the location reported
     * isNull().
     */
    private ClassLocationBean location;

    /**
     * default constructor
     */
    public ClassArrangementBean() {
    }
    
    /**
     * Initialize ClassArrangement with nativeObject
     * @param nativeObject
     */
    public ClassArrangementBean (ClassArrangement nativeObject){
      // A null or isNull() source leaves the numbers at 0, the strings and location null, and the
      // flag false.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        this.dayOfWeek = nativeObject.GetDayOfWeek();
        this.startTime = nativeObject.GetStartTime();
        this.endTime = nativeObject.GetEndTime();
        // Building and room strings are taken by reference, null included.
        this.building = nativeObject.GetBuilding();
        this.room = nativeObject.GetRoom();
        this.startDate = nativeObject.GetStartDate(); 
        this.endDate = nativeObject.GetEndDate(); 
        this.isMainCampus = nativeObject.GetIsMainCampus(); 
        if (nativeObject.GetLocation() != null && !nativeObject.GetLocation().isNull())
          this.location = new ClassLocationBean(nativeObject.GetLocation());
      }
    }
    
    /**
     * @param dayOfWeek
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
    
    /**
     * @return dayOfWeek
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }
    
    /**
     * @param startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    /**
     * @return startTime
     */
    public long getStartTime() {
        return startTime;
    }
    
    /**
     * @param endTime
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    /**
     * @return endTime
     */
    public long getEndTime() {
        return endTime;
    }
    
    /**
     * @param building
     */
    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * @return building
     */
    public String getBuilding() {
        return building;
    }

    /**
     * @param room
     */
    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * @return room
     */
    public String getRoom() {
        return room;
    }

    /**
     * @param startDate
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return startDate
     */
    public long getStartDate() {
        return startDate;
    }

    /**
     * @param endDate
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * @return endDate
     */
    public long getEndDate() {
        return endDate;
    }

    /**
     * @param isMainCampus
     */
    public void setIsMainCampus(boolean isMainCampus) {
        this.isMainCampus = isMainCampus;
    }

    /**
     * @return isMainCampus
     */
    public boolean isMainCampus() {
        return isMainCampus;
    }

    /**
     * @param location
     */
    public void setLocation(ClassLocationBean location) {
        this.location = location;
    }

    /**
     * @return location
     */
    public ClassLocationBean getLocation() {
        return location;
    }
    
    /**
     * Convert Bean to java native object
     * @return converted native object
     */
    public ClassArrangement toNativeObject() {
      // Scalars are written unconditionally, so a default bean produces day 0, times and dates of
      // 0, null building and room, and false.
      ClassArrangement nativeObject = new ClassArrangement();
      nativeObject.SetDayOfWeek(this.getDayOfWeek());
      nativeObject.SetStartTime(this.getStartTime());
      nativeObject.SetEndTime(this.getEndTime());
      nativeObject.SetBuilding(this.getBuilding());
      nativeObject.SetRoom(this.getRoom());
      nativeObject.SetStartDate(this.getStartDate());
      nativeObject.SetEndDate(this.getEndDate());
      nativeObject.SetIsMainCampus(this.isMainCampus());
      // Without a location the native setter is not called, and the native object keeps its own
      // default.
      if (this.getLocation() != null) { 
        nativeObject.SetLocation(this.getLocation().toNativeObject());
      }
      return nativeObject;
    }
}
