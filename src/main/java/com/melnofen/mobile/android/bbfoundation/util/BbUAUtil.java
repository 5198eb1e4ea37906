/*
 * Holds one process-wide user-agent suffix set by the first init call; later init calls are
 * ignored, and getInstance returns null until init runs.
 */
package com.melnofen.mobile.android.bbfoundation.util;

public class BbUAUtil {
    public static BbUAUtil instance;
    public final String userAgent;

    public BbUAUtil(String userAgent){
        this.userAgent = userAgent;
    }

    public static BbUAUtil getInstance() {
        return instance;
    }

    public static void init(String ua) {
        if (instance == null) {
            instance = new BbUAUtil(ua);
        }
    }

    /**
     * Appends the suffix after a space, e.g. "Mozilla/5.0" becomes "Mozilla/5.0 X", unless the
     * string already contains it, so repeated calls add nothing.
     */
    public String getUA(String oldUa) {
        if (oldUa.contains(userAgent)) {
            return oldUa;
        }

        return oldUa.concat(" ").concat(userAgent);
    }

}
