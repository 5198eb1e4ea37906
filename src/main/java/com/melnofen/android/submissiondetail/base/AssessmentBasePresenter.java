package com.melnofen.android.submissiondetail.base;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;

/**
 * Base of the assessment screens' presenters: a viewer that shows loading, and the data provider
 * the app supplies.
 */
public class AssessmentBasePresenter<V extends AssessmentBaseViewer, D extends DataProvider> extends BbPresenter<V, D> {

    public AssessmentBasePresenter(V viewer, D dataProvider) {
        super(viewer, dataProvider);
    }
}
