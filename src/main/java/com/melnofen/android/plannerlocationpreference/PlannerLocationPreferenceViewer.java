/*
 * Operations the presenter calls on its screen: showing and selecting the state and city lists,
 * title and description, loading and finishing hooks, location prompts and reads, string resources
 * through the Context, and named loggers for telemetry and perf markers.
 */
package com.melnofen.android.plannerlocationpreference;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.android.plannerlocationpreference.data.location.State;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface PlannerLocationPreferenceViewer extends AbstractViewer
{
    void setLocationTitle(String title);
    void setLocationDescription(String description);
    /**
     * The presenter's list starts with the empty-city entry; setSelectedCity then receives 0 for
     * none or 1 plus the city's position.
     */
    void showCityList(List<CharSequence> cities);
    void hideCityList();
    /**
     * The presenter passes the list ordered empty, my location, states; setSelectedState receives
     * 0 for no state or 2 plus the state's position.
     */
    void updateStateList(List<CharSequence> states);

    /**
     * Invoked to set the selected state
     *
     * @param stateIndex
     */
    void setSelectedState(int stateIndex, State state);

    /**
     * Invoked to set the selected city
     *
     * @param cityIndex
     */
    void setSelectedCity(int cityIndex, City city);

    void setActionAfterLoading(Runnable action);

    void finishWhenSaveCompleted();

    void showDialogToAllowReadCurrentLocation();

    void showDialogToEnableLocationService();

    Context getContext();

    boolean isLocationServiceEnabled();

    void readCurrentLocation();

    Logger getLogger(String name);

    /**
     * When this returns true the presenter loads at once; otherwise loading waits for
     * onLocationPermissionRequested.
     */
    boolean requestLocationPermissions(String[] locationPermissions);
}
