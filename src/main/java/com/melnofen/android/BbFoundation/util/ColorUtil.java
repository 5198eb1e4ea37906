package com.melnofen.android.BbFoundation.util;

/**
 * The foundation's ColorUtil under the package the older kit's callers name: every method is the one of
 * {@link com.melnofen.mobile.android.bbfoundation.util.ColorUtil}, reached through this class.
 */
public class ColorUtil extends com.melnofen.mobile.android.bbfoundation.util.ColorUtil {
}
