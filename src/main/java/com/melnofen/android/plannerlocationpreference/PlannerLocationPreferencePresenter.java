/*
 * Drives a location-preference screen: it holds the chosen country, state and city, rebuilds the
 * state and city name lists the viewer shows, maps list positions back to those objects, and saves
 * the choice. Without saved status it asks the viewer for location permissions and then loads the
 * stored preference on an IO thread; with saved status it restores the four fields written by
 * onSaveStatus and only rebuilds the lists. Selecting "my location", or allowing the read in
 * onConfirmedToReadCurrentLocation, makes the viewer read the device location, and addresses
 * passed to onReadCurrentLocationFinished pick a city or state. When rebuilt, the state list is
 * ordered empty, my location, then the country's states, and the city list is ordered empty, then
 * the state's cities, so index conversions add or subtract 2 or 1.
 */
package com.melnofen.android.plannerlocationpreference;

import android.Manifest;
import android.location.Address;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.android.plannerlocationpreference.data.location.Country;
import com.melnofen.android.plannerlocationpreference.data.location.LocationHelper;
import com.melnofen.android.plannerlocationpreference.data.location.State;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerLocationPreferencePresenter extends BbPresenter<PlannerLocationPreferenceViewer, PlannerLocationPreferenceDataProvider>
{
    /**
     * The preference last loaded or restored; saving builds a new LocationPreference from country,
     * state and city instead of reusing this one.
     */
    private LocationPreference locationPreference;

    public int MAX_ADDRESS_RESULTS = 5;
    // key for the data from onSaveStatus()
    private static final String KEY_LOCATION_PREFERENCE = "location_preference";
    /**
     * These keys must match the literal keys written in onSaveStatus, since onViewPrepared reads
     * the values back with these constants.
     */
    private static final String KEY_PREFERENCE_COUNTRY = "preferred_country";
    private static final String KEY_PREFERENCE_STATE = "preferred_state";
    private static final String KEY_PREFERENCE_CITY = "preferred_city";

    // tracking key for logging
    private static final String LOCATION_PREFERENCE_TRACKING_KEY = "planner_location_preference";

    // current preference settings
    private Country country;
    /**
     * Null means nothing is chosen at that level; updateSelection finds the city's position only
     * among the current state's cities.
     */
    private State state;
    private City city;

    // lists
    private ArrayList<CharSequence> stateNames;
    /**
     * Reused across refreshes: cleared, refilled and handed to the viewer, and their sizes bound
     * the indexes accepted by onStateSelected and onCitySelected.
     */
    private ArrayList<CharSequence> cityNames;

    /**
     * Fine and coarse location permissions, requested through the viewer only when there is no
     * saved status.
     */
    private static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public PlannerLocationPreferencePresenter(PlannerLocationPreferenceViewer viewer, PlannerLocationPreferenceDataProvider dataProvider)
    {
        super(viewer, dataProvider);
    }

    /**
     * With saved status the load is skipped and the restored fields are redisplayed with the state
     * list rebuilt; without it, a true result from requestLocationPermissions loads at once,
     * otherwise loading waits for onLocationPermissionRequested.
     */
    protected void onViewPrepared(HashMap<String, Object> savedStatus)
    {
        if (savedStatus != null)
        {
            // restore UI
            locationPreference = (LocationPreference) savedStatus.get(KEY_LOCATION_PREFERENCE);
            country = (Country) savedStatus.get(KEY_PREFERENCE_COUNTRY);
            state = (State) savedStatus.get(KEY_PREFERENCE_STATE);
            city = (City) savedStatus.get(KEY_PREFERENCE_CITY);

            refreshLists(true);
        }
        else
        {
            if(mViewer.requestLocationPermissions(locationPermissions))
            {
                loadLocationPreference();
            }
        }
    }

    protected HashMap<String, Object> onSaveStatus()
    {
        HashMap<String, Object> status = new HashMap<>();
        status.put("location_preference", locationPreference);
        status.put("preferred_country", country);

        status.put("preferred_state", state);
        status.put("preferred_city", city);

        return status;
    }

    protected void onLocationPermissionRequested(final boolean allowed)
    {
        // Loads the stored preference whatever the permission result; allowed is not consulted.
        loadLocationPreference();
    }

    protected void onConfirmedToReadCurrentLocation(final boolean allowed)
    {
        // When allowed, reads directly if the location service is on, otherwise asks to enable it
        // and continues in onConfirmedToEnableLocationService; when declined, clears the selection
        // the same way as an empty address result.
        if (allowed)
        {
            if (mViewer.isLocationServiceEnabled())
            {
                mViewer.readCurrentLocation();
            }
            else
            {
                mViewer.showDialogToEnableLocationService();
            }
        }
        else
        {
            notifyLocationUnavailable();
        }
    }

    /**
     * Request current location to inject to UI.
     */
    private void requestCurrentLocation()
    {
        // Clears state and city before the read, so the screen shows no selection until a result
        // is applied.
        setLocationSelection(null, null);

        if (mViewer.isLocationServiceEnabled())
        {
            mViewer.readCurrentLocation();
        }
        else
        {
            mViewer.showDialogToEnableLocationService();
        }
    }

    protected void onConfirmedToEnableLocationService(final boolean allowed)
    {
        // reaching here when user tries to read current location. So after enabling the location service,
        // we should continue this task.
        if (allowed)
        {
            mViewer.readCurrentLocation();
        }
        else
        {
            notifyLocationUnavailable();
        }
    }

    private void notifyLocationUnavailable()
    {
        // Reuses the empty-result path: state and city are cleared and a DEVICE_LOCATION_USED
        // event is still sent with empty state and city.
        onReadCurrentLocationFinished(null);
    }

    protected void onReadCurrentLocationFinished(final List<Address> addressList)
    {
        City bestCity = null;
        State bestState = null;

        // Walks the addresses in order, trying the sub-locality and then the locality as a city
        // name across all states and stopping at the first hit. Until then, the admin area of the
        // first address that resolves to a state is kept, by full name then by abbreviation. A
        // city wins over a state: with addresses [A: no known city, admin area matching state S;
        // B: locality matching city C], the result is C with C's own state and S is dropped.
        // Requires country to be set, since the state lookups and the telemetry call both use it.
        if (CollectionUtil.isNotEmpty(addressList))
        {
            for (Address browsingAddress : addressList)
            {
                String subLocality = browsingAddress.getSubLocality();
                String locality = browsingAddress.getLocality();
                String adminArea = browsingAddress.getAdminArea();
                bestCity = findCityByName(subLocality);
                if (bestCity != null)
                {
                    break;
                }
                bestCity = findCityByName(locality);
                if (bestCity != null)
                {
                    break;
                }
                if (bestState == null)
                {
                    // find the state via full name (for example 'Washington' in US).
                    bestState = country.getStateByFullName(adminArea);
                    if (bestState == null)
                    {
                        // find the state via abbreviation name (for example 'WA' in US).
                        bestState = country.getState(adminArea);
                    }
                }
            }  // end for
        }


        if (bestCity != null)
        {
            // The state is derived from the city rather than from the admin area, so the selected
            // city belongs to the selected state; findCityByName searches only this country's
            // states, so findStateOfCity is expected to find it.
            setLocationSelection(findStateOfCity(bestCity), bestCity);
        }
        else if (bestState != null)
        {
            // update the selections
            setLocationSelection(bestState, null);
        }
        else
        {
            // could not detect city or state.
            setLocationSelection(null, null);
        }
        // Reads the fields after setLocationSelection, so telemetry reports what was actually
        // applied.
        String stateName = state != null ? state.getName() : null;
        String cityName = city != null ? city.getName() : null;
        TelemetryHelper.getInstance().onDeviceLocationUsed(mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY), country.getName(), stateName, cityName);
    }

    /**
     * It will update lists and cities.
     * @param selectedState
     * @param selectedCity
     */
    private void setLocationSelection(State selectedState, City selectedCity)
    {
        state = selectedState;
        city = selectedCity;
        // false keeps the state list, rebuilds the city list for the new state and re-selects both
        // through updateSelection(true).
        refreshLists(false);
    }

    /**
     * Returns null for a null or empty name; otherwise the first state, in the country's order,
     * whose getCity(name) matches supplies the city, so a name shared by two states resolves to
     * the earlier one.
     */
    private City findCityByName(String name)
    {
        City city = null;
        if (!StringUtil.isEmpty(name))
        {
            State[] states = country.getStates();
            for (State oneState : states)
            {
                City foundCity = oneState.getCity(name);
                if (foundCity != null)
                {
                    city = foundCity;
                    break;
                }
            }
        }
        return city;
    }

    /**
     * Matches cities by display-name resource id, not by reference, and returns the first state
     * listing that id; throws RuntimeException when no state of the country has it.
     */
    private State findStateOfCity(City city)
    {
        for (State oneState : country.getStates())
        {
            City[] cities = oneState.getCities();
            if (CollectionUtil.isNotEmpty(cities))
            {
                for (City oneCity : cities)
                {
                    if (oneCity.getDisplayNameResId() == city.getDisplayNameResId())
                    {
                        return oneState;
                    }
                }
            }
        }

        throw new RuntimeException("Can't find the State including the City:" + city.toString());
    }

    // Callback when user clicks on the state selected.
    protected void onStateSelected(final int index)
    {
        // Valid indexes follow stateNames: 0 is empty, 1 is my location, and from 2 onward the
        // country's states, so for example index 4 selects country.getStates()[2].
        if (index < 0 || index >= CollectionUtil.size(stateNames))
        {
            Logr.error("onStateSelected() invalid index:" + index);
            return;
        }

        if (index == 0)
        {
            // empty state.
            state = null;
            city = null;
        }
        else if (index == 1)
        {
            // my location
            requestCurrentLocation();
            // Returns without refreshing because requestCurrentLocation clears the selection and
            // refreshes the lists itself.
            return;
        }
        else
        {
            State newState = null;
            int predefinedStateIndex = index - 2;
            // An index past the states leaves newState null, which acts like the empty entry and
            // clears the city.
            if (predefinedStateIndex >= 0 && predefinedStateIndex < country.getStates().length)
            {
                newState = country.getStates()[predefinedStateIndex];
            }

            // Compared by reference: re-selecting the current state keeps the chosen city, while
            // any other state clears it because the city must belong to the state.
            if (newState != state)
            {
                state = newState;
                city = null;
            }
        }

        // false keeps the state list as is; the city list is rebuilt for the new state.
        refreshLists(false);
    }

    // Callback when user clicks on the city selected.
    protected void onCitySelected(final int index)
    {
        // Valid indexes follow cityNames: 0 means no city and index n picks the state's cities[n -
        // 1]; when the city list is hidden, cityNames is empty and every index is rejected.
        if (index < 0 || index >= CollectionUtil.size(cityNames))
        {
            Logr.error("onCitySelected() invalid index:" + index);
            return;
        }

        if (index == 0)
        {
            // empty city.
            city = null;
        }
        else
        {
            City newCity = null;
            int cityIndex = index - 1;
            // Without a state or its cities newCity stays null, the same as choosing the empty
            // entry.
            if (cityIndex >= 0 && state != null  && state.getCities() != null
                    && cityIndex < state.getCities().length)
            {
                newCity = state.getCities()[cityIndex];
            }

            if (newCity != city)
            {
                city = newCity;
            }
        }

        // false skips the state selection; only the city selection, title and description are
        // updated, since neither list changed.
        updateSelection(false);
    }

    protected void onSaveButtonClicked()
    {
        // Without a country nothing is saved and the screen stays open.
        if (country == null)
        {
            Logr.error("Error when try to save location preference bug preferred country is null!");
            return;
        }

        Logr.debug("Saving location preference, country=" + country.getName());
        Logr.debug("state=" + (state != null ? state.getName() : "null"));
        Logr.debug("city=" + (city != null ? city.getName() : "null"));

        String cityName = city != null ? city.getName() : null;
        String stateName = state != null ? state.getName() : null;
        // The LOCATION_SET event is sent before the save runs, so it is recorded whether or not
        // the save succeeds.
        TelemetryHelper.getInstance().onSaveLocation(mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY), country.getName(), stateName, cityName);

        logSaveStart();
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>()
        {
            @Override
            public void call(Subscriber<? super Boolean> subscriber)
            {
                try
                {
                    // Runs on an IO thread and reads country, state and city at that moment,
                    // storing only their names.
                    final LocationPreference preference = new LocationPreference();
                    preference.setCity(city != null ? city.getName() : null);
                    preference.setState(state != null ? state.getName() : null);
                    preference.setCountry(country.getName());

                    getDataProvider().saveLocationPreference(preference);

                    // Completes without emitting an item; onCompleted below is what closes the
                    // screen.
                    subscriber.onCompleted();
                }
                catch (Exception e)
                {
                    Logr.warn(this.getClass().getSimpleName(), e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {

            @Override
            public void onStart()
            {
                mViewer.showLoading();
            }

            @Override
            public void onNext(Object saved)
            {
                onSaved((Boolean) saved);
            }

            public void onSaved(Boolean saved)
            {
            }

            @Override
            public void onError(Throwable e)
            {
                // Only a CommonException's message is passed to showError; the perf log is closed
                // either way.
                if (e instanceof CommonException)
                {
                    mViewer.showError(e.getMessage());
                }
                logSaveEnd();
            }

            @Override
            public void onCompleted()
            {
                // The finish action is registered before loadingFinished is called, so it is
                // already in place when loading ends.
                mViewer.setActionAfterLoading(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mViewer.finishWhenSaveCompleted();
                    }
                });
                mViewer.loadingFinished();
                logSaveEnd();
            }
        }));
    }

    /**
     * load LocationPreference
     */
    private void loadLocationPreference()
    {
        // false is forwarded to the data provider as isBackground; the work runs on the IO thread
        // chosen in fetchLocationPreference and results are handled on the main thread.
        fetchLocationPreference(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        mViewer.showLoading();
                        logLoadStart();
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        // The source emits a single LocationPreference, cast here because the
                        // Observable and Subscriber are raw types.
                        onPreferenceLoaded((LocationPreference) o);
                    }

                    public void onPreferenceLoaded(LocationPreference preference)
                    {
                        applyLocationPreference(preference);
                    }

                    @Override
                    public void onCompleted()
                    {
                        mViewer.loadingFinished();
                        logLoadEnd();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Offline errors get a retry action that reruns the whole load; other
                        // errors show the CommonException message, or an empty message for any
                        // other type.
                        if (mViewer.isOfflineModeError(e))
                        {
                            mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction()
                            {
                                @Override
                                public void retry()
                                {
                                    loadLocationPreference();
                                }
                            });
                        }
                        else
                        {
                            String errorMessage = (e instanceof CommonException) ? e.getMessage() : "";
                            mViewer.showError(errorMessage);
                        }

                        e.printStackTrace();
                        logLoadEnd();
                    }
                });
    }

    private Observable fetchLocationPreference(final boolean isBackground)
    {
        return Observable.create(new Observable.OnSubscribe<LocationPreference>()
        {
            @Override
            public void call(Subscriber<? super LocationPreference> subscriber)
            {
                try
                {
                    // One item, then completion; isBackground is passed straight to the data
                    // provider.
                    subscriber.onNext(getDataProvider().getLocationPreference(isBackground));
                    subscriber.onCompleted();
                }
                catch (CommonException e)
                {
                    subscriber.onError(e);
                }
                catch (Exception e)
                {
                    // Any other exception is replaced by a GENERAL_ERROR CommonException, so its
                    // type and message do not reach the subscriber.
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void applyLocationPreference(final LocationPreference preference)
    {
        locationPreference = preference;

        final String locationName =  locationPreference != null ? locationPreference.getCountry(): null;
        // Marks the screen as initial in telemetry when no stored country exists; that flag is
        // later attached to the save event.
        TelemetryHelper.getInstance().onLocationPreferenceOpened(locationName);

        // No usable preference: country falls back to the default, and state and city are cleared.
        if (locationPreference == null || StringUtil.isEmpty(locationPreference.getCountry()))
        {
            // No preference could be get. Ask the user whether to read the current location.
            if (country == null)
            {
                // Prompts only when no country has been set yet; country is assigned just below,
                // so a later load with no preference does not prompt again.
                mViewer.showDialogToAllowReadCurrentLocation();
            }

            country =  LocationHelper.DISCOVER_LOCATION_DEFAULT_COUNTRY;
            state = null;
            city = null;
        }
        else
        {
            // The country is the default one in both branches; the stored country string only
            // decides which branch runs.
            country =  LocationHelper.DISCOVER_LOCATION_DEFAULT_COUNTRY;
            // An empty stored state leaves state as it was; a name that getState does not resolve
            // sets it to null.
            if (!StringUtil.isEmpty(locationPreference.getState()))
            {
                state = country.getState(locationPreference.getState());
            }
            // The city is looked up only inside the resolved state; an empty stored city or a
            // missing state leaves city as it was.
            if (!StringUtil.isEmpty(locationPreference.getCity()) && state != null)
            {
                city = state.getCity(locationPreference.getCity());
            }
        }

        // everything's ready. refresh lists.
        refreshLists(true);
    }

    /**
     * true rebuilds the state list; the city list and both selections are rebuilt on every call.
     */
    private void refreshLists(boolean refreshStates)
    {
        if (refreshStates)
        {
            if (stateNames == null)
            {
                stateNames = new ArrayList<>();
            }
            else
            {
                stateNames.clear();
            }
            if (country != null)
            {
                for (State place : country.getStates())
                {
                    stateNames.add(mViewer.getContext().getString(place.getDisplayNameResId()));
                }
            }
            // Inserting "my location" and then "empty" at position 0 gives the order empty, my
            // location, states, which the +2 offsets in onStateSelected and updateSelection depend
            // on.
            stateNames.add(0, mViewer.getContext().getString(R.string.bbplanner_location_preference_page_my_location_region_text));
            stateNames.add(0, mViewer.getContext().getString(R.string.bbplanner_location_preference_page_empty_region_text));
            mViewer.updateStateList(stateNames);
        }

        if (cityNames == null)
        {
            cityNames = new ArrayList<>();
        }
        else
        {
            cityNames.clear();
        }
        if (state != null)
        {
            for (City place : state.getCities())
            {
                cityNames.add(mViewer.getContext().getString(place.getDisplayNameResId()));
            }
        }
        // The empty-city entry is added only when the state has cities; otherwise the list stays
        // empty and is hidden.
        if (CollectionUtil.isNotEmpty(cityNames))
        {
            cityNames.add(0, mViewer.getContext().getString(R.string.bbplanner_location_preference_page_empty_city_text));
            mViewer.showCityList(cityNames);
        }
        else
        {
            mViewer.hideCityList();
        }

        // Always passes true, so the state selection is re-sent even when the state list was not
        // rebuilt.
        updateSelection(true);
    }

    /**
     * With refreshLists false the state selection is not sent; the city selection, title and
     * description are sent on every call.
     */
    private void updateSelection(boolean refreshLists)
    {
        int stateIndex;
        if (refreshLists)
        {
            if (state == null)
            {
                stateIndex = 0;
            }
            else
            {
                // Finds the state's position by display-name resource id, and an unknown state
                // falls back to position 0; a match at position 3 gives stateIndex 5, and a miss
                // gives 2, the first real state.
                int index = 0;
                for (index = 0; index < country.getStates().length; ++index)
                {
                    if (state.getDisplayNameResId() == country.getStates()[index].getDisplayNameResId())
                    {
                        break;
                    }
                }
                if (index >= country.getStates().length)
                {
                    // not found, fall back to the first state
                    index = 0;
                }

                // 1. state[0] is "empty" state
                // 2. state[1] is "current location"
                // 3. element index starts from 2 till country.getStates().length + 2 (excluded)
                stateIndex = index + 2;
            }

            mViewer.setSelectedState(stateIndex, state);
        }

        int cityIndex;
        if (city == null || state == null || state.getCities() == null)
        {
            cityIndex = 0;
        }
        else
        {
            // Same search for the city within the state; a match at position 2 gives cityIndex 3,
            // and a miss gives 1, the first city.
            int index = 0;
            for (index = 0; index < state.getCities().length; ++index)
            {
                if (city.getDisplayNameResId() == state.getCities()[index].getDisplayNameResId())
                {
                    break;
                }
            }
            if (index >= state.getCities().length)
            {
                // not found, fall back to the first city
                index = 0;
            }

            // 1. city[0] is "empty" city
            // 2. the following 1, 2, 3 ... elements are exact cities
            cityIndex = index + 1;
        }
        mViewer.setSelectedCity(cityIndex, city);

        // Title and description come from the city if set, else from the state, else from the
        // nationwide strings.
        int stateName = R.string.bbplanner_location_preference_page_state_nationwide;
        int stateDetail = R.string.bbplanner_location_preference_page_state_desc_nationwide;
        if (null != city)
        {
            stateName = city.getDisplayNameResId();
            stateDetail = city.getDescriptionResId();
        }
        else if (null != state)
        {
            stateName = state.getDisplayNameResId();
            stateDetail = state.getDescriptionResId();
        }

        mViewer.setLocationTitle(mViewer.getContext().getString(stateName));
        mViewer.setLocationDescription(mViewer.getContext().getString(stateDetail));
    }

    /**
     * The start and end markers bracket each load and save: load start in onStart and load end on
     * completion or error; save start before subscribing and save end on completion or error.
     */
    private void logLoadStart()
    {
        mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY).perf("load_location_start", null);
    }

    private void logLoadEnd()
    {
        mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY).perf("load_location_end", null);
    }

    private void logSaveStart()
    {
        mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY).perf("save_location_start", null);
    }

    private void logSaveEnd()
    {
        mViewer.getLogger(LOCATION_PREFERENCE_TRACKING_KEY).perf("save_location_end", null);
    }
}
