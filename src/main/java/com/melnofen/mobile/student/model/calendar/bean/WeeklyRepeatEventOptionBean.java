/*
 * Mirrors a native WeeklyRepeatEventOption using only the fields inherited from the shared
 * repeat-option bean; reading from native is left entirely to the superclass constructor.
 */
package com.melnofen.mobile.student.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.bean.RepeatEventOptionBean;
import com.melnofen.mobile.student.model.calendar.WeeklyRepeatEventOption;

public class WeeklyRepeatEventOptionBean extends RepeatEventOptionBean {
    public WeeklyRepeatEventOptionBean() {
        super();
    }
    public WeeklyRepeatEventOptionBean(WeeklyRepeatEventOption weeklyOptionObj) {
        super(weeklyOptionObj);
        if (weeklyOptionObj != null && !weeklyOptionObj.isNull()) {

        }
    }

    @Override
    public WeeklyRepeatEventOption toNativeObject() {

        // Builds a new native weekly option; the id is written only when non-null, and the repeat
        // type, frequency, end date and occurrence count are always written.
        WeeklyRepeatEventOption weeklyOption = new WeeklyRepeatEventOption();

        if (this.getId() != null) {
            weeklyOption.SetId(this.getId());
        }

        weeklyOption.SetRepeatEventType(this.getRepeatEventType());
        weeklyOption.SetFrequency(this.getFrequency());
        weeklyOption.SetEndDate(this.getEndDate());
        weeklyOption.SetNumOfOccurrenceToEnd(this.getNumOfOccurrenceToEnd());

        return weeklyOption;
    }
}
