/*
 * Supplies the Cookie value for a URL by matching the URL's host against known servers. A host
 * equal to the school's domain gets the stored credential cookies with the school_id and sna
 * entries removed. Otherwise a host that matches the mBaaS server gets the service's encoded mBaaS
 * cookies. In debug builds that server comes from a saved preference, and in other builds from a
 * fixed URL. Any other host, a URL with no host, or a missing service yields null.
 */
package com.melnofen.android.bbstudent.util;

import android.net.Uri;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

public class BbSessionUtil implements SessionUtil.BbCookie {

    @Override
    public String getCookie(String url) {
        Uri uri = Uri.parse(url);

        String host = uri.getHost();

        // A URL with no host, such as a relative path, returns null before any service lookup.
        if (StringUtil.isEmpty(host)) {
            return null;
        }

        BBSharedCredentialService sharedCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);

        if (sharedCredentialService != null) {
            SharedInstitutionBean mySchool = sharedCredentialService.getMySchool();
            if (mySchool != null && host.equalsIgnoreCase(mySchool.getDomain())) {
                String cookies = sharedCredentialService.getCookies();
                StringBuilder sb = new StringBuilder();

                // For example, "a=1;school_id=9;b=2" becomes "a=1;b=2;", because each kept token
                // gets a trailing ";".
                if (cookies != null) {
                    String[] strArray = cookies.split(";");

                    for (String token : strArray) {
                        if (!(token.startsWith("school_id=") || token.startsWith("sna="))) {
                            sb.append(token).append(";");
                        }
                    }
                }
                // Returns the empty string, not null, when the school matches but no cookies are
                // stored.
                return sb.toString();
            } else if (BbBaseApplication.getInstance().isDebug()) {
                // The fixed URL is used when no server has been saved, and the value is lowercased
                // before parsing.
                String mbaasSever = BbBaseApplication.getInstance().getAndroidPrefs().getString("last_saved_mBaas_server_key",
                        "https://server.example:443").toLowerCase();
                // A saved server may have no scheme, e.g. "10.103.32.111:80".
                if (host.equalsIgnoreCase(Uri.parse(mbaasSever.contains("://") ? mbaasSever : "http://" + mbaasSever).getHost())) {
                    return sharedCredentialService.getEncodedCookiesForMbaas();
                }
            } else {
                if (host.equalsIgnoreCase(Uri.parse("https://server.example:443").getHost())) {
                    return sharedCredentialService.getEncodedCookiesForMbaas();
                }
            }
        }

        return null;
    }
}
