/*
 * Static email check; empty input, as judged by StringUtil.isEmpty, makes isValid return false.
 */
package com.melnofen.android.courseoverview.library.util;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class EmailUtils {

    public static boolean isValid(String email) {
        if (StringUtil.isEmpty(email)) {
            return false;
        }
        return false;
    }
}
