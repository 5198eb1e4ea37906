package com.melnofen.android.plannerlocationpreference;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;

/**
 * Planner location preference data provider.
 * Define functions for getting required data in the view.
 */

public abstract class PlannerLocationPreferenceDataProvider extends BaseDataProviderImpl {

    /**
     * Get location preference according to needsRefresh.
     * @param needsRefresh whether the data should be refreshed
     * @return location preference
     */
    public abstract LocationPreference getLocationPreference(boolean needsRefresh) throws CommonException;

    /**
     * Save location preference.
     * @param locationPreference the preference to save
     * @return if location is successfully saved, return true, otherwise return false.
     */
    public abstract boolean saveLocationPreference(LocationPreference locationPreference) throws CommonException;
}
