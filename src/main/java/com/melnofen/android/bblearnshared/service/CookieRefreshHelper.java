package com.melnofen.android.bblearnshared.service;

/**
 *  Helper for refreshing cookies through the shared credential service.
 */
public class CookieRefreshHelper {

    private static CookieRefreshHelper instance;

    SharedCredentialService credentialService;

    private CookieRefreshHelper() {
        credentialService = ServiceManagerBase.getInstance().get(SharedCredentialService.class);
    }

    /**
     * Created on the first call. The credential service is looked up once, in the constructor, and
     * then reused.
     */
    public static CookieRefreshHelper getInstance() {
        if (instance == null) {
            instance = new CookieRefreshHelper();
        }
        return instance;
    }

    /**
     * Refresh cookies synchronously; not done for FTW schools or prospective users.
     * @return true for refresh cookie success.
     */
    public boolean refreshCookies() {
        if (!credentialService.isFtwSchool() && !credentialService.isProspectiveUser()) {
            return credentialService.refreshCookies();
        }
        // FTW schools and prospective users get false without any refresh being attempted.
        return false;
    }

    /**
     * Async way to refresh cookies.
     * @param onRefreshListener notified with the result, may be null
     */
    public void refreshCookieAsync(final OnRefreshListener onRefreshListener) {
        // Each call starts a new thread. The listener runs on that background thread, so UI work
        // must be posted back.
        new Thread(){
            @Override
            public void run() {
                boolean isSuccess = refreshCookies();
                if (onRefreshListener != null) {
                    onRefreshListener.onRefreshed(isSuccess);
                }
            }
        }.start();

    }

    public interface OnRefreshListener {
        public void onRefreshed(boolean isSuccess);
    }
}
