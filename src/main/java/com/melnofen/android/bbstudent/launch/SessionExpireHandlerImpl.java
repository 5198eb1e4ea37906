package com.melnofen.android.bbstudent.launch;

import com.melnofen.android.bblaunch.SessionExpireUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import rx.subscriptions.CompositeSubscription;

import unnamed.SessionExpiredCallback;

/**
 * Listens to the native core for failed authorizations: each one becomes a session-expired event
 * (carrying the school name) on this handler's subject, which sends the user back to login.
 */
public class SessionExpireHandlerImpl extends SessionExpireUtil.SessionExpireHandler {

    /**
     * Background work started from the callback; cleared when the handler leaves the emitter.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Kept so the native side holds a live callback object while registered.
     */
    public SessionExpiredCallback callback;

    @Override
    public void registerToEmitter() {
        BBSharedCredentialService credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (credentialService != null) {
            callback = new SessionExpiredCallback(this, credentialService);
            credentialService.RegisterRequestAuthorizationFailedCallback(callback);
        }
    }

    @Override
    public void unregisterFromEmitter() {
        BBSharedCredentialService credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (credentialService != null && callback != null) {
            credentialService.unRegisterRequestAuthorizationFailedCallback();
        }
        callback = null;
        subscriptions.clear();
    }
}
