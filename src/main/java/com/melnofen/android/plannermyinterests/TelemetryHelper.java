/*
 * Collects the context for the INTEREST_SET telemetry event during a session of the interests
 * screen and sends it on save. onMyInterestsOpened records whether the loaded selection was empty,
 * and onRandomInterests remembers the latest shuffled picks. onSaveInterests compares the saved
 * picks against those, builds the event map with ids and localized names, sends it, and clears the
 * state. The state lives in one lazily created instance, so the calls must arrive in that order
 * within one screen session for the flags to hold their meaning.
 */
package com.melnofen.android.plannermyinterests;

import android.content.Context;

import com.melnofen.android.plannermyinterests.data.MyInterestsTypes.FundamentalInterestsTypeEnum;
import com.melnofen.android.plannermyinterests.data.MyInterestsTypes.InterestsTypeEnum;
import com.melnofen.android.plannermyinterests.util.InterestSectionViewHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper {
    /**
     * True when the selection loaded on open had all three fields UNSPECIFIED; cleared after each
     * save.
     */
    private boolean isInit;
    /**
     * Last picks from a shuffle; null until a shuffle happens, and null again after each save.
     */
    private FundamentalInterestsTypeEnum randomFoundation;
    private InterestsTypeEnum randomInterestA;
    private InterestsTypeEnum randomInterestB;

    private static TelemetryHelper instance = null;

    private TelemetryHelper() {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TelemetryHelper getInstance() {
        if (instance == null) {
            instance = new TelemetryHelper();
        }
        return instance;
    }

    /**
     * Sets the flag only when all three are UNSPECIFIED; any set field clears it.
     */
    public void onMyInterestsOpened(FundamentalInterestsTypeEnum foundation, InterestsTypeEnum interestA, InterestsTypeEnum interestB) {
        if (foundation == FundamentalInterestsTypeEnum.UNSPECIFIED && interestA == InterestsTypeEnum.UNSPECIFIED && interestB == InterestsTypeEnum.UNSPECIFIED) {
            this.isInit = true;
        } else {
            this.isInit = false;
        }
    }

    public void onRandomInterests(FundamentalInterestsTypeEnum foundation, InterestsTypeEnum interestA, InterestsTypeEnum interestB) {
        this.randomFoundation = foundation;
        this.randomInterestA = interestA;
        this.randomInterestB = interestB;
    }

    public void onSaveInterests(Logger logger, FundamentalInterestsTypeEnum foundation, InterestsTypeEnum interestA, InterestsTypeEnum interestB, Context context) {
        // Compares by identity: the save counts as random only if all three picks still equal the
        // last shuffle. Example: a shuffle followed by a change in slot A gives false. With no
        // shuffle since the last save the remembered values are null, so non-null picks give
        // false.
        boolean isRandom = (this.randomFoundation == foundation && this.randomInterestA == interestA && this.randomInterestB == interestB);
        // Names are resolved to localized strings through the context; slot A uses the label
        // variant true and slot B uses false, as the swipe items do.
        String foundationName = context.getString(InterestSectionViewHelper.getStringResIdFromFundamentalInterestsType(foundation));
        String foundationId = this.getFoundationId(foundation);
        String interestANmae = context.getString(InterestSectionViewHelper.getStringResIdFromInterestType(interestA, true));
        String interestAId = this.getInterestId(interestA);
        String interestBName = context.getString(InterestSectionViewHelper.getStringResIdFromInterestType(interestB, false));
        String interestBId = this.getInterestId(interestB);

        HashMap<String, String> map = new HashMap<>();
        map.put("interest_1_id", foundationId);
        map.put("intereset_2_id", interestAId);
        map.put("intereset_3_id", interestBId);
        map.put("interest_1_name", foundationName);
        map.put("intereset_2_name", interestANmae);
        map.put("intereset_3_name", interestBName);
        // Booleans are sent as their string forms, true or false.
        map.put("is_init", String.valueOf(isInit));
        map.put("is_random", String.valueOf(isRandom));
        this.sendEvent(logger, "INTEREST_SET", map);
        // Resets the state so the next save starts clean unless an open or a shuffle is reported
        // again.
        this.isInit = false;
        this.randomFoundation = null;
        this.randomInterestA = null;
        this.randomInterestB = null;
    }

    /**
     * Maps each foundation constant to a fixed id string. UNSPECIFIED, null and any constant not
     * listed give an empty string, which sendEvent then leaves out of the JSON.
     */
    private String getFoundationId(FundamentalInterestsTypeEnum foundation) {
        if (foundation != null) {
            switch (foundation) {
            case UNSPECIFIED:
                return "";
            case ACCOMPLISHING_GOALS:
                return "100";
            case BEING_CREATIVE:
                return "102";
            case BEING_PHYSICALLY_ACTIVE:
                return "98";
            case BUILDING_THINGS:
                return "103";
            case COMMUNICATION_SHARING_STORIES:
                return "106";
            case HELPING_PEOPLE:
                return "96";
            case LEARNING_CHALLENGING_MY_SELF:
                return "97";
            case PROBLEM_SOLVING:
                return "99";
            case TEACHING_MENTORING:
                return "104";
            case UPHOLDING_A_CAUSE_I_BELIEVE_IN:
                return "107";
            case WORKING_INDEPENDENTLY:
                return "101";
            case WORKING_WITH_OTHERS:
                return "105";
            default:
                break;
            }
        }

        return "";
    }

    /**
     * Maps interests the same way, with the same empty-string result for UNSPECIFIED, null or any
     * constant not listed.
     */
    private String getInterestId(InterestsTypeEnum interest) {
        if (interest != null) {
            switch (interest) {
            case UNSPECIFIED:
                return "";
            case ACTING_THEATER:
                return "49";
            case ACTING_SPORTS:
                return "50";
            case ARMED_SERVICES:
                return "4358";
            case ART:
                return "51";
            case BUSINESS:
                return "52";
            case DESIGN:
                return "53";
            case EDUCATION:
                return "54";
            case ENGINEERING:
                return "55";
            case ENTREPRENEURSHIP:
                return "56";
            case ENVIRONMENT_NATURE:
                return "57";
            case FASHION:
                return "58";
            case FILM:
                return "59";
            case FOOD:
                return "60";
            case GOVERNMENT:
                return "61";
            case JOURNALISM:
                return "62";
            case LAW:
                return "63";
            case MEDICINE:
                return "64";
            case MUSIC:
                return "65";
            case NON_PROFIT_ORGANIZATIONS:
                return "67";
            case NUMBERS:
                return "68";
            case PHILOSOPHY_RELIGION:
                return "69";
            case POLITICS:
                return "70";
            case RADIO:
                return "71";
            case SCIENCE:
                return "72";
            case SPORTS:
                return "73";
            case TECHNOLOGY:
                return "74";
            case TELEVISION:
                return "75";
            case TRAVEL:
                return "76";
            case WRITING:
                return "77";
            default:
                break;
            }
        }

        return "";
    }

    /**
     * Adds the Telemetry
     * @param logger The logger to use for the events
     * @param eventName The name to record.
     * @param eventData The event details; entries with empty values are dropped before they are logged as a JSON string.
     */
    private void sendEvent(Logger logger, String eventName, HashMap<String, String> eventData) {
        // Empty keys are collected during the loop and removed afterwards, because removing from
        // the map while iterating its keySet would throw ConcurrentModificationException.
        List<String> emptyValueKeys = new ArrayList<>();

        StringBuilder logMessage = new StringBuilder();
        logMessage.append(eventName).append(" :  ");

        for (String key : eventData.keySet()) {
            // The debug line lists every entry, empty ones included, in the map's iteration order.
            logMessage.append(key).append("=").append(eventData.get(key)).append("; ");
            if (StringUtil.isEmpty(eventData.get(key))) {
                emptyValueKeys.add(key);
            }
        }
        Logr.debug("Planner-tagEvent", logMessage.toString());
        // Removal changes the caller's map in place.
        for (String key : emptyValueKeys) {
            eventData.remove(key);
        }
        // Example: an UNSPECIFIED foundation yields an empty interest_1_id, which appears in the
        // debug line but not in the JSON sent to the logger.
        logger.info(eventName, new JSONObject(eventData).toString());
    }
}
