/*
 * Declares login and school lookup operations for a Service whose callbacks are typed by
 * LoginServiceCallbackActions. Most calls take an int wnc, and void methods such as getMySchool
 * return no value directly.
 */
package com.melnofen.android.bblearnshared.service;

public interface LoginService extends Service<LoginServiceCallbackActions> {

    int checkRole(int wnc, String activityIdentifier, String role);

    String getCookieForMbaas();

    String getMyUsername();

    void logout();

    String getCookies();

    void getMySchool(int wnc);

    void getMyCredentials(int wnc);

    void ftwLogin(int wnc, String username, String password,
                  boolean supportSSL, boolean newSession);

    void searchInstitution(int wnc, String search);

    String getSchoolDomain();

    boolean isUserLoggedIn();
    
}
