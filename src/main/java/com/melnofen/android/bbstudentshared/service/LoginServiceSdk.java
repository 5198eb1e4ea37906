/*
 * Implements login over two shared clients made in the constructor: one for institution lookup,
 * one for credentials and the chosen school. Institution search, fetching the saved school or
 * credentials, login and ftwLogin each start a task on a new thread and return nothing. Reads such
 * as username, login state, cookies and school domain call the credential client directly on the
 * caller's thread. setMySchool and logout also run synchronously.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.service.LoginServiceBase;
import com.melnofen.mobile.api.deviceapi.shared.BBSharedCredentialService;
import com.melnofen.mobile.api.deviceapi.shared.BBSharedInstitutionService;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import unnamed.SearchInstitutionTask;
import unnamed.GetMySchoolTask;
import unnamed.GetMyCredentialsTask;
import unnamed.LoginTask;
import unnamed.FtwLoginTask;

public class LoginServiceSdk extends LoginServiceBase {

    /**
     * Public fields, so any code holding an instance can use or replace the clients.
     */
    public BBSharedInstitutionService institutionService;
    public BBSharedCredentialService credentialService;

    protected LoginServiceSdk() {
        initServices();
    }

    private void initServices() {
        institutionService = new BBSharedInstitutionService();
        credentialService = new BBSharedCredentialService();
    }

    @Override
    public void searchInstitution(final int requestId, final String keyword) {
        new Thread(new SearchInstitutionTask(this, keyword, requestId)).start();
    }

    /**
     * Not an override; returns whatever the credential client reports for storing the chosen
     * school.
     */
    public boolean setMySchool(final SharedInstitutionBean mySchool) {
        return credentialService.setMySchool(mySchool);
    }

    @Override
    public void getMySchool(final int requestId) {
        new Thread(new GetMySchoolTask(this, requestId)).start();
    }

    @Override
    public void getMyCredentials(final int requestId) {
        new Thread(new GetMyCredentialsTask(this, requestId)).start();
    }

    @Override
    public String getMyUsername() {
        // Starts as null and stays null when no credentials are stored, so callers must handle a
        // null username.
        String userName = null;
        final SharedCredentialsBean credentialsBean = credentialService.getMyCredentials();
        if (credentialsBean != null) {
            userName = credentialsBean.getUserName();
        }
        return userName;
    }

    @Override
    public boolean isUserLoggedIn() {
        // Defaults to false, so missing credentials count as logged out.
        boolean isUserLoggedIn = false;
        final SharedCredentialsBean credentialsBean = credentialService.getMyCredentials();
        if (credentialsBean != null) {
            isUserLoggedIn = credentialsBean.isLoggedIn();
        }
        return isUserLoggedIn;
    }

    /**
     * The credentials bean is handed to LoginTask by reference and used on a new thread.
     */
    public void login(final int requestId, final SharedCredentialsBean credentials) {
        new Thread(new LoginTask(this, credentials, requestId)).start();
    }

    @Override
    public String getCookieForMbaas() {
        return credentialService.getEncodedCookiesForMbaas();
    }

    @Override
    public String getCookies() {
        return credentialService.getCookies();
    }

    @Override
    public String getSchoolDomain() {
        SharedInstitutionBean mySchool = credentialService.getMySchool();
        // Null when no school is stored; otherwise the stored school's domain.
        return mySchool == null ? null : mySchool.getDomain();
    }

    @Override
    public void logout() {
        credentialService.logout();
    }

    /**
     * Logs an error and returns 0 without calling any client.
     */
    @Override
    public int checkRole(int requestId, String schoolDomain, String username) {
        //currently unused in Student
        Logr.error("Role checking is currently unused in Student - this should not have been called!");
        return 0;
    }

    /**
     * All five arguments, including the password string, go to FtwLoginTask on a new thread.
     * Nothing is returned, so the outcome can only come from the task.
     */
    @Override
    public void ftwLogin(final int requestId, final String username, final String password, final boolean platformConnect, final boolean rememberMe) {
        new Thread(new FtwLoginTask(this, username, password, platformConnect, rememberMe, requestId)).start();
    }
}
