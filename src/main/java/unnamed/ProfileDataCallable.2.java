package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.profile.ProfileComponentPresenter;
import com.melnofen.android.profile.ProfileDataProvider;

import java.util.concurrent.Callable;

/**
 * Runs one data provider fetch chosen by kind and returns its result.
 */
public final class ProfileDataCallable implements Callable<Object> {

    public final int kind;
    public final ProfileComponentPresenter presenter;

    public ProfileDataCallable(ProfileComponentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() throws CommonException {

        Object result;
        // 0 and the default both fetch the profile, with true and false; 1 and 2 fetch the pronoun
        // list and 3 and 4 the password settings, each with true then false.
        switch (kind) {
            case 0:
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) presenter.getDataProvider();
                // A missing data provider yields null rather than an exception; provider calls may
                // still throw CommonException.
                result = profileDataProvider != null ? profileDataProvider.getProfile(true) : null;
                break;
            case 1:
                ProfileDataProvider profileDataProvider2 = (ProfileDataProvider) presenter.getDataProvider();
                result = profileDataProvider2 != null ? profileDataProvider2.getPronounList(true) : null;
                break;
            case 2:
                ProfileDataProvider profileDataProvider3 = (ProfileDataProvider) presenter.getDataProvider();
                result = profileDataProvider3 != null ? profileDataProvider3.getPronounList(false) : null;
                break;
            case 3:
                ProfileDataProvider profileDataProvider4 = (ProfileDataProvider) presenter.getDataProvider();
                result = profileDataProvider4 != null ? profileDataProvider4.getPasswordSettings(true) : null;
                break;
            case 4:
                ProfileDataProvider profileDataProvider5 = (ProfileDataProvider) presenter.getDataProvider();
                result = profileDataProvider5 != null ? profileDataProvider5.getPasswordSettings(false) : null;
                break;
            default:
                ProfileDataProvider profileDataProvider6 = (ProfileDataProvider) presenter.getDataProvider();
                result = profileDataProvider6 != null ? profileDataProvider6.getProfile(false) : null;
                break;
        }

        return result;
    }
}
