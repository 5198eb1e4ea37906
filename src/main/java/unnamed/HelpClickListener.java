/*
 * Forwards the login screen's help-feedback click to the fragment's onHelpClick. The clicked view
 * is not passed on, so the fragment can't tell which view fired.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.view.BbLoginHelpCopyRightsLayout;

public final class HelpClickListener implements BbLoginHelpCopyRightsLayout.OnHelpFeedbackClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onHelpClick(View view) {
        this.fragment.onHelpClick();
    }

    public HelpClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
