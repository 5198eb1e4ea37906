/*
 * Runs a polling login over HTTP GET. It builds a customAuthDevice request, issues the GET, then
 * reads the last redirect that DataCallUtil reports and either ends or issues a new GET to that
 * redirect. Each hop logs the stored cookies, the names of the Set-Cookie headers and the response
 * body. Recursion ends with a LoginResponse once a redirect yields a user id. It returns null when
 * there is no redirect or when the depth cap is reached.
 */
package com.melnofen.android.bblearnshared.login.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.DataCallUtil;
import com.melnofen.android.BbFoundation.util.InputStreamUtil;
import com.melnofen.android.BbFoundation.util.UriBuilderUtil;
import com.melnofen.android.bblearnshared.login.response.LoginResponse;
import com.melnofen.android.bblearnshared.util.LearnDataCallUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;

public class LoginFtwCallBuilderUtil {

    public static LoginResponse callCustomAuthDevice(Context context) throws URISyntaxException, IOException {
        final DataCallUtil.AssembleUrl assembleUrl = buildCustomAuthDeviceCall(context);
        // Polling starts at depth 0, and it recurses only while pollCount is below 10. Counts 0
        // through 10 can therefore run, so one call makes at most 11 GETs.
        return doPollingCall(assembleUrl.getHost(), assembleUrl.getUriStr(), 0);
    }

    public static DataCallUtil.AssembleUrl buildCustomAuthDeviceCall(Context context) {

        // Delegates URL assembly for the customAuthDevice endpoint to LearnDataCallUtil. The
        // resulting AssembleUrl supplies the host and URI string that callCustomAuthDevice passes
        // to the first poll.
        return new LearnDataCallUtil.LearnAssembleUrl(context, "customAuthDevice", 202, 1).invoke();
    }

    public static LoginResponse doPollingCall(final HttpHost theHost, String theUriStr, int pollCount)
            throws URISyntaxException, IOException {

        Logr.info("POLL: doPollingCall <" + theHost + "> <" + theUriStr + ">");

        LearnDataCallUtil.debugPrintCookies();

        HttpResponse resp = DataCallUtil.makeGetCall(theUriStr, theHost);
        // This is read straight after makeGetCall so that it pairs with this response. A null
        // value ends polling with a null result.
        String redirectUrl = DataCallUtil.getLastRedirect();

        Logr.info("POLL: Got redirect <" + redirectUrl + ">");

        Header[] headers = resp.getHeaders("Set-Cookie");
        for (Header h : headers) {
            Logr.debug("POLL: polling response cookie set <" + h.getName() + ">");
        }

        Logr.info("POLL: doPollingCall redirectUrl <" + redirectUrl);
        InputStreamUtil.logInputStream("POLL", DataCallUtil.getStreamFromResponse(resp));

        if(redirectUrl != null)
        {
            // A non-null token ends polling. The token becomes the user id, with an empty error
            // code, and the redirect is kept as the URL.
            final String token = UriBuilderUtil.getUserIdFromCustomAuthSuccess(redirectUrl);
            if(token != null) {
                return new LoginResponse(token, "", redirectUrl);
            } else if(pollCount < 10) {
                try {
                    URL url = new URL(redirectUrl);
                    HttpHost nextHost = new HttpHost(url.getHost(), url.getPort(), url.getProtocol());
                    String nextUriStr = url.getQuery() != null ? url.getPath() + "?" + url.getQuery() : url.getPath();
                    return doPollingCall(nextHost, nextUriStr, pollCount+1);
                } catch (MalformedURLException e) {
                    // The MalformedURLException escapes unchanged. Because it is a subclass of
                    // IOException, it reaches callers through the declared throws IOException.
                    throw LoginFtwCallBuilderUtil.<RuntimeException>sneakyThrow(e);
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is at
        // runtime. The RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
