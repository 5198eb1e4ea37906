/*
 * Deletes a calendar event through a presenter's data provider when called. Kind 0 expects the
 * add-event dialog presenter and any other kind expects the edit-schedule bottom sheet presenter.
 * Both pass the same calendar, course and event ids, scroll type and flag, and return what
 * deleteEvent returns.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetPresenter;

import java.util.concurrent.Callable;

public final class DeleteEventCallable implements Callable {
   public final int kind;
   public final BbPresenter presenter;
   public final String calendarId;
   public final String courseId;
   public final String eventId;
   public final int scrollType;
   public final boolean flag;

   public DeleteEventCallable(BbPresenter presenter, String calendarId, String courseId, String eventId, int scrollType, boolean flag, int kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.calendarId = calendarId;
      this.courseId = courseId;
      this.eventId = eventId;
      this.scrollType = scrollType;
      this.flag = flag;
   }

   @Override
   public final Object call() throws CommonException {
      // The presenter is cast by kind. A kind that does not match the presenter's class throws
      // ClassCastException when call runs, not at construction.
      switch(this.kind) {
      case 0:
         return ((CalendarAddEventDialogPresenter)this.presenter).getDataProvider().deleteEvent(this.calendarId, this.courseId, this.eventId, this.scrollType, this.flag);
      default:
         return ((CalendarEditScheduleBottomSheetPresenter)this.presenter).getDataProvider().deleteEvent(this.calendarId, this.courseId, this.eventId, this.scrollType, this.flag);
      }
   }
}
