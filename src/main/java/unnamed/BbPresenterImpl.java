/*
 * Concrete presenter that adds nothing of its own and passes the viewer and data provider straight
 * to the BbPresenter constructor.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.Viewer;

public final class BbPresenterImpl extends BbPresenter {
	public BbPresenterImpl(Viewer viewer, DataProvider dataProvider) {
		super(viewer, dataProvider);
	}
}
