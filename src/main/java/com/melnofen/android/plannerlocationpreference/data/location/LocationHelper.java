/*
 * Resolves city, state and country names into display text or display resource ids, using only the
 * single default Country fetched once at class load. A location in any other country is not
 * mapped. Resolution goes from state to city, and a more specific match overrides the less
 * specific one.
 */
package com.melnofen.android.plannerlocationpreference.data.location;

import android.content.Context;

import com.melnofen.android.plannerlocationpreference.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.DefaultCountryProvider;

public class LocationHelper {

    /**
     * Static helper only; never instantiated.
     */
    private LocationHelper(){}

    /**
     * Evaluated once when the class loads and shared by both methods; both dereference it, so the
     * provider must return a non-null country.
     */
    private static final Country defaultCountry = DefaultCountryProvider.getDefaultCountry();

    public static final Country DISCOVER_LOCATION_DEFAULT_COUNTRY = defaultCountry;

    /**
     * Returns the display name resource id of the location, or -1 if the country is not the default one.
     */
    public static int getLocationDisplayNameResIdForDiscoverLocationPreference(String cityName,
                                                                               String stateName,
                                                                               String countryName){
        // Trace: a different country gives -1. If the country matches but the state is unknown,
        // the result is the nationwide string. A known state with an unknown city gives the
        // state's id, and a known state and city gives the city's id.
        int retId = -1;
        //Can only determine if the user is in the default country
        if(StringUtil.equals(countryName, defaultCountry.getName())){
            retId = R.string.bbplanner_location_preference_page_state_nationwide;

            State state = defaultCountry.getState(stateName);
            if(state != null){
                retId = state.getDisplayNameResId();

                City city = state.getCity(cityName);
                if(city != null){
                    retId = city.getDisplayNameResId();
                }
            }
        }
        return retId;
    }

    /**
     * Returns the mapped display name; otherwise "city,state" if both are given, else null.
     */
    public static String getLocationDisplayNameIfMapped(Context context, String cityName, String stateName, String countryName){
        // Stays null when the country differs or the state is unknown. A city is only looked up
        // inside a matched state.
        String retStr = null;

        if(StringUtil.equals(countryName, defaultCountry.getName())){
            State state = defaultCountry.getState(stateName);
            if(state != null){
                retStr = context.getResources().getString(state.getDisplayNameResId());
                City city = state.getCity(cityName);
                if(city != null){
                    retStr = context.getResources().getString(city.getDisplayNameResId());
                }
            }
        }

        // The raw fallback is used only when nothing was mapped. For example, cityName "Austin"
        // and stateName "TX" give "Austin,TX" with no space, and if either is empty the result is
        // null.
        if(retStr == null && !StringUtil.isEmpty(cityName) && !StringUtil.isEmpty(stateName)){
            retStr = String.format("%s,%s", cityName, stateName);
        }
        return retStr;
    }
}
