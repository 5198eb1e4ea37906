package com.melnofen.android.BbFoundation.util;

/**
 * The foundation's PixelUtil under the package the older kit's callers name: every method is the one of
 * {@link com.melnofen.mobile.android.bbfoundation.util.PixelUtil}, reached through this class.
 */
public class PixelUtil extends com.melnofen.mobile.android.bbfoundation.util.PixelUtil {
}
