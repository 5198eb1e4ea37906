package com.melnofen.mobile.android.bbfoundation.util;

/**
 * The foundation's ResourceUtil under the package the newer kit's callers name: every member is the one of
 * {@link com.melnofen.android.BbFoundation.util.ResourceUtil}, reached through this class.
 */
public class ResourceUtil extends com.melnofen.android.BbFoundation.util.ResourceUtil {
}
