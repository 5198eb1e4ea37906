/*
 * Declares push-notification registration: registering with a sender id, deregistering by id, and
 * saving a map of string keys to Boolean flags.
 */
package com.melnofen.android.bbstudentshared.service;

import android.content.Context;

import com.melnofen.android.bblearnshared.service.Service;

import java.util.HashMap;

public interface GcmService extends Service<GcmServiceCallbackActions> {

    void registerUser(int requestId, Context context, String senderId);

    void deRegisterUser(int requestId, String sessionId);

    void setAllPushNotificationSettings(HashMap<String, Boolean> notificationSettings);
}
