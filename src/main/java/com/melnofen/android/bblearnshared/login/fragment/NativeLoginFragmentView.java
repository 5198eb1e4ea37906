/*
 * Defines what a login screen must offer the presenter: animations, results of institution search
 * and login, credential display and navigation callbacks. The nested State enum ties each screen
 * state to the view animation it plays, so the presenter changes state and calls performAnimation
 * without branching. Keys lists names of its own and is not used by the code shown.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import com.melnofen.android.bblearnshared.login.pojo.ICredential;
import com.melnofen.android.bblearnshared.login.pojo.IInstitution;
import com.melnofen.android.bblearnshared.mvp.View;

import java.util.List;

public interface NativeLoginFragmentView extends View {
    void animateInputLayoutUp();

    void displayLicenceError();

    void onGuestLoginFailed(Integer resId);

    void onGuestLoginSuccess(ICredential credential);

    void onInstitutionAnimationEnd();

    void onInstitutionLoaded(IInstitution institution, boolean isLicenseValid, boolean allowProspectiveStudentAccess);

    void onLoginFailed(Integer errorCode);

    void onLoginSuccess(boolean keepMeLoggedIn, ICredential credential);

    void onQueryInstitutionsReturned(String query, List<String> idList);

    void onSearchInstitutionErrorResponse(int errorCode);

    void performForceToWebAnimation();

    void performGuestLoginAnimation();

    void performInstitutionSearchAnimation();

    void performNativeLoginAnimation();

    void performSplashAnimation();

    void resetInstitutionSearch();

    void setLoginBtnEnable(boolean enabled);

    void startSearchAutoCompleteLoading();

    void stopSearchAutoCompleteLoading();

    void onCredentialLoaded(ICredential credential);

    void clearCredentialInput();

    void navigateToFtwFragment();

    void skipLogin();

    void showSkipLogin();

    void hideSkipLogin();

    /**
     * Declaration order matters: the presenter compares ordinals, treating SPLASH and
     * SEARCH_INSTITUTION, which come first, as the states before login.
     */
    enum State {
        SPLASH {
            @Override
            void performAnimation(NativeLoginFragmentView view) {
                view.performSplashAnimation();
            }
        },
        SEARCH_INSTITUTION {
            @Override
            void performAnimation(NativeLoginFragmentView view) {
                view.performInstitutionSearchAnimation();
            }
        },
        NATIVE_LOGIN {
            @Override
            void performAnimation(NativeLoginFragmentView view) {
                view.performNativeLoginAnimation();
            }
        },
        FORCE_TO_WEB_LOGIN {
            @Override
            void performAnimation(NativeLoginFragmentView view) {
                view.performForceToWebAnimation();
            }
        };

        /**
         * Each constant calls exactly one perform method on the given view.
         */
        abstract void performAnimation(NativeLoginFragmentView view);
    }

    enum Keys {
        INSTITUTION,
        USERNAME,
        PASSWORD,
        IS_FIRST_TIME_SPLASH,
        STATE,
        INSTITUTION_VALID,
        KEY_ALLOW_CANCEL,
        IS_ALLOW_SKIP_LOGIN,
        KEEP_ME_LOGIN,
        IS_ALLOW_PROSPECTIVE_STUDENT_ACCESS
    }
}
