/*
 * Background WorkManager job that marks the current session inactive through
 * SessionManagementUtil, but only when the device is online. When offline it returns Failure and
 * nothing is marked.
 */
package com.melnofen.android.bbstudent.sessionexpiry;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class InactiveSessionTimeWorker extends Worker {
    public InactiveSessionTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The restricted-API lint warning is suppressed because this method builds Result subclasses
     * with their constructors.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Result doWork() {

        // Mark the session inactive only when an internet connection is available
        if (DeviceUtil.isConnectedToInternet(getApplicationContext())) {
            SessionManagementUtil.inactiveSessionSdk(getApplicationContext());
            return new Result.Success();
        } else {
            // A Failure result means WorkManager does not retry this work by itself.
            return new ListenableWorker.Result.Failure();
        }

    }

}
