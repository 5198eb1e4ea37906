package com.melnofen.android.plannerdiscovery.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.melnofen.android.plannerdiscovery.viewdata.location.LocationHelper;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

@SuppressWarnings("ALL")
public class DiscoverItemViewLocationUtils {

    /**
     * Order of preference: mapped display name, then city, then state. Country is used only for
     * the mapping lookup. Returns null when city and state are both empty or nothing usable is
     * found.
     */
    public static String getLocationFromBeanData(@NonNull Context context, String city, String state, String country){
        String city_display = null;
        if(!StringUtil.isEmpty(city) || !StringUtil.isEmpty(state)) {
            // If city and/or state is mapped to display name, use the display name
            String display = LocationHelper.getLocationDisplayNameIfMapped(context, city, state, country);
            if(!StringUtil.isEmpty(display)) {
                city_display = display;
            }
            // If city display name is available, use the city name
            else if (!StringUtil.isEmpty(city)){
                city_display = city;
            }
            // If state display name is available, use the state name
            else if (!StringUtil.isEmpty(state)){
                city_display = state;
            }
        }

        return city_display;
    }
}
