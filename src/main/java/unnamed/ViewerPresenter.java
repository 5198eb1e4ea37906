/*
 * Concrete presenter that binds a viewer to a data provider through the base presenter and adds no
 * behavior of its own.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.Viewer;

public final class ViewerPresenter extends BbPresenter {
    public ViewerPresenter(Viewer viewer, DataProvider dataProvider) {
        super(viewer, dataProvider);
    }
}
