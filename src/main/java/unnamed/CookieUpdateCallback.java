package unnamed;

import com.melnofen.android.bbstudent.login.SyncCookieUtil;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

/**
 * Whenever the native core refreshes the user's cookies, they are copied into the WebView again.
 */
public final class CookieUpdateCallback extends BBSharedCredentialService.IBBUserCookieRefreshedCallback {

    @Override
    public final void invoked() {
        SyncCookieUtil.syncNativeCookieToWebView();
    }
}
