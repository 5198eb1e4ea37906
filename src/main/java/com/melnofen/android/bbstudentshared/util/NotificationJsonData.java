/*
 * Wraps a push-notification JSON object and exposes each field through a getter and setter bound
 * to a short JSON key. Instances come either from parseJson on a received string or from the empty
 * public constructor. Setters write straight into the same object that toJsonString serialises.
 * getPushNotificationSettingsKey combines the type and event fields to choose the notification
 * setting.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.mobile.models.student.Constants;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationJsonData {
    private JSONObject json;
    /**
     * Shared by all instances and filled once by the static block; its keys are uppercase
     * type:event pairs because lookups uppercase their input.
     */
    private static HashMap<String, Constants.PushNotificationSettingsKey> pushKeyByType;

    static {
        pushKeyByType = new HashMap<>();
        pushKeyByType.put("GB:GB_ATT_UPDATED", Constants.PushNotificationSettingsKey.ITEM_GRADED);
        pushKeyByType.put("GB:GB_GRA_CLEARED", Constants.PushNotificationSettingsKey.ITEM_GRADED);
    }

    public NotificationJsonData() {
        json = new JSONObject();
    }

    /**
     * Throws JSONException when the string is not a JSON object; the parsed object is kept by
     * reference, not copied.
     */
    public static NotificationJsonData parseJson(String inputString) throws JSONException{
        JSONObject mJsonData = new JSONObject(inputString);
        NotificationJsonData jsonData = new NotificationJsonData(mJsonData);
        return jsonData;
    }
    private NotificationJsonData(JSONObject json) {
        this.json = json;
    }

    public String getCourseToolId() {
        // optString returns an empty string, never null, for an absent key; every getter here
        // behaves this way.
        return json.optString("id");
    }

    public void setCourseToolId(String value) {
        putField("id", value);
    }

    public String getNotificationType() {
        return json.optString("t");
    }

    public void setNotificationType(String value) {
        putField("t", value);
    }

    public String getSchoolId() {
        return json.optString("s");
    }

    public void setSchoolId(String value) {
        putField("s", value);
    }

    public String getCourseId() {
        return json.optString("c");
    }

    public void setCourseId(String value) {

        putField("c", value);
    }

    public String getEventType() {
        return json.optString("event_type");
    }

    public void setEventType(String value) {
        putField("event_type", value);
    }

    public String getCourseName() {
        return json.optString("n");
    }

    public void setCourseName(String value) {
        putField("n", value);
    }

    public String getMessage() {
        return json.optString("m");
    }

    public void setMessage(String value) {
        putField("m", value);
    }

    public String getUserId() {
        return json.optString("pk");
    }


    public void setUserId(String value) {
        putField("pk", value);
    }

    public String getClientId() {
        return json.optString("client");
    }

    public void setClientId(String value) {
        putField("client", value);
    }

    public Constants.PushNotificationSettingsKey getPushNotificationSettingsKey() {
        // For example, type gb and event gb_att_updated form gb:gb_att_updated, which uppercases
        // to GB:GB_ATT_UPDATED and maps to ITEM_GRADED.
        String typeAndEvent = getNotificationType() + ":" + getEventType();
        Constants.PushNotificationSettingsKey key = pushKeyByType.get(typeAndEvent.toUpperCase());

        // Pairs with no mapping fall back to getTypeFromValue, which gets the original string, not
        // the uppercased one.
        if (key == null) {
            key = Constants.PushNotificationSettingsKey.getTypeFromValue(typeAndEvent);
        }
        return key;
    }

    public String toJsonString() {
        return json.toString();
    }

    private void putField(String key, String value) {
        try {
            // JSONException is caught and printed, so setters never throw.
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
