/*
 * Makes the login fragment's school field visible when a fade-in starts, so the fade is seen from
 * its first frame; end and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * Fade-in of the school field: it is shown as the fade starts.
 */
public final class SchoolAnimationListener implements Animation.AnimationListener {
    public final LoginNativeFragmentBase fragment;

    public SchoolAnimationListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A null field is skipped, so the listener does nothing when the fragment holds no school
        // field.
        if (fragment.mSchoolAutocompleteText != null) {
            fragment.mSchoolAutocompleteText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
