package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

import java.util.List;

/**
 * The grading criteria screen: shows the loaded criteria items, or the error of a failed load.
 */
public interface GradingCriteriaFragmentViewer extends Viewer {

    void onDataLoaded(List<GradingCriteriaItem> result);

    void showError(CommonException exception);
}
