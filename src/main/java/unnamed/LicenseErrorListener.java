package unnamed;

import com.melnofen.android.bblearnshared.login.view.LoginErrorViewBase;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;

/**
 * Dismissal of the "school has no mobile license" error on LoginNativeFragmentStudent: the school
 * field is cleared of its mark and takes focus, so another school can be chosen.
 */
public final class LicenseErrorListener implements LoginErrorViewBase.ErrorDismissListener {
    public final LoginNativeFragmentStudent fragment;

    public LicenseErrorListener(LoginNativeFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorDismissed() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mSchoolAnimation.reset();
        fragment.mSchoolAutocompleteText.getEditText().requestFocus();
    }
}
