package com.melnofen.mobile.android.bbfoundation.util;

/**
 * The foundation's SessionUtil under the package the newer kit's callers name: every member is the one of
 * {@link com.melnofen.android.BbFoundation.util.SessionUtil}, reached through this class.
 */
public class SessionUtil extends com.melnofen.android.BbFoundation.util.SessionUtil {
}
