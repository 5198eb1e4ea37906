package unnamed;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * The delayed school search of the login screen: asks the login service for the institutions that
 * match the typed text; the fragment's search handler gets the answer.
 */
public final class InstitutionSearchRunnable implements Runnable {
    public final LoginNativeFragmentBase fragment;
    public final String searchText;

    public InstitutionSearchRunnable(LoginNativeFragmentBase fragment, String searchText) {
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.mLoginService != null) {
            fragment.mLoginService.searchInstitution(fragment.getInstitutionCallbackId(), searchText);
        }
    }
}
