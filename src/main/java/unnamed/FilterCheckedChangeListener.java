package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarDayMonthBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class FilterCheckedChangeListener implements BbKitCheckBox.OnCheckedChangeListener {
   public final CourseCalendarDayMonthBottomFilterDialog dialog;

   public FilterCheckedChangeListener(CourseCalendarDayMonthBottomFilterDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCheckedChanged(BbKitCheckBox box, boolean checked) {
      // Only react to changes made by the user.
      if (box.isPressed()) {
         CourseCalendarDayMonthBottomFilterDialog dialog = this.dialog;
         // Records the new state on the dialog and copies it to the dialog's filter check box.
         dialog.filterChecked = checked;
         dialog.filterCheckBox.setChecked(checked);
      }
   }
}
