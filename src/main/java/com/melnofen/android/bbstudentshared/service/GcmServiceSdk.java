/*
 * Implements GcmService over one BBPushNotificationSettingsService made in the constructor.
 * Registration and deregistration each start a task on a new thread and return at once. Saving
 * notification settings runs synchronously on the caller's thread.
 */
package com.melnofen.android.bbstudentshared.service;

import android.content.Context;

import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.student.BBPushNotificationSettingsService;

import java.util.HashMap;

import unnamed.RegisterUserTask;
import unnamed.DeRegisterUserTask;

public class GcmServiceSdk extends ServiceBase<GcmServiceCallbackActions> implements GcmService {

    /**
     * Public field, so any code holding an instance can read it or replace it.
     */
    public BBPushNotificationSettingsService pushSettingsService;

    protected GcmServiceSdk() {
        initService();
    }

    private void initService() {
        pushSettingsService = new BBPushNotificationSettingsService();
    }

    @Override
    public void setAllPushNotificationSettings(final HashMap<String, Boolean> notificationSettings) {
        // Blocks the calling thread until the settings client returns, unlike the two registration
        // methods.
        pushSettingsService.setAllPushNotificationSettings(notificationSettings);
    }

    @Override
    public void registerUser(final int requestId, final Context context, final String senderId) {
        new Thread(new RegisterUserTask(this, senderId, requestId)).start();
    }

    @Override
    public void deRegisterUser(final int requestId, final String registrationId) {
        new Thread(new DeRegisterUserTask(this, registrationId, requestId)).start();
    }
}
