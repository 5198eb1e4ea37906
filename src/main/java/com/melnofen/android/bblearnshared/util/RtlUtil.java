/*
 * Reports right-to-left layout by passing the application instance to BbRtlUtil.isRtl.
 */
package com.melnofen.android.bblearnshared.util;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public class RtlUtil {
    public static boolean isRtl(){
        return BbRtlUtil.isRtl(BbLearnApplication.getInstance());
    }

}
