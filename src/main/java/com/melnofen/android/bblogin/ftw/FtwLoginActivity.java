/*
 * Hosts a web login page inside FtwLoginFragment and returns the resulting session to its caller
 * as an activity result. Callers fill the launch Intent with putParams, and onCreate passes those
 * extras unchanged to the fragment. The fragment later calls onFtwCookiesRetrieved, which either
 * shows a save-password dialog or converts the cookies and calls finishWithCredentials. The static
 * getters read back the keys that finishWithCredentials writes. Telemetry is logged on create and
 * again on destroy through the shared telemetryParams map.
 */
package com.melnofen.android.bblogin.ftw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.util.CookieUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.google.android.gms.auth.api.credentials.Credential;

import java.util.HashMap;

import unnamed.SavePasswordDialogListener;

/**
 * 在 webview 中直接打开登录页面。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FtwLoginActivity extends BaseComponentActivity {

    /**
     * Launch extra keys written by putParams; the fragment receives all of them through the extras
     * bundle.
     */
    public static final String EXTRA_USERNAME_HINT = "extra_username_hint";

    public static final String EXTRA_TITLE = "extra_web_title";

    public static final String EXTRA_URL = "extra_web_url";

    public static final String EXTRA_IS_POLLING = "extra_is_polling";

    /**
     * Shared by onCreate and onDestroy. The Result entry set on create is logged again on destroy,
     * after Type is overwritten with the end-of-view network status.
     */
    public final HashMap telemetryParams = new HashMap<>();

    /**
     * The dialog is created only while this field is null, so repeated cookie callbacks on one
     * instance do not open a second save-password dialog.
     */
    public BbKitAlertDialog alertDialog;

    /**
     * Only EXTRA_URL and EXTRA_IS_POLLING are read back in onCreate; the title and username hint
     * reach the fragment through getExtras.
     */
    public static void putParams(@NonNull Intent intent, String title, String url, boolean isPolling, String usernameHint) {
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_POLLING, isPolling);
        intent.putExtra(EXTRA_USERNAME_HINT, usernameHint);
    }

    /**
     * 获取userId
     *
     * @param commActivityIntent
     * @return userId
     */
    public static String getUserId(@NonNull Intent commActivityIntent) {
        // These keys are the ones finishWithCredentials writes, so these getters read the result
        // Intent handed back to the caller, not the launch Intent.
        return commActivityIntent.getStringExtra("extra_usr_id");
    }

    /**
     * 是否是bb platform login page
     *
     * @param commActivityIntent
     * @return isBlackboardLoginPage
     */
    public static boolean isBlackboardLoginPage(@NonNull Intent commActivityIntent) {
        return commActivityIntent.getBooleanExtra("is_blackboard_login_page", false);
    }

    /**
     *  获取cookies for Webview
     *
     * @param commActivityIntent
     * @return cookies
     */
    public static String getCookies(@NonNull Intent commActivityIntent) {
        return commActivityIntent.getStringExtra("extra_cookies");
    }

    public static Credential getCredential(@NonNull Intent commActivityIntent) {
        return commActivityIntent.getParcelableExtra("extra_credential");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        setContentView(com.melnofen.android.bblogin.R.layout.bblogin_activity_web_view);
        // Runs only on first creation. On recreation the fragment manager restores the existing
        // fragment, so skipping this keeps that fragment and its web state.
        if (savedInstanceState == null) {
            Intent commActivityIntent = getIntent();
            String url = commActivityIntent.getStringExtra(EXTRA_URL);
            boolean isPolling = commActivityIntent.getBooleanExtra(EXTRA_IS_POLLING, false);
            Logr.debug("FTW", "url: " + url + ", isPolling: " + isPolling);
            try {
                Uri.parse(url);
            } catch (Exception e) {
                Logr.error("FTW", "invalid url: " + url);
            }
            // The fragment receives the whole launch bundle, including the username hint that
            // onCreate itself never reads.
            FtwLoginFragment fragment = FtwLoginFragment.newInstance(commActivityIntent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(com.melnofen.android.bblogin.R.id.webview_holder, fragment, FtwLoginActivity.class.getSimpleName()).commit();
        }

        // Result holds the screen tag and Type holds the network status at view start. onDestroy
        // logs this same map again with the end status.
        telemetryParams.put("Result", getScreenTag());
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "login", telemetryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result that reaches the activity to each attached fragment, so hosted
        // fragments see results arriving at the activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        int enterAnimId = R.anim.bbkit_fade_in;
        // In right-to-left layouts the screen slides out to the left instead of the right.
        int exitAnimId =
                BbRtlUtil.isRtl(this) ? R.anim.bbkit_slide_out_left : R.anim.bbkit_slide_out_right;
        ActivityTransitionUtil.setCloseTransition(this, enterAnimId, exitAnimId);
        super.finish();
    }

    @Override
    public void onDestroy() {
        String networkStatusViewedEnd = TelemetryUtil.getNetworkStatusViewedEnd(this);
        telemetryParams.put("Type", networkStatusViewedEnd);
        TelemetryLogUtil.logHasMapTelemetry(this, "login", telemetryParams);
        super.onDestroy();
    }

    public String getScreenTag() {
        return "login_forcetoweb";
    }

    public void onFtwCookiesRetrieved(String userId, String cookies, Credential credential, boolean isBlackboardLoginPage) {
        // An empty user id or empty cookies means there is nothing to return yet. An activity that
        // is already finishing must not show a dialog or set a second result.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(cookies) || isFinishing()) {
            return;
        }

        String enableFtwPrefill = BbBaseApplication.getInstance().getAndroidPrefs().getString("enable_ftw_prefill", "");

        // The save-password prompt appears only for the login-page flag combined with an empty or
        // unset enable_ftw_prefill preference. Any other combination converts the cookies and
        // finishes immediately.
        if (isBlackboardLoginPage && enableFtwPrefill.equalsIgnoreCase("")) {
            // The dialog listener receives the raw cookies, the user id and the credential, so
            // what happens after the user answers is decided by that listener.
            if (alertDialog == null) {
                (alertDialog = BbKitAlertDialog.createAlertDialog(0
                        ,getResources().getString(com.melnofen.android.bblogin.R.string.bblogin_save_password_title)
                        ,getResources().getString(com.melnofen.android.bblogin.R.string.bblogin_save_password_description)
                        ,null
                        , com.melnofen.android.bblogin.R.string.bblogin_save_manage_account_save
                        , com.melnofen.android.bblogin.R.string.bblogin_btn_alert_cancel))
                        .setAlertDialogListener(new SavePasswordDialogListener(this, cookies, userId, credential));
                alertDialog.show(getSupportFragmentManager(),"");
            }
        } else {
            // The incoming cookies value goes through CookieUtil.getCookiesFromUrl, and that
            // result, not the raw input, is put in the result Intent.
            String cookiesFromUrl = CookieUtil.getCookiesFromUrl(getApplicationContext(), cookies);
            Logr.debug("FTW", "get cookies successfully: userId= " + userId);
            finishWithCredentials(userId, cookiesFromUrl, credential, isBlackboardLoginPage);
        }
    }

    /**
     * Packs the result under the keys the static getters read, sets RESULT_OK and finishes, which
     * also runs the close transition set up in finish().
     */
    public final void finishWithCredentials(String userId, String cookies, Credential credential, boolean isBlackboardLoginPage) {
        Intent consumeIntent = new Intent();
        consumeIntent.putExtra("extra_usr_id", userId);
        consumeIntent.putExtra("extra_cookies", cookies);
        consumeIntent.putExtra("extra_credential", credential);
        consumeIntent.putExtra("is_blackboard_login_page", isBlackboardLoginPage);
        setResult(Activity.RESULT_OK, consumeIntent);
        finish();
    }
}
