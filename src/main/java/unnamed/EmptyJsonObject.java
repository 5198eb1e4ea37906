/*
 * A JSONObject subclass that adds and overrides nothing.
 */
package unnamed;

import org.json.JSONObject;

public final class EmptyJsonObject extends JSONObject {
}
