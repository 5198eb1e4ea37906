/*
 * Fetches calendar items from the presenter's data provider when run, passing the two strings held
 * in the pair. Variant 0 passes true as the first argument of getCalendarItems, and any other
 * variant passes false.
 */
package unnamed;

import android.util.Pair;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;

import java.util.concurrent.Callable;

public final class CalendarItemsCallable implements Callable {
    public final int variant;
  public final CalendarSchedulePresenter presenter;
  /**
   * Both first and second have to be Strings, or the casts in call throw ClassCastException.
   */
  public final Pair args;

  public CalendarItemsCallable(CalendarSchedulePresenter presenter, Pair pair, int variant) {
    this.variant = variant;
      this.presenter = presenter;
    this.args = pair;
  }

  @Override
  public Object call() throws CommonException {
      switch (variant) {
          case 0: {
              // The provider is looked up from the presenter on every call rather than kept from
              // construction.
              CourseCalendarDataProvider dataProvider = presenter.getDataProvider();
              Pair args = this.args;
              return dataProvider.getCalendarItems(true, (String) args.first, (String)
                      args.second);
          }
          default: {
              CourseCalendarDataProvider dataProvider = presenter.getDataProvider();
              Pair args = this.args;
              return dataProvider.getCalendarItems(false, (String) args.first, (String)
                      args.second);
          }
      }
  }
}
