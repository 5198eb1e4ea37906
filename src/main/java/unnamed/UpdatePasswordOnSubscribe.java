package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;

import rx.Observable;
import rx.Subscriber;

/**
 * Saves (or, when isUpdate, updates) the signed-in user's name and password in the saved accounts
 * of the school the login policy names, then completes. The result itself is not emitted: the
 * subscriber only waits for completion.
 */
public final class UpdatePasswordOnSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;
    public final String username;
    public final String password;
    public final boolean isUpdate;

    public UpdatePasswordOnSubscribe(LoginPresenter presenter, String username, String password, boolean isUpdate) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
        this.isUpdate = isUpdate;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            InstitutionalPolicy policy = presenter.institutionalPolicy;
            String userId = policy != null ? policy.getUserId() : null;
            String schoolId = policy != null ? policy.getSchoolId() : null;
            String schoolName = policy != null ? policy.getSchoolName() : null;
            ((LoginDataProvider) presenter.getDataProvider()).saveManageAccount(userId, username, password, schoolId, schoolName, isUpdate);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
