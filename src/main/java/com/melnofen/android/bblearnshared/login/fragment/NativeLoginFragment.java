/*
 * Runs the login screen as a view driven by a presenter. The fragment builds the splash video,
 * institution search, credential input and ftwLayout views, passes mPresenter to them as their
 * event listener, and implements the callbacks the presenter uses to switch between those stages.
 * The starting stage comes from saved state or from the fragment arguments, and every path ends in
 * mPresenter.loadData with a State and a skip-login flag. Results go out through the
 * OnLoginInteractionListener host, which is captured in onAttach and cleared in onDetach. A change
 * of orientation rebuilds the view tree in place by saving its state to a Bundle and restoring it
 * from that Bundle.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import java.io.IOException;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbSlideInBar;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.BbKit.view.BbVideoView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.BbKit.view.dialog.BbSlideInPopupWindow;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.fragment.BbBaseFragment;
import com.melnofen.android.bblearnshared.login.OnLoginInteractionListener;
import com.melnofen.android.bblearnshared.login.animation.ProspectiveLoginAnimator;
import com.melnofen.android.bblearnshared.login.pojo.ICredential;
import com.melnofen.android.bblearnshared.login.pojo.IInstitution;
import com.melnofen.android.bblearnshared.login.pojo.LoginError;
import com.melnofen.android.bblearnshared.login.view.LoginCredentialInputLayout;
import com.melnofen.android.bblearnshared.login.view.LoginFtwLayout;
import com.melnofen.android.bblearnshared.login.view.LoginInstitutionSearchLayout;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.settings.activity.QAPanelActivity;
import com.melnofen.android.bblearnshared.util.ErrorCodeUtil;
import com.melnofen.android.bblearnshared.view.BbSplashVideoView;

import java.util.List;

/**
 * Base class for the native login fragment; subclasses supply the presenter.
 *
 * @param <P> P extends {@link NativeLoginFragmentPresenter} , {@link P} is used to stand for any specific
 *            native login presenter.
 */

public abstract class NativeLoginFragment<P extends NativeLoginFragmentPresenter> extends BbBaseFragment
        implements View.OnClickListener ,
        NativeLoginFragmentView {

    /**
     * {@link P extends NativeLoginFragmentPresenter} ,  presenter to handle all native login logic .
     */
    protected P mPresenter ;

    /**
     * Forwards its events to mPresenter, which is wired in onCreateView; on restore it gets the
     * institution name and its validity flag.
     */
    private LoginInstitutionSearchLayout institutionSearchLayout;

    private LoginCredentialInputLayout credentialInputLayout ;

    private LoginFtwLayout ftwLayout ;

    private BbTextView needHelpTextView ;

    private View skipLoginView ;

    private BbAnimatedRectButton settingButton ;

    private BbSplashVideoView splashVideoView ;

    /**
     * Taken in onCreate and compared in onConfigurationChanged, so the view tree is rebuilt only
     * when the orientation really changes and not on other configuration changes.
     */
    private  int lastOrientation ;

    /**
     * The host activity; it is set in onAttach and is null from onDetach until the next attach.
     */
    private OnLoginInteractionListener interactionListener;

    /**
     * Built lazily by performGuestLoginAnimation; onGuestLoginSuccess and onGuestLoginFailed use
     * it directly, so a guest login animation must have started before either of them is called.
     */
    private ProspectiveLoginAnimator prospectiveLoginAnimator ;

    /**
     * Moved along Y between two dimension resources: the _final value when input moves up, and the
     * _initial value when login succeeds.
     */
    private View inputContainerLayout;

    private View inputWrapLayout;

    /**
     * Created on the first login failure that has no inline error and reused after that; its
     * action re-runs credentialInputLayout.performLogin().
     */
    private BbSlideInBar.OnActionClickListener actionClickListener ;


    /**
     * Kept public and empty so the framework can re-create the fragment reflectively; setup
     * happens in the lifecycle methods.
     */
    public NativeLoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which registers it as the listener of the
        // search, credential and ftwLayout views.
        mPresenter = generatePresenter() ;
        lastOrientation = getResources().getConfiguration().orientation ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view;
        // onConfigurationChanged calls this method itself and adds the result by hand.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_native_login, container , false);
        credentialInputLayout = (LoginCredentialInputLayout) rootView.findViewById(R.id.fragment_native_login_credential_layout);
        splashVideoView = (BbSplashVideoView) rootView.findViewById(R.id.fragment_native_login_splash_video);
        // Both the end of the video and a playback error lead to institution search, so the splash
        // stage cannot leave the user stuck on the video.
        splashVideoView.setListener(new BbVideoView.BbVideoViewListener() {
            @Override
            public void onError() {
                mPresenter.toSearchSchool();
            }

            @Override
            public void onFinish() {
                mPresenter.toSearchSchool();
            }
        });
        institutionSearchLayout = (LoginInstitutionSearchLayout) rootView.findViewById(R.id.fragment_native_login_search_institution_layout);
        institutionSearchLayout.setLoginInstitutionSearchEventListener(mPresenter);
        skipLoginView = rootView.findViewById(R.id.fragment_native_login_skip_login_tv);
        skipLoginView.setOnClickListener(this);
        needHelpTextView = (BbTextView) rootView.findViewById(R.id.fragment_native_login_need_help_tv);
        needHelpTextView.setOnClickListener(this);
        settingButton = (BbAnimatedRectButton) rootView.findViewById(R.id.fragment_native_login_setting_btn);

        // Only debug builds force the settings button visible; otherwise it keeps the visibility
        // set in the layout.
        if(BbLearnApplication.getInstance().isDebug()) {
            settingButton.setVisibility(View.VISIBLE);
        }

        settingButton.setOnClickListener(this);
        inputContainerLayout = rootView.findViewById(R.id.fragment_native_login_input_container_layout);
        inputWrapLayout  = rootView.findViewById(R.id.fragment_native_login_input_wrap_layout);
        // credentialInputLayout and ftwLayout both report credential events to the same presenter,
        // so the presenter handles login the same way from either stage.
        credentialInputLayout.setLoginCredentialInputEventListener(mPresenter);
        ftwLayout = (LoginFtwLayout) rootView.findViewById(R.id.fragment_native_login_ftw_layout);
        ftwLayout.setLoginFtwInputEventListener(mPresenter);
        ftwLayout.setLoginCredentialInputEventListener(mPresenter);
        return  rootView ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video is resumed and paused together with the fragment.
        splashVideoView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        splashVideoView.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initState runs here and not in onCreate because restoring state writes into views that
        // exist only after onCreateView.
        initState(savedInstanceState);
    }

    /**
     * Picks the starting stage. Saved state takes priority. Otherwise IS_FIRST_TIME_SPLASH picks
     * SPLASH or SEARCH_INSTITUTION, and KEY_ALLOW_CANCEL becomes the skip-login flag. For example,
     * arguments {IS_FIRST_TIME_SPLASH=false, KEY_ALLOW_CANCEL=true} give
     * loadData(SEARCH_INSTITUTION, true). With no arguments the call is
     * loadData(SEARCH_INSTITUTION, false).
     */
    private void initState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // A restored screen is already past the splash stage, so the input container is moved
            // straight to its raised position before the values are put back.
            animateInputLayoutUp();
            restoreSavedState(savedInstanceState);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                boolean isFirstTimeSplash = bundle.getBoolean(Keys.IS_FIRST_TIME_SPLASH.name(), false);
                boolean isAllowSkipLogin = bundle.getBoolean(Keys.KEY_ALLOW_CANCEL.name(), false);
                if(isFirstTimeSplash) {
                    mPresenter.loadData(State.SPLASH, isAllowSkipLogin);
                } else {
                    mPresenter.loadData(State.SEARCH_INSTITUTION, isAllowSkipLogin);
                }
            } else {
                mPresenter.loadData(State.SEARCH_INSTITUTION, false);
            }
        }
    }

    /**
     * Reads the keys that onSaveInstanceState writes. It serves both re-creation by the framework
     * and the in-place rebuild in onConfigurationChanged. A missing STATE falls back to
     * SEARCH_INSTITUTION, and a missing INSTITUTION_VALID counts as true. The institution and the
     * prospective-access flags are restored only for the SEARCH_INSTITUTION stage.
     */
    private void restoreSavedState(Bundle savedInstanceState) {
        String userName = savedInstanceState.getString(Keys.USERNAME.name());
        String password = savedInstanceState.getString(Keys.PASSWORD.name());
        String stateValue = savedInstanceState.getString(Keys.STATE.name());
        boolean isKeepMeLogin = savedInstanceState.getBoolean(Keys.KEEP_ME_LOGIN.name());
        boolean isAllowSkipLogin = savedInstanceState.getBoolean(Keys.IS_ALLOW_SKIP_LOGIN.name());
        boolean isAllowProspectiveStudentAcess = savedInstanceState.getBoolean(Keys.IS_ALLOW_PROSPECTIVE_STUDENT_ACCESS.name()) ;
        credentialInputLayout.setUsername(userName);
        credentialInputLayout.setPassword(password);
        credentialInputLayout.setKeepMeLogin(isKeepMeLogin);

        State state = State.SEARCH_INSTITUTION ;
        if(stateValue != null) {
            // valueOf throws IllegalArgumentException for a name that is not a State constant;
            // names come from getState().name() in onSaveInstanceState.
            state = State.valueOf(stateValue) ;
        }
        if(state == State.SEARCH_INSTITUTION) {
            String name = savedInstanceState.getString(Keys.INSTITUTION.name());
            boolean isValid = savedInstanceState.getBoolean(Keys.INSTITUTION_VALID.name() , true);
            institutionSearchLayout.setInstitution(name, isValid);
            credentialInputLayout.setIsAllowProspectiveStudentAccess(isAllowProspectiveStudentAcess);
            ftwLayout.setIsAllowProspectiveStudentAccess(isAllowProspectiveStudentAcess);
        }

        // loadData comes last so the presenter sees the layouts already filled with the restored
        // values.
        mPresenter.loadData(state, isAllowSkipLogin);
    }

    @Override
    public void clearCredentialInput() {
        credentialInputLayout.clearText();
    }

    @Override
    public void setLoginBtnEnable(boolean enable) {
        credentialInputLayout.setLoginBtnEnable(enable);
    }

    @Override
    public void performSplashAnimation() {
        Logr.info("Login", "Play splash video.");
        institutionSearchLayout.setVisibility(View.INVISIBLE);
        splashVideoView.setVisibility(View.VISIBLE);
        // The listener checked in the catch is the one set in onCreateView, whose onError calls
        // mPresenter.toSearchSchool().
        try {
            splashVideoView.play();
        } catch (IOException e) {
            // The video can't be read: go on as when it fails to play.
            if (splashVideoView.listener != null) {
                splashVideoView.listener.onError();
            }
        }
    }

    /**
     * Hides every other stage before the search layout animates, and passes it whatever
     * mPresenter.unsubscribeAll() returns.
     */
    @Override
    public void performInstitutionSearchAnimation() {
        Logr.info("Login", "Play institution search animation.");
        ftwLayout.setVisibility(View.GONE);
        credentialInputLayout.setVisibility(View.GONE);
        splashVideoView.setVisibility(View.GONE);
        institutionSearchLayout.setVisibility(View.VISIBLE);
        institutionSearchLayout.performAnimation(mPresenter.unsubscribeAll());
    }

    /**
     * Called from onInstitutionAnimationEnd. The help text fades from alpha 0 to 1 over 250 ms and
     * becomes VISIBLE only when the fade starts. The skip link fades in the same way only when the
     * presenter allows skipping; otherwise it is GONE.
     */
    private void performNeedHelpAnimation() {
        Logr.info("Login", "Play need help animation.");
        needHelpTextView.setAlpha(0.0F);
        needHelpTextView.animate().alpha(1.0F).setDuration(250L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                needHelpTextView.setVisibility(View.VISIBLE);
            }
        }).start();

        if (mPresenter.isAllowSkipLogin()) {
            skipLoginView.setVisibility(View.VISIBLE);
            skipLoginView.setAlpha(0.0F);
            skipLoginView.animate().alpha(1.0F).setDuration(250L).start();
        } else {
            skipLoginView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the credential stage: ftwLayout and the skip link are hidden and the help text shows
     * at once without a fade; the skip flag goes to the credential layout's own animation.
     */
    @Override
    public void performNativeLoginAnimation() {
        institutionSearchLayout.showInstitutionInput();
        credentialInputLayout.setVisibility(View.VISIBLE);
        ftwLayout.setVisibility(View.GONE);
        credentialInputLayout.performAnimation(mPresenter.isAllowSkipLogin());
        skipLoginView.setVisibility(View.GONE);
        needHelpTextView.setVisibility(View.VISIBLE);
    }



    /**
     * The animator is built once and reused on later guest logins. Its finish callback reads the
     * credential that onGuestLoginSuccess stored; if one is found, the host gets
     * onNativeGuestLoginSuccess. The guest login control is made clickable again in every case.
     */
    @Override
    public void performGuestLoginAnimation() {
        if(prospectiveLoginAnimator == null) {
            prospectiveLoginAnimator = new ProspectiveLoginAnimator(getActivity(), new ProspectiveLoginAnimator.AnimationFinishedInterface() {
                @Override
                public void onAnimationFinished(boolean isSuccess) {
                    ICredential credential = (ICredential) prospectiveLoginAnimator.getExtraData("EXTRA_DATA_CREDENTIAL") ;
                    if(credential != null) {
                        interactionListener.onNativeGuestLoginSuccess(credential);
                    }
                    credentialInputLayout.setGusetLoginClickable(true);
                }
            }) ;
        }
        prospectiveLoginAnimator.startAnimation();
    }

    /**
     * Stops the search spinner, shows the host alert with no retry action, and hides the keyboard.
     */
    @Override
    public void onSearchInstitutionErrorResponse(int errorCode) {
        stopSearchAutoCompleteLoading();
        showLoginAlert(errorCode, null);
        KeyboardUtil.hideKeyboard(getActivity(), getView()) ;
    }

    @Override
    public void showSkipLogin() {
        skipLoginView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSkipLogin() {
        skipLoginView.setVisibility(View.GONE);
    }

    @Override
    public void onInstitutionAnimationEnd() {
        performNeedHelpAnimation();
    }

    /**
     * The ftwLayout stage replaces credential input; it takes the presenter's skip flag directly
     * instead of showing the shared skip link.
     */
    @Override
    public void performForceToWebAnimation() {
        institutionSearchLayout.showInstitutionInput();
        credentialInputLayout.setVisibility(View.GONE);
        ftwLayout.setAllowSkipLogin(mPresenter.isAllowSkipLogin());
        ftwLayout.setVisibility(View.VISIBLE);
        skipLoginView.setVisibility(View.GONE);
        needHelpTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The credential layout takes the prospective-access flag from the institution itself, while
     * ftwLayout takes the flag passed in.
     */
    @Override
    public void onInstitutionLoaded(IInstitution institution , boolean isAllowSkipLogin , boolean isAllowProspectiveStudentsAccess) {
        institutionSearchLayout.setInstitution(institution.getName(), isAllowSkipLogin) ;
        credentialInputLayout.setAllowProspectiveStudentAccess(institution.isAllowProspectiveStudentAccess());
        ftwLayout.setIsAllowProspectiveStudentAccess(isAllowProspectiveStudentsAccess);
    }

    /**
     * A null or empty result shows the no-match hint; otherwise the layout is reset and then
     * filled. Loading is finished in both cases.
     */
    @Override
    public void onQueryInstitutionsReturned(String inputSearch, List<String> result) {
        if(CollectionUtil.isEmpty(result)) {
            institutionSearchLayout.showErrorHint(getString(R.string.no_institutions_matched));
        } else {
            institutionSearchLayout.reset();
            institutionSearchLayout.setSearchResult(inputSearch , result);
        }
        institutionSearchLayout.finishLoading();
    }

    /**
     * Shows the success state, then waits for the closing animation before telling the host;
     * userChanged picks which host callback is used.
     */
    @Override
    public void onLoginSuccess(final boolean userChanged, final ICredential credential) {
        Logr.info("Login", "Login succeed, play the finish animation.");
        credentialInputLayout.displayOk();
        performLoginSuccessAnimation(new OnLoginSuccessAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if(userChanged) {
                    interactionListener.onNativeLoginSuccessWithUserChanged(credential);
                } else {
                    interactionListener.onNativeLoginSuccess(credential);
                }
            }
        });
    }

    /**
     * Moves the input container back to the _initial translation. If it is already there, the
     * listener runs at once with no animation. Otherwise a 750 ms delay passes, then a 250 ms move
     * follows. When the move starts, the search layout animates down and inputWrapLayout fades
     * from 1 to 0 over 250 ms. The listener runs when the move ends.
     */
    public void performLoginSuccessAnimation(final OnLoginSuccessAnimationListener listener) {
        float loginSuccessAnimationTranslationYValue = getResources().getDimension(R.dimen.fragment_native_login_input_container_translation_y_initial);
        if(inputContainerLayout.getTranslationY() == loginSuccessAnimationTranslationYValue) {
            listener.onAnimationEnd();
            return;
        }
        ViewCompat.animate(inputContainerLayout)
                .translationY(loginSuccessAnimationTranslationYValue)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        institutionSearchLayout.animateDown();
                        ViewCompat.setAlpha(inputWrapLayout , 1.0f);
                        ViewCompat.animate(inputWrapLayout).alpha(0.0f).setDuration(250L).start();
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if(listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                })
                .setDuration(250L).setStartDelay(750L)
                .start();
    }

    /**
     * Called once the login success animation has finished, or at once when no animation is
     * needed.
     */
    public interface OnLoginSuccessAnimationListener {
        void onAnimationEnd();
    }

    /**
     * Maps the error code to feedback. A username/password error or a failed role check marks the
     * input and shows an inline popup. Any other code resets the input, shows the host alert with
     * a retry action that re-runs login, and hides the keyboard.
     */
    @Override
    public void onLoginFailed(Integer errorCode) {
        ResponseStatusEnum responseStatusEnum = ResponseStatusEnum.typeOfValue(errorCode);
        switch (responseStatusEnum) {
            case SC_USERNAME_PASS_ERROR: {
                credentialInputLayout.displayError();
                displayLoginError(LoginError.LOGIN_INPUT);
                break;
            }
            case SC_INVALID_ROLE_CHECK: {
                credentialInputLayout.displayError();
                displayLoginError(LoginError.USER_ROLE);
                break;
            }
            default: {
                credentialInputLayout.reset();
                if(actionClickListener == null) {
                    actionClickListener =  new BbSlideInBar.OnActionClickListener() {
                        @Override
                        public void onClick() {
                            credentialInputLayout.performLogin();
                        }
                    };
                }
                showLoginAlert(errorCode , actionClickListener) ;
                KeyboardUtil.hideKeyboard(getActivity() , getView());
            }
        }
    }

    /**
     * The raw code is converted by ErrorCodeUtil before it reaches the host; the action may be
     * null, as the search error path passes.
     */
    private void showLoginAlert(Integer errorCode, final BbSlideInBar.OnActionClickListener actionClickListener) {
        interactionListener.displayLoginAlert(ErrorCodeUtil.errorCodeConvert(errorCode), actionClickListener);
    }

    /**
     * Builds a slide-down popup in the error's colours, anchored below the password field;
     * dismissing it gives focus back to the password.
     */
    protected void displayLoginError(LoginError error) {
        BbSlideInPopupWindow bbSlideInPopupWindow = BbSlideInPopupWindow.slideDown(getActivity())
                .color(error.BACKGROUND_COLOR_RESOURCE_ID, error.MESSAGE_COLOR_RESOURCE_ID, error.ICON_COLOR_RESOURCE_ID)
                .message(error.MESSAGE_TEXT_RESOURCE_ID)
                .build();
        bbSlideInPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                credentialInputLayout.focusPassword();
            }
        });
        bbSlideInPopupWindow.showAsDropDown(credentialInputLayout.getPasswordEditText());
    }

    @Override
    public void onCredentialLoaded(ICredential credential) {
        if(credential != null) {
            credentialInputLayout.setUsername(credential.getUserName());
        }
    }

    @Override
    public void stopSearchAutoCompleteLoading() {
        institutionSearchLayout.stopLoading();
    }

    @Override
    public void startSearchAutoCompleteLoading() {
        institutionSearchLayout.startLoading();
    }



    /**
     * Pending presenter tasks are cancelled with the view, while the presenter itself lives on
     * until onCreate runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cancelAllSuspendingTasks();
    }

    /**
     * Navigates only when the presenter has a non-empty help URL; the URL is logged either way.
     */
    protected void onHelpTextClick() {
        if(StringUtil.isNotEmpty(mPresenter.getHelpUrl())) {
            interactionListener.toHelpFragment(mPresenter.getHelpUrl());
        }
        Logr.debug("open help link: " + mPresenter.getHelpUrl());
    }

    protected void onServerSettingClick() {
        startActivity(new Intent(getActivity(), QAPanelActivity.class));
    }

    @Override
    public void navigateToFtwFragment() {
        interactionListener.toFtwLogin(mPresenter.getCurrentInstitution());
    }

    /**
     * Dispatches on view id for the three views whose click listener is set to this fragment in
     * onCreateView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_native_login_need_help_tv) {
            onHelpTextClick();
        } else if (id == R.id.fragment_native_login_setting_btn) {
            onServerSettingClick();
        } else if (id == R.id.fragment_native_login_skip_login_tv) {
            skipLogin();
        }
    }

    /**
     * Raises the search layout and moves the container to the _final translation over 250 ms; the
     * move is skipped when the container is already there, so repeated calls do not restart it.
     */
    @Override
    public void animateInputLayoutUp() {
        institutionSearchLayout.animateUp();
        float loginInputAnimationTranslationYValue = getResources().getDimension(R.dimen.fragment_native_login_input_container_translation_y_final);
        if(inputContainerLayout.getTranslationY() != loginInputAnimationTranslationYValue) {
            ViewCompat.animate(inputContainerLayout)
                    .translationY(loginInputAnimationTranslationYValue)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250L)
                    .start();
        }
    }

    /**
     * Returns to search only: both input layouts are cleared and hidden.
     */
    @Override
    public void resetInstitutionSearch() {
        institutionSearchLayout.reset();
        credentialInputLayout.reset();
        credentialInputLayout.setVisibility(View.GONE);
        ftwLayout.setVisibility(View.GONE);
    }

    /**
     * Shows an error slide-in bar on the root view with the licence message formatted with the app
     * name string; once it finishes dismissing, the password field gets focus.
     */
    @Override
    public void displayLicenceError() {
        LoginError  error = LoginError.INSTITUTION_LICENSE ;
        BbSlideInBar
                .with(getView() , true)
                .duration(-2)
                .callback(new BbSlideInBar.Callback() {
                    @Override
                    public void onDismissEnd(BbSlideInBar slideInBar) {
                        super.onDismissEnd(slideInBar);
                        credentialInputLayout.focusPassword();
                    }
                })
                .message(getString(error.MESSAGE_TEXT_RESOURCE_ID , getString(com.melnofen.android.bbcourse.R.string.app_name)))
                .error()
                .show();
    }

    /**
     * Called once in each onCreate; the returned presenter is stored in mPresenter and must handle
     * the search, credential and ftwLayout events.
     */
    protected abstract P generatePresenter() ;

    /**
     * Runs only when the host handles the configuration change itself; otherwise the fragment is
     * re-created and initState restores it. On a new orientation it saves into a fresh Bundle and
     * clears the root's children. It then inflates a new layout into the same root, which
     * reassigns every view field and rewires listeners to the same presenter, and restores values
     * from the Bundle.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation ;
            Bundle bundle = new Bundle() ;
            onSaveInstanceState(bundle);
            ViewGroup rootView = (ViewGroup) getView() ;
            rootView.removeAllViews();
            View view = onCreateView(getActivity().getLayoutInflater(), rootView, null);
            rootView.addView(view);
            restoreSavedState(bundle);
        }
    }

    /**
     * Every key written here is read back by restoreSavedState; STATE is stored as the enum name
     * so State.valueOf can parse it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Keys.STATE.name(), mPresenter.getState().name());
        outState.putString(Keys.INSTITUTION.name(), institutionSearchLayout.getInstitutionName()) ;
        outState.putBoolean(Keys.INSTITUTION_VALID.name() , institutionSearchLayout.isValid());
        outState.putString(Keys.USERNAME.name(), credentialInputLayout.getUserName()) ;
        outState.putString(Keys.PASSWORD.name(), credentialInputLayout.getPassword()) ;
        outState.putBoolean(Keys.IS_ALLOW_SKIP_LOGIN.name() , mPresenter.isAllowSkipLogin()) ;
        outState.putBoolean(Keys.KEEP_ME_LOGIN.name() , credentialInputLayout.isKeepMeLogin()) ;
        outState.putBoolean(Keys.IS_ALLOW_PROSPECTIVE_STUDENT_ACCESS.name() , credentialInputLayout.isAllowProspectiveStudentAccess()) ;
    }





    /**
     * Stores the error code on the animator, then ends it unsuccessfully; the finish callback then
     * finds no new credential to hand on.
     */
    @Override
    public void onGuestLoginFailed(Integer errorCode) {
        prospectiveLoginAnimator.putExtraData("EXTRA_DATA_ERROR_CODE" , errorCode);
        prospectiveLoginAnimator.endAnimation(false);
    }

    /**
     * The credential stored here is what the finish callback in performGuestLoginAnimation reads
     * under the same key.
     */
    @Override
    public void onGuestLoginSuccess(ICredential credential) {
        prospectiveLoginAnimator.putExtraData("EXTRA_DATA_CREDENTIAL" , credential);
        prospectiveLoginAnimator.endAnimation(true);
    }

    @Override
    public void skipLogin() {
        interactionListener.skipLogin();
    }

    /**
     * The host must implement OnLoginInteractionListener or attaching fails with a
     * RuntimeException; the Activity overload below applies the same check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLoginInteractionListener) {
            interactionListener = (OnLoginInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnLoginInteractionListener) {
            interactionListener = (OnLoginInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the host reference here keeps a detached fragment from holding on to the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Always false for this fragment.
     */
    @Override
    public boolean isOnTheTop() {
        return false;
    }
}
