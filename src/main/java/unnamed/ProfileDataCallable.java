/*
 * Runs one profile data request, as a Callable, for whichever of three presenters it was built
 * with: bottom sheet, profile component or profile screen. Each constructor sets one presenter and
 * leaves the other two null. call checks the component presenter first, then the fragment
 * presenter, and otherwise uses the bottom-sheet one, picking the request by kind. Every path asks
 * the presenter for its data provider at call time and returns null when there is none. Callers
 * must therefore handle a null result as well as a CommonException from the provider. The
 * presenter given to a constructor must be non-null, since a null one falls through to the
 * bottom-sheet branch.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.profile.ProfileComponentPresenter;
import com.melnofen.android.profile.ProfileFragmentPresenter;
import com.melnofen.android.profile.ProfileDataProvider;
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter;

import java.util.concurrent.Callable;

public final class ProfileDataCallable implements Callable {
    public final int kind;
    public final ProfileBottomSheetPresenter presenter;
    public final ProfileComponentPresenter componentPresenter;
    public final ProfileFragmentPresenter fragmentPresenter;

    /**
     * The meaning of kind depends on the presenter type, so the same number selects different
     * requests. For example, 2 fetches the profile with true for a bottom sheet but the pronoun
     * list with false for a component.
     */
    public ProfileDataCallable(ProfileBottomSheetPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.componentPresenter = null;
        this.fragmentPresenter = null;
    }

    public ProfileDataCallable(ProfileComponentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = null;
        this.componentPresenter = presenter;
        this.fragmentPresenter = null;
    }

    public ProfileDataCallable(ProfileFragmentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = null;
        this.componentPresenter = null;
        this.fragmentPresenter = presenter;
    }

    @Override
    public final Object call() throws CommonException {
        // Only one presenter field is non-null, so the first non-null one decides which table of
        // requests applies.
        if (this.componentPresenter != null) {
            return callForComponent();
        }
        if (this.fragmentPresenter != null) {
            return callForFragment();
        }
        // Bottom-sheet requests: 1 fetches the email verification details with false, 2 the
        // profile with true, and 0 or any other kind the profile with false.
        switch (this.kind) {
            case 0: {
                ProfileDataProvider profileDataProvider = this.presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(false) : null;
            }
            case 1: {
                ProfileDataProvider profileDataProvider = this.presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getEmailVerificationDetails(false) : null;
            }
            case 2: {
                ProfileDataProvider profileDataProvider = this.presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(true) : null;
            }
            // This repeats case 0, so an unknown kind silently behaves as 0.
            default: {
                ProfileDataProvider profileDataProvider = this.presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(false) : null;
            }
        }
    }

    /**
     * For the profile component: 0 and any other kind fetch the profile, with true and false; 1
     * and 2 fetch the pronoun list and 3 and 4 the password settings, each with true then false.
     * A missing data provider yields null rather than an exception.
     */
    private Object callForComponent() throws CommonException {
        ProfileDataProvider profileDataProvider = this.componentPresenter.getDataProvider();
        if (profileDataProvider == null) {
            return null;
        }
        switch (this.kind) {
            case 0:
                return profileDataProvider.getProfile(true);
            case 1:
                return profileDataProvider.getPronounList(true);
            case 2:
                return profileDataProvider.getPronounList(false);
            case 3:
                return profileDataProvider.getPasswordSettings(true);
            case 4:
                return profileDataProvider.getPasswordSettings(false);
            default:
                return profileDataProvider.getProfile(false);
        }
    }

    /**
     * For the profile screen: 0 and 2 read the cached profile, 1 and 4 the server's; 3 reads the
     * cached email verification details and 5 the server's; 6 removes the pronunciation audio.
     * A missing data provider yields null rather than an exception.
     */
    private Object callForFragment() throws CommonException {
        ProfileDataProvider profileDataProvider = this.fragmentPresenter.getDataProvider();
        if (profileDataProvider == null) {
            return null;
        }
        switch (this.kind) {
            case 0:
            case 2:
                // Kinds 1 and 4 have no case of their own and reach the default.
                return profileDataProvider.getProfile(true);
            case 3:
                return profileDataProvider.getEmailVerificationDetails(true);
            case 5:
                return profileDataProvider.getEmailVerificationDetails(false);
            case 6:
                // Unlike the other kinds, 6 changes data rather than reading it, and it returns
                // the provider's removal result.
                return profileDataProvider.removePronunciationAudio();
            default:
                return profileDataProvider.getProfile(false);
        }
    }
}
