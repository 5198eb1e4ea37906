/*
 * Carries the outcome of a login request: a user id, an error code string and a URL. All three are
 * fixed at construction and exposed only through getters.
 */
package com.melnofen.android.bblearnshared.login.response;

import com.melnofen.android.bblearnshared.response.RequestorResponse;

public class LoginResponse extends RequestorResponse {
    private String userId;
    private String errorCode;
    private String url;

    public LoginResponse(String userId, String errorCode, String url) {
        this.userId = userId;
        this.errorCode = errorCode;
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getUrl() {
        return url;
    }

}
