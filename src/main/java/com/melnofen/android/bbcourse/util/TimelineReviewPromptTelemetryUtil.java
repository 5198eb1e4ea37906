/*
 * Sends telemetry events for the timeline review prompt and keeps a prompt id in a Bundle under a
 * fixed key. A caller creates the id with generateTelemetryId, stores it with saveTelemetryId and
 * reads it back with restoreTelemetryId. It then passes the id as contextId to log, which sends it
 * with a dialog type and a result such as the yes or no values.
 */
package com.melnofen.android.bbcourse.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

import unnamed.MapUtil;

/**
 * Telemetry logging helpers for the timeline review prompt
 *
 */
@SuppressWarnings({"PMD.UseUtilityClass", "PMD.AccessorClassGeneration"})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TimelineReviewPromptTelemetryUtil {

    private static final String TELEMETRY_METRIC_NAME = "Type";

    private static final String TELEMETRY_RESULT_NAME = "Result";

    private static final String TELEMETRY_CONTEXT_ID_NAME = "ContextId";

    public static final String DIALOG_NAME_INITIAL = "initial";

    public static final String DIALOG_VALUE_NO = "0";

    public static final String DIALOG_VALUE_YES = "1";

    public static final String DIALOG_VALUE_IMPRESSION = "";

    public static void log(String contextId, @NonNull String type, @NonNull String result, boolean isOrganization, AppCompatActivity activity) {
        // Events missing a contextId or type are dropped without logging. result is not checked.
        if (StringUtil.isEmpty(contextId) || StringUtil.isEmpty(type)) {
            return;
        }

        // The metric name depends on the mode. The sent map holds three entries under the keys
        // Type, Result and ContextId.
        String metricName = isOrganization ? "organization_timeline" : "course_timeline";
        HashMap<String, String> value = MapUtil.hashMapOf(
                TELEMETRY_METRIC_NAME, type,
                TELEMETRY_RESULT_NAME, result);
        value.put(TELEMETRY_CONTEXT_ID_NAME, contextId);
        TelemetryLogUtil.logHasMapTelemetry(activity, metricName, value);
    }

    @NonNull
    public static String getSecondDialogName(boolean shouldOpenStore) {
        return shouldOpenStore ? "to_store" : "to_inapp";
    }

    @NonNull
    public static String generateTelemetryId() {
        // The id is the current epoch milliseconds as text, so two ids made in the same
        // millisecond are equal.
        return String.valueOf(System.currentTimeMillis());
    }

    public static void saveTelemetryId(Bundle bundle, String telemetryId) {
        if (bundle != null) {
            bundle.putString("extra_review_prompt_telemetry_id", telemetryId);
        }
    }

    // A null bundle gives an empty string, while a bundle without the key gives null from
    // Bundle.getString.
    public static String restoreTelemetryId(Bundle bundle) {
        if (bundle != null) {
            return bundle.getString("extra_review_prompt_telemetry_id");
        }
        return "";
    }
}
