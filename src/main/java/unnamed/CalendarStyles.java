/*
 * Resolves the theme's material calendar style and turns its day, year and range attributes into
 * DayStyle objects and a fill Paint. The constructor does all the work: it reads one
 * styled-attribute array, builds each style through DayStyle.create, then recycles the array.
 * Every field is final, so nothing changes after construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyles {

    public final DayStyle dayStyle;
    public final DayStyle invalidDayStyle;
    public final DayStyle selectedDayStyle;
    public final DayStyle todayStyle;
    public final DayStyle yearStyle;
    public final DayStyle yearSelectedStyle;
    public final DayStyle todayYearStyle;
    public final Paint rangeFillPaint;

    public CalendarStyles(Context context) {
        // resolveOrThrow throws if the theme defines no materialCalendarStyle; the calendar class
        // name only feeds the error message.
        int calendarStyle = MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName());
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(calendarStyle, R.styleable.MaterialCalendar);
        // An attribute missing from the style yields resource id 0, which is passed to
        // DayStyle.create unchanged.
        this.dayStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.invalidDayStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.selectedDayStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.yearStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.yearSelectedStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.todayYearStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.rangeFillPaint = paint;
        // Only the default color of the ColorStateList is kept, so state-specific colors in it
        // have no effect on the paint.
        paint.setColor(rangeFillColor.getDefaultColor());
        // Recycling comes after the last read, because a recycled TypedArray must not be read
        // again.
        obtainStyledAttributes.recycle();
    }
}
