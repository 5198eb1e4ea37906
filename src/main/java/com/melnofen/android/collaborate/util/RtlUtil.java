/*
 * Answers whether layout is right-to-left, checked against the application-wide
 * BbAppKitApplication instance.
 */
package com.melnofen.android.collaborate.util;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public class RtlUtil
{
    public static boolean isRtl()
    {
        return BbRtlUtil.isRtl(BbAppKitApplication.getInstance());
    }
}
