/*
 * Implements the login data operations for the student app on worker threads. It searches
 * institutions against a remote service with a local cache, stores the chosen school, logs in by
 * password or cookie token, and maps server replies to a policy object or typed exceptions.
 * Institution search keeps state across calls in the cache and the last remote search key, and
 * setInstitution resets both. Both login paths funnel into handleLoginResponse, which syncs
 * cookies and blocks until the follow-up refreshes finish. It also fills the policy and records
 * whether the user changed. Saved accounts, terms-of-service state, recent schools and banner
 * images are thin wrappers over shared services.
 */
package com.melnofen.android.bbstudent.login;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;
import com.melnofen.android.bbstudent.application.TosConfiguration;
import com.melnofen.android.bbstudent.login.pojo.InstitutionImpl;
import com.melnofen.android.bbstudent.login.pojo.LoginInfoImpl;
import com.melnofen.android.bbstudent.notification.FcmDataProviderImpl;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.FileDownloadUtil;
import com.melnofen.android.bbstudent.util.FlavorConfig;
import com.melnofen.android.bbstudent.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.SharedInstitutionResponse;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.SharedManageAccountResponse;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedManageAccountsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedRecentSearchInstiutionBean;
import com.melnofen.mobile.shared.model.profile.ConcurrentSessionSettingsTORest;
import com.melnofen.mobile.shared.model.utility.BannerImageResponse;
import com.melnofen.mobile.shared.service.BBBannerImageService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedInstitutionService;
import com.melnofen.mobile.shared.service.BBTOSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.InstitutionPrefixFilter;
import unnamed.LoginRefreshAction;
import unnamed.MultiModeCallback;

public class LoginDataProviderImpl extends LoginDataProvider {

    /**
     * Static and so shared by every instance; starts false and is overwritten by each successful
     * handleLoginResponse, then read through isUserChanged.
     */
    public static final AtomicBoolean userChangedFlag = new AtomicBoolean();

    /**
     * Services are looked up once per instance when it is built; several methods check them for
     * null and fall back to an empty or false result.
     */
    public final BBSharedInstitutionService institutionService  =
        ServiceManager.getInstance().get(BBSharedInstitutionService.class);

    public final BBSharedCredentialService credentialService =
        ServiceManager.getInstance().get(BBSharedCredentialService.class);

    public final BBTOSService tosService = ServiceManager.getInstance().get(BBTOSService.class);

    /**
     * Holds the results of the latest remote search; institutions filters it locally for longer
     * input, and setInstitution only accepts an institution equal to one of its entries.
     */
    public ArrayList<InstitutionImpl> institutionCache = new ArrayList<>();

    /**
     * The text that produced institutionCache; lowercase and trimmed, or empty after
     * setInstitution so the next search goes remote.
     */
    public String lastSearchText = "";

    @Override
    @WorkerThread
    @NonNull
    public List<? extends Institution> institutions(String searchText) throws CommonException {

        // Outside the Fod flavour a leading environment prefix picks the API host and is stripped;
        // with no prefix the default host is set. The prefix is matched before trimming and
        // lowercasing, so it must be at the very start in exactly this case.
        if (!FlavorConfig.isFodFlavor()) {
            if (searchText.startsWith("dev:")) {
                searchText = searchText.replace("dev:", "");
                SdkUtil.setHostNameConfig("https://dev.api.example:443");
            } else if (searchText.startsWith("int:")) {
                searchText = searchText.replace("int:", "");
                SdkUtil.setHostNameConfig("https://int.api.example:443");
            } else if (searchText.startsWith("tp:")) {
                searchText = searchText.replace("tp:", "");
                SdkUtil.setHostNameConfig("https://stage.api.example:443");
            } else {
                SdkUtil.setHostNameConfig("https://api.example:443");
            }
        }
        searchText = searchText.trim().toLowerCase();
        List<InstitutionImpl> matchedInstitution = new ArrayList<>();
        // Fewer than three characters after trimming returns an empty list without any request,
        // e.g. " Ab " becomes "ab" and returns empty.
        if (searchText.isEmpty() || searchText.length() < 3) {
            return matchedInstitution;
        }

        // case 1: searchText does not start with last search key word
        // case 2: searchText is not last search key word, and cache is empty
        if (!searchText.equalsIgnoreCase(lastSearchText) && institutionCache.isEmpty()
            || !searchText.startsWith(lastSearchText)) {
            // Example: last key "abc", input "xyz" does not start with it, so a remote search runs
            // and replaces the cache. With last key "" and an empty cache, any new text also goes
            // remote. If the text equals the last key but the cache is empty, neither branch fires
            // and an empty list is returned.
            return searchInstitutionList(searchText);
        }

        // case 3: searchText starts with last search key word, and cache is available
        if (!institutionCache.isEmpty()) {
            if (searchText.equalsIgnoreCase(lastSearchText)) {
                matchedInstitution = institutionCache;
            } else {
                // Longer text than the cached key narrows the cached list locally, e.g. cache from
                // "abc", input "abcd", with no new request.
                matchedInstitution = institutionCache.stream()
                    .filter(new InstitutionPrefixFilter(searchText, 6))
                    .collect(Collectors.toList());
            }

            // case 4: if no match found in cache, search again when the text has 6 or 8 characters
            if (matchedInstitution.isEmpty()) {
                // An empty local result triggers one more remote search only at exactly 6 or 8
                // characters; other lengths return the empty list.
                if (searchText.length() == 6 || searchText.length() == 8) {
                    return searchInstitutionList(searchText);
                }
            }
        }

        return matchedInstitution;
    }

    /**
     * Replaces the search state before the request, so a failed or empty reply leaves the cache
     * empty with lastSearchText set to the new text. Beans that InstitutionImpl.from turns into
     * null are dropped from both the cache and the returned list. A null or non-OK response
     * becomes a CommonException built from that response.
     */
    public final ArrayList<InstitutionImpl> searchInstitutionList(String searchText) throws CommonException {
        lastSearchText = searchText;
        if (institutionCache != null) {
            institutionCache.clear();
        } else {
            institutionCache = new ArrayList<>();
        }

        SharedInstitutionResponse institutionResponse = null;
        if (institutionService != null) {
            institutionResponse = institutionService.searchInstitutions(searchText);
        }

        if (institutionResponse != null && ResponseUtil.isOk(institutionResponse)) {
            ArrayList<InstitutionImpl> matchedInstitution = new ArrayList<>();
            List<SharedInstitutionBean> list = institutionResponse.getInstitutionBeans();
            if (list != null) {
                for (SharedInstitutionBean bean : list) {
                    InstitutionImpl institution = InstitutionImpl.from(bean);
                    if (institution != null) {
                        institutionCache.add(institution);
                        matchedInstitution.add(institution);
                    }
                }
            }
            return matchedInstitution;
        } else {
            throw CommonExceptionUtil.buildCommonException(
                CommonExceptionUtil.convert2CommonError(institutionResponse, false));
        }
    }

    @Override
    @WorkerThread
    public LoginInfo loginInfo() {
        if (credentialService != null) {
            return new LoginInfoImpl(
                credentialService.getMySchool(),
                credentialService.getMyCredentials()
            );
        }
        return new LoginInfoImpl(null, null);
    }

    @Override
    @WorkerThread
    public void setInstitution(Institution institution) {
        if (credentialService != null && institutionCache != null) {
            boolean setFailed = true;
            // The cached instance equal to the argument is the one saved, not the argument itself;
            // the loop does not stop at the first match.
            for (InstitutionImpl cachedInstitution : institutionCache) {
                if (cachedInstitution != null && cachedInstitution.equals(institution)) {
                    // save my institution
                    credentialService.setMySchool(cachedInstitution);
                    setFailed = false;
                }
            }
            if (setFailed) {
                Logr.error("LoginDataProviderImpl", "save institution failed. can not find institution from cache. current institution= " + institution
                    + ", cachedInstitutions: " + institutionCache);
            }

            // Clearing the key and cache makes the next institutions call take the remote path.
            lastSearchText = "";
            institutionCache.clear();
        } else {
            Logr.error("LoginDataProviderImpl", "mCredentialService or mInstitutionCache is null");
        }
    }

    @Override
    public Pair<String, String> userInfo() {
        BBSharedCredentialService service = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (service == null) {
            return null;
        }

        SharedCredentialsBean sharedCredentialsBean = service.getMyCredentials();

        if (sharedCredentialsBean == null) {
            return null;
        }

        return new Pair<>(sharedCredentialsBean.getUserName(), sharedCredentialsBean.getPassword());
    }

    @Override
    @WorkerThread
    public InstitutionalPolicy login(String userName,
        String password,
        boolean rememberme,
        boolean isTouchIdLogin)
        throws LoginException, PasswordExpiredException, CommonException {

        // The policy is read before the request and then filled in place by handleLoginResponse,
        // so the returned object carries the login results.
        InstitutionalPolicy policy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();

        SharedLoginResponse loginResponse = null;

        if (institutionService != null) {
            loginResponse = credentialService.login(userName, password, rememberme);
        }

        // A missing response, including when no request was made, becomes a GENERAL
        // CommonException.
        if (loginResponse == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        handleLoginResponse(loginResponse, isTouchIdLogin, policy, false);

        return policy;
    }

    @Override
    @WorkerThread
    public InstitutionalPolicy verifyCookies(String domain, String leToken) throws
        LoginException, PasswordExpiredException, CommonException {

        // Cookie-based login needs a saved school; the school's license-check flag is passed on.
        // Without a school no request is made and GENERAL is thrown.
        InstitutionalPolicy policy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();

        SharedLoginResponse loginResponse = null;

        if (credentialService != null) {
            SharedInstitutionBean mySchool = credentialService.getMySchool();
            if (mySchool != null) {
                boolean checkLicense = mySchool.isNeedCheckUserLicense();

                loginResponse = credentialService.ftwLogin(domain, leToken, checkLicense, true);
            }
        }

        if (loginResponse == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        // Passing true makes the profile refresh run during the follow-up work in
        // handleLoginResponse.
        handleLoginResponse(loginResponse, false, policy, true);

        return policy;
    }

    public static boolean isUserChanged() {
        return userChangedFlag.get();
    }

    /**
     * Shared by both login paths and static so it needs no instance. On an OK reply it throws for
     * an expired password or a not-logged-in bean, otherwise it syncs cookies, logs events, runs
     * the follow-up refreshes and fills policy. On any other reply it always throws.
     */
    public static void handleLoginResponse(SharedLoginResponse loginResponse,
        boolean isTouchIdLogin,
        InstitutionalPolicy policy,
        boolean needFTW) throws LoginException, PasswordExpiredException, CommonException {
        SharedCredentialsBean credentialsBean = null;

        if (ResponseUtil.isOk(loginResponse)) {
            // The expired-password check comes first, so an expired password is reported even when
            // the credentials bean says logged in.
            if (loginResponse.GetCredentials() != null
                && loginResponse.GetCredentials().GetPasswordExpired()) {
                throw new PasswordExpiredException(LoginErrorCode.PASSWORD_EXPIRED);
            }
            credentialsBean = loginResponse.getCredentialsBean();
            if (credentialsBean != null && credentialsBean.isLoggedIn()) {
                // Copies the new session cookies into WebView before the follow-up requests run.
                SyncCookieUtil.syncNativeCookieToWebView();

                HashMap<String, String> proprieties = new HashMap<>();
                proprieties.put("Type", isTouchIdLogin ? "TOUCHID_LOGIN" : "LOGIN");
                proprieties.put("Result", "Success");
                TelemetryLogUtil.logHasMapTelemetry(BbLearnApplication.getInstance(), "login", proprieties);
                AnalyticsUtil.INSTANCE.logLoginEvent(credentialsBean.getSchoolName(), String.valueOf(System.currentTimeMillis()));
                BbAppKitApplication.getInstance().getFirebaseAnalytics().setUserProperty("institution_name", credentialsBean.getSchoolName());
                Logr.debug("LoginDataProviderImpl", "login successfully: userId=" + credentialsBean.getUserId() + ", username="
                    + credentialsBean.getUserName());
            } else {
                throw new CommonException(CommonError.GENERAL);
            }

            boolean isUserChanged = loginResponse.GetIsUserChanged();
            userChangedFlag.set(isUserChanged);

            Logr.debug("LoginDataProviderImpl", "user changed: " + isUserChanged);

            Logr.debug("LoginDataProviderImpl", "asyncRequiredInformation start.");
            try {
                LoginRefreshAction refreshAction = new LoginRefreshAction();
                refreshAction.refreshProfile = needFTW;
                // Three observables each emit once on the io scheduler; zip waits for all three,
                // and toBlocking makes this thread wait until the combined result or error is
                // delivered to the two subscriber callbacks.
                Observable<Integer> profile = Observable.just(0).observeOn(Schedulers.io())
                    .doOnNext(refreshAction);
                Observable<Integer> tos = Observable.just(1).observeOn(Schedulers.io())
                    .doOnNext(new MultiModeCallback(24));
                Observable<Integer> panoptoToken = Observable.just(1).observeOn(Schedulers.io())
                    .doOnNext(new MultiModeCallback(25));
                Observable
                    .zip(profile, tos, panoptoToken,
                        new MultiModeCallback(23))
                    .toBlocking()
                    .subscribe(new MultiModeCallback(21), new MultiModeCallback(22));
            } catch (Exception e) {
                // Failures in the follow-up work are only logged, so login still completes and the
                // policy is still filled.
                Logr.error("LoginDataProviderImpl", e);
            }
            Logr.debug("LoginDataProviderImpl", "syncRequiredInformation finished.");
            // Push registration happens only after the follow-up work has finished or failed.
            FcmDataProviderImpl.register();

            // Enabled only when the limit is non-zero and sessions were terminated, e.g. limit 3
            // with terminated true gives enabled and limit 3; limit 0 gives disabled and limit 0
            // whatever the flag says.
            if (credentialsBean.getConcurrentSessionControl() != 0 && credentialsBean.getConcurrentSessionsTerminated())
            {
                policy.setConcurrentSessionEnabled(true);
            } else {
                policy.setConcurrentSessionEnabled(false);
            }

            policy.setConcurrentSessionLimit(credentialsBean.getConcurrentSessionControl());
            policy.setUserId(credentialsBean.getUserId());
            // The school's id and name, under which the save-account popup keeps the account.
            policy.setSchoolId(credentialsBean.getSchoolId());
            policy.setSchoolName(credentialsBean.getSchoolName());
            // Server codes 0, 1 and 2 map to NONE, SAVE and UPDATE; any other value falls back to
            // NONE.
            switch (credentialsBean.getShowSaveAccountDetailsPopUp()) {
                case 0:
                    policy.setShowUserCredentialsPopup(InstitutionalPolicy.ShowUserCredentialsPopup.NONE);
                    break;
                case 1:
                    policy.setShowUserCredentialsPopup(InstitutionalPolicy.ShowUserCredentialsPopup.SAVE);
                    break;
                case 2:
                    policy.setShowUserCredentialsPopup(InstitutionalPolicy.ShowUserCredentialsPopup.UPDATE);
                    break;
                default:
                    policy.setShowUserCredentialsPopup(InstitutionalPolicy.ShowUserCredentialsPopup.NONE);
            }
        } else {
            SharedConst.ResponseCode code = ResponseUtil.toResponseCode(loginResponse);
            LoginErrorCode loginErrorCode = null;
            // Only these three response codes become a LoginException; every other code falls
            // through to a CommonException.
            switch (code) {
                case ResponseCodeB2NotSupportBlackboard:
                    loginErrorCode = LoginErrorCode.B2_NOT_SUPPORTED_ERROR;
                    break;
                case ResponseCodeUserNamePasswordError:
                    loginErrorCode = LoginErrorCode.CREDENTIAL_ERROR;
                    break;
                case ResponseCodeInvalidLicense:
                    loginErrorCode = LoginErrorCode.LICENSE_INVALIDATE_ERROR;
                    break;
            }
            if (loginErrorCode != null) {
                throw new LoginException(loginErrorCode);
            }

            // A specific converted error is built into its own exception; GENERAL yields a plain
            // CommonException.
            CommonError commonError = CommonExceptionUtil.convert2CommonError(loginResponse, false);
            if (commonError != CommonError.GENERAL) {
                throw CommonExceptionUtil.buildCommonException(commonError);
            } else {
                throw new CommonException(CommonError.GENERAL);
            }
        }
    }

    @Override
    @WorkerThread
    public void loginSuccessAnimationDidFinished() {
    }

    @Override
    public List<ManageAccountUser> getSavedUsersList(String currentDomainName) {
        return getManageAccountList(currentDomainName);
    }

    /**
     * Converts each saved account bean in order; all four fields, including the password, are
     * copied by transform.
     */
    @Override
    public List<ManageAccountUser> getManageAccountList(String currentDomainName) {
        SharedManageAccountResponse response =
            credentialService.getManageAccounts(currentDomainName);
        List<SharedManageAccountsBean> accountBeans = response.getManageAccountsBeans();
        List<ManageAccountUser> resBeans = new ArrayList<>();
        for (SharedManageAccountsBean accountBean : accountBeans) {
            resBeans.add(transform(accountBean));
        }
        return resBeans;
    }

    @Override
    public boolean deleteManageAccount(String id) {
        // True only when the delete request's error code counts as OK.
        return ResponseUtil.isOk(credentialService.deleteSavedAccount(id).GetErrorCode());
    }

    @Override
    public boolean saveManageAccount(String id,
        String userName,
        String password,
        String currentDomainName,
        String currentSchoolName, boolean rememberMe) {
        // True only when the save request's error code counts as OK.
        return ResponseUtil.isOk(credentialService.saveUserCredential(id, userName, password, currentDomainName, currentSchoolName, rememberMe).GetErrorCode());
    }

    private ManageAccountUser transform(SharedManageAccountsBean accountBean) {
        ManageAccountUser resBean = new ManageAccountUser();
        resBean.setUserId(accountBean.getUserId());
        resBean.setUserName(accountBean.getUserName());
        resBean.setPassword(accountBean.getPassword());
        resBean.setDomainName(accountBean.getDomainName());
        return resBean;
    }

    @Override
    public String getResetPasswordUrl(String domainName) {
        return AuthUtil.getResetPasswordUrl(domainName);
    }

    @Override
    public boolean checkTosAgreement() throws CommonException {
        // Missing service or response counts as not agreed.
        if (tosService == null) {
            return false;
        }

        TOSAgreementStateResponse response =
            tosService.getTOSAgreeementState(TosConfiguration.getEmbeddedTosVersion());

        if (response == null) {
            return false;
        }
        int tosState = response.GetState();

        // Agreement to the embedded version or to a newer one both count as agreed.
        return TosConfiguration.isCurrentVersionAgreed(tosState)
            || TosConfiguration.isNewerVersionAgreed(tosState);
    }

    @Override
    public void logout() {
        // Errors while logging out are logged and swallowed, so callers never see them.
        try {
            AuthUtil.logout();
        } catch (Exception e) {
            Logr.error("LoginDataProviderImpl", "Clear cookies failed.", e);
        }
    }

    @Override
    public String getEmbeddedTosVersion() {
        return String.valueOf(TosConfiguration.getEmbeddedTosVersion());
    }

    @Override
    public void setTosAgreement(boolean agree) {
        if (tosService == null) {
            return;
        }

        // Stores the user's choice against the embedded terms version; does nothing without the
        // service.
        tosService.setTOSAgreementState(TosConfiguration.getEmbeddedTosVersion(), agree);
    }

    @Override
    public List<LoginRecentData> getRecentSchoolData() {
        List<LoginRecentData> resBeans = new ArrayList<>();
        List<SharedRecentSearchInstiutionBean> schoolsBeans =
            institutionService.getRecentSearchInstitutionList().getRecentSchoolsBeans();
        // For each recent school the display name is kept and a search text is derived from the
        // school id.
        for (SharedRecentSearchInstiutionBean schoolsBean : schoolsBeans) {
            String schoolName = schoolsBean.getSchoolName();
            String searchText = null;
            String pattern = "\\[(.*?)]";

            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(schoolsBean.getSchoolId());
            // The lazy pattern takes each bracketed part and the loop keeps the last one, e.g. id
            // "a[x][y]" gives "y". With no brackets the school name is used; "[]" gives an empty
            // string, which is kept.
            while (m.find()) {
                searchText = m.group(1);
            }

            if (searchText == null) {
                searchText = schoolsBean.getSchoolName();
            }

            LoginRecentData recentData = new LoginRecentData(schoolName, searchText);
            resBeans.add(recentData);
        }
        return resBeans;
    }

    @Override
    public BannerImageBean getBannerImage() {
        BBBannerImageService bannerImageService = ServiceManager.getInstance().get(BBBannerImageService.class);
        BannerImageResponse response = bannerImageService.refreshBannerImage();
        BannerImageBean imageBean = new BannerImageBean();
        // Only the alternative banner image is copied into the bean.
        imageBean.setAltbannerimage(response.GetAltBannerImage());
        return imageBean;
    }

    @Override
    public void downloadBannerImage(String url, String destDir, String filename, String folderTag, FileDownloadCallback fileDownloadCallback) {
        FileDownloadUtil.downloadFile(url, destDir, filename, folderTag, fileDownloadCallback);
    }

    @Override
    @WorkerThread
    public Boolean getSessionControl(){
        ConcurrentSessionSettingsTORest sessionSettings = credentialService.getConcurrentSession();
        if(ResponseUtil.isOk(sessionSettings)){
            // True only for an OK reply with a non-zero limit and terminated sessions; any other
            // reply gives false.
            return sessionSettings.GetConcurrentSessionLimit() != 0 && sessionSettings.GetConcurrentSessionsTerminated();
        }
        return false;
    }

    @Override
    public void freshInstitutionalPolicy() {
        InstitutionalPolicySdkUtil.getUtilityService().RefreshPrivacyPolicy();
    }
}
