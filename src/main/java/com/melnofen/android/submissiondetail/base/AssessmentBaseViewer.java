package com.melnofen.android.submissiondetail.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;

/**
 * What every assessment screen shows while it loads.
 */
public interface AssessmentBaseViewer extends Viewer {

    boolean isAdded();

    void showLoadingView();

    /**
     * The exception is null when the load succeeded.
     */
    void hideLoadingView(boolean isSuccessful, CommonException ex);
}
