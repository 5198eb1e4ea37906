/*
 * Abstract login activity that callers open through toLoginForResult with an implicit LOG_IN
 * action, and that reports back through activity results. onCreate reads a reauthorization flag
 * and shows the native login fragment, which subclasses supply; web login and help pages are added
 * over the content area when OnLoginInteractionListener callbacks ask for them. Success paths put
 * the user name into the launching intent and finish with RESULT_OK, or with code 3 after a user
 * change or a guest login; skipping finishes with code 4. Web login success first plays the native
 * fragment's success animation and finishes when it ends.
 */
package com.melnofen.android.bblearnshared.login.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbSlideInBar;
import com.melnofen.android.BbKit.view.dialog.CommonError;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment;
import com.melnofen.android.bblearnshared.login.OnLoginInteractionListener;
import com.melnofen.android.bblearnshared.login.fragment.LoginFtwFragmentBase;
import com.melnofen.android.bblearnshared.login.fragment.LoginLinkFragment;
import com.melnofen.android.bblearnshared.login.fragment.NativeLoginFragment;
import com.melnofen.android.bblearnshared.login.pojo.ICredential;
import com.melnofen.android.bblearnshared.login.pojo.IInstitution;

public abstract class BaseLoginActivity extends CancelableActivity implements OnLoginInteractionListener
{

    public static final String KEY_ALLOW_CANCEL = "key_allow_cancel";

    public static final String KEY_FTW_LOGIN_SUCCESS = "key_ftw_login_success";

    public static final String KEY_LICENSE_INVALID = "key_license_valid";

    public static final String KEY_LICENSE_CHECK_ERROR = "key_license_check_error";

    public static final String KEY_ROLE_INVALID = "KEY_ROLE_INVALID";

    public static final String KEY_ROLE_CHECK_ERROR = "KEY_ROLE_CHECK_ERROR";

    /**
     * Result intent extra set to true on guest login.
     */
    public static final String KEY_PROSPECTIVE_USER = "KEY_PROSPECTIVE_USER";

    /**
     * Cached native fragment; toNativeLogin reuses it, and onFtwLoginSuccess needs it for the
     * success animation.
     */
    private NativeLoginFragment nativeLoginFragment;

    /**
     * When true, success ends with result code 3 and finish() plays a slide-out exit animation.
     */
    protected boolean mIsUserChanged = false;

    protected boolean mIsReauthorization = false;

    /**
     * call Login activity with LOG_IN action. caller should override onActivityResult to receive the result.
     * success login will return result code as {@link Activity#RESULT_OK}
     */
    public static void toLoginForResult(Activity activity, int requestCode)
    {
        toLoginForResult(activity, requestCode, false);
    }

    public static void toLoginForResult(Activity activity, int requestCode, boolean isFirstSplash)
    {
        toLoginForResult(activity, requestCode, isFirstSplash, null);
    }

    public static void toLoginForResult(Activity activity, int requestCode, boolean isFirstSplash, Bundle extra)
    {
        toLoginForResult(activity, requestCode, isFirstSplash, false, extra);
    }

    /**
     * Every overload ends here; the caller's extras go in first, so the two params_ flags override
     * any same-named keys in them.
     */
    public static void toLoginForResult(Activity activity, int requestCode, boolean isFirstSplash, boolean allowCancel, Bundle extra)
    {
        Intent intent = new Intent("com.melnofen.android.action.LOG_IN");
        if (null != extra)
        {
            intent.putExtras(extra);
        }
        intent.putExtra("params_first_splash", isFirstSplash);
        intent.putExtra("params_allow_cancel", allowCancel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            // A missing extra leaves the flag false.
            mIsReauthorization = getIntent().getExtras().getBoolean("extra_login_activity_slide_from_bottom", false);
        }

        // Runs on every create, including recreation; toNativeLogin then finds a restored fragment
        // by tag and re-adds it rather than stacking a second copy.
        toNativeLogin();
    }

    public final void loginSucceeded(String userName)
    {
        Intent intent = getIntent();
        // The result intent is the launching intent itself, so the caller gets its own extras back
        // plus the user name.
        putUserNameExtra(userName, intent);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void loginSucceededWithUserChanged(String userName)
    {
        Intent intent = getIntent();
        putUserNameExtra(userName, intent);

        // 3: user changed
        setResult(3, intent);
        finish();
    }

    private void putUserNameExtra(String userName, Intent intent)
    {
        // A null or empty name is left out, so the result then has no userName extra.
        if (!StringUtil.isEmpty(userName))
        {
            intent.putExtra("userName", userName);
        }
    }

    public boolean isReauthorization()
    {
        return mIsReauthorization;
    }

    public void setReauthorization(boolean reauthorization)
    {
        this.mIsReauthorization = reauthorization;
    }

    public boolean isUserChanged()
    {
        return mIsUserChanged;
    }

    public void setUserChanged(boolean userChanged)
    {
        mIsUserChanged = userChanged;
    }

    @Override
    public void finish()
    {
        // The transition override comes right after finish() so it replaces the default exit; 0
        // for the enter side means no enter animation.
        super.finish();

        if (mIsUserChanged)
        {
            overridePendingTransition(0, R.anim.shared_popup_window_slide_out);
        }
    }

    @Override
    public void skipLogin()
    {
        // 4: login skipped
        setResult(4);
        finish();
    }

    @Override
    public void displayLoginAlert(CommonError error, BbSlideInBar.OnActionClickListener action)
    {
        // Shown on the window's decor view as an error-styled bar with the error's button text and
        // message.
        BbSlideInBar.with(getWindow().getDecorView(), true)
                .duration(-2)
                .action(error.BUTTON_TEXT_RESOURCE_ID, action)
                .message(getString(error.ERROR_MESSAGE_RESOURCE_ID))
                .error().show();
    }

    @Override
    public void onFtwLoginSuccess(final String userName)
    {
        if (null != nativeLoginFragment)
        {
            // The result and finish wait until the animation ends; the user-changed flag is read
            // at that moment, not when this callback arrives.
            nativeLoginFragment.performLoginSuccessAnimation(new NativeLoginFragment.OnLoginSuccessAnimationListener()
            {
                @Override
                public void onAnimationEnd() {
                    if (mIsUserChanged) {
                        loginSucceededWithUserChanged(userName);
                    }
                    else {
                        loginSucceeded(userName);
                    }
                }
            });
        } else
        {
            // Without a native fragment the activity finishes without setting a result.
            finish();
        }
    }

    @Override
    public void onNativeLoginSuccess(ICredential credential)
    {
        // A null credential gives a null name, which putUserNameExtra skips.
        loginSucceeded((credential != null) ? credential.getUserName() : null);
    }

    public void toNativeLogin()
    {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuse order: the cached field, then a fragment found by tag; a new one is created from
        // the intent flags only when both are missing.
        if (null == nativeLoginFragment)
        {
            nativeLoginFragment = (NativeLoginFragment) fragmentManager.findFragmentByTag(NativeLoginFragment.class.getName());

            if (null == nativeLoginFragment)
            {
                Intent intent = getIntent();
                boolean allowCancel = false;
                // Without an intent the defaults are first splash true and cancel false, the same
                // as the extra defaults below.
                boolean isFirstSplash = true;
                if (null != intent)
                {
                    allowCancel = intent.getBooleanExtra("params_allow_cancel", false);
                    isFirstSplash = intent.getBooleanExtra("params_first_splash", true);
                }

                nativeLoginFragment = createNativeLoginFragment(isFirstSplash, allowCancel);
            } else
            {
                // The removal runs at once so the add below does not meet a fragment that is
                // already added.
                fragmentManager.beginTransaction().remove(nativeLoginFragment).commit();
                fragmentManager.executePendingTransactions();
            }
        }

        fragmentManager.beginTransaction()
                .add(android.R.id.content, nativeLoginFragment, NativeLoginFragment.class.getName())
                .commit();
    }

    /**
     * Called only when no native fragment is cached or found by tag.
     */
    @NonNull
    protected abstract NativeLoginFragment createNativeLoginFragment(boolean isFirstSplash, boolean allowCancel);

    /**
     * Called on every toFtwLogin, which then replaces the fragment's arguments with its own
     * bundle.
     */
    @NonNull
    protected abstract LoginFtwFragmentBase createFtwLoginFragment();

    @Override
    public void toFtwLogin(IInstitution institution)
    {
        FragmentManager fragmentManager = getFragmentManager();
        String tag = LoginFtwFragmentBase.class.getName();
        LoginFtwFragmentBase ftwLoginFragment = (LoginFtwFragmentBase) fragmentManager.findFragmentByTag(tag);
        // Any existing web login page is removed synchronously before a fresh one is created and
        // added.
        if (null != ftwLoginFragment)
        {
            fragmentManager.beginTransaction().remove(ftwLoginFragment).commit();
            fragmentManager.executePendingTransactions();
        }

        ftwLoginFragment = createFtwLoginFragment();
        Bundle args = new Bundle();
        String loginUrl = institution.getLoginUrl();
        // A null login URL is passed on as an empty string.
        args.putString(ContentLinkFragment.Arguments.URL.name(), loginUrl == null ? "" : loginUrl);
        args.putString(ContentLinkFragment.Arguments.TITLE.name(), getString(R.string.shared_login_ftw_title));
        args.putBoolean(LoginFtwFragmentBase.Arguments.IS_POLLING.name(), institution.isPollingLogin());
        args.putBoolean(LoginFtwFragmentBase.Arguments.NEED_LICENSE_CHECK.name(), institution.isNeedCheckUserLicense());
        ftwLoginFragment.setArguments(args);
        // Four animators cover enter, exit, pop enter and pop exit; unlike the help page, this add
        // is not put on the back stack.
        fragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.animator.shared_login_ftwtransition_ftw_in,
                        R.animator.shared_login_ftwtransition_native_out,
                        R.animator.shared_login_ftwtransition_native_in,
                        R.animator.shared_login_ftwtransition_ftw_out)
                .add(android.R.id.content, ftwLoginFragment, tag)
                .commit();
    }

    @Override
    public void toHelpFragment(String url)
    {
        FragmentManager fragmentManager = getFragmentManager();
        String tag = LoginLinkFragment.class.getName();
        LoginLinkFragment helpFrag = (LoginLinkFragment)fragmentManager.findFragmentByTag(tag);
        if(null != helpFrag)
        {
            fragmentManager.beginTransaction()
                    .remove(helpFrag)
                    .commit();

            fragmentManager.executePendingTransactions();
        }
        helpFrag = new LoginLinkFragment();
        Bundle args = new Bundle();
        args.putString(LoginLinkFragment.Keys.LINK_URL.name(), url);
        helpFrag.setArguments(args);
        // The help page goes on the back stack under its tag, so popping the back stack removes
        // it.
        fragmentManager.beginTransaction()
                .add(android.R.id.content, helpFrag, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onNativeLoginSuccessWithUserChanged(ICredential credential)
    {
        // As on plain success, a null credential yields no userName extra.
        loginSucceededWithUserChanged((credential != null) ? credential.getUserName() : null);
    }

    @Override
    public void onNativeGuestLoginSuccess(ICredential credential)
    {
        Intent intent = getIntent();
        intent.putExtra(KEY_PROSPECTIVE_USER, true);

        // Guest login reports the same code 3 as a user change; the extra set above is what marks
        // it as guest.
        setResult(3, intent);
        finish();
    }
}
