package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.webkit.CookieSyncManager;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;

import java.util.List;
import java.util.Map;

public class CookieUtil
{

    /**
     * Gets the {@link CookieSyncManager} instance for the given
     * {@link Context}.  If {@link CookieSyncManager#getInstance()} fails,
     * this method falls back to
     * {@link CookieSyncManager#createInstance(Context)}.
     *
     * @param context the {@link Context} for which to get the
     *                {@link CookieSyncManager} instance
     * @return the {@link CookieSyncManager} instance for the context
     */
    public static CookieSyncManager getCSM(Context context)
    {
        CookieSyncManager csm;
        try
        {
            // CookieSyncManager.getInstance throws IllegalStateException until createInstance has
            // run, so the first call ends up creating the instance here.
            csm =
                    CookieSyncManager.getInstance();
        }
        catch (Exception e)
        {
            Logr.warn("CREATING COOKIE SYNC MANAGER INSTANCE FOR CONTEXT <" + context + ">", e);
            csm = CookieSyncManager.createInstance(context);
        }
        return csm;
    }

    /**
     * Syncs the cookies of the given {@link Context}'s
     * {@link CookieSyncManager} instance.
     *
     * @param context the {@link Context} from which to sync cookies
     */
    public static void syncCookies(Context context)
    {
        getCSM(context).sync();
    }

    /**
     * Builds the super domains for the given url host name.  For example, for a.b.c.d the
     * super domains will be (c.d, b.c.d, a.b.c.d)
     * @param urlHost Should be a valid host name.
     * @return superdomain for the given url.
     */
    public static List<String> buildSuperDomains(String urlHost)
    {
        // Example: "a.b.c.d" splits into [a, b, c, d], and i = 2, 3, 4 gives "c.d", "b.c.d",
        // "a.b.c.d". A host with a single label such as "localhost" gives an empty list.
        String[] levels = urlHost.split("\\.");

        // Create super domains - these support Learn cookies sometimes being set to
        // super domains.
        List<String> superDomains = CollectionUtil.newArrayList();
        // i is the number of trailing labels joined; the full host is always added last.
        for (int i = 2; i < levels.length + 1; i++) {
            StringBuilder sb = new StringBuilder("");
            for (int level = 0; level < i; level++) {
                if (level != 0)
                    sb.append(".");
                sb.append( levels[levels.length - i + level] );
            }
            superDomains.add( sb.toString() );
        }

        return superDomains;
    }

    public static String getCookiesFromUrl(final Context context, final String url){

        // Also copies the platform cookies into the http client store as a side effect. The result
        // is "name=value;" pairs in map order with a trailing ';', or "" when there are none.
        Map<String,String> cookieHolder = LearnDataCallUtil.addCookiesFromCookieSyncManager(context, url);
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String, String>curEntry : cookieHolder.entrySet()){
            sb.append(curEntry.getKey()).append("=").append(curEntry.getValue()).append(";");
        }

        return sb.toString();

    }

}
