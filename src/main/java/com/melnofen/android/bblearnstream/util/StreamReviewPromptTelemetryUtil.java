package com.melnofen.android.bblearnstream.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

import unnamed.MapUtil;

/**
 * Util for sending telemetry related to stream review prompt
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StreamReviewPromptTelemetryUtil {
    public static final String DIALOG_NAME_INITIAL = "initial";
    public static final String DIALOG_VALUE_NO = "0";
    public static final String DIALOG_VALUE_YES = "1";
    public static final String DIALOG_VALUE_IMPRESSION = "";

    /**
     * Logs only when both telemetryId and value are non-empty; otherwise nothing is sent.
     */
    public static void log(String telemetryId, @NonNull String value, @NonNull String secondDialogName, Context context) {
        if (!StringUtil.isEmpty(telemetryId) && !StringUtil.isEmpty(value)) {
            // Every event carries the same Type plus a Result, and ContextId ties events from one
            // prompt together.
            HashMap<String, String> logValue = MapUtil.hashMapOf("Type", "stream", "Result", value);
            logValue.put("ContextId", telemetryId);
            TelemetryLogUtil.logHasMapTelemetry(context, "stream", logValue);
        }
    }

    /*
    Generate an id from the current time.
     */
    @NonNull
    public static String generateTelemetryId() {
        // Calls made within the same millisecond return the same id.
        return String.valueOf(System.currentTimeMillis());
    }

    //Store the telemetry id in the saved instance state
    public static void saveTelemetryId(Bundle savedInstanceState, String telemetryId) {
        if (savedInstanceState != null) {
            // The key must match the one read in restoreTelemetryId.
            savedInstanceState.putString("extra_review_prompt_telemetry_id", telemetryId);
        }
    }

    //Restore the telemetry id from the saved instance state
    public static String restoreTelemetryId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This is null when the bundle has no id stored under this key.
            return savedInstanceState.getString("extra_review_prompt_telemetry_id");
        }

        // Without a bundle the caller gets an empty string, so callers must handle both null and
        // empty.
        return "";
    }

    //Returns the appropriate second dialog name
    @NonNull
    public static String getSecondDialogName(boolean isOpenAppStoreUrl) {
        return isOpenAppStoreUrl ? "to_store" : "to_inapp";
    }
}
