package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.profile.ProfileDataProvider;
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter;

import java.util.concurrent.Callable;

public final class ProfileDataCallable implements Callable {
    public final int kind;
    public final ProfileBottomSheetPresenter presenter;

    public ProfileDataCallable(ProfileBottomSheetPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Kind 0 fetches the profile with false, 1 the email verification details with false, and 2
     * the profile with true. Any other kind behaves like 0. The data provider is looked up at call
     * time. When it is null the result is null rather than an error. A CommonException from the
     * provider propagates to the caller.
     */
    @Override
    public final Object call() throws CommonException {
        switch (this.kind) {
            case 0: {
                ProfileBottomSheetPresenter presenter = this.presenter;
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(false) : null;
            }
            case 1: {
                ProfileBottomSheetPresenter presenter = this.presenter;
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getEmailVerificationDetails(false) : null;
            }
            case 2: {
                ProfileBottomSheetPresenter presenter = this.presenter;
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(true) : null;
            }
            default: {
                ProfileBottomSheetPresenter presenter = this.presenter;
                ProfileDataProvider profileDataProvider = (ProfileDataProvider) presenter.getDataProvider();
                return profileDataProvider != null ? profileDataProvider.getProfile(false) : null;
            }
        }
    }
}
