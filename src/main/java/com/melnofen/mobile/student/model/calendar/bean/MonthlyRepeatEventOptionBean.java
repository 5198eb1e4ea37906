/*
 * Extends the shared repeat-option bean with the monthly repeat-by type and start day. It copies
 * them from a native MonthlyRepeatEventOption and writes them back in toNativeObject alongside the
 * inherited fields.
 */
package com.melnofen.mobile.student.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.bean.RepeatEventOptionBean;
import com.melnofen.mobile.student.model.calendar.MonthlyRepeatEventOption;

public class MonthlyRepeatEventOptionBean extends RepeatEventOptionBean {
    private int repeatByType;
    private int startDay;
    public MonthlyRepeatEventOptionBean()
    {
        super();
    }
    public MonthlyRepeatEventOptionBean(MonthlyRepeatEventOption monthlyOptionObj) {
        super(monthlyOptionObj);
        // super receives the native object first; the two monthly fields are read only when it is
        // non-null and not isNull, and otherwise stay 0.
        if (monthlyOptionObj != null && !monthlyOptionObj.isNull()) {

            this.repeatByType = monthlyOptionObj.GetRepeatByType();
            this.startDay = monthlyOptionObj.GetStartDay();
        }
    }

    @Override
    public MonthlyRepeatEventOption toNativeObject() {

        // The id is written only when non-null, so a null id leaves the new object's id as
        // constructed; every other field, including 0 defaults, is always written.
        MonthlyRepeatEventOption monthlyOption = new MonthlyRepeatEventOption();

        if (this.getId() != null) {
            monthlyOption.SetId(this.getId());
        }

        monthlyOption.SetRepeatEventType(this.getRepeatEventType());
        monthlyOption.SetFrequency(this.getFrequency());
        monthlyOption.SetEndDate(this.getEndDate());
        monthlyOption.SetNumOfOccurrenceToEnd(this.getNumOfOccurrenceToEnd());
        monthlyOption.SetRepeatByType(this.getRepeatByType());
        monthlyOption.SetStartDay(this.getStartDay());

        return monthlyOption;
    }

    public int getRepeatByType() {
        return repeatByType;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setRepeatByType(int repeatByType) {
        this.repeatByType = repeatByType;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
