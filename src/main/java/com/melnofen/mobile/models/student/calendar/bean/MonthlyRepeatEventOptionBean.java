/*
 * Extends the shared repeat-rule bean with two monthly fields and converts to and from the native
 * monthly option.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.student.calendar.MonthlyRepeatEventOption;

public class MonthlyRepeatEventOptionBean extends RepeatEventOptionBean{
    private int repeatByType;
    private int startDay;

    public MonthlyRepeatEventOptionBean() {}

    public MonthlyRepeatEventOptionBean(MonthlyRepeatEventOption option) {
        super(option);

        // For a null option the base constructor has already left the shared fields at their
        // defaults. This return stops the monthly getters from being called, leaving both monthly
        // fields at 0.
        if (option == null || option.isNull()) {
            return;
        }

        this.repeatByType = option.GetRepeatByType();
        this.startDay = option.GetStartDay();
    }

    public void setRepeatByType(int value) {
        this.repeatByType = value;
    }

    public int getRepeatByType() {
        return this.repeatByType;
    }

    public void setStartDay(int value) {
        this.startDay = value;
    }

    public int getStartDay() {
        return this.startDay;
    }

    @Override
    public MonthlyRepeatEventOption toNativeObject() {
        // Builds a MonthlyRepeatEventOption directly instead of calling the base method, because
        // the base creates a plain RepeatEventOption, which has no setters for the monthly fields.
        MonthlyRepeatEventOption option = new MonthlyRepeatEventOption();

        if (this.getId() != null) {
            option.SetId(this.getId());
        }
        option.SetRepeatEventType(this.getRepeatEventType());
        option.SetFrequency(this.getFrequency());
        option.SetEndDate(this.getEndDate());
        option.SetNumOfOccurrenceToEnd(this.getNumOfOccurrenceToEnd());

        option.SetRepeatByType(this.getRepeatByType());
        option.SetStartDay(this.getStartDay());

        return option;
    }

}
