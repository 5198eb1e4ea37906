/*
 * Fetches course grades for one id through the presenter's data provider, for use as a background
 * task. Each call picks the organization or the regular fetch from the viewer, and passes the
 * presenter's current filter and sort settings.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursegrades.CourseGradesPresenter;

import java.util.concurrent.Callable;

public final class CourseGradesCallable implements Callable {

  public final int type;
  public final CourseGradesPresenter presenter;
  public final String param;

  public CourseGradesCallable(CourseGradesPresenter courseGradesPresenter, String s, int i) {
    type = i;
    presenter = courseGradesPresenter;
    param = s;
  }

  @Override
  public final Object call()
          throws CommonException {
    // Case 1 passes false as the last fetch argument; case 0 and any other type value pass true.
    // Otherwise the branches are the same.
    switch (type) {
      case 0: {
        // The viewer, filterType and sortType are read when call runs, so later changes on the
        // presenter show up in the fetch. A CommonException from the provider goes to the caller.
        boolean flag1 = presenter.mViewer.isOrganization();
        return flag1 ? presenter.getDataProvider().fetchOrganizationGrades(param, presenter.filterType, presenter.sortType, true)
                : presenter.getDataProvider().fetchGrades(param, presenter.filterType, presenter.sortType, true);
      }
      case 1: {
        boolean flag2 = presenter.mViewer.isOrganization();
        return flag2 ? presenter.getDataProvider().fetchOrganizationGrades(param, presenter.filterType, presenter.sortType, false)
                : presenter.getDataProvider().fetchGrades(param, presenter.filterType, presenter.sortType, false);
      }
      default: {
        boolean flag3 = presenter.mViewer.isOrganization();
        return flag3 ? presenter.getDataProvider().fetchOrganizationGrades(param, presenter.filterType, presenter.sortType, true)
                : presenter.getDataProvider().fetchGrades(param, presenter.filterType, presenter.sortType, true);
      }
    }
  }
}
