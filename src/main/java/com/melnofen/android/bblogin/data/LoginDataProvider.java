/*
 * Declares the contract a concrete login backend must fulfil. Credential login and cookie
 * verification each return an InstitutionalPolicy or throw a login, password-expired or common
 * error. Institution search, saved and managed account lists, terms-of-service checks, banner
 * images and session settings make up the rest. Methods annotated as worker-thread calls are meant
 * to run off the main thread. Terms-of-service handling takes two steps: first checkTosAgreement,
 * and when it returns false the UI is shown and setTosAgreement records the user's choice.
 */
package com.melnofen.android.bblogin.data;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

public abstract class LoginDataProvider extends BaseDataProviderImpl {

    /**
     * do regular login with credential
     */
    @WorkerThread
    public abstract InstitutionalPolicy login(String userName, String password, boolean needSave, boolean needSavePwd) throws LoginException, PasswordExpiredException, CommonException;

    /**
     * verify cookies
     */
    @WorkerThread
    public abstract InstitutionalPolicy verifyCookies(String cookies, String redirectUrl) throws LoginException, PasswordExpiredException, CommonException;

    public abstract void logout();

    public abstract boolean deleteManageAccount(String userId);

    /**
     * get available institutions, which user can choose from
     */
    @WorkerThread
    @NonNull
    abstract public List<? extends Institution> institutions(String partialSchoolName) throws CommonException;

    @WorkerThread
    abstract public LoginInfo loginInfo();
   @WorkerThread
    abstract public void setInstitution(Institution institution);

    @WorkerThread
    abstract public void loginSuccessAnimationDidFinished();

    /**
     * save a user's credentials to the manage account list
     */
    abstract public boolean saveManageAccount(String userId, String userName, String password, String domainName, String institutionId, boolean isExistedUser);


    /**
     * saved users matching the search text
     */
    abstract public List<ManageAccountUser> getSavedUsersList(final String searchText);

    /**
     * managed accounts matching the search text
     */
    abstract public List<ManageAccountUser> getManageAccountList(final String searchText);

    abstract public String getEmbeddedTosVersion();

    /**
     * @return true: if Tos version of Server equal version of Client
     *         false: need to show Tos UI, and call setTosAgreement to update value
     */
    abstract public boolean checkTosAgreement() throws CommonException;

    /**
     * update Tos agreement
     */
    abstract public void setTosAgreement(boolean isAgreed);

    abstract public List<LoginRecentData> getRecentSchoolData();

    abstract public String getResetPasswordUrl(String institutionId);

    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false; a
     * caller that unboxes it needs a null check.
     */
    abstract public Boolean getSessionControl();

    abstract public void freshInstitutionalPolicy();

    /**
     * Returns nothing itself; the outcome of the download reaches the caller only through
     * downloadCallback.
     */
    @WorkerThread
    abstract public void downloadBannerImage(String imageUrl, String path, String fileName, String suffix, FileDownloadCallback downloadCallback);

    @WorkerThread
    abstract public BannerImageBean getBannerImage();

    /**
     * Returns two strings in an android.util.Pair; the implementation decides which value goes in
     * first and which in second.
     */
    abstract public Pair<String, String> userInfo();

    /**
     * This default body returns null and throws nothing, so only a subclass that overrides it
     * yields a polling-login response, and callers must handle null.
     */
    public FtwLoginPollingResponse doPollingLogin(Context context) throws IOException, URISyntaxException {
        return null;
    };
}
