/*
 * Supplies the accessibility hint for a MaterialCalendar's host view, choosing between the "toggle
 * to year selection" and "toggle to day selection" strings by the visibility of a view the
 * calendar holds.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialCalendar calendar;

    public CalendarAccessibilityDelegate(MaterialCalendar calendar) {
        super();
        this.calendar = calendar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        String valueOf;
        // Visibility 0 is View.VISIBLE, so the year hint is used only while that view is shown;
        // INVISIBLE or GONE both give the day hint.
        if (calendar.r.getVisibility() == 0) {
            valueOf = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            valueOf = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
        }
        info.setHintText(valueOf);
    }
}
