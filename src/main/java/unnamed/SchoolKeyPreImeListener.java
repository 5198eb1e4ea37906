package unnamed;

import android.view.KeyEvent;

import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * Back key on the school field while the keyboard is up: the field gives up its focus, so the
 * login form comes back.
 */
public final class SchoolKeyPreImeListener implements BbEditText.OnKeyPreImeListener {
    public final LoginNativeFragmentBase fragment;

    public SchoolKeyPreImeListener(LoginNativeFragmentBase fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && fragment.mSchoolAutocompleteText != null) {
            fragment.mSchoolAutocompleteText.getEditText().clearFocus();
            return true;
        }
        return false;
    }
}
