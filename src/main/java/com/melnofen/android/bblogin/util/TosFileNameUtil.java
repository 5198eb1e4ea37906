/*
 * Picks the terms-of-service file that best matches a name from the web, or else returns the
 * default. For each file, the part between its first '-' and its last '.' is compared with the web
 * name. An exact match wins at once. Otherwise a prefix match in either direction beats a match on
 * only the text before the first '-'. When several files match in the same way, the last one in
 * the list is kept.
 */
package com.melnofen.android.bblogin.util;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class TosFileNameUtil {

  public static String getMatchedFileName(String webFileName, @Nullable String[] tosFileList, String defaultFileName) {
    String fileNameForContainsCase = null;
    String fileNameForPartContainsCase = null;
    String fileNameForPartialPartContainsCase = null;
    if (tosFileList != null) {
      for (String tosFileName : tosFileList) {
        if (tosFileName.contains("-") && tosFileName.contains(".")) {
          // For "tos-acme-2.html" this part is "acme-2"; file names lacking '-' or '.' are
          // skipped.
          String vendorNameWithVer = tosFileName.substring(tosFileName.indexOf('-') + 1, tosFileName.lastIndexOf('.'));
          if (webFileName.equals(vendorNameWithVer)) {
            fileNameForContainsCase = tosFileName;
            break;
          } else if (webFileName.startsWith(vendorNameWithVer) || vendorNameWithVer.startsWith(webFileName)) {
            fileNameForPartContainsCase = tosFileName;
          } else if (webFileName.contains("-") && vendorNameWithVer.contains("-")) {
            String vendorFromWeb = webFileName.substring(0, webFileName.indexOf('-'));
            String vendorFromFile = vendorNameWithVer.substring(0, vendorNameWithVer.indexOf('-'));
            if (vendorFromWeb.equals(vendorFromFile)) {
              fileNameForPartialPartContainsCase = tosFileName;
            }
          }
        }
      }
    }
    if (!StringUtil.isEmpty(fileNameForContainsCase)) {
      return fileNameForContainsCase;
    }
    if (!StringUtil.isEmpty(fileNameForPartContainsCase)) {
      return fileNameForPartContainsCase;
    }
    if (!StringUtil.isEmpty(fileNameForPartialPartContainsCase)) {
      return fileNameForPartialPartContainsCase;
    }
    return defaultFileName;
  }
}
