/*
 * Runs when the institutional policy arrives after a successful login. It stores the policy on the
 * presenter and logs analytics by login type. It then starts the policy flow, ends the login
 * timing and clears the biometric flag. Last, it saves the entered credentials to the presenter's
 * preferences.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;

import java.util.HashMap;

import rx.functions.Action1;

public final class LoginSuccessAction implements Action1 {
    public final LoginPresenter presenter;
    public final boolean biometric;
    public final String username;
    public final String password;
    public final boolean keepLoggedIn;

    public LoginSuccessAction(LoginPresenter presenter, String username, String password, boolean biometric, boolean keepLoggedIn) {
        this.presenter = presenter;
        this.biometric = biometric;
        this.username = username;
        this.password = password;
        this.keepLoggedIn = keepLoggedIn;
    }

    @Override
    public final void call(Object obj) {
        InstitutionalPolicy institutionalPolicy = (InstitutionalPolicy) obj;
        this.presenter.institutionalPolicy = institutionalPolicy;
        // A null policy is replaced with a new InstitutionalPolicy, so subscribeLoginPolicy below
        // and later readers of institutionalPolicy get an object.
        if (institutionalPolicy == null) {
            this.presenter.institutionalPolicy = new InstitutionalPolicy();
        }
        if (this.biometric) {
            AnalyticsUtil.INSTANCE.logAnalyticsEventForLoginAccess(AnalyticsConstants.LoginAccessType.BIOMETRIC_NATIVE_LOGIN_ACCESS);
        } else {
            AnalyticsUtil.INSTANCE.logAnalyticsEventForLoginAccess(AnalyticsConstants.LoginAccessType.NATIVE_LOGIN_ACCESS);
        }
        LoginPresenter.subscribeLoginPolicy(this.presenter, this.presenter.institutionalPolicy, this.username, this.password, false);
        PerformanceLogger.loginEnd();
        this.presenter.biometricInProgress = false;
        HashMap schoolCredentials = this.presenter.getPrefs().getSchoolCredentials();
        // This check runs before the save below, while the old credentials are still stored. If
        // the stored user name differs ignoring case, touch_id_authenticate is removed. For
        // example, "bob" against "alice" removes it, while "Alice" against "alice" keeps it.
        if (schoolCredentials != null && schoolCredentials.containsKey("user_name") && schoolCredentials.get("user_name") != null && !((String) schoolCredentials.get("user_name")).equalsIgnoreCase(this.username)) {
            this.presenter.getPrefs().remove("touch_id_authenticate");
        }
        HashMap mapOf = MapUtil.mapOf("user_name", this.username, "password", this.password);
        // The flag is stored as the text "true" or "false".
        mapOf.put("keep_me_login", String.valueOf(this.keepLoggedIn));
        this.presenter.getPrefs().setSchoolCredentials(mapOf);
    }
}
