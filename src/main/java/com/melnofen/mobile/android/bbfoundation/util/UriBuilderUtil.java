package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class UriBuilderUtil {


    /**
     *  Changes all the [' ','<','>','#','%','{','}','|','\','^','~','[',']','`'] into URL Friendly representations
     */
    public static String makeURLSafe(String value) {

        try {
            // Form encoding: a space becomes "+", not "%20", and '/', '&', '=', '?' are encoded
            // too. A null value throws.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logr.warn("UTF-8?  really?", e);
            return value;
        }
    }


    /**
     * Creates the url starting with some baseUrl, for every key-value pair it
     * checks to see the value is not empty and adds it to the url with the following format:
     * baseURL + ?key1=value1&key2=value2...
     * @param baseUrl - URL with which we start
     * @param params - list of key - value pairs for query parameters
     * @return - Full URI with all values url safe
     */
    public static String buildUri(String baseUrl, List<CollectionUtil.Pair<String, String>> params) {
        if (baseUrl == null) {
            baseUrl = "";
        }

        // Only values are encoded; keys are appended as given.
        StringBuilder sb = new StringBuilder(baseUrl);
        if (params == null) {
            return sb.toString();
        }

        for (CollectionUtil.Pair<String,String> kvPair: params) {
            // Null or empty values are dropped with their key. Example: base "a?x=1", params (k,"v
            // v"), (m,"") gives "a?x=1&k=v+v".
            if (!StringUtil.isEmpty(kvPair.getValue())) {
                addUrlDelimiter(sb);
                sb.append(kvPair.getKey());
                sb.append("=");
                sb.append(makeURLSafe(kvPair.getValue()));
            } else {
                Logr.debug("Got null value for <" + kvPair.getKey() + ">, not passing on url");
            }
        }

        return sb.toString();
    }


    /**
     * Decides the character needed to be added to a web address based on there being an existing query parameter present
     * @param input the builder string
     */
    public static void addUrlDelimiter (StringBuilder input) {
        // Values appended by buildUri are encoded, so a '?' can only come from the base URL.
        if (input.toString().contains("?")) {
            input.append("&");
        } else {
            input.append("?");
        }
    }


    /**
     * Determines if the incoming address is from collab domain by checking if the host string contains any of the known collab domains
     * @param url the target of comparison
     * @return the determination made to the target url is or isnt a collab url
     */
    public static boolean isCollabUrl(String url) {
        if (url != null) {
            // Plain substring match, so these domains anywhere in the path or query also count.
            if (url.contains("bbcollab.com") || url.contains("bbcollabcloud.com")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the incoming string begins with http or https
     * @param url the string to be checked
     * @return whether the incoming string is a complete or relative url
     */
    public static boolean isRelativeUrl(String url) {
        if (url.regionMatches(0, "http", 0, 4) || url.regionMatches(0, "https", 0, 5)) {
            return false;
        }

        return true;
    }


    /**
     * Gets the file extension from the passed in filename
     * @param fileName String of the filename from the URL
     * @return the text after the last '.', or the whole name if there is none; null on failure
     */
    public static String getExtension(String fileName) {
        try {
            // "a.tar.gz" gives "gz", "readme" gives "readme", and null gives null via the catch.
            return fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes in a URL full path, and return only the folder of this file
     *
     * @param path full file path
     * @return the full path ending with / before file name
     */
    public static String getFullFolderPath(String path) {
        // "a/b/c.pdf" gives "a/b/"; a path with no '/' gives "".
        return path.substring(0, path.lastIndexOf("/") + 1);
    }


    /**
     * from incoming full url of http(s)://domain:port/path/
     *  returns only protocol and domain, e.g. https://www.example.com
     * @param fullUrl the string to be broken down
     * @return the now broken down URL
     */
    public static String getFullProtocolAndDomainStr(String fullUrl) {

        String ret = fullUrl;

        //Go past the http or https
        int startLocation =  fullUrl.indexOf("//");
        String rest = fullUrl.substring(startLocation+2);

        int first = rest.indexOf("/");

        if (first >= 0) {
            ret = fullUrl.substring(0, first + startLocation+2);

        }
        return ret;
    }

    /**
     * Parses for the domain from the host string
     * @param host the string to be broken down
     * @return the broken down URL
     */
    public static String parseDomainFromHostString(String host) {
        try {
            // Input that isn't a parseable URL, e.g. "example.com" with no protocol, is returned
            // unchanged.
            URL url = new URL(host);
            return url.getHost();
        } catch (MalformedURLException ex) {
            // don't need this message
        }
        return host;
    }

    /**
     * Finds the user id from a custom authentication success string
     * @param refactoredUrl the URL with "user_id=" to be searched through
     * @return the user id
     */
    public static String getUserIdFromCustomAuthSuccess(String refactoredUrl) {
        // Takes the first match, which may sit inside a longer name such as "other_user_id=". The
        // value is not URL-decoded and may be "".
        int userIdIndex = refactoredUrl.indexOf("user_id=");

        if (userIdIndex > -1) {
            String valToParse = refactoredUrl.substring(userIdIndex + "user_id=".length());
            int ampIndex = valToParse.indexOf("&");
            return ampIndex > -1 ? valToParse.substring(0, ampIndex) : valToParse;
        }
        return null;
    }
}
