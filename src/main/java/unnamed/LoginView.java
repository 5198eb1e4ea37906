/*
 * View contract for the login screen. Through these callbacks the presenter reports institution
 * search and selection, native credential loading and login results, cookie verification, password
 * expiry or reset, terms-of-service and concurrent-session prompts, and saved or recent account
 * lists.
 */
package unnamed;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;

import java.util.List;

public interface LoginView extends Viewer {
    void enableInstitutionHintDropDown(boolean hint);

    void onInstitutionLoaded(Institution result);

    void onInstitutionSearchFailed(CharSequence query, Exception exception);

    void onInstitutionSelected(Institution result);

    void onNativeCredentialLoaded(String userName, boolean credentialNeedsMigration);

    void onNativeLoginFailed(Exception exception, boolean postRecentSchools);

    void onNativeLoginSuccess();

    void onPasswordExpired();

    void onResetPassword(String userName);

    void onVerifyCookiesFailed(Exception exception);

    void onVerifyCookiesSuccess();

    void clearCredentialInput();

    void postRecentSchoolData(List<LoginRecentData> data);

    void resetLoginViewWhenTosDisagree(boolean byTUException);

    /**
     * This method and showManageAccountSaveAlert take fromdeeplink as a boxed Boolean, so unlike
     * the primitive flags elsewhere it can be null, and implementations that unbox it must allow
     * for that.
     */
    void showConcurrentPopup(Boolean fromdeeplink, String userId, String schoolName, InstitutionalPolicy policy, boolean showMessagePopup);

    void showManageAccountSaveAlert(Boolean fromdeeplink, String userid, String schoolid, InstitutionalPolicy.ShowUserCredentialsPopup showUserCredentialsPopup);

    void showTosDialog();

    void updateSavedUsersList(List<ManageAccountUser> accounts, boolean TYPE3);
}
