/*
 * Builds planner telemetry events through a lazily created single instance. Each public method
 * fills a map of string properties and passes it to logEvent. logEvent writes every pair to the
 * debug log, removes empty values, and sends the rest as JSON through the caller's Logger.info
 * under the event name. The two nested enums give each facet or page kind the name written into
 * events.
 */
package com.melnofen.android.plannerbase;

import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper {
    private static TelemetryHelper instance;

    // Telemetry
    public static final String CONTACT_FROM_PAGE_VALUE_FROM_DISCOVER_PAGE = "FromDiscoverPage";
    public static final String CONTACT_FROM_PAGE_VALUE_FROM_BASE_PAGE = "FromBasePage";

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static TelemetryHelper getInstance() {
        if (instance == null) {
            instance = new TelemetryHelper();
        }

        return instance;
    }

    private TelemetryHelper() {}

    public void onFavoriteItemClicked(Logger logger, Favorite favoriteItem, boolean clickBackgroundArea) {
        // A null item only logs an error; no event is sent.
        if (favoriteItem == null) {
            Logr.error("Invalid parameter, favoriteItem is null");
            return;
        }

        String facetType = "";

        // Maps the favorite's type to the matching source enum name; for example, PROGRAM becomes
        // "Program". Any other value logs an error and leaves facetType empty, which logEvent then
        // drops.
        switch (favoriteItem.getFavoriteType()) {
            case CAREER:
                facetType = SourceFacetTypeEnum.CAREER.getSdkName();
                break;
            case PROGRAM:
                facetType = SourceFacetTypeEnum.PROGRAM.getSdkName();
                break;
            case MAJOR:
                facetType = SourceFacetTypeEnum.MAJOR.getSdkName();
                break;
            case SKILL:
                facetType = SourceFacetTypeEnum.SKILL.getSdkName();
                break;
            default:
                Logr.error("unknown facet type: " + favoriteItem.getFavoriteType());
        }

        HashMap<String, String> propValues = new HashMap<>();

        propValues.put("facet_id", favoriteItem.getUniqueId());

        propValues.put("facet_type", facetType);

        propValues.put("facet_name", favoriteItem.getName());

        // true records "FromBasePage"; false records "FromFavListPage".
        propValues.put("event_source", clickBackgroundArea ? CONTACT_FROM_PAGE_VALUE_FROM_BASE_PAGE : "FromFavListPage");

        logEvent(logger, "FAVORITE_ITEM_OPENED", propValues);
    }

    public void onFacetPageOpened(Logger logger, String sourceFacetId, SourceFacetTypeEnum sourceFacetType, String sourceFacetName,
                                  String targetFacetId, TargetFacetTypeEnum targetFacetType, String targetFacetName) {
        HashMap<String, String> propValues = new HashMap<>();

        propValues.put("source_facet_id", sourceFacetId);

        // Both enum arguments are dereferenced here, so they must be non-null; ids and names may
        // be null.
        propValues.put("source_facet_type", sourceFacetType.getSdkName());

        propValues.put("source_facet_name", sourceFacetName);

        propValues.put("target_facet_id", targetFacetId);

        propValues.put("target_facet_type", targetFacetType.getSdkName());

        propValues.put("target_facet_name", targetFacetName);

        logEvent(logger, "FACET_PAGE_OPENED", propValues);
    }

    public void onStartContact(Logger logger, String fromPage) {
        HashMap<String, String> propValues = new HashMap<>();

        propValues.put("from_page", fromPage);

        logEvent(logger, "CONTACT_PAGE_OPENED", propValues);
    }

    private void logEvent(Logger logger, String eventName, HashMap<String, String> propValues) {
        List<String> keysNotExist = new ArrayList<>();

        StringBuilder builder = new StringBuilder();

        builder.append(eventName).append(" :  ");

        // The debug string includes every pair, empty ones too. HashMap iteration gives no fixed
        // key order.
        for (String key : propValues.keySet()) {
            builder.append(key).append("=").append(propValues.get(key)).append("; ");

            // Empty keys are collected here and removed only after the loop, because removing
            // through the map while iterating its keySet would throw
            // ConcurrentModificationException.
            if (StringUtil.isEmpty(propValues.get(key))) {
                keysNotExist.add(key);
            }
        }

        Logr.debug("Planner-tagEvent", builder.toString());

        // Drop empty values before logging
        for (String key : keysNotExist) {
            propValues.remove(key);
        }

        // Because empty values were removed, those keys are absent from the JSON rather than
        // present as empty or null.
        logger.info(eventName, new JSONObject(propValues).toString());
    }

    /**
     * Each constant carries the string written into events; for example, PLANNER_BASE writes
     * "_PlannerBase". Only this enum has PLANNER_BASE, which is used as the source when the base
     * page opens another page.
     */
    public enum SourceFacetTypeEnum {
        SKILL("Skill"),
        MAJOR("Major"),
        PROGRAM("Program"),
        CAREER("Career"),
        FAVORITE_LIST("_FavoriteList"),
        PLANNER_BASE("_PlannerBase"),
        DISCOVER_BASE("_DiscoverBase"),
        PROGRAM_LIST("_ProgramList");

        SourceFacetTypeEnum(String sdkName) {
            mSdkName = sdkName;
        }

        private String mSdkName;

        public String getSdkName() {
            return mSdkName;
        }
    }

    /**
     * Has the same names as the source enum except PLANNER_BASE, which is never used as a target
     * here.
     */
    public enum TargetFacetTypeEnum {
        SKILL("Skill"),
        MAJOR("Major"),
        PROGRAM("Program"),
        CAREER("Career"),
        FAVORITE_LIST("_FavoriteList"),
        DISCOVER_BASE("_DiscoverBase"),
        PROGRAM_LIST("_ProgramList");

        TargetFacetTypeEnum(String sdkName) {
            mSdkName = sdkName;
        }

        private String mSdkName;

        public String getSdkName() {
            return mSdkName;
        }
    }
}
