package com.melnofen.android.bbstudentshared.login.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bblearnshared.login.fragment.LoginFtwFragmentBase;
import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;
import com.melnofen.android.bblearnshared.login.view.LoginErrorViewBase;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bblearnshared.service.ServerParamsService;
import com.melnofen.android.bblearnshared.service.ServerServiceCallbackActions;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;
import com.melnofen.android.bbstudentshared.login.view.LoginErrorViewStudent;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.android.bbstudentshared.util.GcmUtil;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent$AvatarUrlCallback;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatedViewListener2;
import unnamed.LicenseErrorListener;
import unnamed.UserLicenseErrorListener;
import unnamed.CredentialsHandler;
import unnamed.GetMySchoolHandler;
import unnamed.SearchInstitutionHandler;
import unnamed.LoginHandler;
import unnamed.ServerParamsHandler2;
import unnamed.SetMySchoolHandler;

/**
 * Student specific native login fragment class.
 *
 * A login screen that offers login via Learn credentials.
 */
public class LoginNativeFragmentStudent extends LoginNativeFragmentBase implements LaunchTargetUtilStudent$AvatarUrlCallback {

    /**
     * Indexed by the autocomplete's adapter position, so it must stay in the same order as the
     * names given to the list.
     */
    public List<SharedInstitutionBean> institutions = null;
    public SharedInstitutionBean mySchool = null;
    public SharedCredentialsBean credentials = new SharedCredentialsBean();
    private LoginHandler loginHandler;
    public CredentialsHandler credentialsHandler;
    public SearchInstitutionHandler searchInstitutionHandler;
    public GetMySchoolHandler getMySchoolHandler;
    private SetMySchoolHandler setMySchoolHandler;
    private ServerParamsService serverParamsService;
    private ServerParamsHandler2 serverParamsHandler;
    public LocalizedHelpUrlAvailableAsyncTask helpUrlTask;
    /**
     * A one-shot flag from the arguments. It is cleared the first time the username is filled in.
     */
    private boolean keepShowUserName = false;
    /**
     * Written by applyMySchool and read right after it to choose between the error and ok
     * animation.
     */
    private boolean schoolLicenseError = false;

    /**
     * Sets up all the listeners and any UI that needs to be prepared.
     */
    private void showSchoolSearch() {

        //remove the old registration id, a new one is registered to the backend after login succeeds
        GcmUtil.removeRegistrationIdFromBackend((CancelableActivity) getActivity());

        Bundle args = getArguments();

        if(args != null) {
            // Defaults to false when the argument is absent.
            keepShowUserName = args.getBoolean(LoginActivityStudent.KEEP_SHOW_USER_NAME);
        }
        mLoginService = ServiceManagerBase.getInstance().get(LoginService.class);

        loginHandler = new LoginHandler(this, null);
        credentialsHandler = new CredentialsHandler(this, null);
        searchInstitutionHandler = new SearchInstitutionHandler(this, null);
        getMySchoolHandler = new GetMySchoolHandler(this, null);
        setMySchoolHandler = new SetMySchoolHandler(this, null);

        // Each registration here has a matching removal in onDestroyView. This method runs once
        // per view, from onViewCreated.
        mLoginService.addHandler(LoginServiceCallbackActions.LOGIN, loginHandler);
        mLoginService.addHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, credentialsHandler);
        mLoginService.addHandler(LoginServiceCallbackActions.SEARCH_INSTITUTION, searchInstitutionHandler);
        mLoginService.addHandler(LoginServiceCallbackActions.GET_MY_SCHOOL, getMySchoolHandler);
        mLoginService.addHandler(LoginServiceCallbackActions.SET_MY_SCHOOL, setMySchoolHandler);

        helpUrlTask = new LoginNativeFragmentBase.LocalizedHelpUrlAvailableAsyncTask(this);

        serverParamsService =  ServiceManagerBase.getInstance().get(ServerParamsService.class);
        serverParamsHandler = new ServerParamsHandler2(this, null);
        serverParamsService.addHandler(ServerServiceCallbackActions.SERVER_PARAMETERS, serverParamsHandler);
        // After a configuration change the server parameters are refreshed. Otherwise the plain
        // get is used.
        if (BbLearnApplication.getInstance().getAndroidPrefs().getBoolean("CONFIGURATION_CHANGED")) {
            serverParamsService.refreshServerDrivenParams(serverParamsHandler.getId());
        } else {
            serverParamsService.getServerDrivenParams(serverParamsHandler.getId());
        }

        ((LoginActivityBase)getActivity()).setReauthorization(args != null && args.getBoolean(
                "extra_login_activity_slide_from_bottom", false));

        // On a later visit to school search, credentials are fetched so the username can be
        // prefilled.
        if (mStatus != Status.SPLASH) {
            //user is on the school search page, but not for the first login. So get credentials
           // to automatically fill out the username.
            mLoginService.getMyCredentials(credentialsHandler.getId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSchoolSearch();
    }

    /**
     * If the user changed, load the avatar uri when the launch intent needs it.
     */
    @Override
    public void handleUserChanged() {
        LaunchTargetUtilStudent.getAvatarUriIfNecessary(getActivity().getIntent(), this);
    }

    /**
     * Remove listeners and clean up as needed.
     */
    @Override
    public void onDestroyView() {

        mLoginService.removeHandler(LoginServiceCallbackActions.LOGIN, loginHandler);
        mLoginService.removeHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, credentialsHandler);
        mLoginService.removeHandler(LoginServiceCallbackActions.SEARCH_INSTITUTION, searchInstitutionHandler);
        mLoginService.removeHandler(LoginServiceCallbackActions.GET_MY_SCHOOL, getMySchoolHandler);
        mLoginService.removeHandler(LoginServiceCallbackActions.SET_MY_SCHOOL, setMySchoolHandler);
        serverParamsService.removeHandler(ServerServiceCallbackActions.SERVER_PARAMETERS, serverParamsHandler);

        super.onDestroyView();
    }

    /**
     * Return the search handler's id once it exists, otherwise the base id.
     */
    @Override
    public int getInstitutionCallbackId() {
        // Before showSchoolSearch has created the handler, the base id is returned.
        return searchInstitutionHandler == null ? super.getInstitutionCallbackId() : searchInstitutionHandler.getId();
    }

    /**
     * Provide a custom error view for each application that sub classes this.
     */
    @Override
    public LoginErrorViewBase getLoginErrorView() {
        return new LoginErrorViewStudent(getActivity());
    }


    /**
     * We have names and ids, just give the names to the auto complete list.
     * @param institutionList
     */
    public List<String> getData(List<SharedInstitutionBean> institutionList) {

        // Keeps the input order, so list position n maps to institutions.get(n).
        List<String> names = new ArrayList<String>();
        for (SharedInstitutionBean bean : institutionList) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * Fade in the School search pod. And listen for it's animation to be done.  When it is
     * enables the autocomplete view to lose it's hint and allow input.
     */
    @Override
    public void startSchoolViewAnimation() {
        mSchoolAnimationContainer.setAnimatedViewListener(new AnimatedViewListener2(this));
        mSchoolAnimationContainer.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
        mSchoolAutocompleteText.startAnimation(obtainSchoolAnimation());
    }

    @Override
    public void onBbAutoCompleteListItemClick(int adapterPosition) {
        // Positions beyond the institution list are ignored.
        if(adapterPosition < institutions.size()){
            super.onBbAutoCompleteListItemClick(adapterPosition);
            SharedInstitutionBean institutionBean = institutions.get(adapterPosition);
            Logr.debug("isForceWebLogin : " + institutionBean.isForceWebLogin());
            Logr.debug("ForceWebLogin Url : " + institutionBean.getLoginUrl());
            Logr.debug("IS_POLLING_LOGIN : " + institutionBean.isPollingLogin());

            //Check to see if the school was switched and if so clear the username and password fields in the UI
            if(mySchool != null && institutionBean.getId() != null) {
                if (!institutionBean.getId().equals(mySchool.getId())) {
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean("school_changed_key", true);
                    if(mUsernameEdit != null) {
                        mUsernameEdit.setText("");
                    }
                    if(mPasswordEdit != null) {
                        mPasswordEdit.setText("");
                    }
                }
                else { //the user selected the same school, make sure the username is still filled out
                    BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean("school_changed_key", false);
                    if(mUsernameEdit != null && credentials != null) {
                        mUsernameEdit.setText(credentials.getUserName());
                    }
                }
            }
            else { //we are missing a school change context, so don't pre-fill the username
                BbLearnApplication.getInstance().getAndroidPrefs().saveBoolean("school_changed_key", false);
                Logr.error("mMySchool or institutionBean.getId() is null");
            }

            // Replaced only after the comparison above, so the comparison always uses the previous
            // school.
            mySchool = institutionBean;

            BbLearnApplication.getInstance().getAndroidPrefs().saveString("SCHOOL_EMAIL", mySchool.getEmail());
            BbLearnApplication.getInstance().getAndroidPrefs().saveString("SCHOOL_PHONE", mySchool.getPhone());
            // Domain, id and name are saved only in debug builds. Email and phone are always
            // saved.
            if(BbLearnApplication.getInstance().isDebug()) {
                BbLearnApplication.getInstance().getAndroidPrefs().saveString("SCHOOL_DOMAIN_KEY", mySchool.getDomain());
                BbLearnApplication.getInstance().getAndroidPrefs().saveString("SCHOOL_ID_KEY", mySchool.getId());
                BbLearnApplication.getInstance().getAndroidPrefs().saveString("SCHOOL_NAME_KEY", mySchool.getName());
            }

            // set new school
            applyMySchool(mySchool, true);

            // Only LoginServiceSdk stores the chosen school. Other service types skip this step.
            if (mLoginService instanceof LoginServiceSdk) {
                ((LoginServiceSdk) mLoginService).setMySchool(institutionBean);
            }

            // schoolLicenseError was just set by applyMySchool above.
            if (schoolLicenseError) {
                mSchoolAnimation.setError();
            } else {
                mSchoolAnimation.setOk();
            }
        }
    }

    @Override
    public void onBbAutoCompleteFocusChange(boolean hasFocus) {
        super.onBbAutoCompleteFocusChange(hasFocus);
    }

    /**
     * A call back that listens when a given View is clicked.
     * button_non_learn_user: our parent activity is finished with a non learn user result.
     * Any other view is handled by the base class.
     */
    @Override
   public void onClick(View v) {

        if(v.getId() == R.id.button_non_learn_user){
            // A non-Learn user ends the login activity with this dedicated result code instead of
            // logging in.
            getActivity().setResult(468414);
            getActivity().finish();
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    public void onNativeLoginButtonClick() {
        super.onNativeLoginButtonClick();
        mNeedHelp.setClickable(false);
        // The username is trimmed but the password is not. If either is empty, no login request is
        // sent.
        String username = mUsernameEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            credentials.setUserName(username);
            credentials.setPassword(password);
            credentials.setIsKeepMeLoggedIn(mKeepMeLoggedIn.isChecked());
            // Only LoginServiceSdk can send the login. The reply goes to loginHandler.
            if (mLoginService instanceof LoginServiceSdk) {
                ((LoginServiceSdk) mLoginService).login(loginHandler.getId(), credentials);
            }
        }
    }

    @Override
    public String getUserName() {
        String username = null;
        // For web login schools, use the username from the launch intent.
        if (mySchool != null && mySchool.isForceWebLogin()) {
            // May be null when the launch intent carries no such extra.
            username = this.getActivity().getIntent().getStringExtra("key_ftw_login_username");
        } else if (credentials != null) {
            username = credentials.getUserName();
        }

         return username;
    }

    @Override
    public LoginFtwFragmentBase getLoginFtwFragment() {
        LoginFtwFragmentStudent fragment = new LoginFtwFragmentStudent();
        Bundle bundle = new Bundle();
        // mNeedCheckLicense was last set by applyMySchool, for force-web-login schools.
        bundle.putBoolean(LoginFtwFragmentBase.Arguments.NEED_LICENSE_CHECK.name(), mNeedCheckLicense);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depending on whether the school is force to web login or not, set login view status accordingly
     * and show the school in the school search view.
     */
    public void applyMySchool(SharedInstitutionBean mySchool,boolean needCheckLicense) {

        // Reset on every call, so an earlier school's license error does not carry over. A null
        // school leaves it false and the UI untouched.
        this.schoolLicenseError = false;

        if (mySchool != null){
            // if a school does not support mobile then show message and prevent login.
            if (mySchool.isMobileSupported() == false && needCheckLicense) {
                setLoginErrorTopMargin(0);
                setViewStatus(Status.SEARCH_SCHOOL);
                // disable controls to prevent login
                enableLoginUi(false);
                // show school not valid error message
                mLoginError.setErrorType(LoginErrorViewBase.ErrorType.INSTITUTION_LICENSE);
                mLoginError.slideIn();
                mLoginError.setListener(new LicenseErrorListener(this));
                this.schoolLicenseError = true;
            } else if (mySchool.isForceWebLogin()){
                setViewStatus(Status.FORCE_TO_WEB_LOGIN);
                // The web login URL, polling and license settings change only on this path. Other
                // paths keep earlier values.
                mForceToWebUrl = mySchool.getLoginUrl();
                mIsPollingLogin = mySchool.isPollingLogin();
                mNeedCheckLicense = mySchool.isNeedCheckUserLicense();
            } else {
                setViewStatus(Status.NATIVE_LOGIN);
            }

            // Runs for every branch, including the license error one, so the school name is always
            // shown.
            mSchoolAutocompleteText.setText(mySchool.getName());
            GcmUtil.storeSchoolId(getActivity(), mySchool.getId());
            mSchoolAutocompleteText.finishLoading();
            mSchoolAutocompleteText.clearFocus();
            mSchoolAutocompleteText.clearErrorHint();
            mSchoolAnimation.setStaticOk();
        }
    }

    @Override
    public void onNativeLoginUiAnimationFinished() {
        // This animation callback can arrive after the fragment is detached, when its views must
        // not be touched.
        if (!isAdded()) {
            return;
        }
        if (credentials != null) {
            // A one-shot keepShowUserName prefill wins over school_changed_key.
            if (keepShowUserName) {
                mUsernameEdit.setText(credentials.getUserName());
                keepShowUserName = false;
            }
            else if(BbLearnApplication.getInstance().getAndroidPrefs()
                    .getBoolean("school_changed_key") == false) {
                mUsernameEdit.setText(credentials.getUserName());
            }

            // Focus goes to the username when it is empty, otherwise to the password. Nothing
            // happens without credentials.
            if(TextUtils.isEmpty(mUsernameEdit.getText())) {
                mUsernameEdit.requestFocus();
            } else {
                mPasswordEdit.requestFocus();
            }
        }
    }

    /**
     * Ask the view to either show the error caused or fallback on the code's given
     */
    @Override
    public void showError(int statusCode) {

        ResponseStatusEnum status = ResponseStatusEnum.typeOfValue(statusCode);

        switch(status) {
            case SC_RESPONSE_CODE_INVALID_LICENSE:
                if(mUsernameAnimation!=null){
                    mUsernameAnimation.setError();
                }
                if(mPasswordAnimation!=null){
                    mPasswordAnimation.setError();
                }
                // The dimension is negated, so a 12px bend padding becomes a -12px top margin.
                setLoginErrorTopMargin((int) getResources().getDimension(com.melnofen.android.bbkit.R.dimen.bendy_line_bend_padding) * -1);
                enableLoginUi(false);
                ((LoginErrorViewStudent)mLoginError).setListener(new UserLicenseErrorListener(this));
                ((LoginErrorViewStudent)mLoginError).showUserLicenseError();
                break;
            default:
                // Every status except the invalid license is left to the base view.
                super.showError(statusCode);
                break;
        }
    }

    /**
     * Open Google Play URL in Browser. For handling error views
     */
    public void goToGooglePlay() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(this
                .getString(R.string.login_google_play_url)));
        // NEW_TASK lets the browser open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onAvatarUriLoaded(final String avatarUri) {

        final Intent targetIntent = LaunchTargetUtilStudent.createTargetIntent(getActivity(), getActivity().getIntent(),
                NavigationActivityStudent.class, avatarUri);

        // CLEAR_TOP closes any activities above an existing navigation activity in the task.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(targetIntent);
    }
}
