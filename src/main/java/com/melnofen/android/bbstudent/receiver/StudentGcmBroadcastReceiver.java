/*
 * Takes each incoming push broadcast, points the intent at StudentGcmIntentService in this app's
 * package, and starts that service while holding a wake lock. The service must call
 * completeWakefulIntent to release the lock.
 */
package com.melnofen.android.bbstudent.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.melnofen.android.bbstudent.service.StudentGcmIntentService;

public class StudentGcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, (intent.setComponent(new ComponentName(context.getPackageName(), StudentGcmIntentService.class.getName()))));
        setResultCode(Activity.RESULT_OK);
    }
}
