/*
 * Bean for a weekly repeat rule. It adds no fields and differs from its base only in producing a
 * native WeeklyRepeatEventOption.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.student.calendar.WeeklyRepeatEventOption;

public class WeeklyRepeatEventOptionBean extends RepeatEventOptionBean{
    public WeeklyRepeatEventOptionBean() {

    }

    public WeeklyRepeatEventOptionBean(WeeklyRepeatEventOption option) {
        super(option);
        if(option == null || option.isNull()) {
            return;
        }
    }

    /**
     * Because of this covariant override, CalendarEventBean.toNativeObject gives the native event
     * a weekly option whenever it holds this bean.
     */
    @Override
    public WeeklyRepeatEventOption toNativeObject() {
        WeeklyRepeatEventOption option = new WeeklyRepeatEventOption();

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
