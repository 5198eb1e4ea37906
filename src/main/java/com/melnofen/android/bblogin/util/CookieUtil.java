package com.melnofen.android.bblogin.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import unnamed.MapUtil;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class CookieUtil {

  // Returns each suffix of the host made of two or more labels, shortest first; for
  // "a.b.example.com" the list is "example.com", "b.example.com", "a.b.example.com", and a
  // one-label host gives an empty list.
  public static List<String> buildSuperDomains(String hostDomain) {
    String[] arr = hostDomain.split("\\.");
    List<String> domains = CollectionUtil.newArrayList();
    for (int i = 2; i < arr.length + 1; i++) {
      StringBuilder sb = new StringBuilder("");
      for (int j = 0; j < i; j++) {
        if(j != 0)
          sb.append(".");
        // index starts i labels from the end, so j walks forward through the last i labels; with 4
        // labels and i = 2 it reads labels 2 and 3.
        int index = arr.length - i + j;
        sb.append(arr[index]);
      }
      domains.add(sb.toString());
    }
    return domains;
  }

  public static void clearCookies() {
    CookieManager cookieManager = CookieManager.getInstance();
    // With a null callback no one is told when removal finishes; the flush that follows writes the
    // emptied store to persistent storage.
    cookieManager.removeAllCookies(null);
    cookieManager.flush();
  }

  public static void syncCookies(Context context) {
    CookieManager.getInstance().flush();
  }

  @SuppressWarnings("unchecked")
  public static Map<String, String> addCookiesFromCookieSyncManager(Context context, String url) {
    Map<String, String> cookieMap = CollectionUtil.newHashMap();
    syncCookies(context);
    CookieManager cookieManager = CookieManager.getInstance();
    // A URL that does not parse keeps its raw form and is used as is below.
    String learnHostString = getLearnHostString(url);
    if (learnHostString != null) {
      url = learnHostString;
    }
    if (TextUtils.isEmpty(url)) {
      Logr.error("cookie url is invalid");
      return cookieMap;
    }
    List domains = buildSuperDomains(UriBuilderUtil.parseDomainFromHostString(url));
    for (int i = 0; i < domains.size(); i++) {
      String cookieString = cookieManager.getCookie((String) domains.get(i));
      domains.size();
      parseCookieString(cookieString, cookieMap);
    }
    // Only https URLs are read in full; these cookies merge last, so they replace same-named
    // values from the domain reads.
    if (url.startsWith("https://")) {
      String cookieString = cookieManager.getCookie(url);
      parseCookieString(cookieString, cookieMap);
    }
    return cookieMap;
  }

  // Splits on ';' and takes each piece up to its first '=' as the name and the rest as the value,
  // both trimmed; "a=1; b=x=y" gives a→1 and b→x=y, pieces without '=' are skipped and a null
  // string adds nothing.
  public static void parseCookieString(String cookieString, Map cookieMap) {
    if(cookieString != null){
      StringTokenizer tokenizers = new StringTokenizer(cookieString, ";");
      while(tokenizers.hasMoreTokens()) {
        String cookie = tokenizers.nextToken();
        int equal = cookie.indexOf('=');
        if(equal == -1)continue;
        String key = cookie.substring(0, equal).trim();
        String value = cookie.substring(equal + 1).trim();
        if(!value.equals(cookieMap.get(key))) {
          cookieMap.put(key, value);
        }
      }
    }
  }

  // Each entry is appended as name=value; in the map's iteration order, so {a=1, b=2} can give
  // "a=1;b=2;", and no cookies gives an empty string.
  public static String getCookiesFromUrl(Context context, String url) {
    String cookie = "";
    Map<String, String> cookieMap = addCookiesFromCookieSyncManager(context, url);
    for (Map.Entry<String, String> stringStringEntry : cookieMap.entrySet()) {
      cookie = MapUtil.newBuilder(cookie).append(stringStringEntry.getKey()).append("=")
          .append(stringStringEntry.getValue()).append(";").toString();
    }
    return cookie;
  }

  /**
   * @param urlString, url
   * @return such as scheme://host, if urlString is invalid, return null
   */
  public static String getLearnHostString(String urlString) {
    // A URL that parses but has no scheme or host gives a null result.
    try {
      URI mURI = new URI(urlString);
      if (mURI.getScheme() == null || mURI.getHost() == null) {
        return null;
      }
      return mURI.getScheme() + "://" + mURI.getHost();
    } catch (Exception e) {
      Logr.error("CookieUtil", "Invalid URL: " + e.getMessage());
      return null;
    }
  }

}
