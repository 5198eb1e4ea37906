/*
 * Turns a tapped favorite into a FAVORITE_ITEM_OPENED telemetry event. onFavoriteItemClicked maps
 * the favorite's type to a facet label and gathers id, type, name and source into a string map.
 * tagEvent writes a debug line, drops empty values and sends the rest to the given Logger as a
 * JSON string. One instance, shared through getInstance, holds no per-event state.
 */
package com.melnofen.android.favoritelist;

import com.melnofen.android.favoritelist.model.Favorite;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper {

    private static TelemetryHelper instance;

    private TelemetryHelper() {
        // hide constructor
    }

    public static TelemetryHelper getInstance() {
        if (instance == null) {
            instance = new TelemetryHelper();
        }
        return instance;
    }

    public void onFavoriteItemClicked(Logger logger, Favorite favoriteItem, boolean isFromBasePage){
        if(favoriteItem == null){
            Logr.error("Invalid parameter, favoriteItem is null");
            return;
        }
        // Starts empty, so an unknown type leaves facet_type blank and tagEvent drops it from the
        // sent JSON.
        String facet_type = "";
        switch(favoriteItem.getFavoriteType()){
            case SKILL:
                facet_type = "Skill";
                break;
            case MAJOR:
                facet_type = "Major";
                break;
            case PROGRAM:
                facet_type = "Program";
                break;
            case CAREER:
                facet_type = "Career";
                break;
            default:
                Logr.error("unknown facet type: " + favoriteItem.getFavoriteType());
                break;
        }
        HashMap<String,String> parameters = new HashMap<>();
        parameters.put("facet_id", favoriteItem.getUniqueId());
        parameters.put("facet_type", facet_type);
        parameters.put("facet_name", favoriteItem.getName());
        // True means the tap came from the base page, false the favorites list page.
        parameters.put("event_source", isFromBasePage ? "FromBasePage" : "FromFavListPage");
        tagEvent(logger, "FAVORITE_ITEM_OPENED", parameters);
    }

    private void tagEvent(Logger logger, String eventName, HashMap<String, String> parameters) {
        List<String> needRemove = new ArrayList<>();
        StringBuilder describe = new StringBuilder();
        describe.append(eventName).append(" :  ");
        for (String key : parameters.keySet()) {
            describe.append(key).append("=").append(parameters.get(key)).append("; ");
            if (StringUtil.isEmpty(parameters.get(key))) {
                needRemove.add(key);
            }
        }
        Logr.debug("Planner-tagEvent", describe.toString());

        // Keys are removed after the loop, since removing during key set iteration would throw
        // ConcurrentModificationException; this also changes the caller's map.
        for (String key : needRemove) {
            parameters.remove(key);
        }

        // For example, with an empty facet_type only facet_id, facet_name and event_source reach
        // the payload, though the debug line still showed facet_type=.
        logger.info(eventName, new JSONObject(parameters).toString());
    }

}
