package com.melnofen.android.appkit;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.mvp.Viewer;

/**
 * Base presenter with {@link DataProvider} holder
 *
 * @param <V> The View of this Presenter.
 * @param <D> The DataProvider of this Presenter.
 */
public class BbPresenter<V extends Viewer, D extends DataProvider> extends RxPresenter<V> {
    /**
     * The data provider is fixed at construction and kept for the presenter's lifetime. The viewer
     * is handed to RxPresenter.
     */
    public final D dataProvider;

    public BbPresenter(V viewer, D dataProvider) {
        super(viewer);
        this.dataProvider = dataProvider;
    }

    public D getDataProvider() {
        return dataProvider;
    }
}
