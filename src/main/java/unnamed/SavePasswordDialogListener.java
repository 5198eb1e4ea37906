package unnamed;

import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bblogin.util.CookieUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.google.android.gms.auth.api.credentials.Credential;

/**
 * The "save password" prompt after a web (FTW) login on the platform's own login page. Either
 * answer finishes the login with the cookies; "save" hands back the credential so it is kept,
 * "cancel" drops it.
 */
public final class SavePasswordDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final FtwLoginActivity activity;
    public final String cookies;
    public final String userId;
    public final Credential credential;

    public SavePasswordDialogListener(FtwLoginActivity activity, String cookies, String userId, Credential credential) {
        this.activity = activity;
        this.cookies = cookies;
        this.userId = userId;
        this.credential = credential;
    }

    @Override
    public final void onTapPrimaryButton() {
        finish(credential);
    }

    @Override
    public final void onTapSecondaryButton() {
        finish(null);
    }

    private void finish(Credential keptCredential) {
        activity.alertDialog = null;
        String cookiesFromUrl = CookieUtil.getCookiesFromUrl(activity.getApplicationContext(), cookies);
        activity.finishWithCredentials(userId, cookiesFromUrl, keptCredential, true);
    }
}
