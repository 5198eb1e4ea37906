/*
 * Hosts a web-based login page in a web view and detects when the login has succeeded. On first
 * creation it moves the target URL out of its arguments and loads it only after the fragment
 * transition animation ends, using a software layer while the animation runs. Success is recorded
 * at most once by `confirmLoginAndCloseBrowser`, which is reached from two paths: a started page
 * whose URL contains `customAuthSuccess` and carries a user id, or, for polling schools, a
 * `PollingLoginTask` run after each finished page. Errors and successes go to the host, which must
 * implement `OnLoginInteractionListener`, and the fragment then removes itself.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.UriBuilderUtil;
import com.melnofen.android.BbKit.view.BbSlideInBar;
import com.melnofen.android.BbKit.view.dialog.CommonError;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment;
import com.melnofen.android.bblearnshared.login.OnLoginInteractionListener;
import com.melnofen.android.bblearnshared.login.activity.BaseLoginActivity;
import com.melnofen.android.bblearnshared.login.response.LoginResponse;
import com.melnofen.android.bblearnshared.login.util.LoginFtwCallBuilderUtil;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.LearnDataCallUtil;

public abstract class LoginFtwFragmentBase extends ContentLinkFragment {
    /**
     * Filled from the shared service manager in `setLoginService`, which subclasses may override.
     */
    protected LoginService mLoginService;
    /**
     * Held back from the web view until the transition animation ends; see `onCreateAnimator`.
     */
    protected String mUrlAfterAnimation;
    /**
     * Set once a success is recorded, so later success URLs or poll responses are ignored until
     * `onDetach` resets it.
     */
    protected boolean mPageLoginFinished = false;
    protected String mUserId;
    // -1 means no layer type has been saved yet
    protected int mWebViewLayerType = -1;
    /**
     * Built from the runtime subclass name, so a subclass named `FooFragment` logs under
     * `FooFragment/Polling`.
     */
    private final String pollingTag = getClass().getSimpleName() + "/Polling";

    /**
     * The constant names serve as boolean keys in the arguments Bundle; a missing key reads as
     * false.
     */
    public enum Arguments {
        IS_POLLING,
        NEED_LICENSE_CHECK
    }

    /**
     * Set in `onAttach` and cleared in `onDetach`; the `handle*` methods need the fragment to be
     * attached.
     */
    private OnLoginInteractionListener loginListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only on fresh creation is the URL moved out of the arguments, and it is removed before
        // `super.onCreate` runs. On recreation from saved state this step is skipped, and this
        // code leaves `mUrlAfterAnimation` null.
        if (savedInstanceState == null) {
            Bundle b = getArguments();
            if (b != null) {
                mUrlAfterAnimation = b.getString(ContentLinkFragment.Arguments.URL.name());
                b.remove(ContentLinkFragment.Arguments.URL.name());
            }
        }
        super.onCreate(savedInstanceState);
        setLoginService();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shared_login_force_to_web_layout;
    }

    protected void setLoginService() {
        mLoginService = ServiceManagerBase.getInstance().get(LoginService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any web view left from an earlier view creation is destroyed before `super` builds a new
        // view.
        if (mWebViewContainer != null) {
            mWebViewContainer.getWebView().destroy();
        }
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        contentView.findViewById(R.id.content_link_option_menu).setVisibility(View.GONE);

        // Clear cache and history of the web view
        if (mWebViewContainer != null) {
            // Passing true also clears disk-cached files, so each login starts without earlier
            // pages or back history.
            mWebViewContainer.getWebView().clearCache(true);
            mWebViewContainer.getWebView().clearHistory();
        } else {
            Logr.error("mWebViewContainer is null in " + getClass().getSimpleName());
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        // The container is nulled so that animation callbacks arriving after destruction skip the
        // web view through their null checks.
        if (mWebViewContainer != null && mWebViewContainer.getWebView() != null) {
            mWebViewContainer.getWebView().destroy();
            mWebViewContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        Animator anim = super.onCreateAnimator(transit, enter, nextAnim);
        // If the parent class supplies no animator but a resource id was given, the animator is
        // inflated here so the listener below can be attached. With no animator at all, this
        // method never loads the URL.
        if (anim == null && nextAnim != 0) {
            anim = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
        }
        if (anim != null) {
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mWebViewContainer != null) {
                        // The current layer type is saved before switching to software rendering
                        // for the animation; this runs for any animator returned here, entering or
                        // exiting.
                        mWebViewLayerType = mWebViewContainer.getWebView().getLayerType();
                        mWebViewContainer.getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mWebViewContainer != null) {
                        // -1 means nothing was saved, so the web view falls back to a hardware
                        // layer.
                        if (mWebViewLayerType > -1) {
                            mWebViewContainer.getWebView().setLayerType(mWebViewLayerType, null);
                        } else {
                            mWebViewContainer.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                        Logr.debug("loadUrl \uff1a " + mUrlAfterAnimation);
                        // This is where the held-back URL is first loaded, after the animation
                        // finishes.
                        setUrl(mUrlAfterAnimation);
                        LearnDataCallUtil.setLearnContactInfo(getActivity(), mUrlAfterAnimation, false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }
        return anim;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Test whether the customAuthSuccess step has succeeded, and if so halt loading
        // of any further pages
        if (url.contains("customAuthSuccess")) {
            String userId = UriBuilderUtil.getUserIdFromCustomAuthSuccess(url);
            if (!TextUtils.isEmpty(userId)) {
                blankWebView();
                confirmLoginAndCloseBrowser(userId, url);
            }
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public boolean isForceLoadSslPage() {
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Re-inject whatever cookies we got from Webkit, then poll for the login state
        if (isPolling()) {
            LearnDataCallUtil.addCookiesFromCookieSyncManager(getActivity(), null);
            Logr.info(pollingTag, "Got new page and we're a polling school so let's try to see if we're logged in");
            new PollingLoginTask(getActivity()).execute((Void[]) null);
        }
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean getPageLoginFinished() {
        return mPageLoginFinished;
    }

    public boolean isPolling() {
        Bundle b = getArguments();
        return (b != null) && b.getBoolean(Arguments.IS_POLLING.name());
    }

    protected boolean confirmLoginAndCloseBrowser(String userId, final String url) {
        // Returns false and changes nothing if either input is empty, the fragment has no
        // activity, the activity is finishing, or a success was already recorded. For example, a
        // second `customAuthSuccess` URL after the first returns false. Otherwise it records the
        // user id and URL and returns true.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(url) || getActivity() == null || getActivity().isFinishing() || mPageLoginFinished) {
            return false;
        } else {
            mPageLoginFinished = true;
            mUserId = userId;
            this.mUrl = url;
        }
        return true;
    }

    /**
     * Indicates login success
     */
    protected void loginSuccess() {
        // Reports success to a `BaseLoginActivity` host with an empty user name; any other host
        // only gets a log entry.
        if (getActivity() != null && getActivity() instanceof BaseLoginActivity) {
            ((BaseLoginActivity)getActivity()).onFtwLoginSuccess("");
        } else {
            Logr.error(LoginFtwFragmentBase.class.getSimpleName(),
                    "We expect to be inside of a subclass of " + BaseLoginActivity.class.getSimpleName());
        }
    }

    void onLoginSucceeded(LoginResponse loginResponse) {
        Logr.info(pollingTag, "Login Succeeded with response " + loginResponse);
        // A non-null response is not enough by itself: an empty user id or URL makes the confirm
        // step ignore it.
        confirmLoginAndCloseBrowser(loginResponse.getUserId(), loginResponse.getUrl());
    }

    void onLoginFailed(LoginResponse loginResponse) {
        // Only reached when the poll returned null, so the logged response is always null.
        Logr.error(pollingTag, "Login Failed with response " + loginResponse);
    }

    public boolean needsLicenseCheck() {
        Bundle b = getArguments();
        return (b != null) && b.getBoolean(Arguments.NEED_LICENSE_CHECK.name());
    }

    /*
    * License Check
    */

    public void licenseCheckInvalid() {
        // Cookies are cleared before the license error is shown and the fragment is removed.
        LearnDataCallUtil.clearCookies(getActivity());
        handleCommonError(CommonError.LICENSE_ERROR);
    }

    @Deprecated
    protected void licenseCheckError() {
        LearnDataCallUtil.clearCookies(getActivity());
        handleCommonError(CommonError.LICENSE_ERROR);
    }

    protected void handleCommonError(@NonNull final CommonError commonError) {
        handleCommonError(commonError, null);
    }

    protected void handleCommonError(@NonNull final CommonError commonError, @Nullable BbSlideInBar.OnActionClickListener listener) {
        loginListener.displayLoginAlert(commonError, listener);
        // `commitAllowingStateLoss` lets the removal go through even after the host has saved its
        // state.
        getFragmentManager().beginTransaction().remove(LoginFtwFragmentBase.this).commitAllowingStateLoss();
    }

    public void handleLoginSuccess(String userName) {
        loginListener.onFtwLoginSuccess(userName);
        getFragmentManager().beginTransaction().remove(LoginFtwFragmentBase.this).commitAllowingStateLoss();
    }

    @Override
    public void onCloseClicked() {
        getFragmentManager().beginTransaction().remove(LoginFtwFragmentBase.this).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnLoginInteractionListener) {

            loginListener = (OnLoginInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnLoginInteractionListener) {
            loginListener = (OnLoginInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginListener = null;
        // Resetting the flag lets a re-attached fragment record a login again.
        mPageLoginFinished = false;
    }

    /**
     * Inner class, so `onPostExecute` on the main thread can reach the fragment's callbacks and
     * log tag. Any exception during the device call is logged and yields null, which
     * `onPostExecute` treats as a failure.
     */
    public class PollingLoginTask extends AsyncTask<Void, Void, LoginResponse> {

        private Context context;

        public PollingLoginTask(Context context) {
            this.context = context;
        }

        @Override
        protected LoginResponse doInBackground(Void... voids) {
            LoginResponse response = null;
            try {
                Logr.info(pollingTag, "Starting a polling attempt");
                response = LoginFtwCallBuilderUtil.callCustomAuthDevice(context);
                Logr.info(pollingTag, "Got learn login response obj <" + response + ">");
            } catch (Exception e) {
                Logr.error(pollingTag, "Error Occurred \uFF1A " + e.getMessage());
            }

            return response;
        }

        @Override
        protected void onPostExecute(LoginResponse loginResponse) {
            if (loginResponse != null) {
                onLoginSucceeded(loginResponse);
            } else {
                onLoginFailed(loginResponse);
            }
        }
    }
}
