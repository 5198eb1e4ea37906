/*
 * Registers and unregisters the device for push messaging, first with Firebase Cloud Messaging to
 * get a token and then with the FcmDataProvider. The token is cached in the app's preferences
 * under one key, so registerDevice asks Firebase only when the cached token is empty, and
 * unregister hands the cached token to the provider. registerDevice and unregister both lock on
 * FcmUtil.class, so their token reads and writes do not interleave. The static register and
 * unregister only log when Google Play Services is unavailable.
 */
package com.melnofen.android.feature.notification;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.FcmSubscribeOnSubscribe;
import unnamed.IterCallbackD;
import unnamed.MultiModeCallback;

/**
 * FcmUtil provides utilities methods to interact with Firebase Cloud Messaging (FCM)
 */
public class FcmUtil {
    private static final String TAG = "FcmUtil";
    private static final String KEY_FCM_TOKEN = "key_fcm_token";

    /**
     * Provider used by the instance register and unregister, which delegate to the static forms.
     */
    public final FcmDataProvider provider;

    public FcmUtil(FcmDataProvider provider) {
        this.provider = provider;
    }

    public void register() {
        register(provider);
    }

    public void unregister() {
        unregister(provider);
    }

    /**
     * Registers to Firebase Cloud Messaging Server
     */
    public static void register(final FcmDataProvider provider) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BbBaseApplication.getInstance()) != ConnectionResult.SUCCESS) {
            Logr.info("FCM - No valid Google Play Services found.");
        } else {
            // The registration work runs on an io scheduler thread, off the caller's thread.
            Observable.create(new FcmSubscribeOnSubscribe(provider))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MultiModeCallback(3),
                            new MultiModeCallback(4));
        }
    }

    /**
     * Unregisters from Firebase Cloud Messaging Server
     */
    public static void unregister(FcmDataProvider provider) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BbBaseApplication.getInstance()) != ConnectionResult.SUCCESS) {
            Logr.info("FCM - No valid Google Play Services found.");
        } else {
            synchronized (FcmUtil.class) {
                // The token may be null if none was ever stored; it is passed to the provider as
                // is.
                String token = BbBaseApplication.getInstance().getAndroidPrefs().getString(KEY_FCM_TOKEN, null);
                provider.unregister(token);
                Logr.info(TAG, "FCM - unregistered from MLCS");
            }
        }
    }

    /**
     * Registers Firebase Cloud Messaging
     */
    public static void registerDevice(FcmDataProvider provider) throws CommonException {
        BbBaseApplication.getInstance().isDebug();

        synchronized (FcmUtil.class) {
            String[] token = new String[]{BbBaseApplication.getInstance().getAndroidPrefs().getString(KEY_FCM_TOKEN, null)};
            // A new token is requested only when StringUtil.isEmpty reports the cached one empty;
            // otherwise the cached token goes straight to the provider.
            if (StringUtil.isEmpty(token[0])) {
                Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
                tokenTask.addOnCompleteListener(new IterCallbackD(9, token));
                try {
                    // Tasks.await blocks until the token task finishes and throws if called on the
                    // main thread.
                    token[0] = Tasks.await(tokenTask);
                } catch (ExecutionException e) {
                    Logr.info(TAG, "FCM - token request failed");
                    // On failure neither the stored token nor the provider registration is
                    // updated, so a later call retries the Firebase request.
                    return;
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                    Logr.info(TAG, "FCM - token request interrupted");
                    return;
                }
                storeRegistrationId(token[0]);
                Logr.info(TAG, "FCM - registered to FCM");
            }
            provider.register(token[0]);
            Logr.info(TAG, "FCM - registered to MLCS");
        }
    }

    /**
     * Store the Firebase Cloud Messaging token (FCM_TOKEN) in local storage.
     */
    public static void storeRegistrationId(@Nullable String fcmToken) {
        // Whatever is stored here is what registerDevice and unregister read back under
        // KEY_FCM_TOKEN.
        BbBaseApplication.getInstance().getAndroidPrefs().saveString(KEY_FCM_TOKEN, fcmToken);
        Logr.info(TAG, "FCM - store token");
    }
}
