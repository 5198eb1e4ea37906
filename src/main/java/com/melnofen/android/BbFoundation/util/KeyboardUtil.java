package com.melnofen.android.BbFoundation.util;

/**
 * The foundation's KeyboardUtil under the package the older kit's callers name: every method is the one of
 * {@link com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil}, reached through this class.
 */
public class KeyboardUtil extends com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil {
}
