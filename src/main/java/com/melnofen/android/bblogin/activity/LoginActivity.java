/*
 * Hosts the login screen and sends each login outcome to the right end: native login through the
 * LoginFragment, web (FTW) login through a launched activity, and password expiry through EventBus
 * PasswordExpiredEvent messages. After the first successful login on a device that can show
 * biometrics, it asks once whether to use touch ID and stores the answer before finishing with
 * RESULT_OK. The callbacks share the fields loginFragment, isExpiredPassword and touchIdDialog.
 * EventBus registration starts in onStart and ends in onDestroy, so expiry events only arrive
 * while the activity is between the two.
 */
package com.melnofen.android.bblogin.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogHelper;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bblogin.ftw.PhoneFtwLoginActivity;
import com.melnofen.mobile.android.bbfoundation.data.PasswordExpiredEvent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.LoginAnimationListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginActivity extends BaseComponentActivity implements OnLoginInteractionListener 
{
    /**
     * Request code handled apart from all others in onActivityResult; it is never forwarded to
     * fragments.
     */
    public static final int REQUEST_EXPIRY_LOGIN = 0x2500;
    public LoginFragment loginFragment;
	/**
	 * Registered in onCreate, because AndroidX only accepts registrations made before the activity
	 * is started; only a RESULT_OK result goes on to onFtwLoginSuccess, and any other result is
	 * ignored.
	 */
	public ActivityResultLauncher loginLauncher;
    /**
     * Set by passwordExpired and cleared by onLoginComplete, which posts a closeExpiredPassword
     * event whenever it finds this set.
     */
    public boolean isExpiredPassword = false;
    public boolean isFtwLogin = false;
    public AlertDialog touchIdDialog;

    @Override
    public LoginDataProvider getDataProvider() {
        return (LoginDataProvider) super.getDataProvider();
    }

    @NonNull
    public LoginFragment createLoginFragment(boolean isShowSplash, String skipLoginFrom) {
        return LoginFragment.newInstance(isShowSplash, skipLoginFrom);
    }

    public String getScreenTag() {
        return "login";
    }

    public AndroidPrefs getSharedPref(){
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public final void loginSucceeded(){
        // The key is written before any prompt, so the opt-in appears at most once: on every later
        // login contains() is true and the flow goes straight to onLoginComplete.
        if(BiometricUtils.canShowBiometricDialog(this) && !getSharedPref().contains("touch_id_authenticate")){
            getSharedPref().saveBoolean("touch_id_authenticate", false);
            // With an expired password no dialog is shown here and the activity does not finish;
            // completion waits for an event whose touchIdConfirmation is "yes" or "no", which
            // passwordExpired passes to updateAuthStatus.
            if(isExpiredPassword){
                PasswordExpiredEvent passwordExpiredEvent = new PasswordExpiredEvent();
                passwordExpiredEvent.showTouchId = true;
                EventBus.getDefault().post(passwordExpiredEvent);
            }
            else{touchIdDialog = BiometricDialogHelper.createUseTouchIdDialog(this, this::updateAuthStatus);
                touchIdDialog.show();}
        }
        else{
            onLoginComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_EXPIRY_LOGIN){
            // A null data intent is reported to the fragment as a PASSWORD_EXPIRED failure; a
            // non-null result is ignored, and the early return keeps both cases away from the
            // fragments.
            if(data == null)
                loginFragment.onNativeLoginFailed(new PasswordExpiredException(LoginErrorCode.PASSWORD_EXPIRED), false);
            return;
        }
        // Every other result is handed to each fragment the support fragment manager holds.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
		loginLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if (result.getResultCode() == RESULT_OK) {
						onFtwLoginSuccess();
					}
				});
        boolean isShowSplash = false;
        String fromOrigin = null;
        // Only a fresh start reads the intent and builds the fragment; on restore the fragment
        // manager has already re-added it, so it is just looked up again by its tag.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if(intent != null) {
                // The splash shows unless the extra equals "false" in any case: "FALSE" hides it,
                // while a missing extra (null) or "no" shows it; the extra is then removed so
                // later reads of the intent no longer see it.
                isShowSplash = !Boolean.FALSE.toString().equalsIgnoreCase(intent.getStringExtra("splash_animation"));
                intent.removeExtra("splash_animation");
                fromOrigin = intent.getStringExtra("from");
            }

            toNativeLogin(isShowSplash, fromOrigin);
        }
		else
			loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getCanonicalName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference once the activity is gone.
        loginFragment = null;
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFtwLoginSuccess() {
        // With isFtwLogin set the full success animation runs; otherwise the banner is reloaded
        // and the activity finishes at once.
        if(isFtwLogin) {
            onLoginSuccess();
        }
        else {
            loginFragment.loadBannerImage();
            onLoginComplete();
        }
    }

    @Override
    public void onLoginComplete() {
        // The result is set before finish() so the caller sees RESULT_OK (-1).
        setResult(RESULT_OK);
        if(isExpiredPassword){
            isExpiredPassword = false;
            PasswordExpiredEvent passwordExpiredEvent = new PasswordExpiredEvent();
            passwordExpiredEvent.closeExpiredPassword = true;
            EventBus.getDefault().post(passwordExpiredEvent);
        }

        finish();
    }

    @Override
    public void onLoginSuccess() {
        if(loginFragment != null){
            loginFragment.loadBannerImage();
            loginFragment.performLoginSuccessAnimation(new LoginAnimationListener(this));
        } else {
            // Without a fragment no animation can run; the activity finishes with whatever result
            // was set before, which is RESULT_CANCELED if none was.
            Logr.error("LoginActivity", "mLoginFragment is null. can not perform login success anim");
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground while unregistering happens only in
        // onDestroy, so the check avoids registering twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void passwordExpired(PasswordExpiredEvent passwordExpiredEvent){
        isExpiredPassword = true;
        // When a login is needed, the stored school credentials are replayed through a native
        // login only if both the user_name and password keys are present; otherwise nothing
        // happens.
        if(passwordExpiredEvent.isLoginNeeded) {
            HashMap<String, String> userNameAndPwdMap = getSharedPref().getSchoolCredentials();
            if (userNameAndPwdMap.containsKey("user_name")
                    && userNameAndPwdMap.containsKey("password")) {
                loginFragment.onNativeLoginClick(userNameAndPwdMap.get("user_name"), userNameAndPwdMap.get("password"), true, false);
            }
        }
        else {
            String touchIdKey = passwordExpiredEvent.touchIdConfirmation;
            // A null touchIdConfirmation hands the event to the fragment; "yes" or "no", in any
            // case, records the biometric choice and completes the login; any other value is
            // ignored.
            if(touchIdKey == null) {
                loginFragment.passwordExpired(passwordExpiredEvent);
            }
            else if(touchIdKey.equalsIgnoreCase("yes")){
                updateAuthStatus(true);
            }
            else if(passwordExpiredEvent.touchIdConfirmation.equalsIgnoreCase("no")){
                updateAuthStatus(false);
            }
        }
    }

    @Override
    public void skipLogin() {
        // Result code 1 (RESULT_FIRST_USER) lets the caller tell a skipped login apart from
        // RESULT_OK (-1) and RESULT_CANCELED (0).
        setResult(1);
        finish();
    }

    @Override
    public void toFtwLogin(Institution institution) {
        // Tablets open FtwLoginActivity and phones open PhoneFtwLoginActivity, both filled with
        // the same parameters from the institution.
        Intent loginActivityIntent = new Intent(this, DeviceUtil.isTablet(this)? FtwLoginActivity.class: PhoneFtwLoginActivity.class);
        FtwLoginActivity.putParams(loginActivityIntent,getString(R.string.bblogin_ftw_title), institution.getLoginUrl(), institution.isPollingLogin(), institution.getUserNamePlaceholder());
		loginLauncher.launch(loginActivityIntent);
        // In right-to-left layouts the new screen slides in from the left, otherwise from the
        // right.
        if(BbRtlUtil.isRtl(this)){
            ActivityTransitionUtil.setOpenTransition(this, com.melnofen.mobile.android.bbkit.R.anim.bbkit_slide_in_left, com.melnofen.mobile.android.bbkit.R.anim.bbkit_fade_out);
        }
        else {
            ActivityTransitionUtil.setOpenTransition(this, com.melnofen.mobile.android.bbkit.R.anim.bbkit_slide_in_right, com.melnofen.mobile.android.bbkit.R.anim.bbkit_fade_out);
        }
    }

    public void toNativeLogin(boolean withSplashAnim, String from) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getCanonicalName());
        // An existing fragment gets its arguments overwritten, or new ones set, so it shows with
        // the new splash and origin values, and is then removed synchronously.
        if(loginFragment == null) {
            loginFragment = createLoginFragment(withSplashAnim, from);
        } else {
            if(loginFragment.getArguments() != null) {
                loginFragment.getArguments().putBoolean("extra_show_splash", withSplashAnim);
                loginFragment.getArguments().putString("extra_skip_login_from", from);
            } else {
                Bundle loginFragmentArgument = new Bundle();
                loginFragmentArgument.putBoolean("extra_show_splash", withSplashAnim);
                loginFragmentArgument.putString("extra_skip_login_from", from);
                loginFragment.setArguments(loginFragmentArgument);
            }
            fragmentManager.beginTransaction().remove(loginFragment).commit();
            // Runs the removal now so the same instance is fully detached before the replace below
            // adds it back.
            fragmentManager.executePendingTransactions();
        }
        fragmentManager.beginTransaction().replace(android.R.id.content, loginFragment, LoginFragment.class.getCanonicalName()).commit();
    }
    /**
     * Stores the biometric choice, reloads the banner, closes the opt-in dialog if one exists and
     * finishes the login with RESULT_OK.
     */
    public void updateAuthStatus(boolean isActive){
        getSharedPref().saveBoolean("touch_id_authenticate", isActive);
        loginFragment.loadBannerImage();
        if(touchIdDialog != null)
            touchIdDialog.dismiss();
        onLoginComplete();
    }
}
