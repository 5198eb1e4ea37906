/*
 * Contract for building a Settings object from a JSON object, with a clock passed in; malformed
 * input surfaces as a JSONException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {

    Settings parseSettings(SystemCurrentTimeProvider clock, JSONObject json) throws JSONException;
}
