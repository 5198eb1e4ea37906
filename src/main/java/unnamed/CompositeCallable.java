/*
 * Packs several deferred calls into one Callable whose integer mode, fixed at construction,
 * decides what call() does. Each branch casts the stored argument and target to the types that
 * mode needs. Modes 0, 1 and 5 apply functional-library values: a function, a function that yields
 * another Callable, or a database action run on a connection. Modes 2, 3, 4 and 6 ask a
 * presenter's data provider for calendar, course or grade data.
 */
package unnamed;


import com.melnofen.android.bbcourse.detail.CourseDetailPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;

import fj.F;
import fj.control.db.DB;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CompositeCallable implements Callable {
   public final int mode;
   public final Object argument;
   public final Object target;

   public CompositeCallable(int mode, Object argument, Object target) {
      this.mode = mode;
      this.argument = argument;
      this.target = target;
   }

   public CompositeCallable(int mode, Object target, Object argument, boolean reversed) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   public final Object call() throws Exception {
      switch(this.mode) {
      case 0:
         return ((F)this.argument).f(this.target);
      case 1:
         // The target Callable runs first and its result goes to the function, then the Callable
         // the function returns is called; the second call's result is returned, and an exception
         // from either call propagates.
         return ((Callable)((F)this.argument).f(((Callable)this.target).call())).call();
      case 2:
         return ((CourseCalendarFilterPresenter)this.target).getDataProvider().updateCalendarFilters((ArrayList)this.argument, false);
      case 3:
         return ((CourseCalendarFilterPresenter)this.target).getDataProvider().getCalendarExportURL(((Boolean)this.argument).booleanValue());
      case 4:
         return ((CourseDetailPresenter)this.target).getDataProvider().getCourseDetails((String)this.argument, true);
      case 5:
         return ((DB)this.argument).run((Connection)this.target);
      case 6:
         return ((GradesFragmentPresenter)this.target).getDataProvider().fetchGrades((List)this.argument);
      // The Play services measurement cases (7 to 9, the snapshot write) reached only its internals: taken out.
      default:
          // Any mode outside 0 to 6 returns null rather than throwing.
          return null;
      }
   }
}
