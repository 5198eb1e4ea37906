/*
 * Immutable pair of a user id and a URL that doPollingLogin may return; both fields are final, set
 * only in the constructor, and either may be null.
 */
package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FtwLoginPollingResponse {
    public final String userId;
    public final String url;

    public FtwLoginPollingResponse(String userId, String url) {
        this.userId = userId;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }
}
