package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.melnofen.mobile.android.bbkit.data.HostBean;

import java.util.function.Consumer;

/**
 * Merged consumer chosen by a case number.
 * 0: gives a host (its hosts, comma separated) the session cookies ("name=value; name=value"), so
 * pages the web view loads from it are signed in.
 */
public final class HostCookieConsumer implements Consumer<HostBean> {
    public final int type;
    public final WebView webView;
    public final String cookies;

    public HostCookieConsumer(int type, WebView webView, String cookies) {
        this.type = type;
        this.webView = webView;
        this.cookies = cookies;
    }

    @Override
    public void accept(HostBean hostBean) {
        if (type != 0 || hostBean == null || hostBean.hosts() == null || cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        for (String host : hostBean.hosts().split(",")) {
            String trimmedHost = host.trim();
            if (trimmedHost.isEmpty()) {
                continue;
            }
            for (String cookie : cookies.split(";")) {
                if (!cookie.trim().isEmpty()) {
                    cookieManager.setCookie(trimmedHost, cookie.trim());
                }
            }
        }
        cookieManager.flush();
    }
}
