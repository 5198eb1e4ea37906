package com.melnofen.mobile.android.bbfoundation.util;

/**
 * The foundation's AndroidUtil under the package the newer kit's callers name: every member is the one of
 * {@link com.melnofen.android.BbFoundation.util.AndroidUtil}, reached through this class.
 */
public class AndroidUtil extends com.melnofen.android.BbFoundation.util.AndroidUtil {
}
