/*
 * Supplies the cookie string for a URL by its host: the login cookies for the school domain, the
 * mbaas cookie for the SDK host, and null for anything else.
 */
package com.melnofen.android.bbstudentshared.util;

import android.net.Uri;

import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;

public class BbSessionUtil implements SessionUtil.BbCookie {

    @Override
    public String getCookie(String url) {
        String result = null;
        Uri uri = Uri.parse(url);
        String domain = uri.getHost();
        // A URL with no host gets null; both host comparisons ignore case, and the school domain
        // is checked first.
        if (StringUtil.isEmpty(domain)) {
            //NOP
        } else {
            LoginService loginService = ServiceManagerBase.getInstance().get(LoginService.class);
            if (domain.equalsIgnoreCase(loginService.getSchoolDomain())) {
                result = loginService.getCookies();
            } else if (StudentSdkUtil.getHost().equalsIgnoreCase(domain)) {
                result = loginService.getCookieForMbaas();
            }
        }

        return result;
    }
}
