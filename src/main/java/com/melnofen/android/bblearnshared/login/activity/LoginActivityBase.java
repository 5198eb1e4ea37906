/*
 * A base login activity that shows a login fragment container and returns the user name to its
 * caller on success. It reads a re-authorization flag from the launching intent. That flag,
 * together with a user-changed flag and the login fragment's animation state, decides how back
 * presses and finishing behave.
 */
package com.melnofen.android.bblearnshared.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.login.fragment.LoginFragmentBase;

public abstract class LoginActivityBase extends CancelableActivity {
    public static final String KEY_ROLE_INVALID = "KEY_ROLE_INVALID";
    public static final String KEY_ROLE_CHECK_ERROR = "KEY_ROLE_CHECK_ERROR";
    public static final String KEY_LICENSE_INVALID = "key_license_valid";
    public static final String KEY_LICENSE_CHECK_ERROR = "key_license_check_error";
    public static final String KEY_ALLOW_CANCEL = "key_allow_cancel";

    public static final String KEY_FTW_LOGIN_SUCCESS = "key_ftw_login_success";
    public static final String KEY_FTW_LOGIN_USERNAME = "key_ftw_login_username";

    public LoginFragmentBase mLoginNativeFragment;
    protected boolean mIsUserChanged = false;
    protected boolean mIsReauthorization = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra counts as false, so the activity is not in re-authorization mode.
            mIsReauthorization = getIntent().getExtras().getBoolean("extra_login_activity_slide_from_bottom", false);
        }

        setContentView(R.layout.shared_login_fragment_container);
    }

    public void loginSucceeded(String userName) {
        // The launching intent is reused as the result data, so its existing extras are returned
        // along with userName.
        Intent data = getIntent();

        // An empty user name is not added to the result.
        if (!StringUtil.isEmpty(userName)) {
            data.putExtra("userName", userName);
        }

        this.setResult(RESULT_OK, data);
        finish();
    }

    public boolean isReauthorization() {
        return mIsReauthorization;
    }

    public void setReauthorization(boolean isReauthorization) {
        this.mIsReauthorization = isReauthorization;
    }

    public boolean isUserChanged() {
        return mIsUserChanged;
    }

    public void setUserChanged(boolean isUserChanged) {
        this.mIsUserChanged = isUserChanged;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the login fragment is animating. With no fragment set, back always
        // goes through.
        if ((mLoginNativeFragment == null) || (!mLoginNativeFragment.isInAnimation())) {
            if (mIsReauthorization) {
                // The result code is set before super.onBackPressed finishes the activity, so the
                // caller receives this code during re-authorization.
                setResult(468414);
            }

            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The slide-out exit animation is applied after super.finish, and only when the user
        // changed and a login fragment exists.
        if (mIsUserChanged && (mLoginNativeFragment != null)) {
            if (mIsUserChanged) {
                overridePendingTransition(0, R.anim.shared_popup_window_slide_out);
            }
        }
    }
}
