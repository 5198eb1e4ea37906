/*
 * Wraps an optional institution bean and optional credentials as the login module's LoginInfo,
 * answering each query with null or false when the bean it needs is missing.
 */
package com.melnofen.android.bbstudent.login.pojo;

import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import org.jetbrains.annotations.Nullable;

public final class LoginInfoImpl implements LoginInfo {
    public final SharedInstitutionBean institution;
    public final SharedCredentialsBean credentials;

    public LoginInfoImpl(@Nullable SharedInstitutionBean institutionBean, @Nullable SharedCredentialsBean credentials) {
        this.institution = institutionBean;
        this.credentials = credentials;
    }

    @Override
    @Nullable
    public Institution getInstitution() {
        // Converts on every call, so each call returns a new InstitutionImpl with polling login
        // on, or null when no institution was given.
        return InstitutionImpl.from(institution);
    }

    @Nullable
    @Override
    public String getUsername() {
        return null != credentials ? credentials.getUserName() : null;
    }

    @Override
    public boolean isKeepMeLoggedIn() {
        // Missing credentials read as not kept logged in; isLoggedIn below treats them the same
        // way.
        return null != credentials && this.credentials.isKeepMeLoggedIn();
    }

    @Override
    public boolean isLoggedIn() {
        return null != credentials && this.credentials.isLoggedIn();
    }
}
