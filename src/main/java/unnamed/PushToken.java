/*
 * Stores a push messaging token with the app version and the time it was recorded, and converts it
 * to and from a JSON string. Decoding also accepts a plain string as a bare token. Any failure to
 * encode or parse is logged and turns into null.
 */
package unnamed;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushToken {
    /**
     * Seven days, which is 604,800,000 milliseconds.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);
    public final String appVersion;
    public final long timestamp;
    public final String token;

    public PushToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static String encode(String token, String appVersion, long timestamp) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("appVersion", appVersion);
            jsonObject.put("timestamp", timestamp);
            return JSONObjectInstrumentation.toString(jsonObject);
        } catch (JSONException e) {
            // Returns null rather than throwing, so callers must handle a missing encoding.
            LogInstrumentation.w("FirebaseMessaging", "Failed to encode token: " + e);
            return null;
        }
    }

    public static PushToken decode(String value) {
        // Null or empty input gives null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Plain, non-JSON values are legacy tokens without version or timestamp
        if (!value.startsWith("{")) {
            // Such tokens get a null version and a timestamp of 0.
            return new PushToken(value, null, 0);
        }
        try {
            JSONObject jsonObject = new JSONObject(value);
            // getString and getLong throw JSONException when a field is absent, so a JSON object
            // missing any of the three fields decodes to null.
            return new PushToken(jsonObject.getString("token"), jsonObject.getString("appVersion"), jsonObject.getLong("timestamp"));
        } catch (JSONException e) {
            LogInstrumentation.w("FirebaseMessaging", "Failed to parse token: " + e);
            return null;
        }
    }
}
