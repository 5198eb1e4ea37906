/*
 * Holds the repeat-rule fields shared by every repeat option: id, type, frequency, end date and
 * occurrence count. The constructor copies them out of a native RepeatEventOption, and
 * toNativeObject builds a new native one. Subclasses call this constructor for these fields and
 * override toNativeObject to return their own native type.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.student.calendar.RepeatEventOption;

public class RepeatEventOptionBean {
    private String id;
    private int repeatEventType;
    private int frequency;
    private long endDate;
    private int numOfOccurrenceToEnd;
    
    /**
     * Used by the subclasses' no-argument constructors; it leaves id null and all the numbers at
     * 0.
     */
    public RepeatEventOptionBean() {
        
    }
    
    public RepeatEventOptionBean(RepeatEventOption repeatEventOption) {
        // A null option, or one with a null address, leaves every field at its default, and
        // subclasses rely on this before their own null check.
        if (repeatEventOption == null || repeatEventOption.isNull()) {
            return;
        }
        
        this.id = repeatEventOption.GetId();
        this.repeatEventType = repeatEventOption.GetRepeatEventType();
        this.frequency = repeatEventOption.GetFrequency();
        this.endDate = repeatEventOption.GetEndDate();
        this.numOfOccurrenceToEnd = repeatEventOption.GetNumOfOccurrenceToEnd();
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public void setRepeatEventType(int value) {
        this.repeatEventType = value;
    }

    public int getRepeatEventType() {
        return this.repeatEventType;
    }

    public void setFrequency(int value) {
        this.frequency = value;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setEndDate(long value) {
        this.endDate = value;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setNumOfOccurrenceToEnd(int value) {
        this.numOfOccurrenceToEnd = value;
    }

    public int getNumOfOccurrenceToEnd() {
        return this.numOfOccurrenceToEnd;
    }
    
    public RepeatEventOption toNativeObject() {
        RepeatEventOption option = new RepeatEventOption();
        
        // A null id is not sent to the native setter, so the native default remains; the numeric
        // fields are always written, zeros included.
        if (this.getId() != null) {
            option.SetId(this.getId());
        }
        option.SetRepeatEventType(this.getRepeatEventType());
        option.SetFrequency(this.getFrequency());
        option.SetEndDate(this.getEndDate());
        option.SetNumOfOccurrenceToEnd(this.getNumOfOccurrenceToEnd());
        
        return option;
    }
}
