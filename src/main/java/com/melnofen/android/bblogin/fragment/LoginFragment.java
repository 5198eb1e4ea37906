/*
 * Drives the login screen: institution search, recent schools, native username/password login, a
 * web login path for institutions that require it, biometric unlock of saved credentials,
 * terms-of-service and save-credentials prompts, and silent session renewal in a hidden web view.
 * Views are bound in onCreateView and their listeners route user actions here; the fragment
 * forwards them to the LoginPresenter, which runs slow work on RxJava io threads and calls back
 * through the LoginView methods. Shared state lives mostly on the presenter (institution, policy,
 * userName, institutionList, biometric handler and dialog). When the host LoginActivity flags an
 * expired password, dialogs are replaced by PasswordExpiredEvent posts on EventBus, and the
 * replies come back through passwordExpired.
 */
package com.melnofen.android.bblogin.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricBuilder;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.activity.OnLoginInteractionListener;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogHelper;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogView;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;
import com.melnofen.android.bblogin.data.pojo.SavedInstitution;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;
import com.melnofen.android.bblogin.manageAccount.ManageAccountFragment;
import com.melnofen.android.bblogin.util.CookieUtil;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.android.bblogin.util.SplashAnimHelper;
import com.melnofen.android.bblogin.util.TosFileNameUtil;
import com.melnofen.android.bblogin.view.BbLoginFtwLayout;
import com.melnofen.android.bblogin.view.BbLoginHelpCopyRightsLayout;
import com.melnofen.android.bblogin.view.BbLoginInstituteHeaderView;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.android.bblogin.view.BbLoginNativeLayout;
import com.melnofen.android.bblogin.view.BbLoginRecentSchoolsLayout;
import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.PasswordExpiredEvent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.HelpClickListener;
import unnamed.MetadataStore;
import unnamed.LoginErrorDismissListener;
import unnamed.LoginOnSubscribe;
import unnamed.LoginPresenter;
import unnamed.IterCallbackD;
import unnamed.LoginWebViewClient;
import unnamed.LoginView;
import unnamed.PresenterSubscriber;
import unnamed.RenewDialogListener;
import unnamed.LoginLoadingListener;
import unnamed.ValueHolder;
import unnamed.TosViewListener;
import unnamed.DialogDismissListener2;
import unnamed.LoginPresenterHandler;
import unnamed.MapUtil;
import unnamed.LoginSubscriber;
import unnamed.SubscriberDispatcher;
import unnamed.SaveInstitutionOnSubscribe;
import unnamed.LoginDismissListener;
import unnamed.LoginSuccessSubscribe;
import unnamed.SavedUsersOnSubscribe;
import unnamed.BannerImageOnSubscribe;
import unnamed.MultiModeCallback;
import unnamed.LoginDialogListener;
import unnamed.RecentSchoolDataOnSubscribe;
import unnamed.SplashAnimCallback;
import unnamed.UpdatePasswordOnSubscribe;
import unnamed.LoginDialogListener2;
import unnamed.LoginInfoOnSubscribe;
import unnamed.CredentialsPopupListener;
import unnamed.LoginSuccessAction;

/**
 * Acts as the presenter's view and as the listener for every custom login widget, so most public
 * methods are callbacks that keep the widgets and the presenter's state in step.
 */
@Instrumented
@RestrictTo({RestrictTo.Scope.LIBRARY})
public class LoginFragment extends BbFragment<LoginPresenter> implements LoginView,
        View.OnClickListener,
        BbLoginInstitutionSearchView.InstitutionInputEventListener,
        BbLoginNativeLayout.NativeInputEventListener,
        BbLoginFtwLayout.FtwInputEventListener,
        BbLoginInstitutionSearchView.DropDownHeightHelper,
        BiometricCallback,
        BbLoginRecentSchoolsLayout.RecentSchoolsClickListener,
        BbLoginInstituteHeaderView.InstitutionChangeListener, BbKitSuggestionAutoCompleteView.DropDownHeightHelper,
        ManageAccountFragment.ManageAccountStatusListener {

    // Last orientation seen, so that onConfigurationChanged re-applies margins only on a real
    // rotation and not on every configuration change.
    public int orientation;

    public interface OnLoginSuccessAnimationListener {
        void onAnimationEnd();
    }

    // Tag for the terms dialog; onViewCreated looks it up by this tag to re-attach listeners to a
    // dialog the fragment manager restored.
    public static final String TOS_AGREEMENT_DIALOG_TAG = LoginFragment.class.getCanonicalName() + "_dialog_tag_tos_agreement";

    // Set in onAttach from the host activity and cleared in onDetach, so callers null-check it
    // before use.
    public OnLoginInteractionListener loginInteractionListener;
    public int animDuration;
    public BbLoginRecentSchoolsLayout recentSchoolsLayout;

    public BbLoginHelpCopyRightsLayout helpFeedbackLayout;
    public BbLoginInstituteHeaderView institutionHeaderView;
    public TextView skipLoginText;
    public BbLoginNativeLayout nativeLoginLayout;
    public View ftwContainer;
    public BbLoginFtwLayout ftwLayout;
    public RelativeLayout logoContainer;
    public BbLoginInstitutionSearchView institutionSearchView;
    public RelativeLayout institutionSearchContainer;
    public ImageView clearInstitutionIcon;

    public BbKitAlertDialog renewDialog;
    public WebView autoRenewWebView;

    public BbKitLoadingBar loadingBar;

    // Set by showConcurrentPopup; handleSaveCredentialsChoice uses it to pick between going
    // straight on to terms/login and showing the save-credentials prompt.
    public boolean pendingConcurrentPopup;
    // The pending values hold a login's save-credentials choice while the expired-password flow
    // answers through EventBus, and passwordExpired and handleSaveCredentialsChoice read them
    // back.
    public boolean pendingSaveCredentials;
    public String pendingUsername;
    public String pendingPassword;
    public boolean pendingIsUpdate;

    public BbKitErrorBar errorBar;
    public BbKitErrorBar.ErrorViewListener errorViewListener;

    public CredentialsClient credentialsClient;

    // Mirrors whether the policy supplied a non-empty reset-password URL, as reported through
    // onResetPassword.
    public boolean resetPasswordAvailable;

    // Created lazily on a lockout error and reused by later errors; onPause cancels it.
    public AlertDialog touchIdLockedDialog;

    public boolean firstLoadPending = true;
    public boolean isLoginInProgress = false;
    public boolean awaitingTosResult = false;

    // Called before the view exists. If the fragment is not yet attached, the listener is null and
    // the presenter receives a null data provider.
    @Override
    public LoginPresenter createPresenter() {
        LoginDataProvider dataProvider = null;

        if (loginInteractionListener != null) {
            dataProvider = loginInteractionListener.getDataProvider();
        }

        LoginPresenter presenter = new LoginPresenter(this, dataProvider);
        // Latch with a count of one; onInstitutionShown counts it down, so anything waiting on it
        // is released once the institution UI has appeared.
        presenter.verifyLatch = new CountDownLatch(1);
        presenter.biometricInProgress = false;
        return presenter;
    }

    /**
     * Shows the session renewal dialog and loads the institution login page in the auto renew web view.
     */
    public static void startAutoRenew(LoginFragment fragment, String courseMsUrl, String cookieUrl) {
        Fragment dialogFragment = fragment.getFragmentManager().findFragmentByTag("LoginFragment");
        if (dialogFragment != null && dialogFragment instanceof BbKitAlertDialog) {
            fragment.renewDialog = (BbKitAlertDialog) dialogFragment;
            fragment.setupRenewDialog();
        } else {
            fragment.renewDialog = BbKitAlertDialog.createCompoundDialog(true);
            fragment.setupRenewDialog();
            fragment.renewDialog.show(fragment.getFragmentManager(), "LoginFragment");
        }

        // The presenter's institution must be set before this runs, because its login URL is
        // dereferenced below.
        Institution institution = fragment.mPresenter.institution;
        BbKitWebViewHelper.applyCommonWebSettings(fragment.autoRenewWebView);
        WebSettings settings = fragment.autoRenewWebView.getSettings();
        String userAgent = BbAppKitApplication.getInstance().getUserAgent() + " "
                + TelemetryLogUtil.appName(fragment.getContext()) + "/"
                + DeviceUtil.getVersionName(fragment.getContext());
        CookieManager.getInstance().setAcceptThirdPartyCookies(fragment.autoRenewWebView, true);
        settings.setUserAgentString(userAgent);

        WebView webView = fragment.autoRenewWebView;
        String loginUrl = institution.getLoginUrl();
        // Notifies the web view instrumentation agent of the load before it starts, matching
        // blankWebView.
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(loginUrl);
        fragment.autoRenewWebView.setWebViewClient(new LoginWebViewClient(fragment, courseMsUrl, cookieUrl));
    }

    // Builds a language tag from the configured locale, such as "fr" plus country "CA" giving
    // "fr-CA", or "iw" with "IL" giving "he-IL". A locale with no country keeps only the language.
    // TosFileNameUtil picks the best file among the assets in tos_protocol. The fallback is the
    // English file for the embedded terms version, "tos_protocol_" + version + "-en.html". The
    // result is a file URL under the android_asset root.
    public static String getTosUrl(LoginFragment fragment) {
        Locale locale = fragment.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // Map the legacy Hebrew language code iw to he.
        if (StringUtil.equals("iw", language)) {
            language = "he";
        }

        if (!StringUtil.isEmpty(country)) {
            language += "-" + country;
        }

        AssetManager am = fragment.getResources().getAssets();

        // If listing the asset folder throws, the error is logged and fileNames stays null, and
        // the matcher receives it unchanged.
        String[] fileNames = null;
        try {
            fileNames = am.list("tos_protocol");
        } catch (IOException e) {
            Logr.error("LoginFragment", "Exception caught", e);
        }

        // Find the closest matching embedded TOS file for the current locale.
        String fileName = TosFileNameUtil.getMatchedFileName(language, fileNames, "tos_protocol_"
                + ((LoginDataProvider) fragment.mPresenter.getDataProvider()).getEmbeddedTosVersion() + "-en.html");
        return "file:///android_asset/tos_protocol/" + fileName;
    }

    // Fades from fully opaque to transparent over 250 ms. Visibility is left as is, so the view
    // still takes up layout space. A null view is ignored.
    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(1.0F);
        view.animate().alpha(0.0F).setDuration(250L).start();
    }

    /**
     * Create a new LoginFragment instance.
     * @param showSplash Should show splash animation when fragment is created?
     * @param lastLoginUserName Name of the user who logged in last time.
     * @return new LoginFragment instance.
     */
    public static LoginFragment newInstance(boolean showSplash, String lastLoginUserName) {
        // The splash flag is removed from the arguments after its first read in onViewCreated, so
        // a re-created view does not replay the intro. The user name stays and also seeds the
        // presenter's userName.
        LoginFragment fragment = new LoginFragment();

        Bundle extra = new Bundle();
        extra.putBoolean("extra_show_splash", showSplash);
        extra.putString("extra_skip_login_from", lastLoginUserName);

        fragment.setArguments(extra);
        return fragment;
    }

    // A null target or a negative width is ignored. Layout params are re-applied only when the
    // width changes, which avoids a layout pass when nothing differs.
    public static void setViewWidth(int newWidth, final View target) {
      if (target != null && newWidth >= 0) {
          final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();

          if (layoutParams.width != newWidth) {
              layoutParams.width = newWidth;
              target.setLayoutParams(layoutParams);
          }
      }
    }

    // Defines a loading message sequence for the PREPARE and REPEAT states and a failure message
    // with a close label for ERROR. The dialog cannot be dismissed by back or outside touch, so it
    // closes only through its listeners or code such as onVerifyCookiesSuccess. Returns early when
    // no dialog exists.
    public final void setupRenewDialog() {
        if (renewDialog == null) {
            return;
        }
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modals = new HashMap<>();
        modals.put(BbKitAlertDialog.DialogState.PREPARE,
                new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, "",
                        getString(R.string.bbkit_session_renewal), "", 0, 0));
        modals.put(BbKitAlertDialog.DialogState.REPEAT,
                new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, "",
                        getString(R.string.bbkit_session_renewal), "", 0, 0));
        modals.put(BbKitAlertDialog.DialogState.ERROR,
                new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_fail, "",
                        getString(com.melnofen.android.bblogin.R.string.bblogin_session_renewal_failed), "",
                        R.string.bbkit_web_view_accessibility_label_close, 0));
        renewDialog.setDialogModalHashMap(modals);
        renewDialog.setOnDismissListener(new DialogDismissListener2(11, this));
        renewDialog.setAlertDialogListener(new RenewDialogListener(this));
        renewDialog.setCancelable(false);
        renewDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must implement OnLoginInteractionListener; attaching to any other context fails
        // fast with a RuntimeException.
        if (context instanceof OnLoginInteractionListener) {
            loginInteractionListener = (OnLoginInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnLoginInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        animDuration = res.getInteger(com.melnofen.android.bblogin.R.integer.bblogin_institution_anim_duration);
        orientation = res.getConfiguration().orientation;
    }

    // Binds every widget and registers this fragment as its listener. Debug settings show only in
    // debug builds. On a phone in portrait, inputs, dropdowns and containers are sized to the
    // screen width minus two horizontal margins; for example, a 1080 px screen with a 48 px margin
    // gives 984 px. The presenter must already exist here, since its activity is set and recent
    // schools may be requested.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(com.melnofen.android.bblogin.R.layout.bblogin_fragment_native_login, container, false);

        CommonUtil.setWindowInset(result);

        logoContainer = (RelativeLayout) result.findViewById(com.melnofen.android.bblogin.R.id.rl_logo_container);

        institutionSearchContainer = (RelativeLayout) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution_search_container);
        clearInstitutionIcon = (ImageView) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution_clear);

        clearInstitutionIcon.setOnClickListener(this);
        clearInstitutionIcon.setVisibility(View.GONE);

        institutionSearchView = (BbLoginInstitutionSearchView) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution);
        institutionSearchView.setInstitutionInputEventListener(this);
        institutionSearchView.setDropDownHeightHelper(this);

        recentSchoolsLayout = (BbLoginRecentSchoolsLayout) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_recent_schools_layout);
        recentSchoolsLayout.setRecentSchoolsClickListener(this);

        skipLoginText = (TextView) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution_skip_login_tv);
        skipLoginText.setOnClickListener(this);

        ftwContainer = result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_native_ftw_container);
        nativeLoginLayout = (BbLoginNativeLayout) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_native_credential);
        nativeLoginLayout.setNativeInputEventListener(this);
        nativeLoginLayout.getUserNameEditField().setDropDownHeightHelper(this);
        institutionHeaderView = (BbLoginInstituteHeaderView) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_institution_header_view);
        institutionHeaderView.setInstitutionChangeListener(this);
        ftwLayout = (BbLoginFtwLayout) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_ftw_transitive);
        ftwLayout.setFtwInputEventListener(this);

        autoRenewWebView = (WebView) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_auto_renew_webview);

        helpFeedbackLayout = (BbLoginHelpCopyRightsLayout) result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_help_feedback);
        helpFeedbackLayout.setOnHelpFeedbackClickListener(new HelpClickListener(this));

        if (BbAppKitApplication.getInstance().isDebug()) {
            View debugView = result.findViewById(com.melnofen.android.bblogin.R.id.bblogin_debug_setting);
            debugView.setVisibility(View.VISIBLE);
            debugView.setOnClickListener(this);
        }

        mPresenter.activity = getAppCompatActivity();
        BbBaseApplication baseApplication = BbBaseApplication.getInstance();
        //portrait one on phone
        if (!DeviceUtil.isTablet(baseApplication) && DeviceUtil.isPortrait(baseApplication)) {
            final int newMarginHorizontal = DeviceUtil.getScreenWidth(baseApplication) - getResources().getDimensionPixelSize(com.melnofen.android.bblogin.R.dimen.bblogin_input_margin_horizontal) * 2;

            setViewWidth(newMarginHorizontal, institutionSearchContainer);

            setViewWidth(newMarginHorizontal, institutionSearchView);
            if (institutionSearchView.getDropDownWidth() != newMarginHorizontal) {
                institutionSearchView.setDropDownWidth(newMarginHorizontal);
            }

            setViewWidth(newMarginHorizontal, nativeLoginLayout.getUserNameEditField());
            if(nativeLoginLayout.getUserNameEditField().getDropDownWidth() != newMarginHorizontal) {
                nativeLoginLayout.getUserNameEditField().setDropDownWidth(newMarginHorizontal);
            }
            setViewWidth(newMarginHorizontal, skipLoginText);
            setViewWidth(newMarginHorizontal, ftwContainer);
            setViewWidth(newMarginHorizontal, helpFeedbackLayout);
        }
        // With an empty search box, this starts an async load of recent schools; otherwise the
        // recent-schools list is hidden.
        updateRecentSchoolsVisibility(institutionSearchView.getEditableText().toString().isEmpty());

        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First creation only. A restore from saved state is handled in onViewStateRestored
        // instead.
        if (savedInstanceState == null) {
            String lastLoginUserName;
            Bundle extra = getArguments();

            if (null != extra) {
                lastLoginUserName = extra.getString("extra_skip_login_from");
                boolean showSplash = extra.getBoolean("extra_show_splash", false);
                extra.remove("extra_show_splash");

                //stub for splash animation
                if (showSplash) {

                    ViewStub splashViewStub = (ViewStub) view.findViewById(com.melnofen.android.bblogin.R.id.bblogin_splash_anim_stub);
                    // A null stub means it was already inflated, so the splash is skipped and the
                    // search input is shown directly.
                    if (splashViewStub == null) {
                        institutionSearchView.displaySearchInput();
                    } else {

                        BbBaseApplication baseApplication = BbBaseApplication.getInstance();
                        if (!DeviceUtil.isTablet(baseApplication) && DeviceUtil.isPortrait(baseApplication)) {
                            final int newMarginHorizontal = DeviceUtil.getScreenWidth(baseApplication) - getResources().getDimensionPixelSize(com.melnofen.android.bblogin.R.dimen.bblogin_input_margin_horizontal) * 2;
                            // Gives the splash stub the same portrait-phone width as the inputs,
                            // so the intro animation lines up with the search box it hands over
                            // to.
                            setViewWidth(newMarginHorizontal, splashViewStub);
                        }

                        BbLoginSplashAnimationView splashAnimationView  = (BbLoginSplashAnimationView) splashViewStub.inflate();

                        SplashAnimHelper helper = new SplashAnimHelper();
                        helper.startIntroAnim(splashAnimationView, logoContainer, institutionSearchView, new SplashAnimCallback(this));
                    }
                } else {
                    institutionSearchView.displaySearchInput();
                }
            } else {
                lastLoginUserName = null;
            }
            applyLayoutMargins(lastLoginUserName);

            mPresenter.userName = lastLoginUserName;
            // Loads the saved login info on an io thread and hands the result to the presenter on
            // the main thread.
            mPresenter.subscribe(Observable.create(new LoginInfoOnSubscribe(mPresenter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginPresenterHandler(mPresenter, 2), new MultiModeCallback(27)));
         }

        // Runs on every view creation, restore included. A terms dialog restored by the fragment
        // manager still points at old listeners, so new ones bound to this instance are attached,
        // and it is again made non-dismissable.
        Fragment dialogFragment = requireFragmentManager().findFragmentByTag(TOS_AGREEMENT_DIALOG_TAG);
        if (dialogFragment != null) {
            BbKitAlertDialog dialog = (BbKitAlertDialog)dialogFragment;
            dialog.setCustomViewStateChangeListener(new TosViewListener(this));
            dialog.setAlertDialogListener(new LoginDialogListener(this, dialog));
            //make sure touching event outside dialog won't close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores the same three keys that onSaveInstanceState writes, then redraws the
        // institution. The skip-login hint is refreshed only when no institution was saved,
        // because it depends on an empty search box.
        if (null != savedInstanceState) {
            String lastLoginUserName = savedInstanceState.getString("extra_skip_login_from");
            Institution institution = savedInstanceState.getParcelable("extra_institution");
            InstitutionalPolicy policy = savedInstanceState.getParcelable("extra_institutional_policy");

            applyLayoutMargins(lastLoginUserName);
            mPresenter.userName = lastLoginUserName;
            mPresenter.institution = institution;
            mPresenter.institutionalPolicy = policy;
            mPresenter.showInstitution();
            if (null == institution) {
                updateSkipLoginHint();
            }
            institutionSearchView.displaySearchInput();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            applyLayoutMargins(mPresenter.userName);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Institution institution = mPresenter.institution;
        // The institution is stored through SavedInstitution.from, and onViewStateRestored reads
        // it back as an Institution under the same key.
        outState.putParcelable("extra_institution", SavedInstitution.from(institution));
        outState.putString("extra_skip_login_from", mPresenter.userName);
        outState.putParcelable("extra_institutional_policy", mPresenter.institutionalPolicy);
    }

    // Saved users can change while paused (for example, in manage accounts), so the biometric
    // button and password-field state are recomputed from the current username.
    @Override
    public void onResume() {
        super.onResume();
        if (nativeLoginLayout != null) {
            nativeLoginLayout.showBiometricsButton(isUserAuthenticated());
            nativeLoginLayout.getPasswordEditField().setIsTouchIdEnabled(isUserAuthenticated());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtil.hideKeyboard(getActivity(), getView());
        // Biometric and lockout dialogs are closed on pause, so a prompt does not remain over a
        // backgrounded screen.
        AppCompatDialog biometricDialog = mPresenter.biometricDialog;
        if (biometricDialog != null) {
            biometricDialog.dismiss();
        }

        if (touchIdLockedDialog != null) {
            touchIdLockedDialog.cancel();
        }

    }

    @Override
    public void onDetach() {
        // Drops references to the host and to the error bar and its listener. Code that runs later
        // must null-check loginInteractionListener.
        super.onDetach();
        loginInteractionListener = null;
        errorBar = null;
        errorViewListener = null;
    }

    // When the host LoginActivity has an expired password, no dialog is shown. An event with
    // showAgree and the policy as JSON is posted, and the answer arrives in passwordExpired as
    // agreeConfirmation. Otherwise the dialog is shown only while the fragment is visible. Any
    // exception while building or showing it is treated as a disagreement through
    // handleTosResponse(false).
    @Override
    public void showTosDialog() {
        boolean isPasswordExpired = false;

        if (getActivity() instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) getActivity();
            if (loginActivity.isExpiredPassword) {
                isPasswordExpired = true;

            }
        }

        if(isPasswordExpired) {
            PasswordExpiredEvent event = new PasswordExpiredEvent();
            event.showAgree = true;
            Gson gson = new Gson();
            event.institutionPolicyData = GsonInstrumentation.toJson(gson, mPresenter.institutionalPolicy);
            EventBus.getDefault().post(event);

        } else {
            try {
                if (!isVisible()) {
                    return;
                }

                nativeLoginLayout.displayOk();

                BbKitAlertDialog dialog = BbKitAlertDialog.createCustomDialog(com.melnofen.android.bblogin.R.layout.bblogin_tos_protocol_view,
                        com.melnofen.android.bblogin.R.string.bblogin_tos_agree,
                        com.melnofen.android.bblogin.R.string.bblogin_tos_disagree);
                dialog.setCustomViewStateChangeListener(new TosViewListener(this));
                dialog.setAlertDialogListener(new LoginDialogListener(this, dialog));

                //make sure touching event outside dialog won't close it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.show(requireFragmentManager(), TOS_AGREEMENT_DIALOG_TAG);
            } catch (Exception e) {
                mPresenter.handleTosResponse(false);
            }
        }
    }

    @Override
    public void afterUserNameChanged(Editable editable) {
        if(nativeLoginLayout != null) {
            // The biometric button is shown only while the typed name matches a saved user; every
            // keystroke re-checks it.
            nativeLoginLayout.showBiometricsButton(mPresenter.isSavedUser(editable.toString()));

        }
    }

    // Needs a selected institution, whose name is passed to the manage-accounts sheet. The
    // username dropdown is closed first so it does not stay above the sheet. The sheet is a child
    // fragment and reports back through onManageAccountExitRefresh.
    @Override
    public void onManageAccountClickDelegate() {
        if (nativeLoginLayout != null) {
            nativeLoginLayout.getUserNameEditField().dismissDropDownPopUp();
        }
        ManageAccountFragment fragment = new ManageAccountFragment();
        Bundle extra = new Bundle();
        extra.putString("extra_school_name", mPresenter.institution.getName());
        fragment.setArguments(extra);
        fragment.setManageAccountListener(this);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    // Reloads the saved users for the current school on an io thread after the manage-accounts
    // sheet closes.
    @Override
    public void onManageAccountExitRefresh() {
        LoginPresenter presenter = getPresenter();
        String schoolName = presenter.institution.getName();
        presenter.subscribe(Observable.create(new SavedUsersOnSubscribe(presenter, schoolName))
                .subscribeOn(Schedulers.io())
                .subscribe(new PresenterSubscriber(presenter, true, 6)));
    }

    public void onInstitutionNotMobileSupported(Institution institution) {
        Logr.error("LoginFragment", "institution not mobile supported: " + institution);
        showInstitutionError(LoginErrorInfo.INSTITUTION_NOT_SUPPORTED);
    }

    @Override
    public boolean getResetPasswordStatus() {
        return resetPasswordAvailable;
    }

    @Override
    public void onResetPassword(String url) {
        // Availability is true only for a non-empty URL; the native layout is told so it can show
        // or hide its reset link.
        resetPasswordAvailable = !StringUtil.isEmpty(url);
        if (nativeLoginLayout != null) {
            nativeLoginLayout.onResetPasswordStatusChange(resetPasswordAvailable);
        }
    }

    @Override
    public void onNativeCredentialLoaded(String userName, boolean keepLogin) {
        nativeLoginLayout.setUsername(userName);
        nativeLoginLayout.setKeepMeLogin(keepLogin);
        nativeLoginLayout.showBiometricsButton(isUserAuthenticated());
        nativeLoginLayout.getPasswordEditField().setIsTouchIdEnabled(isUserAuthenticated());
    }

    // Swaps the search UI for the credential form: logo, search box and recent schools are hidden,
    // the header shows the institution name, and the FTW layout is hidden. The presenter's
    // institution must be set.
    public void displayNativeLogin(String schoolUserNamePlaceHolder) {

        nativeLoginLayout.show(mPresenter.userName, schoolUserNamePlaceHolder);

        logoContainer.setVisibility(View.GONE);
        institutionHeaderView.show(mPresenter.institution.getName());
        institutionSearchView.setVisibility(View.GONE);
        institutionSearchContainer.setVisibility(View.GONE);
        ftwLayout.hide();
        recentSchoolsLayout.hide();
        nativeLoginLayout.showBiometricsButton(isUserAuthenticated());
        nativeLoginLayout.getPasswordEditField().setIsTouchIdEnabled(isUserAuthenticated());
    }

    @Override
    public void enableInstitutionHintDropDown(boolean enable) {
        // Ignored unless resumed, so late async callbacks do not touch the dropdown of a paused
        // screen.
        if(isResumed()) {
            institutionSearchView.enableHintDropdown(enable);
        }
    }

    public void displayFtwLogin() {
        nativeLoginLayout.hide();
        recentSchoolsLayout.hide();
        ftwLayout.show(mPresenter.userName);
    }

    // Requires a loaded institutional policy; its title is encoded into the component URI.
    public void go2InstitutionalPolicy() {
        startComponent(LoginComponent.InstitutionalPolicy.toComponentUri(mPresenter.institutionalPolicy.getTitle()));
    }

    // The hint appears only when SkipLoginHelper has text for the current user name and the search
    // box is empty. It fades in only on the change to visible, so repeated calls do not restart
    // the animation. When either condition fails, it is hidden only while the search view is not
    // GONE, so the hint is left as is once the credential form has replaced search.
    public final void updateSkipLoginHint() {
        if (!isAdded() || isDetached() || mPresenter == null) {
            return; // ignore the update request as the fragment is detached from activity.
        }

        CharSequence skipLoginText = SkipLoginHelper.getText(mPresenter.userName);
        if (!TextUtils.isEmpty(skipLoginText) && TextUtils.isEmpty(institutionSearchView.getText())) {
            this.skipLoginText.setText(skipLoginText);
            if (this.skipLoginText.getVisibility() != View.VISIBLE) {
                this.skipLoginText.setVisibility(View.VISIBLE);
                this.skipLoginText.setAlpha(0.0f);
                this.skipLoginText.animate().alpha(1.0F).setDuration(animDuration).start();
            }
        } else if (institutionSearchView.getVisibility() != View.GONE) {
            this.skipLoginText.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideClearIcon() {
        clearInstitutionIcon.setVisibility(View.GONE);
    }

    // Fades in the help area, releases the presenter's verify latch, then refreshes the skip-login
    // hint. Skipped entirely once detached.
    @Override
    public void onInstitutionShown() {
        if (!isAdded() || isDetached() || mPresenter == null) {
            return; // ignore the update request as the fragment is detached from activity.
        }

        Logr.info("LoginFragment", "Play need help animation.");
        helpFeedbackLayout.setVisibility(View.VISIBLE);
        helpFeedbackLayout.setAlpha(0.0f);
        helpFeedbackLayout.animate().alpha(1.0F).setDuration(animDuration).start();

        mPresenter.verifyLatch.countDown();
        updateSkipLoginHint();
    }

    @Override
    public void onInstitutionSearchFailed(CharSequence keyword, Exception exception) {
        CharSequence text = institutionSearchView.getText();
        // Failures are ignored when there is no exception or the box holds fewer characters than
        // the search threshold; for example, with a threshold of 3, the text "ab" shows no error.
        if (null == exception || TextUtils.isEmpty(text) || text.length() < institutionSearchView.getThreshold()) {
            return;
        }

        Logr.error("LoginFragment", "institution search failed. keyword: " + keyword + "errMsg: " + exception.getMessage());
        showInstitutionError(LoginErrorInfo.from(exception, false));
    }

    @Override
    public void onUserNameFetch() {
        nativeLoginLayout.showBiometricsButton(isUserAuthenticated());
        nativeLoginLayout.getPasswordEditField().setIsTouchIdEnabled(isUserAuthenticated());
    }

    // Both height callbacks size the dropdown to the native layout's desired height for the
    // presenter's user name.
    @Override
    public int heightOnKeyboardHidden() {
        return nativeLoginLayout.desiredHeight(mPresenter.userName);
    }

    @Override
    public int suggestionHeightOnKeyboardHidden() {
        return nativeLoginLayout.desiredHeight(mPresenter.userName);
    }

    @Override
    public void onInstitutionGetFocus() {
        updateSkipLoginHint();
    }

    // Any keyword that is not exactly the selected institution's name (for example, "State
    // Universit" against "State University") drops the institution, clears the credentials and
    // hides the login forms, so they cannot be submitted against a stale school. A non-empty
    // keyword then shows the clear icon and hides recent schools; an empty one reloads them.
    @Override
    public void onKeywordChanged(String keyword) {
        enableInstitutionHintDropDown(true);
        updateSkipLoginHint();

        LoginPresenter presenter = mPresenter;
        Institution institution = presenter.institution;
        if (null == institution || !StringUtil.equals(keyword, institution.getName())) {
            presenter.institution = null;
            ((LoginView) presenter.getViewer()).clearCredentialInput();
            Logr.debug("LoginFragmentPresenter", "clear mInstitution and credential input since keyword " +
                    "changed: " + keyword);
            nativeLoginLayout.setVisibility(View.GONE);
            ftwLayout.setVisibility(View.GONE);
            recentSchoolsLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(keyword)) {
            if(institutionSearchView != null) {
                showClearIcon();
                recentSchoolsLayout.hide();
            }

        } else {
            updateRecentSchoolsVisibility(true);
        }
    }

    // Passing true does not show the list directly; it starts an async load whose result reaches
    // postRecentSchoolData on the main thread, which decides visibility. Passing false hides the
    // list at once.
    public final void updateRecentSchoolsVisibility(boolean shouldBeVisible) {
        if(shouldBeVisible) {
            LoginPresenter presenter = mPresenter;
            presenter.subscribe(Observable.create(new RecentSchoolDataOnSubscribe(presenter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginSubscriber(presenter, 1)));

        } else {
            recentSchoolsLayout.setVisibility(View.GONE);
        }
    }

    // Runs the institution lookup synchronously on the calling thread. The result is stored in
    // presenter.institutionList, and the option names are returned in the same order, so
    // onSearchOptionItemClick can index that list by position. Success and failure are both
    // reported to the presenter on the main thread. On failure, or with null keywords, an empty
    // list is returned, and the search-end performance mark is skipped on failure.
    @Override
    public List<BaseAutoCompleteOption> performQuery(CharSequence keywords) {
        final LoginPresenter presenter = mPresenter;
        ArrayList<BaseAutoCompleteOption> options = new ArrayList<>();
        if (keywords != null) {
            try {
                PerformanceLogger.institutionSearchStarted();
                presenter.institutionList = (List<Institution>) ((LoginDataProvider) presenter.getDataProvider())
                        .institutions(keywords.toString());
                for (Institution institution : presenter.institutionList) {
                    options.add(new BaseAutoCompleteOption(institution.getName()));
                }
                presenter.subscribe(Observable.just(Boolean.TRUE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginPresenterHandler(presenter, 1)));
                PerformanceLogger.institutionSearchEnd();
                return options;
            } catch (Exception e) {
                presenter.subscribe(Observable.just(e)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ValueHolder(4, presenter, keywords)));
                return options;
            }
        }
        return options;
    }

    @Override
    public void postRecentSchoolData(List<LoginRecentData> recentSchools) {
        // A non-empty list is shown; an empty list hides the section.
        if (!recentSchools.isEmpty()) {
            recentSchoolsLayout.updateRecentSchools(recentSchools);
            recentSchoolsLayout.setVisibility(View.VISIBLE);
            return;
        }
        recentSchoolsLayout.setVisibility(View.GONE);
    }

    // The keyboard is hidden even when no host listener is attached.
    public final void startComponent(String componentUri) {
        if (loginInteractionListener != null) {
            loginInteractionListener.startComponent(componentUri);
        }
        KeyboardUtil.hideKeyboard(getActivity(), getView());
    }

    @Override
    public String getScreenTag() {
        return "login";
    }

    // Disables search and help while login runs; onNativeLoginFailed and
    // resetLoginViewWhenTosDisagree re-enable them. The login itself runs on an io thread, with
    // success and error handlers on the main thread, each given the entered credentials and
    // checkbox choices.
    @Override
    public void onNativeLoginClick(String username, String password, boolean isKeepLoginChecked, boolean isManageAccountsChecked) {
        institutionSearchView.setEnabled(false);
        LoginPresenter presenter = mPresenter;
        presenter.biometricInProgress = true;
        PerformanceLogger.loginStart();
        presenter.subscribe(Observable.create(new LoginOnSubscribe(presenter, username, password, isKeepLoginChecked, isManageAccountsChecked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessAction(presenter, username, password, isManageAccountsChecked, isKeepLoginChecked),
                        new MetadataStore(presenter, username, password, isManageAccountsChecked)));

        helpFeedbackLayout.setEnabled(false);
    }

    @Override
    public void onNativeLoginFailed(@NonNull Exception exception, boolean touchIdEnabled) {
        mPresenter.biometricInProgress = false;
        institutionSearchView.setEnabled(true);
        nativeLoginLayout.setEnabled(true);
        helpFeedbackLayout.setEnabled(true);

        nativeLoginLayout.displayError();
        nativeLoginLayout.showBiometricsButton(false);
        Logr.error("LoginFragment", "native login failed");

        // A credential error or an expired password clears the stored school credentials, so
        // biometric login cannot replay them, and the password field shows its inline error. Any
        // other failure goes to the bottom error bar.
        if ((exception instanceof LoginException && ((LoginException) exception).getCode() == LoginErrorCode.CREDENTIAL_ERROR) ||
                (exception instanceof PasswordExpiredException && ((PasswordExpiredException) exception).getCode() == LoginErrorCode.PASSWORD_EXPIRED)) {
            HashMap<String, String> emptyCredentials = new HashMap<>();
            mPresenter.getPrefs().setSchoolCredentials(emptyCredentials);
            nativeLoginLayout.showPasswordErrorView();
        } else {
            showLoginError(LoginErrorInfo.from(exception, true), new LoginErrorDismissListener(this, exception));
        }

        // report login failure telemetry
        HashMap<String, String> loginStatus = new HashMap<>();
        // Telemetry records a failed attempt as TOUCHID_LOGIN or LOGIN, depending on how it was
        // started.
        loginStatus.put("Type", touchIdEnabled ? "TOUCHID_LOGIN" : "LOGIN");
        loginStatus.put("Result", "Fail");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "login", loginStatus);
    }

    @Override
    public void onNativeLoginSuccess() {
        Logr.info("LoginFragment", "native login succeed, play login success animation.");
        clearBottombarSelectionView();
        nativeLoginLayout.displayOk();
        if (loginInteractionListener != null) {
            loginInteractionListener.onLoginSuccess();
        }
    }

    // Moves the whole view down to a fixed offset over 250 ms, then notifies through
    // LoginSuccessAnimatorListener. If the view is already at that offset, it notifies at once
    // without animating. With a listener, the start is delayed by 750 ms; without one, it starts
    // immediately. A missing view means nothing happens, not even a notification.
    public void performLoginSuccessAnimation(OnLoginSuccessAnimationListener animationListener) {
        View target = getView();
        if (target == null) {
            return;
        }

        float finalTransitionY = getResources().getDimension(com.melnofen.android.bblogin.R.dimen.bblogin_translation_y_on_success);
        if (target.getTranslationY() == finalTransitionY) {
            notifyAnimationEnd(animationListener);
            return;
        }

        target.animate()
                .translationY(finalTransitionY)
                .setListener(new LoginSuccessAnimatorListener(this, animationListener))
                .setDuration(250L)
                .setStartDelay(null != animationListener? 750L: 0L)
                .start();
    }

    @Override
    public void onPasswordExpired() {
        nativeLoginLayout.showBiometricsButton(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("password_expired", "true");
        String res = ComponentUriUtil.buildComponentUri("change_password", params);
        // Opens the change-password component with password_expired set to true, using request
        // code 9472 for the activity result.
        AppKit.getInstance().getNavigator().open(getActivity(), res, 9472);
    }

    // Checks run in order: unsupported institutions show an error, forced web login shows the FTW
    // layout, and all others show the native form with the institution's username placeholder.
    @Override
    public void onInstitutionSelected(Institution institution) {
        if (!institution.isMobileSupported()) {
            onInstitutionNotMobileSupported(institution);
            return;
        }

        if (institution.isForceWebLogin()) {
            displayFtwLogin();
            return;
        }
        displayNativeLogin(institution.getUserNamePlaceholder());
    }

    // When the password has expired, the credentials and whether this is an update are stored in
    // the pending fields, and an event is posted; the reply arrives in passwordExpired as
    // saveConfirmation. Otherwise a save prompt is shown whose title names the instructor or
    // student app. The UPDATE policy swaps in update wording and an update button. If no fragment
    // manager is available, it is treated as a terms disagreement.
    @Override
    public void showManageAccountSaveAlert(final Boolean savePasswords, final String username,
                                           final String password,
                                           final InstitutionalPolicy.ShowUserCredentialsPopup showUserCredentialsPopup) {

        boolean isPasswordExpired = false;

        if (getActivity() instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) getActivity();
            if (loginActivity.isExpiredPassword) {
                isPasswordExpired = true;

            }
        }

        if(isPasswordExpired) {
            pendingSaveCredentials = savePasswords;
            pendingUsername = username;
            pendingPassword = password;
            pendingIsUpdate = (showUserCredentialsPopup == InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE);
            PasswordExpiredEvent event = new PasswordExpiredEvent();
            event.showSavePassword = true;
            event.isUpdate = pendingIsUpdate;
            EventBus.getDefault().post(event);

        } else {

            String body = getString(com.melnofen.android.bblogin.R.string.bblogin_save_manage_account_title,
                    getString((CommonUtil.isInstructor() ? com.melnofen.android.bblogin.R.string.bblogin_instructor_appname : com.melnofen.android.bblogin.R.string.bblogin_blackboard_appname)));
            int positiveButton = com.melnofen.android.bblogin.R.string.bblogin_save_manage_account_save;
            String message = getString(com.melnofen.android.bblogin.R.string.bblogin_save_manage_account_msg);

            if (showUserCredentialsPopup == InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE) {
                body = getString(com.melnofen.android.bblogin.R.string.bblogin_update_manage_account_title,
                        getString((CommonUtil.isInstructor() ? com.melnofen.android.bblogin.R.string.bblogin_instructor_appname : com.melnofen.android.bblogin.R.string.bblogin_blackboard_appname)));
                positiveButton = com.melnofen.android.bblogin.R.string.bblogin_save_manage_account_update;
                message = getString(com.melnofen.android.bblogin.R.string.bblogin_update_manage_account_msg);
            }

            BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(
                    0,
                    body,
                    message,
                    null,
                    positiveButton,
                    com.melnofen.android.bblogin.R.string.bblogin_btn_alert_cancel);

            dialog.setTitleAlignment(4);

            if (getFragmentManager() != null) {
                dialog.show(getFragmentManager(), "modal_dialog_alert");
                dialog.setAlertDialogListener(new CredentialsPopupListener(this, username, password, showUserCredentialsPopup, savePasswords, dialog));
                dialog.setOnDismissListener(new LoginDismissListener(1));
            } else {
                mPresenter.handleTosResponse(false);
            }
        }
    }

    // Records whether concurrency requirements were met before branching, because
    // handleSaveCredentialsChoice reads that flag later. With concurrent sessions enabled and an
    // expired password, the pending values are stored and an event with the session limit is
    // posted. With them enabled otherwise, a non-dismissable notice showing the limit is
    // displayed. With them disabled, handleSaveCredentialsChoice runs at once, using pending
    // values written by earlier calls.
    @Override
    public void showConcurrentPopup(Boolean savePasswords, final String username,
                                    final String password, InstitutionalPolicy policy, boolean concurrentRequirementsMet) {

        pendingConcurrentPopup = concurrentRequirementsMet;

        if (policy.isConcurrentSessionEnabled() && getActivity() instanceof  LoginActivity && ((LoginActivity) getActivity()).isExpiredPassword) {
            pendingSaveCredentials = savePasswords;
            pendingUsername = username;
            pendingPassword = password;
            pendingIsUpdate = (policy.getShowUserCredentialsPopup() == InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE);
            PasswordExpiredEvent event = new PasswordExpiredEvent();
            event.showConcurrent = true;
            event.concurrentLimit = policy.getConcurrentSessionLimit();
            EventBus.getDefault().post(
                    event
            );
        } else if (policy.isConcurrentSessionEnabled()) {
                BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(
                        0,
                        getString(R.string.bbkit_additional_device_logout),
                        getString(R.string.bbkit_additional_device_logout_description, policy.getConcurrentSessionLimit()),
                        null,
                        R.string.bbkit_continue,
                        0);

                dialog.setTitleAlignment(4);

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                if (getFragmentManager() != null) {
                    dialog.show(getFragmentManager(), "modal_dialog_alert");
                    dialog.setAlertDialogListener(new LoginDialogListener2(this, dialog));
                } else {
                    mPresenter.handleTosResponse(false);
                }
            } else {
                handleSaveCredentialsChoice();
            }

    }

    // Acts only when the argument is false: it sets web view cookies for the institution login
    // URL, then creates a Play services credentials client that forces the save dialog and
    // requests a stored password credential, completing in IterCallbackD.
    public void isConcurrentSessionEnabled(boolean isCookie) {

            if (!isCookie) {
                Institution institution = mPresenter.institution;
                String url = institution.getLoginUrl();
                boolean isPolling = institution.isPollingLogin();

                Logr.debug("FTW", "url: " + url + ", isPolling: " + isPolling);
                try {
                    Uri.parse(url);
                } catch (Exception e) {
                    Logr.error("FTW", "invalid url: " + url);
                }
                BbKitWebViewHelper.setCookiesForWebView(getActivity(), institution.getLoginUrl());
                CredentialsOptions options = new CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build();
                credentialsClient = Credentials.getClient(requireActivity(), options);

                CredentialRequest credentialRequest = new CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build();

                credentialsClient.request(credentialRequest).addOnCompleteListener(new IterCallbackD(26, this));

            }
    }

    // If concurrency requirements were met, the presenter moves on to terms or login with the
    // pending save choice; otherwise the save-credentials prompt is shown with the pending
    // username and password.
    public final void handleSaveCredentialsChoice() {
        if(pendingConcurrentPopup) {
            mPresenter.showTosOrLogin(pendingSaveCredentials);

        } else {
            showManageAccountSaveAlert(pendingSaveCredentials, pendingUsername, pendingPassword, mPresenter.institutionalPolicy.getShowUserCredentialsPopup());
        }

    }

    // Handles the reply to an expired-password event. Only the first non-null confirmation is
    // acted on, in the order concurrent, save, agree. Save and agree accept "yes" or "no" in any
    // case, and any other value is ignored. A "yes" to save starts the password update on an io
    // thread and continues to terms/login without waiting for it.
    public void passwordExpired(PasswordExpiredEvent passwordExpiredEvent) {
        if (passwordExpiredEvent.concurrentConfirmation != null) {
            handleSaveCredentialsChoice();

        } else if (passwordExpiredEvent.saveConfirmation != null) {
            if (passwordExpiredEvent.saveConfirmation.equalsIgnoreCase("yes")) {
                LoginPresenter presenter = mPresenter;
                presenter.subscribe(Observable.create(new UpdatePasswordOnSubscribe(presenter, pendingUsername, pendingPassword, pendingIsUpdate))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new LoginSubscriber(presenter, 2)));
                mPresenter.showTosOrLogin(pendingSaveCredentials);
            } else if (passwordExpiredEvent.saveConfirmation.equalsIgnoreCase("no")) {
                mPresenter.showTosOrLogin(pendingSaveCredentials);
            }
        } else if (passwordExpiredEvent.agreeConfirmation != null) {
            if (passwordExpiredEvent.agreeConfirmation.equalsIgnoreCase("yes")) {
                mPresenter.handleTosResponse(true);
            } else if (passwordExpiredEvent.agreeConfirmation.equalsIgnoreCase("no")) {
                mPresenter.handleTosResponse(false);
            }
        }
    }

    // Empty names reset both the root and "more" bottom-menu selections, so the next screen starts
    // with nothing selected.
    public void clearBottombarSelectionView(){
        GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("");
        GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("");
    }

    @Override
    public void clearCredentialInput() {
        nativeLoginLayout.clearText();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == com.melnofen.android.bblogin.R.id.bblogin_debug_setting) {
            onDebugSettingClick();
        } else if (id == com.melnofen.android.bblogin.R.id.bblogin_institution_skip_login_tv) {
            skipLogin();
        } else if (id == com.melnofen.android.bblogin.R.id.bblogin_institution_clear) {
            institutionSearchView.clearText();
        }
    }

    @Override
    public boolean onTouchIdEnable() {
        return isUserAuthenticated();
    }

    @Override
    public void onTouchIdClick() {
       askTouchIdAuth();
    }

    @Override
    public void onNativeSkipLoginClick() {
        skipLogin();
    }

    @Override
    public void showClearIcon() {
        clearInstitutionIcon.setVisibility(View.VISIBLE);
    }

    // Switches the renewal dialog to its failure state with a close label and stops its loading;
    // it does nothing when no renewal dialog exists.
    public void stopLoadDetailDialog() {
        if(renewDialog != null) {
            renewDialog.updateDialogModal(BbKitAlertDialog.DialogState.ERROR,
                    new BbKitAlertDialog.DialogModal(
                            0,
                            R.array.bbkit_dialog_loading_array_fail,
                            "", getString(com.melnofen.android.bblogin.R.string.bblogin_session_renewal_failed), "", R.string.bbkit_web_view_accessibility_label_close, 0));
            renewDialog.stop(false);
        }
    }

    // The position indexes the list stored by the last performQuery, so it must lie within that
    // list; a null list becomes an empty one. The first selection on a device logs an extra
    // analytics event guarded by a preference. A mobile-supported school is saved on an io thread.
    // The policy is fetched only for non-web-login schools.
    @Override
    public void onSearchOptionItemClick(int position) {
        final LoginPresenter loginPresenter = mPresenter;

        List<Institution> instList = loginPresenter.institutionList == null? new ArrayList<Institution>() : loginPresenter.institutionList;
        loginPresenter.institution = instList.get(position);

        if(!loginPresenter.getPrefs().getBoolean("initial_school_selection")){
            AnalyticsUtil.INSTANCE.logAnalyticsEventForSchoolSelection("initial_school_selection", loginPresenter.institution.getName());
            loginPresenter.getPrefs().saveBoolean("initial_school_selection", true);
        }

        AnalyticsUtil.INSTANCE.logAnalyticsEventForSchoolSelection("school_selection", loginPresenter.institution.getName());

        if(loginPresenter.institution.isMobileSupported()) {
            loginPresenter.subscribe(Observable.create(new SaveInstitutionOnSubscribe(loginPresenter))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LoginSubscriber(loginPresenter, 0)));
        }

        if (loginPresenter.hasInstitution()) {
            ((LoginView) loginPresenter.getViewer()).onInstitutionSelected(loginPresenter.institution);
            if (!loginPresenter.institution.isForceWebLogin()) {
                loginPresenter.fetchPolicy(loginPresenter.institution.getId());
            }

            // If a non-empty previous institution id differs (case-insensitive) from the new one,
            // the stored biometric flag is removed, so it does not carry over between
            // institutions. The new id is then stored.
            String previousPeopleSoftId = null;
            if (BbBaseApplication.getInstance() != null) {
                previousPeopleSoftId = loginPresenter.getPrefs().getString("people_soft_institution_id");
                loginPresenter.getPrefs().saveString("people_soft_institution_id", loginPresenter.institution.getPeopleSoftInstitutionId());
            }

            if (BbBaseApplication.getInstance() != null) {
                if (!StringUtil.isEmpty(previousPeopleSoftId) && !previousPeopleSoftId
                        .equalsIgnoreCase( loginPresenter.institution.getPeopleSoftInstitutionId() )) {
                    loginPresenter.getPrefs().remove("touch_id_authenticate");

                }
                    loginPresenter.getPrefs().saveString("people_soft_institution_id", loginPresenter.institution.getPeopleSoftInstitutionId());
            }

        } else {
            Logr.error("Institution is not valid");
        }
    }

    public void skipLogin() {
        loginInteractionListener.skipLogin();
    }

    public void onDebugSettingClick() {
        startComponent(LoginComponent.DebugSetting.toComponentUri());
    }

    public void onHelpClick() {
        startComponent(LoginComponent.Help.toComponentUri());
    }

    public void onFeedbackClick() {
        startComponent(LoginComponent.Feedback.toComponentUri());
    }

    // Hands the current institution to the host to open the web login flow.
    @Override
    public void onFtwLoginClick() {
        KeyboardUtil.hideKeyboard(getActivity(), getView());
        loginInteractionListener.toFtwLogin(mPresenter.institution);
    }

    @Override
    public void onFtwSkipLoginClick() {
        skipLogin();
    }

    // Sizes the FTW container to the native form's desired height for the given user name and sets
    // its bottom margin from resources. It then places the skip-login text at the top offset
    // reported by the native form. Called on first creation, on restore and on rotation.
    public final void applyLayoutMargins(String lastLoginUserName) {
        // FTW container.
        ViewGroup.MarginLayoutParams paramsFtwMargin = (ViewGroup.MarginLayoutParams) ftwContainer.getLayoutParams();
        paramsFtwMargin.height =  nativeLoginLayout.desiredHeight(lastLoginUserName);
        paramsFtwMargin.bottomMargin = getResources().getDimensionPixelSize(com.melnofen.android.bblogin.R.dimen.bblogin_native_ftw_container_margin_bottom);
        ftwContainer.setLayoutParams(paramsFtwMargin);

        // Skip login text view.
        ViewGroup.MarginLayoutParams paramsSkipLoginMargin = (ViewGroup.MarginLayoutParams) skipLoginText.getLayoutParams();
        paramsSkipLoginMargin.topMargin = nativeLoginLayout.topOfSkipLoginButton();
        skipLoginText.setLayoutParams(paramsSkipLoginMargin);
    }

    // Auto-renew path: disables the inputs and verifies cookies without a loading bar, so
    // onVerifyCookiesSuccess takes the renewal-dialog branch. The stored biometric flag is
    // cleared.
    public void toAutoRenewVerifyCookies(String token,  String cookies) {
        institutionSearchView.setEnabled(false);
        ftwLayout.setEnabled(false);
        helpFeedbackLayout.setEnabled(false);
        mPresenter.verifyCookies(token, cookies);
        mPresenter.getPrefs().remove("touch_id_authenticate");
    }

    // Shows a loading bar over the view, whose presence later routes onVerifyCookiesSuccess and
    // onVerifyCookiesFailed through it. The stored biometric flag is kept only when the login came
    // from biometrics.
    public void toVerifyCookies(String token, String cookieUrl, boolean isFromTouchId) {
        institutionSearchView.setEnabled(false);
        ftwLayout.setEnabled(false);
        helpFeedbackLayout.setEnabled(false);

        loadingBar = new BbKitLoadingBar();
        View view = getView();
        if (view != null) {
            loadingBar.showInTargetView(view);
        }
        mPresenter.verifyCookies(token, cookieUrl);

        if (!isFromTouchId) {
            mPresenter.getPrefs().remove("touch_id_authenticate");
        }
    }

    public void onPollingLoginSucceed(String courseMsUrl,String cookieUrl) {
        Logr.debug("FTW_POLLING","polling login succeed");
        // Both URLs must be non-empty to read the session cookies and verify them; otherwise the
        // renewal dialog switches to its failure state.
        if (!TextUtils.isEmpty(courseMsUrl) && !TextUtils.isEmpty(cookieUrl)) {
            String cookie = CookieUtil.getCookiesFromUrl(getContext(), cookieUrl);
            toAutoRenewVerifyCookies(courseMsUrl,cookie);
        } else {
            stopLoadDetailDialog();
        }
    }

    public void onPollingLoginFailed() {
            stopLoadDetailDialog();
            Logr.debug("FTW_POLLING","polling login failed");
    }

    // Calls the listener first, then lets the presenter record the finished login on an io thread.
    public final void notifyAnimationEnd(OnLoginSuccessAnimationListener animationListener) {
        if (animationListener != null) {
            animationListener.onAnimationEnd();
        }

        if (mPresenter != null) {
            SubscriberDispatcher subscriber = new SubscriberDispatcher();
            subscriber.target = "failed to notify login success animation end";
            mPresenter.subscribe(Observable.create(new LoginSuccessSubscribe(mPresenter))
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber));
        }
    }

    public void onResetPasswordClick() {
        if (mPresenter != null) {
            // Nothing opens when there is no presenter or its password field is null.
            if (mPresenter.password != null) {
                IntentUtil.openWebUrl(getContext(), CommonUtil.getFormattedWebUrl(mPresenter.password));
            }
        }
    }

    @Override
    public void onResetPasswordViewClick() {
        // Logs a FORGOT_PASSWORD telemetry entry before opening the link.
        HashMap<String, String> forgotPasswordStatus = MapUtil.hashMapOf("Type", "FORGOT_PASSWORD", "Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "login", forgotPasswordStatus);
        onResetPasswordClick();
    }

    // Fills the search box with the chosen name and puts the cursor at its end.
    @Override
    public void onRecentSchoolItemClick(String schoolName) {
        institutionSearchView.setText(schoolName);
        institutionSearchView.setSelection(schoolName.length());
        institutionSearchView.requestFocus();
    }

    @Override
    public void onInstitutionLoaded(Institution institution) {
        institutionSearchView.setInstitution(institution.getName(), true);
    }

    // Reverses displayNativeLogin: clears focus and password state, hides the credential form and
    // header, and shows the empty search box and logo again.
    @Override
    public void onInstitutionChangeClick() {
        nativeLoginLayout.getUserNameEditField().clearFocus();
        nativeLoginLayout.getPasswordEditField().resetToDefault();

        nativeLoginLayout.hide();
        logoContainer.setVisibility(View.VISIBLE);
        institutionHeaderView.hide();
        institutionSearchView.setVisibility(View.VISIBLE);
        institutionSearchContainer.setVisibility(View.VISIBLE);
        institutionSearchView.clearText();
        ftwLayout.hide();
        recentSchoolsLayout.hide();

        nativeLoginLayout.getUserNameEditField().dismissDropDown();
    }

    // When a loading bar is showing, success is finished by its dismiss listener, and the method
    // returns early. Otherwise the renewal dialog is closed even after state saving, the
    // bottom-menu selection is cleared, and the host is told the web login succeeded.
    @Override
    public void onVerifyCookiesSuccess() {

        if(loadingBar != null) {
            loadingBar.dismiss(true, new LoginLoadingListener(this));
            return;
        }
        if(loginInteractionListener != null) {
            Logr.info("LoginFragment", "ftw login succeed, play login success animation.");
            if(renewDialog != null) {
                renewDialog.dismissAllowingStateLoss();
            }
            clearBottombarSelectionView();
            loginInteractionListener.onFtwLoginSuccess();
        }

    }

    // Nothing is shown for null info or when the view is gone. Any existing error bar is dismissed
    // first, so at most one is shown, and its listener is kept in errorViewListener until
    // onDetach.
    public final void showLoginError(LoginErrorInfo errorInfo, LoginErrorDismissListener listener) {
        if (null == errorInfo) {
            return;
        }

        final View view = getView();
        if (null == view) {
            return;
        }

        helpFeedbackLayout.showHelpAndFeedback();

        errorViewListener = listener;

        if (null != errorBar) {
            errorBar.dismiss();
        }

        errorBar = new BbKitErrorBar(errorInfo.getStyle(), errorInfo.getMessage());
        errorBar.setListener(errorViewListener);

        errorBar.showFromBottom(view);
    }

    // The generic error leaves the hint dropdown enabled; any other error disables it before
    // showing the message. Null is ignored.
    public final void showInstitutionError(LoginErrorInfo errorInfo) {
        if (errorInfo != null && errorInfo != LoginErrorInfo.GENERIC_ERROR) {
            enableInstitutionHintDropDown(false);
            institutionSearchView.showErrorDropdown(errorInfo.getMessage());
        } else if (errorInfo != null) {
            institutionSearchView.showErrorDropdown(errorInfo.getMessage());
        }
    }

    // Runs only when the typed username belongs to a saved user. Clears any error bar and the
    // keyboard, then builds the biometric handler and starts authentication with this fragment as
    // callback. If the system biometric prompt is not enabled, an in-app dialog with the same
    // texts is shown, replacing any earlier one.
    public void askTouchIdAuth() {
        if(isUserAuthenticated()) {

            if(this.errorBar != null) {
                this.errorBar.dismiss();

            }
            KeyboardUtil.hideKeyboard(getActivity(), getView());
            LoginPresenter presenter = mPresenter;
            AppCompatActivity activity = getAppCompatActivity();

            presenter.biometricHandler = new BiometricBuilder(activity)
                    .setTitle(activity.getString(com.melnofen.android.bblogin.R.string.bblogin_biometric_authentication_alert_title))
                    .setDescription(activity.getString(com.melnofen.android.bblogin.R.string.bblogin_biometric_unlock_alert_message))
                    .setNegativeButtonText(activity.getString(com.melnofen.android.bblogin.R.string.bblogin_btn_alert_cancel))
                    .build();
            presenter.biometricHandler.authenticate(this, true);

            // Fall back to the in-app dialog when the system biometric prompt is not available.
            if(!BiometricUtils.isBiometricPromptEnabled()) {
                if(presenter.biometricDialog != null) {
                    presenter.biometricDialog.dismiss();

                }
                presenter.biometricDialog = new BiometricDialogView(activity, this);
                presenter.biometricDialog.setTitle(presenter.biometricHandler.title);
                presenter.biometricDialog.setDescription(presenter.biometricHandler.description);
                presenter.biometricDialog.setButtonText(presenter.biometricHandler.negativeButtonText);
                presenter.biometricDialog.setCanceledOnTouchOutside(false);
                presenter.biometricDialog.show();
            }

        }


    }

    // Re-enables the inputs. With a loading bar, the error is passed to its dismiss listener;
    // otherwise the renewal dialog shows its failure state.
    @Override
    public void onVerifyCookiesFailed(@NonNull Exception e) {
        institutionSearchView.setEnabled(true);
        ftwLayout.setEnabled(true);
        helpFeedbackLayout.setEnabled(true);

        Logr.info("LoginFragment", "ftw login failed, show error");
        if (null != loadingBar) {
            loadingBar.dismiss(false, new LoginLoadingListener(this, e));
        } else {
            stopLoadDetailDialog();
        }
    }

    // Reads the stored school credentials, puts the password into the field, and submits a login
    // with the stored username and keep-login choice. A missing keep_me_login value parses as
    // false.
    @Override
    public void onAuthenticationSuccessful() {

        LoginPresenter presenter = mPresenter;

        HashMap<String, String> credentials = presenter.getPrefs().getSchoolCredentials();

        nativeLoginLayout.setPassword(credentials.get("password"));

        nativeLoginLayout.onClickLogin(credentials.get("user_name"), credentials.get("password"),
                Boolean.parseBoolean(credentials.get("keep_me_login")), true);

    }

    // Any error text is shown in the in-app dialog when one exists. Error code 9 saves
    // touch_id_is_locked as true and shows the lockout dialog, created once and reused; every
    // other code saves it as false.
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if(errString != null) {
            BiometricDialogView biometricDialog = mPresenter.biometricDialog;
            if (biometricDialog != null) {
                biometricDialog.updateStatus(errString.toString());
            }
        }
        if(errorCode == 9) {
            mPresenter.getPrefs().saveBoolean("touch_id_is_locked", true);

            if(touchIdLockedDialog == null) {
                touchIdLockedDialog = BiometricDialogHelper.createTouchIdLockedDialog(getAppCompatActivity());
            }
            touchIdLockedDialog.show();
        } else {
            mPresenter.getPrefs().saveBoolean("touch_id_is_locked", false);

        }
    }

    // Shows a failure message in the in-app biometric dialog, if one exists.
    @Override
    public void onAuthenticationFailed() {
        String status = getString(com.melnofen.android.bblogin.R.string.bblogin_authentication_failed_alert_title);
        BiometricDialogView biometricDialog = mPresenter.biometricDialog;
        if (biometricDialog != null) {
            biometricDialog.updateStatus(status);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        String status = helpString.toString();
        BiometricDialogView biometricDialog = mPresenter.biometricDialog;
        if (biometricDialog != null) {
            biometricDialog.updateStatus(status);
        }

    }

    @Override
    public void onAuthenticationCancelled() {

    }

    // Loading about:blank replaces the page in the given web view; the instrumentation agent is
    // notified first.
    public void blankWebView(WebView webView) {
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl("about:blank");
    }

    // True only when a presenter and native form exist, a username is present, and the presenter
    // recognizes that name as a saved user.
    public boolean isUserAuthenticated() {
        LoginPresenter presenter = mPresenter;
        if(presenter != null ) {
            if (nativeLoginLayout != null && nativeLoginLayout.getUsername() != null) {
                String userName = nativeLoginLayout.getUsername();
                return presenter.isSavedUser(userName);
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    // Replaces the username suggestions with the given users and opens the default suggestion
    // dropdown when asked.
    @Override
    public void updateSavedUsersList(List<ManageAccountUser> users, boolean showSuggestions) {
        if (CollectionUtil.isEmpty(users)) {
            nativeLoginLayout.setPreDefinedUsersList(new ArrayList<ManageAccountUser>());
        }
        nativeLoginLayout.setPreDefinedUsersList(users);
        if (showSuggestions) {
            nativeLoginLayout.getUserNameEditField().showDefaultSuggestionDropdown();
        }
    }

    // Both subscription and observation use io threads, so the result handlers run off the main
    // thread.
    public void loadBannerImage() {
        LoginPresenter presenter = mPresenter;
        presenter.subscribe(Observable.create(new BannerImageOnSubscribe(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LoginPresenterHandler(presenter, 3), new MultiModeCallback(28)));

    }

    // Re-enables what the login path disabled: the FTW layout and loading bar for web login, or
    // the native form reset for native login. In both cases search and help are enabled again.
    @Override
    public void resetLoginViewWhenTosDisagree(boolean isFtwLogin) {
        if (isFtwLogin) {
            institutionSearchView.setEnabled(true);
            ftwLayout.setEnabled(true);
            helpFeedbackLayout.setEnabled(true);

            if (null != loadingBar) {
                loadingBar.dismiss(true, null);
            }

            Logr.error("LoginFragment", "FTW login failed because TOS disagreed");
        } else {
            institutionSearchView.setEnabled(true);
            nativeLoginLayout.setEnabled(true);
            helpFeedbackLayout.setEnabled(true);
            nativeLoginLayout.reset();

            Logr.error("LoginFragment", "native login failed because TOS disagreed");
        }
    }

}
