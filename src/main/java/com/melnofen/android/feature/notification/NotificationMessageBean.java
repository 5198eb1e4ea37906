/*
 * Holds a push notification message as a JSON object keyed by short field names, such as c for the
 * course id and m for the message text. parseJson wraps parsed text, the setters write through
 * putJsonValue, and toJsonString serializes the object back to text. Getters use optString, so a
 * missing key reads as an empty string rather than throwing.
 */
package com.melnofen.android.feature.notification;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification message backed by a JSON object.
 */

@Instrumented
public class NotificationMessageBean {
    /**
     * Values for courses and organizations
     */
    public static final String VALUE_COURSE_TYPE_COURSE = "COURSE";
    public static final String VALUE_COURSE_TYPE_ORGANIZATION = "ORG";

    /**
     * Backing store shared by every getter and setter. It stays null after the int constructor
     * until assigned, and any accessor called before then throws NullPointerException.
     */
    public JSONObject json;

    /**
     * Default constructor
     */
    public NotificationMessageBean() {
        json = new JSONObject();
    }

    /**
     * Constructor that leaves the internal JSON object unset
     */
    public NotificationMessageBean(int unused) {}

    /**
     * Create a new instance using provided JSON string. NotificationMessageBean's internal storage is the JSON Object
     * @param jsonString json string containing the message data
     * @return a new instance of NotificationMessageBean
     * @throws JSONException
     */
    public static NotificationMessageBean parseJson(String jsonString) throws JSONException {
        // Throws JSONException for malformed text or for text that is not a JSON object, before
        // any bean is created.
        final JSONObject jsonObject = new JSONObject(jsonString);
        // Uses the constructor that builds no JSONObject, since the parsed object replaces it
        // right away.
        final NotificationMessageBean bean = new NotificationMessageBean(0);
        bean.json = jsonObject;
        return bean;
    }

    //region Helper method
    public final void putJsonValue(String key, String value) {
        try {
            // With org.json's put, a null value removes the key instead of storing it. A
            // JSONException here is logged and not rethrown, so setters return normally.
            json.put(key, value);
        } catch (JSONException e) {
            Logr.error("NotificationMessageBean", "Exception caught", e);
        }
    }
    //endregion Helper method


    //region Getters
    public String getClientId() { return json.optString("client"); }
    public String getCourseId() { return json.optString("c"); }
    public String getCourseName() { return json.optString("n"); }
    public String getCourseToolId() { return json.optString("id"); }
    public String getCourseType() { return json.optString("ct"); }
    public String getDiscussionGroupId() { return json.optString("gi"); }
    public String getDiscussionPostId() { return json.optString("pi"); }
    public String getNotificationType() { return json.optString("t"); }
    public String getUserId() { return json.optString("pk"); }
    public String getMessage() { return json.optString("m"); }
    public String getSchoolId() { return json.optString("s"); }
    public String getEventType() { return json.optString("event_type"); }
    public String getNotificationChannelId() { return json.optString("channel_id"); }

    public boolean isUltra() {
        // Only the exact string "1" counts as true, so a missing key, "0" or "true" all read as
        // false.
        return json.optString("u").equals("1");
    }

    public String getOutLineType() {
        return json.optString("ot");
    }

    //endregion Getters

    //region Setters
    public void setClientId(String clientId) { putJsonValue("client", clientId); }
    public void setCourseId(String courseId) { putJsonValue("c", courseId); }
    public void setCourseName(String courseName) { putJsonValue("n", courseName); }
    public void setCourseToolId(String courseToolId) { putJsonValue("id", courseToolId); }
    public void setCourseType(String courseType) { putJsonValue("ct", courseType); }
    public void setDiscussionGroupId(String discussionGroupId) { putJsonValue("gi", discussionGroupId); }
    public void setDiscussionPostId(String discussionPostId) { putJsonValue("pi", discussionPostId); }
    public void setNotificationType(String type) { putJsonValue("t", type); }
    public void setUserId(String userId) { putJsonValue("pk", userId); }
    public void setMessage(String message) { putJsonValue("m", message); }
    public void setSchoolId(String schoolId) { putJsonValue("s", schoolId); }
    public void setEventType(String eventType) { putJsonValue("event_type", eventType); }
    public void setNotificationChannelId(String channelId) { putJsonValue("channel_id", channelId); }

    public void setUltra(boolean ultra) {
        // Stores the flag as the text "1" or "0", the form that isUltra compares against.
        putJsonValue("u", ultra ? "1" : "0");
    }

    public void setOutlineType(String outlineType) {
        putJsonValue("ot", outlineType);
    }

    //endregion Setters

    //region Serialization
    public String toJsonString() {
        // Serializes through the New Relic instrumentation helper instead of calling
        // json.toString() directly.
        return JSONObjectInstrumentation.toString(json);
    }
    //endregion Serialization
}
