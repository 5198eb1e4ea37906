/*
 * Pairs the keyword of an institution search with the list of institutions found, plus the
 * LoginServiceSdk it came from. All three are set only in the constructor, and the list is kept as
 * the same reference that was passed in.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import java.util.List;

public class LoginServiceSdk$InstitutionResult {
    final LoginServiceSdk sdk;
    private String keyWord;
    private List<SharedInstitutionBean> institutions;

    public LoginServiceSdk$InstitutionResult(LoginServiceSdk sdk, String keyWord, List<SharedInstitutionBean> institutions) {
        this.sdk = sdk;
        this.keyWord = keyWord;
        this.institutions = institutions;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public List<SharedInstitutionBean> getInstitutions() {
        return institutions;
    }
}
