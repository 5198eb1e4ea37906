package unnamed;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$DayOfWeek;
import com.melnofen.mobile.models.apt.common.bean.DayTimeBean;

import java.util.Comparator;

/**
 * Orders the day-time beans of a class preference by day, Monday first and Sunday last, the
 * order of AptDayTimePreferenceValue$DayOfWeek.
 */
public final class DayTimeBeanComparator implements Comparator<DayTimeBean> {

    @Override
    public int compare(DayTimeBean lhs, DayTimeBean rhs) {
        return Integer.compare(AptDayTimePreferenceValue$DayOfWeek.getTypeFromValue(lhs.getDayOfWeek()).ordinal(),
                AptDayTimePreferenceValue$DayOfWeek.getTypeFromValue(rhs.getDayOfWeek()).ordinal());
    }
}
