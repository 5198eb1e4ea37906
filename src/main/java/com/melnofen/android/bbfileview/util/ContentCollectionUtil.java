/*
 * Decides whether a document should be treated as an HTML page. It requires a lowercase match of
 * "html" or "htm" and an active internet connection, so null, other types or offline use all give
 * false.
 */
package com.melnofen.android.bbfileview.util;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class ContentCollectionUtil
{
    public static final String TAG = ContentCollectionUtil.class.getSimpleName();
    public static final String CONSTANT_HTML = "html";
    public static final String CONSTANT_HTM = "htm";

    public static boolean isHtmlFile(String documentType, BaseComponentActivity baseComponentActivity)
    {
        if (documentType == null)
        {
            return false;
        }

        // Lowercasing lets "HTML" or "Htm" match the lowercase constants.
        documentType = documentType.toLowerCase();
        return (StringUtil.equals(documentType, CONSTANT_HTML) || StringUtil.equals(documentType, CONSTANT_HTM)) &&
               DeviceUtil.isConnectedToInternet(baseComponentActivity);
    }
}
