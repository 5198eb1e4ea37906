package com.melnofen.android.bbstudent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Follows the device's default network once the app has started, so connection changes show in
 * the log next to the requests that failed or resumed because of them.
 */
public class ConnectionStatusUtil {

    public static final String TAG = "ConnectionStatusUtil";

    /**
     * The registered callback; registering again keeps the first one.
     */
    public static ConnectivityManager.NetworkCallback networkCallback;

    public static synchronized void registerConnectionChangedReceiver(Context context) {
        if (networkCallback != null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logr.error(TAG, "no connectivity service, connection changes are not followed");
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Logr.debug(TAG, "connection available");
            }

            @Override
            public void onLost(Network network) {
                Logr.debug(TAG, "connection lost");
            }
        };
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            Logr.error(TAG, "could not follow connection changes", e);
            networkCallback = null;
        }
    }
}
