/*
 * Callback contract for objects that want call-state updates, with a reason and error type, and
 * raw SDK broadcasts from CollabZsdkApiHelper.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import android.content.Intent;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;

public interface CollabZsdkApiHelper$ZsdkListener {
    void setCallStatus(ObrinexSDKConstants.CallState callState, String reason, CollabZsdkApiHelper$ErrorType errorType);

    void onBroadcastReceived(Intent intent);
}
