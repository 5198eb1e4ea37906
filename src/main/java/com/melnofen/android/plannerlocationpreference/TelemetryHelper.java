/*
 * Builds telemetry events for the location-preference screen and writes them as JSON to a Logger
 * the caller passes in. One lazily created instance holds an isInit flag, which
 * onLocationPreferenceOpened sets from whether a stored country exists and which is attached to
 * each LOCATION_SET event, so the opening call must come before the save for the flag to describe
 * the same screen. DEVICE_LOCATION_USED events carry the same country, state and city fields
 * without the flag. Each event is first logged in full at debug level, then stripped of empty
 * values before sending.
 */
package com.melnofen.android.plannerlocationpreference;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper
{
    private static final String LOCATION_SET_EVENT = "LOCATION_SET";

    //event properties
    private static final String LOCATION_COUNTRY = "location_country";
    private static final String LOCATION_STATE = "location_state";
    private static final String LOCATION_CITY = "location_city";
    private static final String IS_INIT = "is_init";

    private static final String DEVICE_LOCATION_USED = "DEVICE_LOCATION_USED";
    private static TelemetryHelper instance;

    // Telemetry
    private boolean isInit;

    /**
     * Created on the first call and shared afterwards, so isInit carries over until the next
     * onLocationPreferenceOpened.
     */
    public static TelemetryHelper getInstance()
    {
        if (instance == null)
        {
            instance = new TelemetryHelper();
        }
        return instance;
    }

    private TelemetryHelper()
    {
    }

    public void onLocationPreferenceOpened(final String country)
    {
        // A null or empty country means no stored preference existed when the screen opened.
        if (StringUtil.isEmpty(country))
        {
            isInit = true;
        }
        else
        {
            isInit = false;
        }
    }

    public void onSaveLocation(final Logger logger, final String country, final String state, final String city)
    {
        // Nulls become empty strings so the debug line can print them; sendTelemetryEvent then
        // drops those keys, so a null state yields "location_state=; " in the debug line and no
        // location_state in the JSON.
        final String countryName = country== null?"":country;
        final  String stateName = state== null?"":state;
        final  String cityName = city== null?"":city;

        final HashMap<String, String> params = new HashMap<String, String>();
        params.put(LOCATION_COUNTRY, countryName);
        params.put(LOCATION_STATE, stateName);
        params.put(LOCATION_CITY, cityName);
        // Always "true" or "false", so this key is never dropped as empty.
        params.put(IS_INIT, String.valueOf(isInit));

        sendTelemetryEvent(logger, LOCATION_SET_EVENT, params);
    }

    public void onDeviceLocationUsed(final Logger logger, final String country, final String state, final String city)
    {
        final String countryName = country== null?"":country;
        final  String stateName = state== null?"":state;
        final  String cityName = city== null?"":city;

        final HashMap<String, String> params = new HashMap<String, String>();
        params.put(LOCATION_COUNTRY, countryName);
        params.put(LOCATION_STATE, stateName);
        params.put(LOCATION_CITY, cityName);

        sendTelemetryEvent(logger, DEVICE_LOCATION_USED, params);
    }

    private void sendTelemetryEvent(Logger logger, String event, HashMap<String, String> params)
    {
        List<String> emptyParamKeys = new ArrayList<String>();
        StringBuilder results = new StringBuilder();
        results.append(event+" :  ");
        // Iterates in HashMap order, so the field order of the debug line is not fixed.
        for (String key : params.keySet())
        {
            results.append(key + "=" + params.get(key) + "; ");
            if (StringUtil.isEmpty(params.get(key)))
            {
                emptyParamKeys.add(key);
            }
        }
        Logr.debug("Planner-tagEvent", results.toString());
        // remove empty params
        for (String key : emptyParamKeys)
        {
            params.remove(key);
        }

        JSONObject obj = new JSONObject(params);

        logger.info(event, obj.toString());
    }

}
