/*
 * Click handler for the course calendar bottom filter dialog, where mode picks the action. Modes 0
 * and 1 only switch the dialog between day and month view. Any other mode commits the current view
 * and checkbox choices: it builds a ScheduleFilterEventModel, stores it on the application, posts
 * it on the default EventBus and closes the dialog.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDayMonthBottomFilterDialog;
import com.melnofen.android.calendar.FilterSelection;
import com.melnofen.android.calendar.ScheduleFilterEventModel;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

public final class FilterDialogClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final CourseCalendarDayMonthBottomFilterDialog dialog;
  
  public FilterDialogClickListener(CourseCalendarDayMonthBottomFilterDialog dialog, int mode)
  {
    this.mode = mode;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (mode) {
    case 0:
      {
        FilterSelection selection = FilterSelection.DAY_VIEW;
        // The field is set before updateFilterSelection, so a later commit reads the chosen view
        // from dialog.filterSelection.
        dialog.filterSelection = selection;
        dialog.updateFilterSelection(selection);
        return;
      }
    case 1:
      {
        FilterSelection selection = FilterSelection.MONTH_VIEW;
        dialog.filterSelection = selection;
        dialog.updateFilterSelection(selection);
        return;
      }
    default:
      {
        Boolean dueChecked = dialog.dueChecked;
        Boolean eventChecked = dialog.eventChecked;
        // The checkbox pair is rebuilt from the Boolean fields at commit time, so the saved model
        // reflects the boxes as they stand now.
        dialog.checkBoxSelection = new Pair<>(dueChecked, eventChecked);
        FilterSelection selection = dialog.filterSelection;
        Pair pair = dialog.checkBoxSelection;
        dialog.scheduleFilterModel = new ScheduleFilterEventModel(selection, pair);
        BbAppKitApplication.getInstance().setScheduleFilterModel(dialog.scheduleFilterModel);
        EventBus.getDefault().post(dialog.scheduleFilterModel);
        // On a tablet the filter is shown in popupWindow, so that window is dismissed instead of
        // the dialog.
        if (DeviceUtil.isTablet(dialog.getContext())) {
          dialog.popupWindow.dismiss();
        } else {
          dialog.dismiss();
        }
        return;
      }
    }
  }
}
