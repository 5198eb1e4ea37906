package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class UriBuilderUtil {

    /**
     * Takes the provided string builder and adds the delimiter that is necessary for the next url parameter
     */
    public static void addUrlDelimiter(StringBuilder url) {
        if (url.toString().contains("?")) {
            url.append("&");
        } else {
            url.append("?");
        }
    }

    public static String buildUri(String donorNodeUri, List<CollectionUtil.Pair<String, String>> map) {
        String baseUri = donorNodeUri == null ? "" : donorNodeUri;
        StringBuilder sb = new StringBuilder(baseUri);

        if (map != null) {
            for (CollectionUtil.Pair<String, String> tuple : map) {
                if (StringUtil.isNotEmpty(tuple.getValue())) {
                    addUrlDelimiter(sb);
                    sb.append(tuple.getKey());
                    sb.append("=");
                    sb.append(makeURLSafe(tuple.getValue()));
                } else {
                    Logr.debug("Got null value for <" + tuple.getKey() + ">, not passing on url");
                }
            }
        }
        return sb.toString();
    }

    public static String getExtension(String fileName) {
        try {
            int dotIndex = fileName.lastIndexOf(".");
            if (dotIndex < 0) {
                return null;
            }
            return fileName.substring(dotIndex + 1, fileName.length());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * return the protocol and domain section of the input full url.
     * @param inputStr the full url.
     * @return String, full url contains protocol and domain.
     */
    public static String getFullProtocolAndDomainStr(String inputStr){
        int indexProtocol = inputStr.indexOf("//");
        int indexDOmainSection = inputStr.substring(indexProtocol + 2).indexOf("/");
        if(indexDOmainSection >= 0){
            return inputStr.substring(0, indexProtocol + 2 + indexDOmainSection);
        }
        return inputStr;
    }

    /**
     * Returns the URL without the file at the end.
     *
     * ie.  ext://some/path/filename.extension
     *       -> ext://some/path/
     *
     * @param fullyQualifiedFilePathString the full file path
     * @return full folder path.
     */
    public static String getFullFolderPath(String fullyQualifiedFilePathString) {
        return fullyQualifiedFilePathString.substring(0, fullyQualifiedFilePathString.lastIndexOf("/") + 1);
    }

    public static String getUserIdFromCustomAuthSuccess(String url) {
        int idStart = url.indexOf("user_id=");
        String userId = null;

        if (idStart > -1) {
            userId = url.substring(idStart + "user_id=".length());
            int idEnd = userId.indexOf("&");
            if (idEnd > -1) {
                userId = userId.substring(0, idEnd);
            }
        }

        return userId;
    }

    /**
     * Use this to determine if the url is a relative url.
     */
    public static boolean isRelativeUrl(String url) {
        return !url.regionMatches(0, "http", 0, "http".length()) &&
            !url.regionMatches(0, "https", 0, "https".length());
    }

    public static String makeURLSafe(String stringValue) {
        try {
            return URLEncoder.encode(stringValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logr.warn("UTF-8?  really?", e);
            return stringValue;
        }
    }

    public static String parseDomainFromHostString(String fullUrl) {
        String result = fullUrl;

        try {
            URL passedIn = new URL(fullUrl);
            result = passedIn.getHost();
        } catch (MalformedURLException e) {
            //return original passed in fullUrl
        }

        return result;
    }
}
