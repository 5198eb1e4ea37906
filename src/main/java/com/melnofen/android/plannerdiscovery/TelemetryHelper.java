/*
 * Builds telemetry events for the planner discovery screens and sends them through a Logger passed
 * in by the caller. Each public on* method fills a fresh string map with snake_case keys and
 * passes it, with an event name, to logEvent. logEvent writes every pair to the debug log, drops
 * empty values and sends the rest to Logger.info as a JSON object string. The three
 * onFacetPageOpened overloads chain: first the source ModuleType becomes a SourceFacetTypeEnum,
 * then the target ModuleType becomes a TargetFacetTypeEnum, and the last overload writes each
 * enum's SDK name into the map.
 */
package com.melnofen.android.plannerdiscovery;

import com.melnofen.android.plannerdiscovery.model.Job;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper {

    /**
     * Values a caller can pass as fromPage to onStartContact, which stores them as from_page
     * without checking them.
     */
    public static final String CONTACT_FROM_PAGE_VALUE_FROM_DISCOVER_PAGE="FromDiscoverPage";
    public static final String CONTACT_FROM_PAGE_VALUE_FROM_BASE_PAGE="FromBasePage";

    public static final String CONTACT_SELECTED_VALUE_EMEIL="Email";
    public static final String CONTACT_SELECTED_VALUE_CALL="Call";

    // ---------------------------------------------------------------------------------------------
    // Singleton
    // ---------------------------------------------------------------------------------------------

    private static TelemetryHelper instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TelemetryHelper getInstance() {
        if (instance == null) {
            instance = new TelemetryHelper();
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private TelemetryHelper() {
    }

    // ---------------------------------------------------------------------------------------------
    // Public interfaces
    // ---------------------------------------------------------------------------------------------

    public enum SourceFacetTypeEnum {
        /**
         * Each constant carries the string written as source_facet_type; the list and base-page
         * constants start with an underscore and the four facet types do not.
         */
        SKILL("Skill"),
        MAJOR("Major"),
        PROGRAM("Program"),
        CAREER("Career"),
        FAVORITE_LIST("_FavoriteList"),
        PLANNER_BASE("_PlannerBase"),
        DISCOVER_BASE("_DiscoverBase"),
        PROGRAM_LIST("_ProgramList");

        private String mSdkName;

        SourceFacetTypeEnum(String name) {
            this.mSdkName = name;
        }

        public String getSdkName() {
            return mSdkName;
        }
    }

    /**
     * Holds the same SDK names as SourceFacetTypeEnum but has no PLANNER_BASE, so the planner base
     * page can be reported only as a source.
     */
    public enum TargetFacetTypeEnum {
        SKILL("Skill"),
        MAJOR("Major"),
        PROGRAM("Program"),
        CAREER("Career"),
        FAVORITE_LIST("_FavoriteList"),
        DISCOVER_BASE("_DiscoverBase"),
        PROGRAM_LIST("_ProgramList");

        private String mSdkName;

        TargetFacetTypeEnum(String name) {
            this.mSdkName = name;
        }

        public String getSdkName() {
            return mSdkName;
        }
    }

    /**
     * sourceFacetType must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public void onFacetPageOpened(
            Logger logger,
            String sourceFacetId,
            ModuleType sourceFacetType,
            String sourceFacetName,
            String targetFacetId,
            ModuleType targetFacetType,
            String targetFacetName) {

        // The starting value doubles as the fallback: a ModuleType outside the four cases reaches
        // default, logs an error and is reported as Skill.
        SourceFacetTypeEnum srcType = SourceFacetTypeEnum.SKILL;

        switch (sourceFacetType) {
            case SKILL:
                srcType = SourceFacetTypeEnum.SKILL;
                break;

            case MAJOR:
                srcType = SourceFacetTypeEnum.MAJOR;
                break;

            case PROGRAM:
                srcType = SourceFacetTypeEnum.PROGRAM;
                break;

            case CAREER:
                srcType = SourceFacetTypeEnum.CAREER;
                break;

            default:
                Logr.error("unknown facet type: " + sourceFacetType);
        }

        onFacetPageOpened(logger, sourceFacetId, srcType, sourceFacetName, targetFacetId, targetFacetType, targetFacetName);
    }

    /**
     * Called directly when the source is a page such as PLANNER_BASE rather than a ModuleType; the
     * target follows the same rule, so unmatched types are logged and reported as Skill.
     */
    public void onFacetPageOpened(
            Logger logger,
            String sourceFacetId,
            SourceFacetTypeEnum sourceFacetType,
            String sourceFacetName,
            String targetFacetId,
            ModuleType targetFacetType,
            String targetFacetName) {

        TargetFacetTypeEnum targetType = TargetFacetTypeEnum.SKILL;
        switch (targetFacetType) {

            case SKILL:
                targetType = TargetFacetTypeEnum.SKILL;
                break;

            case MAJOR:
                targetType = TargetFacetTypeEnum.MAJOR;
                break;

            case PROGRAM:
                targetType = TargetFacetTypeEnum.PROGRAM;
                break;

            case CAREER:
                targetType = TargetFacetTypeEnum.CAREER;
                break;

            default:
                Logr.error("unknown facet type: " + targetFacetType);
        }

        onFacetPageOpened(logger, sourceFacetId, sourceFacetType, sourceFacetName, targetFacetId, targetType, targetFacetName);
    }

    /**
     * Both enum arguments must be non-null because getSdkName is called on them. Ids and names go
     * in unchanged, and logEvent later drops any that StringUtil.isEmpty reports as empty.
     */
    public void onFacetPageOpened(
            Logger logger,
            String sourceFacetId,
            SourceFacetTypeEnum sourceFacetType,
            String sourceFacetName,
            String targetFacetId,
            TargetFacetTypeEnum targetFacetType,
            String targetFacetName) {
        HashMap<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("source_facet_id", sourceFacetId);
        eventMap.put("source_facet_type", sourceFacetType.getSdkName());
        eventMap.put("source_facet_name", sourceFacetName);

        eventMap.put("target_facet_id", targetFacetId);
        eventMap.put("target_facet_type", targetFacetType.getSdkName());
        eventMap.put("target_facet_name", targetFacetName);

        logEvent(logger, "FACET_PAGE_OPENED", eventMap);
    }

    /**
     * Uses its own string mapping instead of the enums. A null sourceFacetType, or a type outside
     * the four cases, gives facet_type DiscoverBase with no leading underscore. A null job logs an
     * error and sends no event.
     */
    public void onJobClicked(
            Logger logger,
            String sourceFacetId,
            ModuleType sourceFacetType,
            String sourceFacetName,
            Job job) {

        if (job == null) {
            Logr.error("Invalid parameter: job is null");
            return;
        }

        String srcType = "DiscoverBase";
        if (sourceFacetType != null) {
            switch (sourceFacetType) {

                case SKILL:
                    srcType = "Skill";
                    break;

                case MAJOR:
                    srcType = "Major";
                    break;

                case PROGRAM:
                    srcType = "Program";
                    break;

                case CAREER:
                    srcType = "Career";
                    break;
            }
        }

        HashMap<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("facet_id", sourceFacetId);
        eventMap.put("facet_type", srcType);
        eventMap.put("facet_name", sourceFacetName);

        eventMap.put("job_id", job.getIdStr());
        eventMap.put("job_name", job.getName());
        eventMap.put("job_company", job.getCompany());
        eventMap.put("job_address", job.getLocation());

        logEvent(logger, "JOBS_OPENED", eventMap);
    }

    public void onStartContact(Logger logger, String fromPage) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("from_page", fromPage);

        logEvent(logger, "CONTACT_PAGE_OPENED", eventMap);
    }

    public void onCurriculumViewed(Logger logger, String programId, String programName, String planId, String planName, String cipCode) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("program_id", programId);
        eventMap.put("program_name", programName);
        eventMap.put("plan_id", planId);
        eventMap.put("plan_name", planName);
        eventMap.put("cip_code", cipCode);

        logEvent(logger, "CURRICULUM_VIEWED", eventMap);
    }

    /**
     * Repeats the five CURRICULUM_VIEWED keys and adds course_id and course_name.
     */
    public void onCourseViewed(Logger logger, String programId, String programName, String planId, String planName, String cipCode, String courseId, String courseName) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("program_id", programId);
        eventMap.put("program_name", programName);
        eventMap.put("plan_id", planId);
        eventMap.put("plan_name", planName);
        eventMap.put("cip_code", cipCode);
        eventMap.put("course_id", courseId);
        eventMap.put("course_name", courseName);

        logEvent(logger, "COURSE_VIEWED", eventMap);
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------------------------------

    private void logEvent(Logger logger, String eventName, HashMap<String, String> eventMap) {

        // Step1. remove the empty values
        List<String> emptyKeys = new ArrayList<>();
        // The debug line lists every pair before filtering, empty ones included, in HashMap
        // iteration order. For example, onStartContact with a null fromPage logs
        // "CONTACT_PAGE_OPENED :  from_page=null; ".
        StringBuilder builder = new StringBuilder();
        builder.append(eventName).append(" :  ");
        for (String key : eventMap.keySet()) {
            builder.append(key).append("=").append(eventMap.get(key)).append("; ");

            // Keys are only collected here and removed after the loop, because removing from the
            // map while iterating its keySet throws ConcurrentModificationException.
            if (StringUtil.isEmpty(eventMap.get(key))) {
                emptyKeys.add(key);
            }
        }
        Logr.debug("Planner-tagEvent", builder.toString());

        // This removal changes the caller's map; every caller in this class builds a new map for
        // each call, so no other code sees the change. If every value is empty, the event is still
        // sent with an empty JSON object.
        for (String key : emptyKeys) {
            eventMap.remove(key);
        }

        // Step2. output json
        logger.info(eventName, new JSONObject(eventMap).toString());
    }

}
