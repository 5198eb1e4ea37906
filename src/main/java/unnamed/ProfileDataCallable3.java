/*
 * Runs one profile request on behalf of a presenter, with kind choosing which request. Each call
 * looks up the presenter's data provider at that moment and returns null when there is none, so
 * callers must handle a null result as well as the declared CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.profile.ProfileDataProvider;
import com.melnofen.android.profile.ProfileFragmentPresenter;

import java.util.concurrent.Callable;

public final class ProfileDataCallable3 implements Callable {

    public final ProfileFragmentPresenter presenter;

    /**
     * Kinds 0 and 2 make identical requests, as do 1 and 4. Any value above 5 or below 0 performs
     * the audio removal.
     */
    public final int kind;

    public ProfileDataCallable3(ProfileFragmentPresenter profileFragmentPresenter, int i) {
        this.kind = i;
        this.presenter = profileFragmentPresenter;
    }

    @Override
    public final Object call() throws CommonException {
        // The provider is fetched when call runs, not at construction, so a provider set or
        // cleared after this object is made is still seen.
        switch (this.kind) {
            case 0:
                ProfileFragmentPresenter.Companion companion = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) this.presenter.getDataProvider();
                // A missing provider yields null rather than an exception, in every branch.
                if (profileDataProvider == null) {
                    return null;
                }
                // Same request as kind 2, passing true.
                return profileDataProvider.getProfile(true);
            case 1:
                ProfileFragmentPresenter.Companion companion2 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider2 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider2 == null) {
                    return null;
                }
                // Same request as kind 4, passing false.
                return profileDataProvider2.getProfile(false);
            case 2:
                ProfileFragmentPresenter.Companion companion3 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider3 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider3 == null) {
                    return null;
                }
                return profileDataProvider3.getProfile(true);
            case 3:
                ProfileFragmentPresenter.Companion companion4 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider4 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider4 == null) {
                    return null;
                }
                // Kinds 3 and 5 differ only in the flag: true here, false in kind 5.
                return profileDataProvider4.getEmailVerificationDetails(true);
            case 4:
                ProfileFragmentPresenter.Companion companion5 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider5 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider5 == null) {
                    return null;
                }
                return profileDataProvider5.getProfile(false);
            case 5:
                ProfileFragmentPresenter.Companion companion6 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider6 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider6 == null) {
                    return null;
                }
                return profileDataProvider6.getEmailVerificationDetails(false);
            default:
                ProfileFragmentPresenter.Companion companion7 = ProfileFragmentPresenter.Companion;
                ProfileDataProvider profileDataProvider7 = (ProfileDataProvider) this.presenter.getDataProvider();
                if (profileDataProvider7 == null) {
                    return null;
                }
                // Every unlisted kind reaches this removal, so a wrong kind value removes audio
                // instead of raising an error.
                return profileDataProvider7.removePronunciationAudio();
        }
    }
}
