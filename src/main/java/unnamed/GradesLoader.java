/*
 * Loads all grades from the presenter's data provider when called and returns them paired with
 * Boolean.FALSE; a CommonException from the provider propagates out of call to whoever runs this
 * task.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class GradesLoader implements Callable {
   public final GradesFragmentPresenter presenter;

   public GradesLoader(GradesFragmentPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public final Object call() throws CommonException {
      List bbGradePlus = this.presenter.getDataProvider().getAllGrades(false);
      return new CollectionUtil.Pair<>(bbGradePlus, Boolean.FALSE);
   }
}
