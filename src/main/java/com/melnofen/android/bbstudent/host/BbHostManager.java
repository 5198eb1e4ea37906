/*
 * Schedules and runs a background job that refreshes the server's host list. initiate enqueues one
 * unique WorkManager request that needs a network connection. WorkManager then calls doWork, which
 * uses fetchHostList and turns a list into success and a null result into a retry, until five
 * attempts have been used.
 */
package com.melnofen.android.bbstudent.host;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.utility.HostListResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * This class extends Worker to fetch host list from server.
 */
@Instrumented
public class BbHostManager extends Worker {
    private static final String TAG = "BbHostManager";
    private static final String WORK_TAG = "refresh_host_list_work";
    /**
     * Counts every run of one request, the first run included, not only the retries.
     */
    private static final int MAX_RETRY_ATTEMPTS = 5; // Limit retry attempts

    public BbHostManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void initiate() {
        Logr.debug(TAG, "initiate() called");

        try {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            // When a run asks to retry, WorkManager waits with an exponential backoff that starts
            // from five seconds.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BbHostManager.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                    .build();

            // WorkManager is obtained through the application instance, so initiate needs no
            // Context argument.
            WorkManager workManager = WorkManager.getInstance(BbAppKitApplication.getInstance());

            // With REPLACE, calling initiate again while the work is pending or running cancels
            // that work and starts a fresh request, so at most one refresh is queued under this
            // name.
            workManager.enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.REPLACE, request);

            Logr.debug(TAG, "Work enqueued successfully");
        } catch (Exception e) {
            // If WorkManager cannot be obtained or the enqueue fails, the error is only logged and
            // nothing is scheduled.
            Logr.debug(TAG, "WorkManager not initialized", e);
        }
    }

    /**
     * Returns the host results only for an HTTP 200 response that has results. A missing service,
     * a missing response or missing results, any other status, or any exception gives null.
     */
    public static ArrayList fetchHostList() {
        try {
            BBUtilityService utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
            if(utilityService == null) {
                Logr.debug(TAG, "utilityService is null");
                return null;
            }
            HostListResponse response = utilityService.refreshHostList();
            if(response == null || response.getResults() == null) {
                Logr.error(TAG, "Response is null.");
                return null;
            }
            if(response.GetOriginalHttpStatusCode() == 200){
                Logr.debug(TAG, "Host List Api Status: Fetched host list."+ GsonInstrumentation.toJson(new Gson(),response.getResults()));
                return response.getResults();
            }
            Logr.debug(TAG,"Host List Api Status: Failed to fetch host list.");
            return null;
        } catch (Exception e) {
            Logr.debug(TAG,"Error fetching host list.", e);
            return null;
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        // getRunAttemptCount starts at zero, so the first run is attempt 1. Runs 1 to 5 fetch, and
        // a sixth run, reached after five retries, fails without fetching.
        int attemptCount = getRunAttemptCount() + 1;
        Logr.debug(TAG, "doWork() started - attempt: " + attemptCount);

        if (attemptCount > MAX_RETRY_ATTEMPTS) {
            Logr.warn(TAG, "Max retry attempts reached");
            return Result.failure();
        }

        try {
            ArrayList hostList = fetchHostList();
            if (hostList != null) {
                Logr.debug(TAG, "Host list refreshed successfully");
                // Only whether a list came back decides the result, and the list is not used
                // further here.
                return Result.success();
            } else {
                Logr.debug(TAG, "Host list fetch failed, retrying...");
                return Result.retry();
            }
        } catch (Exception e) {
            Logr.debug(TAG, "Failed to fetch host list.", e);
            return Result.retry();
        }
    }
}
