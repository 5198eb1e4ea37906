/*
 * Keeps the Learn server's host and base path in static state and moves cookies between the
 * Android WebView CookieManager and the Apache HttpClient cookie store inherited from
 * DataCallUtil. setLearnContactInfo parses a URI into LEARN_HOST and LEARN_BASE_URI, and
 * getLearnHost parses the saved learnContactUri again whenever that state is unset. Browser
 * cookies go into the client store through addCookiesToStore, and client cookies go back to the
 * browser through addCookiesToCookieSyncManager. The clear methods empty both stores.
 * LearnAssembleUrl builds request paths from the stored base path and host.
 */
package com.melnofen.android.bblogin.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melnofen.android.bblearnshared.util.CookieUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DataCallUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class LearnDataCallUtil extends DataCallUtil {
    /**
     * Last URI accepted by setLearnContactInfo; it survives clearLearnContactInfo, so getLearnHost
     * can rebuild the host from it.
     */
    public static String learnContactUri = ""; 
	
    /**
     * Set by setLearnContactInfo and reset by clearLearnContactInfo; together with LEARN_BASE_URI
     * it decides isLearnContactInfoSet.
     */
    protected static HttpHost LEARN_HOST;
    /**
     * Path of the contact URI, given a trailing '/' when not empty.
     */
    protected static String LEARN_BASE_URI;
	
	protected static String MLCS_REG_ID;
	
	/**
	 * If this is trying to connect to a demo site
	 */
	protected static boolean mIsDemo;
	
	public static String getLearnHostString(Context context) {
	    HttpHost learnHost = getLearnHost(context);
        // Returns an empty string when no host is known, which addCookiesFromCookieSyncManager
        // treats as an invalid URL.
        return learnHost != null ? learnHost.toString() : "";
    }

	/**
	 * Debug method to print cookies in cookie store.
	 */
	public static void debugPrintCookies() {
		debugPrintCookies("");
	}
	
	/**
	 * Debug method to print cookies in cookie store.
	 */
	public static void debugPrintCookies(String prefix) {
		try {
			Logr.info(prefix+"Cookies on request:");
			// Iterates over a copy of the store's cookies rather than the live list.
			List<Cookie> cookies = new CopyOnWriteArrayList<Cookie>(mHttpClient.getCookieStore().getCookies());
			if (cookies.isEmpty()) {
				Logr.info("None");
			} else {
				for (Cookie c : cookies) {
					// Only name and domain are logged; values are session secrets
					Logr.info(prefix+"- "+c.getName()+" ("+c.getDomain()+")");
				}
			}
		} catch (ConcurrentModificationException cmex) {
			Logr.warn("Exception while trying to debug print cookes.", cmex);
		}
	}
	
	/**
	 * Method to convert cookies in CookieSyncManager into HttpClient cookies.
	 * 
	 * @param context context
	 * @param hostUrl host to read cookies for; the Learn host is used when null
     * @return A Map (list) of the cookies in the CookieStore at the end of this method.
	 */
	public static Map<String,String> addCookiesFromCookieSyncManager(Context context, String hostUrl) {
		Map<String, String> cookieList = CollectionUtil.newHashMap();
		
        // Update the system cookies from the cookies cache
        CookieUtil.syncCookies(context);

        // Get the cookie manager to read cookies
        CookieManager cookieManager = CookieManager.getInstance();

        // A null host falls back to the Learn host; if that is also unknown, the empty map is
        // returned with nothing added.
        if (hostUrl == null)
        	hostUrl = getLearnHostString(context);

        if (TextUtils.isEmpty(hostUrl)) {
            Logr.error("cookie url is invalid");
            return cookieList;
        }
        
        // Get the host name to check for secure and find cookies under.
        String host = UriBuilderUtil.parseDomainFromHostString(hostUrl);

        // Browser cookies are read once for each domain returned for the host.
        List<String> superDomains = CookieUtil.buildSuperDomains(host);

        for (int i=0; i<superDomains.size(); i++) {
            final String superDomain = superDomains.get(i);
            Logr.debug("Getting browser cookies for <" + superDomain + ">");
            String browserCookies = cookieManager.getCookie(superDomain);
            // Every entry but the last is stored under a leading-dot domain; the last keeps its
            // name as is. With two entries, the first becomes '.' plus its name and the second
            // stays bare.
            String cookieUrl = i == superDomains.size() -1 ? superDomain : "." + superDomain;
            // cookieList carries over between passes, so a name already seen with the same value
            // is skipped in later passes.
            cookieList = addCookiesToStore(cookieUrl, browserCookies, cookieList, false);
        }

        // For https hosts, cookies for the full URL are added again under the bare host with the
        // secure flag set, except those whose value is already recorded.
        if (hostUrl.startsWith("https://")) {
        	cookieList = addCookiesToStore(host, cookieManager.getCookie(hostUrl), cookieList, true);
        }
        
        return cookieList;
	}
	
	/**
	 * Parses a 'name=value; name2=value2' string into client cookies under host with path '/'.
	 * Each one is recorded in cookieList, and that same map is returned. A null string leaves both
	 * the store and the map unchanged.
	 */
	public static Map<String, String> addCookiesToStore(String host, String rawCookieString, Map<String, String> cookieList, final boolean secure) {
		Logr.info("Got cookie for host <"+ host
			+">");
		if (rawCookieString!=null) {
			StringTokenizer st = new StringTokenizer(rawCookieString, ";");

			CookieStore cookieStore = mHttpClient.getCookieStore();
			String name;
			String value;
			int equalIndex;
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				equalIndex = token.indexOf('=');
				// Tokens without '=' are skipped.
				if (equalIndex==-1) continue;
				// Split at the first '=' only, so 'k=a=b' gives name 'k' and value 'a=b'; trimming
				// drops the space after each ';'.
				name = token.substring(0, equalIndex).trim();
				value = token.substring(equalIndex+1).trim();
				// Skipped only when the same name already has the same value; a new value for a
				// known name is added and overwrites the map entry.
				if (value.equals(cookieList.get(name))) {
					Logr.info("Got duplicate cookie, ignoring <"+name
						+">");
					continue;
				}
				Logr.info("Adding name <"+name
					+">");

				BasicClientCookie clientCookie = new BasicClientCookie(name, value);
				clientCookie.setDomain(host);
				clientCookie.setPath("/");
				if (secure) clientCookie.setSecure(true);
				cookieStore.addCookie(clientCookie);
				cookieList.put(name, value);
			}
		}
		
		return cookieList;
	}

	/**
	 * Method to convert HttpClient cookies into CookieSyncManager cookies.
	 * 
	 * @param context context
	 */
	public static void addCookiesToCookieSyncManager(Context context) {
		CookieSyncManager csm = CookieUtil.getCSM(context);
		CookieManager cookieManager = CookieManager.getInstance();
		List<Cookie> cookies = new CopyOnWriteArrayList<Cookie>(
				mHttpClient.getCookieStore().getCookies());
		if (!cookies.isEmpty()) {
			Logr.debug("Got cookies to transfer to CSM");
			boolean anyFound = false;
			try {
				for (Cookie c:cookies) {
					if (c==null) continue;
					// Only name and value are sent, under the cookie's domain; path, expiry and
					// the secure flag are not carried over.
					String setCookieString = c.getName()+"="+c.getValue();
					Logr.debug("Transfer to CSM: "+c.getName());
					cookieManager.setCookie(c.getDomain(), setCookieString);
					anyFound = true;
				}
			} catch (Exception ex) {
				Logr.warn("Exception while adding cookies to CookieSyncManager",ex);
			}
			if (anyFound) {
				csm.sync();
			}
		}  
	}
	
	public static void clearBrowserCookies(Context context) {
	    CookieUtil.getCSM(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clear web cookies first
        cookieManager.removeAllCookie();
        // Also drops the process-wide default CookieHandler before the client store is emptied.
        CookieHandler.setDefault(null);
        clearHttpClientCookies();
	}

	public static void clearCookies(Context context, String hostUrl) {
		CookieHandler.setDefault(null);

		CookieSyncManager csm = CookieUtil.getCSM(context);
		CookieManager cookieManager = CookieManager.getInstance();
		
        CookieUtil.getCookiesFromUrl(context, hostUrl); 

        // Taken before both stores are cleared so the consent cookie can be written back from it.
        List<Cookie> cookies = new CopyOnWriteArrayList<Cookie>(mHttpClient.getCookieStore().getCookies());
    
        clearHttpClientCookies();
        
        // Passing null means no callback is waited for.
        cookieManager.removeAllCookies(null);
        // Restore only the accepted cookie consent
        if (!cookies.isEmpty()) {
        	boolean anyFound = false;
        	try {
        		for (Cookie c:cookies) {
        			if (c==null) continue;

        			// Only a COOKIE_CONSENT_ACCEPTED cookie whose value is 'true', matched
        			// ignoring case, is written back; all others stay cleared.
        			if (c.getName().equalsIgnoreCase("COOKIE_CONSENT_ACCEPTED") &&
        				c.getValue().equalsIgnoreCase(Boolean.TRUE.toString())) {
	        			String setCookieString = c.getName()+"="+c.getValue();
	        			cookieManager.setCookie(c.getDomain(), setCookieString);
	        			anyFound = true;
        			}
        		}
        	} catch (Exception ex) {
        		Logr.warn("Exception while adding cookies to CookieSyncManager",ex);
        	}
        	if (anyFound) {
        		csm.sync();
        	}
        }  		
	}

	public static void clearHttpClientCookies() {
	    mHttpClient.getCookieStore().clear();
	}
	
	/**
	 * learnContactUri is left as is, so the next getLearnHost call parses it again and restores
	 * the host and base path, but not MLCS_REG_ID.
	 */
	public static void clearLearnContactInfo() {
		LEARN_HOST = null;
		LEARN_BASE_URI = null;
		MLCS_REG_ID = null;
	}
	
	@SuppressWarnings("deprecation")
	public static HttpHost getLearnHost(Context context) {
	    // Parses lazily when the host or base path is missing and a saved URI exists. A URI with
	    // an empty path leaves LEARN_BASE_URI empty, so this parse repeats on every call.
	    if (!isLearnContactInfoSet() && !TextUtils.isEmpty(learnContactUri)) {
            setLearnContactInfo(context, learnContactUri, false);
        }
	    return LEARN_HOST;
	}
	
	public static boolean isDemo() {
		return mIsDemo;
	}
	
	public static boolean isLearnContactInfoSet() {
		return (!StringUtil.isEmpty(LEARN_BASE_URI) && LEARN_HOST != null);
	}
	
	/**
	 * Does nothing when the URI cannot be parsed or has no host, leaving earlier state in place.
	 * Example: host 'MyHost', no port and path '/app' give host 'myhost', port -1 and base
	 * '/app/'.
	 */
	public static void setLearnContactInfo(Context context, String uri, boolean isDemo) {
	    URI linkURI = null;

        try {
            linkURI = new URI(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        
        if (linkURI == null || linkURI.getHost() == null) {
            return;
        }
        String host = linkURI.getHost().toLowerCase();
        LEARN_HOST = new HttpHost(host, linkURI.getPort(), linkURI.getScheme());

        LEARN_BASE_URI = linkURI.getPath();

        if (!StringUtil.isEmpty(LEARN_BASE_URI) && !LEARN_BASE_URI.endsWith("/")) {
            LEARN_BASE_URI += "/";
        }
        
        // Saved only after a successful parse, so getLearnHost can repeat it later.
        learnContactUri = uri;
        // Applies DataCallUtil's keep-alive strategy to the shared client after the host changes.
        LearnDataCallUtil.setKeepAliveStrategy(mHttpClient);

	}
	
    /**
     * Class to build a URL without including the host name in it.
     */
    public static class LearnAssembleUrl extends DataCallUtil.AssembleUrl {
        public LearnAssembleUrl(Context context, String targetParam, int targetHostParam, Integer versionParam) {
            super(context, targetParam, targetHostParam, versionParam);
        }

        /**
         * Method to finish building the URL.
         * @return this instance
         */
        public LearnAssembleUrl invoke() {
            // The only parameter is language=en_US, so the query branch below always runs.
            StringBuilder paramBuffer = new StringBuilder();
            String appVersion = DeviceUtil.getVersionName(mContext);
            // Only target host 202 is handled; any other value throws IllegalArgumentException.
            switch (mTargetHost) {
                case 202:
                    String baseUri = (LearnDataCallUtil.LEARN_BASE_URI == null) ? "" : LearnDataCallUtil.LEARN_BASE_URI;
                    paramBuffer.append("language=en_US");
                    mHost = LearnDataCallUtil.getLearnHost(mContext);
                    try {
                        StringBuilder url = new StringBuilder(baseUri);
                        // The target is appended unless the base path already contains it.
                        // Example: base '/app/' and target 'courses' give '/app/courses'.
                        if (!baseUri.contains(mTarget)) {
                            url.append(mTarget);
                        }

                        if (!StringUtil.isEmpty(paramBuffer.toString())) {
                            // A trailing '/' is removed before the delimiter so the parameters
                            // follow the path directly.
                            if (url.toString().endsWith("/")) {
                                url.deleteCharAt(url.length() - 1);
                            }
                            UriBuilderUtil.addUrlDelimiter(url);
                            url.append(paramBuffer.toString());
                        }
                        // Inside this case mTargetHost is 202, so this test always passes: the app
                        // version is always appended, preceded by v= when a version was given.
                        if (mTargetHost != 0 && 201 != mTargetHost) {
                            if (null != mVersion) {
                                UriBuilderUtil.addUrlDelimiter(url);
                                url.append("v=");
                                url.append(mVersion);
                            }
                            UriBuilderUtil.addUrlDelimiter(url);
                            url.append("ver=");
                            url.append(UriBuilderUtil.makeURLSafe(appVersion));
                        }

                        mUriStr = url.toString();
                        Logr.info("Calling uri <" + ((null != mHost ? mHost.toString() : "") + mUriStr) + ">");
                    } catch (Exception e) {
                        Logr.error("Exception thrown while assembling URL.  Throwing as StandardNetworkException", e);
                    }

                    break;
                default:
                    throw new IllegalArgumentException("Invalid targetHost <" + mTargetHost + ">");
            }

            return this;
        }
    }

}
