/*
 * Callable that loads all grades through the presenter's data provider, passing true, and pairs
 * the resulting list with Boolean.TRUE. A CommonException from the provider propagates to the
 * caller.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class GradesFetchTask implements Callable<CollectionUtil.Pair<List, Boolean>> {
    public final GradesFragmentPresenter presenter;

    public GradesFetchTask(GradesFragmentPresenter gradesFragmentPresenter) {
        this.presenter = gradesFragmentPresenter;
    }

    @Override
    public CollectionUtil.Pair<List, Boolean> call() throws CommonException {
        List allGrades = this.presenter.getDataProvider().getAllGrades(true);
        // The flag is TRUE whatever the list holds, including when the list is empty or null.
        return new CollectionUtil.Pair<>(allGrades, Boolean.TRUE);
    }
}
