/*
 * Drives the login screen: it checks the session, fetches institutional policy, shows the chosen
 * institution, runs the terms-of-service step, verifies web-login cookies and tells whether a user
 * can sign in with biometrics. Background work is built as Observables that run on the io
 * scheduler and mostly deliver results on the main thread, with each resulting subscription handed
 * to the inherited subscribe method. The view is reached as a LoginView through casts, and the
 * institution field decides between web and native login once the terms are agreed.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogView;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public final class LoginPresenter extends BbPresenter{
    /**
     * Set while a biometric prompt is active; isSavedUser returns false whenever it is true.
     */
    public boolean biometricInProgress;
    public List<Institution> institutionList;
    public Institution institution;
    public AppCompatActivity activity;
    public BiometricDialogView biometricDialog;
    public BiometricHandler biometricHandler;
    public InstitutionalPolicy institutionalPolicy;
    public String password;
    public String userName;
    public CountDownLatch verifyLatch;

    public LoginPresenter(Viewer viewer, DataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public final AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
    public final void checkSession() {
        // There is no observeOn here, so LoginObserver is called on the io thread where the policy
        // source emits.
        this.subscribe(Observable.create(new InstitutionalPolicyOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new LoginObserver()));
    }
    public final void fetchPolicy(String sessionId) {
        // subscribeOn affects the source wherever it appears in the chain, so the fetch still runs
        // on io while AllyDataSubscriber2 runs on the main thread.
        this.subscribe(Observable.create(new FetchPolicyOnSubscribe(this, sessionId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new AllyDataSubscriber2(this, 3)));
    }
    public final boolean isSavedUser(String userName) {
        // All conditions must hold and are checked in order with short-circuiting: an application
        // instance, a device able to show the biometric dialog, the touch_id_authenticate
        // preference, no biometric prompt already running, and stored credentials whose user_name
        // matches ignoring case, so a stored "Student1" matches "student1".
        return BbBaseApplication.getInstance() != null &&
                BiometricUtils.canShowBiometricDialog(BbBaseApplication.getInstance()) &&
                this.getPrefs().getBoolean("touch_id_authenticate") &&
                !this.biometricInProgress &&
                this.getPrefs().getSchoolCredentials() != null &&
                this.getPrefs().getSchoolCredentials().containsKey("user_name") &&
                this.getPrefs().getSchoolCredentials().get("user_name").equalsIgnoreCase(userName);

    }
    public final boolean hasInstitution() {
        // An institution counts only when it exists and has an id that StringUtil.isEmpty does not
        // reject.
        return this.institution != null && !StringUtil.isEmpty(this.institution.getId());
    }
    public final void showInstitution() {
        if (this.hasInstitution()) {
            ((LoginView) this.getViewer()).onInstitutionLoaded(this.institution);
            // The view gets the institution at once; the handler in mode 6 then runs with it on
            // io, and the handler in mode 5 on the main thread, with errors going to
            // MultiModeCallback 29.
            this.subscribe(
                    Observable.just(this.institution)
                            .observeOn(Schedulers.io())
                            .doOnNext(new LoginPresenterHandler(this, 6))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoginPresenterHandler(this, 5), new MultiModeCallback(29)));
        }

    }
    public final void handleTosResponse(boolean isAgree) {
        LoginDataProvider dataProvider = (LoginDataProvider) this.getDataProvider();
        dataProvider.setTosAgreement(isAgree);
        // Record the user decision
        String type = isAgree ? "TOS_AGREED" : "TOS_DISAGREED";
        logTosEvent(type);
        if (isAgree) {
            if (hasInstitution() && this.institution.isForceWebLogin()) {
                ((LoginView)this.getViewer()).onVerifyCookiesSuccess();
            } else {
                ((LoginView)this.getViewer()).onNativeLoginSuccess();
            }

        } else {
            // Declining resets the locale to the phone language, logs out on io while ignoring the
            // result, and resets the view, telling it whether web login was forced.
            LocaleHelper.defPhoneLangUpdate(this.activity);
            subscribe(Observable.create(new LogoutOnSubscribe2(this)).subscribeOn(Schedulers.io()).subscribe(Actions.empty(), new MultiModeCallback(26)));
            ((LoginView)this.getViewer()).resetLoginViewWhenTosDisagree(this.hasInstitution() && this.institution.isForceWebLogin());
        }

    }
    public final void handlePasswordExpired(String userName, String password) {
        // Stored credentials are updated in place, so keys other than user_name and password
        // survive; when none are saved, a new map is started.
        HashMap<String, String> credentials = this.getPrefs().getSchoolCredentials();
        if (credentials == null) {
            credentials = new HashMap<>();
        }

        credentials.put("user_name", userName);
        credentials.put("password", password);
        this.getPrefs().setSchoolCredentials(credentials);
        ((LoginView) this.mViewer).onPasswordExpired();
    }
    public final void showTosOrLogin(boolean tosAgreed) {
        // Without agreement the dialog is shown and a TOS_SHOWN event is logged; with agreement, a
        // forced web login goes to cookie-verification success and every other case to
        // native-login success, the same split handleTosResponse uses.
        if (!tosAgreed) {
            ((LoginView) this.getViewer()).showTosDialog();
            this.logTosEvent("TOS_SHOWN");
        } else if (this.hasInstitution() && this.institution.isForceWebLogin()) {
            ((LoginView) this.getViewer()).onVerifyCookiesSuccess();
        } else {
            ((LoginView) this.getViewer()).onNativeLoginSuccess();
        }

    }
    public final void logTosEvent(String type) {
        HashMap<String, String> telemetryData = new HashMap<>();
        telemetryData.put("Type", type);
        // Result carries the data provider's embedded terms version alongside the event type.
        telemetryData.put("Result", ((LoginDataProvider)this.getDataProvider()).getEmbeddedTosVersion());
        TelemetryLogUtil.logHasMapTelemetry(this.activity, "login", telemetryData);
    }
    public final void verifyCookies(String url, String cookies) {
        PerformanceLogger.verifyCookiesStart();
        subscribe(Observable.create(new VerifyCookiesOnSubscribe(this, url, cookies)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyCookiesSubscriber(this), new LoginPresenterHandler(this, 0)));
    }
    public static void subscribeLoginPolicy(LoginPresenter presenter, InstitutionalPolicy policy, String userName, String password, boolean enabled) {
        // Runs LoginTosObservable on io and hands the policy, credentials and flag to
        // LoginPolicySubscriber, which receives the result on the main thread.
        presenter.subscribe(Observable.create(new LoginTosObservable(presenter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginPolicySubscriber(presenter, policy, userName, password, enabled)));
    }
}
