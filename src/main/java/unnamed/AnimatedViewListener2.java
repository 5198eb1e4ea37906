package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;

/**
 * End of the school search pod's fade-in on LoginNativeFragmentStudent: the school field takes
 * input, and the stored credentials are asked for when none are held yet (after the splash).
 */
public final class AnimatedViewListener2 implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {
    public final LoginNativeFragmentStudent fragment;

    public AnimatedViewListener2(LoginNativeFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mSchoolAutocompleteText.getEditText().setEnabled(true);
        if (fragment.credentials == null && fragment.mLoginService != null && fragment.credentialsHandler != null) {
            fragment.mLoginService.getMyCredentials(fragment.credentialsHandler.getId());
        }
    }
}
