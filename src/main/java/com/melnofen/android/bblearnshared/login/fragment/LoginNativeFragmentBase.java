/*
 * Drives a native login screen through a small state machine: setViewStatus records a Status and
 * shows the matching layout for the splash video, school search, the username and password form,
 * the hand-off to web login or the finished login. onCreateView wires the views and registers this
 * fragment as the text, click, focus, touch, autocomplete and loading listener, so most user input
 * comes back into the callbacks below. School search text is debounced into an
 * InstitutionSearchRunnable. The login button locks the form and starts the loading indicators.
 * showError maps a response code to either an inline error view or a bottom sliding error. Helper
 * listener classes reach private state through the static accessors, and subclasses supply the
 * abstract steps such as the user name and the web-login fragment.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import java.io.IOException;
import android.animation.AnimatorInflater;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.adapter.BbAutoCompleteAdapter;
import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.BbKit.view.BbAutoCompleteTextView;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.BbKit.view.BbVideoView;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment;
import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bblearnshared.login.view.LoginErrorViewBase;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.settings.activity.QAPanelActivity;
import com.melnofen.android.bblearnshared.util.LearnDataCallUtil;
import com.melnofen.android.bblearnshared.util.LoginUiAnimator;
import com.melnofen.android.bblearnshared.view.BbSplashVideoView;

import unnamed.BackgroundColorAnimatorListener;
import unnamed.BackgroundColorUpdateListener;
import unnamed.BottomErrorListener;
import unnamed.FieldsInAnimatorListener;
import unnamed.FieldsOutAnimatorListener;
import unnamed.FragmentAnimatorListener;
import unnamed.InstitutionSearchRunnable;
import unnamed.LoginErrorListener;
import unnamed.LogoAnimatorListener;
import unnamed.SchoolAnimationListener;
import unnamed.SchoolKeyPreImeListener;
import unnamed.SplashVideoListener;

/**
 * Besides the view listeners, the fragment answers CallbackCancelable through
 * shouldCancelCallbacks and loading-view completion through onBbLoadingAnimationFinish.
 */
public abstract class LoginNativeFragmentBase extends LoginFragmentBase implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener,
    BbAutoCompleteTextView.BbAutoCompleteActionListener, BbLoadingView.BbLoadingCallback, CallbackCancelable {
  /**
   * Bundle keys are written with name(), so renaming a constant changes the stored key, and
   * existing saved state or arguments would no longer be found under it.
   */
  public enum Keys {
    SCHOOL_TEXT, CREDENTIALS, STATUS, IS_FIRST_TIME_SPLASH
  }

  /**
   * Each value is handled by one branch of setViewStatus.
   */
  public enum Status {
    SPLASH, SEARCH_SCHOOL, NATIVE_LOGIN, FORCE_TO_WEB_LOGIN, LOGIN_FINISHED
  }

  /**
   * Installed on the login button while the native form is showing. setNativeLoginContainerVisible
   * and applyForceToWebLogin each replace the button's listener, so whichever of them ran last
   * decides what a tap does.
   */
  private View.OnClickListener mLoginClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      onNativeLoginButtonClick();
    }
  };

  /**
   * Installed by applyForceToWebLogin, so the same button opens the web login instead of
   * submitting the native form.
   */
  private View.OnClickListener mForceToWebClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      startFtwLogin();
    }
  };

  /**
   * Starts as the inflated layout and is then replaced by its inner root child in onCreateView;
   * the returned view, animateLogo and the null checks all refer to that inner view.
   */
  protected ViewGroup mRootContainer;
  public View mLoginNativeContainer;

  public BbEditText mUsernameEdit;
  public BbEditText mPasswordEdit;
  private BbBendyView mUsernameBendyLine;
  private BbBendyView mPasswordBendyLine;
  public BbAnimatedCheckBox mKeepMeLoggedIn;
  public LoginErrorViewBase mLoginError;
  public BbAnimatedButton mLoginButton;

  //inside login
  public BbAutoCompleteAdapter mSchoolAdapter;
  public BbAutoCompleteTextView mSchoolAutocompleteText;
  public BbLoadingView mUsernameAnimation;
  public BbLoadingView mPasswordAnimation;
  public BbLoadingView mSchoolAnimation;

  private BbBottomSlidingErrorView mBottomErrorView;
  private View mFtwContainer;

  @VisibleForTesting protected View mBbLogo;

  @VisibleForTesting protected View mSkipLogin;
  @VisibleForTesting protected BbVideoView mVideoViewSplash;
  public TextView mNeedHelp;
  /**
   * Empty until something assigns it, for example LocalizedHelpUrlAvailableAsyncTask. While it is
   * empty, tapping the help text opens nothing.
   */
  public String mHelpUrl = "";

  /**
   * Last status passed to setViewStatus. It is null until onViewCreated runs, which is why the
   * autocomplete text callback checks it for null.
   */
  public Status mStatus;
  /**
   * Pending debounced search, kept so that the next keystroke can cancel it before it runs.
   */
  private InstitutionSearchRunnable mSearchRunnable;

  public BbCustomAnimationView mSchoolAnimationContainer;
  /**
   * Copied into the web-login fragment's arguments by startFtwLogin, along with the two flags
   * below. A null or empty value is passed there as an empty string.
   */
  public String mForceToWebUrl;
  public boolean mIsPollingLogin;
  public boolean mNeedCheckLicense;
  /**
   * Changed only through setInAnimation. isInAnimation reports it, and startFtwLogin does nothing
   * while it is true.
   */
  private boolean mInAnimation;

  public LoginService mLoginService;

  // Accessors for the helper classes that work on this fragment's private state.
  public static void setInAnimation(LoginNativeFragmentBase fragment, boolean inAnimation) {
    // The flag is read by isInAnimation and by startFtwLogin, which ignores taps while it is set.
    fragment.mInAnimation = inAnimation;
  }

  public static void notifyLoginSucceeded(LoginNativeFragmentBase fragment) {
    // Goes through the private method, so its activity type check and error log still apply.
    fragment.notifyLoginSucceeded();
  }

  public static ViewGroup getRootContainer(LoginNativeFragmentBase fragment) {
    // Returns the inner root view assigned near the end of onCreateView, not the inflated outer
    // layout. It is null before onCreateView.
    return fragment.mRootContainer;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Browser cookies are cleared each time the view is created, before any login view is set up.
    LearnDataCallUtil.clearBrowserCookies(getActivity());
    mRootContainer = (ViewGroup) inflater.inflate(R.layout.shared_login_native_fragment, container, false);

    mLoginNativeContainer = mRootContainer.findViewById(R.id.login_native_container);

    mUsernameEdit = (BbEditText) mLoginNativeContainer.findViewById(R.id.username);
    // This fragment watches both credential fields' text, focus, clicks and touches.
    // afterTextChanged and onFocusChange use these events to reset the loading indicators and
    // recheck whether login can be enabled.
    mUsernameEdit.addTextChangedListener(this);
    mUsernameEdit.setOnFocusChangeListener(this);
    mUsernameEdit.setOnClickListener(this);
    mUsernameEdit.setOnTouchListener(this);

    mPasswordEdit = (BbEditText) mLoginNativeContainer.findViewById(com.melnofen.android.bbfileview.R.id.password);
    mPasswordEdit.addTextChangedListener(this);
    mPasswordEdit.setOnFocusChangeListener(this);
    mPasswordEdit.setOnClickListener(this);
    mPasswordEdit.setOnTouchListener(this);

    mUsernameBendyLine = (BbBendyView) mRootContainer.findViewById(R.id.username_bendy_line);
    mPasswordBendyLine = (BbBendyView) mRootContainer.findViewById(R.id.password_bendy_line);
    mKeepMeLoggedIn = (BbAnimatedCheckBox) mRootContainer.findViewById(R.id.login_keep_me_login_checkbox);

    mUsernameAnimation = (BbLoadingView) mLoginNativeContainer.findViewById(R.id.animation_username);
    mPasswordAnimation = (BbLoadingView) mLoginNativeContainer.findViewById(com.melnofen.android.bbfileview.R.id.animation_password);
    // Only the username loading view reports back to this fragment, so onBbLoadingAnimationFinish
    // is driven by that one indicator. The password indicator is started and reset alongside it
    // but gets no listener here.
    mUsernameAnimation.setListener(this);

    mFtwContainer = mRootContainer.findViewById(R.id.login_ftw_container);
    mLoginButton = (BbAnimatedRectButton) mRootContainer.findViewById(R.id.login_button);

    mBottomErrorView = (BbBottomSlidingErrorView) mRootContainer.findViewById(R.id.login_bottom_error);
    BbAnimatedButton button = (BbAnimatedButton) mBottomErrorView.findViewById(com.melnofen.android.bbkit.R.id.error_button);
    // Pin the error button to the bottom of the error view
    RelativeLayout.LayoutParams rsp = (RelativeLayout.LayoutParams) button.getLayoutParams();
    rsp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    // A BELOW rule with anchor 0 removes any existing below rule, so the button is placed only by
    // the parent-bottom rule.
    rsp.addRule(RelativeLayout.BELOW, 0);
    button.setLayoutParams(rsp);

    // Created through the overridable getLoginErrorView and added to login_container in code. Its
    // layout params are replaced later by setLoginErrorTopMargin when showError shows an inline
    // error.
    mLoginError = getLoginErrorView();
    ViewGroup animation_root = (ViewGroup) mRootContainer.findViewById(R.id.login_container);
    animation_root.addView(mLoginError);

    // login animation fields
    mSchoolAdapter = new BbAutoCompleteAdapter(getActivity(), R.layout.shared_school_spinner_dropdown,
        R.id.text_view);
    mSchoolAutocompleteText = (BbAutoCompleteTextView) mRootContainer.findViewById(R.id.text_school);
    mSchoolAutocompleteText.setAdapter(mSchoolAdapter);
    mSchoolAutocompleteText.setHint(getString(R.string.login_school_input_hint_text));
    mSchoolAutocompleteText.setSubText(getString(R.string.login_school_input_sub_text));
    mSchoolAutocompleteText.setActionListener(this);
    // Clicks on the inner edit text arrive in onClick under its own id, where they dismiss the
    // inline error and reset the school loading view.
    mSchoolAutocompleteText.getEditText().setOnClickListener(this);
    mSchoolAutocompleteText.setListViewOverscrollMode(View.OVER_SCROLL_NEVER);
    ((BbEditText) mSchoolAutocompleteText.getEditText()).setKeyPreImeListener(new SchoolKeyPreImeListener(this, null));

    mSchoolAnimationContainer = (BbCustomAnimationView) mRootContainer.findViewById(R.id.container_school);
    // The school field's own loading indicator; showSchoolSearch and onClick reset it.
    mSchoolAnimation = mSchoolAutocompleteText.getEditTextLoadingView();
    // From here on the field points at the inner root view. The views below are looked up from it,
    // and it is the view this method returns.
    mRootContainer = (ViewGroup) mRootContainer.findViewById(R.id.root);

    // Taps on the root reach onTouch, which hides the keyboard.
    mRootContainer.setOnFocusChangeListener(this);
    mRootContainer.setOnClickListener(this);
    mRootContainer.setOnTouchListener(this);

    mBbLogo = mRootContainer.findViewById(R.id.login_native_layout_logo);
    mVideoViewSplash = (BbSplashVideoView) mRootContainer.findViewById(R.id.video_splash);
    mVideoViewSplash.setListener(new SplashVideoListener(this));


    mNeedHelp = (TextView) mRootContainer.findViewById(R.id.text_help);
    mNeedHelp.setOnClickListener(this);

    final View settingView = mRootContainer.findViewById(R.id.setting);
    settingView.setOnClickListener(this);

    mSkipLogin = mRootContainer.findViewById(R.id.button_non_learn_user);
    mSkipLogin.setOnClickListener(this);

    // The QA settings entry is shown only in debug builds; onClick opens QAPanelActivity from it.
    if (BbLearnApplication.getInstance().isDebug()) {
      settingView.setVisibility(View.VISIBLE);
    } else {
      settingView.setVisibility(View.GONE);
    }
    return mRootContainer;
  }

  @Override public void onResume() {
    super.onResume();
    // The splash video resumes after the fragment does and pauses before the fragment does.
    mVideoViewSplash.onResume();
  }

  @Override public void onPause() {
    mVideoViewSplash.onPause();
    super.onPause();
  }

  /**
   * Replaces the error view's layout params with full width, placed below the details container,
   * with the given top margin. showError passes the negated bend padding, so a padding of 12 px
   * gives -12 and pulls the error view up by 12 px.
   */
  public void setLoginErrorTopMargin(int topMargin) {
    RelativeLayout.LayoutParams loginErrorLayoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    loginErrorLayoutParams.addRule(RelativeLayout.BELOW, R.id.login_details_container);
    loginErrorLayoutParams.topMargin = topMargin;
    mLoginError.setLayoutParams(loginErrorLayoutParams);
  }

  public LoginErrorViewBase getLoginErrorView() {
    return new LoginErrorViewBase(getActivity());
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // All three paths end in setViewStatus. Only the fresh, non-splash path also places the school
    // picker and logo directly at their final positions and shows the skip button.
    Status curStatus = Status.SEARCH_SCHOOL;
    // A restored fragment always returns to school search. Only the school text is read back, and
    // the logo moves up by the middle offset from its current translation.
    if (savedInstanceState != null) {
      // restore edit text fields from the saved ones
      String text = savedInstanceState.getString(Keys.SCHOOL_TEXT.name());
      mSchoolAutocompleteText.setText(text);
      float middleOffset = getResources().getDimension(R.dimen.shared_bb_logo_translation_y_middle);
      mBbLogo.setTranslationY(mBbLogo.getTranslationY() - middleOffset);
      setViewStatus(curStatus);
    } else {
      // Missing arguments, or a missing flag, mean no splash.
      if (getArguments() != null && getArguments().getBoolean(Keys.IS_FIRST_TIME_SPLASH.name(), false)) {
        curStatus = Status.SPLASH;
        setViewStatus(curStatus);
      } else {
        Resources resource = getResources();
        mSchoolAnimationContainer.setY(resource.getDimension(R.dimen.shared_school_picker_pos_final));
        mSchoolAnimationContainer.setTag(resource.getString(R.string.search_school_view_pos_final));
        float middleOffset = resource.getDimension(R.dimen.shared_bb_logo_translation_y_middle);
        float finalOffset = resource.getDimension(R.dimen.shared_bb_logo_translation_y_final);
        // Puts the logo straight at its final height. With a middle offset of 40 and a final
        // offset of 60 it sits at -100. The picker and logo are tagged with the final-position
        // string.
        mBbLogo.setTranslationY(-Math.abs(middleOffset + finalOffset));
        mBbLogo.setTag(resource.getString(R.string.search_school_view_pos_final));
        setViewStatus(curStatus);
        updateSkipLoginVisibility(true);
      }
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Guarded on the school field, so a save before onCreateView writes nothing. mStatus has been
    // set by onViewCreated by the time this runs after the view exists.
    if (mSchoolAutocompleteText != null) {
      outState.putString(Keys.SCHOOL_TEXT.name(), mSchoolAutocompleteText.getText());
      outState.putString(Keys.STATUS.name(), mStatus.name());
    }
  }

  public int getInstitutionCallbackId() {
    // Fixed id. The method is not final, so subclasses may return another.
    return Integer.MAX_VALUE;
  }

  /**
   * @return true when the arguments allow skipping the Learn login
   */
  protected boolean isSkipLoginAllowed() {
    // The flag is read from the fragment arguments under key_allow_cancel; with no arguments the
    // result is false.
    return getArguments() != null && getArguments().getBoolean("key_allow_cancel", false);
  }

  /**
   * Records the status before dispatching, so the show methods and later callbacks see the new
   * value.
   */
  public void setViewStatus(Status status) {
    mStatus = status;
    switch (mStatus) {
      case SEARCH_SCHOOL:
        showSchoolSearch();
        break;
      case NATIVE_LOGIN:
        setNativeLoginContainerVisible(true);
        break;
      case FORCE_TO_WEB_LOGIN:
        applyForceToWebLogin(true);
        break;
      case SPLASH:
        showSplash();
        break;
      case LOGIN_FINISHED:
        showLoginFinished();
        break;
      default:
        break;
    }
  }

  /**
   * Shows the skip login button when requested and skipping the login is allowed.
   */
  private void updateSkipLoginVisibility(boolean booleanValue) {
    // Both conditions must be true. GONE removes the button from the layout. For example, a
    // request for true with key_allow_cancel unset still gives GONE.
    boolean showing = booleanValue && isSkipLoginAllowed();
    mSkipLogin.setVisibility(showing ? View.VISIBLE : View.GONE);
  }

  @VisibleForTesting protected void setNativeLoginContainerVisible(boolean visible) {
    // This method and applyForceToWebLogin call each other with the opposite flag, and only on
    // their true paths, so the nesting never goes deeper than one level.
    if (visible && mBottomErrorView.isShow()) {
      mBottomErrorView.slideOut();
    }

    mLoginNativeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    mKeepMeLoggedIn.setVisibility(visible ? View.VISIBLE : View.GONE);

    if (visible && mFtwContainer.getVisibility() == View.VISIBLE) {
      // This call installs the web-login listener on the button, so the native login listener set
      // just below must come after it.
      applyForceToWebLogin(false);
    }

    mLoginButton.setOnClickListener(mLoginClickListener);
    // INVISIBLE rather than GONE keeps the button's space in the layout.
    mLoginButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    mLoginButton.setText(getString(R.string.login_main_login_text));

    // Re-evaluates the enabled state from the current field contents.
    refreshLoginUi();
    updateSkipLoginVisibility(visible);
    if (visible) {
      // Clears any offset left by applyForceToWebLogin or by the school focus handler.
      mSkipLogin.setTranslationY(0);
      LoginUiAnimator.AuthFields af = new LoginUiAnimator.AuthFields();
      af.mContext = getActivity();
      af.mUsernameEdit = mUsernameEdit;
      af.mUsernameBendyLine = mUsernameBendyLine;
      af.mUsernameHint = mUsernameEdit.getHint();
      af.mPasswordEdit = mPasswordEdit;
      af.mPasswordBendyLine = mPasswordBendyLine;
      af.mPasswordHint = mPasswordEdit.getHint();
      af.mSkipLearnLogin = mSkipLogin;
      af.mKeepMeLoggedIn = mKeepMeLoggedIn;
      af.mLoginButton = mLoginButton;
      // The animator helper receives all the form views in one bundle, and the completion listener
      // gets the same bundle.
      af.mAnimatorListener = new FieldsInAnimatorListener(this, af);

      LoginUiAnimator.animateUpBbLogo(getActivity(), mBbLogo);
      LoginUiAnimator.animateUpSchoolPicker(getActivity(), mSchoolAnimationContainer, mSchoolAutocompleteText,
          mSkipLogin);
      LoginUiAnimator.animateInNativeLoginFields(af, isSkipLoginAllowed());
    }
  }

  private void applyForceToWebLogin(boolean ftwLogin) {
    if (ftwLogin && mBottomErrorView.isShow()) {
      mBottomErrorView.slideOut();
    }

    mFtwContainer.setVisibility(ftwLogin ? View.VISIBLE : View.GONE);

    if (ftwLogin && (mLoginNativeContainer.getVisibility() != View.GONE)) {
      // Called only while the form is still visible, and with false, so it does not call back into
      // this method.
      setNativeLoginContainerVisible(false);
    }

    if (ftwLogin) {
      Resources resource = getResources();
      // Shifts the skip button by the school picker's travel. With an initial position of 300, a
      // final position of 100 and a non-learn final of 250, the distance is 200 and the
      // translation is 50.
      float distance = resource.getDimension(R.dimen.shared_school_picker_pos_initial) - resource.getDimension(
          R.dimen.shared_school_picker_pos_final);
      float finalLoginOptionTranslationY = resource.getDimension(R.dimen.shared_login_non_learn_pos_final) - distance;

      mSkipLogin.setTranslationY(finalLoginOptionTranslationY);
    }

    // Set after the nested call above, which had installed the native login listener.
    mLoginButton.setOnClickListener(mForceToWebClickListener);
    mLoginButton.setVisibility(ftwLogin ? View.VISIBLE : View.INVISIBLE);
    // Enabled unconditionally, unlike the native form, where refreshLoginUi requires both fields
    // to be filled.
    mLoginButton.setEnabled(true);
    mLoginButton.setText(getString(R.string.login_main_login_text));
    updateSkipLoginVisibility(ftwLogin);
  }

  private void showSchoolSearch() {
    // hide error
    if (mBottomErrorView.isShow()) {
      mBottomErrorView.slideOut();
    }

    mFtwContainer.setVisibility(View.GONE);
    mLoginNativeContainer.setVisibility(View.GONE);
    mKeepMeLoggedIn.setVisibility(View.GONE);
    mLoginButton.setVisibility(View.GONE);

    // Clears the loading and error states so they do not show when the form appears again.
    mUsernameAnimation.reset();
    mPasswordAnimation.reset();

    // Ends with the logo, picker and help visible and the splash video hidden, the same end state
    // that onSplashAnimationStopped reaches.
    if (mRootContainer != null) {
      mVideoViewSplash.setVisibility(View.INVISIBLE);
      mBbLogo.setVisibility(View.VISIBLE);

      mSchoolAnimationContainer.setVisibility(View.VISIBLE);
      mNeedHelp.setVisibility(View.VISIBLE);
    }
    mSchoolAnimation.reset();
  }

  private void showSplash() {
    // INVISIBLE keeps the school picker's place in the layout, while the logo is GONE during the
    // video.
    mSchoolAnimationContainer.setVisibility(View.INVISIBLE);
    mVideoViewSplash.setVisibility(View.VISIBLE);
    mBbLogo.setVisibility(View.GONE);
    // Only IOException is caught here. With no listener set on the video view, a read failure is
    // silent.
    try {
        mVideoViewSplash.play();
    } catch (IOException e) {
        // The video can't be read: go on as when it fails to play.
        if (mVideoViewSplash.listener != null) {
            mVideoViewSplash.listener.onError();
        }
    }
  }

  public abstract void startSchoolViewAnimation();

  public abstract void onNativeLoginUiAnimationFinished();

  /**
   * With skipping allowed, the activity is told at once and no views change. Otherwise the form,
   * web login and button are hidden, and the activity's reauthorization state picks the next step.
   * A changed user goes to handleUserChanged, the same user goes to loginSucceeded, and a first
   * login animates the logo to the centre with LogoAnimatorListener attached.
   */
  public void showLoginFinished() {
    if (isSkipLoginAllowed()) {
      ((LoginActivityBase) getActivity()).loginSucceeded(getUserName());
    } else {
      setNativeLoginContainerVisible(false);
      applyForceToWebLogin(false);
      if (mLoginButton != null) {
        mLoginButton.setVisibility(View.INVISIBLE);
      }
      if (mSchoolAnimationContainer != null) {
        mSchoolAnimationContainer.setVisibility(View.GONE);
      }
      if (((LoginActivityBase) getActivity()).isReauthorization()) {
        if (((LoginActivityBase) getActivity()).isUserChanged()) {
          handleUserChanged();
        } else {
          notifyLoginSucceeded();
        }
      } else {
        animateLogo(true);
      }
    }
  }

  /**
   * Checks the activity type before casting. A null activity or a host of another type only logs
   * an error.
   */
  private void notifyLoginSucceeded() {
    Activity activity = getActivity();
    if (activity != null && activity instanceof LoginActivityBase) {
      ((LoginActivityBase) activity).loginSucceeded(getUserName());
    } else {
      Logr.error(LoginNativeFragmentBase.class.getSimpleName(),
          "We expect to be inside of a subclass of " + LoginActivityBase.class.getSimpleName());
    }
  }

  public abstract void handleUserChanged();

  public abstract String getUserName();

  /**
   * Marks both loading views as errors, then routes the code to one of two places. Bad credentials
   * and role errors go to the inline error. Network, server, request, JSON, authorization and any
   * other code go to the bottom sliding error.
   */
  public void showError(int errorCode) {
    boolean showNativeLoginUi = true;
    if (mUsernameAnimation != null) {
      mUsernameAnimation.setError();
    }
    if (mPasswordAnimation != null) {
      mPasswordAnimation.setError();
    }
    boolean showBottomError = false;
    final ResponseStatusEnum responseStatus = ResponseStatusEnum.typeOfValue(errorCode);
    switch (responseStatus) {
      case SC_USERNAME_PASS_ERROR:
        mLoginError.setErrorType(LoginErrorViewBase.ErrorType.LOGIN_INPUT);
        mLoginError.slideIn();
        // Only the credential error gets a listener here; the role error keeps whatever listener
        // was set before.
        mLoginError.setListener(new LoginErrorListener(this));
        break;
      case SC_INVALID_ROLE_CHECK:
        mLoginError.setErrorType(LoginErrorViewBase.ErrorType.USER_ROLE);
        mLoginError.slideIn();
        break;
      case SC_NETWORK_ERROR:
        mBottomErrorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.NETWORK_ERROR);
        showBottomError = true;
        break;
      case SC_SERVER_ERROR:
      case SC_REQUEST_ERROR:
      case SC_INVALID_JSON:
        mBottomErrorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.SERVER_ERROR);
        showBottomError = true;
        break;
      case SC_NEED_AUTHORIZATION:
        mBottomErrorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.AUTHORIZATION_ERROR);
        showBottomError = true;
        break;
      default:
        mBottomErrorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.DEFAULT);
        showBottomError = true;
        break;
    }
    // A server error while a password is entered is flagged for the bottom error listener and
    // keeps the form locked.
    final boolean serverError = responseStatus == ResponseStatusEnum.SC_SERVER_ERROR;
    final boolean passwordServerError = serverError && StringUtil.isNotEmpty(mPasswordEdit.getText().toString());
    if (showBottomError) {
      mBottomErrorView.slideIn();
      mBottomErrorView.setListener(new BottomErrorListener(this, passwordServerError));
    } else {
      // Inline errors are pulled up over the bendy line by its padding. The (int) cast applies
      // before the negation.
      setLoginErrorTopMargin((int) getResources().getDimension(com.melnofen.android.bbkit.R.dimen.bendy_line_bend_padding) * -1);
    }
    // Evaluates as (!showBottomError || passwordServerError) ? false : true. A network error shows
    // the bottom error without the password flag, so the form is enabled. A wrong password shows
    // the inline error, so it is disabled. A server error with a password typed gives disabled,
    // and with an empty password gives enabled.
    enableLoginUi(!showBottomError || passwordServerError ? false : showNativeLoginUi);
  }

  @Override public boolean isInAnimation() {
    return mInAnimation;
  }

  /**
   * Ignored once the fragment is no longer added. Restores the logo and picker and fades the
   * background over the splash duration. It then runs the subclass's school animation and lifts
   * the logo by the middle offset.
   */
  public void onSplashAnimationStopped() {
    if (isAdded()) {
      if (mRootContainer != null) {
        mVideoViewSplash.setVisibility(View.INVISIBLE);
        mBbLogo.setVisibility(View.VISIBLE);
        mSchoolAnimationContainer.setVisibility(View.VISIBLE);

        // change background color to navigation grey to white
        Resources resources = getResources();
        Integer colorFrom = resources.getColor(com.melnofen.android.bbkit.R.color.navigation_background);
        Integer colorTo = resources.getColor(com.melnofen.android.appkit.R.color.white);
        // ArgbEvaluator interpolates each colour channel, so intermediate frames are blends of the
        // two colours. The update listener receives each frame's value.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new BackgroundColorUpdateListener(this));

        colorAnimation.addListener(new BackgroundColorAnimatorListener(this));

        colorAnimation.setDuration(resources.getInteger(R.integer.shared_splash_animation_duration));
        colorAnimation.start();
      }
      startSchoolViewAnimation();
      animateLogo(false);
    }
  }

  public Animation obtainSchoolAnimation() {
    // Fades from fully transparent to opaque over one second, with SchoolAnimationListener
    // attached.
    Animation animation = new AlphaAnimation(0, 1);
    animation.setDuration(1000L);
    animation.setAnimationListener(new SchoolAnimationListener(this));
    return animation;
  }

  private void animateLogo(boolean center) {
    // Logs and does nothing when the root or logo view is missing.
    if (mRootContainer == null) {
      Logr.error("root container is null");
      return;
    }

    if (mBbLogo == null) {
      Logr.error("logo image view is null");
      return;
    }

    // Cancels any running view animation on the logo before the property animator starts.
    mBbLogo.clearAnimation();
    Resources resource = getResources();
    ObjectAnimator animatorLogo;
    if (!center) {
      float middleOffset = resource.getDimension(R.dimen.shared_bb_logo_translation_y_middle);
      float y = mBbLogo.getTranslationY();
      // Moves the logo up by the middle offset from wherever it currently is, so an offset of 40
      // takes it from 0 to -40.
      animatorLogo = ObjectAnimator.ofFloat(mBbLogo, "translationY", y, y - middleOffset);
    } else {
      float y = mBbLogo.getY();
      // Uses integer division of the measured heights: a root of 1000 and a logo of 201 give 399.
      // The start value is the logo's current y position, not its translation.
      float delta = (mRootContainer.getMeasuredHeight() - mBbLogo.getMeasuredHeight()) / 2;
      animatorLogo = ObjectAnimator.ofFloat(mBbLogo, "translationY", y, delta);
    }
    animatorLogo.setInterpolator(new DecelerateInterpolator());
    animatorLogo.setDuration(resource.getInteger(R.integer.shared_splash_animation_duration));
    if (center) {
      // Only the centring animation gets an end listener.
      animatorLogo.addListener(new LogoAnimatorListener(this));
    }
    animatorLogo.start();
  }

  public abstract LoginFtwFragmentBase getLoginFtwFragment();

  //BbAutoComplete callbacks
  @Override public void onBbAutoCompleteTextChange(String autoCompleteText) {
    // Text changes trigger a search, with the loading indicator shown, only during school search.
    if (mStatus != null && mStatus.equals(Status.SEARCH_SCHOOL)) {
      doInstitutionSearch(autoCompleteText, true);
    }
  }

  @Override public void onBbAutoCompleteListItemClick(int position) {
    // Picking a school from the list hides the skip button.
    updateSkipLoginVisibility(false);
  }

  @Override public void onBbAutoCompleteFocusChange(boolean hasSchoolFocus) {
    if (hasSchoolFocus) {
      // When the form is showing (button visible, not splash), focusing the school field collapses
      // it: the skip button moves to its offset and the fields animate out. The logo and picker
      // move up in either case.
      if (mStatus != Status.SPLASH && mLoginButton.getVisibility() == View.VISIBLE) {
        Resources resource = getResources();
        float distance = resource.getDimension(R.dimen.shared_school_picker_pos_initial) - resource.getDimension(
            R.dimen.shared_school_picker_pos_final);
        float finalLoginOptionTranslationY = resource.getDimension(R.dimen.shared_login_non_learn_pos_final) - distance;

        mSkipLogin.setTranslationY(finalLoginOptionTranslationY);

        LoginUiAnimator.AuthFields af = new LoginUiAnimator.AuthFields();
        af.mContext = getActivity();
        af.mUsernameEdit = mUsernameEdit;
        af.mUsernameBendyLine = mUsernameBendyLine;
        af.mUsernameHint = mUsernameEdit.getHint();
        af.mPasswordEdit = mPasswordEdit;
        af.mPasswordBendyLine = mPasswordBendyLine;
        af.mPasswordHint = mPasswordEdit.getHint();
        af.mSkipLearnLogin = mSkipLogin;
        af.mKeepMeLoggedIn = mKeepMeLoggedIn;
        af.mLoginButton = mLoginButton;
        af.mAnimatorListener = new FieldsOutAnimatorListener(this, af);

        // hide form animation
        LoginUiAnimator.animateOutNativeLoginFields(af);
      }
      LoginUiAnimator.animateUpBbLogo(getActivity(), mBbLogo);
      LoginUiAnimator.animateUpSchoolPicker(getActivity(), mSchoolAnimationContainer, mSchoolAutocompleteText,
          mSkipLogin);
    } else {
      // Losing focus clears the error hint and shows the skip button if skipping is allowed.
      mSchoolAutocompleteText.clearErrorHint();
      updateSkipLoginVisibility(true);
    }
  }

  // searches are scheduled with a delay once at least 3 characters are entered
  public void doInstitutionSearch(String autoCompleteText, boolean forceSearch) {
    // Each qualifying keystroke cancels the pending search and schedules a new one 300 ms later.
    // Typing abcd quickly therefore runs one search, for abcd. Typing ab schedules nothing and
    // stops the loading indicator. The error hint is cleared in both cases.
    if (autoCompleteText.length() >= 3) {
      if (forceSearch) {
        mSchoolAutocompleteText.startLoading();
      }
      // On the first search the runnable is still null; later calls cancel the previous one if it
      // has not run yet.
      mSchoolAutocompleteText.removeCallbacks(mSearchRunnable);
      mSearchRunnable = new InstitutionSearchRunnable(this, autoCompleteText);
      mSchoolAutocompleteText.postDelayed(mSearchRunnable, 300);
      updateSkipLoginVisibility(false);
    }
    mSchoolAutocompleteText.clearErrorHint();
    if (autoCompleteText.length() < 3) {
      mSchoolAutocompleteText.finishLoading();
    }
  }

  // end of BbAutoComplete callbacks

  @Override public void onClick(View v) {
    // Views with no matching id, such as the root and the skip button, are ignored here.
    int id = v.getId();
    if (id == R.id.setting) {
      openQaPanel();
    } else if (id == R.id.text_help) {
      onHelpTextClick();
    } else if (id == R.id.auto_complete_edit_text) {
      dismissErrorView(mLoginError);
      mSchoolAnimation.reset();
    } else if (id == R.id.username || id == com.melnofen.android.bbfileview.R.id.password) {
      dismissErrorView(mLoginError);
    }
  }

  private void dismissErrorView(LoginErrorViewBase view) {
    if (view != null) {
      BbSlidingLayout.SlidingState state = view.getState();
      // Only an error that is fully showing is dismissed; any other sliding state is left alone.
      if (state == BbSlidingLayout.SlidingState.SHOWING) {
        view.dismiss();
      }
    }
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    // Only gaining focus on either credential field matters; focus changes on the root are
    // ignored.
    if ((v.getId() == R.id.username || v.getId() == com.melnofen.android.bbfileview.R.id.password) && hasFocus) {
      if (mBottomErrorView != null && mBottomErrorView.isShow()) {
        mBottomErrorView.slideOut();
      }
      mUsernameAnimation.reset();
      mPasswordAnimation.reset();
      refreshLoginUi();
    }
  }

  private void openQaPanel() {
    Intent settingsIntent = new Intent(getActivity(), QAPanelActivity.class);
    startActivity(settingsIntent);
  }

  public void onNativeLoginButtonClick() {
    // Locks the school field, help link and credentials until onBbLoadingAnimationFinish unlocks
    // them, then restarts both loading indicators.
    mSchoolAutocompleteText.getEditText().setEnabled(false);
    mNeedHelp.setClickable(false);
    mUsernameEdit.setEnabled(false);
    mPasswordEdit.setEnabled(false);
    KeyboardUtil.hideKeyboard(getActivity(), mUsernameEdit);
    mUsernameAnimation.reset();
    mUsernameAnimation.loading();
    mPasswordAnimation.reset();
    mPasswordAnimation.loading();
    mUsernameEdit.clearFocus();
    mPasswordEdit.clearFocus();
    enableLoginUi(false);
    if (mBottomErrorView != null && mBottomErrorView.isShow()) {
      mBottomErrorView.slideOut();
    }
  }

  public void enableLoginUi(boolean enable) {
    // Does nothing before the view exists. The disabled state uses resource colours, and the
    // enabled state uses white.
    if (mLoginNativeContainer != null) {
      if (enable) {
        mKeepMeLoggedIn.setEnabled(true);
        mKeepMeLoggedIn.setTextColor(Color.WHITE);
        mKeepMeLoggedIn.setBorderColor(Color.WHITE);
      } else {
        mKeepMeLoggedIn.setEnabled(false);
        mKeepMeLoggedIn.setTextColor(getResources().getColor(R.color.checkbox_text_color));
        mKeepMeLoggedIn.setBorderColor(getResources().getColor(R.color.checkbox_border_color));
      }
      mLoginButton.setEnabled(enable);
    }
  }

  private void startFtwLogin() {
    KeyboardUtil.hideKeyboard(getActivity(), mUsernameEdit);
    // Ignored while a transition is running, so no second web-login fragment is added.
    if (!mInAnimation) {
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      LoginFtwFragmentBase loginFtwFragment = getLoginFtwFragment();
      Bundle bundle = new Bundle();
      bundle.putString(ContentLinkFragment.Arguments.URL.name(),
          TextUtils.isEmpty(mForceToWebUrl) ? "" : mForceToWebUrl);
      bundle.putString(ContentLinkFragment.Arguments.TITLE.name(), getString(R.string.shared_login_ftw_title));
      bundle.putBoolean(LoginFtwFragmentBase.Arguments.IS_POLLING.name(), mIsPollingLogin);
      bundle.putBoolean(LoginFtwFragmentBase.Arguments.NEED_LICENSE_CHECK.name(), mNeedCheckLicense);
      loginFtwFragment.setArguments(bundle);
      // Four animators: the web view entering and the native view leaving, then the reverse pair
      // when the back stack pops.
      transaction.setCustomAnimations(R.animator.shared_login_ftwtransition_ftw_in,
          R.animator.shared_login_ftwtransition_native_out, R.animator.shared_login_ftwtransition_native_in,
          R.animator.shared_login_ftwtransition_ftw_out);
      // Hides this fragment rather than removing it, so popping the back stack shows the same
      // fragment again with its state.
      transaction.hide(this);
      transaction.add(R.id.login_fragment_container, loginFtwFragment);
      transaction.addToBackStack(getClass().getSimpleName());
      transaction.commit();
    }
  }

  protected void onHelpTextClick() {
    // Nothing opens while the URL is empty, but the debug log runs either way.
    if (StringUtil.isNotEmpty(mHelpUrl)) {
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      LoginLinkFragment linkFragment = new LoginLinkFragment();
      Bundle bundle = new Bundle();
      bundle.putString(LoginLinkFragment.Keys.LINK_URL.name(), mHelpUrl);
      linkFragment.setArguments(bundle);
      transaction.add(R.id.login_fragment_container, linkFragment);
      // The back stack entry has no name, so Back closes the help page.
      transaction.addToBackStack(null);
      transaction.commit();
    }
    Logr.debug("open help link: " + mHelpUrl);
  }

  /**
   * Called by the username loading view. It re-enables the inputs, and finishing in an error state
   * moves the screen to LOGIN_FINISHED.
   */
  @Override public void onBbLoadingAnimationFinish(boolean isErrorState) {
    mUsernameEdit.setEnabled(true);
    mPasswordEdit.setEnabled(true);
    mSchoolAutocompleteText.getEditText().setEnabled(true);
    mNeedHelp.setClickable(true);
    if (isErrorState) {
      setViewStatus(Status.LOGIN_FINISHED);
    }
  }

  // text watch callback methods
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Any edit clears the loading and error look and rechecks whether login can be enabled.
   */
  @Override public void afterTextChanged(Editable s) {
    mUsernameAnimation.reset();
    mPasswordAnimation.reset();
    refreshLoginUi();
  }

  /**
   * enables the login UI only when both username and password are filled in
   */
  private void refreshLoginUi() {
    // The password counts as filled even if it holds only spaces, while the username is trimmed. A
    // username of two spaces with password x gives disabled. Username a with a single-space
    // password gives enabled.
    boolean isPasswordNotEmpty = (mPasswordEdit != null) && (
        !TextUtils.isEmpty(mPasswordEdit.getEditableText().toString()));
    boolean isUserNameNotEmpty = (mUsernameEdit != null) && (
        !TextUtils.isEmpty(mUsernameEdit.getEditableText().toString().trim()));
    if (isPasswordNotEmpty && isUserNameNotEmpty) {
      enableLoginUi(true);
    } else {
      enableLoginUi(false);
    }
  }

  @Override public android.animation.Animator onCreateAnimator(final int transit, final boolean enter,
      final int nextAnim) {
    // When the base class returns nothing but a nonzero animator resource is given, it is inflated
    // here. Custom transaction animations, such as those in startFtwLogin, therefore also get
    // FragmentAnimatorListener.
    android.animation.Animator animator = super.onCreateAnimator(transit, enter, nextAnim);
    if (animator == null && nextAnim != 0) {
      animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
    }
    if (animator != null) {
      animator.addListener(new FragmentAnimatorListener(this, nextAnim));
    }
    return animator;
  }

  @Override public boolean onTouch(View view, MotionEvent ev) {
    int id = view.getId();
    if ((R.id.username == id) || (com.melnofen.android.bbfileview.R.id.password == id)) {
      // When they touch one of these ensure the edittext has the focus.
      view.requestFocus();

    } else if (R.id.root == id) {
      // Touching the background hides the keyboard.
      KeyboardUtil.hideKeyboard(getActivity(), view);
    }
    return false; // continue to propagate all of these to any other touch listeners
  }

  @Override public boolean shouldCancelCallbacks() {
    // Callbacks are dropped once the fragment is no longer added or is detached.
    return !isAdded() || isDetached();
  }


  /**
   * Picks the "need help" page: given the localized page URL and the generic one, it keeps the
   * localized page when it answers 200 and falls back to the generic one otherwise. The result
   * becomes the fragment's help URL.
   */
  public static class LocalizedHelpUrlAvailableAsyncTask extends android.os.AsyncTask<String, Void, String> {
    /**
     * The weak reference keeps the running task from holding the fragment; onPostExecute skips if
     * the fragment was collected.
     */
    private final java.lang.ref.WeakReference<LoginNativeFragmentBase> fragmentRef;

    public LocalizedHelpUrlAvailableAsyncTask(LoginNativeFragmentBase fragment) {
      fragmentRef = new java.lang.ref.WeakReference<>(fragment);
    }

    @Override protected String doInBackground(String... urls) {
      // Missing arguments become null, and an empty localized URL returns the fallback without any
      // network call.
      String localizedUrl = urls.length > 0 ? urls[0] : null;
      String fallbackUrl = urls.length > 1 ? urls[1] : null;
      if (StringUtil.isEmpty(localizedUrl)) {
        return fallbackUrl;
      }
      java.net.HttpURLConnection connection = null;
      try {
        connection = (java.net.HttpURLConnection) new java.net.URL(localizedUrl).openConnection();
        // Only exactly 200 keeps the localized page; codes such as 404 or 500 use the fallback.
        return connection.getResponseCode() == 200 ? localizedUrl : fallbackUrl;
      } catch (IOException e) {
        Logr.error(LoginNativeFragmentBase.class.getSimpleName(), "Localized help page check failed", e);
        return fallbackUrl;
      } finally {
        if (connection != null) {
          // The disconnect runs on every path, including after an IOException.
          connection.disconnect();
        }
      }
    }

    @Override protected void onPostExecute(String helpUrl) {
      LoginNativeFragmentBase fragment = fragmentRef.get();
      // A null result, such as when no fallback was given, leaves the current help URL unchanged.
      if (fragment != null && helpUrl != null) {
        fragment.mHelpUrl = helpUrl;
      }
    }
  }
}
