package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

import java.util.List;

/**
 * Loads the items of one grading criteria (rubric) by its id. The app supplies the implementation.
 */
public abstract class GradingCriteriaDataProvider extends BaseDataProviderImpl {

    public abstract List<GradingCriteriaItem> loadData(String linkId) throws CommonException;
}
