/*
 * Sends a filter click from one of two calendar menus to the edit-schedule sheet, after first
 * closing the menu that raised it.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarHostFragment;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

import java.util.ArrayList;

public final class CalendarFilterClickListener implements BbKitClickListener {
   public final int type;
   public final CourseCalendarHostFragment fragment;
   public final ArrayList list;

   public CalendarFilterClickListener(int type, CourseCalendarHostFragment fragment, ArrayList list) {
      this.type = type;
      this.fragment = fragment;
      this.list = list;
   }

   public final void onFilterClick(int clickId) {
      // Type 0 means the popup menu dialog, and every other type means the bottom filter dialog.
      // In both cases the clicked id and the list go on unchanged.
      switch (this.type) {
         case 0 : {
            this.fragment.popupMenuDialog.dismissDialog();
            CourseCalendarHostFragment.showEditScheduleSheet(clickId, this.fragment, this.list);
            return;
         }
         default : {
            this.fragment.bottomFilterDialog.dismiss();
            CourseCalendarHostFragment.showEditScheduleSheet(clickId, this.fragment, this.list);
            return;
         }
      }
   }
}
