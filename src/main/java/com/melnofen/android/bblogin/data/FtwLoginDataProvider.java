/*
 * Declares a data provider, usable only within its library, whose polling-login call returns null
 * instead of a response.
 */
package com.melnofen.android.bblogin.data;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;

import java.io.IOException;
import java.net.URISyntaxException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FtwLoginDataProvider extends BaseDataProviderImpl {

    /**
     * Callers always receive null from this method, and the declared IOException and
     * URISyntaxException are never thrown by this body.
     */
    public FtwLoginPollingResponse doPollingLogin(Context context) throws IOException, URISyntaxException {
        return null;
    }
}
