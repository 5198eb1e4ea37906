/*
 * Turns a city, state and country into a display string or string resource id. The default country
 * from the data source is the only mapped country. Each method narrows from country to state to
 * city and keeps the most specific match it finds.
 */
package com.melnofen.android.plannerdiscovery.viewdata.location;

import android.content.Context;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.CountryDataSource;

public class LocationHelper {
    /**
     * Loaded once when the class initialises; both methods compare the country argument against
     * its name.
     */
    private static final Country country = CountryDataSource.getDefaultCountry();
    public static final Country DISCOVER_LOCATION_DEFAULT_COUNTRY = country;

    private LocationHelper() {}

    /**e.g. Washington,WA,US
     * @param country country name
     * @return -1 for another country, else nationwide or state name or city name res id
     */
    public static int getLocationDisplayNameResIdForDiscoverLocationPreference(String city, String state, String country) {
        // Trace: an unmatched country keeps -1; a matched country with an unknown state gives the
        // nationwide id; a known state with an unknown city gives the state's id; a known city
        // gives the city's id.
        int resId = -1;
        if (StringUtil.equals(country, LocationHelper.country.getName())) {
            resId = R.string.bbplanner_discover_state_nationwide;
            State stateObj = LocationHelper.country.getState(state);
            if (stateObj != null) {
                resId = stateObj.getDisplayNameResId();
                City cityObj = stateObj.getCity(city);
                if (cityObj != null) {
                    resId = cityObj.getDisplayNameResId();
                }
            }
        }
        return resId;
    }

    public static String getLocationDisplayNameIfMapped(Context context, String city, String state, String country) {
        String displayName = null;
        if (StringUtil.equals(country, LocationHelper.country.getName())) {
            State s = LocationHelper.country.getState(state);
            if (s != null) {
                displayName = context.getResources().getString(s.getDisplayNameResId());
                City c = s.getCity(city);
                if (c != null) {
                    displayName = context.getResources().getString(c.getDisplayNameResId());
                }
            }
        }
        // This fallback covers unmapped input, including another country. City "Springfield" and
        // state "IL" give "Springfield,IL", with no space, and if either is empty the result stays
        // null. A mapped state with an unknown city keeps the state name and never reaches here.
        if (displayName == null && !StringUtil.isEmpty(city) && !StringUtil.isEmpty(state))
            displayName = String.format("%s,%s", city, state);
        return displayName;
    }
}
