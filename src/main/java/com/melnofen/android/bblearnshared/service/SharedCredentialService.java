/*
 * Credential queries on a raw Service type: contact methods, school kind, prospective status,
 * cookie refresh and school application URL.
 */
package com.melnofen.android.bblearnshared.service;

public interface SharedCredentialService extends Service {

    int[] getPreferredContactMethods();

    boolean isFtwSchool();

    boolean isProspectiveUser();

    boolean refreshCookies();

    String getSchoolApplicationUrl();
}
