package unnamed;

import com.melnofen.android.bbcoursecalendar.CalendarFilterViewHolder;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;

import com.melnofen.android.bbcoursecalendar.CourseCalendarDayMonthBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class FilterCheckedChangeListener implements BbKitCheckBox.OnCheckedChangeListener {
   public final CourseCalendarDayMonthBottomFilterDialog dialog;
   public final CalendarFilterViewHolder holder;
   public final CalendarsModel item;

   public FilterCheckedChangeListener(CourseCalendarDayMonthBottomFilterDialog dialog) {
      this.dialog = dialog;
      this.holder = null;
      this.item = null;
   }

   /**
    * A row of the calendar filter list: the row's calendar takes the new state and the select-all
    * box is recomputed.
    */
   public FilterCheckedChangeListener(CalendarFilterViewHolder holder, CalendarsModel item) {
      this.dialog = null;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onCheckedChanged(BbKitCheckBox box, boolean checked) {
      if (holder != null) {
         item.setChecked(checked);
         holder.dialog.mAdapter.updateSelectAllState();
         return;
      }
      // Only react to changes made by the user.
      if (box.isPressed()) {
         CourseCalendarDayMonthBottomFilterDialog dialog = this.dialog;
         // Records the new state on the dialog and copies it to the dialog's filter check box.
         dialog.dueChecked = checked;
         dialog.dueCheckBox.setChecked(checked);
      }
   }
}
