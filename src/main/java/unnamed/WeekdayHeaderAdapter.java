/*
 * Supplies a row of weekday column headers to an AdapterView, one cell per day of the week,
 * starting from a chosen first day. Positions are shifted by firstDayOfWeek and wrapped past the
 * week's end into Calendar DAY_OF_WEEK values. getView writes each value into the shared Calendar
 * to get a narrow label and a long spoken name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayHeaderAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarUtils.getCalendarOf(null);
    /**
     * For a Gregorian calendar this is 7, giving seven header cells.
     */
    public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    public final int firstDayOfWeek;

    public WeekdayHeaderAdapter() {
        firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public WeekdayHeaderAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int getCount() {
        return daysInWeek;
    }

    @Override
    public Object getItem(int position) {
        if (position >= daysInWeek) {
            return null;
        }
        int day = position + firstDayOfWeek;
        // With firstDayOfWeek 2 (Monday), position 6 gives 8, which wraps to 1 (Sunday). Only one
        // subtraction is done, so results stay in range only for firstDayOfWeek between 1 and
        // daysInWeek.
        return day > daysInWeek ? day - daysInWeek : day;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView textView = (TextView) view;
        // A recycled view is reused when supplied; otherwise the day-of-week cell layout is
        // inflated into the parent without attaching.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = position + firstDayOfWeek;
        if (day > daysInWeek) day -= daysInWeek;
        // The shared calendar is changed on each call and holds the last drawn cell's day
        // afterwards.
        this.calendar.set(Calendar.DAY_OF_WEEK, day);
        textView.setText(this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.NARROW_FORMAT, textView.getResources().getConfiguration().locale));
        // The content description uses the long day name in the default locale, while the visible
        // label uses the narrow name in the view's resource locale.
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return textView;
    }
}
